/*
 * Reads selected element text out of an XML string with a pull parser, keeping a stack of open tag
 * names so each text node can be matched against a configured absolute path. The caller maps a tag
 * name to its expected path, and text whose current path matches is stored under that tag name.
 * Repeats of the same tag turn the entry into a list. The small string helpers below supply the
 * blank checks and null-tolerant trimming the extractor relies on, and toBoolean offers lenient
 * flag parsing.
 */
package com.evtavo.diagnosebase.module.FCAModel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlDataUtils {
    /**
     * 根据xpath读xml信息
     * @param xml xml信息
     * @param tagNameAndXpathMap tagname和xpath组成的map，key是标签名称 value是标签中的所在位置
     *<Task>
     *   <ReferenceFile>
     *         <FileList>
     *             <FileID>LB_U49_Divisore_per_soglia_0</FileID>
     *       </FileList>
     *   </ReferenceFile>
     *</task>
     * 如果想读FileID数据信息，可以传入map
     * HashMap<String,String> tagNameAndXpathMap = new HashMap<>();
     * tagNameAndXpathMap.put("FileID","/Task/ReferenceFile/FileList/FileID");
     *
     * @throws XmlPullParserException 解析xml异常
     * @return 返回数据集合
     */
    public static Map<String, Object> extractValuesFromXml(String xml, Map<String, String> tagNameAndXpathMap ) throws XmlPullParserException, java.io.IOException {

        // Input must start with '<' exactly, so a document with leading whitespace or a byte-order
        // mark is rejected before any parsing.
        if (isBlank(xml) || !xml.startsWith("<")) {
            throw new IllegalArgumentException("xml format error.");
        }

        if (tagNameAndXpathMap == null || tagNameAndXpathMap.isEmpty()) {
            throw new IllegalArgumentException("tagNameAndXpathMap is empty.");
        }

        Map<String, Object> data = new HashMap<String, Object>();

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // With namespace processing on, getName() returns the local name without prefix, so map
        // keys and configured paths must use unprefixed names.
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput( new StringReader ( xml ) );
        int eventType = xpp.getEventType();

        // Holds the names of the currently open elements, root at the bottom, mirroring the
        // element nesting at each event.
        Stack<String> xmlPath = new Stack<>();
        // fieldName keeps the last start or end tag name seen, and the next text event is filed
        // under it.
        String fieldName = "", tmpPath = "";
        while (eventType != XmlPullParser.END_DOCUMENT) {

            if (eventType == XmlPullParser.START_TAG) {
                fieldName = xpp.getName();
                xmlPath.push(fieldName);

            } else if (eventType == XmlPullParser.END_TAG) {
                fieldName = xpp.getName();
                String pop = xmlPath.pop();

                if(!pop.equals(fieldName)) {
                    //TODO 标签错误
                }
            } else if (eventType == XmlPullParser.TEXT) {
                String fieldValue = xpp.getText();
                fieldValue = XmlDataUtils.trim(fieldValue);

                // Only tags present in the map are considered; a missing or blank path means the
                // text is skipped.
                String isXpath = tagNameAndXpathMap.get(fieldName);
                if (XmlDataUtils.isBlank(isXpath)) {
                    //如果field没有配置xpath，忽略
                } else {
                    // For the stack [Task, ReferenceFile, FileList, FileID], toString gives
                    // "[Task, ReferenceFile, FileList, FileID]". Stripping brackets and spaces and
                    // turning commas into slashes yields "Task/ReferenceFile/FileList/FileID". The
                    // next two lines add a leading slash and drop the trailing one, giving
                    // "/Task/ReferenceFile/FileList/FileID".
                    tmpPath = xmlPath.toString().replaceAll("[\\[\\] ]", "").replaceAll(",", "/");
                    tmpPath = "/"+tmpPath+"/";
                    tmpPath = tmpPath.substring(0 , tmpPath.length()-1);
                    // Whitespace after a closing tag still carries that tag's name, but the stack
                    // is one level shorter by then, so its path fails this equality and it is
                    // dropped.
                    if (isXpath.equals(tmpPath)) {
                        // For repeated matches, a first FileID "A" is stored as a String, and a
                        // second "B" replaces it with the list [A, B]. A third "C" is appended,
                        // giving [A, B, C]. Callers must therefore check whether each value is a
                        // String or a List.
                        if(data.containsKey(fieldName)) {
                            Object tmpO = data.get(fieldName);
                            if (tmpO == null || tmpO instanceof String) {
                                List<String> files = new ArrayList<>();
                                files.add((String)tmpO);
                                files.add(fieldValue);
                                tmpO = files;
                                data.put(fieldName, tmpO);
                            } else {
                                ((List<String>)tmpO).add(fieldValue);
                            }
                        } else {
                            data.put(fieldName, fieldValue);
                        }
                    } else {
                        //TODO 与配置的xpath不符
                    }
                }
            }
            eventType = xpp.next();
        }

        // Tags that never matched are absent from the result rather than mapped to empty values.
        return data;
    }

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, as does null.
        return str== null || str.trim().length() == 0;
    }

    public static boolean toBoolean(String str) {
        if (!isBlank(str)) {
            str = str.trim();

            // Comparison is case-insensitive after trimming, so " YES " and "Y" give true; every
            // other value, such as "no" or "0", gives false.
            return "true".equalsIgnoreCase(str) || "yes".equalsIgnoreCase(str)
                    || "y".equalsIgnoreCase(str)
                    || "1".equalsIgnoreCase(str);
        }

        return false;
    }

    public static String trim(String str) {
        if (str == null) {
            // Null becomes an empty string, so the extractor never gets null back as a field
            // value.
            return "";
        }
        return str.trim();
    }
}
