/*
 * Converts between text and Java-style backslash-u escape sequences. mixStrToString replaces each
 * escape with its character and keeps the other text. mixStrToUnicode works the other way: it
 * escapes every plain character and leaves existing escapes as they are. Both return null or empty
 * input unchanged.
 */
package com.belrelix.welderen.basic.websocket.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTools {
    /**
     * Matches a backslash, "u" and one to four hex digits. The match is greedy, so an escape with
     * four digits is taken whole.
     */
    private static final Pattern PATTERN_UNICODE = Pattern.compile("\\\\u[a-f0-9A-F]{1,4}");

    private static String charToUnicode(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            stringBuffer.append("\\u");
            stringBuffer.append(Integer.toHexString(ch));
        }
        return stringBuffer.toString();
    }

    public static String getSafelyString(String str) {
        return str == null ? "" : str;
    }

    public static String mixStrToString(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        Matcher matcher = PATTERN_UNICODE.matcher(str);
        int lastEnd = 0;
        while (matcher.find()) {
            String group = matcher.group();
            // Copies the plain text between the previous escape and this one unchanged.
            stringBuffer.append(str.substring(lastEnd, matcher.start()));
            stringBuffer.append(unicodeToChar(group));
            lastEnd = matcher.start() + group.length();
        }
        stringBuffer.append(str.substring(lastEnd));
        return stringBuffer.toString();
    }

    public static String mixStrToUnicode(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        Matcher matcher = PATTERN_UNICODE.matcher(str);
        int lastEnd = 0;
        while (matcher.find()) {
            String group = matcher.group();
            // Plain runs are escaped character by character, while matched escapes are appended as
            // found, so text already escaped is not escaped twice.
            stringBuffer.append(charToUnicode(str.substring(lastEnd, matcher.start())));
            stringBuffer.append(group);
            lastEnd = matcher.start() + group.length();
        }
        stringBuffer.append(charToUnicode(str.substring(lastEnd)));
        return stringBuffer.toString();
    }

    private static String unicodeToChar(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        String[] split = str.split("\\\\u");
        for (int i = 1; i < split.length; i++) {
            stringBuffer.append((char) Integer.parseInt(split[i], 16));
        }
        return stringBuffer.toString();
    }
}
