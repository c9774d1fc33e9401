package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.nio.charset.Charset;
import java.util.Locale;

public class ByteAndHexUtil {

    private static final String TAG = ByteAndHexUtil.class.getSimpleName();
    private static final Log LOG = LogFactory.getLogger(ByteAndHexUtil.class);

    /** Number of bytes in a short. */
    public static final int SIZEOF_SHORT = Short.SIZE / Byte.SIZE;

    /** Number of bytes in an int. */
    public static final int SIZEOF_INT = Integer.SIZE / Byte.SIZE;

    /** Number of bytes in a long. */
    public static final int SIZEOF_LONG = Long.SIZE / Byte.SIZE;

    /**
     * 用于建立十六进制字符的输出的大写字符数组
     */
    public static final char[] HEX_DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private ByteAndHexUtil() {
    }

    /**
     * Turns a array of bytes into a decimal string or hexadecimal string<br>
     *
     * @param radix      number base of the string
     * @param bigBracket true-wrap begin of the string with "[" and end of the string with "]"<br>
     *                   false-None of the begin of the string and the end of the string will be wrapped with "[" and "]"
     * @param separator  value separator-like ","
     */
    private static String byteArrToHexOrDecimalString(byte[] bytesArr, int radix,
                                                      boolean bigBracket, String separator, boolean isUnsigned) {
        // Shared worker for the public array formatters. Any radix other than 16 prints decimal,
        // and isUnsigned only matters for decimal. A null array gives the lowercase text "null"
        // with no brackets. An empty array gives just the brackets, e.g. "[]".
        StringBuilder stringBuilder = new StringBuilder();
        int len = bytesArr == null ? -1 : bytesArr.length;
        if (bytesArr == null) {
            return stringBuilder.append("null").toString();
        }
        if (bigBracket) {
            stringBuilder.append("[");
        }
        for (int i = 0; i < len; i++) {
            if (radix == 16) {
                stringBuilder.append(byteToHex(bytesArr[i]));
            } else if (isUnsigned) {
                // the byte is read as unsigned [0,255]
                int byteVar = bytesArr[i];
                // Adding 256 maps a signed byte to its unsigned value, e.g. -87 becomes 169 and -1
                // becomes 255.
                if (byteVar <= -1) {
                    // negative values [-128,-1]转化为[128,255]
                    byteVar += 256;
                    stringBuilder.append(byteVar);
                } else {
                    stringBuilder.append(bytesArr[i]);
                }
            } else {
                // print out byte array as decimal value for tracing
                stringBuilder.append(bytesArr[i]);
            }
            // The separator goes only between items, never after the last one. A null separator
            // joins the items directly.
            if (i < (len - 1) && separator != null) {
                stringBuilder.append(separator);
            }
        }
        if (bigBracket) {
            stringBuilder.append("]");
        }
        // Upper-casing also applies to the separator and brackets, so a separator of "x" comes out
        // as "X".
        return stringBuilder.toString().toUpperCase(Locale.US);
    }

    /**
     * Transform the ascii char content in the string to hexadecimal bytes<br>
     * hex0,hex1
     * <ul>
     * <li>"Aa0" -> "416130"</li>
     * <li>"@" -> "40"</li>
     * <li>"" -> ""</li>
     * <li>null -> ""</li>
     * </ul>
     *
     * @param ascii the ascii char content string
     */
    public static String asciiCharsToHexs(String ascii) {
        return asciiCharsToHexs(ascii, StrUtil.CHAR_SET);
    }

    /**
     * Convert byte array to decimal string separated by a custom delimiter<br>
     * eg. [65,66,32] with "," -> [65,66,32]
     *
     * @param separator the delimiter
     */
    public static String byteArrToDecimalString(byte[] bytesArr, String separator) {
        return byteArrToHexOrDecimalString(bytesArr, 10, true,
                separator,
                false);
    }

    /**
     * Turns a array of bytes into a hexadecimal string<br>
     * [hex0,hex1,hex2...]
     * <ul>
     * <li>[0,46] with "," -> [00,2E]</li>
     * <li>[0] -> [00]</li>
     * <li>[] -> []</li>
     * <li>null -> null</li>
     * </ul>
     *
     * @param separator value separator-like ","
     */
    public static String byteArrToHexString(byte[] bytesArr, String separator) {
        return byteArrToHexOrDecimalString(bytesArr, 16, true, separator, false);
    }

