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

public class XmlUtils
{
  private static Logger logger;
  private static final String EMPTY = "";
  private static final String envPrefix;
  private static final String propertyPrefix;
  private static HashMap<String, String> emptyAttributes;
  private static final String[] strings;
  private static final String[] decoded;

  public static void initLogger()
  {
    logger = Logger.getLogger(decryptString(26561, -28529), decryptString(26583, -21029), decryptString(26587, -17785));
  }

  public static byte[] readFileBytes(File file)
    throws IOException
  {
    try (FileInputStream in = new FileInputStream(file);
         ByteArrayOutputStream out = new ByteArrayOutputStream())
    {
      int b;
      while ((b = in.read()) != -1)
      {
        out.write(b);
      }

      return out.toByteArray();
    }
  }

  public static String decode(byte[] data, Document document)
  {
    String encoding = null;
    try
    {
      encoding = new EncodingDetector(null).detectEncoding(document);
    }
    catch (RuntimeException e) {
      logger.error(decryptString(26588, -27927), e);
    }
    catch (Error e)
    {
      logger.error(decryptString(26588, -27927), e);
    }
    if (encoding == null) {
      return new String(data);
    }
    try
    {
      return new String(data, encoding);
    }
    catch (UnsupportedEncodingException e)
    {
      logger.warn(decryptString(26586, -19673) + e.toString());
    }
    return new String(data);
  }

  public static Document parseDocument(byte[] data, Reporter listener)
    throws XmlException, IOException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder;
    try
    {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new XmlException(e);
    }

    builder.setErrorHandler(new XmlErrorHandler(listener));

