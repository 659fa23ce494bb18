/*
 * Build step run by Maven in generate-sources (see pom.xml): Maven puts no AAR on a class path and
 * has no aapt, so this program
 *  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *     target/test-classes), leaving out the AAR's own R classes and rewriting android.support
 *     references of pre-AndroidX libraries (SmartRefreshLayout) to AndroidX;
 *  2. compiles the app's and the AARs' res with Debian's aapt into target/resources.ap_ and the
 *     app's R.java, after patching copies of the res for aapt v1;
 *  3. compiles an R class for each library package from its R.txt with the app's values;
 *  4. writes the Robolectric test config (merged manifest, assets, resource apk).
 * Usage: java Prepare.java <basedir> <main-aar-list> <test-aar-list> <framework-res.apk> <package>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * All members are static and share base and target. main sets both before anything else, and later
 * steps such as mergeManifests and compileLibraryR read target.
 */
public class Prepare {
    static Path base, target;

    /**
     * The steps depend on each other in order. The AARs are unpacked before their res and
     * manifests are read. Ids are collected after every res copy exists. The merged manifest is
     * written before aapt reads it, and aapt writes R.txt before the values are read for
     * navigation and the library R classes.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> mainAars = readList(Paths.get(args[1]));
        List<Path> testAars = new ArrayList<>(readList(Paths.get(args[2])));
        // If an AAR is on both lists, it is dropped from the test list, so its classes are copied
        // into target/classes only.
        testAars.removeAll(mainAars);
        String frameworkRes = args[3];
        String appPackage = args[4];

        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path aarDir = target.resolve("aar");
        List<Path> unpacked = new ArrayList<>();
        for (Path aar : mainAars) unpacked.add(unpackAar(aar, aarDir, classes));
        // Test AARs are only copied as classes. Their res, manifest and R.txt never reach aapt or
        // the library R step, because only the main unpacked dirs are collected.
        for (Path aar : testAars) unpackAar(aar, aarDir, testClasses);

        // res: the app's first (first -S wins), then each AAR's, then the ids they all use
        Path resDir = target.resolve("res");
        // The res copies are rebuilt on every run, unlike the unpacked AARs, so res from an AAR
        // that was removed does not linger.
        deleteTree(resDir);
        Path appRes = resDir.resolve("app");
        List<String> navNames = copyAppRes(base.resolve("src/main/res"), appRes);
        // A TreeSet collapses duplicates and sorts, so each id is written once and ids.xml comes
        // out in the same order every run.
        Set<String> ids = new TreeSet<>();
        collectIds(appRes, ids);
        List<Path> libRes = new ArrayList<>();
        for (Path u : unpacked) {
            Path r = u.resolve("res");
            if (!Files.isDirectory(r)) continue;
            Path copy = resDir.resolve("lib-" + u.getFileName());
            copyPatchedLibRes(r, copy);
            collectIds(copy, ids);
            libRes.add(copy);
        }
        Path idsRes = resDir.resolve("ids/values");
        Files.createDirectories(idsRes);
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Every id found by collectIds is declared as an id item, for example @+id/tvItemTitle
        // becomes <item type="id" name="tvItemTitle"/>, so an @id reference resolves even where no
        // file uses @+id for it.
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), idsXml.append("</resources>\n"));

        Path manifest = mergeManifests(base.resolve("src/main/AndroidManifest.xml"), unpacked, appPackage);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = Files.createDirectories(target.resolve("r-txt"));
        // -m creates the package folders under the -J directory. -I supplies the framework's
        // android: resources. --auto-add-overlay lets later -S folders add resources that earlier
        // ones lack. --output-text-symbols writes R.txt into r-txt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", appRes.toString()));
        // The -S order is the app first, then the AARs in main-list order, then the ids folder
        // last.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(resDir.resolve("ids").toString());
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // run throws on a non-zero exit, so no later step reads an R.txt left over from an earlier
        // run.
        run(cmd);

        // For example, the line "int id tvTitle 0x7f080001" becomes the key "id/tvTitle" with the
        // value "0x7f080001".
        Map<String, String> values = readSymbols(symbols.resolve("R.txt"));
        addNavigation(gen.resolve(appPackage.replace('.', '/') + "/R.java"), navNames, values);
        // The library R classes go into target/classes, where keepClass left out the AARs' own R
        // classes. Library code then reads the ids aapt assigned in this build.
        compileLibraryR(unpacked, values, appPackage, classes);

        // Robolectric looks for com/android/tools/test_config.properties on the test class path.
        // The assets path is written even when that folder does not exist.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"));
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        p.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(config.resolve("test_config.properties"))) {
            p.store(w, "written by build-support/Prepare.java");
        }
    }

    static List<Path> readList(Path file) throws IOException {
        // A missing list file gives an empty list. trim drops the trailing newline, and the text
        // is split on the platform path separator with blank parts skipped, so "a.aar::b.aar"
        // gives two paths.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        List<Path> list = new ArrayList<>();
        for (String s : text.split(File.pathSeparator)) if (!s.isBlank()) list.add(Paths.get(s));
        return list;
    }

    /** Unzips the AAR once and copies its classes (without R) into the given class folder. */
    static Path unpackAar(Path aar, Path aarDir, Path classesOut) throws IOException {
        // Only a trailing .aar is cut off, so "lib.aar" unpacks to aar/lib.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        // The .done marker is created only after the whole unzip, so an interrupted unpack is
        // wiped and redone. An AAR whose contents change under the same file name keeps its old
        // unpacked copy until the marker is gone.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            // A null filter keeps every entry and skips Jetify, because unzip rewrites classes
            // only when a filter is given.
            unzip(Files.newInputStream(aar), dir, null);
            Files.createFile(dir.resolve(".done"));
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
        // The jars are copied again on every run. A later jar overwrites an entry with the same
        // name from an earlier one.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classesOut, Prepare::keepClass);
        return dir;
    }

