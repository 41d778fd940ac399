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

public class XmlUtils {
    private static Logger logger;
    private static final String EMPTY_TEXT = "";
    private static final String PROPERTY_PREFIX;
    private static final String ENV_PREFIX;
    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    static {
        // unpacks the encoded string table from its two packed blocks
        String[] table = new String[35];
        int count = 0;
        String packed = "\u00b5i\u009d\u00dd\u0087`\u008aXIb\u00a2\u00ec\u00d5\u00fe\u0085\u00e6\u00c2P\u00fc~\u001b\u00aa\u0000l\u00a9$\u0096\u00e3\u00c0\u00b5\u00e5\u0095\u0011\u00b3\u00dd\u00d3\u00db\u00c4\u00cd7\u00acG\u00b0)?\u000f[\u00a4\u00a0\u00b5\u00dc\u000c\u00ca\u00c9.\u0090\u008f\u00f4j$\u0015\u0015\u008a\u000c?J\u00ee\u00ca|a@\u00bb\u00fb\u008e\u00fe\u00bf\u00f9xw\u00d7A'\u00cc\u0006`\u008e2\u009f\u0003\u001d+\u001c.\u00f0\u0099\u00b4\u00a3\u00dbv\u00a67)\u0085\\\\\u001e\u00bc\u000f\u00ffR\u00ebteA\u001f\u00db\u00ed\u00ed\u00c2|\u00f4\u009ecS\u001a,8I\u008e\u00b1\u0098\u00a4\u008c\u00aa\u001f\u008e)\u0013\u0010\u00a6\u00bb\u001fC$ar\u00ea\u0016\u00ba)\u0016Qt{\u00fe\u00d2'q\u008c\u00e2C(werm\u0006\u0004Z\u00be\u0005\u0092N\r\u0088\u0099q1\u00a6i\u00bd\u0013\u00c7\u00028\u009d\u00bf\u001f\u00d6\u00acX\u00d4\u00d6\u0085{\u00e7\u00a8\u00f5\u00e3x$\u00e8o\\\u0099=b\u00d7\u00f1\u0002\u0015(n\u00d7\u00b9\u00e5W +\u000b\u00c9\u0005K\u00d0\u00fck\u000e\u00e71\u00aa\u0011\rx\u0008kY$\u0008\u001b\u0094y^\u00bad\u000f-\u0002\u00ed\u000b\u00c4\u0008\u00ef\u00a8\u00b7\u00f3m\u00c4\u00f5+F\u0005\u001a\u0006\u0002\u001d_\u0002\u00bc\u0087\u009e\u0006\u0015\u0098E\u00f8\u00e9k\u008b<\u0001:\u00d8lsA\u00bc\\\u0088\u00eb\u008d\u00bc\u0014+\u0014\u0008\u00a9`T\u0083\u0003<c\u00c5\u0092\u00cb\u00dc\u00b7\u00a2P\u00d3\u00a5\"\u0015\u00bc\u00ef\u00f966Eg\u0090#\u0085\u0097IsGHgA4\u0087[\u0014\u0008\"P\u00cd\u0092\u00f0\u00c0\u0081&\u0001\u0088\u000by\u00fe\u0019\u0080\u0011\u008e\u0097'\u00c0&\u00d0\u001bP\u0007\"u=\u00bf\u0010`e\u00e6\u00d5\u00ac\u00c75\u00f8u\u00a9\u00f0\u00b4\u00e4\u00fc\u008d\u00978H_\u00b6\u0008e\u00b1\u0002\u00d5\u00c78t\u0007\u0004\u00ecV\u0007S\u0013\u0002J \u00b9+\u00c6v\u009c\u00f0\u00fe.\u00af\u00d3\u0019\u000b\u0003\u00a2\\+\u0014)q\u00bc\u008de\u000f\u00ab'\u00d9\u001b\u0087\u00d6\u00f5p\u0090\u00d4\u0006\u00d4\u009b|\u000cN\u00f3K\u00cf\u0094!+<\u00aa}\u00ad\u00f5\"E\u008c\u00d3k \u0090\u00a0\u00e4G\u001bb\u00c7\u00ecv\u00b9\u00f7=d\u000e/\u00a6\u00f7\u001d\u001d\u0096\u0087B\u0098_[\u00a5\u0094\u00d7\u008d\u0003\u0019\u00b1\u001d\n:\u001e)\u0000b\u00a0%v\u00ccT\u0013\u00ae\u0087\u00fe\u0000\u00eb\u00d7\rd\u00a6C\u0090\u00b4\u00a6'7Q\u0099\u0080\u000c\u00071u\u00c5\u00a1\u0007\u00a8\u0010\u0008\u00d4\u00ce\u0013A+\u00ba\u00fai\u0008\u00cbD\u00d7k}\u00ef#\u00fd\u0003I\u0084\u0017'04\u00c4\u00b3\\\u00cf@\u00d8\u00c7\u00e4\u001e<\u00f3\u009b\u009a\u00ca\u00da\u001f\u0012\u0009\u0089Y\u00e3\u00cb9>\u00af\u00a9\u00d7\u00f4p\u00c73\u00f3\u000c\u00fe\u00d8\u00e2\u00eb\"\u00a8B\\\u00e7\u00ed\u00dc\u00afp\u00b4z \u001et~v\u00e4\u00a6P\u0006~\u00df\u00afg4c\u00d3\u0001&%*\u00eb\u00fc4/\u0007~o,\u00e2:\u00c0\u00b7";
        int packedLength = packed.length();
        int chunkLength = '=';
        int index = -1;
        while (true) {
            index++;
            String chunk = packed.substring(index, index + chunkLength);
            table[count++] = decodeChunk(chunk, 108);
            if ((index += chunkLength) >= packedLength)
                break;
            chunkLength = packed.charAt(index);
        }
        packed = "*\u000b\u00fd\u00b2&\u00d0\u00e6\u00ba\u00bf:lZ-2\u00a3\u001f+\r\u0017\u00af^\u00f2\u0093+\u00f99\u00cd5\u00ba\u00f2\u00ec\u000c\u00d7\u00d5:\u00de\u0013\u009c\u00c7\u00e2\u0019b\u00c3N-\u00e6\u00d9\u00fdZ\u00b8\u00b6w\u00e7<\u00d1\u00e9";
        packedLength = packed.length();
        chunkLength = '$';
        index = -1;
        while (true) {
            index++;
            String chunk = packed.substring(index, index + chunkLength);
            table[count++] = decodeChunk(chunk, 54);
            if ((index += chunkLength) >= packedLength)
                break;
            chunkLength = packed.charAt(index);
        }
        encodedStrings = table;
        decodedCache = new String[35];
        PROPERTY_PREFIX = decode(-27477, -8758);
        ENV_PREFIX = decode(-27465, -24035);
        logger = Logger.getLogger(decode(-27466, -21117), decode(-27468, 13778), decode(-27470, 20430));
    }

