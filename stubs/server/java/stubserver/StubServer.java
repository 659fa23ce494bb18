// Stand-in backend server for tests (not app code): serves every call of net/RetrofitService.kt on localhost,
// in memory, from stubs/server/seed.json. Start alone (from the repo root, after compiling with the Gson jar):
//   java -cp <classes>:gson-2.10.1.jar stubserver.StubServer [port] [seed.json]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stub backend: parses query, form and multipart bodies, hands them to {@link Backend}
 * and writes {"code":..,"message":"..","data":..} replies (compact JSON, so the app's converter finds
 * the exact ,"data":[] and ,"order":"" it strips). Uploads are served back under /uploads/NAME.
 */
public final class StubServer {

    /** Compact (no pretty printing) so the stripped byte sequences match exactly. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;

    public StubServer(int port) throws IOException {
        this(port, null);
    }

    /** Starts at once on 127.0.0.1:port (0 = a free port); seedPath null = "/seed.json" from the classpath. */
    public StubServer(int port, String seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (Reader seed = openSeed(seedPath)) {
            backend = new Backend(base, seed);
        }
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        log("listening on " + base);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static StubServer start(int port, String seedPath) throws IOException {
        return new StubServer(port, seedPath);
    }

    /** Base URL for the app's setting, ends with "/". */
    public String baseUrl() {
        return backend.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last sms code sent to this phone for this type (1 register, 2 reset password, 3 change phone), or null. */
    public String lastSmsCode(String phone, int type) {
        return backend.lastSmsCode(phone, type);
    }

    /** Makes this token expired: the next call with it answers 401. */
    public void expireToken(String token) {
        backend.expireToken(token);
    }

    public void expireAllTokens() {
        backend.expireAllTokens();
    }

    /** Logs in as the app's login call does and returns the new token (throws on a wrong phone or password). */
    public String login(String phone, String password) {
        return backend.login(phone, password);
    }

    /** Adds a user like the seeded one without a company (13800000002) and returns its id. */
    public int addUser(String phone, String password) {
        return backend.addUser(phone, password);
    }

    /** Adds records to "messages" or "feedback", in the seed file's form. */
    public void addRecords(String list, List<JsonObject> records) {
        backend.addRecords(list, records);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private static Reader openSeed(String seedPath) throws IOException {
        if (seedPath != null) {
            return Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8);
        }
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in != null) {
            return new InputStreamReader(in, StandardCharsets.UTF_8);
        }
        Path local = Paths.get("stubs", "server", "seed.json");
        if (Files.exists(local)) {
            return Files.newBufferedReader(local, StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found on the classpath nor at " + local.toAbsolutePath());
    }

    /** One parsed request: method, path, query and form fields (repeated keys kept), uploaded files, token header. */
    static final class Request {
        final String method;
        final String path;
        final String token;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        String get(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** One multipart file part. */
    static final class Upload {
        final String field;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/uploads/") && method.equals("GET")) {
                Upload file = backend.file(path.substring("/uploads/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType, file.bytes);
                }
                log(method + " " + path + " -> " + (file == null ? 404 : 200));
                return;
            }
            Request req = new Request(method, path, ex.getRequestHeaders().getFirst("token"));
            parseParams(ex.getRequestURI().getRawQuery(), req);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(body, StandardCharsets.UTF_8), req);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), req);
            }
            JsonObject reply;
            int status = 200;
            if (!path.startsWith("/api/")) {
                reply = envelope(404, "接口不存在", null);
                status = 404;
            } else {
                reply = backend.handle(req);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            log(method + " " + path + " -> " + reply.get("code") + " " + reply.get("message"));
        } catch (RuntimeException e) {
            log("error: " + e);
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** code first and data last, so a "data":[] is always preceded by a comma; null data goes out as []. */
    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null || data.isJsonNull() ? new JsonArray() : data);
        return o;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseParams(String raw, Request req) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    /** Splits a multipart/form-data body: text parts become params, parts with a filename become uploads. */
    private static void parseMultipart(byte[] body, String boundary, Request req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = null;
            String fileName = null;
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    req.files.add(new Upload(name, fileName, partType, content));
                } else {
                    req.add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=\"") && p.endsWith("\"")) {
                return p.substring(key.length() + 2, p.length() - 1);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Standalone run: port (default 8080, 0 = free), optional seed path; runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(port, args.length > 1 ? args[1] : null);
        System.out.println("Stub server at " + server.baseUrl() + " (point the app at it with -Dbrariro.api.url="
                + server.baseUrl() + "); Ctrl+C stops it.");
    }
}
