// Stand-in backend server for tests (not app code): the in-memory state and the rules of every call of
// net/RetrofitService.kt, seeded from stubs/server/seed.json. Start alone: java -cp <classes>:gson-2.10.1.jar
// stubserver.StubServer [port] [seed.json]
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users, sessions, sms codes, uploads, devices, orders, messages and feedback, kept as JSON objects whose
 * member names are the app's entity field names. Server-only members (password, user_id, is_read,
 * province/city/area ...) are dropped or ignored by the app's Gson.
 */
final class Backend {

    /** A refusal: goes out as {"code":code,"message":message,"data":[]}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    private static final long SMS_TTL_MS = 10L * 60 * 1000;
    private static final Set<String> UPLOAD_TYPES = Set.of("id_card", "device", "feedback", "avatar", "business_license");
    /** A 1x1 grey PNG served for the seed's own image URLs. */
    private static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    private final List<JsonObject> users = new ArrayList<>();
    private final JsonArray deviceTypes;
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final JsonObject agreements;
    private final List<JsonObject> idCards = new ArrayList<>();

    private static final class Session {
        final int userId;
        long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** phone#type pairs whose code passed smsCodeValidate, until the code is used up. */
    private final Set<String> validatedPhones = new HashSet<>();
    private final Map<String, StubServer.Upload> uploads = new HashMap<>();
    /** "real_name|id_card_number" of ID cards recognised by idCardIdentify. */
    private final Set<String> identified = new HashSet<>();
    /** certify_id -> "real_name|id_card_number" given to initFaceVerify. */
    private final Map<String, String> certifyIds = new HashMap<>();
    private int nextUserId;
    private int nextDeviceId;
    private int nextFeedbackId;
    private int nextUpload = 1;

    Backend(String baseUrl, Reader seedReader) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseReader(seedReader).getAsJsonObject();
        seed = withBase(seed).getAsJsonObject();
        seed.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        deviceTypes = seed.getAsJsonArray("device_types");
        seed.getAsJsonArray("devices").forEach(e -> devices.add(e.getAsJsonObject()));
        seed.getAsJsonArray("orders").forEach(e -> orders.add(e.getAsJsonObject()));
        seed.getAsJsonArray("messages").forEach(e -> messages.add(e.getAsJsonObject()));
        seed.getAsJsonArray("feedback").forEach(e -> feedback.add(e.getAsJsonObject()));
        seed.getAsJsonArray("id_cards").forEach(e -> idCards.add(e.getAsJsonObject()));
        agreements = seed.getAsJsonObject("agreements");
        nextUserId = maxId(users) + 1;
        nextDeviceId = maxId(devices) + 1;
        nextFeedbackId = maxId(feedback) + 1;
    }