    public static void initLogger() {
        logger = Logger.getLogger(decode(-27513, -11488), decode(-27463, -2914), decode(-27464, 16418));
    }

    public static byte[] readFileBytes(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                while (true) {
                    int i = in.read();
                    if (i == -1)
                        break;
                    baos.write(i);
                }
                return baos.toByteArray();
            }
        }
    }

    public static String decodeWithXmlEncoding(byte[] bytes, Document document) {
        String charset = null;
        try {
            charset = new EncodingDetector(null).detectEncoding(document);
        } catch (RuntimeException | Error e) {
            logger.warn(decode(-27469, -27796), e);
        }
        if (charset != null)
            try {
                return new String(bytes, charset);
            } catch (UnsupportedEncodingException e) {
                logger.warn(decode(-27516, -6393) + e.toString());
            }
        return new String(bytes);
    }

    public static Document parseDocument(byte[] bytes, Reporter reporter) throws ConfigException, IOException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db;
        try {
            db = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException pce) {
            throw new ConfigException(pce);
        }
        db.setErrorHandler(new XmlErrorHandler(reporter));
        try {
            return db.parse(new ByteArrayInputStream(bytes));
        } catch (SAXParseException e) {
            // retry, skipping whatever precedes the first '<'
            PushbackInputStream pushbackInputStream = new PushbackInputStream(new ByteArrayInputStream(bytes), 1);

            int c;
            try {
                do {
                    c = pushbackInputStream.read();
                } while (c != '<' && c != -1);
                if (c == -1) {
                    throw new IOException(decode(-27472, 5234));
                } else {
                    pushbackInputStream.unread(c);
                }
            } catch (IOException ioe) {
                throw new ConfigException(e);
            }

            boolean seenLt = true;
            if (!seenLt) {
                reporter.error(decode(-27473, 21634), e);
                reporter.info(decode(-27486, 4909));
            }
            try {
                Document doc = db.parse(pushbackInputStream);
                if (!seenLt)
                    reporter.info(decode(-27462, 30672));
                else
                    reporter.error(decode(-27483, 11364));
                return doc;
            } catch (Throwable ioe) {
                if (!seenLt)
                    reporter.info(decode(-27487, -30735));
                else
                    reporter.error(decode(-27461, 23378), ioe);
                throw new ConfigException(e);
            }
        } catch (SAXException e) {
            throw new ConfigException(e);
        }
    }

    public static String getElementText(Element elem, boolean emptyAllowed, boolean lookupAttr, String envPrefix) throws ConfigException {
        if (elem == null)
            return null;
        NodeList nl = elem.getChildNodes();
        if (nl.getLength() == 0)
            return emptyAllowed ? "" : null;
        String prefix = getPrefix(lookupAttr, elem, null);
        String result = getNodeText(nl.item(0), emptyAllowed, prefix, envPrefix);
        for (int i = 1; i < nl.getLength(); i++)
            if (getNodeText(nl.item(i), false, null, null) != null)
                throw new ConfigException(decode(-27467, -2498) + elem.getNodeName());
        return result;
    }

    private static String getNodeText(Node node, boolean emptyAllowed, String prefix, String envPrefix) {
        if (node == null)
            return null;
        if (node.getNodeType() != Node.TEXT_NODE)
            return null;
        return resolveValue(((Text)node).getData(), emptyAllowed, prefix, envPrefix);
    }

    private static String resolveValue(String value, boolean emptyAllowed,  String prefix, String envPrefix) {
        if (value == null)
            return null;
        String s = value.trim();
        assert prefix == null || prefix.length() > 0;
        if (prefix != null && s.startsWith(prefix)) {
            String name = s.substring(prefix.length());
            String propertyValue = System.getProperty(name);
            String envValue = null;
            if (envPrefix != null && name.startsWith(envPrefix)) {
                envValue = System.getenv(name.substring(envPrefix.length()));
                if (envPrefix.isEmpty() && envValue == null)
                    envValue = propertyValue;
            }
            else {
                envValue = propertyValue;
            }
            if (envValue == null)
                return null;
            s = envValue.trim();
        }
        if (s.length() == 0 && ! emptyAllowed)
            return null;
        return s;
    }

    private static String getPrefix(boolean lookupAttr, Element elem, String name) {
        if (! lookupAttr)
            return null;
        String attrName = name == null ?
            decode(-27488, 16679) :
            name + decode(-27457, -18811)
        ;
        if (elem.hasAttribute(attrName)) {
            String s = elem.getAttribute(attrName);
            assert s != null;
            return s.length() == 0 ? null : s;
        }
        else
            return PROPERTY_PREFIX; // default prefix
    }

    public static Element getSingleElement(Element parent, String name) throws ConfigException {
        if (parent == null)
            return null;
        NodeList elems = getChildElements(parent, name);
        if (elems.getLength() < 1)
            throw new ConfigException(
                decode(-27480, 14842) + name + 
                decode(-27459, -8947)
            );
        if (elems.getLength() > 1)
            throw new ConfigException(
                decode(-27480, 14842) + name +
                decode(-27479, 21039)
            );
        return (Element)elems.item(0);
    }

    public static String getRequiredText(Element parent, String name, boolean emptyAllowed, boolean lookupAttr, String envPrefix) throws ConfigException {
        Element elem = getSingleElement(parent, name);
        if (elem == null)
            throw new ConfigException(
                decode(-27458, 10321) + name +
                decode(-27475, 12760)
            );
        String text = getElementText(elem, emptyAllowed, lookupAttr, envPrefix);
        if (text == null)
            throw new ConfigException(
                decode(-27480, 14842) + name +
                decode(-27485, 27339)
            );
        return text;
    }

    public static Element getOptionalElement(Element parent, String name) throws ConfigException {
        if (parent == null)
            return null;
        NodeList elems = getChildElements(parent, name);
        if (elems.getLength() < 1)
            return null;
        if (elems.getLength() > 1)
            throw new ConfigException(
                decode(-27480, 14842) + name + 
                decode(-27484, -29068)
            );
        return (Element)elems.item(0);
    }

    public static String getOptionalText(Element parent, String name, boolean emptyAllowed, boolean lookupAttr, String envPrefix) throws ConfigException {
        Element elem = getOptionalElement(parent, name);
        return elem != null ? getElementText(elem, emptyAllowed, lookupAttr, envPrefix) : null;
    }

    public static NodeList getChildElements(Element parent, String name) {
        if (parent == null)
            return emptyNodeList();
        ArrayList<Node> l = new ArrayList<Node>();
        NodeList elems = parent.getElementsByTagName(name);
        for (int i = 0; i < elems.getLength(); i++) {
            if (elems.item(i).getParentNode() == parent)
                l.add(elems.item(i));
        }
        return new ListNodeList(l);
    }

    public static String getAttribute(Element parent, String name, boolean emptyAllowed, boolean lookupAttr, String envPrefix) {
        return resolveValue(parent.getAttribute(name), emptyAllowed, getPrefix(lookupAttr, parent, name), envPrefix);
    }

    private static HashMap<String, String> emptyAttributes = new HashMap<String, String>();

    public static Map<String, String> getAttributes(Element parent, Locale locale, boolean emptyAllowed, boolean lookupAttr, String envPrefix, Reporter reporter) {
        NamedNodeMap nnm = parent.getAttributes();
        if (nnm.getLength() == 0)
            return emptyAttributes;
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < nnm.getLength(); i++) {
            String origName = nnm.item(i).getNodeName();
            String s = origName.toLowerCase(locale);
            if (s.equals(decode(-27481, 30501)) || s.endsWith(decode(-27515, -18509))) {
                if (! s.equals(origName))
                    reporter.warn(
                        decode(-27460, -10476) + origName +
                        decode(-27482, 29555) + parent.getNodeName()
                    );
                continue;
            }
            String v = resolveValue(nnm.item(i).getNodeValue(), emptyAllowed, getPrefix(lookupAttr, parent, s), envPrefix);
            if (v == null)
                continue;
            if (map.containsKey(s)) {
                reporter.warn(
                    decode(-27471, 11005) + origName + 
                    decode(-27476, -3366) + parent.getNodeName()
                );
                continue;
            }
            map.put(s, v);
        }
        return map;
    }

    public static NodeList emptyNodeList() {
        return new EmptyNodeList();
    }

    public static NodeList getChildNodes(Element parent) {
        return new ChildNodeList(parent);
    }

    public static void moveChild(Element from, String name, Element to) throws ConfigException {
        if (getOptionalElement(to, name) != null)
            throw new ConfigException(
                name +
                decode(-27474, -2253) + to.getTagName() +
                decode(-27478, 22964)
            );
        Element child = getOptionalElement(from, name);
        if (child != null) {
            from.removeChild(child);
            to.appendChild(child);
        }
    }

    private static String decodeChunk(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        int position = 0;
        do {
            int mask;
            switch (position % 7) {
                case 0: mask = 54; break;
                case 1: mask = 12; break;
                case 2: mask = 2; break;
                case 3: mask = 116; break;
                case 4: mask = 68; break;
                case 5: mask = 83; break;
                default: mask = 75; break;
            }
            chars[position] = (char) (chars[position] ^ (key ^ mask));
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }

    private static String decode(int id, int key) {
        int index = (id ^ 0xffff94a5) & 0xffff;
        if (decodedCache[index] == null) {
            char[] data = encodedStrings[index].toCharArray();
            int salt;
            switch (data[0] & 0xff) {
                case 0: salt = 21; break;
                case 1: salt = 187; break;
                case 2: salt = 222; break;
                case 3: salt = 193; break;
                case 4: salt = 59; break;
                case 5: salt = 175; break;
                case 6: salt = 82; break;
                case 7: salt = 103; break;
                case 8: salt = 17; break;
                case 9: salt = 79; break;
                case 10: salt = 243; break;
                case 11: salt = 116; break;
                case 12: salt = 170; break;
                case 13: salt = 254; break;
                case 14: salt = 160; break;
                case 15: salt = 172; break;
                case 16: salt = 209; break;
                case 17: salt = 60; break;
                case 18: salt = 215; break;
                case 19: salt = 183; break;
                case 20: salt = 24; break;
                case 21: salt = 58; break;
                case 22: salt = 55; break;
                case 23: salt = 35; break;
                case 24: salt = 255; break;
                case 25: salt = 220; break;
                case 26: salt = 188; break;
                case 27: salt = 202; break;
                case 28: salt = 186; break;
                case 29: salt = 27; break;
                case 30: salt = 225; break;
                case 31: salt = 16; break;
                case 32: salt = 245; break;
                case 33: salt = 14; break;
                case 34: salt = 216; break;
                case 35: salt = 155; break;
                case 36: salt = 56; break;
                case 37: salt = 53; break;
                case 38: salt = 8; break;
                case 39: salt = 248; break;
                case 40: salt = 204; break;
                case 41: salt = 10; break;
                case 42: salt = 136; break;
                case 43: salt = 111; break;
                case 44: salt = 75; break;
                case 45: salt = 191; break;
                case 46: salt = 233; break;
                case 47: salt = 252; break;
                case 48: salt = 251; break;
                case 49: salt = 177; break;
                case 50: salt = 141; break;
                case 51: salt = 80; break;
                case 52: salt = 120; break;
                case 53: salt = 211; break;
                case 54: salt = 63; break;
                case 55: salt = 97; break;
                case 56: salt = 71; break;
                case 57: salt = 149; break;
                case 58: salt = 219; break;
                case 59: salt = 231; break;
                case 60: salt = 46; break;
                case 61: salt = 43; break;
                case 62: salt = 164; break;
                case 63: salt = 119; break;
                case 64: salt = 0; break;
                case 65: salt = 112; break;
                case 66: salt = 244; break;
                case 67: salt = 147; break;
                case 68: salt = 49; break;
                case 69: salt = 70; break;
                case 70: salt = 13; break;
                case 71: salt = 228; break;
                case 72: salt = 98; break;
                case 73: salt = 173; break;
                case 74: salt = 227; break;
                case 75: salt = 156; break;
                case 76: salt = 18; break;
                case 77: salt = 200; break;
                case 78: salt = 199; break;
                case 79: salt = 180; break;
                case 80: salt = 47; break;
                case 81: salt = 179; break;
                case 82: salt = 106; break;
                case 83: salt = 224; break;
                case 84: salt = 6; break;
                case 85: salt = 195; break;
                case 86: salt = 184; break;
                case 87: salt = 137; break;
                case 88: salt = 104; break;
                case 89: salt = 69; break;
                case 90: salt = 68; break;
                case 91: salt = 90; break;
                case 92: salt = 131; break;
                case 93: salt = 162; break;
                case 94: salt = 249; break;
                case 95: salt = 22; break;
                case 96: salt = 205; break;
                case 97: salt = 41; break;
                case 98: salt = 108; break;
                case 99: salt = 2; break;
                case 100: salt = 39; break;
                case 101: salt = 123; break;
                case 102: salt = 135; break;
                case 103: salt = 73; break;
                case 104: salt = 64; break;
                case 105: salt = 42; break;
                case 106: salt = 38; break;
                case 107: salt = 81; break;
                case 108: salt = 176; break;
                case 109: salt = 163; break;
                case 110: salt = 51; break;
                case 111: salt = 203; break;
                case 112: salt = 218; break;
                case 113: salt = 226; break;
                case 114: salt = 196; break;
                case 115: salt = 198; break;
                case 116: salt = 194; break;
                case 117: salt = 62; break;
                case 118: salt = 118; break;
                case 119: salt = 165; break;
                case 120: salt = 221; break;
                case 121: salt = 76; break;
                case 122: salt = 127; break;
                case 123: salt = 66; break;
                case 124: salt = 101; break;
                case 125: salt = 208; break;
                case 126: salt = 125; break;
                case 127: salt = 232; break;
                case 128: salt = 3; break;
                case 129: salt = 146; break;
                case 130: salt = 161; break;
                case 131: salt = 72; break;
                case 132: salt = 54; break;
                case 133: salt = 45; break;
                case 134: salt = 234; break;
                case 135: salt = 52; break;
                case 136: salt = 113; break;
                case 137: salt = 99; break;
                case 138: salt = 100; break;
                case 139: salt = 93; break;
                case 140: salt = 85; break;
                case 141: salt = 23; break;
                case 142: salt = 102; break;
                case 143: salt = 29; break;
                case 144: salt = 4; break;
                case 145: salt = 169; break;
                case 146: salt = 9; break;
                case 147: salt = 37; break;
                case 148: salt = 92; break;
                case 149: salt = 5; break;
                case 150: salt = 207; break;
                case 151: salt = 239; break;
                case 152: salt = 238; break;
                case 153: salt = 122; break;
                case 154: salt = 32; break;
                case 155: salt = 189; break;
                case 156: salt = 65; break;
                case 157: salt = 212; break;
                case 158: salt = 197; break;
                case 159: salt = 134; break;
                case 160: salt = 214; break;
                case 161: salt = 166; break;
                case 162: salt = 61; break;
                case 163: salt = 91; break;
                case 164: salt = 140; break;
                case 165: salt = 182; break;
                case 166: salt = 129; break;
                case 167: salt = 133; break;
                case 168: salt = 40; break;
                case 169: salt = 31; break;
                case 170: salt = 158; break;
                case 171: salt = 230; break;
                case 172: salt = 139; break;
                case 173: salt = 34; break;
                case 174: salt = 36; break;
                case 175: salt = 96; break;
                case 176: salt = 33; break;
                case 177: salt = 201; break;
                case 178: salt = 250; break;
                case 179: salt = 78; break;
                case 180: salt = 50; break;
                case 181: salt = 94; break;
                case 182: salt = 74; break;
                case 183: salt = 109; break;
                case 184: salt = 138; break;
                case 185: salt = 26; break;
                case 186: salt = 171; break;
                case 187: salt = 1; break;
                case 188: salt = 240; break;
                case 189: salt = 154; break;
                case 190: salt = 151; break;
                case 191: salt = 67; break;
                case 192: salt = 143; break;
                case 193: salt = 83; break;
                case 194: salt = 213; break;
                case 195: salt = 144; break;
                case 196: salt = 241; break;
                case 197: salt = 235; break;
                case 198: salt = 152; break;
                case 199: salt = 124; break;
                case 200: salt = 206; break;
                case 201: salt = 145; break;
                case 202: salt = 28; break;
                case 203: salt = 185; break;
                case 204: salt = 153; break;
                case 205: salt = 130; break;
                case 206: salt = 30; break;
                case 207: salt = 128; break;
                case 208: salt = 132; break;
                case 209: salt = 192; break;
                case 210: salt = 217; break;
                case 211: salt = 88; break;
                case 212: salt = 95; break;
                case 213: salt = 7; break;
                case 214: salt = 121; break;
                case 215: salt = 174; break;
                case 216: salt = 115; break;
                case 217: salt = 57; break;
                case 218: salt = 178; break;
                case 219: salt = 15; break;
                case 220: salt = 77; break;
                case 221: salt = 117; break;
                case 222: salt = 150; break;
                case 223: salt = 84; break;
                case 224: salt = 157; break;
                case 225: salt = 114; break;
                case 226: salt = 223; break;
                case 227: salt = 247; break;
                case 228: salt = 12; break;
                case 229: salt = 253; break;
                case 230: salt = 105; break;
                case 231: salt = 168; break;
                case 232: salt = 181; break;
                case 233: salt = 229; break;
                case 234: salt = 242; break;
                case 235: salt = 110; break;
                case 236: salt = 210; break;
                case 237: salt = 159; break;
                case 238: salt = 89; break;
                case 239: salt = 190; break;
                case 240: salt = 11; break;
                case 241: salt = 19; break;
                case 242: salt = 48; break;
                case 243: salt = 237; break;
                case 244: salt = 87; break;
                case 245: salt = 86; break;
                case 246: salt = 142; break;
                case 247: salt = 246; break;
                case 248: salt = 126; break;
                case 249: salt = 167; break;
                case 250: salt = 148; break;
                case 251: salt = 107; break;
                case 252: salt = 25; break;
                case 253: salt = 20; break;
                case 254: salt = 236; break;
                default: salt = 44; break;
            }
            int evenKey = (key & 0xff) - salt;
            if (evenKey < 0)
                evenKey += 256;
            int oddKey = ((key & 0xffff) >>> 8) - salt;
            if (oddKey < 0)
                oddKey += 256;
            for (int p = 0; p < data.length; p++) {
                if (p % 2 == 0) {
                    data[p] = (char) (data[p] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[p]) & 0xff;
                } else {
                    data[p] = (char) (data[p] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[p]) & 0xff;
                }
            }
            decodedCache[index] = new String(data).intern();
        }
        return decodedCache[index];
    }
}
