package com.daltania.util;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Base64SunMiscUtil {
    public static byte[] decode(String base64Str) throws IOException {
        return new BASE64Decoder().decodeBuffer(base64Str);
    }
    /**
     * Null or empty input returns null here, unlike Base64Util, which returns "" for empty input.
     */
    public static String encode(byte[] byteArr){
        if(byteArr!=null && byteArr.length>0){
            return new BASE64Encoder().encode(byteArr);
        }
        return null;
    }
}
