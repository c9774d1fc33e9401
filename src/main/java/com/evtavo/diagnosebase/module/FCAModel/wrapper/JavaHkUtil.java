/*
 * Static helpers for the module: hex and Base64 conversion of byte arrays, appending to, creating
 * and reading files, pulling values out of XML by tag path, date and XMLGregorianCalendar
 * conversion, and a blocking HTTP GET or POST call. Many helpers report failure by logging through
 * LogUtil and returning null, an empty string or a caller default, while the XML, HTTP and append
 * helpers throw instead. The file readers and httpSend drain streams through
 * readByByte(InputStream), and isBlank, isEmpty and trim serve as the shared null checks. Only
 * constants are shared, so the calls need no order.
 */
package com.evtavo.diagnosebase.module.FCAModel.wrapper;

import android.util.Base64;



import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.MiscHelpers;

public class JavaHkUtil {
   /**
    * Log tag for this class: the fully qualified class name.
    */
   public static String TAG = JavaHkUtil.class.getName();
   /**
    * Maps a nibble value 0 to 15 to its uppercase hex digit, so index 10 gives 'A'.
    */
   private static final char[] HEX_CHAR_ARR = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

   /**
    * Private so the class is used only through its static methods.
    */
   private JavaHkUtil() {
   }

   /**
    * Encodes the text in the given charset before appending; null or empty text takes the null
    * path, which only makes sure the file exists.
    */
   public static void appendToFile(String filePath, String content, String charset) throws IOException {
      if (content != null && !"".equals(content)) {
         byte[] dataBytes = content.getBytes(charset);
         appendToFile(filePath, dataBytes);
      } else {
         appendToFile(filePath, (byte[])null);
      }
   }

   /**
    * Does exactly what appendToFile(String, String, String) does; the name is the only difference.
    */
   public static void appendToLogFile(String filePath, String content, String charset) throws IOException {
      if (content != null && !"".equals(content)) {
         byte[] dataBytes = content.getBytes(charset);
         appendToFile(filePath, dataBytes);
      } else {
         appendToFile(filePath, (byte[])null);
      }
   }