    /** Replaces "{base}" in seed strings by this server's base URL and serves a small PNG for each such upload. */
    private JsonElement withBase(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> copy.add(en.getKey(), withBase(en.getValue())));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(x -> copy.add(withBase(x)));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{base}")) {
            String rest = e.getAsString().substring("{base}".length());
            if (rest.startsWith("uploads/")) {
                String name = rest.substring("uploads/".length());
                uploads.put(name, new StubServer.Upload("image", name, "image/png", SEED_PNG));
            }
            return new JsonPrimitive(baseUrl + rest);
        }
        return e;
    }

    private static int maxId(List<JsonObject> list) {
        return list.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0);
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String lastSmsCode(String phone, int type) {
        SmsCode c = smsCodes.get(phone + "#" + type);
        return c == null ? null : c.code;
    }

    synchronized void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            s.expiresAt = 0;
        }
    }

    synchronized void expireAllTokens() {
        sessions.values().forEach(s -> s.expiresAt = 0);
    }

    synchronized int addUser(String phone, String password) {
        JsonObject user = users.stream().filter(u -> u.get("phone").getAsString().equals("13800000002")).findFirst().get().deepCopy();
        int id = users.stream().mapToInt(u -> u.get("id").getAsInt()).max().getAsInt() + 1;
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        users.add(user);
        return id;
    }

    synchronized void addRecords(String list, List<JsonObject> records) {
        (list.equals("messages") ? messages : feedback).addAll(records);
    }

    synchronized String login(String phone, String password) {
        return newToken(checkLogin(phone, password));
    }

    synchronized StubServer.Upload file(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- dispatch

    /** The message of a successful reply; a call may set its own. */
    private String okMessage;

    synchronized JsonObject handle(StubServer.Request r) {
        okMessage = "操作成功";
        try {
            JsonElement data = route(r);
            return StubServer.envelope(200, okMessage, data);
        } catch (ApiError e) {
            return StubServer.envelope(e.code, e.getMessage(), null);
        }
    }

    private JsonElement route(StubServer.Request r) {
        String p = r.path.substring("/api/".length());
        switch (p) {
            case "users/login": post(r); return loginResult(checkLogin(need(r, "phone", "手机号码不能为空"), need(r, "password", "密码不能为空")));
            case "user/protocol": get(r); return agreement("user");
            case "about/us": get(r); return agreement("about");
            case "disclaimer/protocol": get(r); return agreement("disclaimer");
            case "privacy/policy": get(r); return agreement("privacy");
            case "cancel/protocol": get(r); return agreement("cancel");
            case "users/logout": post(r); auth(r); sessions.remove(r.token); return null;
            case "users/sendSmsCode": post(r); return sendSmsCode(r);
            case "users/smsCodeValidate": post(r); return validateSmsCode(r);
            case "users/forgetPassword": post(r); return forgetPassword(r);
            case "image/upload": post(r); return upload(r);
            case "users/idCardIdentify": post(r); return idCardIdentify(r);
            case "users/initFaceVerify": post(r); return initFaceVerify(r);
            case "users/describeFaceVerify": post(r); return describeFaceVerify(r);
            case "users/bankAccountAuth": post(r); return bankAccountAuth(r);
            case "users/register": post(r); return register(r);
            case "users/info": get(r); return userView(auth(r));
            case "users/update": post(r); return updateUser(r);
            case "users/companyInfoUpdate": post(r); return updateCompany(r);
            case "deviceType/list": get(r); auth(r); return deviceTypes.deepCopy();
            case "devices/list": get(r); return deviceList(r);
            case "devices/create": post(r); return saveDevice(r, false);
            case "devices/update": post(r); return saveDevice(r, true);
            case "devices/delete": post(r); return deleteDevice(r);
            case "orders/list": get(r); return orderList(r);
            case "messages/list": get(r); return messageList(r);
            case "messages/delete": post(r); return deleteMessages(r);
            case "feedback/create": post(r); return createFeedback(r);
            case "feedback/list": get(r); return feedbackList(r);
            default: throw new ApiError(404, "接口不存在");
        }
    }

    private static void get(StubServer.Request r) {
        if (!r.method.equals("GET")) throw new ApiError(405, "请求方式错误");
    }

    private static void post(StubServer.Request r) {
        if (!r.method.equals("POST")) throw new ApiError(405, "请求方式错误");
    }

    /** The user of the request's token header; 401 when it is missing, unknown or expired. */
    private JsonObject auth(StubServer.Request r) {
        if (r.token == null || r.token.isEmpty()) throw new ApiError(401, "请先登录");
        Session s = sessions.get(r.token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) throw new ApiError(401, "登录已过期，请重新登录");
        JsonObject user = userById(s.userId);
        if (user == null) throw new ApiError(401, "登录已过期，请重新登录");
        return user;
    }

    private static String need(StubServer.Request r, String name, String message) {
        String v = r.get(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(422, message);
        return v.trim();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---------------------------------------------------------------- users

    private JsonObject userByPhone(String phone) {
        return users.stream().filter(u -> str(u, "phone").equals(phone)).findFirst().orElse(null);
    }

    private JsonObject userById(int id) {
        return users.stream().filter(u -> u.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private JsonObject userByIdNumber(String idNumber) {
        return users.stream().filter(u -> str(u, "id_card_number").equalsIgnoreCase(idNumber)).findFirst().orElse(null);
    }

    private JsonObject checkLogin(String phone, String password) {
        JsonObject user = userByPhone(phone);
        if (user == null) throw new ApiError(400, "该手机号未注册");
        if (!str(user, "password").equals(password)) throw new ApiError(400, "密码错误");
        return user;
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user.get("id").getAsInt(), System.currentTimeMillis() + TOKEN_TTL_MS));
        return token;
    }

    /** UserInfoEntity: the user without the server-only members. */
    private static JsonObject userView(JsonObject user) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "number", "phone", "real_name", "id_card_number", "bank_name", "account_number",
                "avatar", "is_push_message", "company_name", "company_address", "business_license", "credit_code"}) {
            if (user.has(f)) v.add(f, user.get(f));
        }
        return v;
    }

    /** LoginResultEntity with a new token. */
    private JsonObject loginResult(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken(user));
        o.add("user_info", userView(user));
        return o;
    }

    private static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static void checkPassword(String password) {
        if (password.length() < 8) throw new ApiError(422, "请输入8位数密码");
    }

    /** type 1 register (phone must be new), 2 reset password (phone must be registered), 3 change phone. */
    private JsonElement sendSmsCode(StubServer.Request r) {
        String phone = need(r, "phone", "手机号码不能为空");
        int type = intParam(r, "type", 1);
        if (!isMobile(phone)) throw new ApiError(422, "手机号码不正确");
        if (type < 1 || type > 3) throw new ApiError(422, "验证码类型错误");
        if (type == 1 && userByPhone(phone) != null) throw new ApiError(400, "该手机号已注册,请前往登录");
        if (type == 2 && userByPhone(phone) == null) throw new ApiError(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "#" + type, new SmsCode(code, System.currentTimeMillis() + SMS_TTL_MS));
        validatedPhones.remove(phone + "#" + type);
        StubServer.log("sms code for " + phone + " type " + type + ": " + code);
        return null;
    }

    private void checkSmsCode(String phone, String code, int type) {
        SmsCode c = smsCodes.get(phone + "#" + type);
        if (c == null || c.expiresAt < System.currentTimeMillis()) throw new ApiError(400, "验证码已失效,请重新获取");
        if (!c.code.equals(code)) throw new ApiError(400, "验证码错误");
    }

    /** Uses up a validated code. */
    private void useSmsCode(String phone, int type) {
        smsCodes.remove(phone + "#" + type);
        validatedPhones.remove(phone + "#" + type);
    }

    private JsonElement validateSmsCode(StubServer.Request r) {
        String phone = need(r, "phone", "手机号码不能为空");
        String code = need(r, "sms_code", "验证码不能为空");
        int type = intParam(r, "type", 1);
        checkSmsCode(phone, code, type);
        validatedPhones.add(phone + "#" + type);
        return null;
    }

    private JsonElement forgetPassword(StubServer.Request r) {
        String phone = need(r, "phone", "手机号码不能为空");
        String code = need(r, "sms_code", "验证码不能为空");
        String password = need(r, "password", "密码不能为空");
        JsonObject user = userByPhone(phone);
        if (user == null) throw new ApiError(400, "该手机号未注册");
        checkSmsCode(phone, code, 2);
        checkPassword(password);
        user.addProperty("password", password);
        useSmsCode(phone, 2);
        return null;
    }

    private JsonElement register(StubServer.Request r) {
        String phone = need(r, "phone", "手机号码不能为空");
        String password = need(r, "password", "密码不能为空");
        String name = need(r, "real_name", "请先完成身份证识别");
        String idNumber = need(r, "id_card_number", "请先完成身份证识别");
        String certifyId = need(r, "certify_id", "请先完成人脸认证");
        String bankName = need(r, "bank_name", "请输入开户银行");
        String account = need(r, "account_number", "请输入银行卡号");
        String face = need(r, "id_card_face", "请上传身份证人脸面");
        String back = need(r, "id_card_back", "请上传身份证国徽面");
        String province = need(r, "province", "请选择设备所在区域");
        String city = need(r, "city", "请选择设备所在区域");
        String area = need(r, "area", "请选择设备所在区域");
        if (!validatedPhones.contains(phone + "#1")) throw new ApiError(400, "请先验证手机验证码");
        if (userByPhone(phone) != null) throw new ApiError(400, "该手机号已注册,请前往登录");
        checkPassword(password);
        if (userByIdNumber(idNumber) != null) throw new ApiError(400, "该身份证号码已经被注册,请前往登录");
        if (!(name + "|" + idNumber).equals(certifyIds.get(certifyId))) throw new ApiError(400, "请先完成人脸认证");
        checkAccount(account);
        if (uploadOf(face) == null) throw new ApiError(400, "身份证正面照片不合法");
        if (uploadOf(back) == null) throw new ApiError(400, "身份证背面照片不合法");
        JsonObject user = new JsonObject();
        int id = nextUserId++;
        user.addProperty("id", id);
        user.addProperty("number", String.format("PT%06d", 100000 + id));
        user.addProperty("phone", phone);
        user.addProperty("real_name", name);
        user.addProperty("id_card_number", idNumber);
        user.addProperty("bank_name", bankName);
        user.addProperty("account_number", account);
        user.addProperty("avatar", "");
        user.addProperty("is_push_message", 1);
        user.addProperty("company_name", "");
        user.addProperty("company_address", "");
        user.addProperty("business_license", "");
        user.addProperty("credit_code", "");
        user.addProperty("password", password);
        user.addProperty("province", province);
        user.addProperty("city", city);
        user.addProperty("area", area);
        user.addProperty("device_token", r.get("device_token") == null ? "" : r.get("device_token"));
        user.addProperty("id_card_face", face);
        user.addProperty("id_card_back", back);
        user.addProperty("certify_id", certifyId);
        users.add(user);
        useSmsCode(phone, 1);
        certifyIds.remove(certifyId);
        return loginResult(user);
    }

    /** Only the fields sent change; id must be the token's user; a new phone needs its type-3 code validated. */
    private JsonElement updateUser(StubServer.Request r) {
        JsonObject user = auth(r);
        if (intParam(r, "id", 0) != user.get("id").getAsInt()) throw new ApiError(403, "无权修改该用户信息");
        String phone = r.get("phone");
        if (phone != null && !phone.equals(str(user, "phone"))) {
            if (!isMobile(phone)) throw new ApiError(422, "手机号码不正确");
            if (userByPhone(phone) != null) throw new ApiError(400, "该手机号已被使用");
            if (!validatedPhones.contains(phone + "#3")) throw new ApiError(400, "请先验证新手机号的验证码");
            user.addProperty("phone", phone);
            useSmsCode(phone, 3);
        }
        String avatar = r.get("avatar");
        if (avatar != null) user.addProperty("avatar", avatar);
        String push = r.get("is_push_message");
        if (push != null) {
            int v = intParam(r, "is_push_message", -1);
            if (v != 0 && v != 1) throw new ApiError(422, "推送设置错误");
            user.addProperty("is_push_message", v);
        }
        return null;
    }

    /** Sets the company; its address is the region chosen at registration. */
    private JsonElement updateCompany(StubServer.Request r) {
        JsonObject user = auth(r);
        String license = need(r, "business_license", "请上传营业执照");
        String name = need(r, "company_name", "请输入机构名称");
        String credit = need(r, "credit_code", "请输入统一社会信用代码").toUpperCase();
        if (!credit.matches("[0-9A-Z]{18}")) throw new ApiError(422, "统一社会信用代码格式不正确");
        user.addProperty("business_license", license);
        user.addProperty("company_name", name);
        user.addProperty("credit_code", credit);
        if (str(user, "company_address").isEmpty()) {
            user.addProperty("company_address", str(user, "province") + str(user, "city") + str(user, "area"));
        }
        return null;
    }

    // ---------------------------------------------------------------- identity

    private JsonElement upload(StubServer.Request r) {
        String type = need(r, "type", "上传类型不能为空");
        if (!UPLOAD_TYPES.contains(type)) throw new ApiError(422, "上传类型错误");
        if (!type.equals("id_card")) auth(r);
        StubServer.Upload file = r.files.stream().filter(f -> f.field.equals("image")).findFirst().orElse(null);
        if (file == null || file.bytes.length == 0) throw new ApiError(422, "请选择要上传的图片");
        String name = file.fileName;
        int dot = name.lastIndexOf('.');
        String stored = type + "_" + (nextUpload++) + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
        uploads.put(stored, file);
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl + "uploads/" + stored);
        return o;
    }

    /** The upload behind one of this server's upload URLs, or null. */
    private StubServer.Upload uploadOf(String url) {
        String prefix = baseUrl + "uploads/";
        return url.startsWith(prefix) ? uploads.get(url.substring(prefix.length())) : null;
    }

    /** Recognises the front photo by its original file name among the seed's ID cards; the back must be that card's. */
    private JsonElement idCardIdentify(StubServer.Request r) {
        StubServer.Upload face = uploadOf(need(r, "id_card_face", "身份证正面照片不合法"));
        JsonObject card = face == null ? null : idCards.stream()
                .filter(c -> str(c, "front").equals(face.fileName)).findFirst().orElse(null);
        if (card == null) throw new ApiError(400, "身份证正面照片不合法");
        StubServer.Upload back = uploadOf(need(r, "id_card_back", "身份证背面照片不合法"));
        if (back == null || !str(card, "back").equals(back.fileName)) throw new ApiError(400, "身份证背面照片不合法");
        String idNumber = str(card, "id_card_number");
        if (userByIdNumber(idNumber) != null) throw new ApiError(400, "该身份证号码已经被注册,请前往登录");
        identified.add(str(card, "real_name") + "|" + idNumber);
        JsonObject o = new JsonObject();
        o.addProperty("real_name", str(card, "real_name"));
        o.addProperty("id_card_number", idNumber);
        return o;
    }

    private JsonElement initFaceVerify(StubServer.Request r) {
        String name = need(r, "real_name", "请选择身份提供识别姓名");
        String idNumber = need(r, "id_card_number", "请选择身份提供识别身份证号");
        if (userByIdNumber(idNumber) != null) throw new ApiError(400, "该身份证号码已经被注册,请前往登录");
        if (!identified.contains(name + "|" + idNumber)) throw new ApiError(400, "姓名或身份证号与身份证照片不一致");
        String certifyId = "cid" + UUID.randomUUID().toString().replace("-", "");
        certifyIds.put(certifyId, name + "|" + idNumber);
        JsonObject o = new JsonObject();
        o.addProperty("certify_id", certifyId);
        return o;
    }

    /** The app asks only after a failed face check; the reason goes out as the message. */
    private JsonElement describeFaceVerify(StubServer.Request r) {
        String certifyId = need(r, "certify_id", "认证ID不能为空");
        String identity = certifyIds.get(certifyId);
        if (identity == null) throw new ApiError(404, "认证记录不存在,请重新认证");
        // The face check never reported a pass to this server, so the reason is that it is not passed.
        okMessage = "人脸认证未通过,请本人重新认证";
        JsonObject o = new JsonObject();
        o.addProperty("certify_id", certifyId);
        o.addProperty("passed", false);
        return o;
    }

    private static void checkAccount(String account) {
        if (!account.matches("\\d{16,19}")) throw new ApiError(422, "银行卡号格式不正确");
    }

    /**
     * Name and id number must be the logged-in user's, or (while registering) an identified ID card's.
     * A logged-in user's checked account number is saved.
     */
    private JsonElement bankAccountAuth(StubServer.Request r) {
        String account = need(r, "account_number", "请输入银行卡号");
        String name = need(r, "real_name", "请输入开户人姓名");
        String idNumber = need(r, "id_card_number", "请输入身份证号");
        checkAccount(account);
        JsonObject user = r.token == null || r.token.isEmpty() ? null : auth(r);
        boolean matches = user != null
                ? str(user, "real_name").equals(name) && str(user, "id_card_number").equalsIgnoreCase(idNumber)
                : identified.contains(name + "|" + idNumber);
        if (!matches) throw new ApiError(400, "银行卡信息与身份信息不一致");
        if (user != null) user.addProperty("account_number", account);
        return null;
    }

    private JsonElement agreement(String key) {
        return agreements.get(key);
    }

    // ---------------------------------------------------------------- lists

    private static int intParam(StubServer.Request r, String name, int def) {
        String v = r.get(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "参数" + name + "格式错误");
        }
    }

    /** ResultListEntity of one 1-based page. */
    private static JsonObject page(StubServer.Request r, List<JsonObject> all, int userUnread, int systemUnread) {
        int page = intParam(r, "page", 1);
        int limit = intParam(r, "limit", 15);
        if (page < 1 || limit < 1) throw new ApiError(422, "分页参数错误");
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < Math.min(all.size(), from + limit); i++) {
            list.add(all.get((int) i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("page", page);
        info.addProperty("limit", limit);
        info.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("page_info", info);
        o.addProperty("user_unread_message_count", userUnread);
        o.addProperty("system_unread_message_count", systemUnread);
        return o;
    }

    private static List<JsonObject> mine(List<JsonObject> items, JsonObject user) {
        int id = user.get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (o.get("user_id").getAsInt() == id) out.add(o);
        }
        return out;
    }

    /** Newest first: by created_at, then by id. */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject o) -> str(o, "created_at"))
            .thenComparing(o -> o.get("id").getAsLong())
            .reversed();

    private JsonElement deviceList(StubServer.Request r) {
        JsonObject user = auth(r);
        String status = need(r, "status", "设备状态不能为空");
        if (!Set.of("success", "reviewing", "failed").contains(status)) throw new ApiError(422, "设备状态错误");
        List<JsonObject> list = mine(devices, user);
        list.removeIf(d -> !str(d, "status").equals(status));
        list.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        list.forEach(d -> out.add(withoutOwner(d)));
        return page(r, out, 0, 0);
    }

    private JsonObject ownDevice(JsonObject user, String id) {
        return mine(devices, user).stream().filter(d -> d.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "设备不存在"));
    }

    /** Create or update: the type/group/model must exist; both go (back) to reviewing. */
    private JsonElement saveDevice(StubServer.Request r, boolean update) {
        JsonObject user = auth(r);
        JsonObject device = update ? ownDevice(user, need(r, "id", "设备ID不能为空")) : new JsonObject();
        String typeId = need(r, "type_id", "请选择设备类型");
        String groupId = need(r, "group_id", "请选择设备类型");
        String model = need(r, "name", "请选择设备类型");
        String spec = need(r, "specification_model", "请输入规格型号");
        JsonObject type = null;
        JsonObject group = null;
        for (JsonElement t : deviceTypes) {
            if (t.getAsJsonObject().get("id").getAsString().equals(typeId)) type = t.getAsJsonObject();
        }
        if (type != null) {
            for (JsonElement g : type.getAsJsonArray("groups")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(groupId)) group = g.getAsJsonObject();
            }
        }
        boolean modelFound = false;
        if (group != null) {
            for (JsonElement m : group.getAsJsonArray("devices")) {
                modelFound |= str(m.getAsJsonObject(), "name").equals(model);
            }
        }
        if (!modelFound) throw new ApiError(422, "请选择正确的设备类型");
        List<String> images = r.all("images[]");
        if (images.isEmpty()) throw new ApiError(422, "至少上传一张设备照片");
        if (images.size() > 5) throw new ApiError(422, "最多上传五张设备照片");
        if (!update) {
            int id = nextDeviceId++;
            device.addProperty("id", id);
            device.addProperty("number", String.format("SB%06d", id));
            device.addProperty("user_id", user.get("id").getAsInt());
            device.addProperty("created_at", now("yyyy-MM-dd HH:mm:ss"));
            devices.add(device);
        }
        device.addProperty("type_id", typeId);
        device.addProperty("group_id", groupId);
        device.addProperty("type_name", str(type, "name"));
        device.addProperty("group_name", str(group, "name"));
        device.addProperty("name", model);
        device.addProperty("specification_model", spec);
        for (String f : new String[]{"brand_name", "license_number", "new_rate", "remark"}) {
            device.addProperty(f, r.get(f) == null ? "" : r.get(f));
        }
        JsonArray urls = new JsonArray();
        images.forEach(urls::add);
        device.add("images", urls);
        device.addProperty("status", "reviewing");
        device.addProperty("review_message", "");
        return null;
    }

    private JsonElement deleteDevice(StubServer.Request r) {
        JsonObject user = auth(r);
        devices.remove(ownDevice(user, need(r, "id", "设备ID不能为空")));
        return null;
    }

    /** order_progress: all, processing, finished, settle (= settling + settled), settling or settled. */
    private JsonElement orderList(StubServer.Request r) {
        JsonObject user = auth(r);
        String progress = need(r, "order_progress", "订单状态不能为空");
        Set<String> statuses;
        switch (progress) {
            case "all": statuses = Set.of("processing", "finished", "settling", "settled"); break;
            case "settle": statuses = Set.of("settling", "settled"); break;
            case "processing": case "finished": case "settling": case "settled": statuses = Set.of(progress); break;
            default: throw new ApiError(422, "订单状态错误");
        }
        List<JsonObject> list = mine(orders, user);
        list.removeIf(o -> !statuses.contains(str(o, "status")));
        list.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(withoutOwner(o)));
        return page(r, out, 0, 0);
    }

    /** A copy without the server-only owner id. */
    private static JsonObject withoutOwner(JsonObject item) {
        JsonObject v = item.deepCopy();
        v.remove("user_id");
        return v;
    }

    /** MessageEntity: the order embedded, or "order":"" (never the first member) when there is none. */
    private JsonObject messageView(JsonObject m) {
        JsonObject v = new JsonObject();
        v.addProperty("id", m.get("id").getAsString());
        v.add("type", m.get("type"));
        v.add("title", m.get("title"));
        v.add("content", m.get("content"));
        v.addProperty("image_url", str(m, "image_url"));
        v.add("created_at", m.get("created_at"));
        JsonElement orderId = m.get("order_id");
        JsonObject order = orderId == null || orderId.isJsonNull() ? null : orders.stream()
                .filter(o -> o.get("id").getAsInt() == orderId.getAsInt()).findFirst().orElse(null);
        if (order != null) {
            v.add("order", withoutOwner(order));
        } else {
            v.addProperty("order", "");
        }
        return v;
    }

    /** Unread counts are those before this page is read; the page's messages become read. */
    private JsonElement messageList(StubServer.Request r) {
        JsonObject user = auth(r);
        List<JsonObject> list = mine(messages, user);
        list.sort(NEWEST);
        int userUnread = 0;
        int systemUnread = 0;
        for (JsonObject m : list) {
            if (m.get("is_read").getAsInt() == 0) {
                if (m.get("type").getAsInt() == 2) systemUnread++; else userUnread++;
            }
        }
        List<JsonObject> views = new ArrayList<>();
        list.forEach(m -> views.add(messageView(m)));
        JsonObject result = page(r, views, userUnread, systemUnread);
        for (JsonElement shown : result.getAsJsonArray("list")) {
            String id = shown.getAsJsonObject().get("id").getAsString();
            list.stream().filter(m -> m.get("id").getAsString().equals(id)).forEach(m -> m.addProperty("is_read", 1));
        }
        return result;
    }

    /** type "all" deletes all of the user's messages; any other type deletes the one message id. */
    private JsonElement deleteMessages(StubServer.Request r) {
        JsonObject user = auth(r);
        String type = r.get("type") == null ? "all" : r.get("type");
        List<JsonObject> mineList = mine(messages, user);
        if (type.equals("all")) {
            messages.removeAll(mineList);
            return null;
        }
        String id = need(r, "id", "消息ID不能为空");
        JsonObject m = mineList.stream().filter(x -> x.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "消息不存在"));
        messages.remove(m);
        return null;
    }

    private JsonElement createFeedback(StubServer.Request r) {
        JsonObject user = auth(r);
        String describe = need(r, "describe", "请输入反馈内容");
        int type = intParam(r, "type", 0);
        if (type < 1 || type > 4) throw new ApiError(422, "请选择反馈类型");
        List<String> images = r.all("images[]");
        JsonObject f = new JsonObject();
        f.addProperty("id", nextFeedbackId++);
        f.addProperty("user_id", user.get("id").getAsInt());
        f.addProperty("type", type);
        f.addProperty("describe", describe);
        JsonArray urls = new JsonArray();
        images.forEach(urls::add);
        f.add("images", urls);
        f.addProperty("created_at", now("yyyy-MM-dd HH:mm:ss"));
        feedback.add(f);
        return null;
    }

    private JsonElement feedbackList(StubServer.Request r) {
        JsonObject user = auth(r);
        List<JsonObject> list = mine(feedback, user);
        list.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        list.forEach(f -> out.add(withoutOwner(f)));
        return page(r, out, 0, 0);
    }
}
