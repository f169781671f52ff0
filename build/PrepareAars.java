import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * java PrepareAars.java AAR_DIR CLASSES_DIR
 * For each NAME.aar in AAR_DIR: unpacks it into AAR_DIR/NAME/, puts the classes of its classes.jar
 * (and libs/*.jar) into CLASSES_DIR, and makes its res/ readable by Debian's aapt (aapt v1, linked
 * against the API 29 framework-res.apk; AARs are built for aapt2). Writes AAR_DIR/aapt.properties:
 * aapt.res = "-S dir" for each AAR with resources, aapt.packages = the AAR packages whose R class
 * the AAR's code reads (for aapt --extra-packages).
 */
public class PrepareAars {
  static final int FRAMEWORK_API = 29;
  static final Pattern API = Pattern.compile("-v(\\d+)$");
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws IOException {
    Path aars = Path.of(args[0]), classes = Path.of(args[1]);
    if (!Files.isDirectory(aars)) return;
    List<Path> files;
    try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).toList(); }
    StringBuilder res = new StringBuilder();
    TreeSet<String> packages = new TreeSet<>();
    for (Path aar : files.stream().sorted().toList()) {
      Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      if (Files.exists(dir)) delete(dir);
      unzip(new FileInputStream(aar.toFile()), dir, null);
      Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      String rRef = pkg.find() ? pkg.group(1).replace('.', '/') + "/R$" : null;
      try (Stream<Path> s = Files.walk(dir)) { // classes.jar and libs/*.jar, not lint.jar
        for (Path jar : s.filter(p -> p.toString().endsWith(".jar") && !p.endsWith("lint.jar")).toList())
          if (unzip(new FileInputStream(jar.toFile()), classes, rRef)) packages.add(pkg.group(1));
      }
      Path r = dir.resolve("res");
      if (Files.isDirectory(r)) {
        fixRes(r);
        try (Stream<Path> s = Files.walk(r)) { if (s.anyMatch(Files::isRegularFile)) res.append(" -S ").append(r); }
      }
    }
    Properties p = new Properties();
    p.setProperty("aapt.res", res.toString().trim());
    p.setProperty("aapt.packages", String.join(":", packages));
    try (Writer w = Files.newBufferedWriter(aars.resolve("aapt.properties"))) { p.store(w, null); }
  }

  /** Unzips all but META-INF/ (its .kotlin_module files aside, which Kotlin needs to find top-level
   *  functions such as viewModelScope); tells whether a .class file names the string rRef. */
  static boolean unzip(InputStream in, Path to, String rRef) throws IOException {
    boolean found = false;
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
        Path p = to.resolve(e.getName()).normalize();
        if (!p.startsWith(to)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(p.getParent());
        byte[] b = z.readAllBytes();
        Files.write(p, b);
        if (rRef != null && !found && e.getName().endsWith(".class"))
          found = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains(rRef);
      }
    }
    return found;
  }

  static void fixRes(Path res) throws IOException {
    // 1. folders for API levels above the framework's (values-v31, color-v31, ...) name attributes
    //    and colours aapt cannot resolve; Robolectric falls back to the unversioned folders.
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.toList()) {
        Matcher m = API.matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) delete(d);
      }
    }
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) { xml = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
    // 2. aapt2 macros: <macro name="n">value</macro>, substituted for @macro/n
    Map<String, String> macros = new HashMap<>();
    for (Path p : xml) {
      Matcher m = MACRO.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path p : xml) {
      String s = Files.readString(p), t = MACRO.matcher(s).replaceAll("");
      t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      // 3. <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
      t = t.replace("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
      // 4. android:lStar (API 31) is unknown to the API 29 framework: keep the styleable field
      //    (ColorStateListItem_android_lStar, read by androidx.core) through a local attr
      t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
      // 5. aapt rejects a format on a framework attr (constraintlayout: android:translationX)
      t = t.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
           .replaceAll("(<attr name=\"android:[A-Za-z]+\") format=\"[^\"]*\"", "$1");
      // 6. a fraction in a <dimen> (material: 30%) is aapt2-only
      t = t.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
          "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
      // 7. aapt wants a forward reference to an id in a layout written @+id
      if (!p.getParent().getFileName().toString().startsWith("values")) t = t.replace("=\"@id/", "=\"@+id/");
      if (!t.equals(s)) Files.writeString(p, t);
    }
  }

  static void delete(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
    }
  }
}
