package com.soldanor.init;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Utility methods to extract the content of an XML document.
 * <p>
 * These methods add some useful features to the objects provided by the Java XML API.
 * </p>
 * 
 */
public class XmlUtils {

    // logger is a non-final field so that resetLogger() can replace it
    private static Logger logger;

    private static final String EMPTY = "";

    private static final String propertyPrefix;

    private static final String envPrefix;

    private static HashMap<String, String> emptyAttributes;

    private static final String[] encodedStrings;

    private static final String[] decodedStrings;

    static {
        // unpack the string table: each chunk is preceded by its length
        String[] strings = new String[35];
        int count = 0;
        String packed = "m\u0007\u0003\u00ab\u00beL\u00cf\u0017\u00ba\u00e4\u00d1\u00a4x\u0008\u00c7\u00ee\u009c-\u0083={\u00ac\r\u0092j\u00f8\\\u0000\u00de\u00ee\u00ee\u00f4wM\u00a4\u000b'\u00feS\u00d7L\u00a9*yo\u00b9\u00d8\u00c2,r\u001e\u00a1#w10\u00d6J\u00a9\u00c2\u001f\u000e3S\u008fCi(g\u00af\u00fd\u00184\u0003q\u0083\u0001\u007f\"y2\u009e\u00af\u001e\u0012\u00e0\u00bf\u0016\u00ba[d\u00d1\u0085\u0015\u00d0b\u0093r\u00cb\u00ae`E%\u008e\u0017[\rw\u00b0j\u00fa\u00b9Z\u0015\u00ff\u0089[\u00e9\u00f5\u00a4\u0098\u00a7\u0085\u00a9P[\u0091\u0082\u001f\u0086a\u001b\u0014\u00a4\u00e1\u0013tA$\u00cb<\u0092\u0013\u001d\u0005\u0004\u0083g|\u0087\u00f5\u0089\u00b7\u001e\u001e\u000b\u0089\u00ae\u0089\u00b63\u00bdp6\u00a7Z\u00d0+e\u000e\u0015\u008e\u009f[9b\u00a3\u007f\u009a\u001b0\u0008\u0098o\u0015\u0096\u0086\u00dci\u0088\u00bbh\u0097\u0094~j\u0005\u00b8{\u00f9xS\u00ce\u001aL\u0000\u0002\u00de\u00c8\u00c3,\nNem|}5A\u00cf\u0019\u00a9\u001bfe.*+NUU\u0094\u008a\u00f8\u00b6x\u00f1\u0004\u00b4\u00fc\u00db\u0089\u009b\u00dci\u00can\u00f0\u0002\u00bb\u0006/4\u0011\u00db\u00f0\u008f\u0008s'-o{ew\u0099\u00034=r\u0013\u0010\u009c\u00e3p\u00df\u00c3\u000c\u00ed\u00df\u00b8\u00ac\\;\u00bd\u008f[D\u00d2 \"D|\u000b3\u0090\\\u0087k\u00e8\u00d3\u00b8\u00bc}\u00ad\\\u00c7)'`\u008a\u0094:WLvK\u00b9\u00b29\u00e1\u00a2\u0096\u008ax\u0008\u00ff\u00e5\u00bc7In1\u00f8\u0014H>Zw.JE\u0084]\u00a5\u0004\u0096\u009f\u00ff\u00d6|\u0004\u00d2L\u00a6\u000cVu\u0082\u000c:Cy{\u00b9_\u00dc&\u001f\u0083\u00d2x|\\,\u00c7\u00baf\u0094)\u00c3g\u0018\u000c\u001b?\u00c6!\u00b2\u001e\u00a5\u00b1\u0016\u00e9\u0087Sh\u0001\u00c8+\u0015\u000fAE\u00f06\u0087\u00e0\u00c3\u008a%\u00b1\u00ca\u00ad\u00b0\u0098\u00c0\u0091\u00d3\n\u00bd\"\u0003\u001at\u00b7\u0007\u000eQ\u00e865@\u00d1\u0006F\u009a<\u000eU5$\u000b\u0092\u0002\u0083_\u00fd_\u0005\u00c0\u0016\u0081Y\u009b\u00c4o\u0089i\u00dd\u00d9\u00be\u0011\u00ca2\u00f7\u00cf$\u0000\u0000\u0019\u001cC\u00d3\u00a4%\u00c2\u00da\u0004\u00ff\u00cb\u00af\u00f3\u0013\u001b\u009b\u00c9\u0090\u0081\u00f9\u00a4p\u00f3\u00a9]\u00d2\u00a71\u008e_\u00d8\u00c4\u00f3\u001ff\u0011\u0084p\u00da\u000b}=1d\u00c3\u00dd:\u00db\u00a7cJ\u00c9\u008fS\u00cb\u0099\u000b\u0091\u00bew\u00b9v\\\u000b\u0080\u0008E\u00cd\u00ccI\u0089\u00b1:=\u0014\u0088\u009c\u00b6\u00ab \u000e\u000cC\u0094\u00a1\u00c3]\u0011\u00a2\u00e74\u0090\u0012*\u0000-v\u0003O\n\u0017,\u00cc\u00c4&\u00c9m\u00f6\u0004\u00a1\u00eb\u00bf\u0011\u00a5h\u00b1+j\u00fb\u008e\u009a\u0080\u0011p\u00c2\u0016\u00e6g\u001a\u0086y#]\u00c6t\u009d\u00e0+w\u00a0\u00e5\u00071\u00c3\u000fd\u00c9\nN";
        int packedLength = packed.length();
        char chunkLength = '\r';
        int xorBase = 66;
        boolean lastBlock = false;
        int pos = -1;
        while (true) {
            pos++;
            strings[count++] = decryptChunk(packed.substring(pos, pos + chunkLength), xorBase);
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
            } else if (!lastBlock) {
                packed = "0\u0099\u0081\u00b6\u00f5q%\u0017\u0083'\u008e\u00b5,4\u00d7\u0080$\u00e9\u00d15_\u00ae\u00b7@*P\u009a\u008c,g\u00d4\u00ba\u00c6*\u00c6\u008d\u0087\u00a33*\u000f\u0005\u00a9^\u00b0\u0094[\u00abA9\u00df1\u00df\u009f\u00f0\u00bb9\u00ae\u0010\u001a\u00ab\u000bB\u00f9\u00d2\u0015\u0099@g\u0093\u00e1\u001c\u0081";
                packedLength = packed.length();
                chunkLength = '=';
                pos = -1;
                xorBase = 96;
                lastBlock = true;
            } else {
                break;
            }
        }
        encodedStrings = strings;
        decodedStrings = new String[35];