    /**
     * For example, "META-INF/MANIFEST.MF" is dropped, while "META-INF/services/x" and
     * "META-INF/a.kotlin_module" are kept. "com/x/R$id.class", "com/x/R.class" and
     * "com/x/BuildConfig.class" are dropped in any package, and other resources are kept.
     */
    static boolean keepClass(String entry) {
        if (entry.startsWith("META-INF/") && !entry.startsWith("META-INF/services/")
                && !entry.endsWith(".kotlin_module")) return false;
        String file = entry.substring(entry.lastIndexOf('/') + 1);
        // && binds tighter than ||, so the R$ test needs both the prefix and the .class ending.
        return !(file.equals("R.class") || file.startsWith("R$") && file.endsWith(".class")
                || file.equals("BuildConfig.class"));
    }

    /**
     * A null Filter keeps every entry.
     */
    interface Filter { boolean keep(String entry); }

    static void unzip(InputStream in, Path dir, Filter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                // Directory entries are skipped because createDirectories on each file's parent
                // makes the folders that are needed.
                if (e.isDirectory() || filter != null && !filter.keep(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path lies outside dir, such as "../x", is not written.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                byte[] bytes = zip.readAllBytes();
                if (filter != null && e.getName().endsWith(".class")) bytes = Jetify.rewrite(bytes);
                Files.write(out, bytes);
            }
        }
    }

