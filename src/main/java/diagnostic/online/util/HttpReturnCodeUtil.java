/*
 * Keeps a static registry of seven-digit return codes, each an HttpReturnCodeInfo constant
 * declared below, and renders them as JSON or sorts them into categories. When the class is
 * initialized, the static block at the end reflects over the declared fields and stores each
 * HttpReturnCodeInfo constant in one map under both its code string and its name, and the get
 * overloads read that map. toJsonStr builds JSON from a code, its reason phrase, an optional
 * detail and an optional HTTP status, and caches results that have no detail in a second map.
 * Series.resolve derives a category from the last six digits, and the is* predicates compare
 * against that category.
 */
package diagnostic.online.util;

import diagnostic.online.net.HttpReturnCodeInfo;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络请求返回码工具类
 * 制定规则:<br>
 * 使用7位正整数表示（从1000000到9999999）<br>
 * 大于等于2000000的返回码为非标准协议返回码<br>
 * 其余返回码取后6位除以100得到类型：1~5对应标准HTTP协议的1XX~5XX，9为自定义信息，其它为非官方错误<br>
 */
public class HttpReturnCodeUtil {

    //**********************************************************************************************************************
    //*********************************************预定义的常量***********************************************************
    //**********************************************************************************************************************
    public static final int HTTP_RETURN_CODE_MIN = 1000000;
    /**
     * Inclusive upper bound for isDosHttpReturnCode; together with the minimum it spans every
     * seven-digit positive integer. Series.resolve classifies by digits only the codes from
     * 1000000 to 1999999, because anything from 2000000 up resolves to UNOFFICIAL_ERROR even
     * though it lies inside this range.
     */
    public static final int HTTP_RETURN_CODE_MAX = 9999999;

    //**********************************************************************************************************************
    //*********************************************操作HttpReturnCodeInfo***********************************************************
    //**********************************************************************************************************************
    /**
     * 返回码的映射关系(returnCode---httpReturnCodeInfo)
     */
    private static final Map<String, HttpReturnCodeInfo> HTTP_RETURN_CODE_INFO_MAP = new ConcurrentHashMap<>(1000);
    /**
     * 返回码的映射关系(returnCode---toJsonStr(code,message))
     */
    private static final Map<String, String> RETURN_CODE_AND_JSON_STR_MAP = new ConcurrentHashMap<>();

    /**
     * Registers one more code at run time under its code string, and rejects a duplicate key
     * instead of overwriting the stored entry.
     */
    public void add(HttpReturnCodeInfo httpReturnCodeInfo) {
        // The check runs against the map that also holds constant names as keys, so a code string
        // equal to an existing name is rejected just as one equal to an existing code is. The
        // check and the put are separate calls, so two threads adding the same code at once can
        // both pass the check.
        if (HTTP_RETURN_CODE_INFO_MAP.containsKey(httpReturnCodeInfo.getReturnCodeStr())) {
            // The message shows the numeric value from getReturnCode, not the string key that
            // collided.
            throw new IllegalStateException("returnCode exists: " + httpReturnCodeInfo.getReturnCode());
        } else {
            // Only the code string is used as the key here. Constants registered by the static
            // block can also be found by name, but an entry added this way cannot be found through
            // get with its name.
            HTTP_RETURN_CODE_INFO_MAP.put(httpReturnCodeInfo.getReturnCodeStr(), httpReturnCodeInfo);
        }
    }

    /**
     * Convenience overload that builds the HttpReturnCodeInfo from its three parts and passes it
     * to add, so the same duplicate rule and IllegalStateException apply.
     */
    public void add(int returnCode, String name, String reasonPhrase) {
        this.add(new HttpReturnCodeInfo(returnCode, name, reasonPhrase));
    }

    /**
     * Looks up the decimal text of the number, so 1000404 becomes "1000404". A match needs the
     * stored key, taken from getReturnCodeStr, to be exactly that text. Returns null when nothing
     * is registered under it.
     */
    public static HttpReturnCodeInfo get(int returnCode) {
        return HTTP_RETURN_CODE_INFO_MAP.get(String.valueOf(returnCode));
    }

    /**
     * The static block stores each constant under both its code string and its name, so this finds
     * NOT_FOUND for either "1000404" or "NOT_FOUND". Entries added through add are found only by
     * code string. A null argument makes ConcurrentHashMap throw NullPointerException rather than
     * return null.
     */
    public static HttpReturnCodeInfo get(String returnCodeStr) {
        return HTTP_RETURN_CODE_INFO_MAP.get(returnCodeStr);
    }

    /**
     * Same lookup as get(int), except that it returns defaultValue, which may itself be null, when
     * the code is not registered.
     */
    public static HttpReturnCodeInfo get(int returnCode, HttpReturnCodeInfo defaultValue) {
        String returnCodeStr = String.valueOf(returnCode);
        // containsKey and get are two separate reads. ConcurrentHashMap holds no null values, and
        // nothing in this class removes entries, so once the key is seen a non-null entry comes
        // back.
        if (HTTP_RETURN_CODE_INFO_MAP.containsKey(returnCodeStr)) {
            return HTTP_RETURN_CODE_INFO_MAP.get(returnCodeStr);
        } else {
            return defaultValue;
        }
    }

    /**
     * String form of the lookup with a default. Like get(String), it matches either a code string
     * or a constant name, and a null key makes containsKey throw NullPointerException.
     */
    public static HttpReturnCodeInfo get(String returnCodeStr, HttpReturnCodeInfo defaultValue) {
        if (HTTP_RETURN_CODE_INFO_MAP.containsKey(returnCodeStr)) {
            return HTTP_RETURN_CODE_INFO_MAP.get(returnCodeStr);
        } else {
            return defaultValue;
        }
    }

    /**
     * 判断是否为本库生成的返回码
     */
    public static boolean isDosHttpReturnCode(int returnCode) {
        // Pure range test, inclusive at both ends, that does not consult the registry. 1000404 and
        // 9999999 give true, a plain HTTP status such as 404 gives false, and an unregistered
        // value such as 5000000 still gives true.
        return returnCode >= HTTP_RETURN_CODE_MIN && returnCode <= HTTP_RETURN_CODE_MAX;
    }











    //**********************************************************************************************************************
    //*********************************************创建json*************************************************************
    //**********************************************************************************************************************
    /**
     * 将HttpReturnCodeInfo构造为json字符串
     */
    public static String toJsonStr(HttpReturnCodeInfo httpReturnCodeInfo, String detail) {
        // Passes 0 as the HTTP status. That is below the threshold of 100 in toJsonStrCore, so no
        // httpStatusCode field is written and the cache key starts with "0-".
        return toJsonStr(httpReturnCodeInfo, detail, 0);
    }

    /**
     * Only the return code and reason phrase of the info reach the JSON; its name is never
     * written. A null info fails with NullPointerException on the first getter, before any cache
     * lookup.
     */
    public static String toJsonStr(HttpReturnCodeInfo httpReturnCodeInfo, String detail, int httpStatusCode) {
        return toJsonStrCore(httpReturnCodeInfo.getReturnCode(), httpReturnCodeInfo.getReasonPhrase(), detail, httpStatusCode);
    }

    /**
     * Builds the JSON object by hand in a fixed field order: code, then message, then detail if
     * there is one, then httpStatusCode if it is at least 100. Without a detail the output depends
     * only on code, message and status, and that case is cached. With a detail the string is
     * rebuilt on every call.
     */
    private static String toJsonStrCore(int returnCode, String message, String detail, int httpStatusCode) {
        // 缓存的 key
        String returnCodeAndHttpStatusCode = httpStatusCode + "-" + returnCode;
        // Null and the empty string both count as no detail and take the cached path. A detail
        // made only of spaces is not empty, so it takes the uncached path and appears in the
        // output.
        if (detail == null || "".equals(detail)) { // 没有 detail
            // cache中没有，则创建一个
            if (!RETURN_CODE_AND_JSON_STR_MAP.containsKey(returnCodeAndHttpStatusCode)) {
                // 100 is only the starting capacity; StringBuilder grows as needed for long reason
                // phrases.
                StringBuilder json = new StringBuilder(100);
                json.append("{");
                // The code is written as a quoted JSON string, while httpStatusCode below is a
                // bare number. For NOT_FOUND this part reads "code":"1000404".
                json.append("\"code\":\"").append(returnCode).append("\"");
                // The reason phrase goes through escapeJson, so quotes, backslashes and control
                // characters cannot end the string literal early. A null or empty message is
                // written as an empty string value, not as the word null.
                json.append(",\"message\":\"").append(escapeJson(message)).append("\"");
                // Statuses below 100 are left out, including the 0 passed by the two-argument
                // toJsonStr and any negative value. There is no upper bound, so a value such as
                // 1000 would still be written.
                if (httpStatusCode >= 100) {
                    // The status is appended as an unquoted integer, so JSON readers see a number
                    // here but a string in the code field.
                    json.append(",\"httpStatusCode\":").append(httpStatusCode);
                }
                json.append("}");
                // Worked example with NOT_FOUND and status 404: the key is "404-1000404" and the
                // result is {"code":"1000404","message":"Not Found","httpStatusCode":404}. With
                // status 0 the key is "0-1000404" and the last field is absent.
                String jsonStr = json.toString();
                // 加入缓存
                RETURN_CODE_AND_JSON_STR_MAP.put(returnCodeAndHttpStatusCode, jsonStr);
                // Returns the freshly built string instead of rereading the map. containsKey and
                // put are not one atomic step, so two threads that miss together each build and
                // put a string. With the same message those strings are equal, and either one may
                // stay in the map.
                return jsonStr;
            }
            // Cache hit. The key holds only status and code, so a later call with a different
            // HttpReturnCodeInfo that shares the code but has another reason phrase gets the first
            // message back. Nothing in this class removes entries, so the map grows by one for
            // each distinct status and code pair used without a detail.
            return RETURN_CODE_AND_JSON_STR_MAP.get(returnCodeAndHttpStatusCode);
        } else {
            // 存在detail，不使用缓存
            StringBuilder json = new StringBuilder(100);
            // Detail branch. It uses the same layout as the cached one, plus a detail field
            // between message and httpStatusCode. It is built fresh on each call, so varying
            // details never enter the cache.
            json.append("{");
            json.append("\"code\":\"").append(returnCode).append("\"");
            json.append(",\"message\":\"").append(escapeJson(message)).append("\"");
            // The detail is escaped the same way as the message. For example, a newline inside the
            // detail is written as the two characters backslash and n.
            json.append(",\"detail\":\"").append(escapeJson(detail)).append("\"");
            if (httpStatusCode >= 100) {
                // Same status rule as the cached branch: the field is written only when the status
                // is at least 100.
                json.append(",\"httpStatusCode\":").append(httpStatusCode);
            }
            json.append("}");
            // Two calls with the same code, status and detail give equal strings but separate
            // objects, unlike the cached path, which returns the same instance.
            return json.toString();
        }
    }

