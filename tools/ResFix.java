import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes AAR resources (written for aapt2 and a new platform) acceptable to aapt 10 (aapt1, API 29).
 * usage: java tools/ResFix.java DIR FRAMEWORK_ATTRS  (edits every .xml under DIR in place)
 *  - <macro name="m">v</macro> definitions are removed and every @macro/m is replaced by v
 *  - <id name="x"/> becomes <item type="id" name="x"/>
 *  - <attr name="android:x" format="..."/> loses its format (aapt1: "already defined")
 *  - <dimen name="x">30%</dimen> becomes <item name="x" type="dimen">30%</item>
 *  - android:X attributes that the API 29 framework lacks (FRAMEWORK_ATTRS: one name a line, e.g.
 *    lStar): in a declare-styleable they become an app attr android_X (so R.styleable.Foo_android_X
 *    still exists, it just never has a value); as a style item or an XML attribute they are dropped
 *  - every id used as @id/x or @+id/x is declared in DIR/_ids/values/ids.xml (aapt1 does not
 *    accept forward references to ids that aapt2 accepted); pass it to aapt as one more -S
 */
public class ResFix {
    static String replace(String t, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        Set<String> known = new HashSet<>(Files.readAllLines(Paths.get(args[1])));
        Set<String> renamed = new TreeSet<>();
        Pattern styleableAttr = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
        Pattern styleItem = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
        Pattern xmlAttr = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : files) {
            String t = Files.readString(p, StandardCharsets.UTF_8);
            if (p.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = macro.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t = macro.matcher(t).replaceAll("");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\"[^>]*>)", "$1$2");
                t = t.replaceAll("(<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
                t = replace(t, styleableAttr, x -> {
                    if (known.contains(x.group(1))) return x.group();
                    renamed.add(x.group(1));
                    return "<attr name=\"android_" + x.group(1) + "\"/>";
                });
                t = replace(t, styleItem, x -> known.contains(x.group(1)) ? x.group() : "");
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            }
            t = replace(t, xmlAttr, x -> known.contains(x.group(1)) ? x.group() : "");
            text.put(p, t);
        }
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        int replaced = 0;
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String t = e.getValue();
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = ref.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + e.getKey());
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    replaced++;
                }
                m.appendTail(sb);
                t = sb.toString();
            }
            Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
        }
        Set<String> ids = new TreeSet<>();
        Matcher im = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)").matcher(String.join("\n", text.values()));
        while (im.find()) ids.add(im.group(1));
        Path idFile = root.resolve("_ids/values/ids.xml");
        Files.createDirectories(idFile.getParent());
        Files.writeString(idFile, "<resources>\n" + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
            .collect(Collectors.joining())
            + renamed.stream().map(a -> "  <attr name=\"android_" + a + "\"/>\n").collect(Collectors.joining())
            + "</resources>\n", StandardCharsets.UTF_8);
        System.out.println("ResFix: framework attrs missing from API 29, renamed in styleables: " + renamed);
        System.out.println("ResFix: " + ids.size() + " ids; " + files.size() + " files, " + macros.size() + " macros, " + replaced + " macro uses replaced");
    }
}