    /** Copies the app's res; aapt v1 has no navigation type, so graphs go to xml/. */
    static List<String> copyAppRes(Path src, Path dst) throws IOException {
        List<String> navNames = new ArrayList<>();
        // With no src/main/res folder nothing is copied and no graph names are returned.
        if (!Files.isDirectory(src)) return navNames;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                // Only the unqualified "navigation" folder is moved; a qualified one such as
                // navigation-v21 is copied under its own name.
                String folder = rel.getName(0).toString();
                if (folder.equals("navigation")) {
                    navNames.add(rel.getFileName().toString().replaceAll("\\.xml$", ""));
                    // For example, navigation/main_graph.xml becomes xml/main_graph.xml and
                    // records the name "main_graph".
                    rel = Paths.get("xml").resolve(rel.subpath(1, rel.getNameCount()));
                }
                Path out = dst.resolve(rel);
                Files.createDirectories(out.getParent());
                if (f.toString().endsWith(".xml")) {
                    // Every XML file gets @navigation/ rewritten to @xml/, so references to the
                    // moved graphs still resolve.
                    Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/"));
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return navNames;
    }

    /**
     * ID_TAG and ID_TAG_BODY turn <id name="x"/> and <id name="x">...</id> into id items, and the
     * body is dropped.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ID_TAG_BODY = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>[^<]*</id>");
    /**
     * For example, <attr name="android:textSize" format="dimension"/> becomes <attr
     * name="android:textSize"/>. FORMAT_ANDROID_ATTR handles format written before name. Attrs
     * without the android: prefix keep their format.
     */
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern FORMAT_ANDROID_ATTR =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");

    /** aapt v1 knows neither <id> tags nor a format on android: attrs in a styleable. */
    static void copyPatchedLibRes(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Only XML files directly inside a values folder, qualified ones included, are
                // patched; every other file is copied byte for byte.
                if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    String text = Files.readString(f);
                    text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = ID_TAG_BODY.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("$1");
                    text = FORMAT_ANDROID_ATTR.matcher(text).replaceAll("<attr $1");
                    Files.writeString(out, text);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    static void collectIds(Path res, Set<String> ids) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = ID_REF.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1).replace('.', '_'));
            }
        }
    }

    /** The app's manifest plus each AAR's application children and permissions. */
    static Path mergeManifests(Path appManifest, List<Path> aars, String appPackage) throws Exception {
        var factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getAttributeNS to find android:name.
        factory.setNamespaceAware(true);
        var builder = factory.newDocumentBuilder();
        org.w3c.dom.Document doc = builder.parse(appManifest.toFile());
        org.w3c.dom.Element root = doc.getDocumentElement();
        org.w3c.dom.Element app = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        String androidNs = "http://schemas.android.com/apk/res/android";
        // names and permissions are seeded from the app first, so the app's own entries win and,
        // among the AARs, the first one to declare a name wins.
        Set<String> names = new HashSet<>();
        for (org.w3c.dom.Node n = app.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element) names.add(((org.w3c.dom.Element) n).getAttributeNS(androidNs, "name"));
        Set<String> permissions = new HashSet<>();
        var perms = root.getElementsByTagName("uses-permission");
        for (int i = 0; i < perms.getLength(); i++)
            permissions.add(((org.w3c.dom.Element) perms.item(i)).getAttributeNS(androidNs, "name"));
        for (Path aar : aars) {
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // Only the ${applicationId} placeholder is filled in; any other placeholder text is
            // kept as written.
            String text = Files.readString(m).replace("${applicationId}", appPackage);
            org.w3c.dom.Document lib = builder.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            var libPerms = lib.getElementsByTagName("uses-permission");
            for (int i = 0; i < libPerms.getLength(); i++) {
                var e = (org.w3c.dom.Element) libPerms.item(i);
                if (permissions.add(e.getAttributeNS(androidNs, "name")))
                    root.insertBefore(stripTools(doc.importNode(e, true)), app);
            }
            var libApps = lib.getElementsByTagName("application");
            if (libApps.getLength() == 0) continue;
            for (org.w3c.dom.Node n = libApps.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof org.w3c.dom.Element)) continue;
                // Children such as activities, services and meta-data are appended to the app's
                // application element in AAR order.
                if (names.add(((org.w3c.dom.Element) n).getAttributeNS(androidNs, "name")))
                    app.appendChild(stripTools(doc.importNode(n, true)));
            }
        }
        Path out = Files.createDirectories(target.resolve("merged")).resolve("AndroidManifest.xml");
        var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
        return out;
    }

    /**
     * Attributes are removed by walking the map backwards, because each removal shifts the indexes
     * of the ones after it. The recursion goes into child elements. The xmlns:tools declaration
     * itself is in the xmlns namespace, so it stays.
     */
    static org.w3c.dom.Node stripTools(org.w3c.dom.Node node) {
        if (node instanceof org.w3c.dom.Element) {
            var e = (org.w3c.dom.Element) node;
            var attrs = e.getAttributes();
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                var a = attrs.item(i);
                if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode((org.w3c.dom.Attr) a);
            }
            for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) stripTools(c);
        }
        return node;
    }

    /** "type/name" -> value, and "styleable/name" -> "{ ... }" for int[] entries. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A limit of 4 keeps a styleable value such as "{ 0x1, 0x2 }" whole in parts[3]. Lines
            // with fewer parts are skipped, and a repeated key keeps the later value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) map.put(parts[1] + "/" + parts[2], parts[3]);
        }
        return map;
    }

    /** aapt wrote the graphs as R.xml; the code names them R.navigation. */
    static void addNavigation(Path rJava, List<String> navNames, Map<String, String> values) throws IOException {
        // With no graphs, R.java is left as aapt wrote it.
        if (navNames.isEmpty()) return;
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String n : navNames)
            nav.append("        public static final int ").append(n).append("=").append(values.get("xml/" + n)).append(";\n");
        nav.append("    }\n}\n");
        String text = Files.readString(rJava);
        // The text is cut at the last '}', which closes class R. nav ends with two closing braces,
        // one for navigation and one restoring R.
        int end = text.lastIndexOf('}');
        Files.writeString(rJava, text.substring(0, end) + nav);
    }

    /** Writes and compiles each library package's R with the app's values. */
    static void compileLibraryR(List<Path> aars, Map<String, String> values, String appPackage, Path classes)
            throws Exception {
        // Both levels are TreeMaps, so packages and types come out sorted. AARs that share a
        // package are merged into one R.
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        for (Path aar : aars) {
            Path rTxt = aar.resolve("R.txt");
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(m)) continue;
            // The first package="..." match in the manifest text is used. The app package is
            // skipped because aapt already wrote its R.java.
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (!pm.find() || pm.group(1).equals(appPackage)) continue;
            var types = byPackage.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] parts = line.split(" ", 4);
                // Only symbols that also appear in the app's R.txt are kept, so the values.get
                // below always finds a value.
                if (parts.length == 4 && values.containsKey(parts[1] + "/" + parts[2]))
                    types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add(parts[2]);
            }
        }
        Path src = target.resolve("lib-r-src");
        deleteTree(src);
        List<File> files = new ArrayList<>();
        for (var entry : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + entry.getKey() + ";\npublic final class R {\n");
            for (var type : entry.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String name : type.getValue()) {
                    String v = values.get(type.getKey() + "/" + name);
                    boolean array = v.startsWith("{");
                    // For example, a styleable value "{ 0x1, 0x2 }" is written as new int[]{ 0x1,
                    // 0x2 }, and a plain value is written as is.
                    sb.append("    public static ").append(array ? "int[] " : "int ").append(name)
                            .append(" = ").append(array ? "new int[]" + v : v).append(";\n");
                }
                sb.append("  }\n");
            }
            Path f = src.resolve(entry.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
            files.add(f.toFile());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // --release 8 produces Java 8 class files, and -d writes them next to the unpacked
            // library classes. A failed compile stops the build through the exception below.
            boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-d", classes.toString(), "--release", "8"),
                    null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("library R classes did not compile");
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to this console. The message names only the first two
        // words, for example "failed: aapt package".
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // In reverse order, every path inside a folder comes before the folder itself, so each
            // folder is already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Rewrites android.support names in a class file's constant pool to their AndroidX names. */
    static class Jetify {
        /**
         * The pairs are applied in order, so the ViewPager entry must come before the general
         * v4/view/ one. For example, "android/support/v4/view/ViewPager$OnPageChangeListener"
         * becomes "androidx/viewpager/widget/ViewPager$OnPageChangeListener", and the later entry
         * no longer matches it.
         */
        static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        };

        static byte[] rewrite(byte[] bytes) throws IOException {
            // A class that contains no "android/support/" bytes is returned as the same array
            // without parsing.
            if (indexOf(bytes, "android/support/".getBytes(StandardCharsets.US_ASCII)) < 0) return bytes;
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
            DataOutputStream out = new DataOutputStream(buf);
            // This copies the magic number, the minor and major version and the constant pool
            // count. Only UTF8 entries change, and pool indexes stay the same, so everything after
            // the pool is copied byte for byte.
            out.writeInt(in.readInt());
            out.writeShort(in.readUnsignedShort());
            out.writeShort(in.readUnsignedShort());
            int count = in.readUnsignedShort();
            out.writeShort(count);
            // The loop starts at 1 because the pool count is one more than its highest index.
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                switch (tag) {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as a
                    // class file's UTF8 entry.
                    case 1: out.writeUTF(map(in.readUTF())); break;
                    // These tags (integer, float, member references, name-and-type, dynamic and
                    // invokedynamic) each hold four bytes.
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                    // A long or double takes two pool slots, so i++ skips the unused second slot.
                    case 5: case 6: out.writeLong(in.readLong()); i++; break;
                    // Class, string, method type, module and package entries each hold one
                    // two-byte index.
                    case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                    // A method handle holds a one-byte kind and a two-byte index.
                    case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                    // An unknown tag throws, which stops unzip and the build.
                    default: throw new IOException("constant pool tag " + tag);
                }
            }
            out.write(in.readAllBytes());
            return buf.toByteArray();
        }

        static String map(String s) {
            if (!s.contains("android/support/")) return s;
            // replace changes every occurrence, including inside descriptors such as
            // "Landroid/support/annotation/NonNull;". Names that no pair covers keep their
            // android/support form.
            for (String[] m : MAP) s = s.replace(m[0], m[1]);
            return s;
        }

        /**
         * The search is a plain scan that returns the first index where b occurs in a, or -1 when
         * it does not occur or b is longer than a.
         */
        static int indexOf(byte[] a, byte[] b) {
            outer:
            for (int i = 0; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