    /**
     * Escape a string containing JSON control characters.
     *
     * @param s String to be escaped
     * @return Escaped string
     */
    private static String escapeJson(final String s) {
        // Null and empty both return the empty string, which is why a missing message or detail
        // becomes an empty JSON string value.
        if (s == null || "".equals(s)) {
            return "";
        }
        // Escapes one char at a time through escapeJson(char). Chars are UTF-16 units, so a
        // surrogate pair is copied as its two halves unchanged, because both halves are above the
        // space character.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            sb.append(escapeJson(ch));
        }
        return sb.toString();
    }

    private static String escapeJson(final char ch) {
        StringBuffer sb = new StringBuffer();
        switch (ch) {
            case '"':
                // A bare double quote would end the JSON string value early, so it becomes a
                // backslash followed by a quote.
                sb.append("\\\"");
                break;
            case '\\':
                // The backslash is doubled, so a reader does not take it as the start of an escape
                // sequence.
                sb.append("\\\\");
                break;
            case '\b': // 退格转义
                sb.append("\\b");
                break;
            case '\f': // 换页转义
                sb.append("\\f");
                break;
            case '\n': // 换行转义
                // A newline becomes backslash n, which keeps the whole JSON text on one line.
                sb.append("\\n");
                break;
            case '\r': // 回车转义
                // A carriage return becomes backslash r, so line endings written as CR LF become
                // backslash r followed by backslash n.
                sb.append("\\r");
                break;
            case '\t': // 水平制表转义
                sb.append("\\t");
                break;
            default:
                // 其它控制字符转为 \\uXXXX
                if (ch < ' ') {
                    sb.append(escapeUnicode(ch));
                } else {
                    // Every char from space upward is copied as it is, including the slash, DEL
                    // and non-ASCII letters; JSON allows all of these inside a string.
                    sb.append(ch);
                }
        }
        return sb.toString();
    }

    /**
     * Escape a code point as a Unicode escape sequence.
     *
     * @param s Code point to be escaped
     * @return Escaped string
     */
    private static String escapeUnicode(final int s) {
        if (s <= 0xFFFF) {
            // Three leading zeros are always enough: any value has at least one hex digit, so the
            // text is at least four characters long before the substring takes its last four.
            String ss = "000" + hex(s);
            return "\\u" + ss.substring(ss.length() - 4);
        } else {
            return "\\u" + hex(s);
        }
    }

    private static String hex(final int i) {
        // Integer.toHexString gives lowercase digits with no leading zeros, so 31 gives "1f".
        // Uppercasing with Locale.US turns that into "1F" regardless of the default locale.
        return Integer.toHexString(i).toUpperCase(Locale.US);
    }
















    //**********************************************************************************************************************
    //*********************************************判断code是哪一类***********************************************************
    //**********************************************************************************************************************

    /**
     * 判断是否为1XX信息返回码
     */
    public static boolean is1xxInformational(HttpReturnCodeInfo httpReturnCodeInfo) {
        // True only when Series.resolve yields 1, meaning the last six digits lie in 100 to 199,
        // as for 1000100 CONTINUE. A bare 101 also qualifies, because values below 1000000 are
        // used whole.
        return Series.valueOf(httpReturnCodeInfo) == Series.INFORMATIONAL;
    }

    /**
     * 判断是否为2XX成功返回码
     */
    public static boolean is2xxSuccessful(HttpReturnCodeInfo httpReturnCodeInfo) {
        // Matches codes whose last six digits lie in 200 to 299, such as 1000200 OK and 1000226
        // IM_USED. A code such as 1001200 gives 12 and does not match.
        return Series.valueOf(httpReturnCodeInfo) == Series.SUCCESSFUL;
    }

    /**
     * 判断是否为3XX重定向返回码
     */
    public static boolean is3xxRedirection(HttpReturnCodeInfo httpReturnCodeInfo) {
        // Matches last six digits 300 to 399, such as 1000304 NOT_MODIFIED. A null info throws
        // NullPointerException when its code is read.
        return Series.valueOf(httpReturnCodeInfo) == Series.REDIRECTION;
    }

    /**
     * 判断是否为4XX客户端错误返回码
     */
    public static boolean is4xxClientError(HttpReturnCodeInfo httpReturnCodeInfo) {
        // Matches the 4xx block, such as 1000404 NOT_FOUND and 1000451. The custom codes from
        // 1000601 on are not included here, but isError counts them.
        return Series.valueOf(httpReturnCodeInfo) == Series.CLIENT_ERROR;
    }

    /**
     * 判断是否为5XX服务器端错误返回码
     */
    public static boolean is5xxServerError(HttpReturnCodeInfo httpReturnCodeInfo) {
        // Matches last six digits 500 to 599, such as 1000503 SERVICE_UNAVAILABLE.
        return Series.valueOf(httpReturnCodeInfo) == Series.SERVER_ERROR;
    }

    /**
     * 判断是否为错误
     *
     * @see #is4xxClientError(HttpReturnCodeInfo)
     * @see #is5xxServerError(HttpReturnCodeInfo)
     */
    public static boolean isError(HttpReturnCodeInfo httpReturnCodeInfo) {
        // An error is category 4, category 5 or UNOFFICIAL_ERROR. UNOFFICIAL_ERROR is also where
        // resolve sends every code it cannot place, so 1000601 UNKNOWN_ERROR, 1000750, 1000813
        // TIMES_USED_UP, codes ending in 000 to 099 and codes from 2000000 up all count.
        // Series.valueOf runs once per clause until one clause is true.
        return is4xxClientError(httpReturnCodeInfo) ||
                is5xxServerError(httpReturnCodeInfo) ||
                Series.valueOf(httpReturnCodeInfo) == Series.UNOFFICIAL_ERROR;
    }

    /**
     * 判断是否为自定义的信息
     */
    public static boolean isUnofficialInfo(HttpReturnCodeInfo httpReturnCodeInfo) {
        // True only when the last six digits lie in 900 to 999, that is 1000900 to 1000999. None
        // of the constants declared in this class fall in that range.
        return Series.valueOf(httpReturnCodeInfo) == Series.UNOFFICIAL_INFO;
    }










    //**********************************************************************************************************************
    //*********************************************HTTP返回码类型*********************************************************
    //**********************************************************************************************************************
    /**
     * HTTP returnCode的大类:<br>
     * 1XX			信息返回码<br>
     * 2XX			成功返回码<br>
     * 3XX			重定向返回码<br>
     * 4XX			客户端错误返回码<br>
     * 5XX			服务器端错误返回码<br>
     * 6XX          非官方的错误返回码<br>
     * 9XX          非官方的信息返回码<br>
     */
    public enum Series {
        /**
         * Each value is the number that resolve compares with the last six digits divided by 100.
         * For the standard blocks this is the first digit of the HTTP status.
         */
        INFORMATIONAL(1),     // 1xx信息返回码
        SUCCESSFUL(2),        // 2xx成功返回码
        REDIRECTION(3),       // 3xx重定向返回码
        /**
         * Value 4: last six digits 400 to 499.
         */
        CLIENT_ERROR(4),      // 4xx客户端错误返回码
        SERVER_ERROR(5),      // 5xx服务器端错误返回码
        /**
         * 6 is the value for the custom error block, but resolve also returns this constant as its
         * fallback. It therefore covers last six digits in the 000 to 099 and 700 to 899 blocks,
         * 1000 and above, and all codes from 2000000 up.
         */
        UNOFFICIAL_ERROR(6),  // 6xx非官方错误返回码
        /**
         * Only last six digits 900 to 999 give 9. For example, 1000950 resolves here, while
         * 1001950 gives 19 and falls back to UNOFFICIAL_ERROR.
         */
        UNOFFICIAL_INFO(9)    // 9xx非官方信息返回码
        ;

        /**
         * The seven constants hold distinct values, so at most one of them can match a given
         * quotient in resolve.
         */
        private final int value;

        Series(int value) {
            this.value = value;
        }

        /**
         * Returns the category number, such as 4 for CLIENT_ERROR, not a full status or return
         * code.
         */
        public int value() {
            return this.value;
        }

        /**
         * Return the enum constant of this type with the specified numeric value.
         *
         * @param statusCode the numeric value of the enum to be returned
         * @return the enum constant with the specified numeric value
         */
        public static Series valueOf(int statusCode) {
            // resolve answers UNOFFICIAL_ERROR for any code it cannot place, so an unknown value
            // such as 1001404 yields that constant.
            Series series = resolve(statusCode);
            if (series == null) {
                throw new IllegalArgumentException("No matching constant for [" + statusCode + "]");
            }
            return series;
        }

        /**
         * Return the enum constant of this type with the specified httpReturnCodeInfo.
         *
         * @param httpReturnCodeInfo the numeric value of the enum to be returned
         * @return the enum constant with the specified httpReturnCodeInfo
         */
        public static Series valueOf(HttpReturnCodeInfo httpReturnCodeInfo) {
            // Classifies by getReturnCode alone, so two infos with the same number always share a
            // Series. A null info throws NullPointerException.
            return valueOf(httpReturnCodeInfo.getReturnCode());
        }

        /**
         * Return the {@link Series} enum constant for the provided status code.
         *
         * @param statusCode a return code
         * @return the {@code Series} enum constant, or {@code UNOFFICIAL_ERROR} if no match
         */
        public static Series resolve(int statusCode) {
            // 返回码大于等于2000000的直接返回UNOFFICIAL_ERROR
            if (statusCode >= 2000000) {
                // Everything from 2000000 up is non-standard under the class's numbering rule and
                // is not split further. For example, 2000404 gives UNOFFICIAL_ERROR, not
                // CLIENT_ERROR.
                return UNOFFICIAL_ERROR;
            }
            // 取后6位除以100作为返回类型
            int seriesCode = statusCode % 1000000;
            // Integer division of the last six digits by 100: 1000404 gives 404 and then 4,
            // 1000226 gives 2, 1000813 gives 8, and 1001404 gives 14, which no constant matches.
            // Values below 1000000 are used whole, so a bare 503 yields 5. Negative inputs give a
            // quotient of zero or below.
            seriesCode = seriesCode / 100;
            // Linear scan over the seven constants; values() returns a new array on each call.
            for (Series candidate : values()) {
                if (candidate.value == seriesCode) {
                    return candidate;
                }
            }
            // Fallback for quotients 0, 7, 8, anything above 9 and anything below 1, so resolve
            // never returns null.
            return UNOFFICIAL_ERROR;
        }
    }






    //**********************************************************************************************************************
    //*********************************************预定义的所有的HttpReturnCodeInfo***************************************************
    //**********************************************************************************************************************

    //**********************************************************************************************************************
    //*********1XX Informational
    /**
     * 1XX&nbsp;&nbsp;&nbsp;信息返回码
     */
    //  code: 1000100
    public final static HttpReturnCodeInfo CONTINUE = new HttpReturnCodeInfo(1000100, "CONTINUE", "Continue");
    //  code: 1000101
    public final static HttpReturnCodeInfo SWITCHING_PROTOCOLS = new HttpReturnCodeInfo(1000101, "SWITCHING_PROTOCOLS", "Switching Protocols");
    //  code: 1000102
    public final static HttpReturnCodeInfo PROCESSING = new HttpReturnCodeInfo(1000102, "PROCESSING", "Processing");
    //  code: 1000103
    public final static HttpReturnCodeInfo CHECKPOINT = new HttpReturnCodeInfo(1000103, "CHECKPOINT", "Checkpoint");



    //**********************************************************************************************************************
    //*********2XX Success
    /**
     * 2XX&nbsp;&nbsp;&nbsp;成功返回码
     */
    //  code: 1000200
    public final static HttpReturnCodeInfo OK = new HttpReturnCodeInfo(1000200, "OK", "OK");
    //  code: 1000201
    public final static HttpReturnCodeInfo CREATED = new HttpReturnCodeInfo(1000201, "CREATED", "Created");
    //  code: 1000202
    public final static HttpReturnCodeInfo ACCEPTED = new HttpReturnCodeInfo(1000202, "ACCEPTED", "Accepted");
    //  code: 1000203
    public final static HttpReturnCodeInfo NON_AUTHORITATIVE_INFORMATION = new HttpReturnCodeInfo(1000203, "NON_AUTHORITATIVE_INFORMATION", "Non-Authoritative Information");
    //  code: 1000204
    public final static HttpReturnCodeInfo NO_CONTENT = new HttpReturnCodeInfo(1000204, "NO_CONTENT", "No Content");
    //  code: 1000205
    public final static HttpReturnCodeInfo RESET_CONTENT = new HttpReturnCodeInfo(1000205, "RESET_CONTENT", "Reset Content");
    //  code: 1000206
    public final static HttpReturnCodeInfo PARTIAL_CONTENT = new HttpReturnCodeInfo(1000206, "PARTIAL_CONTENT", "Partial Content");
    //  code: 1000207
    public final static HttpReturnCodeInfo MULTI_STATUS = new HttpReturnCodeInfo(1000207, "MULTI_STATUS", "Multi-Status");
    //  code: 1000208
    public final static HttpReturnCodeInfo ALREADY_REPORTED = new HttpReturnCodeInfo(1000208, "ALREADY_REPORTED", "Already Reported");
    //  code: 1000226
    public final static HttpReturnCodeInfo IM_USED = new HttpReturnCodeInfo(1000226, "IM_USED", "IM Used");



    //**********************************************************************************************************************
    //*********3XX Redirection
    /**
     * 3XX&nbsp;&nbsp;&nbsp;重定向返回码
     */
    //  code: 1000300
    public final static HttpReturnCodeInfo MULTIPLE_CHOICES = new HttpReturnCodeInfo(1000300, "MULTIPLE_CHOICES", "Multiple Choices");
    //  code: 1000301
    public final static HttpReturnCodeInfo MOVED_PERMANENTLY = new HttpReturnCodeInfo(1000301, "MOVED_PERMANENTLY", "Moved Permanently");
    //  code: 1000302
    public final static HttpReturnCodeInfo FOUND = new HttpReturnCodeInfo(1000302, "FOUND", "Found");
    //  code: 1000303
    public final static HttpReturnCodeInfo SEE_OTHER = new HttpReturnCodeInfo(1000303, "SEE_OTHER", "See Other");
    //  code: 1000304
    public final static HttpReturnCodeInfo NOT_MODIFIED = new HttpReturnCodeInfo(1000304, "NOT_MODIFIED", "Not Modified");
    //  code: 1000305
    @Deprecated
    public final static HttpReturnCodeInfo USE_PROXY = new HttpReturnCodeInfo(1000305, "USE_PROXY", "Use Proxy");
    //  code: 1000307
    public final static HttpReturnCodeInfo TEMPORARY_REDIRECT = new HttpReturnCodeInfo(1000307, "TEMPORARY_REDIRECT", "Temporary Redirect");
    //  code: 1000308
    public final static HttpReturnCodeInfo PERMANENT_REDIRECT = new HttpReturnCodeInfo(1000308, "PERMANENT_REDIRECT", "Permanent Redirect");



    //**********************************************************************************************************************
    //*********4XX Client Error
    /**
     * 4XX&nbsp;&nbsp;&nbsp;客户端错误返回码
     */
    //  code: 1000400
    public final static HttpReturnCodeInfo BAD_REQUEST = new HttpReturnCodeInfo(1000400, "BAD_REQUEST", "Bad Request");
    //  code: 1000401
    public final static HttpReturnCodeInfo UNAUTHORIZED = new HttpReturnCodeInfo(1000401, "UNAUTHORIZED", "Unauthorized");
    //  code: 1000402
    public final static HttpReturnCodeInfo PAYMENT_REQUIRED = new HttpReturnCodeInfo(1000402, "PAYMENT_REQUIRED", "Payment Required");
    //  code: 1000403
    public final static HttpReturnCodeInfo FORBIDDEN = new HttpReturnCodeInfo(1000403, "FORBIDDEN", "Forbidden");
    //  code: 1000404
    public final static HttpReturnCodeInfo NOT_FOUND = new HttpReturnCodeInfo(1000404, "NOT_FOUND", "Not Found");
    //  code: 1000405
    public final static HttpReturnCodeInfo METHOD_NOT_ALLOWED = new HttpReturnCodeInfo(1000405, "METHOD_NOT_ALLOWED", "Method Not Allowed");
    //  code: 1000406
    public final static HttpReturnCodeInfo NOT_ACCEPTABLE = new HttpReturnCodeInfo(1000406, "NOT_ACCEPTABLE", "Not Acceptable");
    //  code: 1000407
    public final static HttpReturnCodeInfo PROXY_AUTHENTICATION_REQUIRED = new HttpReturnCodeInfo(1000407, "PROXY_AUTHENTICATION_REQUIRED", "Proxy Authentication Required");
    //  code: 1000408
    public final static HttpReturnCodeInfo REQUEST_TIMEOUT = new HttpReturnCodeInfo(1000408, "REQUEST_TIMEOUT", "Request Timeout");
    //  code: 1000409
    public final static HttpReturnCodeInfo CONFLICT = new HttpReturnCodeInfo(1000409, "CONFLICT", "Conflict");
    //  code: 1000410
    public final static HttpReturnCodeInfo GONE = new HttpReturnCodeInfo(1000410, "GONE", "Gone");
    //  code: 1000411
    public final static HttpReturnCodeInfo LENGTH_REQUIRED = new HttpReturnCodeInfo(1000411, "LENGTH_REQUIRED", "Length Required");
    //  code: 1000412
    public final static HttpReturnCodeInfo PRECONDITION_FAILED = new HttpReturnCodeInfo(1000412, "PRECONDITION_FAILED", "Precondition Failed");
    //  code: 1000413
    public final static HttpReturnCodeInfo PAYLOAD_TOO_LARGE = new HttpReturnCodeInfo(1000413, "PAYLOAD_TOO_LARGE", "Payload Too Large");
    //  code: 1000414
    public final static HttpReturnCodeInfo URI_TOO_LONG = new HttpReturnCodeInfo(1000414, "URI_TOO_LONG", "URI Too Long");
    //  code: 1000415
    public final static HttpReturnCodeInfo UNSUPPORTED_MEDIA_TYPE = new HttpReturnCodeInfo(1000415, "UNSUPPORTED_MEDIA_TYPE", "Unsupported Media Type");
    //  code: 1000416
    public final static HttpReturnCodeInfo REQUESTED_RANGE_NOT_SATISFIABLE = new HttpReturnCodeInfo(1000416, "REQUESTED_RANGE_NOT_SATISFIABLE", "Requested range not satisfiable");
    //  code: 1000417
    public final static HttpReturnCodeInfo EXPECTATION_FAILED = new HttpReturnCodeInfo(1000417, "EXPECTATION_FAILED", "Expectation Failed");
    //  code: 1000418
    public final static HttpReturnCodeInfo I_AM_A_TEAPOT = new HttpReturnCodeInfo(1000418, "I_AM_A_TEAPOT", "I'm a teapot");
    //  code: 1000419
    @Deprecated
    public final static HttpReturnCodeInfo INSUFFICIENT_SPACE_ON_RESOURCE = new HttpReturnCodeInfo(1000419, "INSUFFICIENT_SPACE_ON_RESOURCE", "Insufficient Space On Resource");
    //  code: 1000420
    @Deprecated
    public final static HttpReturnCodeInfo METHOD_FAILURE = new HttpReturnCodeInfo(1000420, "METHOD_FAILURE", "Method Failure");
    //  code: 1000421
    @Deprecated
    public final static HttpReturnCodeInfo DESTINATION_LOCKED = new HttpReturnCodeInfo(1000421, "DESTINATION_LOCKED", "Destination Locked");
    //  code: 1000422
    public final static HttpReturnCodeInfo UNPROCESSABLE_ENTITY = new HttpReturnCodeInfo(1000422, "UNPROCESSABLE_ENTITY", "Unprocessable Entity");
    //  code: 1000423
    public final static HttpReturnCodeInfo LOCKED = new HttpReturnCodeInfo(1000423, "LOCKED", "Locked");
    //  code: 1000424
    public final static HttpReturnCodeInfo FAILED_DEPENDENCY = new HttpReturnCodeInfo(1000424, "FAILED_DEPENDENCY", "Failed Dependency");
    //  code: 1000425
    public final static HttpReturnCodeInfo TOO_EARLY = new HttpReturnCodeInfo(1000425, "TOO_EARLY", "Too Early");
    //  code: 1000426
    public final static HttpReturnCodeInfo UPGRADE_REQUIRED = new HttpReturnCodeInfo(1000426, "UPGRADE_REQUIRED", "Upgrade Required");
    //  code: 1000428
    public final static HttpReturnCodeInfo PRECONDITION_REQUIRED = new HttpReturnCodeInfo(1000428, "PRECONDITION_REQUIRED", "Precondition Required");
    //  code: 1000429
    public final static HttpReturnCodeInfo TOO_MANY_REQUESTS = new HttpReturnCodeInfo(1000429, "TOO_MANY_REQUESTS", "Too Many Requests");
    // code: 1000431
    public final static HttpReturnCodeInfo REQUEST_HEADER_FIELDS_TOO_LARGE = new HttpReturnCodeInfo(1000431, "REQUEST_HEADER_FIELDS_TOO_LARGE", "Request Header Fields Too Large");
    // code: 1000451
    public final static HttpReturnCodeInfo UNAVAILABLE_FOR_LEGAL_REASONS = new HttpReturnCodeInfo(1000451, "UNAVAILABLE_FOR_LEGAL_REASONS", "Unavailable For Legal Reasons");



    //**********************************************************************************************************************
    //*********5XX Server Error
    /**
     * 5XX&nbsp;&nbsp;&nbsp;服务器端错误返回码
     */
    //  code: 1000500
    public final static HttpReturnCodeInfo INTERNAL_SERVER_ERROR = new HttpReturnCodeInfo(1000500, "INTERNAL_SERVER_ERROR", "Internal Server Error");
    //  code: 1000501
    public final static HttpReturnCodeInfo NOT_IMPLEMENTED = new HttpReturnCodeInfo(1000501, "NOT_IMPLEMENTED", "Not Implemented");
    //  code: 1000502
    public final static HttpReturnCodeInfo BAD_GATEWAY = new HttpReturnCodeInfo(1000502, "BAD_GATEWAY", "Bad Gateway");
    //  code: 1000503
    public final static HttpReturnCodeInfo SERVICE_UNAVAILABLE = new HttpReturnCodeInfo(1000503, "SERVICE_UNAVAILABLE", "Service Unavailable");
    //  code: 1000504
    public final static HttpReturnCodeInfo GATEWAY_TIMEOUT = new HttpReturnCodeInfo(1000504, "GATEWAY_TIMEOUT", "Gateway Timeout");
    //  code: 1000505
    public final static HttpReturnCodeInfo HTTP_VERSION_NOT_SUPPORTED = new HttpReturnCodeInfo(1000505, "HTTP_VERSION_NOT_SUPPORTED", "HTTP Version not supported");
    //  code: 1000506
    public final static HttpReturnCodeInfo VARIANT_ALSO_NEGOTIATES = new HttpReturnCodeInfo(1000506, "VARIANT_ALSO_NEGOTIATES", "Variant Also Negotiates");
    //  code: 1000507
    public final static HttpReturnCodeInfo INSUFFICIENT_STORAGE = new HttpReturnCodeInfo(1000507, "INSUFFICIENT_STORAGE", "Insufficient Storage");
    //  code: 1000508
    public final static HttpReturnCodeInfo LOOP_DETECTED = new HttpReturnCodeInfo(1000508, "LOOP_DETECTED", "Loop Detected");
    //  code: 1000509
    public final static HttpReturnCodeInfo BANDWIDTH_LIMIT_EXCEEDED = new HttpReturnCodeInfo(1000509, "BANDWIDTH_LIMIT_EXCEEDED", "Bandwidth Limit Exceeded");
    //  code: 1000510
    public final static HttpReturnCodeInfo NOT_EXTENDED = new HttpReturnCodeInfo(1000510, "NOT_EXTENDED", "Not Extended");
    //  code: 1000511
    public final static HttpReturnCodeInfo NETWORK_AUTHENTICATION_REQUIRED = new HttpReturnCodeInfo(1000511, "NETWORK_AUTHENTICATION_REQUIRED", "Network Authentication Required");



    //**********************************************************************************************************************
    //*********6XX 自定义的错误码
    /**
     * 6XX&nbsp;&nbsp;&nbsp;自定义的错误码
     */
    // code: 1000601
    public final static HttpReturnCodeInfo UNKNOWN_ERROR = new HttpReturnCodeInfo(1000601, "UNKNOWN_ERROR", "Unknown Error");
    // code: 1000602
    public final static HttpReturnCodeInfo PROTOCOL_UNSUPPORTED_ERROR = new HttpReturnCodeInfo(1000602, "PROTOCOL_UNSUPPORTED_ERROR", "Protocol Unsupported Error");
    // code: 1000603
    public final static HttpReturnCodeInfo DOMAIN_UNSUPPORTED_ERROR = new HttpReturnCodeInfo(1000603, "DOMAIN_UNSUPPORTED_ERROR", "Domain Unsupported Error");
    // code: 1000604
    public final static HttpReturnCodeInfo URL_CONTAINS_ILLEGAL_CHARACTERS_ERROR = new HttpReturnCodeInfo(1000604, "URL_CONTAINS_ILLEGAL_CHARACTERS_ERROR", "Url Contains Illegal Characters Error");
    // code: 1000605
    public final static HttpReturnCodeInfo URL_FORMAT_ERROR = new HttpReturnCodeInfo(1000605, "URL_FORMAT_ERROR", "Url Format Error");
    // code: 1000606
    public final static HttpReturnCodeInfo URL_PROTOCOL_ERROR = new HttpReturnCodeInfo(1000606, "URL_PROTOCOL_ERROR", "Url Protocol Error");
    // code: 1000607
    public final static HttpReturnCodeInfo URL_HOST_NAME_ERROR = new HttpReturnCodeInfo(1000607, "URL_HOST_NAME_ERROR", "Url Host Name Error");
    // code: 1000608
    public final static HttpReturnCodeInfo URL_PORT_ERROR = new HttpReturnCodeInfo(1000608, "URL_PORT_ERROR", "Url Port Error");
    // code: 1000609
    public final static HttpReturnCodeInfo LACK_SOME_RESOURCES_ERROR = new HttpReturnCodeInfo(1000609, "LACK_SOME_RESOURCES_ERROR", "Lack Some Resources Error");
    // code: 1000610
    public final static HttpReturnCodeInfo NETWORK_TIMEOUT_ERROR = new HttpReturnCodeInfo(1000610, "NETWORK_TIMEOUT_ERROR", "Network Timeout Error");
    // code: 1000611
    public final static HttpReturnCodeInfo NETWORK_ERROR = new HttpReturnCodeInfo(1000611, "NETWORK_ERROR", "Network Error");
    // code: 1000612
    public final static HttpReturnCodeInfo PARAMETER_FORMAT_ERROR = new HttpReturnCodeInfo(1000612, "PARAMETER_FORMAT_ERROR", "Parameter Format Error");
    // code: 1000613
    public final static HttpReturnCodeInfo PARAMETER_ERROR = new HttpReturnCodeInfo(1000613, "PARAMETER_ERROR", "Parameter Error");
    // code: 1000614
    public final static HttpReturnCodeInfo MISSING_REQUIRED_PARAMETER_ERROR = new HttpReturnCodeInfo(1000614, "MISSING_REQUIRED_PARAMETER_ERROR", "Missing Required Parameter Error");
    // code: 1000615
    public final static HttpReturnCodeInfo MISSING_REQUIRED_CONFIGURATION_ERROR = new HttpReturnCodeInfo(1000615, "MISSING_REQUIRED_CONFIGURATION_ERROR", "Missing Required Configuration Error");
    // code: 1000616
    public final static HttpReturnCodeInfo HTTP_HEADER_REFERER_ERROR = new HttpReturnCodeInfo(1000616, "HTTP_HEADER_REFERER_ERROR", "Http Header Referer Error");
    // code: 1000617
    public final static HttpReturnCodeInfo HTTP_HEADER_USER_AGENT_ERROR = new HttpReturnCodeInfo(1000617, "HTTP_HEADER_USER_AGENT_ERROR", "Http Header User Agent Error");
    // code: 1000618
    public final static HttpReturnCodeInfo CERTIFICATE_INVALID_ERROR = new HttpReturnCodeInfo(1000618, "CERTIFICATE_INVALID_ERROR", "Certificate Invalid Error");
    // code: 1000619
    public final static HttpReturnCodeInfo ENCRYPTION_ERROR = new HttpReturnCodeInfo(1000619, "ENCRYPTION_ERROR", "Encryption Error");
    // code: 1000620
    public final static HttpReturnCodeInfo DECRYPTION_ERROR = new HttpReturnCodeInfo(1000620, "DECRYPTION_ERROR", "Decryption Error");
    // code: 1000621
    public final static HttpReturnCodeInfo INTEGRITY_CHECK_ERROR = new HttpReturnCodeInfo(1000621, "INTEGRITY_CHECK_ERROR", "Integrity Check Error");
    // code: 1000622
    public final static HttpReturnCodeInfo SIGN_INVALID_ERROR = new HttpReturnCodeInfo(1000622, "SIGN_INVALID_ERROR", "Sign Invalid Error");
    // code: 1000623
    public final static HttpReturnCodeInfo NEED_TO_LOGIN_ERROR = new HttpReturnCodeInfo(1000623, "NEED_TO_LOGIN_ERROR", "Need To Login Error");
    // code: 1000624
    public final static HttpReturnCodeInfo SERVICE_CODE_ERROR = new HttpReturnCodeInfo(1000624, "SERVICE_CODE_ERROR", "Service Code Error");
    // code: 1000625
    public final static HttpReturnCodeInfo BIZ_CODE_ERROR = new HttpReturnCodeInfo(1000625, "BIZ_CODE_ERROR", "Biz Code Error");
    // code: 1000626
    public final static HttpReturnCodeInfo SERVICE_VERSION_ERROR = new HttpReturnCodeInfo(1000626, "SERVICE_VERSION_ERROR", "Service Version Error");
    // code: 1000627
    public final static HttpReturnCodeInfo VCI_SN_ERROR = new HttpReturnCodeInfo(1000627, "VCI_SN_ERROR", "Vci Sn Error");
    // code: 1000628
    public final static HttpReturnCodeInfo CC_ERROR = new HttpReturnCodeInfo(1000628, "CC_ERROR", "Cc Error");
    // code: 1000629
    public final static HttpReturnCodeInfo CC_OR_PASSWORD_ERROR = new HttpReturnCodeInfo(1000629, "CC_OR_PASSWORD_ERROR", "Cc Or Password Error");
    // code: 1000630
    public final static HttpReturnCodeInfo NICK_NAME_FORMAT_ERROR = new HttpReturnCodeInfo(1000630, "NICK_NAME_FORMAT_ERROR", "Nick Name Format Error");
    // code: 1000631
    public final static HttpReturnCodeInfo PASSWORD_FORMAT_ERROR = new HttpReturnCodeInfo(1000631, "PASSWORD_FORMAT_ERROR", "Password Format Error");
    // code: 1000632
    public final static HttpReturnCodeInfo MAIL_ADDRESS_FORMAT_ERROR = new HttpReturnCodeInfo(1000632, "MAIL_ADDRESS_FORMAT_ERROR", "Mail Address Format Error");
    // code: 1000633
    public final static HttpReturnCodeInfo PHONE_NUMBER_ERROR = new HttpReturnCodeInfo(1000633, "PHONE_NUMBER_ERROR", "Phone Number Error");
    // code: 1000634
    public final static HttpReturnCodeInfo APK_CODE_ERROR = new HttpReturnCodeInfo(1000634, "APK_CODE_ERROR", "Apk Code Error");
    // code: 1000635
    public final static HttpReturnCodeInfo APK_VERSION_ERROR = new HttpReturnCodeInfo(1000635, "APK_VERSION_ERROR", "Apk Version Error");
    // code: 1000636
    public final static HttpReturnCodeInfo LANGUAGE_CODE_ERROR = new HttpReturnCodeInfo(1000636, "LANGUAGE_CODE_ERROR", "Language Code Error");
    // code: 1000637
    public final static HttpReturnCodeInfo LOWER_COMPUTER_CODE_ERROR = new HttpReturnCodeInfo(1000637, "LOWER_COMPUTER_CODE_ERROR", "Lower Computer Code Error");
    // code: 1000638
    public final static HttpReturnCodeInfo LOWER_COMPUTER_VERSION_ERROR = new HttpReturnCodeInfo(1000638, "LOWER_COMPUTER_VERSION_ERROR", "Lower Computer Version Error");
    // code: 1000639
    public final static HttpReturnCodeInfo DEVICE_OS_ERROR = new HttpReturnCodeInfo(1000639, "DEVICE_OS_ERROR", "Device Os Error");
    // code: 1000640
    public final static HttpReturnCodeInfo DEVICE_OS_VERSION_ERROR = new HttpReturnCodeInfo(1000640, "DEVICE_OS_VERSION_ERROR", "Device Os Version Error");
    // code: 1000641
    public final static HttpReturnCodeInfo DIAGNOSTIC_SOFT_CODES_ERROR = new HttpReturnCodeInfo(1000641, "DIAGNOSTIC_SOFT_CODES_ERROR", "Diagnostic Soft Codes Error");
    // code: 1000642
    public final static HttpReturnCodeInfo DIAGNOSTIC_SOFT_VERSIONS_ERROR = new HttpReturnCodeInfo(1000642, "DIAGNOSTIC_SOFT_VERSIONS_ERROR", "Diagnostic Soft Versions Error");
    // code: 1000643
    public final static HttpReturnCodeInfo VIN_ERROR = new HttpReturnCodeInfo(1000643, "VIN_ERROR", "Vin Error");
    // code: 1000644
    public final static HttpReturnCodeInfo ECU_ID_ERROR = new HttpReturnCodeInfo(1000644, "ECU_ID_ERROR", "Ecu Id Error");
    // code: 1000645
    public final static HttpReturnCodeInfo REGIONAL_RESTRICTED_ERROR = new HttpReturnCodeInfo(1000645, "REGIONAL_RESTRICTED_ERROR", "Regional Restricted Error");
    // code: 1000646
    public final static HttpReturnCodeInfo PRODUCT_SN_ERROR = new HttpReturnCodeInfo(1000646, "PRODUCT_SN_ERROR", "Product Sn Error");
    // code: 1000647
    public final static HttpReturnCodeInfo PRODUCT_SN_UNSUPPORTED_ERROR = new HttpReturnCodeInfo(1000647, "PRODUCT_SN_UNSUPPORTED_ERROR", "Product Sn Unsupported Error");
    // code: 1000648
    public final static HttpReturnCodeInfo IP_BLOCKED_ERROR = new HttpReturnCodeInfo(1000648, "IP_BLOCKED_ERROR", "Ip Blocked Error");
    // code: 1000649
    public final static HttpReturnCodeInfo VCI_SN_BLOCKED_ERROR = new HttpReturnCodeInfo(1000649, "VCI_SN_BLOCKED_ERROR", "Vci Sn Blocked Error");
    // code: 1000650
    public final static HttpReturnCodeInfo CC_BLOCKED_ERROR = new HttpReturnCodeInfo(1000650, "CC_BLOCKED_ERROR", "Cc Blocked Error");
    // code: 1000651
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_ERROR = new HttpReturnCodeInfo(1000651, "IP_TOO_MANY_REQUEST_ERROR", "Ip Too Many Request Error");
    // code: 1000652
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_ERROR = new HttpReturnCodeInfo(1000652, "VCI_SN_TOO_MANY_REQUEST_ERROR", "Vci Sn Too Many Request Error");
    // code: 1000653
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_ERROR = new HttpReturnCodeInfo(1000653, "CC_TOO_MANY_REQUEST_ERROR", "Cc Too Many Request Error");
    // code: 1000654
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_1_HOUR_ERROR = new HttpReturnCodeInfo(1000654, "IP_TOO_MANY_REQUEST_IN_1_HOUR_ERROR", "Ip Too Many Request In 1 Hour Error");
    // code: 1000655
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_1_HOUR_ERROR = new HttpReturnCodeInfo(1000655, "VCI_SN_TOO_MANY_REQUEST_IN_1_HOUR_ERROR", "Vci Sn Too Many Request In 1 Hour Error");
    // code: 1000656
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_1_HOUR_ERROR = new HttpReturnCodeInfo(1000656, "CC_TOO_MANY_REQUEST_IN_1_HOUR_ERROR", "Cc Too Many Request In 1 Hour Error");
    // code: 1000657
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_24_HOURS_ERROR = new HttpReturnCodeInfo(1000657, "IP_TOO_MANY_REQUEST_IN_24_HOURS_ERROR", "Ip Too Many Request In 24 Hours Error");
    // code: 1000658
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_24_HOURS_ERROR = new HttpReturnCodeInfo(1000658, "VCI_SN_TOO_MANY_REQUEST_IN_24_HOURS_ERROR", "Vci Sn Too Many Request In 24 Hours Error");
    // code: 1000659
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_24_HOURS_ERROR = new HttpReturnCodeInfo(1000659, "CC_TOO_MANY_REQUEST_IN_24_HOURS_ERROR", "Cc Too Many Request In 24 Hours Error");
    // code: 1000660
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_1_DAY_ERROR = new HttpReturnCodeInfo(1000660, "IP_TOO_MANY_REQUEST_IN_1_DAY_ERROR", "Ip Too Many Request In 1 Day Error");
    // code: 1000661
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_1_DAY_ERROR = new HttpReturnCodeInfo(1000661, "VCI_SN_TOO_MANY_REQUEST_IN_1_DAY_ERROR", "Vci Sn Too Many Request In 1 Day Error");
    // code: 1000662
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_1_DAY_ERROR = new HttpReturnCodeInfo(1000662, "CC_TOO_MANY_REQUEST_IN_1_DAY_ERROR", "Cc Too Many Request In 1 Day Error");
    // code: 1000663
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_1_MONTH_ERROR = new HttpReturnCodeInfo(1000663, "IP_TOO_MANY_REQUEST_IN_1_MONTH_ERROR", "Ip Too Many Request In 1 Month Error");
    // code: 1000664
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_1_MONTH_ERROR = new HttpReturnCodeInfo(1000664, "VCI_SN_TOO_MANY_REQUEST_IN_1_MONTH_ERROR", "Vci Sn Too Many Request In 1 Month Error");
    // code: 1000665
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_1_MONTH_ERROR = new HttpReturnCodeInfo(1000665, "CC_TOO_MANY_REQUEST_IN_1_MONTH_ERROR", "Cc Too Many Request In 1 Month Error");
    // code: 1000666
    public final static HttpReturnCodeInfo VCI_SN_UNBIND_TO_CC_ERROR = new HttpReturnCodeInfo(1000666, "VCI_SN_UNBIND_TO_CC_ERROR", "Vci Sn Unbind To Cc Error");
    // code: 1000667
    public final static HttpReturnCodeInfo DOS_RSA_KEY_PAIR_VERSION_ERROR = new HttpReturnCodeInfo(1000667, "DOS_RSA_KEY_PAIR_VERSION_ERROR", "Dos Rsa Key Pair Version Error");
    // code: 1000668
    public final static HttpReturnCodeInfo CC_TOKEN_CIPHERTEXT_NOT_FOUND_ERROR = new HttpReturnCodeInfo(1000668, "CC_TOKEN_CIPHERTEXT_NOT_FOUND_ERROR", "Cc Token Ciphertext Not Found Error");
    // code: 1000669
    public final static HttpReturnCodeInfo CC_TOKEN_CIPHERTEXT_EXPIRED_ERROR = new HttpReturnCodeInfo(1000669, "CC_TOKEN_CIPHERTEXT_EXPIRED_ERROR", "Cc Token Ciphertext Expired Error");
    // code: 1000670
    public final static HttpReturnCodeInfo CC_TOKEN_CIPHERTEXT_VERSION_ERROR = new HttpReturnCodeInfo(1000670, "CC_TOKEN_CIPHERTEXT_VERSION_ERROR", "Cc Token Ciphertext Version Error");
    // code: 1000671
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_NOT_FOUND_ERROR = new HttpReturnCodeInfo(1000671, "DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_NOT_FOUND_ERROR", "Dos Value Added Purchase Ciphertext Not Found Error");
    // code: 1000672
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_EXPIRED_ERROR = new HttpReturnCodeInfo(1000672, "DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_EXPIRED_ERROR", "Dos Value Added Purchase Ciphertext Expired Error");
    // code: 1000673
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_VERSION_ERROR = new HttpReturnCodeInfo(1000673, "DOS_VALUE_ADDED_PURCHASE_CIPHERTEXT_VERSION_ERROR", "Dos Value Added Purchase Ciphertext Version Error");
    // code: 1000674
    public final static HttpReturnCodeInfo DIAGNOSTIC_SOFT_UNSUPPORTED_ERROR = new HttpReturnCodeInfo(1000674, "DIAGNOSTIC_SOFT_UNSUPPORTED_ERROR", "Diagnostic Soft Unsupported Error");
    // code: 1000675
    public final static HttpReturnCodeInfo DIAGNOSTIC_SOFT_UNPURCHASED_ERROR = new HttpReturnCodeInfo(1000675, "DIAGNOSTIC_SOFT_UNPURCHASED_ERROR", "Diagnostic Soft Unpurchased Error");
    // code: 1000677
    public final static HttpReturnCodeInfo DIAGNOSTIC_SOFT_EXPIRED_ERROR = new HttpReturnCodeInfo(1000677, "DIAGNOSTIC_SOFT_EXPIRED_ERROR", "Diagnostic Soft Expired Error");
    // code: 1000678
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_UNSUPPORTED_ERROR = new HttpReturnCodeInfo(1000678, "DOS_VALUE_ADDED_UNSUPPORTED_ERROR", "Dos Value Added Unsupported Error");
    // code: 1000679
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_UNPURCHASED_ERROR = new HttpReturnCodeInfo(1000679, "DOS_VALUE_ADDED_UNPURCHASED_ERROR", "Dos Value Added Unpurchased Error");
    // code: 1000681
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_EXPIRED_ERROR = new HttpReturnCodeInfo(1000681, "DOS_VALUE_ADDED_EXPIRED_ERROR", "Dos Value Added Expired Error");
    // code: 1000682
    public final static HttpReturnCodeInfo DIRECTORY_OR_FILE_CAN_NOT_BE_READ_ERROR = new HttpReturnCodeInfo(1000682, "DIRECTORY_OR_FILE_CAN_NOT_BE_READ_ERROR", "Directory Or File Can Not Be Read Error");
    // code: 1000683
    public final static HttpReturnCodeInfo DIRECTORY_OR_FILE_CAN_NOT_BE_WRITTENDED_ERROR = new HttpReturnCodeInfo(1000683, "DIRECTORY_OR_FILE_CAN_NOT_BE_WRITTENDED_ERROR", "Directory Or File Can Not Be Writtended Error");
    // code: 1000684
    public final static HttpReturnCodeInfo COMPACT_FILE_ERROR = new HttpReturnCodeInfo(1000684, "COMPACT_FILE_ERROR", "Compact File Error");
    // code: 1000685
    public final static HttpReturnCodeInfo LOAD_SO_OR_DLL_ERROR = new HttpReturnCodeInfo(1000685, "LOAD_SO_OR_DLL_ERROR", "Load So Or Dll Error");
    // code: 1000686
    public final static HttpReturnCodeInfo LOAD_METHOD_ERROR = new HttpReturnCodeInfo(1000686, "LOAD_METHOD_ERROR", "Load Method Error");
    // code: 1000687
    public final static HttpReturnCodeInfo DATA_LENGTH_TOO_LARGE_ERROR = new HttpReturnCodeInfo(1000687, "DATA_LENGTH_TOO_LARGE_ERROR", "Data Length Too Large Error");
    // code: 1000688
    public final static HttpReturnCodeInfo ACCESS_ID_ERROR = new HttpReturnCodeInfo(1000688, "ACCESS_ID_ERROR", "Access Id Error");
    // code: 1000689
    public final static HttpReturnCodeInfo ACCESS_ID_IP_ERROR = new HttpReturnCodeInfo(1000689, "ACCESS_ID_IP_ERROR", "Access Id Ip Error");
    // code: 1000690
    public final static HttpReturnCodeInfo REQUEST_EXPIRED_ERROR = new HttpReturnCodeInfo(1000690, "REQUEST_EXPIRED_ERROR", "Request Expired Error");
    // code: 1000691
    public final static HttpReturnCodeInfo PROXY_FORBIDDEN_ERROR = new HttpReturnCodeInfo(1000691, "PROXY_FORBIDDEN_ERROR", "Proxy Forbidden Error");
    // code: 1000692
    public final static HttpReturnCodeInfo NOT_THE_NEWEST_LOGIN_DEVICE_ERROR = new HttpReturnCodeInfo(1000692, "NOT_THE_NEWEST_LOGIN_DEVICE_ERROR", "Not The Newest Login Device Error");
    // code: 1000693
    public final static HttpReturnCodeInfo NOT_ALLOWED_DELETE_THE_NEWEST_CC_TOKEN_ERROR = new HttpReturnCodeInfo(1000693, "NOT_ALLOWED_DELETE_THE_NEWEST_CC_TOKEN_ERROR", "Not Allowed Delete The Newest Cc Token Error");
    // code: 1000694
    public final static HttpReturnCodeInfo DEVICE_ID_ERROR = new HttpReturnCodeInfo(1000694, "DEVICE_ID_ERROR", "Device Id Error");
    // code: 1000695
    public final static HttpReturnCodeInfo DEVICE_CAN_NOT_READ_WIRTE_ERROR = new HttpReturnCodeInfo(1000695, "DEVICE_CAN_NOT_READ_WIRTE_ERROR", "Device Can Not Read Wirte Error");
    // code: 1000696
    public final static HttpReturnCodeInfo DEVICE_READ_WIRTE_ERROR = new HttpReturnCodeInfo(1000696, "DEVICE_READ_WIRTE_ERROR", "Device Read Wirte Error");
    // code: 1000697
    public final static HttpReturnCodeInfo DEVICE_FILE_PATH_ERROR = new HttpReturnCodeInfo(1000697, "DEVICE_FILE_PATH_ERROR", "Device File Path Error");
    // code: 1000698
    public final static HttpReturnCodeInfo PASSWORD_ERROR = new HttpReturnCodeInfo(1000698, "PASSWORD_ERROR", "Password Error");
    // code: 1000699
    public final static HttpReturnCodeInfo NOT_ACTIVE_ERROR = new HttpReturnCodeInfo(1000699, "NOT_ACTIVE_ERROR", "Not Active Error");
    // code: 1000700
    public final static HttpReturnCodeInfo CARD_ID_ERROR = new HttpReturnCodeInfo(1000700, "CARD_ID_ERROR", "Card Id Error");
    // code: 1000701
    public final static HttpReturnCodeInfo CARD_PASSWORD_ERROR = new HttpReturnCodeInfo(1000701, "CARD_PASSWORD_ERROR", "Card Password Error");
    // code: 1000702
    public final static HttpReturnCodeInfo NO_CARD_AVAILABLE_ERROR = new HttpReturnCodeInfo(1000702, "NO_CARD_AVAILABLE_ERROR", "No Card Available Error");
    // code: 1000703
    public final static HttpReturnCodeInfo CARD_EXPIRED_ERROR = new HttpReturnCodeInfo(1000703, "CARD_EXPIRED_ERROR", "Card Expired Error");
    // code: 1000704
    public final static HttpReturnCodeInfo CARD_BINDED_TO_OTHER_ACCOUNT_ERROR = new HttpReturnCodeInfo(1000704, "CARD_BINDED_TO_OTHER_ACCOUNT_ERROR", "Card Binded To Other Account Error");
    // code: 1000705
    public final static HttpReturnCodeInfo CARD_ALREADY_BINDED_TO_ACCOUNT_ERROR = new HttpReturnCodeInfo(1000705, "CARD_ALREADY_BINDED_TO_ACCOUNT_ERROR", "Card Already Binded To Account Error");
    // code: 1000706
    public final static HttpReturnCodeInfo CARD_INVALID_ERROR = new HttpReturnCodeInfo(1000706, "CARD_INVALID_ERROR", "Card Invalid Error");
    // code: 1000707
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_48_HOURS_ERROR = new HttpReturnCodeInfo(1000707, "IP_TOO_MANY_REQUEST_IN_48_HOURS_ERROR", "Ip Too Many Request In 48 Hours Error");
    // code: 1000708
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_48_HOURS_ERROR = new HttpReturnCodeInfo(1000708, "VCI_SN_TOO_MANY_REQUEST_IN_48_HOURS_ERROR", "Vci Sn Too Many Request In 48 Hours Error");
    // code: 1000709
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_48_HOURS_ERROR = new HttpReturnCodeInfo(1000709, "CC_TOO_MANY_REQUEST_IN_48_HOURS_ERROR", "Cc Too Many Request In 48 Hours Error");
    // code: 1000710
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_2_DAYS_ERROR = new HttpReturnCodeInfo(1000710, "IP_TOO_MANY_REQUEST_IN_2_DAYS_ERROR", "Ip Too Many Request In 2 Days Error");
    // code: 1000711
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_2_DAYS_ERROR = new HttpReturnCodeInfo(1000711, "VCI_SN_TOO_MANY_REQUEST_IN_2_DAYS_ERROR", "Vci Sn Too Many Request In 2 Days Error");
    // code: 1000712
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_2_DAYS_ERROR = new HttpReturnCodeInfo(1000712, "CC_TOO_MANY_REQUEST_IN_2_DAYS_ERROR", "Cc Too Many Request In 2 Days Error");
    // code: 1000713
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_72_HOURS_ERROR = new HttpReturnCodeInfo(1000713, "IP_TOO_MANY_REQUEST_IN_72_HOURS_ERROR", "Ip Too Many Request In 72 Hours Error");
    // code: 1000714
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_72_HOURS_ERROR = new HttpReturnCodeInfo(1000714, "VCI_SN_TOO_MANY_REQUEST_IN_72_HOURS_ERROR", "Vci Sn Too Many Request In 72 Hours Error");
    // code: 1000715
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_72_HOURS_ERROR = new HttpReturnCodeInfo(1000715, "CC_TOO_MANY_REQUEST_IN_72_HOURS_ERROR", "Cc Too Many Request In 72 Hours Error");
    // code: 1000716
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_3_DAYS_ERROR = new HttpReturnCodeInfo(1000716, "IP_TOO_MANY_REQUEST_IN_3_DAYS_ERROR", "Ip Too Many Request In 3 Days Error");
    // code: 1000717
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_3_DAYS_ERROR = new HttpReturnCodeInfo(1000717, "VCI_SN_TOO_MANY_REQUEST_IN_3_DAYS_ERROR", "Vci Sn Too Many Request In 3 Days Error");
    // code: 1000718
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_3_DAYS_ERROR = new HttpReturnCodeInfo(1000718, "CC_TOO_MANY_REQUEST_IN_3_DAYS_ERROR", "Cc Too Many Request In 3 Days Error");
    // code: 1000719
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_7X24_HOURS_ERROR = new HttpReturnCodeInfo(1000719, "IP_TOO_MANY_REQUEST_IN_7X24_HOURS_ERROR", "Ip Too Many Request In 7x24 Hours Error");
    // code: 1000720
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_7X24_HOURS_ERROR = new HttpReturnCodeInfo(1000720, "VCI_SN_TOO_MANY_REQUEST_IN_7X24_HOURS_ERROR", "Vci Sn Too Many Request In 7x24 Hours Error");
    // code: 1000721
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_7X24_HOURS_ERROR = new HttpReturnCodeInfo(1000721, "CC_TOO_MANY_REQUEST_IN_7X24_HOURS_ERROR", "Cc Too Many Request In 7x24 Hours Error");
    // code: 1000722
    public final static HttpReturnCodeInfo IP_TOO_MANY_REQUEST_IN_7_DAYS_ERROR = new HttpReturnCodeInfo(1000722, "IP_TOO_MANY_REQUEST_IN_7_DAYS_ERROR", "Ip Too Many Request In 7 Days Error");
    // code: 1000723
    public final static HttpReturnCodeInfo VCI_SN_TOO_MANY_REQUEST_IN_7_DAYS_ERROR = new HttpReturnCodeInfo(1000723, "VCI_SN_TOO_MANY_REQUEST_IN_7_DAYS_ERROR", "Vci Sn Too Many Request In 7 Days Error");
    // code: 1000724
    public final static HttpReturnCodeInfo CC_TOO_MANY_REQUEST_IN_7_DAYS_ERROR = new HttpReturnCodeInfo(1000724, "CC_TOO_MANY_REQUEST_IN_7_DAYS_ERROR", "Cc Too Many Request In 7 Days Error");
    // code: 1000725
    public final static HttpReturnCodeInfo CONFIG_DISABLE_ERROR = new HttpReturnCodeInfo(1000725, "CONFIG_DISABLE_ERROR", "Config Disable Error");
    // code: 1000726
    public final static HttpReturnCodeInfo LACK_OF_RESOURCES_ERROR = new HttpReturnCodeInfo(1000726, "LACK_OF_RESOURCES_ERROR", "Lack Of Resources Error");
    // code: 1000727
    public final static HttpReturnCodeInfo VERIFICATION_FAILED_ERROR = new HttpReturnCodeInfo(1000727, "VERIFICATION_FAILED_ERROR", "Verification Failed Error");
    // code: 1000728
    public final static HttpReturnCodeInfo VERIFICATION_CODE_ERROR = new HttpReturnCodeInfo(1000728, "VERIFICATION_CODE_ERROR", "Verification Code Error");
    // code: 1000729
    public final static HttpReturnCodeInfo NO_LONGER_SUPPORTED_ERROR = new HttpReturnCodeInfo(1000729, "NO_LONGER_SUPPORTED_ERROR", "No Longer Supported Error");
    // code: 1000730
    public final static HttpReturnCodeInfo VERSION_NO_LONGER_SUPPORTED_ERROR = new HttpReturnCodeInfo(1000730, "VERSION_NO_LONGER_SUPPORTED_ERROR", "Version No Longer Supported Error");
    // code: 1000731
    public final static HttpReturnCodeInfo FUNCTION_NO_LONGER_SUPPORTED_ERROR = new HttpReturnCodeInfo(1000731, "FUNCTION_NO_LONGER_SUPPORTED_ERROR", "Function No Longer Supported Error");
    // code: 1000732
    public final static HttpReturnCodeInfo MISSING_SIGN_KEY_ERROR = new HttpReturnCodeInfo(1000732, "MISSING_SIGN_KEY_ERROR", "Missing Sign Key Error");
    // code: 1000733
    public final static HttpReturnCodeInfo OPERATION_LIMITED_ERROR = new HttpReturnCodeInfo(1000733, "OPERATION_LIMITED_ERROR", "Operation Limited Error");
    // code: 1000734
    public final static HttpReturnCodeInfo ACCOUNT_OR_PASSWORD_ERROR = new HttpReturnCodeInfo(1000734, "ACCOUNT_OR_PASSWORD_ERROR", "Account Or Password Error");
    // code: 1000735
    public final static HttpReturnCodeInfo ACCOUNT_NOT_FOUND_ERROR = new HttpReturnCodeInfo(1000735, "ACCOUNT_NOT_FOUND_ERROR", "Account Not Found Error");
    // code: 1000736
    public final static HttpReturnCodeInfo ACCOUNT_EXISTED_ERROR = new HttpReturnCodeInfo(1000736, "ACCOUNT_EXISTED_ERROR", "Account Existed Error");
    // code: 1000737
    public final static HttpReturnCodeInfo ACCOUNT_FORBIDDEN_ERROR = new HttpReturnCodeInfo(1000737, "ACCOUNT_FORBIDDEN_ERROR", "Account Forbidden Error");
    // code: 1000738
    public final static HttpReturnCodeInfo ACCOUNT_LIMITED_ERROR = new HttpReturnCodeInfo(1000738, "ACCOUNT_LIMITED_ERROR", "Account Limited Error");
    // code: 1000739
    public final static HttpReturnCodeInfo TWICE_PASSWORDS_DIFFERENT_ERROR = new HttpReturnCodeInfo(1000739, "TWICE_PASSWORDS_DIFFERENT_ERROR", "Twice Passwords Different Error");
    // code: 1000740
    public final static HttpReturnCodeInfo INSECURITY_PASSWORD_ERROR = new HttpReturnCodeInfo(1000740, "INSECURITY_PASSWORD_ERROR", "Insecurity Password Error");
    // code: 1000741
    public final static HttpReturnCodeInfo PATH_ERROR = new HttpReturnCodeInfo(1000741, "PATH_ERROR", "Path Error");
    // code: 1000742
    public final static HttpReturnCodeInfo FORMAT_ERROR = new HttpReturnCodeInfo(1000742, "FORMAT_ERROR", "Format Error");
    // code: 1000743
    public final static HttpReturnCodeInfo FILE_NAME_FORMAT_ERROR = new HttpReturnCodeInfo(1000743, "FILE_NAME_FORMAT_ERROR", "File Name Format Error");
    // code: 1000744
    public final static HttpReturnCodeInfo FILE_EXT_ERROR = new HttpReturnCodeInfo(1000744, "FILE_EXT_ERROR", "File Ext Error");
    // code: 1000745
    public final static HttpReturnCodeInfo FILE_FORMAT_ERROR = new HttpReturnCodeInfo(1000745, "FILE_FORMAT_ERROR", "File Format Error");
    // code: 1000746
    public final static HttpReturnCodeInfo FILE_LENGTH_TOO_BIG_ERROR = new HttpReturnCodeInfo(1000746, "FILE_LENGTH_TOO_BIG_ERROR", "File Length Too Big Error");
    // code: 1000747
    public final static HttpReturnCodeInfo FILE_LENGTH_TOO_SMALL_ERROR = new HttpReturnCodeInfo(1000747, "FILE_LENGTH_TOO_SMALL_ERROR", "File Length Too Small Error");
    // code: 1000748
    public final static HttpReturnCodeInfo CSRF_VALIDATE_ERROR = new HttpReturnCodeInfo(1000748, "CSRF_VALIDATE_ERROR", "Csrf Validate Error");
    // code: 1000749
    public final static HttpReturnCodeInfo RECORD_ALREADY_EXISTS_ERROR = new HttpReturnCodeInfo(1000749, "RECORD_ALREADY_EXISTS_ERROR", "Record Already Exists Error");
    // code: 1000750
    public final static HttpReturnCodeInfo RECORD_NOT_FOUND_ERROR = new HttpReturnCodeInfo(1000750, "RECORD_NOT_FOUND_ERROR", "Record Not Found Error");
    // code: 1000751
    public final static HttpReturnCodeInfo STATE_ERROR = new HttpReturnCodeInfo(1000751, "STATE_ERROR", "State Error");
    // code: 1000752
    public final static HttpReturnCodeInfo EXPIRED_ERROR = new HttpReturnCodeInfo(1000752, "EXPIRED_ERROR", "Expired Error");
    // code: 1000753
    public final static HttpReturnCodeInfo NOT_MATCH_ERROR = new HttpReturnCodeInfo(1000753, "NOT_MATCH_ERROR", "Not Match Error");
    // code: 1000754
    public final static HttpReturnCodeInfo NOT_REACHED_EFFECTIVE_DATE_ERROR = new HttpReturnCodeInfo(1000754, "NOT_REACHED_EFFECTIVE_DATE_ERROR", "Not Reached Effective Date Error");
    // code: 1000755
    public final static HttpReturnCodeInfo CERTIFICATE_NOT_REACHED_EFFECTIVE_DATE_ERROR = new HttpReturnCodeInfo(1000755, "CERTIFICATE_NOT_REACHED_EFFECTIVE_DATE_ERROR", "Certificate Not Reached Effective Date Error");
    // code: 1000756
    public final static HttpReturnCodeInfo CERTIFICATE_EXPIRED_ERROR = new HttpReturnCodeInfo(1000756, "CERTIFICATE_EXPIRED_ERROR", "Certificate Expired Error");
    // code: 1000757
    public final static HttpReturnCodeInfo CERTIFICATE_AND_PRIVATE_KEY_NOT_MATCH_ERROR = new HttpReturnCodeInfo(1000757, "CERTIFICATE_AND_PRIVATE_KEY_NOT_MATCH_ERROR", "Certificate And Private Key Not Match Error");
    // code: 1000758
    public final static HttpReturnCodeInfo PUBLIC_KEY_AND_PRIVATE_KEY_NOT_MATCH_ERROR = new HttpReturnCodeInfo(1000758, "PUBLIC_KEY_AND_PRIVATE_KEY_NOT_MATCH_ERROR", "Public Key And Private Key Not Match Error");
    // code: 1000759
    public final static HttpReturnCodeInfo CERTIFICATE_TYPE_ERROR = new HttpReturnCodeInfo(1000759, "CERTIFICATE_TYPE_ERROR", "Certificate Type Error");
    // code: 1000760
    public final static HttpReturnCodeInfo CERTIFICATE_ITEM_ERROR = new HttpReturnCodeInfo(1000760, "CERTIFICATE_ITEM_ERROR", "Certificate Item Error");
    // code: 1000761
    public final static HttpReturnCodeInfo UNSUPPORTED_OPERATION_ERROR = new HttpReturnCodeInfo(1000761, "UNSUPPORTED_OPERATION_ERROR", "Unsupported Operation Error");
    // code: 1000762
    public final static HttpReturnCodeInfo ALREADY_EXISTS_ERROR = new HttpReturnCodeInfo(1000762, "ALREADY_EXISTS_ERROR", "Already Exists Error");
    // code: 1000763
    public final static HttpReturnCodeInfo FILE_ALREADY_EXISTS_ERROR = new HttpReturnCodeInfo(1000763, "FILE_ALREADY_EXISTS_ERROR", "File Already Exists Error");
    // code: 1000764
    public final static HttpReturnCodeInfo FORBID_TO_USE_RESOURCES_ERROR = new HttpReturnCodeInfo(1000764, "FORBID_TO_USE_RESOURCES_ERROR", "Forbid To Use Resources Error");
    // code: 1000765
    public final static HttpReturnCodeInfo MISSING_THIRD_PARTY_TOKEN_ERROR = new HttpReturnCodeInfo(1000765, "MISSING_THIRD_PARTY_TOKEN_ERROR", "Missing Third Party Token Error");
    // code: 1000766
    public final static HttpReturnCodeInfo SIGN_EXPIRED_ERROR = new HttpReturnCodeInfo(1000766, "SIGN_EXPIRED_ERROR", "Sign Expired Error");
    // code: 1000767
    public final static HttpReturnCodeInfo REAL_NAME_UNAUTHENTICATED_ERROR = new HttpReturnCodeInfo(1000767, "REAL_NAME_UNAUTHENTICATED_ERROR", "Real Name Unauthenticated Error");
    // code: 1000768
    public final static HttpReturnCodeInfo UPGRADE_REQUIRED_ERROR = new HttpReturnCodeInfo(1000768, "UPGRADE_REQUIRED_ERROR", "Upgrade Required Error");
    // code: 1000769
    public final static HttpReturnCodeInfo APK_UPGRADE_REQUIRED_ERROR = new HttpReturnCodeInfo(1000769, "APK_UPGRADE_REQUIRED_ERROR", "Apk Upgrade Required Error");
    // code: 1000770
    public final static HttpReturnCodeInfo DIAGNOSITC_SOFT_UPGRADE_REQUIRED_ERROR = new HttpReturnCodeInfo(1000770, "DIAGNOSITC_SOFT_UPGRADE_REQUIRED_ERROR", "Diagnositc Soft Upgrade Required Error");
    // code: 1000771
    public final static HttpReturnCodeInfo STD_SOFT_UPGRADE_REQUIRED_ERROR = new HttpReturnCodeInfo(1000771, "STD_SOFT_UPGRADE_REQUIRED_ERROR", "Std Soft Upgrade Required Error");
    // code: 1000772
    public final static HttpReturnCodeInfo LOWER_COMPUTER_SOFT_UPGRADE_REQUIRED_ERROR = new HttpReturnCodeInfo(1000772, "LOWER_COMPUTER_SOFT_UPGRADE_REQUIRED_ERROR", "Lower Computer Soft Upgrade Required Error");
    // code: 1000773
    public final static HttpReturnCodeInfo SWITCH_IP_INETNUM_ID_FREQUENTLY_ERROR = new HttpReturnCodeInfo(1000773, "SWITCH_IP_INETNUM_ID_FREQUENTLY_ERROR", "Switch Ip Inetnum Id Frequently Error");
    // code: 1000774
    public final static HttpReturnCodeInfo TOO_MANY_IP_INETNUM_IDS_ERROR = new HttpReturnCodeInfo(1000774, "TOO_MANY_IP_INETNUM_IDS_ERROR", "Too Many Ip Inetnum Ids Error");
    // code: 1000775
    public final static HttpReturnCodeInfo TOO_MANY_VCI_USE_SAME_IP_ERROR = new HttpReturnCodeInfo(1000775, "TOO_MANY_VCI_USE_SAME_IP_ERROR", "Too Many Vci Use Same Ip Error");
    // code: 1000776
    public final static HttpReturnCodeInfo TOO_MANY_VIOLATIONS_ERROR = new HttpReturnCodeInfo(1000776, "TOO_MANY_VIOLATIONS_ERROR", "Too Many Violations Error");
    // code: 1000777
    public final static HttpReturnCodeInfo DOS_SERVER_IP_BLOCKED_ERROR = new HttpReturnCodeInfo(1000777, "DOS_SERVER_IP_BLOCKED_ERROR", "Dos Server Ip Blocked Error");
    // code: 1000778
    public final static HttpReturnCodeInfo VCI_SN_UNREGISTERED_ERROR = new HttpReturnCodeInfo(1000778, "VCI_SN_UNREGISTERED_ERROR", "Vci Sn Unregistered Error");
    // code: 1000779
    public final static HttpReturnCodeInfo ACCESS_INFO_DISABLE_ERROR = new HttpReturnCodeInfo(1000779, "ACCESS_INFO_DISABLE_ERROR", "Access Info Disable Error");
    // code: 1000780
    public final static HttpReturnCodeInfo DOS_VALUE_ADDED_IP_BLOCKED_ERROR = new HttpReturnCodeInfo(1000780, "DOS_VALUE_ADDED_IP_BLOCKED_ERROR", "Dos Value Added Ip Blocked Error");
    // code: 1000781
    public final static HttpReturnCodeInfo VPN_FORBIDDEN_ERROR = new HttpReturnCodeInfo(1000781, "VPN_FORBIDDEN_ERROR", "Vpn Forbidden Error");
    // code: 1000782
    public final static HttpReturnCodeInfo VPN_AND_PROXY_FORBIDDEN_ERROR = new HttpReturnCodeInfo(1000782, "VPN_AND_PROXY_FORBIDDEN_ERROR", "Vpn And Proxy Forbidden Error");
    // code: 1000783
    public final static HttpReturnCodeInfo URL_ILLEGAL_ERROR = new HttpReturnCodeInfo(1000783, "URL_ILLEGAL_ERROR", "Url Illegal Error");
    // code: 1000784
    public final static HttpReturnCodeInfo NOT_ALLOWED_ERROR = new HttpReturnCodeInfo(1000784, "NOT_ALLOWED_ERROR", "Not Allowed Error");
    // code: 1000785
    public final static HttpReturnCodeInfo IP_NOT_ALLOWED_ERROR = new HttpReturnCodeInfo(1000785, "IP_NOT_ALLOWED_ERROR", "Ip Not Allowed Error");
    // code: 1000786
    public final static HttpReturnCodeInfo CC_NOT_ALLOWED_ERROR = new HttpReturnCodeInfo(1000786, "CC_NOT_ALLOWED_ERROR", "Cc Not Allowed Error");
    // code: 1000787
    public final static HttpReturnCodeInfo VCI_SN_NOT_ALLOWED_ERROR = new HttpReturnCodeInfo(1000787, "VCI_SN_NOT_ALLOWED_ERROR", "Vci Sn Not Allowed Error");
    // code: 1000788
    public final static HttpReturnCodeInfo ACCESS_KEY_NOT_FOUND_ERROR = new HttpReturnCodeInfo(1000788, "ACCESS_KEY_NOT_FOUND_ERROR", "Access Key Not Found Error");
    // code: 1000789
    public final static HttpReturnCodeInfo ACTIVATION_TIME_ERROR = new HttpReturnCodeInfo(1000789, "ACTIVATION_TIME_ERROR", "Activation Time Error");
    // code: 1000790
    public final static HttpReturnCodeInfo CARD_TYPE_ERROR = new HttpReturnCodeInfo(1000790, "CARD_TYPE_ERROR", "Card Type Error");
    // code: 1000791
    public final static HttpReturnCodeInfo CARD_TYPE_UNSUPPORTED_ERROR = new HttpReturnCodeInfo(1000791, "CARD_TYPE_UNSUPPORTED_ERROR", "Card Type Unsupported Error");
    // code: 1000792
    public final static HttpReturnCodeInfo MISSING_CARD_ID_ERROR = new HttpReturnCodeInfo(1000792, "MISSING_CARD_ID_ERROR", "Missing Card Id Error");
    // code: 1000793
    public final static HttpReturnCodeInfo MISSING_CARD_PASSWORD_ERROR = new HttpReturnCodeInfo(1000793, "MISSING_CARD_PASSWORD_ERROR", "Missing Card Password Error");
    // code: 1000794
    public final static HttpReturnCodeInfo MISSING_CC_ERROR = new HttpReturnCodeInfo(1000794, "MISSING_CC_ERROR", "Missing Cc Error");
    // code: 1000795
    public final static HttpReturnCodeInfo MISSING_VCI_SN_ERROR = new HttpReturnCodeInfo(1000795, "MISSING_VCI_SN_ERROR", "Missing Vci Sn Error");
    // code: 1000796
    public final static HttpReturnCodeInfo MISSING_DIAGNOSTIC_SOFT_PACKAGE_ID_ERROR = new HttpReturnCodeInfo(1000796, "MISSING_DIAGNOSTIC_SOFT_PACKAGE_ID_ERROR", "Missing Diagnostic Soft Package Id Error");
    // code: 1000797
    public final static HttpReturnCodeInfo MISSING_VIN_ERROR = new HttpReturnCodeInfo(1000797, "MISSING_VIN_ERROR", "Missing Vin Error");
    // code: 1000798
    public final static HttpReturnCodeInfo MISSING_TIMESTAMP_ERROR = new HttpReturnCodeInfo(1000798, "MISSING_TIMESTAMP_ERROR", "Missing Timestamp Error");
    // code: 1000799
    public final static HttpReturnCodeInfo MISSING_SIGN_ERROR = new HttpReturnCodeInfo(1000799, "MISSING_SIGN_ERROR", "Missing Sign Error");
    // code: 1000800
    public final static HttpReturnCodeInfo MISSING_NONCE_ERROR = new HttpReturnCodeInfo(1000800, "MISSING_NONCE_ERROR", "Missing Nonce Error");
    // code: 1000801
    public final static HttpReturnCodeInfo SYSTEM_BUSY_ERROR = new HttpReturnCodeInfo(1000801, "SYSTEM_BUSY_ERROR", "System Busy Error");
    // code: 1000802
    public final static HttpReturnCodeInfo USER_NOT_FOUND_ERROR = new HttpReturnCodeInfo(1000802, "USER_NOT_FOUND_ERROR", "User Not Found Error");
    // code: 1000803
    public final static HttpReturnCodeInfo LOGIN_NAME_OR_PASSWORD_ERROR = new HttpReturnCodeInfo(1000803, "LOGIN_NAME_OR_PASSWORD_ERROR", "Login Name Or Password Error");
    // code: 1000804
    public final static HttpReturnCodeInfo USER_LOGIN_FORBIDDEN_ERROR = new HttpReturnCodeInfo(1000804, "USER_LOGIN_FORBIDDEN_ERROR", "User Login Forbidden Error");
    // code: 1000805
    public final static HttpReturnCodeInfo UNAUTHORIZED_TO_USE_FUNCTION_ERROR = new HttpReturnCodeInfo(1000805, "UNAUTHORIZED_TO_USE_FUNCTION_ERROR", "Unauthorized To Use Function Error");
    // code: 1000806
    public final static HttpReturnCodeInfo VCI_SN_UNAUTHORIZED_TO_USE_FUNCTION_ERROR = new HttpReturnCodeInfo(1000806, "VCI_SN_UNAUTHORIZED_TO_USE_FUNCTION_ERROR", "Vci Sn Unauthorized To Use Function Error");
    // code: 1000807
    public final static HttpReturnCodeInfo CC_UNAUTHORIZED_TO_USE_FUNCTION_ERROR = new HttpReturnCodeInfo(1000807, "CC_UNAUTHORIZED_TO_USE_FUNCTION_ERROR", "Cc Unauthorized To Use Function Error");
    // code: 1000808
    public final static HttpReturnCodeInfo IP_UNAUTHORIZED_TO_USE_FUNCTION_ERROR = new HttpReturnCodeInfo(1000808, "IP_UNAUTHORIZED_TO_USE_FUNCTION_ERROR", "Ip Unauthorized To Use Function Error");
    // code: 1000809
    public final static HttpReturnCodeInfo EXCUTE_TIMEOUT_ERROR = new HttpReturnCodeInfo(1000809, "EXCUTE_TIMEOUT_ERROR", "Excute Timeout Error");
    // code: 1000810
    public final static HttpReturnCodeInfo HTTP_FORM_ENCTYPE_ERROR = new HttpReturnCodeInfo(1000810, "HTTP_FORM_ENCTYPE_ERROR", "Http Form Enctype Error");
    // code: 1000811
    public final static HttpReturnCodeInfo FILE_READ_ERROR = new HttpReturnCodeInfo(1000811, "FILE_READ_ERROR", "File Read Error");
    // code: 1000812
    public final static HttpReturnCodeInfo FILE_WRITE_ERROR = new HttpReturnCodeInfo(1000812, "FILE_WRITE_ERROR", "File Write Error");
    // code: 1000813
    public final static HttpReturnCodeInfo TIMES_USED_UP = new HttpReturnCodeInfo(1000813, "TIMES_USED_UP", "Times Used Up"); //次数用完

    static {
        // Registers every HttpReturnCodeInfo constant by reflection once, when the class is
        // initialized. It runs after the constant initializers above because static initializers
        // execute in textual order. A constant moved below this block would still be null here, so
        // its getter call would throw NullPointerException and the catch would end registration at
        // that point.
        try {
            // getDeclaredFields returns only this class's own fields, in no specified order, and
            // the result includes the two int bounds and the two maps. The type check below keeps
            // only the HttpReturnCodeInfo fields, deprecated ones included.
            final Field[] fields = HttpReturnCodeUtil.class.getDeclaredFields();
            // A null array would give -1 and skip the loop entirely.
            final int fieldsLen = fields == null ? -1 : fields.length;
            final Class<HttpReturnCodeInfo> clz = HttpReturnCodeInfo.class;
            final String clzName = clz.getName();
            for (int i = 0; i < fieldsLen; i++) {
                final Field field = fields[i];
                String fieldName = field.getName();
                // setAccessible is called on every field, before the type test, so reading does
                // not depend on each field's access modifier.
                field.setAccessible(true);
                // Compares declared type names, so only fields declared exactly as
                // HttpReturnCodeInfo match. A field declared with a subtype or supertype is
                // skipped.
                if (clzName.equals(field.getType().getName())) {
                    // Field.get ignores its argument for static fields, so passing the name string
                    // still returns the constant's value.
                    HttpReturnCodeInfo httpReturnCodeInfo = (HttpReturnCodeInfo) field.get(fieldName);
                    String returnCodeStr = httpReturnCodeInfo.getReturnCodeStr();
                    // 检测 returnCode 的唯一性
                    if (HTTP_RETURN_CODE_INFO_MAP.containsKey(returnCodeStr)) {
                        // Codes and names share one map, so this also fires when a code string
                        // equals a name stored earlier. Any exception in the loop, these included,
                        // is caught below, so class initialization still completes and the
                        // constants not yet reached stay unregistered. Because field order is
                        // unspecified, which constants those are depends on the order the
                        // reflection call returned.
                        throw new IllegalStateException("returnCode exists: " + httpReturnCodeInfo.getReturnCode());
                    }
                    // 检测 name 的唯一性
                    if (HTTP_RETURN_CODE_INFO_MAP.containsKey(httpReturnCodeInfo.getName())) {
                        // Name check against the same shared key space, so a name equal to a code
                        // string stored earlier is caught here too.
                        throw new IllegalStateException("httpReturnCodeInfo.getName() exists: " + httpReturnCodeInfo.getName());
                    }
                    // 加入Map
                    HTTP_RETURN_CODE_INFO_MAP.put(returnCodeStr, httpReturnCodeInfo);
                    // The second put lets get(String) find a constant by its name, such as
                    // "NOT_FOUND". With two keys per constant, the map holds twice as many entries
                    // as there are registered constants.
                    HTTP_RETURN_CODE_INFO_MAP.put(httpReturnCodeInfo.getName(), httpReturnCodeInfo);
                }
            }
        } catch (Exception e) {
            // 不用显示
        }
    }

    /**
     * 工具类防止被实例化
     */
    private HttpReturnCodeUtil() {
    }

}
