/*
 * Turns a set of Android library archives and an app's resource tree into what a build outside
 * Gradle needs: merged class files, resources aapt v1 accepts, a linked resource package and R
 * classes. The unpack command leaves each archive's extracted tree, its converted res-aapt1 copy
 * and libraries.txt under one directory, and the aapt command reads exactly those back, so unpack
 * must run first against the same directory. Macros gathered from every library's values files
 * form one shared map used by every conversion. The aapt command pins ids from committed R pieces,
 * builds a small extra framework package, links, and then writes library R classes whose values
 * come from the app's own symbol table. The sources command stands apart, mirroring a source tree
 * minus the paths a list names.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper for an Android app built with plain Maven + Debian's aapt (v1). Java 17 single-file program:
 *   java AarTool.java unpack <aarPathFile> <aarsOutDir> <classesOutDir> [extraAarDir]
 *       extracts every AAR (the listed ones and those in extraAarDir), merges classes.jar + libs/*.jar into classesOutDir, and writes an aapt-v1-compatible
 *       copy of each res/ to <aarsOutDir>/<aar>/res-aapt1 plus <aarsOutDir>/libraries.txt (aar, package, has res).
 *   java AarTool.java sources <srcDir> <excludedList> <outDir>
 *       links every file of srcDir into outDir except those the list names (first word of a line, relative to srcDir).
 *   java AarTool.java aapt <aarsOutDir> <manifest> <appResDir> <frameworkApk> <androidAllJar> <outDir> [<rPiecesDir>]
 *       copies appResDir to outDir/res with values/public.xml (+ ids) pinning, for the resources that exist, the ids
 *       of the committed R*.java pieces in rPiecesDir (their fields keep their values). aapt v1 insists that attr is
 *       type 0x01 ("First type is not attr!"): attr ids, and ids of any other type that sits at type 0x01 (aapt2 order
 *       puts anim there), cannot be pinned. Then links app + library resources with aapt, writes outDir/app.ap_, outDir/r/ (R.java for the app and for each
 *       library package, ids from the app's table), outDir/android-ext.apk (framework names newer than API 29, at
 *       their SDK 35 ids, read from android-all) and outDir/test-config/com/android/tools/test_config.properties.
 */
public class AarTool {
    /**
     * Only a trailing -vN above this value makes dropQualifier skip a folder: with 99, values-v31
     * is kept and values-v100 would be skipped.
     */
    static final int MAX_API = 99; // set to 29 to drop qualifier folders -v30 and up instead of adding framework names

