package com.daltania.util;

import com.daltania.exception.DaltaniaRuntimeException;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类.
 *
 */
public class StrUtil {
    /**
     * 空字符串
     */
    public static final String EMPTY = "";
    public static final String CHAR_SET_NAME = "UTF-8";
    public static final String[] EMPTY_STRING_ARR = new String[0];
    /**
     * RANDOM_DEFAULT_STR 默认随机字符串常量.
     */
    private static final String RANDOM_DEFAULT_STR = "123456789abcdefghijklmnopqrstuvwxyz";
    /**
     * 验证码随机字符串常量.
     */
    private static final String RANDOM_DEFAULT_CAPTCHA_STR = "123456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    public static final Charset UTF_8 = Charset.forName(CHAR_SET_NAME);
    public static final Charset CHAR_SET = UTF_8;
    /**
     * LINE_SEPARATOR 换行符.
     */
    public static final String LINE_SEPARATOR;
    /**
     * SECRECY_ITEM_SET  敏感字符集合.
     */
    private static final Set<String> SECRECY_ITEM_SET = new HashSet<String>();

    static {
        // Entries are lower case because isSecrecyItem lowercases the name before matching. The
        // set is filled only here.
        SECRECY_ITEM_SET.add("passwd");
        SECRECY_ITEM_SET.add("password");
        SECRECY_ITEM_SET.add("secrecy");

        // 读取系统换行符, 取不到时使用 "\n"
        String separator = "";
        // System.getProperty can throw SecurityException. The final field is assigned once, after
        // the try, with "\n" as the fallback.
        try {
            separator = System.getProperty("line.separator");
        } catch (Exception e) {
        }
        LINE_SEPARATOR = ((separator == null) || "".equals(separator)) ? "\n" : separator;
    }

    private StrUtil() {
    }

    /**
     * 把数组转换为字符串.
     *
     * @param src             源字符串数组
     * @param splitChar       分割字符(必须非EMPTY 或者 null)
     * @param noLeadingSplit  是否保留前导分割字符
     * @param trailingSplit   是否要后置分割字符
     * @param sort            是否对 src 排序
     * @param distinctElement 是否去除重复的
     * @return 合并后的结果字符串
     */
    public static String arrToStr(final String[] src, final String splitChar, final boolean noLeadingSplit, final boolean trailingSplit, final boolean sort, final boolean distinctElement) {
        String srcs;
        if ((src != null) && (src.length > 0)) {
            List<String> srcList = Arrays.asList(src);
            srcs = StrUtil.listToStr(srcList, splitChar, noLeadingSplit, trailingSplit, sort, distinctElement);
        } else {
            srcs = EMPTY;
        }
        return srcs;
    }

    /**
     * 把字节数组转换为16进制字符串.
     *
     * @param arr 字节数组
     * @return 16进制字符串
     */
    public static String byteArrToByteArrHexStr(final byte[] arr) {
        return StrUtil.byteArrToByteArrStr(arr, 16, ", ", true);
    }

    /**
     * 把字节数组转换为10进制字符串.
     *
     * @param arr 字节数组
     * @return 10进制字符串
     */
    public static String byteArrToByteArrStr(final byte[] arr) {
        return StrUtil.byteArrToByteArrStr(arr, 10, ", ", false);
    }

    /**
     * 把字节数组转换为默认字符集的字符串.
     *
     * @param bytes 字节数组
     * @return 字符串
     */
    public static String bytesToStr(final byte[] bytes) {
        return StrUtil.bytesToStr(bytes, StrUtil.CHAR_SET);
    }

    /**
     * 查找字符在字符串中的位置
     * <p>
     * 如果字符前缀 包含 反斜杠, 则视为 该字符是没有意义的字符
     * </p>
     *
     * @param str  字符串所在对象
     * @param key  关键字符
     * @param from 开始查找的位置
     * @return 字符关键字在字符串中出现的次序指针, 如果没找到则为-1
     */
    private static int findKeyCharacter(String str, char key, int from) {
        int a = str.indexOf(key, from);
        // A quote counts as escaped only when the single character before it is a backslash; each
        // escaped match restarts the search one past it. The a >= 1 test keeps charAt(a - 1) in
        // range when the match is at index 0.
        return (a >= 1) && (str.charAt(a - 1) == '\\') ? findKeyCharacter(str, key, a + 1) : a;
    }

    /**
     * 根据一个int型整数创建一个16进制表示的字符串,缺失的位置补0
     *
     * @param value  要转换成字符串的值
     * @param iUpper true则输出小写, false则输出大写
     * @return 16进制表示的字符串
     */
    public static String formatHexId(final int value, final boolean iUpper) {
        // 将源数据转成大写字符串
        String hexIdStr = Integer.toHexString(value).toUpperCase(Locale.US);
        return formatHexId(hexIdStr, iUpper);
    }

    /**
     * 根据一个int型整数创建一个16进制表示的字符串(不带0x)
     *
     * @param value  要转换成字符串的值
     * @param iUpper true则输出小写, false则输出大写
     * @return 16进制表示的字符串
     */
    public static String formatHexIdNo0x(final int value, final boolean iUpper) {
        // No padding or zero stripping here: 255 gives "ff", returned as "FF" when iUpper is
        // false.
        String str = formatHexIdNo0x(Integer.toHexString(value));
        return iUpper ? str.toLowerCase(Locale.US) : str.toUpperCase(Locale.US);
    }

