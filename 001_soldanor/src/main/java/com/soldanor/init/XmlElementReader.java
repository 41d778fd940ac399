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

public class XmlElementReader {

    private static final String[] encodedStrings;

    // Unpacks the encoded string table read by decodeString
    static {
        String[] strings = new String[35];
        int count = 0;
        String packed = "\u0084\u008c\u001aZ\u0019<\u000cx\u00da\u0088P\u0014\u009aR\u0099\u000f\u001a\u00e6I\u000bwG2\u008c\u0001\u0089\u00a9|b\u00a7\u00bf\u0001\u0091\u0013g\u0009-\u00ea\u00e4\u000c\u00d0\u00a4x\u00b1p\u009f<~\u00df\u001fnr\u0087\u0008Q\u00b4I5\u0015\u00b2\u0001\u00d3\u0008\u00d5z\u00fe\u0097-\u00f6\u0015e\u0003'\u00ab0\u0007O\u00f4\u00e0\u00aa\u00d6O\u0016\u0015\u000b\u00b9\u00e5\u00c7\u00c0\u00fd\u0085<\u001a\u00fa\u008b\u00d3v(S\u00ef\u00c8\u001e\u00c3\u0098\u00a0'\u00e2\u0006t\u00ce?\u00e6\u0010F\u00a8\u00dd\u00c8n\u00af\u00ed\u00aaa6Q\u00faF\u00a8\u000b\u00a2k*_K\u00b9\u00f0\u0093~\u0010\u0087\u008f\u00a6\u00ca\u00e8\u008e\u00d6\u0007\u00f5\u0099\u00b7\u0007<\u00faK\u001b\u00ff\u00e9=\u0093\u00ab\u00e5\u00fe\u0090\u00dd\u0012\u00f9G\u00c4t#88b\u00f30(\u00ach\u00f6\u008c\u00f3\u00a8-L\u00fa(\u001d\u0019R\u00b6\u00bbU\u0006+\u00edPy\u00d1\u0098vif\u00b4Qz\u0088\u00ac\u00dc&E\u001f\u00f8\u00c7\u0081u\u0014X\u0003H.\u008b2\u00d6\u00b4\u00f9M\u00c6\u0082\u000cb\u0009$\u00ab\u000c+\u0004\u00c6*\u00c8\u00866=a<\u00edL\u00fc\u00d4\u00d9uF-xp\u0008Q\u0085v(y\u00d4\u00dd\"eB\u007f\u00da3~=f\u000b\u00dby\u00a3\u00a8\u00b7\u000b\u00f35\u00f3|\u00ed\u0012#\u00e6\u00a7\u00cd=zP\u00d5\u00a7\u00ea\u009e`\"\u0099\u00b5\u00b0\u00c7\u0097\u00d5\u0006M\u00a2}!\u009fL\u0008/\u0007\u00a18\u00c6\u0003h\u00db\u0006+\u00d0\u00b1o\u0006\u0085\"}\u000b\u000c\u00f5\u0092\u0018|S\u00ab\u00f4\u00f8\u00ba\u00e9\u00d6~\u0094Me\u000e^\u00e2\u0010\u00a5)\u0000\u0005\u00eb\u00c0\u00c3\u0093\u00dd\u00f0\u0087(\u0008A\u00c9K\u009aUG\u0009m\u001f\u00bdI\u009f'B\u00db\u00bf\u00f4U}g\u001c2X\u0016/\\h\u00af\u00fbt<\u00c0\u0005\u00ef\u0007\u000f\u00c3:\u0081l\r\u001c\u00cf\r\u009a\u009d\u00f6\u0010\u00f0}8\u0001\u00dd\u00fe\u0004\u0098\u00f4c<+\u00ec\u00fb\u0004\u0018_\u0015\u009a\u001b\u00ebp\u00bb\u0018\u0088\u00d3?(\u00c1V\u00feX\u00dd\u00a8\u0011L\u00ea\u00f2M\u001d\u00d3j\u0081\u008b\u00c5\u0081\u00c2\u00f0\u00f1}\u009d\u0093\u00a7\u00d1q\u0014\u0009^RS\u00cdR\u00827\u0099\u00f3\u00b4\u00be\u0015A7\u0097\u0018\u0087-\u0090\u001f\u000cv\u00e9\u00b4\u0095\u000f/\rGB%\u00fbz\u00a4\u001f\u00b0}\u009b\u008b\u0085\u00f0\u00f3P\u00fc\u00fd8M$r}e\u0013\u0017\u00b5h}W\u00d8\u00c5\u00e4\u00e3\u001bwf~\u001c\u0005\u00c6\u0089\u00df;\rK\u008b\u00e3H\u0081\u00c0e\u009d\u00b99\u00cc\u008f\u00a7\"\u00cbF\u00e8\u00092Z\u00de\u0006\u00ed\u00ad\u000cd\u00a7>k\u009b\u008d\u00d2m\u007f\u00f6Fr\u00c1@i\u001eyo\u0002I\u0084?\u0009\u0014O\u00a7n\u00e4\u00d9{\u0088]8B~\u00c3:\u00ca2\u0005\n\u001c\u009b]\u000bo\u00adu\u00feN(d4\u0019:/\u0003\u007f{;$\r,\u00e2|\u00a1\u009e;\u00d9p\u00ad\u00bf\u00cc\u00c0\u00cd\u00b4\u00942VPS\u009b\u00c7_vJ\u00f6,\u00e1,\u001c\u00c5\u00fb\u0096\u00bc?Y";
        int packedLength = packed.length();
        int chunkLength = 19;
        int mask = 60;
        boolean secondPart = false;
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int k = 0;
            do {
                int salt;
                switch (k % 7) {
                    case 0: salt = 112; break;
                    case 1: salt = 127; break;
                    case 2: salt = 122; break;
                    case 3: salt = 123; break;
                    case 4: salt = 100; break;
                    case 5: salt = 110; break;
                    default: salt = 41; break;
                }
                chars[k] = (char) (chars[k] ^ (mask ^ salt));
                k++;
            } while (k < chars.length);
            strings[count++] = new String(chars).intern();
            pos += chunkLength;
            if (pos < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "\u0013%\u001f\u00a5(k\u00a9M\u00c1 \u0015/R\u0098C\u0096\u0094\u00b6\u00e8\u0085\u0099\u0081F\u00cec\u00bd\u007f\u00ec\u00f5\u00be\u001c\u00f6";
            packedLength = packed.length();
            chunkLength = 10;
            mask = 2;
            pos = -1;
            secondPart = true;
        }
        encodedStrings = strings;
    }