    /**
     * The first argument picks the command; optional trailing arguments arrive as null, and an
     * unknown command throws IllegalArgumentException.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), a.length > 4 ? Path.of(a[4]) : null);
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "aapt" -> aapt(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), Path.of(a[6]), a.length > 7 ? Path.of(a[7]) : null);
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    // ---------------------------------------------------------------- unpack
    static void unpack(Path aarList, Path out, Path classes, Path extra) throws Exception {
        long t0 = System.currentTimeMillis();
        // aarList: output of `mvn dependency:build-classpath -Dmdep.includeTypes=aar` (paths joined by File.pathSeparator)
        List<Path> aars = new ArrayList<>();
        // Trim drops the file's trailing newline; classpath entries that are not .aar files, such
        // as plain jars, are ignored.
        for (String p : Files.readString(aarList).trim().split(Pattern.quote(File.pathSeparator)))
            if (p.endsWith(".aar")) aars.add(Path.of(p));
        // The extra directory is optional: when it is absent or not a directory, only the listed
        // archives are used.
        if (extra != null && Files.isDirectory(extra))
            try (Stream<Path> s = Files.list(extra)) { s.filter(p -> p.toString().endsWith(".aar")).forEach(aars::add); }
        // Sorting makes both the stamp key and the merge order repeatable; since a later jar
        // overwrites an earlier class of the same name, this order decides which duplicate
        // survives.
        Collections.sort(aars);
        Path stamp = out.resolve("unpacked.list");
        String key = aars.toString();
        // Unpacking is skipped only when the sorted path list equals the last stamped one and the
        // classes directory still exists.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.isDirectory(classes)) {
            System.out.println("AarTool: AARs unchanged, skipping unpack");
            return;
        }
        // Both outputs are wiped so that an archive dropped from the list leaves no stale classes
        // or resources behind.
        deleteTree(out);
        deleteTree(classes);
        Files.createDirectories(classes);
        Map<String, String> macros = new HashMap<>();
        List<String> libs = new ArrayList<>();
        Set<String> seenEntries = new HashSet<>();
        for (Path aar : aars) {
            // The archive's file name without .aar names its directory, e.g. core-1.9.0.aar is
            // extracted into out/core-1.9.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            deleteTree(dir);
            extract(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path jar : jars) mergeJar(jar, classes, name, seenEntries);
            // An empty package, when the manifest has no package attribute, later makes the aapt
            // command write no R class for this library.
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            boolean hasRes = Files.isDirectory(dir.resolve("res"));
            // One tab-separated line per archive, e.g. "core-1.9.0\tandroidx.core\ttrue", which
            // the aapt command splits back into name, package and has-res.
            libs.add(name + "\t" + pkg + "\t" + hasRes);
            if (hasRes) collectMacros(dir.resolve("res"), macros);
        }
        // A second pass: a macro used in one library may be defined in a later one, so conversion
        // waits until every archive's macros are in the map.
        for (Path aar : aars) {
            Path dir = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (Files.isDirectory(dir.resolve("res"))) convertRes(dir.resolve("res"), dir.resolve("res-aapt1"), macros);
        }
        Files.write(out.resolve("libraries.txt"), libs);
        // The stamp is written last, so a run that fails midway leaves no matching stamp and the
        // next run unpacks again.
        Files.writeString(stamp, key);
        System.out.printf("AarTool: %d AARs unpacked, classes merged into %s (%d ms)%n", aars.size(), classes, System.currentTimeMillis() - t0);
    }

    /**
     * Copies every jar entry into the classes directory, skipping directories, the jar manifest
     * and module-info. For a name seen before: a kotlin_module is renamed, a services file is
     * appended to, and anything else overwrites the earlier file.
     */
    static void mergeJar(Path jar, Path classes, String aarName, Set<String> seen) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                // Only the second and later copies are renamed, e.g. a repeated
                // META-INF/x.kotlin_module from lib-a-1.0 becomes
                // META-INF/x_lib_a_1_0.kotlin_module; the first keeps its name.
                if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && seen.contains(n)) {
                    // two modules with one module name: keep both (kotlinc reads every META-INF/*.kotlin_module)
                    n = n.replace(".kotlin_module", "_" + aarName.replaceAll("[^A-Za-z0-9]", "_") + ".kotlin_module");
                }
                Path target = classes.resolve(n);
                Files.createDirectories(target.getParent());
                byte[] data = zin.readAllBytes();
                // Repeated service files are concatenated with a newline between them, so the last
                // line of the earlier file and the first line of this one stay apart.
                if (n.startsWith("META-INF/services/") && seen.contains(n)) {
                    Files.write(target, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                } else {
                    // The later archive's class overwrites the earlier one; the log line is the
                    // only trace of that.
                    if (seen.contains(n) && n.endsWith(".class")) System.out.println("AarTool: duplicate class " + n + " (from " + aarName + ")");
                    Files.write(target, data);
                }
                // The name is recorded after writing, so the first occurrence always takes the
                // plain write path.
                seen.add(n);
            }
        }
    }

    /**
     * A plain regex on the manifest text: the first package attribute found wins, and the empty
     * string is returned when there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    // ---------------------------------------------------------------- res conversion (aapt2-only syntax -> aapt v1)
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Reads only XML files whose parent directory name starts with "values"; a name defined again,
     * in this archive or a later one, replaces the earlier trimmed value.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static boolean dropQualifier(String dirName) {
        // Matches a version only at the very end of the name, so values-v31 gives 31 while a name
        // without -vN is never dropped.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dirName);
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    /**
     * Rebuilds out from res one directory at a time in sorted order. Non-XML files are copied as
     * they are; each XML file has its macro references inlined, then values files get element
     * rewrites and the rest get id and inline-resource rewrites.
     */
    static void convertRes(Path res, Path out, Map<String, String> macros) throws Exception {
        deleteTree(out);
        List<Path> dirs;
        // Only subdirectories are read; loose files at the top of res are not carried over.
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().toList(); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            if (dropQualifier(dn)) continue;
            Path od = out.resolve(dn);
            Files.createDirectories(od);
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.sorted().toList(); }
            for (Path f : files) {
                Path of = od.resolve(f.getFileName());
                // Binary files such as images are copied byte for byte, replacing any earlier
                // copy.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                // Each @macro/name is replaced by the collected text; quoteReplacement keeps a $
                // or backslash in a macro value from being read as a group reference, and an
                // unknown macro stops the whole run.
                if (x.contains("@macro/")) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.get(m.group(1));
                        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1) + " in " + f);
                        m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(sb);
                    x = sb.toString();
                }
                if (dn.startsWith("values")) {
                    // With every reference already inlined, the aapt2-only macro definitions are
                    // removed from values files.
                    x = MACRO.matcher(x).replaceAll("");
                    // <dimen>30%</dimen> (aapt2 allows fractions in dimen; aapt v1 wants an explicit format)
                    x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                    // <dimen>4</dimen> (a plain number, used as a layout weight): aapt v1 wants it as a float item
                    x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+)\\s*</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
                    // A short id declaration becomes the item form, e.g. <id name="foo"/> becomes
                    // <item type="id" name="foo"/>.
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // <attr format="dimension" name="android:translationZ"/> inside declare-styleable: aapt v1 calls it a redefinition
                    x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                    // The same rewrite with the two attributes in the other order, since each
                    // regex matches one order only; attrs without the android: prefix keep their
                    // format.
                    x = x.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                    Files.writeString(of, x);
                    // Values files never reach the @id rewrite or the inline extraction below.
                    continue;
                }
                // aapt v1 cannot resolve forward references (@id/x before android:id="@+id/x"): declare at first use
                x = x.replace("\"@id/", "\"@+id/");
                // Only files with aapt:attr go through the DOM; every other layout or drawable is
                // written back as text, with its formatting untouched.
                if (x.contains("aapt:attr")) {
                    extractInline(x, of, out, dn);
                } else {
                    Files.writeString(of, x);
                }
            }
        }
    }

    /** aapt2's inline resources: <aapt:attr name="android:drawable"><vector .../></aapt:attr> -> separate file + reference. */
    static void extractInline(String xml, Path of, Path out, String dirName) throws Exception {
        // Namespace awareness is needed so getElementsByTagNameNS can find aapt:attr by its
        // namespace URI.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // Extracted files are named after the host file plus a counter, e.g. avd.xml yields
        // avd__inline0, avd__inline1 in document order.
        String base = of.getFileName().toString().replace(".xml", "");
        // The directory qualifier is carried over, e.g. drawable-v21 gives -v21 and plain drawable
        // gives "", so an extracted file keeps its configuration.
        String qual = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
        NodeList nl = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        int n = 0;
        // The NodeList is fetched again after each removal, and the loop ends once the document
        // holds no aapt:attr.
        while (nl.getLength() > 0) {
            Element aattr = (Element) nl.item(0);
            Element parent = (Element) aattr.getParentNode();
            Element child = null;
            // The first element child is the inline resource; whitespace text nodes are passed
            // over, and an aapt:attr is expected to hold an element.
            for (Node c = aattr.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element e) { child = e; break; }
            String tag = child.getLocalName();
            // The child's tag picks the resource type: objectAnimator goes to animator,
            // pathInterpolator to interpolator, and anything else, such as vector, to drawable.
            String type = switch (tag) {
                case "objectAnimator", "animator", "set", "propertyValuesHolder" -> "animator";
                case "pathInterpolator", "linearInterpolator", "accelerateInterpolator", "decelerateInterpolator" -> "interpolator";
                default -> "drawable";
            };
            String name = base + "__inline" + n++;
            Document nd = f.newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            nd.appendChild(copy);
            // carry namespace declarations of the original root
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr at = (Attr) rootAttrs.item(i);
                if ("xmlns".equals(at.getPrefix()) && !"aapt".equals(at.getLocalName())) copy.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getName(), at.getValue());
            }
            // The file lands in the converted res tree, e.g. out/drawable-v21/avd__inline0.xml.
            Path nf = out.resolve(type + qual).resolve(name + ".xml");
            Files.createDirectories(nf.getParent());
            Files.writeString(nf, serialize(nd));
            // The attribute named by aapt:attr is set on the parent as a reference, e.g.
            // name="android:drawable" becomes android:drawable="@drawable/avd__inline0"; its
            // namespace is looked up from the prefix on the root, and an unprefixed name gets
            // none.
            String an = aattr.getAttribute("name"); // e.g. android:drawable
            String prefix = an.contains(":") ? an.substring(0, an.indexOf(':')) : null;
            String ns = prefix == null ? null : doc.getDocumentElement().lookupNamespaceURI(prefix);
            parent.setAttributeNS(ns, an, "@" + type + "/" + name);
            parent.removeChild(aattr);
            nl = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        }
        // Once no aapt element remains, the aapt namespace declaration is dropped from the root.
        doc.getDocumentElement().removeAttributeNS("http://www.w3.org/2000/xmlns/", "aapt");
        Files.writeString(of, serialize(doc));
    }

    static String serialize(Document d) throws Exception {
        // A default Transformer performs an identity copy of the DOM into text.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    // ---------------------------------------------------------------- aapt link + R classes
    static void sources(Path src, Path list, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(list)) {
            String t = line.strip();
            // Blank lines and # lines are ignored, and only the first whitespace-separated word
            // counts, so "foo/Bar.kt replaced below" excludes foo/Bar.kt.
            if (!t.isEmpty() && !t.startsWith("#")) excluded.add(t.split("\\s+")[0]);
        }
        // The output tree is rebuilt from scratch on each run.
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // Relative paths use forward slashes so that they can match list entries written
                // with /.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                // A hard link is tried first; where the file system refuses links, the file is
                // copied instead. A linked file shares its content with the source.
                try { Files.createLink(t, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, t); }
                n++;
            }
        }
        // The kept-out count is the number of list entries, not the number of files they matched.
        System.out.printf("AarTool: %d source files in the build, %d kept out (%s)%n", n, excluded.size(), list.getFileName());
    }

    static void aapt(Path aars, Path manifest, Path srcRes, Path frameworkApk, Path androidAll, Path out, Path rPieces) throws Exception {
        long t0 = System.currentTimeMillis();
        Files.createDirectories(out);
        Path appRes = out.resolve("res");
        // The app's resources are copied fresh into out/res, so public.xml can be added without
        // touching the source tree.
        deleteTree(appRes);
        Files.createDirectories(appRes);
        if (Files.isDirectory(srcRes)) {
            try (Stream<Path> s = Files.walk(srcRes)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    Path t = appRes.resolve(srcRes.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t);
                }
            }
            if (rPieces != null) {
                List<Path> rFiles;
                // Picks R.java and R.<digits>.java, e.g. R.java, R.1.java, R.2.java, in name
                // order; the first piece that names a resource fixes its id.
                try (Stream<Path> s = Files.list(rPieces)) { rFiles = s.filter(p -> p.getFileName().toString().matches("R(\\.\\d+)?\\.java")).sorted().toList(); }
                publicXml(appRes, rFiles);
            }
        }
        // Each libraries.txt line from unpack splits into name, package and has-res.
        List<String[]> libs = Files.readAllLines(aars.resolve("libraries.txt")).stream().map(l -> l.split("\t")).toList();
        Path ext = out.resolve("android-ext.apk");
        // The extra framework package must exist before linking, since aapt takes it as a second
        // -I.
        buildFrameworkExt(frameworkApk, aars, libs, androidAll, out, ext);
        Path rDir = out.resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path sym = out.resolve("symbols");
        Files.createDirectories(sym);
        // -f overwrites the output, --auto-add-overlay lets each later -S add new resources, -J
        // receives R.java and --output-text-symbols writes R.txt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkApk.toString(), "-I", ext.toString(),
                "-F", out.resolve("app.ap_").toString(), "-J", rDir.toString(), "--output-text-symbols", sym.toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        // assets: the app's (src/main/assets beside the manifest) and every AAR's, merged (app wins)
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // Library assets are copied in libraries.txt order and the app's last; REPLACE_EXISTING
        // means the last copy of a path wins.
        List<Path> assetDirs = new ArrayList<>();
        for (String[] l : libs) assetDirs.add(aars.resolve(l[0]).resolve("assets"));
        assetDirs.add(manifest.toAbsolutePath().getParent().resolve("assets"));
        for (Path ad : assetDirs) {
            if (!Files.isDirectory(ad)) continue;
            try (Stream<Path> s = Files.walk(ad)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    Path t = assets.resolve(ad.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The merged assets directory is passed to aapt, and its path also goes into the test
        // configuration below.
        cmd.add("-A"); cmd.add(assets.toString());
        // order: app first (wins), then libraries (dependents before dependencies would be best; names sorted here)
        for (String[] l : libs) {
            Path r = aars.resolve(l[0]).resolve("res-aapt1");
            // Only libraries with a converted resource tree are added as -S.
            if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        // A non-zero aapt exit prints the output and throws, so nothing below runs on a failed
        // link.
        run(cmd);
        long t1 = System.currentTimeMillis();
        // aapt -J writes R.java at the top of rDir: kotlinc finds Java sources by their package folders. The app's
        // resources once stood in a module of their own too: code names is.abide.ux.R (--extra-packages would
        // overwrite the app's R.java at the top of rDir)
        Path appRDir = rDir.resolve(manifestPackage(manifest).replace('.', '/'));
        // R.java moves into its package folder, and a copy is written under <package>.ux, e.g.
        // "package com.x;" becomes "package com.x.ux;" (only the first package line is rewritten).
        Files.createDirectories(appRDir.resolve("ux"));
        String appR = Files.readString(rDir.resolve("R.java"));
        Files.move(rDir.resolve("R.java"), appRDir.resolve("R.java"));
        Files.writeString(appRDir.resolve("ux/R.java"), appR.replaceFirst("package ([\\w.]+);", "package $1.ux;"));
        // R.txt of the app = every symbol with its final id; each library gets an R class with the symbols of its own R.txt
        Map<String, String> ids = new HashMap<>();       // "type name" -> id / array initializer
        // R.txt lines look like "int color primary 0x7f050001"; a limit of 4 keeps an array
        // initializer such as "{ 0x7f010001, 0x7f010002 }" whole, keyed as "styleable Foo".
        for (String line : Files.readAllLines(sym.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], p[3]);
        }
        String appPkg = manifestPackage(manifest);
        // Robolectric reads com/android/tools/test_config.properties from the test class path
        Path tc = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        // Absolute paths let the test run resolve them from any working directory.
        Files.writeString(tc, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("app.ap_").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
        // TreeMaps sort packages, types and names, so the generated files come out the same on
        // every run; two libraries with one package share one R class, and a repeated name keeps
        // the last declaration.
        Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>(); // pkg -> type -> name -> decl
        int fields = 0, missing = 0;
        for (String[] l : libs) {
            // Libraries without a package, or with the app's own package, get no R class here.
            if (l[1].isEmpty() || l[1].equals(appPkg)) continue;
            Path rtxt = aars.resolve(l[0]).resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // Lines with fewer than four fields are skipped.
                if (p.length < 4) continue;
                String v = ids.get(p[1] + " " + p[2]);
                if (v == null) { // in the library's R.txt but in no resource any more (e.g. from an older dependency version)
                    missing++;
                    if (System.getenv("AARTOOL_VERBOSE") != null) System.out.println("AarTool: absent " + l[1] + " " + line);
                    // An absent symbol still becomes a field, 0 for int and {} for int[], so
                    // library code that names it still compiles.
                    v = "int[]".equals(p[0]) ? "{}" : "0";
                }
                byPkg.computeIfAbsent(l[1], k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeMap<>())
                        .put(p[2], "public static " + ("int[]".equals(p[0]) ? "final int[] " + p[2] + " = " + v : "final int " + p[2] + " = " + v) + ";");
                fields++;
            }
        }
        for (var e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue().values()) sb.append("    ").append(d).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // One R.java per library package, in package folders beside the app's R.java.
            Path f = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
        System.out.printf("AarTool: aapt %d ms; %d library R classes, %d fields, %d absent from the table set to 0 (%d ms)%n", t1 - t0, byPkg.size(), fields, missing, System.currentTimeMillis() - t1);
    }

    /**
     * Framework resources newer than API 29 that library resources name (android:lStar, @android:color/system_accent1_0 ...):
     * aapt gets them from a second -I package "android" (id 0x01) that holds just those names, at their real SDK ids.
     */
    static void buildFrameworkExt(Path frameworkApk, Path aars, List<String[]> libs, Path androidAll, Path out, Path apk) throws Exception {
        Set<String> api29 = new HashSet<>();
        // Each "spec resource 0x... android:type/name:" line of the dump gives a resource the API
        // 29 framework already has; output is read in full before waitFor.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk.toString()).redirectErrorStream(true).start();
        Matcher m0 = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m0.find()) api29.add(m0.group(1));
        p.waitFor();
        Set<String> wanted = new TreeSet<>(); // "type/name"
        // Four kinds of reference: a declared name="android:x" and a used android:x= both count as
        // attr, ?android:x or ?android:attr/x is an attr, and @android:type/name is taken as
        // written, e.g. @android:color/system_accent1_0 gives color/system_accent1_0.
        Pattern ref = Pattern.compile("(?:name=\"android:(\\w+)\"|android:(\\w+)=|\\?android:(?:attr/)?(\\w+)|@android:(\\w+)/([\\w.]+))");
        for (String[] l : libs) {
            Path res = aars.resolve(l[0]).resolve("res-aapt1");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).toList()) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        String k = m.group(1) != null ? "attr/" + m.group(1) : m.group(2) != null ? "attr/" + m.group(2)
                                : m.group(3) != null ? "attr/" + m.group(3) : m.group(4) + "/" + m.group(5);
                        // Only names missing from API 29 are wanted; the TreeSet drops duplicates
                        // and keeps them sorted.
                        if (!api29.contains(k)) wanted.add(k);
                    }
                }
            }
        }
        // lStar is declared as a float; any other attr gets the broad format union below.
        Map<String, String> formats = Map.of("lStar", "float");
        // With a null parent, the loader sees only android-all's classes, not the tool's own
        // classpath.
        ClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null);
        Path src = out.resolve("android-ext-src");
        deleteTree(src);
        Files.createDirectories(src.resolve("res/values"));
        StringBuilder vals = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        List<String> skipped = new ArrayList<>();
        for (String w : wanted) {
            String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
            int id;
            // The id is read from a static field of android.R$<type>; dots become underscores, so
            // style Theme.Material reads field Theme_Material, and a missing field puts the name
            // on the skipped list.
            try { id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null); }
            catch (ReflectiveOperationException e) { skipped.add(w); continue; } // not public in SDK 35 either
            // Each of the five handled types gets a placeholder definition, while the public entry
            // fixes the id; any other type is skipped.
            switch (type) {
                case "attr" -> vals.append("  <attr name=\"").append(name).append("\" format=\"")
                        .append(formats.getOrDefault(name, "reference|string|color|dimension|boolean|integer|float|fraction")).append("\"/>\n");
                case "color" -> vals.append("  <color name=\"").append(name).append("\">#ff000000</color>\n");
                case "dimen" -> vals.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
                case "string" -> vals.append("  <string name=\"").append(name).append("\"></string>\n");
                case "style" -> vals.append("  <style name=\"").append(name).append("\"/>\n");
                default -> { skipped.add(w); continue; }
            }
            // The SDK id is written as eight hex digits, pinning the name at its real framework
            // id.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
        Files.writeString(src.resolve("res/values/values.xml"), vals + "</resources>\n");
        Files.writeString(src.resolve("res/values/public.xml"), pub + "</resources>\n");
        // The package is named android so that @android: and ?android: references can resolve
        // against it.
        Files.writeString(src.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x gives this package the framework id 0x01 that the javadoc describes, matching the ids
        // pinned in public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", src.resolve("AndroidManifest.xml").toString(), "-S", src.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("AarTool: framework resources newer than API 29 added for aapt: " + wanted.size() + (skipped.isEmpty() ? "" : " (not in SDK 35: " + skipped + ")"));
    }

    /** Resources that exist in res: type -> (name with '.' and '-' as '_' -> name). */
    static Map<String, Map<String, String>> existing(Path res) throws IOException {
        Map<String, Map<String, String>> have = new HashMap<>();
        // Named elements in values files; an item counts only when it carries its own type
        // attribute.
        Pattern item = Pattern.compile("<(string|color|dimen|bool|integer|style|plurals|string-array|integer-array|array|item)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
        Pattern type = Pattern.compile("type=\"(\\w+)\""), newId = Pattern.compile("@\\+id/([\\w.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // The kind is the directory name before its first dash, e.g. drawable-v21 gives
                // drawable and values-night gives values.
                String dir = f.getParent().getFileName().toString(), kind = dir.split("-")[0];
                // Everything from the first dot on is cut, so ic.9.png and ic.png both give ic.
                String name = f.getFileName().toString().replaceAll("\\..*$", "");
                if (!kind.equals("values")) have.computeIfAbsent(kind, k -> new HashMap<>()).put(name, name);
                if (!f.toString().endsWith(".xml")) continue;
                String x = Files.readString(f);
                if (kind.equals("values")) {
                    Matcher m = item.matcher(x);
                    while (m.find()) {
                        String t = m.group(1);
                        // An item without type= is skipped; <item type="id" name="x"/> counts as
                        // an id.
                        if (t.equals("item")) { Matcher tm = type.matcher(m.group(0)); if (!tm.find()) continue; t = tm.group(1); }
                        // string-array, integer-array and array all count as array, as in R.
                        if (t.endsWith("array")) t = "array";
                        // Keys use R field spelling, with . and - turned into _, so field
                        // Theme_App maps back to resource Theme.App.
                        have.computeIfAbsent(t, k -> new HashMap<>()).put(m.group(2).replaceAll("[.-]", "_"), m.group(2));
                    }
                }
                // Every @+id/ declaration, in any XML file, adds an id.
                Matcher m = newId.matcher(x);
                while (m.find()) have.computeIfAbsent("id", k -> new HashMap<>()).put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        return have;
    }

    static void publicXml(Path res, List<Path> rFiles) throws IOException {
        Map<String, Map<String, String>> have = existing(res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // cls finds nested class lines; fld finds int fields in decimal or hex, while int[] fields
        // never match.
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{"), fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        Set<String> done = new HashSet<>();
        int n = 0, absent = 0, type01 = 0;
        for (Path r : rFiles) {
            String type = null;
            for (String line : Files.readAllLines(r)) {
                Matcher c = cls.matcher(line), f = fld.matcher(line);
                // A nested class line sets the current type; the outer R class does not.
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                else if (f.find() && type != null && !type.equals("styleable")) {
                    long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
                    // Attr ids and any id in type 0x01 are counted and skipped, e.g. 0x7f010003
                    // gives 0x7f01.
                    if (type.equals("attr") || (id >> 16) == 0x7f01) { type01++; continue; }
                    String name = have.getOrDefault(type, Map.of()).get(f.group(1));
                    // A field whose resource no longer exists in res is counted and left unpinned.
                    if (name == null) { absent++; continue; }
                    // The first R piece to name a resource wins; later pieces cannot move its id.
                    if (!done.add(type + "/" + name)) continue;
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    // Each pinned id is also declared as an id item, in a separate file.
                    if (type.equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
                    n++;
                }
            }
        }
        Files.createDirectories(res.resolve("values"));
        // Both files are written even when nothing was pinned, as empty resource lists.
        Files.writeString(res.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(res.resolve("values/public_ids.xml"), ids + "</resources>\n");
        // A summary of the three counters.
        System.out.println("AarTool: " + n + " ids of the committed R pieces pinned; " + type01 + " attr/anim ids can't be (type 0x01 is attr's in aapt v1); "
                + absent + " name no resource");
    }

    // ---------------------------------------------------------------- util
    static void run(List<String> cmd) throws Exception {
        // Stderr is merged into stdout and read in full before waitFor.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes());
        // On failure, the full output is printed and the message carries the command cut to 300
        // characters.
        if (p.waitFor() != 0) {
            System.out.println(o);
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
        }
        // (the second -I package makes aapt's ResTable log "entry count inconsistent" / "beyond type entryCount": harmless)
        o.lines().filter(l -> !l.isBlank() && !l.contains("warning: string") && !l.contains("Localization") && !l.contains("entry count")
                && !l.contains("entryCount") && !l.contains("larger than entry count") && !l.contains("Package not found for resource #0101")).limit(20).forEach(l -> System.out.println("aapt: " + l));
    }

    static void extract(Path zip, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Each entry's path is normalized and must stay under dir, so an entry such as
                // ../x throws instead of being written.
                Path t = dir.resolve(e.getName()).normalize();
                if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                // Parent folders are created here as well, since zips need not list their
                // directory entries.
                Files.createDirectories(t.getParent());
                Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op.
        if (!Files.exists(p)) return;
        // Reverse order puts every child before its parent, so each directory is empty by the time
        // it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
    }
}
