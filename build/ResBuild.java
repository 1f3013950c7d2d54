/*
 * Runs the build's Android resource step: it unpacks AARs, runs aapt over the app, host and
 * library resources, then moves every resource id in the packaged output and in the library R.java
 * files to the package id given on the command line. main fixes the order. AARs must be unpacked
 * before the aapt command is complete, because each AAR's res directory and R package become aapt
 * arguments. aapt must exit cleanly before rewriteApk and the R.java pass read what it wrote. The
 * static pkg is set once from args[2] and read by every rewriting method, so none of them may run
 * before main sets it.
 */
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Android resource step of the Maven build; run as a single-file program from ${basedir}:
 *   java build/ResBuild.java AAPT FRAMEWORK_RES_APK PACKAGE_ID
 * 1. the AARs copied by maven-dependency-plugin go on the class path (nothing else puts them there):
 *    classes.jar and libs/*.jar of target/aars/*.aar -> target/classes, of target/test-aars/*.aar -> target/test-aar-classes
 *    (on surefire's additionalClasspathElements: kept out of target/test-classes, which surefire scans for tests);
 *    res/ of target/aars/x.aar -> target/aars/x/res
 * 2. aapt (aapt1) packages src/main/res, stubs/res (the host's com.alipay.m.commonui resources, with their own R),
 *    then each AAR's res/ as an auto-added overlay (the first -S wins), and src/main/assets,
 *    into target/resources.ap_, with an R.java for every AAR package whose classes use their own R.
 * 3. aapt always writes package 0x7f: move the package and every reference to it to PACKAGE_ID in
 *    resources.arsc and in every compiled XML of the .ap_ (walking the chunks), and in the library R.java files.
 *    The app's own R is hand-written: each of its names that res/ defines is checked against aapt's id (after
 *    the move; names no resource defines are left alone), and aapt's R is dropped.
 * 4. Robolectric's com/android/tools/test_config.properties.
 */
public class ResBuild {
    /**
     * Target package id, parsed by Integer.decode, so both a 0x-prefixed hex value and a decimal
     * value are accepted; id() shifts it into an id's top byte.
     */
    static int pkg;

