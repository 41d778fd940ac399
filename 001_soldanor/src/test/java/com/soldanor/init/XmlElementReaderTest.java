/*
 * Tests XmlElementReader's static helpers with JUnit: parsing bytes against a Reporter, decoding
 * with the declared encoding, reading child text and attributes with optional reference
 * resolution, listing children and moving a child. Each test parses an inline document and checks
 * the returned values and the exact reports the recorder gathered, so message wording and order
 * are part of what is tested. System properties set here stay set for the rest of the JVM run.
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

class XmlElementReaderTest {

    /**
     * Keeps each report as its level word, a space and the message, in call order; both error
     * overloads record alike, so any Throwable is dropped and only text is compared.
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
     * JUnit creates a new instance for each test method by default, so each test starts with no
     * reports.
     */
    final Recorder reporter = new Recorder();

    Element parse(String xml) throws Exception {
        return XmlElementReader.parseDocument(xml.getBytes(StandardCharsets.UTF_8), reporter).getDocumentElement();
    }

    @Test
    void parsesSkippingTextBeforeTheFirstLessThan() throws Exception {
        assertEquals("conf", parse("<conf/>").getTagName());
        assertEquals(List.of(), reporter.reports);
        assertEquals("conf", parse("garbage <conf/>").getTagName());
        // Text before the first '<' is skipped, and exactly one info report announces it.
        assertEquals(List.of("info Ignored the text before the first '<' and parsed the document"), reporter.reports);
    }

    @Test
    void parseFailsWithoutXml() throws Exception {
        assertThrows(ConfigException.class, () -> parse("no markup at all"));
        assertThrows(ConfigException.class, () -> parse("text <not xml"));
        // Only one error report is expected across both failed calls, so one of the two failures
        // throws without reporting.
        assertEquals(List.of("error Failed to parse even from the first '<'"), reporter.reports);
    }

    @Test
    void readsAndDecodesWithTheFileEncoding(@TempDir Path dir) throws Exception {
        File file = dir.resolve("conf.xml").toFile();
        // ISO-8859-1 stores é as a single byte that is not valid UTF-8 on its own, so the check
        // below fails if the bytes are decoded as UTF-8 instead of the declared encoding.
        Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><conf>caf\u00e9</conf>".getBytes(StandardCharsets.ISO_8859_1));
        byte[] data = XmlElementReader.readFileBytes(file);
        Document document = XmlElementReader.parseDocument(data, reporter);
        assertTrue(XmlElementReader.decodeWithXmlEncoding(data, document).endsWith("<conf>caf\u00e9</conf>"));
    }

    @Test
    void readsChildText() throws Exception {
        System.setProperty("soldanor.test.port", "8080");
        Element conf = parse("<conf><name> main </name><port prefix='$'>$soldanor.test.port</port>"
                + "<path prefix='$'>$env.PATH</path><raw prefix=''>$soldanor.test.port</raw>"
                + "<dflt>#soldanor.test.port</dflt></conf>");
        assertEquals("main", XmlElementReader.getChildText(conf, "name", false, false, null));
        assertEquals("main", XmlElementReader.getOptionalChildText(conf, "name", false, false, null));
        // The prefix attribute '$' marks the text as a reference, resolved to the system property
        // set above, giving 8080.
        assertEquals("8080", XmlElementReader.getChildText(conf, "port", false, true, "env."));
        // The reference starts with the "env." prefix passed in, so it resolves to the environment
        // variable PATH; if PATH is unset, both sides are null and the check still passes.
        assertEquals(System.getenv("PATH"), XmlElementReader.getChildText(conf, "path", false, true, "env."));
        // An empty prefix attribute turns resolution off, so the text comes back as written.
        assertEquals("$soldanor.test.port", XmlElementReader.getChildText(conf, "raw", false, true, "env."));
        // with no prefix attribute, the default prefix # marks a reference and plain text stays
        assertEquals("main", XmlElementReader.getChildText(conf, "name", false, true, "env."));
        assertEquals("8080", XmlElementReader.getChildText(conf, "dflt", false, true, "env."));
        assertNull(XmlElementReader.getOptionalChildText(conf, "absent", false, false, null));
    }

    @Test
    void childTextErrors() throws Exception {
        Element conf = parse("<conf><twice/><twice/><empty/><mixed>a<x/>b</mixed></conf>");
        assertEquals("element absent not found",
                assertThrows(ConfigException.class, () -> XmlElementReader.getChildText(conf, "absent", false, false, null)).getMessage());
        assertEquals("element twice found more than once",
                assertThrows(ConfigException.class, () -> XmlElementReader.getChildText(conf, "twice", false, false, null)).getMessage());
        // The optional lookup still rejects duplicates; only absence is tolerated.
        assertEquals("element twice found more than once",
                assertThrows(ConfigException.class, () -> XmlElementReader.getOptionalChild(conf, "twice")).getMessage());
        assertEquals("element empty has no value",
                assertThrows(ConfigException.class, () -> XmlElementReader.getChildText(conf, "empty", false, false, null)).getMessage());
        // With the third argument true, the empty element yields an empty string instead of an
        // error.
        assertEquals("", XmlElementReader.getChildText(conf, "empty", true, false, null));
        // Text split by a child element is refused; this message alone starts with a capital.
        assertEquals("Additional text in element mixed",
                assertThrows(ConfigException.class, () -> XmlElementReader.getChildText(conf, "mixed", false, false, null)).getMessage());
    }

    @Test
    void listsChildren() throws Exception {
        // The text node and the a nested inside b show that only direct element children are
        // counted.
        Element conf = parse("<conf><a/>text<b><a/></b><a/></conf>");
        NodeList as = XmlElementReader.getChildrenByTagName(conf, "a");
        assertEquals(2, as.getLength());
        assertSame(conf, as.item(1).getParentNode());
        NodeList children = XmlElementReader.childNodeList(conf);
        // The element children are a, b and a; the text node is left out.
        assertEquals(3, children.getLength());
        assertEquals("b", children.item(1).getNodeName());
        // A null parent gives an empty list rather than an exception.
        assertEquals(0, XmlElementReader.getChildrenByTagName(null, "a").getLength());
    }

    @Test
    void readsAttributes() throws Exception {
        System.setProperty("soldanor.test.host", "example");
        Element e = parse("<e host='$soldanor.test.host' host_prefix='$' Name='n' prefix='%' PREFIX='x' Port_Prefix='y' Port='1' port='2'/>");
        assertEquals("example", XmlElementReader.getAttributeValue(e, "host", false, true, "env."));
        assertEquals("n", XmlElementReader.getAttributeValue(e, "Name", false, true, "env."));
        Map<String, String> map = XmlElementReader.getAttributeMap(e, Locale.ROOT, false, false, null, reporter);
        // Keys are lower-cased, and host_prefix and prefix are consumed, so neither appears.
        // Port's value 1 is kept, and port is reported as a duplicate.
        assertEquals(Map.of("host", "$soldanor.test.host", "name", "n", "port", "1"), map);
        // Each reserved name not written in lowercase is skipped with one warning, then the
        // duplicate is warned about. The order is checked exactly.
        assertEquals(List.of("warn Ignoring attribute PREFIX (reserved names are lowercase) in element e",
                "warn Ignoring attribute Port_Prefix (reserved names are lowercase) in element e",
                "warn Duplicate attribute port repeated in e"), reporter.reports);
    }

    @Test
    void movesChild() throws Exception {
        Element conf = parse("<conf><src><item>1</item></src><dst/><full><item/></full></conf>");
        Element src = XmlElementReader.getSingleChild(conf, "src");
        Element dst = XmlElementReader.getSingleChild(conf, "dst");
        XmlElementReader.moveChild(src, "item", dst);
        // src no longer has an item, so the node was moved, not copied.
        assertNull(XmlElementReader.getOptionalChild(src, "item"));
        assertEquals("1", XmlElementReader.getChildText(dst, "item", false, false, null));
        // The move is refused because full already holds an item; the message names the tag and
        // the target.
        assertEquals("item already present in full: not moved", assertThrows(ConfigException.class,
                () -> XmlElementReader.moveChild(dst, "item", XmlElementReader.getSingleChild(conf, "full"))).getMessage());
    }
}
