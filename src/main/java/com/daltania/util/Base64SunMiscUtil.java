package com.daltania.util;

import java.io.IOException;

/**
 * The sun.misc.BASE64 forms (MIME Base64, lines of 76 characters) over java.util.Base64: the sun.misc classes are
 * gone from JDK 9+ and absent on Android.
 */
public class Base64SunMiscUtil {
    public static byte[] decode(String base64Str) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(base64Str);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
    /**
     * Null or empty input returns null here, unlike Base64Util, which returns "" for empty input.
     */
    public static String encode(byte[] byteArr){
        if(byteArr!=null && byteArr.length>0){
            return java.util.Base64.getMimeEncoder().encodeToString(byteArr);
        }
        return null;
    }
}
