/*
 * Tests XmlUtils with JUnit: parsing bytes with a Reporter, decoding by the declared encoding,
 * reading child text and attributes with optional reference resolution, listing and moving
 * children. Failures are expected as XmlException, a ConfigException subclass. Each test parses an
 * inline document and compares values and recorded reports exactly, so message text and order
 * matter. System properties set here are never removed.
 */
package com.soldanor.init;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class XmlUtilsTest {

    /**
     * Logs each call as the level word, a space and the message, in order; both error overloads
     * drop the Throwable.
     */
    static class Recorder implements Reporter {
        final List<String> reports = new ArrayList<>();
        public void error(String msg, Throwable t) { reports.add("error " + msg); }
        public void error(String msg) { reports.add("error " + msg); }
        public void warn(String msg) { reports.add("warn " + msg); }
        public void info(String msg) { reports.add("info " + msg); }
        public void debug(String msg) { reports.add("debug " + msg); }
    }

    /**
     * New per test method by JUnit default, so reports never carry over between tests.
     */
    final Recorder reporter = new Recorder();

    Element parse(String xml) throws Exception {
        return XmlUtils.parseDocument(xml.getBytes(StandardCharsets.UTF_8), reporter).getDocumentElement();
    }

    @Test
    void parsesSkippingTextBeforeTheFirstLessThan() throws Exception {
        assertEquals("conf", parse("<conf/>").getTagName());
        assertEquals(List.of(), reporter.reports);
        assertEquals("conf", parse("garbage <conf/>").getTagName());
        // Text before the first '<' is skipped, and one info-level report says so.
        assertEquals(List.of("info Ignored the text before the first '<' and parsed the document"), reporter.reports);
    }

    @Test
    void parseFailsWithoutXml() throws Exception {
        assertThrows(XmlException.class, () -> parse("no markup at all"));
        assertThrows(XmlException.class, () -> parse("text <not xml"));
        // One error report is expected across both failed calls, so one failure throws with no
        // report.
        assertEquals(List.of("error Failed to parse even from the first '<'"), reporter.reports);
    }

    @Test
    void readsAndDecodesWithTheFileEncoding(@TempDir Path dir) throws Exception {
        File file = dir.resolve("conf.xml").toFile();
        // ISO-8859-1 writes é as a single byte that UTF-8 cannot decode alone, so the check needs
        // the declared encoding.
        Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><conf>caf\u00e9</conf>".getBytes(StandardCharsets.ISO_8859_1));
        byte[] data = XmlUtils.readFileBytes(file);
        Document document = XmlUtils.parseDocument(data, reporter);
        assertTrue(XmlUtils.decode(data, document).endsWith("<conf>caf\u00e9</conf>"));
    }

    @Test
    void readsChildText() throws Exception {
        System.setProperty("soldanor.test.port", "8080");
        Element conf = parse("<conf><name> main </name><port prefix='$'>$soldanor.test.port</port>"
                + "<path prefix='$'>$env.PATH</path><raw prefix=''>$soldanor.test.port</raw>"
                + "<dflt>#soldanor.test.port</dflt></conf>");
        assertEquals("main", XmlUtils.getRequiredText(conf, "name", false, false, null));
        assertEquals("main", XmlUtils.getOptionalText(conf, "name", false, false, null));
        // The prefix attribute '$' marks a reference, resolved to the system property set above.
        assertEquals("8080", XmlUtils.getRequiredText(conf, "port", false, true, "env."));
        // The "env." prefix makes the reference read the environment; an unset PATH gives null on
        // both sides.
        assertEquals(System.getenv("PATH"), XmlUtils.getRequiredText(conf, "path", false, true, "env."));
        // prefix='' disables resolution, so the text stays as written.
        assertEquals("$soldanor.test.port", XmlUtils.getRequiredText(conf, "raw", false, true, "env."));
        // with no prefix attribute, the default prefix # marks a reference and plain text stays
        assertEquals("main", XmlUtils.getRequiredText(conf, "name", false, true, "env."));
        assertEquals("8080", XmlUtils.getRequiredText(conf, "dflt", false, true, "env."));
        assertNull(XmlUtils.getOptionalText(conf, "absent", false, false, null));
    }

    @Test
    void childTextErrors() throws Exception {
        Element conf = parse("<conf><twice/><twice/><empty/><mixed>a<x/>b</mixed></conf>");
        assertEquals("element absent not found",
                assertThrows(XmlException.class, () -> XmlUtils.getRequiredText(conf, "absent", false, false, null)).getMessage());
        assertEquals("element twice found more than once",
                assertThrows(XmlException.class, () -> XmlUtils.getRequiredText(conf, "twice", false, false, null)).getMessage());
        // The optional lookup returns null when the child is absent, but it still throws when
        // there are two.
        assertEquals("element twice found more than once",
                assertThrows(XmlException.class, () -> XmlUtils.getOptionalChild(conf, "twice")).getMessage());
        assertEquals("element empty has no value",
                assertThrows(XmlException.class, () -> XmlUtils.getRequiredText(conf, "empty", false, false, null)).getMessage());
        // The third argument true turns an empty element into "" instead of an error.
        assertEquals("", XmlUtils.getRequiredText(conf, "empty", true, false, null));
        // Text around a child element is refused; this message is the capitalised one.
        assertEquals("Additional text in element mixed",
                assertThrows(XmlException.class, () -> XmlUtils.getRequiredText(conf, "mixed", false, false, null)).getMessage());
    }

    @Test
    void listsChildren() throws Exception {
        // The text node and the a nested in b show that only direct element children are matched.
        Element conf = parse("<conf><a/>text<b><a/></b><a/></conf>");
        NodeList as = XmlUtils.getChildrenByTag(conf, "a");
        assertEquals(2, as.getLength());
        assertSame(conf, as.item(1).getParentNode());
        // The element children are a, b and a; text is skipped.
        NodeList children = XmlUtils.childNodeList(conf);
        assertEquals(3, children.getLength());
        assertEquals("b", children.item(1).getNodeName());
        // A null parent gives an empty list.
        assertEquals(0, XmlUtils.getChildrenByTag(null, "a").getLength());
    }

    @Test
    void readsAttributes() throws Exception {
        System.setProperty("soldanor.test.host", "example");
        Element e = parse("<e host='$soldanor.test.host' host_prefix='$' Name='n' prefix='%' PREFIX='x' Port_Prefix='y' Port='1' port='2'/>");
        assertEquals("example", XmlUtils.getAttributeText(e, "host", false, true, "env."));
        assertEquals("n", XmlUtils.getAttributeText(e, "Name", false, true, "env."));
        Map<String, String> map = XmlUtils.getAttributeMap(e, Locale.ROOT, false, false, null, reporter);
        // Keys are lower-cased with Locale.ROOT, and host_prefix and prefix are consumed. Port's 1
        // is kept, and port's 2 is dropped.
        assertEquals(Map.of("host", "$soldanor.test.host", "name", "n", "port", "1"), map);
        // A warning for each non-lowercase reserved name, then the duplicate warning, in exactly
        // this order.
        assertEquals(List.of("warn Ignoring attribute PREFIX (reserved names are lowercase) in element e",
                "warn Ignoring attribute Port_Prefix (reserved names are lowercase) in element e",
                "warn Duplicate attribute port repeated in e"), reporter.reports);
    }

    @Test
    void movesChild() throws Exception {
        Element conf = parse("<conf><src><item>1</item></src><dst/><full><item/></full></conf>");
        Element src = XmlUtils.getRequiredChild(conf, "src");
        Element dst = XmlUtils.getRequiredChild(conf, "dst");
        XmlUtils.moveChild(src, "item", dst);
        // Moved, not copied: src has no item left.
        assertNull(XmlUtils.getOptionalChild(src, "item"));
        assertEquals("1", XmlUtils.getRequiredText(dst, "item", false, false, null));
        // full already holds an item, so this move throws and nothing is moved.
        assertEquals("item already present in full: not moved", assertThrows(XmlException.class,
                () -> XmlUtils.moveChild(dst, "item", XmlUtils.getRequiredChild(conf, "full"))).getMessage());
    }
}
