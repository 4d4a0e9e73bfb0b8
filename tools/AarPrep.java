// AarPrep: makes AAR dependencies usable in a plain Maven + Robolectric build (no Android SDK, no Gradle).
// Run by exec-maven-plugin in generate-sources as: java tools/AarPrep.java key=value ...
// Inputs: target/aar/main.txt and target/aar/test.txt, the AAR files as path lists (maven-dependency-plugin build-classpath).
// 1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (test-only AARs -> target/test-classes)
// 2. res/ of every main AAR -> target/aar/res/<aar>/res, rewritten so Debian's aapt 1 (Android 10) accepts it
// 3. a small "android" framework-extension apk with the public resources of API 30+ (ids from android-all's android.R)
// 4. the app manifest plus the AARs' manifest entries -> target/aar/AndroidManifest.xml
// 5. aapt package: app res (res/navigation staged as res/xml) + AAR res + assets -> target/aar/resources.ap_ and
//    R.java for the app package; every AAR package gets an R whose nested classes extend the app's
// 6. target/test-classes/com/android/tools/test_config.properties for Robolectric
// Removing a dependency leaves its classes in target/classes until mvn clean.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and set by main: main must fill arg and the paths first, unpack fills
 * libManifests before mergeManifests reads it, and buildShim, writeTestConfig and the helpers all
 * resolve against work.
 */
