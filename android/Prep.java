// Android build step without AGP, run by Maven (antrun) as a single-file Java program (JDK 11+: `java Prep.java ...`).
//  1. unzips every AAR listed in <aarList>: classes.jar + libs/*.jar are merged into <classesOut>;
//     res/ is copied to <work>/aar/NAME/res with small aapt1 fixes (see fix()); assets/ merged into <work>/assets
//  2. runs Debian's aapt (v1) once over the app res + all AAR res:
//     the app's R.java (final ids) -> <rSrcOut>, R.txt, and <work>/resources.ap_ (binary resources for Robolectric)
//  3. writes one small R.java per library package (non-final fields), holding only the symbols listed in the AAR's
//     own R.txt, with the ids of the app-wide R.txt (what AGP does; aapt --extra-packages would write the FULL R
//     into every package instead: 53 packages x 2.3 MB of source)
//  4. writes <classesOut>/com/android/tools/test_config.properties, which Robolectric reads from the classpath
//     (keys read by Robolectric 4.18: android_resource_apk, android_merged_manifest, android_custom_package;
//     assets are inside the .ap_)
//  5. the app's R is also written, whole, into each package of <extraPackages> (aapt --extra-packages): the code
//     imports the R of its mediaPicker and videotrimmer modules and of com.weldatra.advodroid, which share its resources
//  6. the app's data binding layouts (root <layout>) go to aapt as the data binding compiler hands them on: the
//     <layout> wrapper and its <data> dropped, the inner root view (tagged layout/NAME_0) the layout's root
// usage: java Prep.java aarList work classesOut rSrcOut manifest appRes appAssets frameworkRes [extraPackages]
//   aarList: a file holding the .aar paths separated by File.pathSeparator (dependency:build-classpath)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
  public static void main(String[] a) throws Exception {
    Path aarList = Path.of(a[0]), work = Path.of(a[1]), classes = Path.of(a[2]), rSrc = Path.of(a[3]);
    Path manifest = Path.of(a[4]), appRes = Path.of(a[5]), appAssets = Path.of(a[6]);
    String frameworkRes = a[7];
    // up to date? (same AAR list, same Prep.java, same app manifest/res/assets files, sizes and times)
    StringBuilder inputs = new StringBuilder(Files.readString(aarList));
    for (Path in : List.of(Path.of(System.getProperty("jdk.launcher.sourcefile", ".")), manifest, appRes, appAssets))
      if (Files.exists(in)) try (Stream<Path> s = Files.walk(in)) {
        s.filter(Files::isRegularFile).sorted().forEach(f -> inputs.append('\n').append(f).append(' ')
            .append(f.toFile().length()).append(' ').append(f.toFile().lastModified()));
      }
    Path stamp = work.resolve("inputs.txt");
    if (Files.exists(stamp) && Files.readString(stamp).contentEquals(inputs) && Files.exists(classes.resolve("com/android/tools"))) {
      System.out.println("Prep: up to date");
      return;
    }
    loadFrameworkAttrs(frameworkRes);
    deleteTree(work); deleteTree(rSrc); deleteTree(classes);
    Files.createDirectories(work.resolve("assets"));
    Files.createDirectories(rSrc);

    List<Path> aars = new ArrayList<>();
    for (String f : Files.readString(aarList).trim().split(File.pathSeparator)) if (!f.isEmpty()) aars.add(Path.of(f));
    List<Path> resDirs = new ArrayList<>();
    Map<String, List<Path>> libRTxt = new TreeMap<>(); // library package -> its R.txt files
    for (int i = 0; i < aars.size(); i++) {
      Path aar = aars.get(i);
      Path out = work.resolve("aar").resolve(String.format("%03d-%s", i, aar.getFileName()));
      String pkg = null;
      boolean hasRes = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
          } else if (n.startsWith("res/") && !skip(n)) {
            byte[] b = z.getInputStream(e).readAllBytes();
            if (n.endsWith(".xml")) b = fix(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            write(out.resolve(n), b);
            hasRes = true;
          } else if (n.startsWith("assets/")) {
            write(work.resolve(n), z.getInputStream(e).readAllBytes());
          } else if (n.equals("R.txt")) {
            write(out.resolve(n), z.getInputStream(e).readAllBytes());
          } else if (n.equals("AndroidManifest.xml")) {
            Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"")
                .matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          }
        }
      }
      if (hasRes) resDirs.add(out.resolve("res"));
      if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0)
        libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(out.resolve("R.txt"));
    }
    if (Files.isDirectory(appAssets)) copyTree(appAssets, work.resolve("assets"));

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", rSrc.toString(),
        "--output-text-symbols", work.toString(), "-A", work.resolve("assets").toString(),
        "-F", work.resolve("resources.ap_").toString()));
    if (a.length > 8) { cmd.add("--extra-packages"); cmd.add(a[8]); }
    if (Files.isDirectory(appRes)) { // first -S wins over later ones
      Path res = work.resolve("app-res");
      copyTree(appRes, res);
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("layout")
            && f.toString().endsWith(".xml")).collect(Collectors.toList())) unwrapLayout(f);
      }
      cmd.add("-S"); cmd.add(res.toString());
    }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed: " + String.join(" ", cmd));

    // all symbols with their final ids, "type name" -> "int 0x7f..." or "int[] { ... }"
    Map<String, String[]> ids = new HashMap<>();
    for (String l : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    String appPkg = matchFirst(Files.readString(manifest), "\\spackage=\"([^\"]+)\"");
    int missing = 0;
    for (Map.Entry<String, List<Path>> lib : libRTxt.entrySet()) {
      if (lib.getKey().equals(appPkg)) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      Set<String> seen = new HashSet<>();
      for (Path rtxt : lib.getValue())
        for (String l : Files.readAllLines(rtxt)) {
          String[] f = l.split(" ", 4);
          if (f.length != 4 || !seen.add(f[1] + " " + f[2])) continue;
          String[] v = ids.get(f[1] + " " + f[2]);
          if (v == null) { // not in the final table (e.g. only in a dropped values-v31): keep the field, id 0
            missing++;
            v = new String[] {f[0], f[0].equals("int[]") ? "{ }" : f[1].equals("styleable") ? "0" : "0x0"};
          }
          types.computeIfAbsent(f[1], k -> new StringBuilder())
              .append("    public static ").append(v[0]).append(' ').append(f[2]).append(" = ")
              .append(v[0].equals("int[]") ? v[1].replace(" }", "}") : v[1]).append(";\n");
        }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
      write(rSrc.resolve(lib.getKey().replace('.', '/')).resolve("R.java"),
          java.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    Properties cfg = new Properties();
    cfg.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    cfg.setProperty("android_resource_apk", work.resolve("resources.ap_").toAbsolutePath().toString());
    cfg.setProperty("android_custom_package", appPkg);
    Path cfgFile = classes.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfgFile.getParent());
    try (Writer w = Files.newBufferedWriter(cfgFile)) { cfg.store(w, "written by Prep.java"); }
    Files.writeString(stamp, inputs);
    System.out.println("Prep: " + aars.size() + " AARs, " + resDirs.size() + " with res (" + skipped
        + " files for API > 29 left out, " + dropped + " uses of framework attrs > API 29 rewritten), "
        + libRTxt.size() + " library R classes (" + missing + " symbols not in the final table, set to 0), app package " + appPkg);
  }

  // Framework attrs that API-29 framework-res.apk knows; newer AARs also use later ones (android:lStar, ...).
  static Set<String> fwAttrs = new HashSet<>();

  static void loadFrameworkAttrs(String frameworkRes) throws Exception {
    if (!Files.exists(Path.of(frameworkRes)) || !Files.isExecutable(Path.of("/usr/bin/aapt")))
      throw new IllegalStateException("needs Debian's aapt: apt-get install -y aapt android-framework-res");
    Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
    Matcher m = Pattern.compile(" android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes()));
    while (m.find()) fwAttrs.add(m.group(1));
    if (p.waitFor() != 0 || fwAttrs.isEmpty()) throw new RuntimeException("aapt dump resources " + frameworkRes);
  }

  static int skipped, dropped; // counts of lossy changes, printed

  // Resources for API levels above the framework-res we compile against are dropped (res/values-v31/...):
  // at run time Robolectric then uses the next lower variant.
  static boolean skip(String path) {
    Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(path);
    return m.find() && Integer.parseInt(m.group(1)) > 29 && ++skipped > 0;
  }

  // aapt1 (2019) doesn't take some things that aapt2 accepts in AAR resources; rewrite them to equivalent old forms.
  static String fix(String path, String s) {
    if (path.startsWith("res/values")) {
      // <id name="x"/> shorthand (lifecycle 2.6, savedstate 1.2) -> <item type="id" name="x"/>
      s = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // format= on a framework attr inside <declare-styleable> (constraintlayout 2.1): "Attribute ... already defined"
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"");
      s = s.replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1");
      // <dimen>30%</dimen> (material 1.6): "Fraction types not allowed"
      s = s.replaceAll("<dimen name=\"([^\"]*)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // a framework attr newer than API 29 in a <declare-styleable> (core 1.7+: android:lStar) becomes a local attr
      // android_X, so that R.styleable.Foo_android_X still exists for the library code
      s = replaceUnknown(s, "<attr name=\"android:(\\w+)\"\\s*/>",
          n -> "<attr name=\"android_" + n + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>");
      // ... and style items that set one are dropped
      s = replaceUnknown(s, "<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>", n -> "");
    } else {
      // forward references @id/x before its @+id/x (material 1.4 layouts): aapt1 needs @+id
      s = s.replace("\"@id/", "\"@+id/");
      // XML attributes android:X newer than API 29 (color state lists with android:lStar) are dropped
      s = replaceUnknown(s, "\\sandroid:(\\w+)=\"[^\"]*\"", n -> "");
    }
    return s;
  }

  static String replaceUnknown(String s, String re, java.util.function.Function<String, String> by) {
    return Pattern.compile(re).matcher(s).replaceAll(r -> {
      if (fwAttrs.contains(r.group(1))) return Matcher.quoteReplacement(r.group());
      dropped++;
      return Matcher.quoteReplacement(by.apply(r.group(1)));
    });
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
      write(dest.resolve(e.getName()), z.readAllBytes());
    }
  }

  // <layout xmlns..><data/>?<View ...>...</View></layout> -> <View xmlns.. ...>...</View>
  static void unwrapLayout(Path f) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
    org.w3c.dom.Element layout = doc.getDocumentElement();
    if (!layout.getTagName().equals("layout")) return;
    org.w3c.dom.Element root = null;
    for (org.w3c.dom.Node n = layout.getFirstChild(); n != null && root == null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element && !((org.w3c.dom.Element) n).getTagName().equals("data")) root = (org.w3c.dom.Element) n;
    if (root == null) throw new IllegalStateException(f + ": <layout> without a view");
    org.w3c.dom.NamedNodeMap attrs = layout.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      org.w3c.dom.Attr at = (org.w3c.dom.Attr) attrs.item(i);
      if (at.getName().startsWith("xmlns")) root.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getName(), at.getValue());
    }
    layout.removeChild(root);
    doc.replaceChild(root, layout);
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f.toFile()));
  }

  static void write(Path p, byte[] b) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, b);
  }

  static String matchFirst(String s, String re) {
    Matcher m = Pattern.compile(re).matcher(s);
    if (!m.find()) throw new IllegalStateException("no match for " + re);
    return m.group(1);
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
        write(to.resolve(from.relativize(p).toString()), Files.readAllBytes(p));
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }
}
