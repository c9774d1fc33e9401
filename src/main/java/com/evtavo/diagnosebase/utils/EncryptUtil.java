/*
 * Wraps text in a reversible scheme: dndEncrypt XORs each character with a fresh key of 256 random
 * lowercase letters, appends the key, and Base64-encodes the result with the URL-safe alphabet.
 * dndDecrypt undoes these steps in reverse order.
 */
package com.evtavo.diagnosebase.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * 加密解密工具
 */

public class EncryptUtil {

    /**
     * base64编码
     */
    public static String base64UrlSafeEncode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE);
    }

    /**
     * base64解码
     */
    public static String base64UrlSafeDecode(String data) {
        return new String(Base64.decode(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE), StandardCharsets.UTF_8);
    }

    /**
     * xor
     */
    public static String dndXORString(String input, String key) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // The key repeats when the input is longer than it: with a 4-character key, the fifth
            // character uses the first key character. An empty key throws on the modulo.
            result.append((char) (input.charAt(i) ^ key.charAt(i % key.length())));
        }
        return result.toString();
    }


    /**
     * @return 返回加密过的数据
     */
    public static String dndEncrypt(String data) {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        while (builder.length() < 256) {
            char b = (char) ('a' + random.nextInt(26));
            builder.append(b);
        }
        String key = builder.toString();
        data = dndXORString(data, key);
        data += key;
        return base64UrlSafeEncode(data);
    }

    /**
     * 解密
     */
    public static String dndDecrypt(String data) {
        data = base64UrlSafeDecode(data);
        // The last 256 characters are the key that dndEncrypt appended, so the decoded text must
        // be at least that long.
        String signKey = data.substring(data.length() - 256);
        data = data.substring(0, data.length() - 256);
        data = dndXORString(data, signKey);
        return data;
    }
}