public class AarPrep {
  /**
   * The key=value pairs from the command line: buildDir, classesDir, testClassesDir, genDir,
   * resDir, assetsDir, manifest, package, frameworkRes and androidAll are required, while aapt
   * falls back to "aapt" on the PATH; a missing required key gives null and fails at Path.of or
   * later.
   */
  static Map<String, String> arg = new HashMap<>();
  static Path build, classes, testClasses, work;
  /**
   * The raw text of each main AAR's AndroidManifest.xml, in unpack order; nothing is removed, so
   * an AAR listed twice adds its manifest twice.
   */
  static List<String> libManifests = new ArrayList<>();
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  public static void main(String[] args) throws Exception {
    // Splits at the first '=' only, so a value may itself contain '='; an argument without '='
    // makes substring(0, -1) throw, and a repeated key keeps its last value.
    for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
    build = Path.of(arg.get("buildDir"));
    classes = Path.of(arg.get("classesDir"));
    testClasses = Path.of(arg.get("testClassesDir"));
    work = build.resolve("aar");
    List<Path> mainAars = readList(work.resolve("main.txt"));
    List<Path> allAars = readList(work.resolve("test.txt"));
    // test.txt holds the whole test classpath, main AARs included, so subtracting mainAars leaves
    // the test-only ones; removeAll compares Path objects, so a main AAR must be listed under the
    // same path string in both files.
    List<Path> testAars = new ArrayList<>(allAars); testAars.removeAll(mainAars);

    // The TreeMap sorts the arguments, so their order on the command line does not change the
    // stamp; changing the leading "v2" token invalidates every existing stamp and forces a full
    // run.
    String stampText = "v2\n" + new TreeMap<>(arg) + "\n" + mainAars + "\n" + testAars + "\n" + Files.readString(Path.of(arg.get("manifest")));
    Path stamp = work.resolve("stamp.txt");
    boolean upToDate = Files.exists(stamp) && Files.readString(stamp).equals(stampText)
        && Files.exists(work.resolve("resources.ap_")) && Files.exists(classes);
    Path genDir = Path.of(arg.get("genDir"));
    // Besides a matching stamp, the app's res and assets must both be older than resources.ap_;
    // newestUnder gives 0 for a missing folder, so a project without assets never forces a rerun.
    if (upToDate && newestUnder(Path.of(arg.get("resDir"))) < Files.getLastModifiedTime(work.resolve("resources.ap_")).toMillis()
        && newestUnder(Path.of(arg.get("assetsDir"))) < Files.getLastModifiedTime(work.resolve("resources.ap_")).toMillis()) {
      System.out.println("[AarPrep] up to date");
      // Written even when nothing else runs, so the properties file exists again if test-classes
      // was removed while the stamp survived.
      writeTestConfig();
      return;
    }
    // Only unpacked res, assets and generated sources are cleared; classes and test-classes are
    // only added to or overwritten.
    deleteTree(work.resolve("res")); deleteTree(work.resolve("assets")); deleteTree(genDir);
    Files.createDirectories(classes); Files.createDirectories(testClasses);

    // 1+2: unpack
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    Map<String, String> services = new TreeMap<>();
    // One services map is shared by all main AARs, so service files of the same name from
    // different jars are concatenated instead of overwriting each other; test AARs get a throwaway
    // map, so their service files are never written.
    for (Path aar : mainAars) unpack(aar, classes, true, resDirs, packages, services);
    for (Path aar : testAars) unpack(aar, testClasses, false, null, null, new TreeMap<>());
    for (Map.Entry<String, String> s : services.entrySet()) {
      // Written only after every jar has been merged into the map, so each file is complete.
      Path p = classes.resolve(s.getKey()); Files.createDirectories(p.getParent()); Files.writeString(p, s.getValue());
    }
    // All AAR res folders are sanitized in one call, so a macro defined in one AAR resolves where
    // another AAR uses it.
    sanitize(resDirs);

    // 3: framework extension for API 30+ public resources
    Path shimApk = buildShim();

    // 4: aapt
    Files.createDirectories(genDir);
    Path merged = work.resolve("AndroidManifest.xml");
    mergeManifests(Path.of(arg.get("manifest")), merged);
    // The app's -S is added before the AAR ones, and aapt 1 gives the leftmost -S precedence, so
    // app resources override library ones; --auto-add-overlay lets the later folders add resources
    // the first lacks.
    List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors", "-M", merged.toString()));
    // the app's res, staged: aapt 1 knows no res/navigation, so graphs go to res/xml (R.navigation is added back below)
    Path appRes = work.resolve("app/res");
    // Files.copy below has no REPLACE_EXISTING and would fail on leftovers of the last run, so the
    // whole staging folder is removed first.
    deleteTree(appRes.getParent());
    List<String> navGraphs = new ArrayList<>();
    Path srcRes = Path.of(arg.get("resDir"));
    if (Files.isDirectory(srcRes)) {
      try (var s = Files.walk(srcRes)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          if (Files.isDirectory(f)) continue;
          String rel = srcRes.relativize(f).toString().replace(File.separatorChar, '/');
          // Qualified folders are covered too: navigation-land/main.xml goes to xml-land/main.xml,
          // and navGraphs gets "main".
          if (rel.startsWith("navigation")) {
            rel = "xml" + rel.substring("navigation".length());
            navGraphs.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
          }
          Path out = appRes.resolve(rel);
          Files.createDirectories(out.getParent());
          Files.copy(f, out);
        }
      }
      // Only the staged copy is rewritten; the project's own res folder is never modified.
      sanitize(List.of(appRes));
      cmd.add("-S"); cmd.add(appRes.toString());
    }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = work.resolve("assets");
    // unpack has already put the AAR assets in this folder, so an app asset with the same relative
    // path replaces the library one.
    copyTree(Path.of(arg.get("assetsDir")), assets);
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-I", arg.get("frameworkRes"), "-I", shimApk.toString(),
        "-J", genDir.toString(), "-F", work.resolve("resources.ap_").toString()));
    run(cmd, "aapt package");

    // R classes: app R with non-final nested classes; every library package gets R whose nested classes extend them
    String appPkg = arg.get("package");
    Path appR = genDir.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // aapt writes final nested classes, and the library R classes written below must extend them,
    // so the final modifier is dropped.
    String r = Files.readString(appR).replace("public static final class ", "public static class ");
    if (!navGraphs.isEmpty()) {
      StringBuilder nav = new StringBuilder("    public static class navigation {\n");
      for (String g : navGraphs) nav.append("        public static final int ").append(g).append(" = xml.").append(g).append(";\n");
      // The last '}' closes R itself, so the navigation class is inserted as its last nested
      // class, e.g. "public static final int main = xml.main;" for graph main.
      int end = r.lastIndexOf('}');
      r = r.substring(0, end) + nav + "    }\n" + r.substring(end);
    }
    Files.writeString(appR, r);
    List<String> kinds = new ArrayList<>();
    // The kinds are collected after navigation was added, so every library R gets a navigation
    // class as well.
    Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (m.find()) kinds.add(m.group(1));
    // Without this the app's own R.java would be overwritten by a subclass of itself.
    packages.remove(appPkg);
    for (String p : packages) {
      StringBuilder sb = new StringBuilder("package " + p + ";\n\n/** Generated by AarPrep: resources of " + appPkg + ". */\npublic final class R {\n  private R() {}\n");
      // Static fields are inherited, so code compiled against lib.R.string.foo reads the app's
      // R.string.foo, and every package sees one merged set of ids.
      for (String k : kinds) sb.append("  public static final class ").append(k).append(" extends ").append(appPkg).append(".R.").append(k).append(" {}\n");
      sb.append("}\n");
      Path out = genDir.resolve(p.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent()); Files.writeString(out, sb.toString());
    }
    writeTestConfig();
    // Written only after every step succeeded, so an exception anywhere above leaves the previous
    // stamp file untouched.
    Files.writeString(stamp, stampText);
    System.out.println("[AarPrep] " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
        + resDirs.size() + " res dirs, " + packages.size() + " library R classes");
  }

  static void writeTestConfig() throws IOException {
    // Absolute paths make the properties usable whatever working directory the tests run in.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", work.resolve("AndroidManifest.xml").toAbsolutePath().toString());
    p.setProperty("android_resource_apk", work.resolve("resources.ap_").toAbsolutePath().toString());
    p.setProperty("android_custom_package", arg.get("package"));
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AarPrep.java"); }
  }

  // A small manifest merger: the <application> children (activities, services, receivers, providers, meta-data) and the
  // <permission>/<uses-permission> of every main AAR are added to the app manifest; elements with the same tag and
  // android:name are merged child by child (Firebase's ComponentDiscoveryService collects its <meta-data> this way).
  static void mergeManifests(Path appManifest, Path out) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is required here, or getAttributeNS and getNamespaceURI would not find
    // android: and tools: attributes.
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    String pkg = arg.get("package");
    Element appl = firstChild(root, "application");
    // An app manifest without <application> gets an empty one, so library components still have a
    // parent.
    if (appl == null) { appl = app.createElement("application"); root.appendChild(appl); }
    for (String mf : libManifests) {
      // Only ${applicationId} is substituted before parsing; any other placeholder is copied
      // literally.
      Document lib = f.newDocumentBuilder().parse(new ByteArrayInputStream(mf.replace("${applicationId}", pkg).getBytes(StandardCharsets.UTF_8)));
      for (Node n = lib.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element)) continue;
        Element e = (Element) n;
        // Only direct children of the library's root are looked at; other top-level tags such as
        // uses-sdk are not carried over.
        if (e.getTagName().equals("uses-permission") || e.getTagName().equals("permission")) mergeInto(app, root, e);
        if (e.getTagName().equals("application"))
          for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) mergeInto(app, appl, (Element) c);
      }
    }
    // Runs after merging, so tools: attributes on imported library elements are removed as well.
    stripTools(root);
    Files.createDirectories(out.getParent());
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(app), new StreamResult(out.toFile()));
  }

  /**
   * Elements match on tag and android:name; a missing attribute reads as "", so an incoming
   * nameless element (e.g. a second intent-filter) is dropped when the parent already has a
   * nameless one of that tag, and only children are merged, never attributes.
   */
  static void mergeInto(Document doc, Element parent, Element e) {
    String name = e.getAttributeNS(ANDROID_NS, "name");
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof Element && ((Element) c).getTagName().equals(e.getTagName())
          && ((Element) c).getAttributeNS(ANDROID_NS, "name").equals(name)) {
        // Example: two AARs both declaring ComponentDiscoveryService leave one service that holds
        // both sets of meta-data, while a meta-data that is already present is skipped.
        if (!name.isEmpty()) for (Node k = e.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element) mergeInto(doc, (Element) c, (Element) k);
        return;
      }
    }
    // A node from the library document cannot be appended to the app document directly, so a deep
    // copy owned by doc is made.
    parent.appendChild(doc.importNode(e, true));
  }

  static Element firstChild(Element p, String tag) {
    // Looks at direct children only; returns null when no child has the tag.
    for (Node c = p.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element && ((Element) c).getTagName().equals(tag)) return (Element) c;
    return null;
  }

  static void stripTools(Element e) {
    NamedNodeMap as = e.getAttributes();
    // The attribute map is live and shrinks on removal, so it is walked from the end to keep the
    // remaining indexes valid.
    for (int i = as.getLength() - 1; i >= 0; i--) {
      Node a = as.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getNodeName().equals("xmlns:tools"))) e.removeAttributeNode((Attr) a);
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) stripTools((Element) c);
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    // Entries are split on File.pathSeparator, the separator build-classpath writes; a missing or
    // blank file yields an empty list and so no AARs.
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Path.of(s.trim()));
    return l;
  }

  static void unpack(Path aar, Path classesOut, boolean withRes, List<Path> resDirs, Set<String> pkgs,
      Map<String, String> services) throws IOException {
    // The res folder is keyed on the file name alone, so two AARs with the same file name in
    // different folders share one resOut.
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path resOut = work.resolve("res").resolve(name).resolve("res");
    boolean hasRes = false;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
        ZipEntry e = en.nextElement();
        String n = e.getName();
        if (e.isDirectory()) continue;
        // Jars are unpacked for test AARs too; res, assets and manifest are read only for main
        // AARs (withRes).
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) { unjar(in, classesOut, services); }
        } else if (withRes && n.startsWith("res/")) {
          Path out = resOut.resolve(n.substring(4));
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          hasRes = true;
        } else if (withRes && n.startsWith("assets/")) {
          // All main AARs write into one assets tree, so on equal paths the AAR unpacked later
          // wins.
          Path out = work.resolve("assets").resolve(n.substring(7));
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        } else if (withRes && n.equals("AndroidManifest.xml")) {
          String mf = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(mf);
          // The first package="..." in the text is taken; a manifest without one adds no library
          // R.
          if (m.find()) pkgs.add(m.group(1));
          libManifests.add(mf);
        }
      }
    }
    // AARs with no res/ entries add no -S folder.
    if (hasRes) resDirs.add(resOut);
  }

  static void unjar(InputStream jar, Path out, Map<String, String> services) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      // Jar manifests, module-info, multi-release copies and signature files are not copied into
      // the shared class folder.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      byte[] b = zin.readAllBytes();
      // Example: two jars listing providers of the same service interface give one file with both
      // lists, each trimmed and ended with a newline.
      if (n.startsWith("META-INF/services/")) { services.merge(n, new String(b, StandardCharsets.UTF_8).trim() + "\n", String::concat); continue; }
      Path p = out.resolve(n);
      Files.createDirectories(p.getParent());
      // Overwrites, so when two jars contain the same class file the one unpacked last is kept.
      Files.write(p, b);
    }
  }

  // Rewrites what aapt 2 accepts and aapt 1 does not.
  static void sanitize(List<Path> resDirs) throws IOException {
    List<Path> xmls = new ArrayList<>();
    for (Path d : resDirs) try (var s = Files.walk(d)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    for (Path f : xmls) {
      // Macros are read only from values* folders; a name defined twice keeps the value read last,
      // trimmed.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macro.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xmls) {
      String s = Files.readString(f), o = s;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // Example: <dimen name="x">50%</dimen> becomes <item name="x" type="dimen"
        // format="fraction">50%</item>; the format is also dropped from redeclared android: attrs,
        // and <id name="n"/> becomes an item of type id.
        s = s.replaceAll("\\s*<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      } else {
        // "@+id/" lets a reference also create an id that no values file declares, and "@xml/"
        // points navigation references at the graphs staged under res/xml; only references
        // directly after a quote are rewritten.
        s = s.replace("\"@id/", "\"@+id/").replace("\"@navigation/", "\"@xml/");
      }
      if (s.contains("@macro/")) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = "@macro/" + m.group(1);
          // Follows chains up to 10 steps: @macro/a → @macro/b → @string/x; an unknown name maps
          // to itself and stays as @macro/… in the output.
          for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), v);
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb); s = sb.toString();
      }
      // Files whose text did not change are not rewritten.
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  // Package "android" holding the public resources that android-all (API 35) has and framework-res (API 29) lacks,
  // at android-all's ids. aapt links against it as a second -I; at run time Robolectric's own framework has them.
  static Path buildShim() throws Exception {
    Path dir = work.resolve("shim"), apk = work.resolve("android-shim.apk");
    // Cached on existence alone: a changed frameworkRes or androidAll does not rebuild the shim
    // until android-shim.apk is deleted.
    if (Files.exists(apk)) return apk;
    deleteTree(dir);
    Process p = new ProcessBuilder(arg.getOrDefault("aapt", "aapt"), "dump", "resources", arg.get("frameworkRes"))
        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Set<Integer> have = new HashSet<>();
    Map<String, Integer> typeCode = new HashMap<>();
    Pattern spec = Pattern.compile("^\\s*spec resource 0x([0-9a-f]{8}) android:([a-z]+)/\\S+ flags=0x([0-9a-f]+)");
    try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = br.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (!m.find()) continue;
        // Parsed as a long, so an 8-digit hex id above 0x7fffffff does not throw before the cast.
        int id = (int) Long.parseLong(m.group(1), 16);
        // The type is the second byte of the id: for 0x01040003, (id >> 16) & 0xff is 0x04, and
        // the first id seen fixes the code for that type name.
        typeCode.putIfAbsent(m.group(2), (id >> 16) & 0xff);
        if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(id); // public
      }
    }
    if (p.waitFor() != 0 || have.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
    StringBuilder sb = new StringBuilder("<resources>\n");
    int n = 0;
    // A null parent makes android.R load from the android-all jar rather than from whatever is on
    // this tool's own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Path.of(arg.get("androidAll")).toUri().toURL()}, null)) {
      for (String t : List.of("attr", "color", "dimen", "drawable", "style", "string", "integer", "bool", "id")) {
        Class<?> c = cl.loadClass("android.R$" + t);
        for (Field f : c.getFields()) {
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          int id = f.getInt(null);
          Integer tc = typeCode.get(t);
          if (have.contains(id) || tc == null || ((id >> 16) & 0xff) != tc) continue; // known, or a staged id aapt 1 can't place
          // Style fields use '_' where the resource name has '.', so Theme_Material becomes
          // Theme.Material.
          String nm = t.equals("style") ? f.getName().replace('_', '.') : f.getName();
          switch (t) {
            case "attr": sb.append("<attr name=\"").append(nm).append("\"/>"); break;
            // Values are dummies: linking needs only the names and ids.
            case "color": sb.append("<color name=\"").append(nm).append("\">#ff000000</color>"); break;
            case "dimen": sb.append("<dimen name=\"").append(nm).append("\">0dp</dimen>"); break;
            case "drawable": sb.append("<drawable name=\"").append(nm).append("\">#00000000</drawable>"); break;
            case "style": sb.append("<style name=\"").append(nm).append("\" parent=\"\"/>"); break;
            case "string": sb.append("<string name=\"").append(nm).append("\">x</string>"); break;
            case "integer": sb.append("<integer name=\"").append(nm).append("\">0</integer>"); break;
            case "bool": sb.append("<bool name=\"").append(nm).append("\">false</bool>"); break;
            default: sb.append("<item type=\"id\" name=\"").append(nm).append("\"/>");
          }
          // <public> pins each entry to android-all's id, so the app's compiled references match
          // the ids Robolectric uses at run time.
          sb.append("<public type=\"").append(t).append("\" name=\"").append(nm).append("\" id=\"0x")
              .append(Integer.toHexString(id)).append("\"/>\n");
          n++;
        }
      }
    }
    sb.append("</resources>\n");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), sb.toString());
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    // -x builds the shim as an extending package with the framework package id, which the
    // android-all ids assume.
    run(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), "aapt shim");
    System.out.println("[AarPrep] android-shim.apk: " + n + " API 30+ public resources");
    return apk;
  }

  static void run(List<String> cmd, String what) throws Exception {
    // stderr is merged into stdout, and all output is drained before waitFor, so a full pipe
    // cannot block the process; the lines are printed only after it exits.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out = new ArrayList<>();
    try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = br.readLine()) != null; ) {
        // aapt's noise about the second "android" package
        if (l.contains("ResourceType W") || l.startsWith("warning: Package not found for resource #01") || l.isBlank()) continue;
        out.add(l);
      }
    }
    int rc = p.waitFor();
    out.forEach(l -> System.out.println("[" + what + "] " + l));
    // The exception message carries the exit code and the full command line.
    if (rc != 0) throw new IllegalStateException(what + " failed (exit " + rc + "): " + String.join(" ", cmd));
  }

  static long newestUnder(Path d) throws IOException {
    if (!Files.exists(d)) return 0;
    try (var s = Files.walk(d)) {
      // Folders count too, and an entry whose time cannot be read counts as 0.
      return s.mapToLong(p -> { try { return Files.getLastModifiedTime(p).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (var s = Files.walk(from)) {
      // The walk visits a folder before its contents, so each target folder exists before its
      // files are copied in.
      for (Path p : (Iterable<Path>) s::iterator) {
        Path q = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(q); else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order deletes children before their parents; File.delete returns false instead of
    // throwing, so an entry that cannot be deleted stays without an error.
    try (var s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
  }
}