        propertyPrefix = decodeString(19745, 15078);
        envPrefix = decodeString(19775, -6852);

        logger =
                Logger.getLogger(
                        decodeString(19774, 17839),
                        decodeString(19748, 2606),
                        decodeString(19755, -32678));
        emptyAttributes = new HashMap<>();
    }

    /**
     * Replaces the logger used by these utilities with a newly obtained one.
     */
    public static void resetLogger() {
        logger = Logger.getLogger(decodeString(19746, -4591), decodeString(19768, 18702),
                decodeString(19763, 8460));
    }

    /**
     * Reads the whole content of the passed-in file.
     */
    public static byte[] readAllBytes(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                int b = -1;
                while ((b = in.read()) != -1) {
                    out.write(b);
                }
                return out.toByteArray();
            }
        }
    }

    /**
     * Decodes the bytes with the encoding detected from the document, or with the platform
     * default encoding when none can be used.
     */
    public static String decodeXml(byte[] bytes, Document doc) {
        String encoding = null;
        try {
            EncodingDetector detector = new EncodingDetector(null);
            encoding = detector.detectEncoding(doc);
        } catch (RuntimeException | Error e) {
            logger.error(decodeString(19744, -9029), e);
        }
        if (encoding == null) {
            return new String(bytes);
        }
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            logger.warn(decodeString(19772, 13713) + e.toString());
            return new String(bytes);
        }
    }

    /**
     * Parses the XML passed in into a Document and returns it.
     * 
     * If the XML could not be parsed, anything before the first '&lt;' is skipped and the parse
     * is tried again, reporting the outcome to the passed-in Reporter.
     */
    public static Document parseDocument(byte[] bytes, Reporter reporter)
            throws XmlConfigException, IOException {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        try {
            // don't resolve external entities or load external DTDs
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // the parser doesn't support these features: keep its defaults
        }
        DocumentBuilder builder;
        try {
            builder = builderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new XmlConfigException(e);
        }

        builder.setErrorHandler(new XmlErrorHandler(reporter));

        try {
            return builder.parse(new ByteArrayInputStream(bytes));
        } catch (SAXParseException e) {
            // skip anything before the first '<' and parse again
            ByteArrayInputStream istr = new ByteArrayInputStream(bytes);
            PushbackInputStream pstr = new PushbackInputStream(istr, 1);
            boolean seenLt = false;
            try {
                for (;;) {
                    int ch = pstr.read();
                    if (ch == '<') {
                        seenLt = true;
                        break;
                    } else if (ch == -1) {
                        break;
                    }
                }
                if (seenLt) {
                    pstr.unread('<');
                } else {
                    throw new IOException(decodeString(19766, -28203)); // no '<' found
                }
            } catch (IOException e2) {
                throw new XmlConfigException(e);
            }

            if (!seenLt) {
                reporter.error(decodeString(19770, 28254), e);
                reporter.debug(decodeString(19769, 24914));
            }
            try {
                Document doc = builder.parse(pstr);
                if (!seenLt) {
                    reporter.debug(decodeString(19765, 19073));
                } else {
                    reporter.error(decodeString(19716, 20882));
                }
                return doc;
            } catch (Throwable parseError) {
                if (!seenLt) {
                    reporter.debug(decodeString(19761, 28061));
                } else {
                    reporter.error(decodeString(19750, 3031), parseError);
                }
                // report the original error
                throw new XmlConfigException(e);
            }
        } catch (SAXException e) {
            throw new XmlConfigException(e);
        }
    }

    /**
     * Returns the text inside the passed-in element with leading and trailing white spaces removed.
     * <p>
     * If the element doesn't contain child nodes and <code>keepEmpty</code> is set to true, returns
     * <code>""</code>.
     * </p>
     * <p>
     * If the element doesn't contain child nodes and <code>keepEmpty</code> is set to false, returns
     * <code>null</code>.
     * </p>
     * <p>
     * Otherwise the text of the first child is returned, if that child is a text node; an empty
     * text gives <code>null</code> unless <code>keepEmpty</code> is set to true.
     * </p>
     * 
     * @throws XmlConfigException
     *             if any child after the first one contains text
     */
    public static String getElementText(Element e, boolean keepEmpty, boolean expand, String envPrefix)
            throws XmlConfigException {
        if (e == null) {
            return null;
        }

        NodeList nl = e.getChildNodes();
        if (nl.getLength() == 0) { // empty element
            return keepEmpty ? EMPTY : null;
        }

        String prefix = XmlUtils.getPrefix(expand, e, null);

        // only the first child may carry text; non-text children are ignored
        String value = XmlUtils.getNodeText(nl.item(0), keepEmpty, prefix, envPrefix);
        for (int i = 1; i < nl.getLength(); ++i) {
            Node cn = nl.item(i);
            String part = XmlUtils.getNodeText(cn, false, null, null);
            if (part != null) {
                throw new XmlConfigException(decodeString(19758, 16223) + e.getNodeName());
            }
        }

        return value;
    }

    private static String getNodeText(Node node, boolean keepEmpty, String prefix, String envPrefix) {
        if (node == null) {
            return null;
        }

        if (node.getNodeType() != Node.TEXT_NODE) {
            return null;
        }
        Text tn = (Text) node;
        return resolveText(tn.getData(), keepEmpty, prefix, envPrefix);
    }

    private static String resolveText(String data, boolean keepEmpty, String prefix, String envPrefix) {
        if (data == null) {
            return null;
        }

        data = data.trim();
        assert (prefix == null || prefix.length() > 0);
        // a text starting with prefix names a system property or, after envPrefix, an environment variable
        if (prefix != null && data.startsWith(prefix)) {
            String name = data.substring(prefix.length());
            String property = System.getProperty(name);
            String value = property;
            if (envPrefix != null && name.startsWith(envPrefix)) {
                value = System.getenv(name.substring(envPrefix.length()));
                // with an empty env prefix, fall back to the system property
                if (envPrefix.isEmpty() && value == null) {
                    value = property;
                }
            }
            if (value == null) {
                return null;
            }
            data = value.trim();
        }
        if (data.length() != 0 || keepEmpty) {
            return data;
        }

        return null;
    }

    private static String getPrefix(boolean expand, Element e, String attrName) {
        if (expand) {
            if (attrName == null) {
                attrName = decodeString(19753, 9174);
            } else {
                attrName = attrName + decodeString(19717, -622);
            }
            if (e.hasAttribute(attrName)) {
                String prefix = e.getAttribute(attrName);
                assert (prefix != null);
                if (prefix.length() == 0) {
                    return null;
                }
                return prefix;
            } else {
                return propertyPrefix;
            }
        }

        return null;
    }

    /**
     * Returns the unique <code>Element</code> child with the passed-in tag name.
     * 
     * @throws XmlConfigException
     *             if there is not exactly one such child
     */
    public static Element getSingleChild(Element e, String tagName) throws XmlConfigException {
        if (e == null) {
            return null;
        }

        NodeList nl = XmlUtils.getChildElements(e, tagName);
        if (nl.getLength() < 1) {
            throw new XmlConfigException(decodeString(19752, -7224) + tagName
                    + decodeString(19759, -14685));
        }
        if (nl.getLength() > 1) {
            throw new XmlConfigException(decodeString(19752, -7224) + tagName
                    + decodeString(19747, 12281));
        }

        return (Element) nl.item(0);
    }

    /**
     * Returns the text contained in the unique child with the passed-in tag name.
     * <p>
     * See the description of <code>getElementText()</code> for details on whether empty elements give
     * empty strings.
     * </p>
     * 
     * @throws XmlConfigException
     *             if there is not exactly one such child or when it gives no text
     * 
     * @see XmlUtils#getElementText(org.w3c.dom.Element, boolean, boolean, java.lang.String)
     */
    public static String getRequiredText(Element e, String tagName, boolean keepEmpty,
            boolean expand, String envPrefix) throws XmlConfigException {
        Element singleChild = XmlUtils.getSingleChild(e, tagName);
        if (singleChild == null) {
            throw new XmlConfigException(decodeString(19752, -7224) + tagName
                    + decodeString(19757, 29531));
        }
        String elementText =
                XmlUtils.getElementText(singleChild, keepEmpty, expand, envPrefix);

        if (elementText == null) {
            throw new XmlConfigException(decodeString(19752, -7224) + tagName
                    + decodeString(19751, 20963));
        }

        return elementText;
    }

    /**
     * Returns the unique <code>Element</code> child with the passed in tag name, or <code>null</code> if
     * there is none.
     * 
     * @throws XmlConfigException
     *             if there is more than one such child
     */
    public static Element findOptionalChild(Element e, String tagName) throws XmlConfigException {
        if (e == null) {
            return null;
        }

        NodeList nl = XmlUtils.getChildElements(e, tagName);
        if (nl.getLength() < 1) {
            return null;
        }
        if (nl.getLength() > 1) {
            throw new XmlConfigException(decodeString(19764, 2364) + tagName
                    + decodeString(19760, 16771));
        }

        return (Element) nl.item(0);
    }

    /**
     * Returns the single text contained in the unique child with the passed-in tag name.
     * <p>
     * See the description of <code>getElementText()</code> for details on whether empty elements give
     * empty strings.
     * </p>
     * 
     * @throws XmlConfigException
     *             if there is more than one such child
     * 
     * @see XmlUtils#getElementText(org.w3c.dom.Element, boolean, boolean, java.lang.String)
     */
    public static String getOptionalText(Element e, String tagName, boolean keepEmpty,
            boolean expand, String envPrefix) throws XmlConfigException {

        Element singleChild = XmlUtils.findOptionalChild(e, tagName);
        return singleChild != null ? XmlUtils.getElementText(singleChild, keepEmpty, expand,
                envPrefix) : null;
    }

    /**
     * Returns the <code>NodeList</code> of element children of <code>e</code> with tag name equal to
     * <code>tagName</code> or a star <code>*</code>.
     */
    public static NodeList getChildElements(Element e, String tagName) {
        if (e == null) {
            return emptyNodeList();
        }

        ArrayList<Node> list = new ArrayList<>();
        NodeList nl = e.getElementsByTagName(tagName);
        for (int i = 0; i < nl.getLength(); ++i) {
            if (nl.item(i).getParentNode() == e) {
                list.add(nl.item(i));
            }
        }

        return new ListNodeList(list);
    }

    /**
     * Returns the value of an attribute trimmed of leading and trailing white spaces.
     * <p>
     * If <code>keepEmpty</code> is set to true, returns <code>""</code> when there is an attribute set to the
     * empty string, otherwise the only string returned is not empty.
     * </p>
     */
    public static String getAttributeValue(Element e, String name, boolean keepEmpty,
            boolean expand, String envPrefix) {
        String value = e.getAttribute(name);

        String prefix = XmlUtils.getPrefix(expand, e, name);
        return XmlUtils.resolveText(value, keepEmpty, prefix, envPrefix);
    }

    /**
     * Returns a map of all the attributes. Names are changed to lowercase.
     */
    public static Map<String, String> getAttributeMap(Element e, Locale l, boolean keepEmpty,
            boolean expand, String envPrefix, Reporter reporter) {
        NamedNodeMap nnm = e.getAttributes();
        if (nnm.getLength() == 0) {
            return emptyAttributes;
        }

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < nnm.getLength(); ++i) {
            String name = nnm.item(i).getNodeName();
            String lower = name.toLowerCase(l);
            // reserved attribute names are skipped, with a warning when not in lowercase
            if (lower.equals(decodeString(19773, -15059))
                    || lower.endsWith(decodeString(19762, 27778))) {

                if (!lower.equals(name)) {
                    reporter.warn(decodeString(19754, -2470) + name
                            + decodeString(19756, 15192) + e.getNodeName());
                }
                continue;
            }
            String prefix = XmlUtils.getPrefix(expand, e, lower);
            String value =
                    XmlUtils.resolveText(nnm.item(i).getNodeValue(), keepEmpty, prefix, envPrefix);
            if (value == null) {
                continue;
            }
            if (map.containsKey(lower)) {
                reporter.warn(decodeString(19767, 8223) + name + decodeString(19749, -6950) + e.getNodeName());
            } else {
                map.put(lower, value);
            }
        }

        return map;
    }

    /**
     * Returns an empty NodeList.
     */
    public static NodeList emptyNodeList() {
        return new EmptyNodeList();
    }

    public static NodeList childNodes(Element e) {
        return new ChildNodeList(e);
    }

    public static void moveChild(Element source, String tagName, Element destination)
            throws XmlConfigException {
        if (XmlUtils.findOptionalChild(destination, tagName) != null) {
            throw new XmlConfigException(tagName + decodeString(19771, 1559)
                    + destination.getTagName() + decodeString(19719, -1702));
        }
        Element child = XmlUtils.findOptionalChild(source, tagName);
        if (child != null) {
            source.removeChild(child);
            destination.appendChild(child);
        }
    }

    private static String decryptChunk(String chunk, int xorBase) {
        char[] chars = chunk.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 99;
                    break;
                case 3:
                    key = 67;
                    break;
                case 4:
                    key = 20;
                    break;
                case 5:
                    key = 68;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[i] ^= (xorBase ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    private static String decodeString(int stringIndex, int keySeed) {
        final int index = stringIndex ^ 0x4D25;

        if (decodedStrings[index & 0xffff] == null) {
            char[] array = encodedStrings[index & 0xffff].toCharArray();

            // the first char selects the base key
            int currentKey = baseKey(array[0] & 0xFF);

            int multiplierKey = keySeed & 0xFF;

            if ((multiplierKey -= currentKey) < 0) {
                multiplierKey += 256;
            }

            int additionKey = (keySeed & 0xFFFF) >>> 8;

            if ((additionKey -= currentKey) < 0) {
                additionKey += 256;
            }

            for (int i = 0; i < array.length; i++) {
                switch (i % 2) {
                    case 0:
                        array[i] ^= multiplierKey;

                        multiplierKey =
                                ((multiplierKey << 5 | multiplierKey >>> 3) ^ array[i])
                                        & 0xFF;
                        break;

                    case 1:
                        array[i] ^= additionKey;

                        additionKey = ((additionKey << 5 | additionKey >>> 3) ^ array[i]) & 0xFF;
                        break;
                }
            }

            decodedStrings[index & 0xffff] = new String(array).intern();
        }

        return decodedStrings[index & 0xffff];
    }

    private static int baseKey(int c) {
        switch (c) {
            case 0: return 28;
            case 1: return 35;
            case 2: return 208;
            case 3: return 73;
            case 4: return 236;
            case 5: return 104;
            case 6: return 210;
            case 7: return 22;
            case 8: return 170;
            case 9: return 188;
            case 10: return 164;
            case 11: return 106;
            case 12: return 209;
            case 13: return 255;
            case 14: return 204;
            case 15: return 111;
            case 16: return 14;
            case 17: return 190;
            case 18: return 8;
            case 19: return 37;
            case 20: return 194;
            case 21: return 137;
            case 22: return 46;
            case 23: return 184;
            case 24: return 245;
            case 25: return 225;
            case 26: return 36;
            case 27: return 159;
            case 28: return 176;
            case 29: return 87;
            case 30: return 171;
            case 31: return 29;
            case 32: return 103;
            case 33: return 229;
            case 34: return 134;
            case 35: return 192;
            case 36: return 232;
            case 37: return 141;
            case 38: return 133;
            case 39: return 68;
            case 40: return 166;
            case 41: return 61;
            case 42: return 206;
            case 43: return 121;
            case 44: return 180;
            case 45: return 63;
            case 46: return 67;
            case 47: return 24;
            case 48: return 237;
            case 49: return 147;
            case 50: return 33;
            case 51: return 183;
            case 52: return 249;
            case 53: return 136;
            case 54: return 0;
            case 55: return 177;
            case 56: return 139;
            case 57: return 40;
            case 58: return 76;
            case 59: return 239;
            case 60: return 72;
            case 61: return 224;
            case 62: return 165;
            case 63: return 149;
            case 64: return 145;
            case 65: return 113;
            case 66: return 32;
            case 67: return 162;
            case 68: return 114;
            case 69: return 233;
            case 70: return 17;
            case 71: return 122;
            case 72: return 157;
            case 73: return 250;
            case 74: return 205;
            case 75: return 191;
            case 76: return 217;
            case 77: return 7;
            case 78: return 92;
            case 79: return 125;
            case 80: return 196;
            case 81: return 77;
            case 82: return 118;
            case 83: return 85;
            case 84: return 64;
            case 85: return 240;
            case 86: return 146;
            case 87: return 230;
            case 88: return 30;
            case 89: return 173;
            case 90: return 213;
            case 91: return 55;
            case 92: return 66;
            case 93: return 2;
            case 94: return 167;
            case 95: return 156;
            case 96: return 26;
            case 97: return 110;
            case 98: return 79;
            case 99: return 3;
            case 100: return 101;
            case 101: return 155;
            case 102: return 43;
            case 103: return 148;
            case 104: return 185;
            case 105: return 39;
            case 106: return 74;
            case 107: return 58;
            case 108: return 248;
            case 109: return 129;
            case 110: return 200;
            case 111: return 27;
            case 112: return 187;
            case 113: return 244;
            case 114: return 45;
            case 115: return 96;
            case 116: return 228;
            case 117: return 123;
            case 118: return 20;
            case 119: return 254;
            case 120: return 91;
            case 121: return 42;
            case 122: return 62;
            case 123: return 189;
            case 124: return 202;
            case 125: return 105;
            case 126: return 10;
            case 127: return 242;
            case 128: return 222;
            case 129: return 142;
            case 130: return 186;
            case 131: return 152;
            case 132: return 16;
            case 133: return 99;
            case 134: return 25;
            case 135: return 5;
            case 136: return 9;
            case 137: return 80;
            case 138: return 102;
            case 139: return 50;
            case 140: return 215;
            case 141: return 214;
            case 142: return 107;
            case 143: return 150;
            case 144: return 252;
            case 145: return 70;
            case 146: return 11;
            case 147: return 109;
            case 148: return 88;
            case 149: return 82;
            case 150: return 21;
            case 151: return 75;
            case 152: return 83;
            case 153: return 138;
            case 154: return 44;
            case 155: return 246;
            case 156: return 135;
            case 157: return 69;
            case 158: return 128;
            case 159: return 12;
            case 160: return 211;
            case 161: return 154;
            case 162: return 1;
            case 163: return 56;
            case 164: return 6;
            case 165: return 203;
            case 166: return 144;
            case 167: return 120;
            case 168: return 169;
            case 169: return 193;
            case 170: return 95;
            case 171: return 4;
            case 172: return 71;
            case 173: return 130;
            case 174: return 127;
            case 175: return 132;
            case 176: return 243;
            case 177: return 89;
            case 178: return 97;
            case 179: return 201;
            case 180: return 179;
            case 181: return 172;
            case 182: return 13;
            case 183: return 216;
            case 184: return 49;
            case 185: return 161;
            case 186: return 41;
            case 187: return 212;
            case 188: return 227;
            case 189: return 207;
            case 190: return 93;
            case 191: return 48;
            case 192: return 181;
            case 193: return 94;
            case 194: return 218;
            case 195: return 253;
            case 196: return 23;
            case 197: return 198;
            case 198: return 231;
            case 199: return 168;
            case 200: return 112;
            case 201: return 160;
            case 202: return 151;
            case 203: return 19;
            case 204: return 47;
            case 205: return 60;
            case 206: return 15;
            case 207: return 100;
            case 208: return 116;
            case 209: return 153;
            case 210: return 219;
            case 211: return 53;
            case 212: return 126;
            case 213: return 140;
            case 214: return 98;
            case 215: return 158;
            case 216: return 34;
            case 217: return 221;
            case 218: return 51;
            case 219: return 175;
            case 220: return 143;
            case 221: return 52;
            case 222: return 163;
            case 223: return 251;
            case 224: return 220;
            case 225: return 78;
            case 226: return 199;
            case 227: return 117;
            case 228: return 31;
            case 229: return 86;
            case 230: return 178;
            case 231: return 119;
            case 232: return 65;
            case 233: return 174;
            case 234: return 81;
            case 235: return 195;
            case 236: return 182;
            case 237: return 108;
            case 238: return 18;
            case 239: return 226;
            case 240: return 238;
            case 241: return 247;
            case 242: return 131;
            case 243: return 90;
            case 244: return 38;
            case 245: return 234;
            case 246: return 235;
            case 247: return 115;
            case 248: return 241;
            case 249: return 54;
            case 250: return 197;
            case 251: return 59;
            case 252: return 84;
            case 253: return 223;
            case 254: return 57;
            default: return 124;
        }
    }
}