    /**
     * Turn a byte into byte hexadecimal string<br>
     * Here is a more complete conversion method
     *
     * @param oneByte the byte to be converted
     * @return The byte hexadecimal string(Uppercase<b>[0-9A-F]{2}</b>)
     */
    public static String byteToHex(byte oneByte) {
        // The result is always two characters, because values below 0x10 get a leading zero. For
        // example, (byte)-1 gives "FF" and (byte)10 gives "0A".
        StringBuilder stringBuilder = new StringBuilder();
        //Byte is signed byte, it outputs is [-128,127]
        //Byte is unsigned byte, it outputs is [0,255]
        int unsignedByte = oneByte & 0xff;
        if (unsignedByte < 16) {
            // if unsignedByte less than 16(0x10), return is not HexString(xx)
            // we complete it manually
            stringBuilder.append("0");
        }
        // unsignedByte to hex: toHexString(unsignedByte)
        // 1.appends the string representation of the byte argument to the StringBuilder
        // 2.Uppercase [0-9A-F]
        return stringBuilder.append(Integer.toHexString(unsignedByte)).toString().toUpperCase(Locale.US);
    }

    /**
     * bytes to HexString
     *
     * @param bytes The bytes to be converted
     * @return HexString(Uppercase <b>[0-9A-F]</b>)
     */
    public static String bytesToHexs(byte[] bytes) {
        // Null and empty input both give "", unlike byteArrToHexString, which gives "null" and
        // "[]".
        if (bytes == null || bytes.length < 1) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(byteToHex(bytes[i]));
        }
        return stringBuilder.toString().toUpperCase(Locale.US);
    }

    /**
     * Turn the char array from <b>{@link #encodeHex(byte[])}</b> to byte array
     *
     * @see #encodeHex(byte[])
     */
    public static byte[] decodeHex(final char[] hexCharArr) {
        // Each output byte needs two characters, so an odd length is rejected before any decoding.
        // A null array throws NullPointerException here. Both upper- and lower-case digits are
        // accepted.
        final int hexCharArrLength = hexCharArr.length;
        if ((hexCharArrLength & 0x01) != 0) {
            throw new IllegalArgumentException(
                    "(hexCharArrLength & 0x01) != 0. hexCharArrLength=" + hexCharArrLength);
        }
        final byte[] result = new byte[hexCharArrLength >> 1];
        int j = 0;
        for (int i = 0; i < hexCharArrLength; ) {
            // The first character of each pair is the high nibble: "A1" gives (10 << 4) | 1 = 161,
            // stored as (byte)-95.
            int f = toDigit(hexCharArr[i]) << 4;
            i++;
            f = f | toDigit(hexCharArr[i]);
            i++;
            result[j] = (byte) (f & 0xFF);
            j++;
        }
        return result;
    }

    /**
     * bytes turn into a char array
     *
     * @param hexs The bytes to be converted
     * @return ["0"-"9","A"-"F"]*n
     */
    public static char[] encodeHex(final byte[] hexs) {
        // The output is always twice the input length and always uppercase. A null array throws
        // NullPointerException, and an empty one gives an empty array.
        final int len = hexs.length;
        final char[] outCharArr = new char[len << 1];
        // 两个字符形式表示的字节项，将字节向量转换为字符串.
        // figure out what character to use for the high and low digits
        // in the output
        for (int i = 0, j = 0; i < len; i++) {
            // The byte is sign-extended to int first. Masking with 0xF0 before the unsigned shift
            // keeps the index in 0..15, e.g. (byte)-1 gives index 15 for both nibbles, "FF".
            outCharArr[j++] = HEX_DIGITS_UPPER[(0xF0 & hexs[i]) >>> 4];
            outCharArr[j++] = HEX_DIGITS_UPPER[0x0F & hexs[i]];
        }
        return outCharArr;
    }

    /**
     * Format hex id string
     *
     * @param hexId An hexadecimal string
     * @return The id string of the format:0xHexString i.e. will remove 0x and 0; finally then add 0x for the front
     */
    public static String formatHexId(String hexId) {
        // Null or blank input gives "". Example: " 0x000A1 " becomes "000A1", then "0000A1", then
        // "A1", then "0xA1". "0x00" gives "".
        String formatHexId = hexId == null ? "" : hexId.trim();
        if ("".equals(formatHexId)) {
            return "";
        }
        if (formatHexId.startsWith("0x") || formatHexId.startsWith("0X")) {
            formatHexId = formatHexId.substring(2);
        }
        formatHexId = formatHexId.toUpperCase(Locale.US);
        int hexIdLen = formatHexId.length();
        // Padding to an even length first makes the "00" stripping work on whole bytes. So "0x0A"
        // stays "0x0A", and only full zero bytes are removed.
        if (hexIdLen >= 1 && hexIdLen % 2 != 0) {
            // hexId.length = n * 2
            formatHexId = "0" + formatHexId;
        }
        while (formatHexId.startsWith("00")) {
            // 00ID -> ID
            formatHexId = formatHexId.substring(2);
        }
        if (!"".equals(formatHexId)) {
            formatHexId = "0x" + formatHexId;
        }
        // If The formatHexId.startsWith("0x"), The Length is >= 4
        return formatHexId;
    }

    /**
     * Maps one hex character to its value 0..15. 0x37 and 0x57 are 'A' and 'a' minus 10, so 'A'
     * gives 10 and 'f' gives 15. Anything outside [0-9A-Fa-f] throws IllegalArgumentException.
     */
    public static byte hexToByte(char ch) {
        int u;
        if (ch < 0x30 || ch > 0x39) {
            if (ch < 0x41 || ch > 0x46) {// [A-F]
                if (ch < 0x61 || ch > 0x66) {// [a-f]
                    throw new IllegalArgumentException("Wrong hex digit: " + ch);
                }
                u = ch - 0x57;
            } else {
                u = ch - 0x37;
            }
        } else {
            u = ch - 0x30;
        }
        return (byte) (u & 0xFF);
    }

    /**
     * Transform the hexadecimal value in the string to ascii char content<br>
     * "416130" -> Aa0
     *
     * @param hexs The hexadecimal string
     * @return The ascii char value
     */
    public static String hexsToAsciiChars(String hexs) {
        return hexsToAsciiChars(hexs, StrUtil.CHAR_SET);
    }

    /**
     * Turn an hexadecimal string into a array of bytes<br>
     *
     * @param hexs :for example:00A1FF -> [0, -95, -1]
     * @return return a array of bytes
     */
    public static byte[] hexsToBytes(String hexs) {
        // The input is trimmed first, and an odd length after trimming throws. Example: "00A1FF"
        // gives [0, -95, -1].
        String trim = StrUtil.trim(hexs);
        int hexsLength = trim.length();
        if (hexsLength % 2 != 0) {
            throw new IllegalArgumentException("length % 2 != 0. hexsLength=" + hexsLength + " hexs=" + trim);
        }
        byte[] output = new byte[hexsLength / 2];
        int k = 0;
        for (int i = 0; i < trim.length() - 1; i += 2) {
            output[k] = hexToByte(trim.charAt(i), trim.charAt(i + 1));
            k++;
        }
        return output;
    }

    /**
     * Converts a hex state string to byte array.
     *
     * @param str string data in hex
     * @return byte[] byte array that is converted from string
     */
    public static byte[] toBytes(String str) {
        // Null gives null, and a string that is empty after trimming gives an empty array. Any
        // other input goes through decodeHex, so it must have an even length.
        if (str == null) {
            return null;
        }
        String trim = StrUtil.trim(str);
        int strLength = trim.length();
        if (strLength <= 0) {
            return new byte[0];
        }

        return decodeHex(trim.toCharArray());
    }

    /**
     * Converts a hexadecimal character to an integer.
     *
     * @param ch A character to be converted.
     * @return An integer
     * @throws IllegalArgumentException when ch is not a hexadecimal digit.
     */
    private static int toDigit(final char ch) {
        // Character.digit returns -1 for anything that is not a base-16 digit, and that is turned
        // into IllegalArgumentException.
        final int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character: " + ch);
        }
        return digit;
    }

    /**
     * Trans short type to hex string</br>
     * For instance:
     * <ul>
     * <li>(short)0x0 -> 0x0</li>
     * <li>(short)0x010 -> 0x10</li>
     * <li>(short)0x0100 -> 0x100</li>
     * </ul>
     *
     * @param shortVal `The short variable value`
     */
    public static String toHex(short shortVal) {
        // The cast sign-extends, so negative shorts print as eight digits, e.g. (short)0x8000
        // gives "0xFFFF8000".
        return toHex((int) shortVal);
    }

    /**
     * 将int型转为Hex string
     * example
     * 0 -> 0x0
     * 0x10 -> 0x10
     * 0x100 -> 0x100
     * 0x10000000 -> 0x10000000
     * <br/>
     *
     * @param value the int to be converted
     * @return String
     */
    public static String toHex(int value) {
        // There is no zero padding, and negative values print in two's complement, e.g. -1 gives
        // "0xFFFFFFFF".
        return "0x" + Integer.toHexString(value).toUpperCase(Locale.US);
    }

    /**
     * Trans long type to hex string</br>
     *
     * @param longVal `The long variable value`
     */
    public static String toHex(long longVal) {
        return "0x" + Long.toHexString(longVal).toUpperCase(Locale.US);
    }

    /**
     * 将short型转为前面补0的4位十六进制string,并且前面不补0x<br>
     * example
     * 8:(short)0x8 -> 0008
     * 80:(short)0x80 -> 0080
     * 8000:(short)0x8000 -> 8000
     * <br/>
     *
     * @param shortVal The short to be converted
     * @return String
     */
    public static String toHexUniform(short shortVal) {
        // The int form is always eight digits, so dropping the first four leaves the low 16 bits
        // even for negatives. (short)0x8000 gives "FFFF8000" and then "8000"; (short)0x80 gives
        // "00000080" and then "0080".
        String hexStr = toHexUniform((int) shortVal);
        return hexStr.substring(4);
    }


    /**
     * Trans int type to hex bytes string</br>
     * 80:(short)0x80 -> 00000080
     *
     * @param intVal `The int variable value`
     */
    public static String toHexUniform(int intVal) {
        StringBuilder hexSb = new StringBuilder(Integer.toHexString(intVal).toUpperCase(Locale.US));
        int length = hexSb.length();
        // 00000000
        int size = ByteAndHexUtil.SIZEOF_INT * 2;
        // Pads to exactly 8 digits. A negative int already has 8 digits, so count is 0. Example:
        // 0x80 gives "80", padded to "00000080".
        int count = size - length;
        for (int i = 0; i < count; i++) {
            hexSb.insert(0, "0");
        }
        return hexSb.toString();
    }

    /**
     * Trans long type to hex bytes string</br>
     *
     * @param longVal `The long variable value`
     */
    public static String toHexUniform(long longVal) {
        StringBuilder hexSb = new StringBuilder(Long.toHexString(longVal).toUpperCase(Locale.US));
        int length = hexSb.length();
        // 0000000000000000
        int size = ByteAndHexUtil.SIZEOF_LONG * 2;
        // Pads to exactly 16 digits. A negative long already has 16, so count is 0.
        int count = size - length;
        for (int i = 0; i < count; i++) {
            hexSb.insert(0, "0");
        }
        return hexSb.toString();
    }

    /**
     * Combines a high and a low character into one byte, e.g. ('F','F') gives 255, stored as
     * (byte)-1. Either character outside [0-9A-Fa-f] throws IllegalArgumentException.
     */
    public static byte hexToByte(char hi, char lo) {
        int u;
        if (hi < 0x30 || hi > 0x39) {
            if (hi < 0x61 || hi > 0x66) {
                if (hi < 0x41 || hi > 0x46) {
                    throw new IllegalArgumentException("Wrong hex digit: " + hi);
                } else {
                    u = hi - 0x37;
                }
            } else {
                u = hi - 0x57;
            }
        } else {
            u = hi - 0x30;
        }
        u <<= 4;
        if (lo < 0x30 || lo > 0x39) {
            if (lo < 0x61 || lo > 0x66) {
                if (lo < 0x41 || lo > 0x46) {
                    throw new IllegalArgumentException("Wrong hex digit: " + lo);
                } else {
                    u += lo - 0x37;
                }
            } else {
                u += lo - 0x57;
            }
        } else {
            u += lo - 0x30;
        }
        return (byte) (u & 0xFF);
    }

    /**
     * Turns a array of bytes into a hexadecimal string<br>
     * hex0hex1hex2...
     * <ul>
     * <li>[0,46] -> 002E</li>
     * <li>[0] -> 00</li>
     * <li>[] -> ""</li>
     * <li>null -> ""</li>
     * </ul>
     */
    public static String toHexs(byte[] bytes) {
        // The output has no separators or brackets, and null and empty both give "".
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        String hexsStr = new String(encodeHex(bytes));
        return hexsStr.toUpperCase(Locale.US);
    }

    /**
     * Transform the ascii char content in the string to hexadecimal bytes<br>
     * hex0,hex1
     * <ul>
     * <li>"Aa0" -> "416130"</li>
     * <li>"@" -> "40"</li>
     * <li>"" -> ""</li>
     * <li>null -> ""</li>
     * </ul>
     *
     * @param ascii        the ascii char content string
     * @param asciCharName The charset name
     */
    public static String asciiCharsToHexs(String ascii, String asciCharName) {
        Charset charset = null;
        // A blank charset name leaves charset null. An unknown name makes Charset.forName throw.
        if (!StrUtil.isBlank(asciCharName)) {
            charset = Charset.forName(asciCharName);
        }
        return asciiCharsToHexs(ascii, charset);
    }

    /**
     * Converts the byte array into a decimal string which is separated by the separator between each byte<br>
     * <ul>
     * <li><b>[] -> "[]"</b></li>
     * <li><b>[32,0,2,-87] with "," -> "[32,0,2,-87]"</b></li>
     * <li><b>[0] -> "[0]"</b></li>
     * <li><b>null -> "null"</b></li>
     * </ul>
     *
     * @param bigBracket true-The string begin with "[" and end with "]"
     * @param separator  The delimiter of each byte like a comma
     * @param isUnsigned <ul>
     *                   <li>if true, each byte is read as unsigned, which will turn the output -> [0,255]</li>
     *                   <li>if false, it keeps the output:[-128,127]</li>
     *                   </ul>
     */
    public static String byteArrToDecimalString(byte[] bytesArr, boolean bigBracket, String separator,
                                                boolean isUnsigned) {
        return byteArrToHexOrDecimalString(bytesArr, 10, bigBracket, separator, isUnsigned);
    }

    /**
     * Turns a array of bytes into a hexadecimal string
     *
     * @param bytes   The byte array like [1, -1, 0]
     * @param bracket true-The string begin with "[" and end with "]"
     * @param symbol  The delimiter of each byte like a comma
     */
    public static String byteArrToHexString(byte[] bytes, boolean bracket, String symbol) {
        return byteArrToHexOrDecimalString(bytes, 16, bracket, symbol, false);
    }

    /**
     * Transform the hexadecimal value in the string to ascii char content<br>
     * "416130" -> Aa0
     *
     * @param hexs         The hexadecimal string
     * @param asciCharName The charset name
     * @return The ascii char value
     */
    public static String hexsToAsciiChars(String hexs, String asciCharName) {
        Charset charset = null;
        // A blank charset name leaves charset null, which later falls back to StrUtil.CHAR_SET. An
        // unknown name makes Charset.forName throw.
        if (!StrUtil.isBlank(asciCharName)) {
            charset = Charset.forName(asciCharName);
        }
        return hexsToAsciiChars(hexs, charset);
    }

    /**
     * Transform the ascii char content in the string to hexadecimal bytes<br>
     * hex0,hex1
     * <ul>
     * <li>"Aa0" -> "416130"</li>
     * <li>"@" -> "40"</li>
     * <li>"" -> ""</li>
     * <li>null -> ""</li>
     * </ul>
     *
     * @param ascii   the ascii char content string
     * @param charset The charset of the ascii string
     */
    public static String asciiCharsToHexs(String ascii, Charset charset) {
        // Null and empty input both give "" before any charset is used.
        if (ascii == null || "".equals(ascii)) {
            return "";
        }
        return toHexs(ascii.getBytes(charset == null ? StrUtil.CHAR_SET : charset));
    }

    /**
     * Converts the byte array into a decimal string which is separated by the symbol between each byte<br>
     * <ul>
     * <li><b>[] -> "[]"</b></li>
     * <li><b>[32,0,2,-87] with "," -> "[32,0,2,-87]"</b></li>
     * <li><b>[0] -> "[0]"</b></li>
     * <li><b>null -> "null"</b></li>
     * </ul>
     *
     * @param bytesArr   The raw byte array data
     * @param symbol     The delimiter of every byte
     * @param isUnsigned <ul>
     *                   <li>if true, each byte is read as unsigned, which will turn the output -> [0,255]</li>
     *                   <li>if false, it keeps the output:[-128,127]</li>
     *                   </ul>
     */
    public static String byteArrToDecimalString(byte[] bytesArr, String symbol, boolean isUnsigned) {
        return byteArrToHexOrDecimalString(bytesArr, 10, true, symbol, isUnsigned);
    }

    /**
     * Transform the hexadecimal bytes string to ascii char content<br>
     * "416130" -> Aa0
     *
     * @param hexs    The hexadecimal string
     * @param charset The charset of output ascii
     * @return The ascii content
     */
    public static String hexsToAsciiChars(String hexs, Charset charset) {
        // Null or blank input gives "". A null charset falls back to StrUtil.CHAR_SET when
        // building the result.
        if (hexs == null) {
            return "";
        }

        String trim = StrUtil.trim(hexs);

        if ("".equals(trim)) {
            return "";
        }

        int hexsLen = trim.length();
        // An odd length is only logged here; hexsToBytes below then throws
        // IllegalArgumentException for it.
        if (hexsLen % 2 != 0) {
            LOG.error(TAG + ".hexsToAsciiChars: The hexadecimal string length is " + hexsLen
                    + ",Not a even number! hexs=" + trim);
        }

        byte[] bytes = hexsToBytes(trim);
        return charset == null ? new String(bytes, StrUtil.CHAR_SET) : new String(bytes, charset);
    }

}