    boolean verbose = false;
    try
    {
      return builder.parse(new ByteArrayInputStream(data));
    }
    catch (SAXParseException parseError)
    {
      // Retry after skipping anything that precedes the first '<'.
      ByteArrayInputStream raw = new ByteArrayInputStream(data);
      PushbackInputStream in = new PushbackInputStream(raw, 1);
      try
      {
        int c;
        do {
          c = in.read();
        }
        while ((c != '<') && (c != -1));
        if (c != -1)
          in.unread(c);
        else
          throw new IOException(decryptString(26590, -17218));
      }
      catch (IOException e)
      {
        throw new XmlException(parseError);
      }
      if (verbose)
      {
        listener.error(decryptString(26584, 24488), parseError);
        listener.debug(decryptString(26620, 23053));
      }
      try
      {
        Document document = builder.parse(in);
        if (verbose)
          listener.debug(decryptString(26578, 8627));
        else
          listener.info(decryptString(26591, -7140));
        return document;
      } catch (Throwable retryError) {
        if (verbose)
          listener.debug(decryptString(26589, -5604));
        else
          listener.error(decryptString(26566, -23517), retryError);
        throw new XmlException(parseError);
      }
    }
    catch (SAXException e)
    {
      throw new XmlException(e);
    }
  }

  public static String getText(Element element, boolean allowEmpty, boolean expand, String envPrefix)
    throws XmlException
  {
    if (element == null)
    {
      return null;
    }

    NodeList children = element.getChildNodes();
    if (children.getLength() == 0)
    {
      return allowEmpty ? "" : null;
    }

    String prefix = getPrefix(expand, element, null);
    String text = readTextNode(children.item(0), allowEmpty, prefix, envPrefix);

    for (int i = 1; i < children.getLength(); i++)
    {
      if (readTextNode(children.item(i), false, null, null) != null) {
        throw new XmlException(decryptString(26582, -31213) + element.getNodeName());
      }
    }
    return text;
  }

  private static String readTextNode(Node node, boolean allowEmpty, String prefix, String envPrefix)
  {
    if (node == null) {
      return null;
    }
    if (node.getNodeType() != Node.TEXT_NODE) {
      return null;
    }
    String data = ((Text)node).getData();
    return expandValue(data, allowEmpty, prefix, envPrefix);
  }

  private static String expandValue(String raw, boolean allowEmpty, String prefix, String envPrefix)
  {
    if (raw == null) {
      return null;
    }
    String value = raw.trim();
    assert ((prefix == null) || (prefix.length() > 0));
    if ((prefix != null) && (value.startsWith(prefix)))
    {
      String name = value.substring(prefix.length());
      String property = System.getProperty(name);
      String resolved = property;
      if ((envPrefix != null) && (name.startsWith(envPrefix)))
      {
        resolved = System.getenv(name.substring(envPrefix.length()));
        if ((envPrefix.isEmpty()) && (resolved == null)) {
          resolved = property;
        }
      }
      if (resolved == null) return null;
      value = resolved.trim();
    }

    if ((value.length() == 0) && (!allowEmpty)) return null;
    return value;
  }

  private static String getPrefix(boolean expand, Element element, String attributeName)
  {
    String name;
    if (!expand) return null;
    if (attributeName == null)
      name = decryptString(26581, -7314);
    else
      name = attributeName + decryptString(26576, 30151);
    if (element.hasAttribute(name))
    {
      String value = element.getAttribute(name);
      assert (value != null);
      return value.length() == 0 ? null : value;
    }

    return propertyPrefix;
  }

  public static Element getRequiredChild(Element element, String tag)
    throws XmlException
  {
    if (element == null)
    {
      return null;
    }

    NodeList list = getChildrenByTag(element, tag);
    if (list.getLength() < 1) {
      throw new XmlException(decryptString(26580, 17649) + tag + decryptString(26579, -30563));
    }
    if (list.getLength() > 1) {
      throw new XmlException(decryptString(26562, -31295) + tag + decryptString(26572, 1862));
    }
    return (Element)list.item(0);
  }

  public static String getRequiredText(Element element, String tag, boolean allowEmpty, boolean expand, String envPrefix)
    throws XmlException
  {
    Element child = getRequiredChild(element, tag);
    String text;
    if (child == null) {
      throw new XmlException(decryptString(26562, -31295) + tag + decryptString(26568, 28423));
    }
    if ((text = getText(child, allowEmpty, expand, envPrefix)) == null) {
      throw new XmlException(decryptString(26562, -31295) + tag + decryptString(26573, 1272));
    }
    return text;
  }

  public static Element getOptionalChild(Element element, String tag)
    throws XmlException
  {
    if (element == null)
    {
      return null;
    }

    NodeList list = getChildrenByTag(element, tag);
    if (list.getLength() < 1) return null;
    if (list.getLength() > 1) {
      throw new XmlException(decryptString(26562, -31295) + tag + decryptString(26577, -23887));
    }
    return (Element)list.item(0);
  }

  public static String getOptionalText(Element element, String tag, boolean allowEmpty, boolean expand, String envPrefix)
    throws XmlException
  {
    Element child = getOptionalChild(element, tag);
    if (child != null) return getText(child, allowEmpty, expand, envPrefix); return null;
  }

  public static NodeList getChildrenByTag(Element element, String tag)
  {
    if (element == null)
    {
      return emptyNodeList();
    }
    ArrayList<Node> matches = new ArrayList<>();
    NodeList candidates = element.getElementsByTagName(tag);
    for (int i = 0; i < candidates.getLength(); i++)
    {
      if (candidates.item(i).getParentNode() == element) {
        matches.add(candidates.item(i));
      }
    }
    return new ListNodeList(matches);
  }

  public static String getAttributeText(Element element, String attributeName, boolean allowEmpty, boolean expand, String envPrefix)
  {
    String value = element.getAttribute(attributeName);
    return expandValue(value, allowEmpty, getPrefix(expand, element, attributeName), envPrefix);
  }

  public static Map<String, String> getAttributeMap(Element element, Locale locale, boolean allowEmpty, boolean expand, String envPrefix, Reporter listener)
  {
    NamedNodeMap attributes = element.getAttributes();
    if (attributes.getLength() == 0)
    {
      return emptyAttributes;
    }
    HashMap<String, String> result = new HashMap<>();
    for (int i = 0; i < attributes.getLength(); i++) {
      String nodeName = attributes.item(i).getNodeName();
      String key = nodeName.toLowerCase(locale);
      if ((key.equals(decryptString(26575, 16216))) || (key.endsWith(decryptString(26565, 30819))))
      {
        if (!key.equals(nodeName))
          listener.warn(decryptString(26563, -14884) + nodeName + decryptString(26570, 13623) + element.getNodeName());
      }
      else
      {
        String value = expandValue(attributes.item(i).getNodeValue(), allowEmpty, getPrefix(expand, element, key), envPrefix);

        if (value == null)
          continue;
        if (!result.containsKey(key))
          result.put(key, value);
        else
          listener.warn(decryptString(26564, -30437) + nodeName + decryptString(26621, -16419) + element.getNodeName());
      }
    }
    return result;
  }

  public static NodeList emptyNodeList() {
    return new EmptyNodeList();
  }

  public static NodeList childNodeList(Element element) {
    return new ChildNodeList(element);
  }

  public static void moveChild(Element source, String tag, Element target) throws XmlException
  {
    if (getOptionalChild(target, tag) != null) throw new XmlException(tag + decryptString(26567, 7689) + target.getTagName() + decryptString(26622, -4283));
    Element child = getOptionalChild(source, tag);
    if (child != null)
    {
      source.removeChild(child);
      target.appendChild(child);
    }
  }

  // Decodes the constant with the given id, caching the result.
  private static String decryptString(int id, int seed) {
    int index = 0x67dc ^ id & 0xFFFF;

    if (decoded[index] != null)
      return decoded[index];
    String encoded = strings[index];
    char[] chars = encoded.toCharArray();
    int first = chars[0] & 0xFF;
    int shift;
    switch (first)
    {
    case 0:
      shift = 61;
      break;
    case 1:
      shift = 7;
      break;
    case 2:
      shift = 96;
      break;
    case 3:
      shift = 46;
      break;
    case 4:
      shift = 122;
      break;
    case 5:
      shift = 29;
      break;
    case 6:
      shift = 142;
      break;
    case 7:
      shift = 194;
      break;
    case 8:
      shift = 227;
      break;
    case 9:
      shift = 163;
      break;
    case 10:
      shift = 152;
      break;
    case 11:
      shift = 135;
      break;
    case 12:
      shift = 230;
      break;
    case 13:
      shift = 55;
      break;
    case 14:
      shift = 77;
      break;
    case 15:
      shift = 8;
      break;
    case 16:
      shift = 147;
      break;
    case 17:
      shift = 130;
      break;
    case 18:
      shift = 129;
      break;
    case 19:
      shift = 188;
      break;
    case 20:
      shift = 231;
      break;
    case 21:
      shift = 125;
      break;
    case 22:
      shift = 253;
      break;
    case 23:
      shift = 200;
      break;
    case 24:
      shift = 251;
      break;
    case 25:
      shift = 111;
      break;
    case 26:
      shift = 51;
      break;
    case 27:
      shift = 172;
      break;
    case 28:
      shift = 11;
      break;
    case 29:
      shift = 140;
      break;
    case 30:
      shift = 181;
      break;
    case 31:
      shift = 27;
      break;
    case 32:
      shift = 149;
      break;
    case 33:
      shift = 52;
      break;
    case 34:
      shift = 137;
      break;
    case 35:
      shift = 184;
      break;
    case 36:
      shift = 113;
      break;
    case 37:
      shift = 190;
      break;
    case 38:
      shift = 68;
      break;
    case 39:
      shift = 157;
      break;
    case 40:
      shift = 170;
      break;
    case 41:
      shift = 10;
      break;
    case 42:
      shift = 43;
      break;
    case 43:
      shift = 83;
      break;
    case 44:
      shift = 186;
      break;
    case 45:
      shift = 119;
      break;
    case 46:
      shift = 45;
      break;
    case 47:
      shift = 50;
      break;
    case 48:
      shift = 155;
      break;
    case 49:
      shift = 237;
      break;
    case 50:
      shift = 34;
      break;
    case 51:
      shift = 79;
      break;
    case 52:
      shift = 139;
      break;
    case 53:
      shift = 66;
      break;
    case 54:
      shift = 235;
      break;
    case 55:
      shift = 17;
      break;
    case 56:
      shift = 245;
      break;
    case 57:
      shift = 102;
      break;
    case 58:
      shift = 98;
      break;
    case 59:
      shift = 40;
      break;
    case 60:
      shift = 182;
      break;
    case 61:
      shift = 75;
      break;
    case 62:
      shift = 21;
      break;
    case 63:
      shift = 117;
      break;
    case 64:
      shift = 249;
      break;
    case 65:
      shift = 63;
      break;
    case 66:
      shift = 215;
      break;
    case 67:
      shift = 78;
      break;
    case 68:
      shift = 145;
      break;
    case 69:
      shift = 107;
      break;
    case 70:
      shift = 26;
      break;
    case 71:
      shift = 202;
      break;
    case 72:
      shift = 167;
      break;
    case 73:
      shift = 221;
      break;
    case 74:
      shift = 123;
      break;
    case 75:
      shift = 87;
      break;
    case 76:
      shift = 236;
      break;
    case 77:
      shift = 39;
      break;
    case 78:
      shift = 47;
      break;
    case 79:
      shift = 12;
      break;
    case 80:
      shift = 144;
      break;
    case 81:
      shift = 71;
      break;
    case 82:
      shift = 166;
      break;
    case 83:
      shift = 95;
      break;
    case 84:
      shift = 22;
      break;
    case 85:
      shift = 159;
      break;
    case 86:
      shift = 246;
      break;
    case 87:
      shift = 234;
      break;
    case 88:
      shift = 220;
      break;
    case 89:
      shift = 160;
      break;
    case 90:
      shift = 244;
      break;
    case 91:
      shift = 35;
      break;
    case 92:
      shift = 148;
      break;
    case 93:
      shift = 225;
      break;
    case 94:
      shift = 223;
      break;
    case 95:
      shift = 81;
      break;
    case 96:
      shift = 101;
      break;
    case 97:
      shift = 141;
      break;
    case 98:
      shift = 240;
      break;
    case 99:
      shift = 42;
      break;
    case 100:
      shift = 209;
      break;
    case 101:
      shift = 65;
      break;
    case 102:
      shift = 204;
      break;
    case 103:
      shift = 126;
      break;
    case 104:
      shift = 131;
      break;
    case 105:
      shift = 213;
      break;
    case 106:
      shift = 173;
      break;
    case 107:
      shift = 109;
      break;
    case 108:
      shift = 106;
      break;
    case 109:
      shift = 210;
      break;
    case 110:
      shift = 185;
      break;
    case 111:
      shift = 37;
      break;
    case 112:
      shift = 53;
      break;
    case 113:
      shift = 156;
      break;
    case 114:
      shift = 86;
      break;
    case 115:
      shift = 133;
      break;
    case 116:
      shift = 2;
      break;
    case 117:
      shift = 110;
      break;
    case 118:
      shift = 112;
      break;
    case 119:
      shift = 62;
      break;
    case 120:
      shift = 91;
      break;
    case 121:
      shift = 161;
      break;
    case 122:
      shift = 242;
      break;
    case 123:
      shift = 59;
      break;
    case 124:
      shift = 120;
      break;
    case 125:
      shift = 128;
      break;
    case 126:
      shift = 6;
      break;
    case 127:
      shift = 216;
      break;
    case 128:
      shift = 48;
      break;
    case 129:
      shift = 205;
      break;
    case 130:
      shift = 134;
      break;
    case 131:
      shift = 171;
      break;
    case 132:
      shift = 165;
      break;
    case 133:
      shift = 69;
      break;
    case 134:
      shift = 100;
      break;
    case 135:
      shift = 121;
      break;
    case 136:
      shift = 132;
      break;
    case 137:
      shift = 58;
      break;
    case 138:
      shift = 239;
      break;
    case 139:
      shift = 18;
      break;
    case 140:
      shift = 196;
      break;
    case 141:
      shift = 162;
      break;
    case 142:
      shift = 214;
      break;
    case 143:
      shift = 23;
      break;
    case 144:
      shift = 92;
      break;
    case 145:
      shift = 219;
      break;
    case 146:
      shift = 70;
      break;
    case 147:
      shift = 31;
      break;
    case 148:
      shift = 233;
      break;
    case 149:
      shift = 1;
      break;
    case 150:
      shift = 218;
      break;
    case 151:
      shift = 203;
      break;
    case 152:
      shift = 146;
      break;
    case 153:
      shift = 179;
      break;
    case 154:
      shift = 105;
      break;
    case 155:
      shift = 174;
      break;
    case 156:
      shift = 64;
      break;
    case 157:
      shift = 198;
      break;
    case 158:
      shift = 32;
      break;
    case 159:
      shift = 67;
      break;
    case 160:
      shift = 169;
      break;
    case 161:
      shift = 206;
      break;
    case 162:
      shift = 127;
      break;
    case 163:
      shift = 189;
      break;
    case 164:
      shift = 19;
      break;
    case 165:
      shift = 197;
      break;
    case 166:
      shift = 104;
      break;
    case 167:
      shift = 207;
      break;
    case 168:
      shift = 108;
      break;
    case 169:
      shift = 150;
      break;
    case 170:
      shift = 116;
      break;
    case 171:
      shift = 183;
      break;
    case 172:
      shift = 151;
      break;
    case 173:
      shift = 164;
      break;
    case 174:
      shift = 252;
      break;
    case 175:
      shift = 15;
      break;
    case 176:
      shift = 199;
      break;
    case 177:
      shift = 97;
      break;
    case 178:
      shift = 14;
      break;
    case 179:
      shift = 255;
      break;
    case 180:
      shift = 136;
      break;
    case 181:
      shift = 28;
      break;
    case 182:
      shift = 115;
      break;
    case 183:
      shift = 224;
      break;
    case 184:
      shift = 250;
      break;
    case 185:
      shift = 9;
      break;
    case 186:
      shift = 85;
      break;
    case 187:
      shift = 238;
      break;
    case 188:
      shift = 243;
      break;
    case 189:
      shift = 20;
      break;
    case 190:
      shift = 247;
      break;
    case 191:
      shift = 212;
      break;
    case 192:
      shift = 103;
      break;
    case 193:
      shift = 94;
      break;
    case 194:
      shift = 228;
      break;
    case 195:
      shift = 154;
      break;
    case 196:
      shift = 114;
      break;
    case 197:
      shift = 36;
      break;
    case 198:
      shift = 193;
      break;
    case 199:
      shift = 30;
      break;
    case 200:
      shift = 211;
      break;
    case 201:
      shift = 41;
      break;
    case 202:
      shift = 57;
      break;
    case 203:
      shift = 56;
      break;
    case 204:
      shift = 153;
      break;
    case 205:
      shift = 143;
      break;
    case 206:
      shift = 25;
      break;
    case 207:
      shift = 187;
      break;
    case 208:
      shift = 72;
      break;
    case 209:
      shift = 232;
      break;
    case 210:
      shift = 201;
      break;
    case 211:
      shift = 49;
      break;
    case 212:
      shift = 76;
      break;
    case 213:
      shift = 84;
      break;
    case 214:
      shift = 99;
      break;
    case 215:
      shift = 88;
      break;
    case 216:
      shift = 38;
      break;
    case 217:
      shift = 13;
      break;
    case 218:
      shift = 229;
      break;
    case 219:
      shift = 254;
      break;
    case 220:
      shift = 177;
      break;
    case 221:
      shift = 241;
      break;
    case 222:
      shift = 180;
      break;
    case 223:
      shift = 222;
      break;
    case 224:
      shift = 208;
      break;
    case 225:
      shift = 175;
      break;
    case 226:
      shift = 195;
      break;
    case 227:
      shift = 93;
      break;
    case 228:
      shift = 168;
      break;
    case 229:
      shift = 217;
      break;
    case 230:
      shift = 80;
      break;
    case 231:
      shift = 73;
      break;
    case 232:
      shift = 191;
      break;
    case 233:
      shift = 124;
      break;
    case 234:
      shift = 178;
      break;
    case 235:
      shift = 16;
      break;
    case 236:
      shift = 248;
      break;
    case 237:
      shift = 3;
      break;
    case 238:
      shift = 33;
      break;
    case 239:
      shift = 176;
      break;
    case 240:
      shift = 54;
      break;
    case 241:
      shift = 24;
      break;
    case 242:
      shift = 4;
      break;
    case 243:
      shift = 5;
      break;
    case 244:
      shift = 118;
      break;
    case 245:
      shift = 192;
      break;
    case 246:
      shift = 90;
      break;
    case 247:
      shift = 89;
      break;
    case 248:
      shift = 82;
      break;
    case 249:
      shift = 44;
      break;
    case 250:
      shift = 158;
      break;
    case 251:
      shift = 138;
      break;
    case 252:
      shift = 226;
      break;
    case 253:
      shift = 0;
      break;
    case 254:
      shift = 74;
      break;
    default:
      shift = 60;
    }

    int evenKey = (seed & 0xFF) - shift;
    if (evenKey < 0) evenKey += 256;
    int high = (seed & 0xFFFF) >>> 8;
    int oddKey = high - shift;
    if (oddKey < 0) oddKey += 256;
    for (int pos = 0; pos < chars.length; pos++)
    {
      char c = chars[pos];
      if (pos % 2 == 0)
      {
        chars[pos] = (char)(c ^ evenKey);
        evenKey = chars[pos] ^ (evenKey << 5 | evenKey >>> 3);
        evenKey &= 255;
      }
      else
      {
        chars[pos] = (char)(c ^ oddKey);
        oddKey = chars[pos] ^ (oddKey << 5 | oddKey >>> 3);
        oddKey &= 255;
      }
    }
    decoded[index] = new String(chars).intern();

    return decoded[index];
  }

  static
  {
    // Unpacks the encoded constant table read by decryptString.
    String[] table = new String[35];
    int count = 0;
    String packed = "\u00c8\u009f\u0089\u00fb\u00c1\u00b7zRZ&3\u00ca\u00f31\u0008Y\u00e0C\u001f\u00feb\u009f\u00c3\u00fb\u00bf\u00f1R\u00b0\u000f\u0018D\u000eA\u00eb\u001f\u00f9\u00a0\u0016\u00d3\u00ac\u00f6\u00b8\u00b8\u0096\u00f5\u00d6\u00d2\u00b7[Olv\u00c95|\u00fd%\u00d2'd\u009c\u00cdj\u008b\u0097[\u000c[x\u0002L\u0017d\u00bd\u00c6>\u00c9\u00cd\u00c9=\u008fi1/\u00b8\u000b\u008bg/n\u009c\u00c7'}\u0089\u00d0\u00a8d\u001b\u00cd\u0001\u008e\u0005\u0003\u00fbc\u00e9\u00ed}2\u00b9\u00970\u00c6\u001f/\u00c5\u00b0\u00fc\u0013\u00bf%\u0080#\u00d2\u00bcL\u00e7\u00a4\u008f\u001a\u00a0\u00e0\u00f6^\u0091\u00d3\u0092\n\u001a\u00b3-@\u001c\u00a8\u0008\u00d6C\u0095p\u0012~\n=\u00c7\u00b9\u00ca\u00a3\u0014\u00c7\u00f5\u00d2\u00f9_\u00be\u0009\u00d3M\u0017\u00a8[\u0012\u00f4\u0006e\u0085\u00f7\u001a\u0093\u00c0L`\u00c8\u00f5+dO\u0001i$N\u0001\u008b\u0010S\u00a0\u00bf\u00f7\u00c3i\u0000\u008b\u0084\u00ff\u00d5\u00f1\u001f3*L\u000e\u00cd\u00ce6\u00b1!\u00e0\u00c1\\;\u00ca\u00d6\u00a8\u00aa\"r\u0003\u00bc\u00deB\u0008`\u00bcn\u00fd.\u0018\u00bco\u0006\u0083\u001e\u00a5\u007f[4\u001bN\u00de\n\u00bc\u0092\u00b3\u0003\u00b3Aw\u00a34<\u00c0\u00d5\u008d\u00e7\u001d\u00d7lv\u00ce\u0080\u00bbX\u0085\u0081\u0008R+\u000ft\u00cc9\u00f3u\u0007s\u00eef \u00d9\u00ad-\u0015%T!\u00b3\u0087\u00c0\u00b7r\u007f2\u00ee\u0015i*Y\u008c\u0088\u00bb\u0014\u009f\u0080\"\u0001\u00a0\u0082I\u009c<g>\u00ebX9\u00f0bE\u00e6\u00c5_\u0086\u0093\u0091\u008b\u0000\u00ab*\u0008\u00baY\u00ed|\u0015+\u00e9\u0086\u00b8\n(Q\u0080\u001b\u00fd\u00f60\u00ee(\u00ac\u0015/*`|\u00af9\u00b2M\u00df\u00d5\u00fa\u00e9\u00eb\u00b5\u0009\u007f\u0082\u00c5UP\u00a8\r\u00f4\u00b0\u0015\u00e6\u0080\u00a6\u009f\u00b8\u00c5\u009c\u008a\u00e4\u00dc\u0004D9\u00f9L\u0006Q:\u00ff\u00fb\u0010\u00a4\u000b\u0008\u00b9\u0098\u00b5,\u00f2\u00f2\u0086\u00e8m\u00d8\u0003\u00fd\u00eaj+ic\u00b5\u00c2\u00b6\u00fd}\u00ef4\u00ef\u00894}\u008ch\u00e0*\u0086\\\u00f1St\u00e3\u00d6}~\u000cV\u0012 \u00b8\u000b=\"\u0007mj\u00cf'\u001aC:\u0004\u0013\u0001K\u00abk\u00f0\u00a9\u00eb#\u0005\u00e2b\u0086o\u00da\u00ce=\u00f1i\u00eb\u0014q\u00d2\\\u000b\u00d3\u00ea\u009b\u00c9\u0099-}\u00ba\u009f\u001b\u008f\u00ff\u000eC0\u00bb\u0007\u00e4\u00e4\u0094a\u0087\u0085\u00e6'\u00aa\u000c|F\u00e1D\u0011\u00fb\u00abkag)\u0016\u0093=\u0010\u0013\u00e1\u00bd\u0011\u009d\u00b6\u00b8a\u00fa\u0091\u00d7B})\u0004\u00b2\u00be\u00da\u0005Dv\u008a\u0014\u00d0\u00ac\u009cLX\u00ddb`F\u00e4x\u00c8Iq\u00b5Q\u00fb_z\u0086\u0008\u008a\u00ae\u0014\u00c4\u00af/\u009f\u00b7\u0013\u00e7\u00caw[k\u00af\u0098\u00e3k\u00fa\u00af\u0085\u00d6\u00ba\u00f91\u0017\u00e87\u0008\\)\u00e9O\u00deN\u00a2\u00a5\u0013tEN\u00aaW\u00b7|:\u00ceco\u001al\u0014<q\u0013v\u00f7\u001f&u\u00ad\u001d\u00c2\u0089\u001f4bdH\u00e0d\u001d5\u00a49\u00d0\u00dc_\u00c0Au\u00ab\u0090\rSXX\u00d1!";
    int packedLength = "\u00c8\u009f\u0089\u00fb\u00c1\u00b7zRZ&3\u00ca\u00f31\u0008Y\u00e0C\u001f\u00feb\u009f\u00c3\u00fb\u00bf\u00f1R\u00b0\u000f\u0018D\u000eA\u00eb\u001f\u00f9\u00a0\u0016\u00d3\u00ac\u00f6\u00b8\u00b8\u0096\u00f5\u00d6\u00d2\u00b7[Olv\u00c95|\u00fd%\u00d2'd\u009c\u00cdj\u008b\u0097[\u000c[x\u0002L\u0017d\u00bd\u00c6>\u00c9\u00cd\u00c9=\u008fi1/\u00b8\u000b\u008bg/n\u009c\u00c7'}\u0089\u00d0\u00a8d\u001b\u00cd\u0001\u008e\u0005\u0003\u00fbc\u00e9\u00ed}2\u00b9\u00970\u00c6\u001f/\u00c5\u00b0\u00fc\u0013\u00bf%\u0080#\u00d2\u00bcL\u00e7\u00a4\u008f\u001a\u00a0\u00e0\u00f6^\u0091\u00d3\u0092\n\u001a\u00b3-@\u001c\u00a8\u0008\u00d6C\u0095p\u0012~\n=\u00c7\u00b9\u00ca\u00a3\u0014\u00c7\u00f5\u00d2\u00f9_\u00be\u0009\u00d3M\u0017\u00a8[\u0012\u00f4\u0006e\u0085\u00f7\u001a\u0093\u00c0L`\u00c8\u00f5+dO\u0001i$N\u0001\u008b\u0010S\u00a0\u00bf\u00f7\u00c3i\u0000\u008b\u0084\u00ff\u00d5\u00f1\u001f3*L\u000e\u00cd\u00ce6\u00b1!\u00e0\u00c1\\;\u00ca\u00d6\u00a8\u00aa\"r\u0003\u00bc\u00deB\u0008`\u00bcn\u00fd.\u0018\u00bco\u0006\u0083\u001e\u00a5\u007f[4\u001bN\u00de\n\u00bc\u0092\u00b3\u0003\u00b3Aw\u00a34<\u00c0\u00d5\u008d\u00e7\u001d\u00d7lv\u00ce\u0080\u00bbX\u0085\u0081\u0008R+\u000ft\u00cc9\u00f3u\u0007s\u00eef \u00d9\u00ad-\u0015%T!\u00b3\u0087\u00c0\u00b7r\u007f2\u00ee\u0015i*Y\u008c\u0088\u00bb\u0014\u009f\u0080\"\u0001\u00a0\u0082I\u009c<g>\u00ebX9\u00f0bE\u00e6\u00c5_\u0086\u0093\u0091\u008b\u0000\u00ab*\u0008\u00baY\u00ed|\u0015+\u00e9\u0086\u00b8\n(Q\u0080\u001b\u00fd\u00f60\u00ee(\u00ac\u0015/*`|\u00af9\u00b2M\u00df\u00d5\u00fa\u00e9\u00eb\u00b5\u0009\u007f\u0082\u00c5UP\u00a8\r\u00f4\u00b0\u0015\u00e6\u0080\u00a6\u009f\u00b8\u00c5\u009c\u008a\u00e4\u00dc\u0004D9\u00f9L\u0006Q:\u00ff\u00fb\u0010\u00a4\u000b\u0008\u00b9\u0098\u00b5,\u00f2\u00f2\u0086\u00e8m\u00d8\u0003\u00fd\u00eaj+ic\u00b5\u00c2\u00b6\u00fd}\u00ef4\u00ef\u00894}\u008ch\u00e0*\u0086\\\u00f1St\u00e3\u00d6}~\u000cV\u0012 \u00b8\u000b=\"\u0007mj\u00cf'\u001aC:\u0004\u0013\u0001K\u00abk\u00f0\u00a9\u00eb#\u0005\u00e2b\u0086o\u00da\u00ce=\u00f1i\u00eb\u0014q\u00d2\\\u000b\u00d3\u00ea\u009b\u00c9\u0099-}\u00ba\u009f\u001b\u008f\u00ff\u000eC0\u00bb\u0007\u00e4\u00e4\u0094a\u0087\u0085\u00e6'\u00aa\u000c|F\u00e1D\u0011\u00fb\u00abkag)\u0016\u0093=\u0010\u0013\u00e1\u00bd\u0011\u009d\u00b6\u00b8a\u00fa\u0091\u00d7B})\u0004\u00b2\u00be\u00da\u0005Dv\u008a\u0014\u00d0\u00ac\u009cLX\u00ddb`F\u00e4x\u00c8Iq\u00b5Q\u00fb_z\u0086\u0008\u008a\u00ae\u0014\u00c4\u00af/\u009f\u00b7\u0013\u00e7\u00caw[k\u00af\u0098\u00e3k\u00fa\u00af\u0085\u00d6\u00ba\u00f91\u0017\u00e87\u0008\\)\u00e9O\u00deN\u00a2\u00a5\u0013tEN\u00aaW\u00b7|:\u00ceco\u001al\u0014<q\u0013v\u00f7\u001f&u\u00ad\u001d\u00c2\u0089\u001f4bdH\u00e0d\u001d5\u00a49\u00d0\u00dc_\u00c0Au\u00ab\u0090\rSXX\u00d1!".length();
    int chunkLength = 34;
    int pos = -1;
    int seed = 113;
    boolean lastPart = false;

    while (true)
    {
      pos++;
      char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
      int n = 0;
      do
      {
        int key;
        switch (n % 7)
        {
        case 0:
          key = 23;
          break;
        case 1:
          key = 23;
          break;
        case 2:
          key = 115;
          break;
        case 3:
          key = 91;
          break;
        case 4:
          key = 126;
          break;
        case 5:
          key = 61;
          break;
        default:
          key = 84;
        }
        chars[n] = (char)(chars[n] ^ (seed ^ key));
        n++;
      }
      while (n < chars.length);
      table[count++] = new String(chars).intern();

      if ((pos += chunkLength) < packedLength)
      {
        chunkLength = packed.charAt(pos);
        continue;
      }
      if (lastPart)
        break;
      packed = "N~\u00b9\u009a+\u00ba\u00e3o\u00df5c\\\u00fe\u000b\u00e4\u0084\u00be\u00c2\u00b0\u000c\u00ba\u00da\u00dc\u008d^";
      packedLength = "N~\u00b9\u009a+\u00ba\u00e3o\u00df5c\\\u00fe\u000b\u00e4\u0084\u00be\u00c2\u00b0\u000c\u00ba\u00da\u00dc\u008d^".length();
      chunkLength = 13;
      pos = -1;
      seed = 36;
      lastPart = true;
    }
    strings = table;
    decoded = new String[35];
    propertyPrefix = decryptString(26585, -12236);
    envPrefix = decryptString(26574, -17712);

    logger = Logger.getLogger(decryptString(26571, -16222), decryptString(26560, -24704), decryptString(26569, -28783));

    emptyAttributes = new HashMap<>();
  }
}