   /**
    * Opens the file read-write and seeks to its current length, so the bytes land after the
    * existing content; a file that does not exist yet is created with length 0.
    */
   public static void appendToFile(String filePath, byte[] content) throws IOException {
      File file = new File(filePath);
      if (content != null && !"".equals(content)) {
         // Missing parent directories are created first; the mkdirs result is not checked, so a
         // failure shows up as the IOException from opening the file.
         if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
         }

         RandomAccessFile randomFile = null;

         try {
            randomFile = new RandomAccessFile(filePath, "rw");
            randomFile.seek(randomFile.length());
            randomFile.write(content, 0, content.length);
         } finally {
            if (randomFile != null) {
               try {
                  randomFile.close();
               } catch (Exception e) {
                  // A close failure is only logged, so a write that already succeeded is not
                  // reported as failed.
                  LogUtil.e(TAG, "appendToFile", e);
               }
            }

         }
      } else if (!file.isFile()) {
         new File(filePath).createNewFile();
      }
   }

   /**
    * Trims the text first, and blank input gives null rather than an empty array.
    */
   public static byte[] base64Dencode(String content) {
      if (isBlank(content)) {
         return null;
      } else {
         String retVal = trim(content);
         // Flag 2 is Base64.NO_WRAP, so no line breaks are expected or produced; the same flag is
         // used by all four Base64 helpers.
         return Base64.decode(retVal, 2);
      }
   }

   public static byte[] base64Dencode(byte[] content) {
      if (isEmpty(content)) {
         return null;
      } else {
         return Base64.decode(content, 2);
      }
   }

   /**
    * Returns the encoded ASCII bytes, or null for a null or empty array.
    */
   public static byte[] base64Encode(byte[] content) {
      if (isEmpty(content)) {
         return null;
      } else {
         return Base64.encode(content, 2);
      }
   }

   public static String base64EncodeToString(byte[] content) {
      if (isEmpty(content)) {
         return null;
      } else {
         return Base64.encodeToString(content, 2);
      }
   }

   /**
    * Writes two uppercase digits per byte inside brackets with sep between bytes, e.g. {0x0A,
    * 0xFF} with ":" gives "[0A:FF]"; an empty array gives "[]" and a null separator joins the
    * digits directly.
    */
   public static String byteArrToHexStrWithDelimiter(byte[] byteArr, String sep) {
      if (byteArr == null) {
         return "[null-array]";
      } else {
         if (sep == null) {
            sep = "";
         }

         StringBuilder hexStr = new StringBuilder(byteArr.length * 2);
         hexStr.append("[");

         for(int i = 0; i < byteArr.length; ++i) {
            // Masking with 240 keeps the high nibble and the shift moves it down to 0..15; for
            // 0xFF that is 15, giving 'F'.
            hexStr.append(HEX_CHAR_ARR[(byteArr[i] & 240) >>> 4]);
            hexStr.append(HEX_CHAR_ARR[byteArr[i] & 15]);
            if (i != byteArr.length - 1) {
               hexStr.append(sep);
            }
         }

         hexStr.append("]");
         return hexStr.toString();
      }
   }

   /**
    * Null stays null and an empty array gives "", so the charset is only looked up for real
    * content; an unknown charset is logged and yields null.
    */
   public static String byteArrToStr(byte[] tcuByte, String charsetName) {
      if (tcuByte == null) {
         return null;
      } else if (tcuByte.length <= 0) {
         return "";
      } else {
         try {
            return new String(tcuByte, charsetName);
         } catch (Exception e) {
            LogUtil.e(TAG, "byteArrToStr", e);
            return null;
         }
      }
   }

   /**
    * Gives two lowercase hex digits: negative bytes are lifted by 256, so -1 becomes 255 and then
    * "ff", and values under 16 get a leading zero, so 5 gives "05".
    */
   public static String byteToHex(byte b) {
      StringBuffer sb = new StringBuffer("");
      int value = b;
      if (b < 0) {
         value = b + 256;
      }

      if (value < 16) {
         sb.append("0");
      }

      sb.append(Integer.toHexString(value));
      return sb.toString();
   }

   /**
    * Encodes the string in the given charset and hex-encodes the bytes; empty input or an unknown
    * charset gives "".
    */
   public static String bytesToHexs(String string, String charsetNamePara) {
      if (string != null && !"".equals(string)) {
         try {
            return bytesToHexs(string.getBytes(charsetNamePara));
         } catch (Exception e) {
            LogUtil.e(TAG, "bytesToHexs", e);
            return "";
         }
      } else {
         return "";
      }
   }

   /**
    * Joins byteToHex output and uppercases it, so {-1, 5} gives "FF05"; null or empty input gives
    * "".
    */
   public static String bytesToHexs(byte[] bytes) {
      if (bytes != null && bytes.length >= 1) {
         StringBuffer sb = new StringBuffer("");

         for(int i = 0; i < bytes.length; ++i) {
            sb.append(byteToHex(bytes[i]));
         }

         return sb.toString().toUpperCase();
      } else {
         return "";
      }
   }

   /**
    * Errors are logged instead of thrown, including the two RuntimeExceptions raised inside the
    * try, which the catch below takes, so callers cannot tell success from failure.
    */
   public static void createFile(String filePath, byte[] content) {
      FileOutputStream fos = null;

      try {
         File createFile = new File(filePath);
         File parentFile = createFile.getParentFile();
         if (!parentFile.exists() && !parentFile.mkdirs()) {
            throw new RuntimeException("createFile: Can not mkdirs. filePath=" + filePath);
         }

         // Non-empty content replaces any existing file, because FileOutputStream opens without
         // append.
         if (content != null && content.length > 0) {
            fos = new FileOutputStream(createFile);
            fos.write(content);
            fos.flush();
            File fileAfterCreate = new File(filePath);
            if (!fileAfterCreate.isFile()) {
               throw new RuntimeException("createFile: Can not create file. filePath=" + filePath);
            }
         } else {
            // Empty content only creates the file when it is missing; an existing file keeps its
            // contents.
            createFile.createNewFile();
         }
      } catch (Exception e) {
         LogUtil.e(TAG, "createFile error. filePath=" + filePath, e);
      } finally {
         if (fos != null) {
            try {
               fos.close();
            } catch (Exception e) {
               LogUtil.d(TAG, "createFile error. fos.close() filePath=" + filePath, e);
            }
         }

      }

   }

   /**
    * Returns one entry per tag name whose path from the root matches the path given for it in
    * tagNameAndXpathMap; a tag matched once maps to its trimmed text, and a tag matched more than
    * once maps to a List of all its texts in document order.
    */
   public static Map<String, Object> extractValuesFromXml(String xmlDto, String encode, Map<String, String> tagNameAndXpathMap) throws XmlPullParserException {
      // Input must be non-blank and start with '<' exactly, so leading whitespace before the first
      // tag is rejected.
      if (isBlank(xmlDto) || !xmlDto.startsWith("<")) {
         LogUtil.e("xml format error.");
         throw new IllegalArgumentException("xml format error.");
      } else if (tagNameAndXpathMap != null && !tagNameAndXpathMap.isEmpty()) {
         Map<String, Object> tagNameValueMap = new HashMap();
         XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
         // With namespace awareness on, getName returns local names without prefixes, and those
         // are what the map keys and paths must use.
         factory.setNamespaceAware(true);
         XmlPullParser xmlPullParser = factory.newPullParser();
         xmlPullParser.setInput(new StringReader(xmlDto));
         int event = xmlPullParser.getEventType();
         String xmlTagName = "";
         // Holds the names of the currently open elements from the root down, giving the path of
         // the element whose text is read.
         Stack<String> tagStack = new Stack();

         // Event 1 is END_DOCUMENT; the loop walks every event up to it.
         while(event != 1) {
            switch(event) {
            case 0:
            case 1:
            case 5:
            case 6:
            default:
               break;
            // START_TAG: remember the name for the next text event and open a level on the path.
            case 2:
               xmlTagName = xmlPullParser.getName();
               tagStack.push(xmlTagName);
               break;
            // END_TAG: closes a level; xmlTagName then holds the closed tag's name until the next
            // start tag.
            case 3:
               xmlTagName = xmlPullParser.getName();
               String stackTag = (String)tagStack.pop();
               stackTag.equals(xmlTagName);
               break;
            // TEXT: the text is trimmed and checked against the path configured for the last tag
            // name seen.
            case 4:
               String text = xmlPullParser.getText();
               text = trim(text);
               String tagNameXpath = (String)tagNameAndXpathMap.get(xmlTagName);
               if (!isBlank(tagNameXpath)) {
                  // Turns the stack into a path: [root, item, name] prints as "[root, item,
                  // name]", becomes "[root/item/name]", then "/root/item/name]", and the next line
                  // drops the closing bracket to compare "/root/item/name".
                  String stackToStr = tagStack.toString().replaceAll(" ", "").replaceAll(",", "/");
                  String stackXpath = "/" + stackToStr.substring(1);
                  if (tagNameXpath.equals(stackXpath.substring(0, stackXpath.length() - 1))) {
                     // A repeated match turns the stored String into a List holding the old and
                     // new values; later matches are appended to that List.
                     if (tagNameValueMap.containsKey(xmlTagName)) {
                        Object tmpTagValue = tagNameValueMap.get(xmlTagName);
                        if (tmpTagValue != null && !(tmpTagValue instanceof String)) {
                           ((List)tmpTagValue).add(text);
                        } else {
                           List<String> tagValueList = new ArrayList();
                           tagValueList.add((String)tmpTagValue);
                           tagValueList.add(text);
                           tagNameValueMap.put(xmlTagName, tagValueList);
                        }
                     } else {
                        tagNameValueMap.put(xmlTagName, text);
                     }
                  }
               }
            }

            try {
               event = xmlPullParser.next();
            } catch (IOException e) { // a StringReader does not fail; kept as a parse error
               throw new XmlPullParserException(e.toString(), xmlPullParser, e);
            }
         }

         return tagNameValueMap;
      } else {
         LogUtil.e("tagNameAndXpathMap is empty.");
         throw new IllegalArgumentException("tagNameAndXpathMap is empty.");
      }
   }

   /**
    * Current time in the default time zone, with millisecond precision.
    */
   public static String formatDate() {
      return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());
   }

   public static String formatDate(Date date) {
      return formatDate(date, "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault());
   }

   /**
    * A blank or null pattern throws NullPointerException; a null timeZone keeps the default zone,
    * and other formatting errors are logged and return "".
    */
   public static String formatDate(Date date, String pattern, TimeZone timeZone) {
      if (pattern != null && !"".equals(pattern.trim())) {
         try {
            // A new SimpleDateFormat is built for each call, so concurrent calls do not share one
            // instance.
            DateFormat format = new SimpleDateFormat(pattern);
            if (timeZone != null) {
               format.setTimeZone(timeZone);
            }

            String strDate = format.format(date);
            return strDate;
         } catch (Exception e) {
            LogUtil.e(TAG, "formatDate", e);
            return "";
         }
      } else {
         throw new NullPointerException("StringUtil.isBlank(pattern) pattern=" + pattern);
      }
   }

   /**
    * Opens the file for reading and hands the stream to the caller, who has to close it; an open
    * failure is logged and gives null.
    */
   public static InputStream getInputStream(String path) {
      try {
         FileInputStream fi = new FileInputStream(path);
         return fi;
      } catch (Exception e) {
         LogUtil.e(TAG, "getInputStream", e);
         return null;
      }
   }

   /**
    * Reads the file as UTF-8, so non-Latin values load correctly; on any failure it returns
    * whatever was loaded so far, which is an empty Properties when the file cannot be opened.
    */
   public static Properties getProperties(String filePath) {
      Properties properties = new Properties();
      InputStreamReader inputSR = null;

      try {
         inputSR = new InputStreamReader(new FileInputStream(filePath), "UTF-8");
         properties.load(inputSR);
      } catch (Exception e) {
         LogUtil.e(TAG, "getProperties", e);
      } finally {
         if (inputSR != null) {
            try {
               inputSR.close();
            } catch (Exception e) {
               LogUtil.d(TAG, "getProperties", e);
            }
         }

      }

      return properties;
   }

   /**
    * Maps one hex digit to its value: '7' - 48 is 7, 'C' - 55 is 12, 'c' - 87 is 12; any other
    * character is logged and gives 0.
    */
   public static byte hexToByte(char c) {
      byte b;
      if (c >= '0' && c <= '9') {
         b = (byte)(c - 48 & 255);
      } else if (c >= 'A' && c <= 'F') {
         b = (byte)(c - 55 & 255);
      } else if (c >= 'a' && c <= 'f') {
         b = (byte)(c - 87 & 255);
      } else {
         LogUtil.e(TAG, "Wrong hex digit!");
         b = 0;
      }

      return b;
   }

   /**
    * Combines two hex digits into one byte with the first as the high nibble, so ('f', '0') gives
    * (15 << 4) + 0 = 240, stored as the byte 0xF0; characters outside the hex range count as 0
    * without logging.
    */
   public static byte hexToByte(char hex, char lowhex) {
      int higher;
      if (hex >= '0' && hex <= '9') {
         higher = hex - 48;
      } else if (hex >= 'a' && hex <= 'f') {
         higher = hex - 87;
      } else if (hex >= 'A' && hex <= 'F') {
         higher = hex - 55;
      } else {
         higher = 0;
      }

      int lower;
      if (lowhex >= '0' && lowhex <= '9') {
         lower = lowhex - 48;
      } else if (lowhex >= 'a' && lowhex <= 'f') {
         lower = lowhex - 87;
      } else if (lowhex >= 'A' && lowhex <= 'F') {
         lower = lowhex - 55;
      } else {
         lower = 0;
      }

      byte mid = (byte)((higher << 4) + lower & 255);
      return mid;
   }

   /**
    * Decodes pairs of hex digits into bytes, so "1aF0" gives {0x1A, 0xF0}; null or blank input
    * gives null, and an odd length is logged and also gives null.
    */
   public static byte[] hexsToBytes(String source) {
      Object result = null;
      if (source != null && !"".equals(source.trim())) {
         int len = source.length();
         if (len % 2 != 0) {
            LogUtil.e(TAG, "The hexadecimal string length is " + len + ",Not a even number!");
            return null;
         }

         result = new byte[len / 2];
         int ii = 0;

         // Steps two characters at a time; since the length is even, every pair fits and ii
         // reaches len / 2.
         for(int i = 0; i < source.length() - 1; i += 2) {
            char hex = source.charAt(i);
            char lowhex = source.charAt(i + 1);
            ((byte[])result)[ii] = hexToByte(hex, lowhex);
            ++ii;
         }
      }

      return (byte[])result;
   }

   /**
    * Same request with the platform's default TLS socket factory.
    */
   public static HttpResponse httpSend(String myurl, String requestMethod, int connectTimeout, int readTimeout, byte[] requestCont, Map<String, String> requestPropertyMap) throws IOException {
      return httpSend(myurl, requestMethod, connectTimeout, readTimeout, requestCont, requestPropertyMap, (SSLSocketFactory)null);
   }

   /**
    * Sends one blocking request and returns the status code and body only for HTTP 200; any other
    * status throws IOException whose message is the error body decoded as UTF-8, or "" when that
    * body cannot be read.
    */
   public static HttpResponse httpSend(String myurl, String requestMethod, int connectTimeout, int readTimeout, byte[] requestCont, Map<String, String> requestPropertyMap, SSLSocketFactory sslSocketFactory) throws IOException {
      long startMillis = System.currentTimeMillis();
      HttpResponse response = new HttpResponse();
      HttpURLConnection httpUrlConnection = null;
      if (isBlank(myurl)) {
         LogUtil.e("url == null");
         throw new IllegalArgumentException("url=" + myurl);
      } else if (isBlank(requestMethod)) {
         LogUtil.e("requestMethod == null");
         throw new IllegalArgumentException("requestMethod=" + requestMethod);
      } else {
         // The method is trimmed and uppercased first, so " post " is accepted as POST, and
         // anything other than POST or GET is rejected before any connection is opened.
         requestMethod = requestMethod.trim().toUpperCase();
         if (!"POST".equals(requestMethod) && !"GET".equals(requestMethod)) {
            LogUtil.e("Must In [POST, GET]");
            throw new IllegalArgumentException(MiscHelpers.concatThree("requestMethod=", requestMethod, " . Must In [POST, GET]"));
         } else {
            URL myUrl = new URL(myurl);

            try {
               httpUrlConnection = (HttpURLConnection)myUrl.openConnection();
               // Timeouts are in milliseconds, and values below 1 leave the connection's own
               // defaults in place.
               if (connectTimeout >= 1) {
                  httpUrlConnection.setConnectTimeout(connectTimeout);
               }

               if (readTimeout >= 1) {
                  httpUrlConnection.setReadTimeout(readTimeout);
               }

               httpUrlConnection.setDefaultUseCaches(false);
               // Output is enabled only for POST; a GET with a body still calls getOutputStream
               // below.
               httpUrlConnection.setDoOutput("POST".equals(requestMethod));
               httpUrlConnection.setRequestMethod(requestMethod);
               int requestPropertySize = requestPropertyMap != null ? requestPropertyMap.size() : 0;
               Iterator<String> iterator;
               String key;
               if (requestPropertySize > 0) {
                  // Copies each map entry into a request header; the setter runs as the loop
                  // update, after next() has loaded the key.
                  for(iterator = requestPropertyMap.keySet().iterator(); iterator.hasNext(); httpUrlConnection.setRequestProperty(key, (String)requestPropertyMap.get(key))) {
                     key = (String)iterator.next();
                  }
               }

               // The custom socket factory is used only for https URLs; for http URLs it is
               // ignored.
               if (sslSocketFactory != null && "https".equalsIgnoreCase(myUrl.getProtocol())) {
                  HttpsURLConnection httpsUrlConnection = (HttpsURLConnection)httpUrlConnection;
                  httpsUrlConnection.setSSLSocketFactory(sslSocketFactory);
                  // host names are checked with the default verifier when a custom socket factory is used
                  httpsUrlConnection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
               }

               // The body is written and closed before getResponseCode, which is the call that
               // sends the request and waits for the reply.
               if (requestCont != null && requestCont.length >= 1) {
                  OutputStream outputStream = httpUrlConnection.getOutputStream();
                  outputStream.write(requestCont);
                  outputStream.close();
               }

               int httpCode = httpUrlConnection.getResponseCode();
               LogUtil.i("httpSend: http return code: " + httpCode);
               byte[] responseCont;
               if (httpCode == 200) {
                  // readByByte returns null for an empty body, so a 200 reply with no content
                  // yields a null response content.
                  responseCont = readByByte(httpUrlConnection.getInputStream());
                  response.setHttpCode(httpCode);
                  response.setResponseContent(responseCont);
               } else {
                  String errorContent;
                  try {
                     responseCont = readByByte(httpUrlConnection.getErrorStream());
                     // A null error stream or empty error body makes this line throw, and the
                     // catch turns that into an empty message.
                     errorContent = new String(responseCont, "utf-8");
                  } catch (Exception e) {
                     errorContent = "";
                  }

                  throw new IOException(errorContent);
               }
            } finally {
               // Disconnects on every path, including the non-200 throw, so the connection is not
               // left open.
               if (httpUrlConnection != null) {
                  try {
                     httpUrlConnection.disconnect();
                  } catch (Exception e) {
                     LogUtil.d(TAG, "httpSend httpUrlConnection.disconnect()", e);
                  }
               }

            }

            // Logs the elapsed milliseconds of the whole call, measured from method entry.
            LogUtil.i("httpSend: 请求耗费时间:" + (System.currentTimeMillis() - startMillis));
            return response;
         }
      }
   }

   /**
    * True only when the array is non-empty and every byte equals element; null or empty gives
    * false.
    */
   public static boolean isAllEqual(byte[] goalArr, byte element) {
      if (goalArr != null && goalArr.length > 0) {
         byte[] elements = goalArr;
         int length = goalArr.length;

         for(int index = 0; index < length; ++index) {
            byte curEl = elements[index];
            if (curEl != element) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Whitespace-only strings count as blank, as well as null and "".
    */
   public static boolean isBlank(String goal) {
      return goal == null || goal.trim().length() == 0;
   }

   public static boolean isEmpty(byte[] goal) {
      return goal == null || goal.length == 0;
   }

   /**
    * Converts through DatatypeFactory; any failure is logged at debug level and gives null.
    */
   public static XMLGregorianCalendar newXMLGregorianCalendar(GregorianCalendar gregorianCalendar) {
      XMLGregorianCalendar xmlGregorianCalendar = null;

      try {
         xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
         LogUtil.d(TAG, "newXMLGregorianCalendar(GregorianCalendar gregorianCalendar): gregorianCalendar=" + gregorianCalendar + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
      } catch (Exception e) {
         LogUtil.d(TAG, "newXMLGregorianCalendar GregorianCalendar", e);
      }

      return (XMLGregorianCalendar)xmlGregorianCalendar;
   }

   /**
    * A null timeZone uses the default zone and a null date uses the current time, so with both
    * null the result is "now" in the local zone; failures give null.
    */
   public static XMLGregorianCalendar newXMLGregorianCalendar(TimeZone timeZone, Date dateDefault) {
      XMLGregorianCalendar xmlGregorianCalendar = null;

      try {
         GregorianCalendar cal;
         if (timeZone == null) {
            cal = new GregorianCalendar();
         } else {
            cal = new GregorianCalendar(timeZone);
         }

         if (dateDefault != null) {
            cal.setTime(dateDefault);
         }

         xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
         LogUtil.d(TAG, "newXMLGregorianCalendar(TimeZone timeZone, Date dateDefault): timeZone=" + timeZone + " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
      } catch (Exception e) {
         LogUtil.d(TAG, "newXMLGregorianCalendar Date", e);
      }

      return (XMLGregorianCalendar)xmlGregorianCalendar;
   }

   /**
    * Reads the whole stream with no size limit.
    */
   public static byte[] readByByte(InputStream mreader) throws IOException {
      return readByByte(mreader, -1);
   }

   /**
    * Reads in 4096-byte chunks until end of stream; a positive maxByteLen keeps only the first
    * maxByteLen bytes, e.g. 10 out of a 5000-byte stream, while reading still continues to the end
    * and drops the rest. Returns null when nothing was kept, and the stream is left open.
    */
   public static byte[] readByByte(InputStream mreader, int maxByteLen) throws IOException {
      List<Byte> tmpByteList = new ArrayList();
      byte[] tmpbyte = new byte[4096];
      int tmpByteLen = 0;

      while(true) {
         int reallen = mreader.read(tmpbyte);
         if (reallen == -1) {
            break;
         }

         for(int i = 0; i < reallen; ++i) {
            // Zero or a negative limit turns counting off, so every byte is kept.
            if (maxByteLen > 0) {
               if (tmpByteLen >= maxByteLen) {
                  break;
               }

               ++tmpByteLen;
            }

            tmpByteList.add(tmpbyte[i]);
         }
      }

      if (tmpByteList.isEmpty()) {
         return null;
      } else {
         byte[] output = new byte[tmpByteList.size()];
         int i = 0;

         for(int lenSize = tmpByteList.size(); i < lenSize; ++i) {
            byte tmp = (Byte)tmpByteList.get(i);
            output[i] = tmp;
         }

         return output;
      }
   }

   /**
    * Reads a whole file, closing it afterwards; a missing or unreadable file is logged and gives
    * null.
    */
   public static byte[] readByByte(String filePath) {
      File f = new File(filePath);
      InputStream mreader = null;
      byte[] ret = null;

      try {
         mreader = new FileInputStream(f);
         ret = readByByte(mreader);
      } catch (Exception e) {
         LogUtil.e(TAG, "readByByte", e);
      } finally {
         if (mreader != null) {
            try {
               mreader.close();
            } catch (IOException e) {
               LogUtil.e(TAG, "readByByte", e);
            }
         }

      }

      return ret;
   }

   /**
    * A missing or empty file gives ""; a blank charset decodes with the platform default, and an
    * unknown charset is logged and gives "".
    */
   public static String readFile(String filePath, String charsetNamePara) {
      byte[] byteArr = readByByte(filePath);
      if (isEmpty(byteArr)) {
         return "";
      } else if (isBlank(charsetNamePara)) {
         return new String(byteArr);
      } else {
         try {
            return new String(byteArr, charsetNamePara);
         } catch (Exception e) {
            LogUtil.e(TAG, "readFile", e);
            return "";
         }
      }
   }

   /**
    * After trimming, "true", "yes", "y" and "1" in any case give true; everything else, including
    * null and blank, gives false.
    */
   public static boolean toBoolean(String boolStrSource) {
      boolean retVal = false;
      if (!isBlank(boolStrSource)) {
         boolStrSource = boolStrSource.trim();
         retVal = "true".equalsIgnoreCase(boolStrSource) || "yes".equalsIgnoreCase(boolStrSource) || "y".equalsIgnoreCase(boolStrSource) || "1".equalsIgnoreCase(boolStrSource);
      }

      return retVal;
   }

   /**
    * A blank dateStr or a parse failure returns dateDefault, and a blank pattern falls back to
    * "yyyy-MM-dd HH:mm:ss".
    */
   public static Date toDate(String dateStr, String pattern, TimeZone timeZone, Date dateDefault) {
      if (isBlank(dateStr)) {
         return dateDefault;
      } else {
         pattern = !isBlank(pattern) ? pattern : "yyyy-MM-dd HH:mm:ss";

         try {
            DateFormat format = new SimpleDateFormat(pattern);
            if (timeZone != null) {
               format.setTimeZone(timeZone);
            }

            Date date = format.parse(dateStr);
            return date;
         } catch (Exception e) {
            LogUtil.d(TAG, "toDate", e);
            return dateDefault;
         }
      }
   }

   /**
    * Parses dateStr as an XML Schema lexical date; if that fails, including for null, it builds
    * the value from dateDefault, or from the current time when dateDefault is null, in timeZone.
    * It returns null only when both attempts fail.
    */
   public static XMLGregorianCalendar toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault) {
      XMLGregorianCalendar xmlGregorianCalendar = null;

      try {
         xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(dateStr);
         LogUtil.d(TAG, "toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault): 1 dateStr=" + dateStr + " timeZone=" + timeZone + " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
         // Offsets are compared in minutes: UTC+8 has a raw offset of 28800000 ms, which gives
         // 480. On a mismatch only the zone field is replaced and the date and time fields keep
         // their values; the raw offset leaves out daylight saving.
         if (timeZone != null && timeZone.getRawOffset() / 60000 != xmlGregorianCalendar.getTimezone()) {
            xmlGregorianCalendar.setTimezone(timeZone.getRawOffset() / 60000);
         }

         return (XMLGregorianCalendar)xmlGregorianCalendar;
      } catch (Exception e) {
         LogUtil.d(TAG, "toXMLGregorianCalendar e ", e);

         try {
            GregorianCalendar cal;
            if (timeZone == null) {
               cal = new GregorianCalendar();
            } else {
               cal = new GregorianCalendar(timeZone);
            }

            if (dateDefault != null) {
               cal.setTime(dateDefault);
            }

            xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
            LogUtil.d(TAG, "toXMLGregorianCalendar(String dateStr, TimeZone timeZone, Date dateDefault): 2 dateStr=" + dateStr + " timeZone=" + timeZone + " dateDefault=" + dateDefault + " xmlGregorianCalendar.toXMLFormat()=" + xmlGregorianCalendar.toXMLFormat());
         } catch (Exception e1) {
            LogUtil.d(TAG, "toXMLGregorianCalendar e2", e1);
         }

         return (XMLGregorianCalendar)xmlGregorianCalendar;
      }
   }

   /**
    * Trims the string and maps null to "", so callers can use the result without a null check.
    */
   public static String trim(String content) {
      String retVal = content;
      if (content == null) {
         retVal = "";
      } else {
         retVal = content.trim();
      }

      return retVal;
   }
}