    /**
     * 功能: 将字符串扩展到指定长度.
     * <p>
     * 当要扩展的字符串太长时候,只取指定长度
     * </p>
     *
     * @param length   新的字符串长度(最少长度为1)
     * @param strValue 要扩展的字符串,
     * @param appList  是否把补全的字符追加到后面(否则是插到前面)
     * @param fillStr  对应的补全的字符
     * @return String  扩展后的字符串
     */
    public static String formatString(final int length, final String fillStr, final String strValue, final boolean appList) {
        // A null fillStr returns strValue as is, even when it is null or longer than length.
        if (fillStr == null) {
            return strValue;
        }
        String sValue;
        if (strValue == null) {
            sValue = EMPTY;
        } else {
            sValue = strValue;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // 当要扩展的字符串太长时候,只取指定长度
        if (sValue.length() >= length) {
            return sValue.substring(0, length);
        }

        // 将指定的字符串扩展到指定的长度
        int iDiff = length - sValue.length();

        // The whole fillStr is appended once per missing character, so only a one-character
        // fillStr gives exactly length characters.
        for (int i = 0; i < iDiff; i++) {
            stringBuffer.append(fillStr);
        }

        // Example: length 5, fill "0", value "42" gives "42000" when appList is true and "00042"
        // when it is false.
        if (appList) {
            stringBuffer.insert(0, sValue);
        } else {
            stringBuffer.append(sValue);
        }

        return stringBuffer.toString();
    }

    /**
     * 生成指定长度的重复字符串.
     *
     * @param length 长度
     * @param c      符号
     * @return 重复字符串
     */
    public static String generatedString(final int length, final char c) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < length; i++) {
            buff.append(c);
        }
        return buff.toString();
    }

    /**
     * 计算字节数组的长度.
     *
     * @param str     字符串
     * @param charset 字符集
     * @return 长度
     */
    public static int getByteArrLength(String str, Charset charset) {
        if (charset == null) {
            charset = CHAR_SET;
        }

        if (str == null) {
            // -1 separates null from "" (0). "中" in UTF-8 gives 3.
            return -1;
        }

        return str.getBytes(charset).length;
    }

    /**
     * 根据字符集名字获取字符集.
     *
     * @param charsetName 字符集名字
     * @return 字符集
     */
    public static Charset getCharset(final String charsetName) {
        if ((charsetName == null) || ("".equals(charsetName.trim()))) {
            return null;
        }

        // Unknown or illegal names return null instead of throwing.
        try {
            return Charset.forName(charsetName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从http请求头的Authorization的值中 获取授权字符串 (跳过分割字符前面的内容).
     * <p>
     * 一般用于Bear Oauth 认证
     * </p>
     *
     * @param httpHeaderAuthorizationValue http请求头的Authorization字段的值
     * @return 授权字符串 (跳过分割字符前面的内容)
     */
    public static String getHttpHeaderAuthorizationValue(final String httpHeaderAuthorizationValue) {
        if (httpHeaderAuthorizationValue == null) {
            return httpHeaderAuthorizationValue;
        }

        // Only the first space separates the scheme: "Bearer abc" gives "abc". Without a space the
        // whole value is returned.
        int idx = httpHeaderAuthorizationValue.indexOf(" ");

        if (idx >= 0) {
            return httpHeaderAuthorizationValue.substring(idx).trim();
        } else {
            return httpHeaderAuthorizationValue;
        }
    }

    /**
     * 获取系统默认的国家代码 如:CN
     *
     * @return 系统默认的国家代码 如:CN
     */
    public static String getLocaleCountryCode() {
        try {
            Locale locale = Locale.getDefault();
            // A locale without a country gives "". "CN" is returned only when an exception occurs.
            String country = locale.getCountry();
            return StrUtil.trim(country);
        } catch (Exception e) {
            return "CN";
        }
    }

    /**
     * 获取系统默认的i18n的字符串 如:zh-CN
     *
     * @return i18n的字符串 如:zh-CN
     */
    public static String getLocaleStr() {
        try {
            Locale locale = Locale.getDefault();
            if (locale == null) {
                locale = Locale.US;
            }
            // Empty parts fall back to "en" and "US". Example: zh_CN gives "zh-CN".
            String language = StrUtil.trim(locale.getLanguage());
            if ("".equals(language)) {
                language = "en";
            }
            String country = StrUtil.trim(locale.getCountry());
            if ("".equals(country)) {
                country = "US";
            }
            country = StrUtil.isBlank(country) ? "" : ("-" + country);
            return language + country;
        } catch (Exception e) {
            return "en-US";
        }
    }

    /**
     * 处理参数
     * 如果参数为 空或者null 输出空字符串 并且 输出的字符串需要转义
     *
     * @param parameter 参数
     * @return 处理后的参数
     */
    public static String getParameter(String parameter) {
        if (StrUtil.isBlank(parameter)) {
            return EMPTY;
        } else {
            // The result is trimmed as well as escaped.
            return StrUtil.toHtmlEntity(parameter);
        }
    }

    /**
     * 获取随机字符串.
     *
     * @param randStr 随机字符集(如果为null或者"" 则 取 RANDOM_DEFAULT_STR常量)
     * @param len     字符集随机取个数
     * @return 随机字符串
     */
    public static String getRand(final String randStr, int len) {
        StringBuilder rand = new StringBuilder();
        // Characters come from SecureRandom. len <= 0 gives "".
        Random random = new SecureRandom();
        String randomCharsStr = randStr;
        if ((randomCharsStr == null) || (randomCharsStr.length() == 0)) {
            randomCharsStr = RANDOM_DEFAULT_STR;
        }

        char[] c = randomCharsStr.toCharArray();

        for (int i = 0; i < len; i++) {
            rand.append(c[random.nextInt(c.length)]);
        }

        return rand.toString();
    }

    /**
     * 获取指定长度的 验证码的 随机字符串.
     *
     * @param len 字符集随机取个数
     * @return 随机字符串
     */
    public static String getRandCaptchaValue(int len) {
        // This set leaves out 0, i, l, o, I, L and O. The default set leaves out 0.
        return StrUtil.getRand(RANDOM_DEFAULT_CAPTCHA_STR, len);
    }

    /**
     * 功能: 是否是BASE64字符串.
     * <p>
     * 允许有换行 许包括如下字符在内的任意字符子集的组合（区分大小写）：
     * </p>
     * <ul>
     * <li>A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 总共26个</li>
     * <li>a b c d e f g h i j k l m n o p q r s t u v w x y z 总共26个</li>
     * <li>0 1 2 3 4 5 6 7 8 9 总共10个</li>
     * <li>+ / - _</li>
     * <li>\r\n</li>
     * <li>=</li>
     * </ul>
     *
     * @param base64Str BASE64字符串
     * @return true - 是BASE64字符串, false: 不是BASE64字符串
     */
    public static boolean isBase64(String base64Str) {
        if ((base64Str == null) || ("".equals(base64Str))) {
            return false;
        }

        // Only the character set is checked. Length and the position of '=' are not.
        String regex = "^[0-9A-Za-z=\\+\\-\\/\\_\\r\\n]+$";

        return base64Str.matches(regex);
    }

    /**
     * 是否是 最基本的BASE64字符串.
     *
     * <ul>
     * <li>A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 总共26个</li>
     * <li>a b c d e f g h i j k l m n o p q r s t u v w x y z 总共26个</li>
     * <li>0 1 2 3 4 5 6 7 8 9 总共10个</li>
     * <li>=号</li>
     * <li>\+\/号等价于java.util.Base64.getEncoder()</li>
     * </ul>
     *
     * @param basicBase64Str 基本的BASE64字符串
     * @return true - 是 基本的BASE64字符串, false: 不是 基本的BASE64字符串
     */
    public static boolean isBase64Basic(final String basicBase64Str) {
        if ((basicBase64Str == null) || ("".equals(basicBase64Str))) {
            return false;
        }

        String regex = "^[0-9A-Za-z=\\+\\/]+$";

        return basicBase64Str.matches(regex);
    }

    /**
     * 是否是分行的Base64字符串 (允许换行, 每行不超过76个字符).
     *
     * @param mineBase64Str Base64字符串
     * @return true - 是分行的Base64字符串, false: 不是
     */
    public static boolean isBase64Mine(final String mineBase64Str) {
        if ((mineBase64Str == null) || ("".equals(mineBase64Str))) {
            return false;
        }

        String regex = "^[0-9A-Za-z=\\+\\/\\r\\n]+$";

        boolean res = mineBase64Str.matches(regex);
        if (!res) {
            return res;
        }

        // Lines are split on "\n". trim() removes the "\r" of CRLF before the 76-character check.
        String[] strs = mineBase64Str.split("\n");
        for (String str : strs) {
            if (str.trim().length() > 76) {
                return false;
            }
        }
        return res;
    }

    /**
     * 是否是 URL和filename安全的BASE64字符串.
     *
     * <ul>
     * <li>A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 总共26个</li>
     * <li>a b c d e f g h i j k l m n o p q r s t u v w x y z 总共26个</li>
     * <li>0 1 2 3 4 5 6 7 8 9 总共10个</li>
     * <li>=号</li>
     * <li>\-\_等价于java.util.Base64.getUrlEncoder()</li>
     * </ul>
     *
     * @param base64UrlSafe URL和filename安全的BASE64字符串
     * @return true - 是 URL和filename安全的BASE64字符串, false: 不是 URL和filename安全的BASE64字符串
     */
    public static boolean isBase64UrlSafe(final String base64UrlSafe) {
        if ((base64UrlSafe == null) || ("".equals(base64UrlSafe))) {
            return false;
        }

        String regex = "^[0-9A-Za-z=\\-\\_]+$";

        return base64UrlSafe.matches(regex);
    }

    /**
     * 判断字符串是否为空白.
     *
     * @param str 字符串
     * @return true: 空, false:非空
     */
    public static boolean isBlank(final String str) {
        if ((str != null) && (str.length() != 0)) {
            int strLen = str.length();

            for (int i = 0; i < strLen; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * 判断字符串是否为空白或者 "null".
     *
     * @param str 字符串
     * @return true: 空, false:非空
     */
    public static boolean isBlankOrNullStr(final String str) {
        // isBlank(null) is true, so the short circuit keeps str.trim() from seeing null.
        return isBlank(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 判断字符串是否为空.
     *
     * @param cs 字符串
     * @return true: 空, false:非空
     */
    public static boolean isEmpty(final String cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * 是否是16进制字符串.
     *
     * @param hexs 16进制字符串
     * @return true - 是16进制字符串, false: 不是16进制字符串
     */
    public static boolean isHexs(final String hexs) {
        if ((hexs == null) || ("".equals(hexs))) {
            return false;
        }

        String regex = "^[0-9A-Fa-f]+$";

        return hexs.matches(regex);
    }

    /**
     * 判断两个集合是否互斥 (当两个集合都为非空 且 交集为空 则 为互斥).
     *
     * @param collection1 集合1
     * @param collection2 集合2
     * @return true:  任一集合为空 或者 两个集合都为非空且 交集为空  (互斥), false: 两个集合都为非空且交集不为空 (非互斥)
     */
    public static boolean isMutexCollection(final Collection<?> collection1, final Collection<?> collection2) {
        // A null or empty collection counts as mutually exclusive.
        if ((collection1 == null) || (collection2 == null) || collection1.isEmpty() || collection2.isEmpty()) {
            return true;
        }

        Collection<?> collectionLess;
        Collection<?> collectionMax;
        if (collection1.size() > collection2.size()) {
            collectionLess = collection2;
            collectionMax = collection1;
        } else {
            collectionLess = collection1;
            collectionMax = collection2;
        }

        // Iterates the smaller collection and probes the larger one with contains.
        for (Object obj : collectionLess) {
            if (collectionMax.contains(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串中是否包含敏感字段.
     *
     * @param itemName 字符串
     * @return true - 包含敏感字段, false: 不包含敏感字段
     */
    public static boolean isSecrecyItem(String itemName) {
        if (StrUtil.isBlank(itemName)) {
            return false;
        } else {
            itemName = itemName.toLowerCase(Locale.US);
        }

        for (String str : StrUtil.SECRECY_ITEM_SET) {
            // Substring match on the lower-cased name, so "userPassword" or "DB_PASSWD" counts as
            // secret.
            if (itemName.indexOf(str) >= 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * json转换成普通的map.
     * <p>
     * 只能转换一层
     * </p>
     *
     * @param json json字符串
     * @return map
     */
    public static Map<String, String> jsonStrToFlatMap(final String json) {
        // ConcurrentHashMap rejects null keys and values. Every put below uses a substring, so
        // neither is ever null.
        ConcurrentHashMap<String, String> cmap = new ConcurrentHashMap<String, String>();

        try {
            // null and text not wrapped in braces give an empty map. Any runtime exception while
            // parsing is swallowed, and the pairs collected up to that point are returned.
            String txt = (json == null) ? "" : json.trim();

            if (txt.startsWith("{") && txt.endsWith("}")) {
                String name = null;
                String value = null;

                int len = txt.length();

                int i = 0;
                while (i < len) {
                    if (name == null) {
                        // Keys are read as the text between the next two unescaped double quotes
                        // at or after i. If either quote is missing, parsing stops and the pairs
                        // found so far are returned.
                        int a = StrUtil.findKeyCharacter(txt, '"', i);
                        if (a > -1) {
                            int b = StrUtil.findKeyCharacter(txt, '"', a + 1);
                            if (b > -1) {
                                name = txt.substring(a + 1, b);
                                i = b + 1;
                            } else {
                                return cmap;
                            }
                        } else {
                            return cmap;
                        }
                    } else {
                        int c = txt.indexOf(':', i);
                        if (c > -1) {
                            String tempStr = txt.substring(c + 1).trim();
                            if (tempStr.startsWith("{")) {
                                // 嵌套对象: 从其内部继续查找键值
                                int d = txt.indexOf(tempStr, c);
                                i = d;
                                name = null;
                                value = null;
                                continue;
                            }

                            if (tempStr.startsWith("[")) {
                                int arrayStart = txt.indexOf(tempStr, c);
                                // An array value is kept as raw text from after the ':' up to and
                                // including the first ']' after the '['.
                                int arrayEnd = txt.indexOf(']', arrayStart + 1);
                                if (arrayEnd > -1) {
                                    value = txt.substring(c + 1, arrayEnd + 1).trim();
                                    i = arrayEnd + 1;
                                } else {
                                    return cmap;
                                }
                            } else if (tempStr.startsWith("\"")) {
                                // valueStart is the index just after the opening quote. The value is
                                // stored without unescaping, so \" stays as two characters.
                                int valueStart = txt.indexOf(tempStr, c) + 1;
                                int valueEnd = findKeyCharacter(txt, '"', valueStart);
                                if (valueEnd <= -1) {
                                    return cmap;
                                }
                                value = txt.substring(valueStart, valueEnd);
                                i = valueEnd;
                            } else {
                                // An unquoted value (number, true, null, ...) runs up to the first
                                // ',' (44) after the colon, or to the first '}' (125) when there
                                // is no comma. Surrounding spaces are trimmed.
                                int valueEnd = txt.indexOf(44, c + 1);
                                if (valueEnd <= -1) {
                                    valueEnd = txt.indexOf(125, c + 1);
                                }

                                if (valueEnd > -1) {
                                    value = txt.substring(c + 1, valueEnd).trim();
                                    i = valueEnd;
                                } else {
                                    return cmap;
                                }
                            }
                            if (value != null) {
                                cmap.put(name, value);

                                name = null;
                                value = null;
                            }
                            // For a quoted value i sits on the closing quote, so this step moves
                            // past it before the next key search.
                            i++;
                        } else {
                            return cmap;
                        }
                    }
                }
            }
        } catch (final Exception localException) {
        }
        return cmap;
    }

    /**
     * 把List转换为字符串.
     *
     * @param src             源List
     * @param splitChar       分割字符(必须非EMPTY 或者 null)
     * @param noLeadingSplit  是否保留前导分割字符
     * @param trailingSplit   是否要后置分割字符
     * @param sort            是否对 src 排序
     * @param distinctElement 是否去除重复的
     * @return 合并后的结果字符串
     */
    public static String listToStr(final List<String> src, final String splitChar, final boolean noLeadingSplit, final boolean trailingSplit, final boolean sort, final boolean distinctElement) {
        StringBuilder srcsBuilder = new StringBuilder(500); // 组装器

        if ((src == null) || src.isEmpty()) {
            return EMPTY;
        }

        if ((splitChar == null) || ("".equals(splitChar))) {
            throw new IllegalArgumentException("splitChar == null || \"\".equals(splitChar)");
        }

        if (sort) {
            // Sorts the caller's list in place. Through arrToStr this reorders the caller's array,
            // because Arrays.asList is backed by it. A list that cannot be modified throws.
            Collections.sort(src);
        }

        Set<String> uniqueId = new HashSet<>();

        for (String srcItem : src) {
            // A null element throws NullPointerException here. Blank elements are skipped, and
            // kept elements are trimmed.
            String sTemp = srcItem.trim();

            if (StrUtil.isBlank(sTemp)) {
                continue;
            }

            if (distinctElement) {
                if (!uniqueId.contains(sTemp)) {
                    srcsBuilder.append(splitChar).append(sTemp);
                    uniqueId.add(sTemp);
                }
            } else {
                srcsBuilder.append(splitChar).append(sTemp);
                uniqueId.add(sTemp);
            }
        }

        // Every kept item is preceded by splitChar, so removing splitChar.length() characters
        // drops the leading separator. Example: [" b", "a", "b"] with "," and sort and distinct on
        // gives "a,b", or "a,b," with trailingSplit.
        if ((!noLeadingSplit) && (srcsBuilder.length() >= 1)) {
            srcsBuilder.delete(0, splitChar.length()); // 去除首个分割字符
        }
        if (!trailingSplit) {
            return srcsBuilder.toString();
        } else if (srcsBuilder.length() >= 1) {
            srcsBuilder.append(splitChar); // 最后加上一个分割字符
        }
        return srcsBuilder.toString();
    }

    /**
     * 功能: 集合转字符串(toString()).
     *
     * @param list      集合
     * @param splitChar 要分割的符号
     * @return 字符串
     */
    public static String listToString(final List<?> list, String splitChar) {
        if ((list == null) || list.isEmpty()) {
            return EMPTY;
        }
        if (splitChar == null) {
            splitChar = EMPTY;
        }

        int len = splitChar.length(); // 获取分割字符串长度

        StringBuilder builder = new StringBuilder(1000); // 字符串组装器

        for (Object entity : list) {
            // 拼接分割字符串
            builder.append(splitChar).append(entity);
        }

        if (len > 0) // 若是分割字符串长度大于0
        {
            // 去除第一个分割字符串
            builder.delete(0, len);
        }

        return builder.toString();
    }

    /**
     * 把字符串中的字符按照截取范围替换为 第三方字符.
     *
     * @param content       源字符串
     * @param maskChar      要替换的部分中替换的字符
     * @param startIndex    截取范围的开始(从0开始计数)
     * @param endExclusive  结束指针(不包括)
     * @return 处理后的字符串, 范围不合法时只返回 maskChar
     */
    public static String mask(String content, char maskChar, int startIndex, int endExclusive) {
        int contentLength = (content == null) ? -1 : content.length();
        if (contentLength <= 0) {
            return content;
        }

        // Any out-of-range or empty range returns just the mask character instead of the content.
        if ((startIndex < 0) || (startIndex >= contentLength) || (startIndex >= endExclusive) || (endExclusive > contentLength)) {
            return String.valueOf(maskChar);
        }

        // Example: "13812345678", '*', 3, 7 gives "138****5678".
        int maskLen = (endExclusive - startIndex);
        // Capacity scaled by 100/75: a mask of 4 gives 6.
        StringBuilder builder = new StringBuilder(maskLen * 100 / 75 + 1);
        builder.append(content.substring(0, startIndex));
        for (int i = 0; i < maskLen; i++) {
            builder.append(maskChar);
        }
        builder.append(content, endExclusive, contentLength);
        return builder.toString();
    }

    /**
     * 功能: 去处左右空格, null 和 "null" 都返回 "".
     *
     * @param str 字符串
     * @return 新字符串
     */
    public static String nullStrTrim(final String str) {
        if (str == null) {
            return "";
        }

        String newStr = str.trim();
        // "null" in any case, after trimming, becomes "".
        if ("null".equalsIgnoreCase(newStr)) {
            newStr = "";
        }

        return newStr;
    }

    /**
     * 功能: 去处左右空格, null 和 "null" 都返回 默认值.
     *
     * @param str          字符串
     * @param defaultValue 默认值
     * @return 新字符串
     */
    public static String nullStrTrimToDefaultValue(final String str, final String defaultValue) {
        String newStr = StrUtil.nullStrTrim(str);

        if ("".equals(newStr)) {
            newStr = defaultValue;
        }

        return newStr;
    }

    /**
     * 打印格式化集合内容.
     *
     * @param c 集合
     * @return 集合内容
     */
    public static String printCollection(final Collection<?> c) {
        return printCollection(c, "");
    }

    /**
     * 打印格式化Map内容.
     *
     * @param m Map
     * @return Map内容
     */
    public static String printMap(final Map<?, ?> m) {
        return printMap(m, "");
    }

    /**
     * 打印格式化Properties内容.
     *
     * @param p Properties
     * @return Properties内容
     */
    public static String printProperties(final Properties p) {
        return printProperties(p, "");
    }

    /**
     * 把字符串换转换为字节数组(UTF-8).
     *
     * @param content 字符串
     * @return 字节数组
     */
    public static byte[] strToBytes(final String content) {
        return strToBytes(content, null);
    }

    /**
     * 把字符串label转换为集合元素.
     *
     * @param list      源字符串
     * @param splitChar 分割字符(必须非EMPTY 或者 null)
     * @param sort            是否对 结果 排序
     * @param distinctElement 是否去除重复的
     * @return 分割后的集合
     */
    public static List<String> strToList(final String list, final String splitChar, final boolean sort, final boolean distinctElement) {
        List<String> res = new ArrayList<>();
        if (isBlank(list)) {
            return res;
        }

        if ((splitChar == null) || "".equals(splitChar)) {
            throw new IllegalArgumentException("splitChar == null || \"\".equals(splitChar)");
        }

        // splitChar is passed to String.split as a regular expression, so "." or "|" must be
        // escaped to split literally.
        String[] listArr = list.trim().split(splitChar);

        for (String labelItem : listArr) {
            String sTemp = labelItem.trim();
            if (StrUtil.isBlank(sTemp)) {
                continue;
            }

            if (distinctElement) {
                // Duplicates are dropped by a linear contains, keeping the first occurrence.
                // Sorting happens after removal.
                if (!res.contains(sTemp)) {
                    res.add(sTemp);
                }
            } else {
                res.add(sTemp);
            }
        }

        if (sort) {
            // 升序排序
            Collections.sort(res);
        }

        return res;
    }

    /**
     * 整形转换为布尔类型.
     *
     * @param value 整形值.
     * @return true - 对应 大于等1, false: 其它情况
     */
    public static boolean toBoolean(final int value) {
        // Only 1 and above are true. 0 and negatives are false.
        return (value >= 1);
    }

    /**
     * 把字符串转换为char类型, 出错返回默认值(空格).
     *
     * @param str 待转换的字符串
     * @return char 对应字符
     */
    public static char toChar(final String str) {
        return toChar(str, ' ');
    }

    /**
     * 解析字符串 转成JAVA类的名称.
     *
     * @param str 字符串
     * @return javaType类的名称
     */
    public static String toClassName(final String str) {
        if (StrUtil.isBlank(str)) {
            // Blank input throws NullPointerException with an empty message rather than returning
            // a value.
            throw new NullPointerException("");
        }

        String strTemp = str;

        strTemp = strTemp.trim();

        strTemp = strTemp.replaceAll(" ", "");
        // Full-width spaces are removed as well as ASCII spaces.
        strTemp = strTemp.replaceAll("　", "");

        while (strTemp.startsWith("_") || strTemp.startsWith("-") || strTemp.startsWith("$")) {
            strTemp = strTemp.substring(1);
        }

        while (strTemp.endsWith("_") || strTemp.endsWith("-") || strTemp.startsWith("$")) {
            if (strTemp.length() <= 1) {
                return "";
            }

            strTemp = strTemp.substring(0, strTemp.length() - 1);
        }

        if (EMPTY.equals(strTemp)) {
            return EMPTY;
        } else if (strTemp.length() == 1) {
            return strTemp.toUpperCase(Locale.US);
        }

        // An all-capital name such as "USER" is lowercased first, so it becomes "User" rather than
        // keeping every capital.
        if (RegexUtil.regexMatcher("^[A-Z]{2,65535}$", strTemp)) {
            strTemp = strTemp.toLowerCase(Locale.US);
        }
        if ((strTemp.indexOf('-') > -1) || (strTemp.indexOf('_') > -1) || (strTemp.indexOf('$') > -1)) {
            strTemp = strTemp.toLowerCase(Locale.US);
        }

        // Splits on '-', '_' or '$' and capitalises each piece, e.g. "user_name" becomes
        // "UserName".
        String[] arr = strTemp.split("\\-|\\_|\\$");
        strTemp = EMPTY;
        for (String s : arr) {
            strTemp = strTemp + StrUtil.toFirstUpperCase(s);
        }

        // 连续的大写字母只保留首字母大写
        Pattern p = Pattern.compile("[A-Z]{2,65535}");
        Matcher m = p.matcher(strTemp);
        int len = strTemp.length();
        while (m.find()) {
            String group = m.group();
            int groupLen = group.length();
            int groupStartIdx = strTemp.indexOf(group);
            int groupEndIdx = (groupStartIdx + groupLen);

            StringBuilder temp = new StringBuilder(10 + group.length());

            for (int i = groupStartIdx; i < groupEndIdx - 1; i++) {
                if (i == groupStartIdx) {
                    temp.append(strTemp.charAt(i));
                } else {
                    // The group holds only 'A'..'Z', so adding 0x20 gives the matching lower-case
                    // letter.
                    temp.append((char) (strTemp.charAt(i) + (byte) 0x20));
                }
            }

            if (groupEndIdx == len) {
                temp.append((char) (strTemp.charAt(groupEndIdx - 1) + (byte) 0x20));
            } else if ((strTemp.charAt(groupEndIdx) >= 'a') && (strTemp.charAt(groupEndIdx) <= 'z')) {
                // A run of 3 or more before a lower-case letter keeps its last capital as the
                // start of the next word. A run of two such as "ID" followed by 'c' becomes "Id".
                if (groupLen >= 3) {
                    temp.append(strTemp.charAt(groupEndIdx - 1));
                } else {
                    temp.append((char) (strTemp.charAt(groupEndIdx - 1) + (byte) 0x20));
                }
            } else if ((strTemp.charAt(groupEndIdx) >= '0') && (strTemp.charAt(groupEndIdx) <= '9')) {
                temp.append((char) (strTemp.charAt(groupEndIdx - 1) + (byte) 0x20));
            } else {
                temp.append(strTemp.charAt(groupEndIdx - 1));
            }

            // The group contains only letters, so it is safe to use as a regex. Case changes keep
            // the length, so len stays valid for later matches.
            strTemp = strTemp.replaceFirst(group, temp.toString());
        }

        return strTemp;
    }

    /**
     * 对类的名称转换成类的属性名称.
     *
     * @param str 字符串
     * @return 首字母小写 且 骆驼峰格式的字符串
     */
    public static String toClassPropertyName(final String str) {
        String strTemp = toClassName(str);
        return toFirstLowerCase(strTemp);
    }

    /**
     * 把首字母变成小写.
     *
     * @param str 字符串
     * @return 首字母变成小写的字符串
     */
    public static String toFirstLowerCase(final String str) {
        if (StrUtil.isBlank(str)) {
            return str;
        }

        char temp = str.charAt(0);

        // Only 'A'..'Z' are changed. Other first characters are returned as is.
        if ((temp > '@') && (temp < '[')) {
            String t = String.valueOf(str.charAt(0)).toLowerCase(Locale.US);
            return t + str.substring(1);
        } else {
            return str;
        }
    }

    /**
     * 把首字母变成大写.
     *
     * @param str 字符串
     * @return 首字母变成大写的字符串
     */
    public static String toFirstUpperCase(final String str) {
        if (StrUtil.isBlank(str)) {
            return str;
        }

        char temp = str.charAt(0);

        // Only 'a'..'z' are changed.
        if ((temp > '`') && (temp < '{')) {
            String t = String.valueOf(str.charAt(0)).toUpperCase(Locale.US);
            return t + str.substring(1);
        } else {
            return str;
        }
    }

    /**
     * 字符串转成HTML 实体的xml类型(用来防止XSS攻击).
     *
     * @param src 原字符串
     * @return HTML 实体的xml类型 字符串
     */
    public static String toHtmlEntity(final String src) {
        if (src == null) {
            return EMPTY;
        }

        String value = src.trim();
        // Fast path: without any of < > " ' the trimmed value is returned unchanged.
        int i = value.indexOf(60);

        if ((i < 0) && ((i = value.indexOf(62)) < 0)
                && ((i = value.indexOf(34)) < 0)) {
            i = value.indexOf(39);
        }

        if (i < 0) {
            return value;
        }

        char[] valueChars = null;
        StringBuilder result = null;
        int length = value.length();
        int lastPointer = 0;

        for (int j = 0; j < length; j++) {
            char valueCharTemp = value.charAt(j);

            if ((valueCharTemp != 0) && (valueCharTemp != 34)
                    && (valueCharTemp != 39) && (valueCharTemp != 60)
                    && (valueCharTemp != 62)) {
                continue;
            }

            if (result == null) {
                valueChars = value.toCharArray();
                result = new StringBuilder(length + 10);
            }

            if (j > lastPointer) {
                result.append(valueChars, lastPointer, j - lastPointer);
            }

            // The matched character is replaced and never copied, so lastPointer skips it. A NUL
            // (0) hits the default case and is left out.
            lastPointer = j + 1;

            switch (valueCharTemp) {
            case 34:
                result.append("&quot;");
                break;
            case 39:
                result.append("&#039;");
                break;
            case 60:
                result.append("&lt;");
                break;
            case 62:
                result.append("&gt;");
                break;
            default:
            }
        }

        if (result == null) {
            return value;
        } else {
            // Copies the tail after the last replaced character. Example: "a<b" becomes "a&lt;b".
            result.append(valueChars, lastPointer, length - lastPointer);
            return result.toString();
        }
    }

    /**
     * 把HTML 实体的xml类型字符串转成标签.
     *
     * @param src 原字符串
     * @return HTML 实体的xml类型
     */
    public static String toHtmlTag(final String src) {
        if ((src == null) || src.equals("")) {
            return EMPTY;
        }

        String value = src;

        // Each entity is decoded on its own when it is found.
        if (value.indexOf("&lt;") > -1) {
            value = value.replaceAll("&lt;", "<");
        }
        if (value.indexOf("&gt;") > -1) {
            value = value.replaceAll("&gt;", ">");
        }
        if (value.indexOf("&quot;") > -1) {
            value = value.replaceAll("&quot;", "\"");
        }
        if (value.indexOf("&#039;") > -1) {
            value = value.replaceAll("&#039;", "'");
        }

        return value;
    }

    /**
     * int[] => Integer[].
     *
     * @param src int[]
     * @return Integer[]
     */
    public static Integer[] toIntegerArr(final int[] src) {
        if (src == null) {
            return null;
        }

        Integer[] iArr = new Integer[src.length];

        for (int i = 0; i < src.length; i++) {
            iArr[i] = new Integer(src[i]);
        }

        return iArr;
    }

    /**
     * long[] => Long[].
     *
     * @param src long[]
     * @return Long[]
     */
    public static Long[] toLongArr(final long[] src) {
        if (src == null) {
            return null;
        }

        Long[] lArr = new Long[src.length];

        for (int i = 0; i < src.length; i++) {
            lArr[i] = new Long(src[i]);
        }

        return lArr;
    }

    /**
     * String[] => Set(元素都转换成小写).
     *
     * @param src List
     * @return Set(元素都转换成小写)
     */
    public static Set<String> toLowerCaseSet(final String[] src) {
        int size = (src == null) ? -1 : src.length;

        if (size <= 0) {
            // The returned empty set cannot be modified by the caller.
            return Collections.emptySet();
        }

        // Sized for the default 0.75 load factor so adding every element does not resize: 6
        // elements give capacity 9.
        Set<String> onLineStatusSet = new HashSet<>(size * 100 / 75 + 1);
        for (String uuid : src) {
            // A null element throws NullPointerException. null or empty input returns the
            // immutable empty set.
            onLineStatusSet.add(uuid.toLowerCase(Locale.US));
        }
        return onLineStatusSet;
    }

    /**
     * 把字符串转换为URL类型.
     *
     * @param str 待转换的字符串
     * @return URL 对应URL
     */
    public static URL toUrl(final String str) {
        if ((str == null) || "".equals(str)) {
            throw new NullPointerException("s==null");
        }

        try {
            return new URL(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 去除字符串左右空格(如果为null则返回"").
     *
     * @param str 字符串
     * @return 去除空格后的字符串
     */
    public static String trim(final String str) {
        if (str == null) {
            return EMPTY;
        }

        return str.trim();
    }

    /**
     * 将超文本传送协议字符串解码转成正常的java字符串.
     *
     * @param s 超文本传送协议字符串
     * @return 正常的java字符串
     */
    public static String urlDecoder(final String s) {
        if (StrUtil.isEmpty(s)) {
            return "";
        }

        try {
            // "+" decodes to a space. A malformed % escape is rethrown as DaltaniaRuntimeException.
            return URLDecoder.decode(s, CHAR_SET_NAME);
        } catch (Throwable e) {
            throw new DaltaniaRuntimeException("urlDecoder: s=" + s, e);
        }
    }

    /**
     * 将java字符窜编码成超文本传送协议字符串(一般用于URL上的参数值处理).
     *
     * @param s java字符窜
     * @return 超文本传送协议字符串
     */
    public static String urlEncoder(final String s) {
        if (StrUtil.isEmpty(s)) {
            return "";
        }

        try {
            // Form encoding turns a space into "+": "a b&c" gives "a+b%26c".
            return URLEncoder.encode(s, CHAR_SET_NAME);
        } catch (Throwable e) {
            throw new DaltaniaRuntimeException("urlEncoder: s=" + s, e);
        }
    }

    /**
     * 把字节数组转换为16进制字符串(中间以指定的分割字符分割).
     *
     * @param arr        字节数组
     * @param splitChars 分割字符
     * @return 字符串
     */
    public static String byteArrToByteArrHexStr(final byte[] arr, final String splitChars) {
        return StrUtil.byteArrToByteArrStr(arr, 16, splitChars, true);
    }

    /**
     * 把字节数组转换为字符串(中间以指定的分割字符分割).
     *
     * @param arr          字节数组
     * @param radix        进制
     * @param splitChars   分割字符
     * @param dislayPrefix 16进制时是否要显示前缀 0x
     * @return 字符串
     */
    public static String byteArrToByteArrStr(byte[] arr, int radix, String splitChars, boolean dislayPrefix) {
        StringBuilder str = new StringBuilder();
        int len = (arr != null) ? arr.length : 0;

        if (arr == null) {
            // null gives the text "null" and an empty array gives "[]". Outside radix 16 bytes
            // print signed: {1, -1} gives "[1, -1]".
            str.append("null");
            return str.toString();
        }

        str.append("[");

        for (int i = 0; i < len; i++) {
            if (radix == 16) {
                if (dislayPrefix) {
                    str.append("0x");
                }

                str.append(ByteAndHexUtil.byteToHex(arr[i]).toUpperCase(Locale.US));
            } else {
                str.append(arr[i]);
            }

            if (i < (len - 1)) {
                str.append(splitChars);
            }
        }

        str.append("]");

        return str.toString();
    }

    /**
     * 把字节数组转换为字符串.
     *
     * @param bytes       字节数组
     * @param charsetName 字符集名字
     * @return 字符串
     */
    public static String bytesToStr(byte[] bytes, String charsetName) {
        if ((charsetName == null) || ("".equals(charsetName.trim()))) {
            charsetName = CHAR_SET_NAME;
        }

        String str = "";

        if ((bytes != null) && (bytes.length > 0)) {
            try {
                // An unsupported charset name is rethrown as DaltaniaRuntimeException.
                str = new String(bytes, charsetName);
            } catch (Exception e) {
                throw new DaltaniaRuntimeException(e.getMessage(), e);
            }
        }

        return str;
    }

    /**
     * 打印格式化集合内容.
     *
     * @param coll 集合
     * @param tab  缩进
     * @return 集合内容
     */
    public static String printCollection(final Collection<?> coll, final String tab) {
        if (coll == null) {
            return null;
        }

        if (coll.isEmpty()) {
            return "";
        }

        int tabsLen = (tab == null) ? 0 : tab.length();

        // tab grows by two spaces per nesting level, so once it reaches 40 characters (20 levels)
        // toString() is used and recursion stops.
        if ((tabsLen / 2) >= 20) {
            return coll.toString();
        }

        String strTemp;

        StringBuilder strs = new StringBuilder(1000);

        for (Object obj : coll) {
            // Properties is a Map, so this branch handles it first.
            if (obj instanceof Map) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append(tab);
                strs.append(printMap((Map) obj, tab + "  "));
            } else if (obj instanceof Collection) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append(tab);
                strs.append(printCollection((Collection) obj, tab + "  "));
            } else if (obj instanceof Properties) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append(tab);
                strs.append(printProperties((Properties) obj, tab + "  "));
            } else if ((obj != null) && obj.getClass().isArray()) {
                strs.append(tab);
                // Primitive arrays such as int[] are printed as well as object arrays.
                strs.append(arrayToString(obj));
            } else {
                strTemp = String.valueOf(obj);

                strs.append(tab);
                strs.append(strTemp);
            }

            strs.append(StrUtil.LINE_SEPARATOR);
        }

        return strs.toString();
    }

    /**
     * 打印格式化Map内容.
     *
     * @param map Map
     * @param tab 缩进
     * @return Map内容
     */
    public static String printMap(final Map<?, ?> map, final String tab) {
        if (map == null) {
            return null;
        }

        if (map.isEmpty()) {
            return "";
        }

        int tabsLen = (tab == null) ? 0 : tab.length();

        if ((tabsLen / 2) >= 20) {
            return map.toString();
        }

        StringBuilder strs = new StringBuilder(1000);

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            boolean keyIsCollection = false;
            Object k = entry.getKey();
            Object v = entry.getValue();

            if (k instanceof Map) {
                keyIsCollection = true;
                strs.append(printMap((Map) k, tab + "  "));
            } else if (k instanceof Collection) {
                keyIsCollection = true;
                strs.append(printCollection((Collection) k, tab + "  "));
            } else if (k instanceof Properties) {
                keyIsCollection = true;
                strs.append(printProperties((Properties) k, tab + "  "));
            } else if ((k != null) && k.getClass().isArray()) {
                strs.append(tab);
                strs.append(arrayToString(k));
            } else {
                strs.append(tab);
                strs.append(k);
            }
            strs.append(" = ");
            if (v instanceof Map) {
                strs.append(StrUtil.LINE_SEPARATOR);
                // The key was printed by a nested call without a leading tab, so the indent is
                // added before the value.
                strs.append((keyIsCollection) ? tab : "");
                strs.append(printMap((Map) v, tab + "  "));
            } else if (v instanceof Collection) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append((keyIsCollection) ? tab : "");
                strs.append(printCollection((Collection) v, tab + "  "));
            } else if (v instanceof Properties) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append((keyIsCollection) ? tab : "");
                strs.append(printProperties((Properties) v, tab + "  "));
            } else if ((v != null) && v.getClass().isArray()) {
                strs.append((keyIsCollection) ? tab : "");
                strs.append(arrayToString(v));
            } else {
                strs.append((keyIsCollection) ? tab : "");
                strs.append(v);
            }

            strs.append(StrUtil.LINE_SEPARATOR);
        }

        return strs.toString();
    }

    /**
     * 打印格式化Properties内容.
     *
     * @param p   Properties
     * @param tab 缩进
     * @return Properties内容
     */
    public static String printProperties(final Properties p, final String tab) {
        if (p == null) {
            return null;
        }

        if (p.isEmpty()) {
            return "";
        }

        int tabsLen = (tab == null) ? 0 : tab.length();

        if ((tabsLen / 2) >= 20) {
            return p.toString();
        }

        StringBuilder strs = new StringBuilder(1000);

        for (Map.Entry<Object, Object> e : p.entrySet()) {
            boolean keyIsCollection = false;
            Object k = e.getKey();
            Object v = e.getValue();

            if (k instanceof Map) {
                keyIsCollection = true;
                strs.append(printMap((Map) k, tab + "  "));
            } else if (k instanceof Collection) {
                keyIsCollection = true;
                strs.append(printCollection((Collection) k, tab + "  "));
            } else if (k instanceof Properties) {
                keyIsCollection = true;
                strs.append(printProperties((Properties) k, tab + "  "));
            } else if ((k != null) && k.getClass().isArray()) {
                strs.append(tab);
                strs.append(arrayToString(k));
            } else {
                strs.append(tab);
                strs.append(k);
            }
            strs.append(" = ");
            if (v instanceof Map) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append((keyIsCollection) ? tab : "");
                strs.append(printMap((Map) v, tab + "  "));
            } else if (v instanceof Collection) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append((keyIsCollection) ? tab : "");
                strs.append(printCollection((Collection) v, tab + "  "));
            } else if (v instanceof Properties) {
                strs.append(StrUtil.LINE_SEPARATOR);
                strs.append((keyIsCollection) ? tab : "");
                strs.append(printProperties((Properties) v, tab + "  "));
            } else if ((v != null) && v.getClass().isArray()) {
                strs.append((keyIsCollection) ? tab : "");
                strs.append(arrayToString(v));
            } else {
                strs.append((keyIsCollection) ? tab : "");
                strs.append(v);
            }

            strs.append(StrUtil.LINE_SEPARATOR);
        }

        return strs.toString();
    }

    private static String arrayToString(final Object arr) {
        String s = Arrays.deepToString(new Object[] {arr});
        return s.substring(1, s.length() - 1);
    }

    /**
     * 把字符串换转换为字节数组(指定字符集编码).
     *
     * @param content     字符串
     * @param charsetName 字符集名字
     * @return 字节数组
     */
    public static byte[] strToBytes(final String content, String charsetName) {
        if ((charsetName == null) || ("".equals(charsetName.trim()))) {
            charsetName = CHAR_SET_NAME;
        }

        // null stays null and "" gives an empty array. A blank charset name means UTF-8.
        if (content == null) {
            return null;
        }

        if ("".equals(content)) {
            return new byte[0];
        }

        byte[] bc = null;

        try {
            bc = content.getBytes(charsetName);
        } catch (Exception e) {
            throw new DaltaniaRuntimeException(e.getMessage(), e);
        }

        return bc;
    }

    /**
     * 把字符串转换为布尔类型, 出错返回默认值.
     *
     * @param str          待转换的字符串
     * @param defaultValue 默认值
     * @return boolean 对应布尔类型值
     */
    public static boolean toBoolean(final String str, final boolean defaultValue) {
        if (StrUtil.isBlank(str)) {
            return defaultValue;
        }

        String mStr = trim(str);

        // "0" and "1" must match exactly. Any other text returns defaultValue.
        if ("false".equalsIgnoreCase(mStr) || "no".equalsIgnoreCase(mStr) || "0".equals(mStr)) {
            return false;
        }
        if ("true".equalsIgnoreCase(mStr) || "yes".equalsIgnoreCase(mStr) || "y".equalsIgnoreCase(mStr) || "1".equals(mStr)) {
            return true;
        }

        return defaultValue;
    }

    /**
     * 把字符串转换为char类型, 出错返回默认值.
     *
     * @param str          待转换的字符串
     * @param defaultValue 默认值
     * @return char 对应字符
     */
    public static char toChar(final String str, final char defaultValue) {
        try {
            String newStr = str;

            // null throws inside the try and falls back to defaultValue, as does "". Longer
            // strings yield their first char.
            if (newStr.length() > 1) {
                newStr = newStr.substring(0, 1);
            }

            if (newStr.length() == 1) {
                return newStr.charAt(0);
            }
        } catch (Exception localException) {
        }

        return defaultValue;
    }

    /**
     * 去除字符串缓存左右空格(如果为null则返回EMPTY).
     *
     * @param str 字符串
     * @return 去除空格后的字符串
     */
    public static String trim(final StringBuffer str) {
        if (str == null) {
            return EMPTY;
        }

        return trim(str.toString());
    }

    /**
     * 功能: 去除16进制数字字符串前导的00，并根据情况扩展成两位整数倍, 加上0x前缀.
     *
     * @param str    字符串
     * @param iUpper true则输出小写, false则输出大写
     * @return 新字符串
     */
    public static String formatHexId(final String str, final boolean iUpper) {
        String hexIdStr = StrUtil.trim(str);

        if (StrUtil.isBlank(hexIdStr)) {
            return EMPTY;
        }

        hexIdStr = formatHexIdNo0x(hexIdStr);

        // iUpper == true gives lower case and false gives upper case, as documented.
        hexIdStr = iUpper ? hexIdStr.toLowerCase(Locale.US) : hexIdStr.toUpperCase(Locale.US);

        // 有效字符开头位置
        while (hexIdStr.startsWith("00")) {
            // 调整字符串,去除最左边的00
            hexIdStr = hexIdStr.substring(2);
        }

        // Pads to whole bytes: "1A3" becomes "01A3" and then "0x01A3".
        if ((hexIdStr.length() % 2) != 0) {
            // '0'补齐字符串,保证整数节
            hexIdStr = "0" + hexIdStr;
        }

        if (!StrUtil.isBlank(hexIdStr)) {
            hexIdStr = "0x" + hexIdStr;
        }

        return hexIdStr;
    }

    /**
     * 去掉16进制数字字符串左右空格, 并去掉0x或者0X.
     *
     * @param str 字符串
     * @return 新字符串
     */
    public static String formatHexIdNo0x(final String str) {
        String hexIdStr = StrUtil.trim(str);

        if (isBlank(hexIdStr)) {
            return "";
        }

        if (hexIdStr.startsWith("0x") || hexIdStr.startsWith("0X")) {
            hexIdStr = hexIdStr.substring(2);
        }

        return hexIdStr;
    }

    /**
     * 计算字节数组的长度.
     *
     * @param str 字符串
     * @return 长度
     */
    public static int getByteArrLength(final String str) {
        return getByteArrLength(str, null);
    }

    /**
     * 去除字符串缓存左右空格(如果为null则返回EMPTY).
     *
     * @param str 字符串
     * @return 去除空格后的字符串
     */
    public static String trim(final StringBuilder str) {
        if (str == null) {
            return EMPTY;
        }

        return trim(str.toString());
    }

    /**
     * 去除左右的 多个 trimStr.
     *
     * @param str     字符串
     * @param trimStr 要去掉的字符串
     * @return 去除左右的 多个 trimStr 的字符串
     */
    public static String trim(final String str, final String trimStr) {
        if (str == null) {
            return EMPTY;
        }

        String resStr = str.trim();

        if ((trimStr == null) || ("".equals(trimStr.trim()))) {
            return resStr;
        }

        String content = trimStr.trim();
        int len = content.length();

        // trimStr is trimmed first. Repeats are removed from both ends: "xxabxx" with "x" gives
        // "ab".
        while (resStr.startsWith(content)) {
            resStr = resStr.substring(len);
        }

        while (resStr.endsWith(content)) {
            resStr = resStr.substring(0, resStr.length() - len);
        }

        return resStr;
    }

    /**
     * 把字符串转换为布尔类型, 出错返回默认值 (false).
     *
     * @param str 待转换的字符串
     * @return boolean 对应布尔类型值
     */
    public static boolean toBoolean(final String str) {
        return toBoolean(str, false);
    }

    /**
     * 把字节数组转换为字符串.
     *
     * @param bytes   字节数组
     * @param charset 字符集
     * @return 字符串
     */
    public static String bytesToStr(byte[] bytes, Charset charset) {
        if (charset == null) {
            charset = CHAR_SET;
        }

        String str = "";

        if ((bytes != null) && (bytes.length > 0)) {
            // new String with a Charset replaces malformed bytes and does not throw.
            str = new String(bytes, charset);
        }

        return str;
    }

    /**
     * 产生一定数量的随机的字符串(小写数字字母) .
     *
     * @param len 字符串的长度
     * @return 随机字符串
     */
    public static String getRand(final int len) {
        return getRand("", len);
    }

    /**
     * 功能: 将过长的字符串截取到指定长度, 并在末尾加上补全的字符.
     *
     * @param length   新的字符串长度(最少长度为1)
     * @param strValue 要处理的字符串
     * @param fillStr  对应的补全的字符
     * @return String  处理后的字符串
     */
    public static String formatString(final int length, final String fillStr, final String strValue) {
        if ((strValue == null) || (length <= 0)) {
            return EMPTY;
        }

        if (strValue.length() <= length) {
            return strValue;
        }

        String fStr = (fillStr == null) ? EMPTY : fillStr;

        // Leaves room for the fill text: length 8, fill "...", "abcdefghij" gives "abcde...".
        String valret = strValue.substring(0, (length - fStr.length()));

        return valret + fStr;
    }

    /**
     * 把字符串中 开始位置 到 末尾保留部分 之间的字符 替换为 第三方字符串.
     *
     * @param content   源字符串
     * @param start     要替换的部分起始(从0开始计数, 如果为负数则从0开始)
     * @param maskStr   要替换的部分中替换的字符串
     * @param maaskStrs 末尾保留的字符个数(如果为负数则为0)
     * @return 处理后的字符串
     */
    public static String mask(final String content, final int start, final String maskStr, final int maaskStrs) {
        if ((content == null) || (content.length() <= 0)) {
            return content;
        }

        int startIdx = (start < 0) ? 0 : start;
        int iMaaskStrs = (maaskStrs < 0) ? 0 : maaskStrs;
        String iMaskStr = (maskStr == null) ? EMPTY : maskStr;
        int contentLen = content.length();

        // The start plus the kept tail must leave at least one character to replace, otherwise the
        // content comes back unchanged.
        if ((startIdx >= contentLen) || (iMaaskStrs >= contentLen) || ((startIdx + iMaaskStrs) >= contentLen)) {
            return content;
        }

        // The whole middle is replaced by maskStr whatever its length: "13812345678", 3, "****", 4
        // gives "138****5678".
        return content.substring(0, startIdx) + iMaskStr + content.substring(contentLen - iMaaskStrs);
    }
}
