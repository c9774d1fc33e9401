package com.daltania.util;

import java.math.BigDecimal;
import java.security.SecureRandom;

/**
 * 数值转换工具类: 字符串转数值(失败时取默认值), int/short与字节数组互转
 */
public final class MathUtil {

    private static final char[] RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private static final SecureRandom RANDOM = new SecureRandom();

    private MathUtil() {
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static int toInt(String str, int defaultValue) {
        return toInt(str, 10, defaultValue);
    }

    /**
     * 按进制radix转int, 空白或非数字时返回defaultValue
     */
    public static int toInt(String str, int radix, int defaultValue) {
        if (StrUtil.isBlank(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim(), radix);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(String str) {
        return toLong(str, 0L);
    }

    public static long toLong(String str, long defaultValue) {
        if (StrUtil.isBlank(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static short toShort(String str) {
        return (short) toInt(str, 0);
    }

    /**
     * 取低8位, 所以"192"得到(byte)0xC0
     */
    public static byte toByte(String str) {
        return (byte) toInt(str, 0);
    }

    public static float toFloat(String str) {
        return (float) toDouble(str, 0.0);
    }

    public static double toDouble(String str) {
        return toDouble(str, 0.0);
    }

    public static double toDouble(String str, double defaultValue) {
        if (StrUtil.isBlank(str)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static BigDecimal toBigDecimal(String str) {
        if (StrUtil.isBlank(str)) {
            return null;
        }
        return new BigDecimal(str.trim());
    }

    public static byte[] toIntByteArrBigEndian(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] toIntByteArrLittleEndian(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    /**
     * 前4个字节按小端转int
     */
    public static int toIntLitteEndian(byte[] byteArr) {
        return (byteArr[0] & 0xFF) | ((byteArr[1] & 0xFF) << 8) | ((byteArr[2] & 0xFF) << 16) | ((byteArr[3] & 0xFF) << 24);
    }

    /**
     * 前2个字节按大端转short
     */
    public static short toShortBigEndian(byte[] byteArr) {
        return (short) (((byteArr[0] & 0xFF) << 8) | (byteArr[1] & 0xFF));
    }

    /**
     * 由数字和大小写字母组成的随机串
     */
    public static String getRandomStr(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS[RANDOM.nextInt(RANDOM_CHARS.length)]);
        }
        return sb.toString();
    }
}