    private static final String[] decodedStrings = new String[35];


    public static void initLogger() {


        logger = Logger.getLogger(decodeString(-19324, -26344), decodeString(-19301, 29980), decodeString(-19327, 17209));
    }




    private static final String EMPTY = "";


    private static final String envPrefix = decodeString(-19320, 17693);

    private static final String sysPropPrefix = decodeString(-19300, -6186);


    private static Logger logger = Logger.getLogger(decodeString(-19298, -16984), decodeString(-19314, 8701), decodeString(-19304, -18619));

    private static HashMap<String, String> emptyAttributes = new HashMap<>();

    public static byte[] readFileBytes(File file) throws IOException {

        try (FileInputStream fis = new FileInputStream(file)) {
            try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                for (;;) {
                    int b = fis.read();
                    if (b == -1) break;
                    bos.write(b);
                }
                return bos.toByteArray();
            }
        }
    }



    public static String decodeWithXmlEncoding(byte[] data, Document document) {
        String enc = null;
        try {

            EncodingDetector detector = new EncodingDetector(null);
            enc = detector.detectEncoding(document);
        } catch (RuntimeException | Error t) {
            logger.error(decodeString(-19326, 23734), t);
        }

        if (enc != null) {
            try {
                return new String(data, enc);
            } catch (UnsupportedEncodingException e) {
                logger.warn(decodeString(-19266, -238) + e.toString());
            }
        }
        return new String(data);
    }

    public static Document parseDocument(byte[] data, Reporter messageHandler) throws ConfigException, IOException {

        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();



        DocumentBuilder db;
        try {
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            db = f.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new ConfigException(e);
        }

        db.setErrorHandler(new XmlErrorHandler(messageHandler));
        try {
            return db.parse(new ByteArrayInputStream(data));
        } catch (SAXParseException e) {

            // retry from the first '<', skipping any leading garbage
            ByteArrayInputStream  bis  = new ByteArrayInputStream  (data);
            PushbackInputStream   pbis = new PushbackInputStream   (bis, 1);
            int i;
            try {
                for (;;) {
                    i = pbis.read();
                    if (i == '<') {
                        break;

                    } else if (i == -1) {
                        break;

                    }
                }

                if (i != -1) {
                    pbis.unread(i);
                } else {
                    throw new IOException(decodeString(-19309, 10596));
                }
            } catch (IOException e1) {
                throw new ConfigException(e);
            }
            boolean seenLt = true;
            if (!seenLt) {
                messageHandler.error(decodeString(-19310, -17113), e);
                messageHandler.debug(decodeString(-19321, -27294));
            }

            try {
                Document document = db.parse(pbis);
                if (!seenLt) {
                    messageHandler.debug(decodeString(-19316, -27446));
                } else {
                    messageHandler.info(decodeString(-19312, 76));
                }
                return document;
            } catch (Throwable t) {
                if (!seenLt) {
                    messageHandler.debug(decodeString(-19318, 10356));
                } else {
                    messageHandler.error(decodeString(-19305, 30780), t);
                }
                throw new ConfigException(e);
            }
        } catch (SAXException e) {

            throw new ConfigException(e);
        }
    }




    public static String getElementText(Element e, boolean allowEmpty, boolean checkAttribute, String envPrefix) throws ConfigException {

        if (e == null) return null;

        NodeList children = e.getChildNodes();
        if (children.getLength() == 0) return allowEmpty ? EMPTY : null;

        String prefix = getPrefix(checkAttribute, e, null);
        String value = getNodeText(children.item(0), allowEmpty, prefix, envPrefix);


        for (int i = 1; i < children.getLength(); i++) {
            String othertxt = XmlElementReader.getNodeText(children.item(i), false, null, null);
            if (othertxt != null) {
                throw new ConfigException(decodeString(-19307, -24380) + e.getNodeName());
            }
        }

        return value;
    }



    private static String getNodeText(Node childnode, boolean allowEmpty, String prefix, String envPrefix) {

        if (childnode == null) {
            return null;
        }
        if (childnode.getNodeType() != Node.TEXT_NODE) {
            return null;
        }

        String txt = ((Text) childnode).getData();
        return resolveValue(txt, allowEmpty, prefix, envPrefix);
    }

    // A value starting with the first prefix names a system property; if that name
    // also starts with the second prefix, the rest names an environment variable.
    private static String resolveValue(String txt, boolean allowEmpty, String prefix, String envPrefix) {

        if (txt == null) {
            return null;
        }
        txt = txt.trim();

        assert (prefix == null || prefix.length() > 0);

        if (prefix != null && txt.startsWith(prefix)) {

            String name = txt.substring(prefix.length());
            String propertyTxt = System.getProperty(name);
            if (envPrefix != null && name.startsWith(envPrefix)) {
                String envName = name.substring(envPrefix.length());
                String envTxt = System.getenv(envName);
                if (envPrefix.isEmpty() && (envTxt == null)) {
                    envTxt = propertyTxt;
                }
                propertyTxt = envTxt;
            }
            if (propertyTxt == null) {
                return null;
            }
            txt = propertyTxt.trim();
        }
        if (txt.length() == 0 && !allowEmpty) {
            return null;
        }
        return txt;
    }

    private static String getPrefix(final boolean checkAttributes, final Element e, final String attrName) {

        if (!checkAttributes) return null;
        String prefixAttName = attrName == null ? decodeString(-19313, -6114) : attrName + decodeString(-19308, -30010);
        if (e.hasAttribute(prefixAttName)) {
            final String att = e.getAttribute(prefixAttName);
            assert (att != null);
            if (att.length() == 0) return null;
            return att;
        }
        return sysPropPrefix;
    }



    public static Element getSingleChild(Element e, String tagName) throws ConfigException {
        if (e == null) return null;
        NodeList nodelist = XmlElementReader.getChildrenByTagName(e, tagName);
        if (nodelist.getLength() < 1) {
            throw new ConfigException(decodeString(-19302, -29077) + tagName + decodeString(-19265, -12840));
        }
        if (nodelist.getLength() > 1) {
            throw new ConfigException(decodeString(-19302, -29077) + tagName + decodeString(-19306, 31301));
        }
        return (Element) nodelist.item(0);
    }

    public static String getChildText(Element parent, String childName, boolean allowEmpty, boolean checkAttribute, String envPrefix) throws ConfigException {

        Element child = getSingleChild(parent, childName);
        if (child == null) {
            throw new ConfigException(decodeString(-19315, 21975) + childName + decodeString(-19328, 2437));
        }
        String value = getElementText(child, allowEmpty, checkAttribute, envPrefix);
        if (value == null) {
            throw new ConfigException(decodeString(-19302, -29077) + childName + decodeString(-19323, -22481));
        }

        return value;
    }



    public static String getOptionalChildText(Element parent, String childName, boolean allowEmpty, boolean checkAttribute, String envPrefix) throws ConfigException {

         Element element =  XmlElementReader.getOptionalChild(parent, childName);
         return element != null ? getElementText(element, allowEmpty, checkAttribute, envPrefix) : null;

    }






    public static Element getOptionalChild(Element parent, String childName) throws ConfigException {
        if (parent == null) return null;
        NodeList nodelist = XmlElementReader.getChildrenByTagName(parent, childName);
        if (nodelist.getLength() < 1) {
            return null;
        }
        if (nodelist.getLength() > 1) {
            throw new ConfigException(decodeString(-19302, -29077) + childName + decodeString(-19268, -462));
        }
        return (Element) nodelist.item(0);
    }




    public static NodeList emptyNodeList() {
        return new EmptyNodeList();
    }

    public static NodeList childNodeList(Element node) {
        return new ChildNodeList(node);
    }

    public static NodeList getChildrenByTagName(Element e, String name) {

        if (e == null) return emptyNodeList();

        ArrayList<Node> subList = new ArrayList<>();

        NodeList allMatch = e.getElementsByTagName(name);
        for (int i = 0; i < allMatch.getLength(); i++) {
            if (allMatch.item(i).getParentNode() == e) {
                subList.add(allMatch.item(i));
            }
        }
        return new ListNodeList(subList);

    }




    public static String getAttributeValue(Element n, String attrName, boolean allowEmpty, boolean checkAttribute, String envPrefix) {
        String attValue = n.getAttribute(attrName);
        return XmlElementReader.resolveValue(attValue, allowEmpty, getPrefix(checkAttribute, n, attrName), envPrefix);
    }

    public static Map<String, String> getAttributeMap(Element n, Locale loc, boolean allowEmpty, boolean checkAttribute, String envPrefix, Reporter messageHandler) {

        NamedNodeMap domAttrs = n.getAttributes();
        if (domAttrs.getLength() == 0) return emptyAttributes;

        HashMap<String, String> attrs = new HashMap<String, String>();

        for (int i = 0; i < domAttrs.getLength(); i++) {

            String attName = domAttrs.item(i).getNodeName();
            String lattName = attName.toLowerCase(loc);


            if (lattName.equals(decodeString(-19311, -14684)) || lattName.endsWith(decodeString(-19303, 8373))) {


                if (!lattName.equals(attName)) {
                    messageHandler.warn(decodeString(-19299, 16758) + attName + decodeString(-19319, -18521) + n.getNodeName());
                    continue;
                }
            } else {
                String attValue = domAttrs.item(i).getNodeValue();
                String value = XmlElementReader.resolveValue(attValue, allowEmpty, getPrefix(checkAttribute, n, lattName), envPrefix);



                if (value == null) continue;
                if (attrs.containsKey(lattName)) {

                    messageHandler.warn(decodeString(-19322, -30430) + attName + decodeString(-19317, 3969) + n.getNodeName());
                    continue;
                }
                attrs.put(lattName, value);
            }
        }

        return attrs;
    }









    public static void moveChild(Element src, String tag, Element dst) throws ConfigException {
        if (XmlElementReader.getOptionalChild(dst, tag) != null) {
            throw new ConfigException(tag + decodeString(-19325, -8580) + dst.getTagName() + decodeString(-19297, -29077));
        }
        Element el = XmlElementReader.getOptionalChild(src, tag);
        if (el != null) {
            src.removeChild(el);
            dst .appendChild(el);
        }
    }



    private static String decodeString(int index, int xorKey) {
        index = (index ^ 0xffffb49e) & 0xffff;
        if (decodedStrings[index] == null) {
            int key;
            char[] buff = encodedStrings[index].toCharArray();
            {
                int offset = (buff[0] & 0xff);
                switch (offset) {
                    case 0: key = 229; break;
                    case 1: key = 51; break;
                    case 2: key = 154; break;
                    case 3: key = 89; break;
                    case 4: key = 195; break;
                    case 5: key = 14; break;
                    case 6: key = 218; break;
                    case 7: key = 8; break;
                    case 8: key = 204; break;
                    case 9: key = 249; break;
                    case 10: key = 244; break;
                    case 11: key = 167; break;
                    case 12: key = 211; break;
                    case 13: key = 111; break;
                    case 14: key = 41; break;
                    case 15: key = 49; break;
                    case 16: key = 98; break;
                    case 17: key = 85; break;
                    case 18: key = 26; break;
                    case 19: key = 209; break;
                    case 20: key = 117; break;
                    case 21: key = 30; break;
                    case 22: key = 166; break;
                    case 23: key = 100; break;
                    case 24: key = 212; break;
                    case 25: key = 237; break;
                    case 26: key = 164; break;
                    case 27: key = 72; break;
                    case 28: key = 23; break;
                    case 29: key = 243; break;
                    case 30: key = 102; break;
                    case 31: key = 21; break;
                    case 32: key = 135; break;
                    case 33: key = 147; break;
                    case 34: key = 136; break;
                    case 35: key = 130; break;
                    case 36: key = 175; break;
                    case 37: key = 227; break;
                    case 38: key = 18; break;
                    case 39: key = 92; break;
                    case 40: key = 142; break;
                    case 41: key = 77; break;
                    case 42: key = 32; break;
                    case 43: key = 20; break;
                    case 44: key = 119; break;
                    case 45: key = 232; break;
                    case 46: key = 4; break;
                    case 47: key = 176; break;
                    case 48: key = 5; break;
                    case 49: key = 103; break;
                    case 50: key = 162; break;
                    case 51: key = 238; break;
                    case 52: key = 53; break;
                    case 53: key = 42; break;
                    case 54: key = 217; break;
                    case 55: key = 221; break;
                    case 56: key = 179; break;
                    case 57: key = 107; break;
                    case 58: key = 206; break;
                    case 59: key = 106; break;
                    case 60: key = 228; break;
                    case 61: key = 220; break;
                    case 62: key = 86; break;
                    case 63: key = 9; break;
                    case 64: key = 78; break;
                    case 65: key = 254; break;
                    case 66: key = 73; break;
                    case 67: key = 153; break;
                    case 68: key = 45; break;
                    case 69: key = 33; break;
                    case 70: key = 124; break;
                    case 71: key = 222; break;
                    case 72: key = 104; break;
                    case 73: key = 110; break;
                    case 74: key = 190; break;
                    case 75: key = 134; break;
                    case 76: key = 56; break;
                    case 77: key = 121; break;
                    case 78: key = 75; break;
                    case 79: key = 177; break;
                    case 80: key = 17; break;
                    case 81: key = 182; break;
                    case 82: key = 137; break;
                    case 83: key = 148; break;
                    case 84: key = 251; break;
                    case 85: key = 82; break;
                    case 86: key = 201; break;
                    case 87: key = 236; break;
                    case 88: key = 184; break;
                    case 89: key = 205; break;
                    case 90: key = 2; break;
                    case 91: key = 0; break;
                    case 92: key = 230; break;
                    case 93: key = 181; break;
                    case 94: key = 28; break;
                    case 95: key = 113; break;
                    case 96: key = 37; break;
                    case 97: key = 151; break;
                    case 98: key = 191; break;
                    case 99: key = 246; break;
                    case 100: key = 219; break;
                    case 101: key = 58; break;
                    case 102: key = 90; break;
                    case 103: key = 7; break;
                    case 104: key = 61; break;
                    case 105: key = 79; break;
                    case 106: key = 68; break;
                    case 107: key = 50; break;
                    case 108: key = 63; break;
                    case 109: key = 94; break;
                    case 110: key = 234; break;
                    case 111: key = 183; break;
                    case 112: key = 138; break;
                    case 113: key = 3; break;
                    case 114: key = 156; break;
                    case 115: key = 241; break;
                    case 116: key = 70; break;
                    case 117: key = 194; break;
                    case 118: key = 143; break;
                    case 119: key = 203; break;
                    case 120: key = 158; break;
                    case 121: key = 99; break;
                    case 122: key = 231; break;
                    case 123: key = 169; break;
                    case 124: key = 129; break;
                    case 125: key = 133; break;
                    case 126: key = 71; break;
                    case 127: key = 213; break;
                    case 128: key = 207; break;
                    case 129: key = 155; break;
                    case 130: key = 76; break;
                    case 131: key = 97; break;
                    case 132: key = 120; break;
                    case 133: key = 208; break;
                    case 134: key = 38; break;
                    case 135: key = 242; break;
                    case 136: key = 127; break;
                    case 137: key = 225; break;
                    case 138: key = 15; break;
                    case 139: key = 125; break;
                    case 140: key = 214; break;
                    case 141: key = 55; break;
                    case 142: key = 255; break;
                    case 143: key = 81; break;
                    case 144: key = 10; break;
                    case 145: key = 54; break;
                    case 146: key = 16; break;
                    case 147: key = 11; break;
                    case 148: key = 57; break;
                    case 149: key = 95; break;
                    case 150: key = 160; break;
                    case 151: key = 157; break;
                    case 152: key = 88; break;
                    case 153: key = 31; break;
                    case 154: key = 245; break;
                    case 155: key = 109; break;
                    case 156: key = 152; break;
                    case 157: key = 233; break;
                    case 158: key = 122; break;
                    case 159: key = 171; break;
                    case 160: key = 39; break;
                    case 161: key = 215; break;
                    case 162: key = 131; break;
                    case 163: key = 196; break;
                    case 164: key = 185; break;
                    case 165: key = 193; break;
                    case 166: key = 27; break;
                    case 167: key = 13; break;
                    case 168: key = 114; break;
                    case 169: key = 239; break;
                    case 170: key = 47; break;
                    case 171: key = 62; break;
                    case 172: key = 163; break;
                    case 173: key = 52; break;
                    case 174: key = 84; break;
                    case 175: key = 240; break;
                    case 176: key = 235; break;
                    case 177: key = 170; break;
                    case 178: key = 123; break;
                    case 179: key = 210; break;
                    case 180: key = 202; break;
                    case 181: key = 48; break;
                    case 182: key = 146; break;
                    case 183: key = 1; break;
                    case 184: key = 43; break;
                    case 185: key = 224; break;
                    case 186: key = 226; break;
                    case 187: key = 101; break;
                    case 188: key = 87; break;
                    case 189: key = 34; break;
                    case 190: key = 223; break;
                    case 191: key = 96; break;
                    case 192: key = 93; break;
                    case 193: key = 168; break;
                    case 194: key = 253; break;
                    case 195: key = 200; break;
                    case 196: key = 60; break;
                    case 197: key = 22; break;
                    case 198: key = 83; break;
                    case 199: key = 12; break;
                    case 200: key = 29; break;
                    case 201: key = 105; break;
                    case 202: key = 40; break;
                    case 203: key = 250; break;
                    case 204: key = 132; break;
                    case 205: key = 150; break;
                    case 206: key = 139; break;
                    case 207: key = 187; break;
                    case 208: key = 59; break;
                    case 209: key = 46; break;
                    case 210: key = 180; break;
                    case 211: key = 65; break;
                    case 212: key = 108; break;
                    case 213: key = 140; break;
                    case 214: key = 118; break;
                    case 215: key = 248; break;
                    case 216: key = 6; break;
                    case 217: key = 144; break;
                    case 218: key = 178; break;
                    case 219: key = 35; break;
                    case 220: key = 80; break;
                    case 221: key = 216; break;
                    case 222: key = 74; break;
                    case 223: key = 128; break;
                    case 224: key = 174; break;
                    case 225: key = 19; break;
                    case 226: key = 66; break;
                    case 227: key = 198; break;
                    case 228: key = 173; break;
                    case 229: key = 186; break;
                    case 230: key = 165; break;
                    case 231: key = 115; break;
                    case 232: key = 252; break;
                    case 233: key = 247; break;
                    case 234: key = 91; break;
                    case 235: key = 67; break;
                    case 236: key = 44; break;
                    case 237: key = 172; break;
                    case 238: key = 116; break;
                    case 239: key = 188; break;
                    case 240: key = 192; break;
                    case 241: key = 189; break;
                    case 242: key = 159; break;
                    case 243: key = 126; break;
                    case 244: key = 161; break;
                    case 245: key = 149; break;
                    case 246: key = 36; break;
                    case 247: key = 112; break;
                    case 248: key = 145; break;
                    case 249: key = 25; break;
                    case 250: key = 199; break;
                    case 251: key = 24; break;
                    case 252: key = 64; break;
                    case 253: key = 69; break;
                    case 254: key = 141; break;
                    default: key = 197; break;
                }
            }
            int key1 = ((xorKey & 0xff) - key);
            if (key1 < 0) {
                key1 = 0x100 + key1;
            }
            int key2 = ((xorKey & 0xffff) >>> 8) - key;
            if (key2 < 0) {
                key2 = 0x100 + key2;
            }

            for (int i = 0; i < buff.length; i++) {
                if ((i % 2) == 0) {

                    buff[i] ^= key1;
                    key1 = ((key1 >>> 3) | (key1 << 5)) ^ buff[i];
                    key1 &= 0xff;
                } else {

                    buff[i] ^= key2;
                    key2 = ((key2 >>> 3) | (key2 << 5)) ^ buff[i];
                    key2 &= 0xff;
                }
            }
            decodedStrings[index] = new String(buff).intern();
        }
        return decodedStrings[index];
    }
}