    /**
     * Expects exactly three arguments in the order aapt path, framework resource APK, package id;
     * a missing one throws ArrayIndexOutOfBoundsException before anything is written.
     */
    public static void main(String[] args) throws Exception {
        String aapt = args[0], frameworkRes = args[1];
        pkg = Integer.decode(args[2]);
        Path target = Paths.get("target"), gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        // The manifest's package names the app's R.java under gen and the custom package handed to
        // the test configuration.
        String manifest = "src/main/AndroidManifest.xml", appPackage = packageOf(read(Paths.get(manifest)));

        // -m makes aapt write R.java into package directories under the -J path.
        // --auto-add-overlay lets the later -S directories add resources instead of only
        // overriding existing ones.
        List<String> aaptCmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-I", frameworkRes, "-S", "src/main/res", "-J", gen.toString(), "-F", apk.toString()));
        Collections.addAll(aaptCmd, "-S", "stubs/res");
        if (Files.isDirectory(Paths.get("src/main/assets"))) Collections.addAll(aaptCmd, "-A", "src/main/assets");
        // The host package is listed up front because stubs/res resources are referenced through
        // their own R; AAR packages are appended as unpackAar finds them.
        List<String> rPackages = new ArrayList<>(List.of("com.alipay.m.commonui"));
        // aars() returns the files sorted by path, so the -S order, and with it which duplicate
        // resource wins, stays the same from run to run.
        for (Path aar : aars(target.resolve("aars"))) {
            Path res = unpackAar(aar, target.resolve("classes"), rPackages);
            if (res != null) Collections.addAll(aaptCmd, "-S", res.toString());
        }
        // A null list means test AARs never add an R package, and their unpacked res/ is never
        // passed to aapt.
        for (Path aar : aars(target.resolve("test-aars"))) unpackAar(aar, target.resolve("test-aar-classes"), null);
        // aapt writes one R.java with the same ids into the directory of each colon-separated
        // package.
        if (!rPackages.isEmpty()) Collections.addAll(aaptCmd, "--extra-packages", String.join(":", rPackages));

        // Clearing gen first keeps an R.java from an earlier run, for a package no longer listed,
        // out of the rewrite pass below.
        deleteTree(gen);
        Files.createDirectories(gen);
        System.out.println(String.join(" ", aaptCmd));
        if (new ProcessBuilder(aaptCmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");

        rewriteApk(apk);

        Path appR = gen.resolve(appPackage.replace('.', '/') + "/R.java");
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path r : files.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                // Only 8-digit literals whose top byte is 0x7f change, and %02x keeps the byte two
                // digits wide: with pkg 0x68, 0x7f070001 becomes 0x68070001.
                String java = Pattern.compile("0x7f(\\p{XDigit}{6})").matcher(read(r)).replaceAll(String.format("0x%02x$1", pkg));
                if (r.equals(appR)) {
                    // The hand-written R lives at the same relative path under src/main/java as
                    // aapt's app R does under gen.
                    checkHandWrittenR(java, Paths.get("src/main/java").resolve(gen.relativize(appR)));
                    // Removing aapt's app R leaves the hand-written class under src/main/java as
                    // the only one with that name.
                    Files.delete(r);
                } else {
                    Files.write(r, java.getBytes(StandardCharsets.UTF_8));
                }
            }
        }

        // Written under test-classes so that Robolectric finds the file on the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + Paths.get(manifest).toAbsolutePath(),
                "android_resource_apk=" + apk.toAbsolutePath(),
                "android_custom_package=" + appPackage));
    }

    // ---- the package-id rewriter: resources.arsc and compiled XML are trees of ResChunk_header
    //      {u16 type, u16 headerSize, u32 size}, little-endian (frameworks/base/libs/androidfw/ResourceTypes.h)

    static void rewriteApk(Path apk) throws IOException {
        // Output goes to a sibling temp file and replaces the .ap_ only after every entry is
        // written, so a failure partway leaves the original in place.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // The first u16 must be a table or XML chunk type. A text XML asset starts with
                // "<?", read little-endian as 0x3f3c, so it is copied unchanged.
                boolean chunks = data.length >= 8 && (b.getShort(0) == 0x0002 || b.getShort(0) == 0x0003); // table or XML
                if (chunks && (e.getName().equals("resources.arsc") || e.getName().endsWith(".xml"))) walk(b, 0, data.length);
                if (e.getName().equals("resources.arsc")) data = addLibraryChunk(data);
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());            // keep resources.arsc and PNGs stored, XML deflated
                // ZipOutputStream needs CRC and sizes before a STORED entry's data, and they come
                // from the new bytes, because resources.arsc grows here.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setCrc(crc.getValue());
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Visits sibling chunks in [start, end). Each header's headerSize marks where its body starts
     * and its size marks the next sibling. Container chunks recurse into their body, and
     * id-bearing chunks are patched in place in the shared buffer.
     */
    static void walk(ByteBuffer b, int start, int end) {
        for (int c = start, next; c < end; c = next) {
            int type = b.getShort(c) & 0xffff, body = c + (b.getShort(c + 2) & 0xffff);
            next = c + b.getInt(c + 4);
            switch (type) {
                case 0x0002: // RES_TABLE_TYPE: string pool + packages
                case 0x0003: // RES_XML_TYPE: string pool, resource map, nodes
                    walk(b, body, next);
                    break;
                case 0x0200: // RES_TABLE_PACKAGE_TYPE: u32 id, then type/key pools, type specs, types
                    // The u32 id sits right after the 8-byte chunk header; a package already at
                    // another id keeps it.
                    if (b.getInt(c + 8) == 0x7f) b.putInt(c + 8, pkg);
                    walk(b, body, next);
                    break;
                case 0x0203: // RES_TABLE_LIBRARY_TYPE
                    throw new IllegalStateException("resources.arsc already has a library chunk");
                case 0x0201: // RES_TABLE_TYPE_TYPE
                    typeChunk(b, c, body);
                    break;
                case 0x0180: // RES_XML_RESOURCE_MAP_TYPE: attribute ids of the first string-pool entries
                    for (int i = body; i < next; i += 4) id(b, i);
                    break;
                case 0x0102: { // RES_XML_START_ELEMENT_TYPE: ResXMLTree_attrExt, then attributes {ns, name, rawValue, Res_value}
                    // attrExt holds attributeStart at +8, attributeSize at +10 and attributeCount
                    // at +12. Res_value sits 12 bytes into each attribute, after ns, name and
                    // rawValue: with start 20 and size 20, attribute 1's value is at body+52.
                    int first = body + (b.getShort(body + 8) & 0xffff), size = b.getShort(body + 10) & 0xffff;
                    for (int i = 0, n = b.getShort(body + 12) & 0xffff; i < n; i++) value(b, first + i * size + 12);
                    break;
                }
                case 0x0104: // RES_XML_CDATA_TYPE: u32 data, Res_value
                    value(b, body + 4);
                    break;
                default:     // string pools, type specs, namespace and end-element nodes hold no resource ids
            }
        }
    }

    /**
     * AssetManager2 resolves bag parents, bag keys and XML attribute names through the package's DynamicRefTable,
     * which maps only 0x01 and 0x7f to themselves ("No mapping for build-time package ID 0x68" otherwise).
     * A RES_TABLE_LIBRARY_TYPE chunk {u32 count; {u32 packageId, char16 name[128]}[count]} naming the package
     * itself adds the 0x68 -> 0x68 mapping. Appended as the package's last child (aapt writes one package).
     */
    static byte[] addLibraryChunk(byte[] arsc) {
        ByteBuffer in = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        // The table's headerSize is the offset of its first child chunk.
        int p = in.getShort(2) & 0xffff;                               // first child of the table
        while (in.getShort(p) != 0x0200) p += in.getInt(p + 4);         // skip the global string pool
        // len is the 12-byte ResTable_lib_header (its count included) plus one entry: a 4-byte
        // package id and a 256-byte name.
        int end = p + in.getInt(p + 4), len = 12 + 4 + 256;
        // Appending at the end of the file lands inside the package only when the package chunk
        // ends exactly there.
        if (end != arsc.length) throw new IllegalStateException("more than one package in resources.arsc");
        ByteBuffer out = ByteBuffer.allocate(arsc.length + len).order(ByteOrder.LITTLE_ENDIAN);
        out.put(arsc).putShort((short) 0x0203).putShort((short) 12).putInt(len).putInt(1)
           .putInt(pkg).put(arsc, p + 12, 256);                        // ResTable_package.name, char16[128]
        // The new chunk ends both the table and the package, so both sizes grow by len: a
        // 1000-byte arsc makes the table size 1272.
        out.putInt(4, arsc.length + len).putInt(p + 4, end - p + len);  // grow table and package chunks
        return out.array();
    }

    /** ResTable_type: u8 id, u8 flags, u16 reserved, u32 entryCount, u32 entriesStart, config; u32 offsets[] follow the header. */
    static void typeChunk(ByteBuffer b, int c, int offsets) {
        // Byte c+9 holds the flags; any set flag changes the offsets layout that the loop below
        // assumes.
        if (b.get(c + 9) != 0) throw new IllegalStateException("sparse/offset16 ResTable_type: not written by aapt1");
        // entriesStart is relative to the chunk start, while offsets, the body start, is where the
        // u32 offset array begins.
        int entries = c + b.getInt(c + 16);
        for (int i = 0, n = b.getInt(c + 12); i < n; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == -1) continue;                               // NO_ENTRY
            // Each entry offset is relative to entriesStart.
            int e = entries + offset, size = b.getShort(e) & 0xffff; // ResTable_entry {u16 size, u16 flags, u32 key}
            if ((b.getShort(e + 2) & 0x0001) == 0) {                  // simple entry: Res_value follows
                value(b, e + size);
            } else {                                                  // FLAG_COMPLEX: ResTable_map_entry {.., u32 parent, u32 count}
                id(b, e + 8);                                         // bag parent (style parent)
                // Bag items start after the map-entry header and are 12 bytes each: a u32 name
                // followed by an 8-byte Res_value.
                for (int m = e + size, k = b.getInt(e + 12); k > 0; k--, m += 12) {
                    id(b, m);                                         // ResTable_map.name: the attribute (bag key)
                    value(b, m + 4);
                }
            }
        }
    }

    /** Res_value {u16 size, u8 res0, u8 dataType, u32 data}: only references and attribute references hold ids. */
    static void value(ByteBuffer b, int v) {
        int dataType = b.get(v + 3);
        // The four dataTypes are reference, attribute, dynamic reference and dynamic attribute;
        // other types carry plain data that must stay untouched.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) id(b, v + 4);
    }

    static void id(ByteBuffer b, int at) {
        int id = b.getInt(at);
        // The unsigned shift keeps a negative int comparable: with pkg 0x68, 0x7f070001 becomes
        // 0x68070001, while framework ids such as 0x0101xxxx are left alone.
        if (id >>> 24 == 0x7f) b.putInt(at, pkg << 24 | id & 0xffffff);
    }

    // ---- helpers

    static void checkHandWrittenR(String generated, Path handWritten) throws IOException {
        Map<String, Integer> assigned = ids(generated);
        List<String> wrong = new ArrayList<>();
        ids(read(handWritten)).forEach((name, id) -> {
            // A hand-written name that aapt's R lacks is skipped. Only a name present in both with
            // different values is reported.
            if (assigned.containsKey(name) && !id.equals(assigned.get(name)))
                wrong.add(String.format("%s = 0x%08x, aapt: %s", name, id, assigned.containsKey(name) ? String.format("0x%08x", assigned.get(name)) : "none"));
        });
        if (!wrong.isEmpty()) throw new IllegalStateException(handWritten + " disagrees with res/ (pin it in res/values/public.xml):\n  " + String.join("\n  ", wrong));
    }

    /** "class.field" -> value of every `int field = 0x...` in an R.java (nested classes one level deep). */
    static Map<String, Integer> ids(String java) {
        Map<String, Integer> ids = new TreeMap<>();
        String cls = "";
        // The alternation scans the file in order. Each class match sets the current class, and
        // each later int field is stored as class.field. int[] styleable arrays don't match,
        // because int must be followed by whitespace.
        for (Matcher m = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*0x(\\p{XDigit}+)\\s*;").matcher(java); m.find(); ) {
            if (m.group(1) != null) cls = m.group(1);
            else ids.put(cls + "." + m.group(2), Integer.parseUnsignedInt(m.group(3), 16));
        }
        return ids;
    }

    /**
     * Unpacks an .aar: classes.jar and libs/*.jar into classes, res/ next to the .aar (returned, null if none).
     * Adds the AAR's package to rPackages when its classes refer to their own R (which aapt must then generate).
     */
    static Path unpackAar(Path aar, Path classes, List<String> rPackages) throws IOException {
        // target/aars/x.aar unpacks its resources to target/aars/x/res.
        Path res = Paths.get(aar.toString().replaceFirst("\\.aar$", "")).resolve("res");
        // Deleting first keeps files from an earlier run's unpack out of the overlay.
        deleteTree(res);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            String pkgName = packageOf(new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8));
            // A class that uses its own R names nested classes such as a/b/R$string in its
            // constant pool. Decoding as ISO-8859-1 maps each byte to one char, so the ASCII
            // search still works on binary data.
            String ownR = pkgName.replace('.', '/') + "/R$";
            boolean usesR = false;
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                if (e.getName().startsWith("res/")) {
                    write(res.getParent(), e.getName(), zip.getInputStream(e).readAllBytes());
                } else if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Every jar has this manifest, so copying it would only overwrite the
                            // previous one in classes.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            byte[] data = jar.readAllBytes();
                            write(classes, c.getName(), data);
                            usesR |= new String(data, StandardCharsets.ISO_8859_1).contains(ownR);
                        }
                    }
                }
            }
            if (usesR && rPackages != null) rPackages.add(pkgName);
        }
        return Files.isDirectory(res) ? res : null;
    }

    static void write(Path dir, String name, byte[] data) throws IOException {
        Path file = dir.resolve(name).normalize();
        // Normalising and then checking the prefix rejects entry names such as ../x that would
        // land outside dir.
        if (!file.startsWith(dir.normalize())) throw new IOException("bad zip entry " + name);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in manifest");
        return m.group(1);
    }

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
