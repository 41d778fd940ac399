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
        String packed = "";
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
            packed = "";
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

            EncodingDetector an = new EncodingDetector(null);
            enc = an.detectEncoding(document);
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
            boolean dopo = true;
            if (!dopo) {
                messageHandler.error(decodeString(-19310, -17113), e);
                messageHandler.debug(decodeString(-19321, -27294));
            }

            try {
                Document document = db.parse(pbis);
                if (!dopo) {
                    messageHandler.debug(decodeString(-19316, -27446));
                } else {
                    messageHandler.info(decodeString(-19312, 76));
                }
                return document;
            } catch (Throwable t) {
                if (!dopo) {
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




    public static String getElementText(Element e, boolean allowEmpty, boolean checkAttribute, String paramId) throws ConfigException {

        if (e == null) return null;

        NodeList children = e.getChildNodes();
        if (children.getLength() == 0) return allowEmpty ? EMPTY : null;

        String attribute = resolveAttributeName(checkAttribute, e, null);
        String value = getNodeText(children.item(0), allowEmpty, attribute, paramId);


        for (int i = 1; i < children.getLength(); i++) {
            String othertxt = XmlElementReader.getNodeText(children.item(i), false, null, null);
            if (othertxt != null) {
                throw new ConfigException(decodeString(-19307, -24380) + e.getNodeName());
            }
        }

        return value;
    }



    private static String getNodeText(Node childnode, boolean allowEmpty, String attribute, String argument) {

        String value = null;
        if (childnode == null) {
            return null;
        }
        if (childnode.getNodeType() != Node.TEXT_NODE) {
            return null;
        }

        String txt = ((Text) childnode).getData();
        String uncomment = resolveValue(txt, allowEmpty, attribute, argument);
        value = uncomment;
        return value;
    }

    // A value starting with the first prefix names a system property; if that name
    // also starts with the second prefix, the rest names an environment variable.
    private static String resolveValue(String txt, boolean allowEmpty, String attribute, String argument) {

        String value = null;
        if (txt == null) {
            return null;
        }
        txt = txt.trim();

        assert (attribute == null || attribute.length() > 0);

        if (attribute != null && txt.startsWith(attribute)) {

            String txt2 = txt.substring(attribute.length());
            String propertyTxt = java.lang.System.getProperty(txt2);
            if (argument != null && txt2.startsWith(argument)) {
                String txt3 = txt2.substring(argument.length());
                String envTxt = java.lang.System.getenv(txt3);
                if (argument.isEmpty() && (envTxt == null)) {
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
        value = txt;
        return value;
    }

    private static String resolveAttributeName(final boolean checkAttributes, final Element e, final String tagName) {

        if (!checkAttributes) return null;
        String attName = tagName == null ? decodeString(-19313, -6114) : tagName + decodeString(-19308, -30010);
        if (e.hasAttribute(attName)) {
            final String att = e.getAttribute(attName);
            assert (att != null);
            if (att.length() == 0) return null;
            return att;
        }
        return EMPTY;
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

    public static String getChildText(Element parent, String childName, boolean allowEmpty, boolean checkAttribute, String tokenReplacement) throws ConfigException {

        Element child = getSingleChild(parent, childName);
        if (child == null) {
            throw new ConfigException(decodeString(-19315, 21975) + childName + decodeString(-19328, 2437));
        }
        String value = getElementText(child, allowEmpty, checkAttribute, tokenReplacement);
        if (value == null) {
            throw new ConfigException(decodeString(-19302, -29077) + childName + decodeString(-19323, -22481));
        }

        return value;
    }



    public static String getOptionalChildText(Element parent, String childName, boolean trim, boolean checkAttribute, String tokenReplacement) throws ConfigException {

         Element element =  XmlElementReader.getOptionalChild(parent, childName);
         return element != null ? getElementText(element, trim, checkAttribute, tokenReplacement) : null;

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




    public static String getAttributeValue(Element n, String attrName, boolean allowEmpty, boolean checkAttribute, String tokenReplacement) {
        String attValue = n.getAttribute(attrName);
        String value = XmlElementReader.resolveValue(attValue, allowEmpty, resolveAttributeName(checkAttribute, n, attrName), tokenReplacement);
        return value;
    }

    public static Map<String, String> getAttributeMap(Element n, Locale loc, boolean allowEmpty, boolean checkAttribute, String tokenReplacement, Reporter messageHandler) {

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
                String value = XmlElementReader.resolveValue(attValue, allowEmpty, resolveAttributeName(checkAttribute, n, lattName), tokenReplacement);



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
