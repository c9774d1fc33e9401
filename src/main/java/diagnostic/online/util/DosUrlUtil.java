/*
 * Reads parameters from a prompt map whose values are strings or lists of strings, and converts
 * text to and from a form that fits in a URL path segment. Text made only of letters, digits,
 * hyphen, underscore and dot is kept as is; other text becomes HeX- plus its hex form, and blank
 * text becomes the EmPtY marker. Getters read the raw value with get, map a key-named placeholder
 * to an empty string, then decode with decodeFromUrlDirectoryCharacters.
 */
package diagnostic.online.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.ByteAndHexUtil;
import com.daltania.util.MathUtil;
import com.daltania.util.StrUtil;
import com.evtavo.thinkim.core.im.chat.ChatValueHelper;

import java.util.List;
import java.util.Map;

public class DosUrlUtil {
    private static Log LOG = LogFactory.getLogger(DosUrlUtil.class);
    public static final String SERVICE_VERSION_DEFAULT = "V1000";
    public static final String ACCESS_ID_DEFAULT = "accessId";
    public static final String BIZ_CODE_DEFAULT = "bizCode";
    public static final String SERVICE_CODE_DEFAULT = "serviceCode";
    public static final String SIGN_DEFAULT = "sign";
    /**
     * Marker for an empty segment: encoding blank text yields it, and decoding it yields an empty
     * string.
     */
    public static final String URL_DIRECTORY_DEFAULT = "EmPtY";
    public static final long TIMESTAMP_DEFAULT = 0;
    public static final String PROTOCOL_DOMAIN_PORT_DEFAULT = "protocolDomainPort";
    /**
     * Length of URL_HEX_PREFIX, used to strip it before hex decoding, so the two must change
     * together.
     */
    public static final int URL_HEX_PREFIX_LENGTH = 4;
    public static final String URL_HEX_PREFIX = "HeX-";
    public static final String URL_DIRECTORY_CHARACTER_REGEX = "^[0-9A-Za-z\\-\\_\\.]+$";

    private DosUrlUtil() {
    }

    public static String decodeFromUrlDirectoryCharacters(String s) {
        return decodeFromUrlDirectoryCharacters(s, URL_DIRECTORY_DEFAULT);
    }

    public static String encodeToUrlDirectoryCharacters(String s) {
        return encodeToUrlDirectoryCharacters(s, URL_DIRECTORY_DEFAULT);
    }

    /**
     * A String value is returned as is and a List value gives its first element. A null or empty
     * map, a missing key, an empty list or any other value type gives null, and a list element
     * that is not a String fails with ClassCastException.
     */
    public static String get(Map<String, Object> promptMap, String key) {
        Object promptObj = getObject(promptMap, key);
        String value = null;
        if (promptObj instanceof String) {
            value = (String) promptObj;
        } else if (promptObj instanceof List<?>) {
            List<String> paramsList = (List<String>) promptObj;
            if (paramsList.isEmpty()) {
                value = null;
            } else {
                value = paramsList.get(0);
            }
        }
        return value;
    }

    /**
     * 从提示信息映射表获取accessId
     */
    public static String getAccessId(Map<String, Object> promptMap) {
        String accessIdStr = getAccessIdRaw(promptMap);
        // The literal key name accessId, in any case, is a placeholder for an absent value and
        // returns empty just like blank input.
        if (StrUtil.isBlank(accessIdStr) || ACCESS_ID_DEFAULT.equalsIgnoreCase(accessIdStr)) {
            return "";
        }
        return decodeFromUrlDirectoryCharacters(accessIdStr);
    }

    public static String getAccessIdRaw(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, ACCESS_ID_DEFAULT);
    }

    /**
     * 从提示信息映射表获取业务码
     */
    public static String getBizCode(Map<String, Object> promptMap) {
        String bizCodeStr = getBizCodeRaw(promptMap);
        if (StrUtil.isBlankOrNullStr(bizCodeStr) || BIZ_CODE_DEFAULT.equalsIgnoreCase(bizCodeStr)) {
            return "";
        }
        return decodeFromUrlDirectoryCharacters(bizCodeStr);
    }

    public static String getBizCodeRaw(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, BIZ_CODE_DEFAULT);
    }

    public static String getDiagnosticOnlineUrlFeature(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, "diagnosticOnlineUrlFeature");
    }

    public static Object getObject(Map<String, Object> promptMap, String key) {
        if (promptMap == null || promptMap.isEmpty()) {
            return null;
        } else {
            return promptMap.get(key);
        }
    }

    public static String getOptionParameter(Map<String, Object> promptMap, int index) {
        String value = getOptionParameterRaw(promptMap, index);
        return decodeFromUrlDirectoryCharacters(value);
    }

    public static String getOptionParameterRaw(Map<String, Object> promptMap, int index) {
        // The key is p plus the index zero-padded to three digits: 7 reads p007, 42 reads p042,
        // and 1000 reads p1000.
        return get(promptMap, "p" + String.format("%03d", index));
    }

    public static int getOptionParametersSize(Map<String, Object> promptMap) {
        // -1 is the fallback handed to MathUtil.toInt, distinct from any real size.
        int size = MathUtil.toInt(DosUrlUtil.get(promptMap, "diagnosticOnlineUrlOptionParametersSize"), -1);
        return size;
    }

    /**
     * 从提示信息映射表获取业务服务代码
     */
    public static String getServiceCode(Map<String, Object> promptMap) {
        String serviceCodeStr = getServiceCodeRaw(promptMap);
        if (StrUtil.isBlankOrNullStr(serviceCodeStr) || SERVICE_CODE_DEFAULT.equalsIgnoreCase(serviceCodeStr)) {
            return "";
        }
        return decodeFromUrlDirectoryCharacters(serviceCodeStr);
    }

    public static String getServiceCodeRaw(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, SERVICE_CODE_DEFAULT);
    }

    /**
     * 从提示信息映射表获取业务服务版本
     */
    public static String getServiceVersion(Map<String, Object> promptMap) {
        // Unlike the placeholder-checking getters, this one decodes directly, so a missing version
        // becomes an empty string.
        String valueStr = get(promptMap, "serviceVersion");
        return decodeFromUrlDirectoryCharacters(valueStr);
    }

    public static String getSign(Map<String, Object> promptMap) {
        String signStr = getSignRaw(promptMap);
        if (StrUtil.isBlank(signStr) || SIGN_DEFAULT.equalsIgnoreCase(signStr)) {
            return "";
        }
        return decodeFromUrlDirectoryCharacters(signStr);
    }

    public static String getSignRaw(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, SIGN_DEFAULT);
    }

    public static long getTimestamp(Map<String, Object> promptMap) {
        // TIMESTAMP_DEFAULT, 0, is the fallback handed to MathUtil.toLong.
        return MathUtil.toLong(DosUrlUtil.get(promptMap, "timestamp"), TIMESTAMP_DEFAULT);
    }

    /**
     * For query-style URLs only: it throws UnsupportedOperationException when the map marks the
     * URL as RESTful, otherwise URL-decodes the raw value with StrUtil.urlDecoder and logs at
     * debug level only when decoding changed it.
     */
    public static String getTraditionalUrlValue(Map<String, Object> promptMap, String key) {
        boolean isRestfulUrl = isRestfulUrl(promptMap);
        if (isRestfulUrl) {
            throw new UnsupportedOperationException("url is not traditional");
        }
        String value = get(promptMap, key);
        String decodedValue = StrUtil.urlDecoder(value);
        if (LOG.isDebugEnabled()) {
            if (!decodedValue.equals(value)) {
                LOG.debug(new StringBuilder("getTraditionalUrlValue: key=").append(key).append(" rawValue=").append(value).append(" value=").append(decodedValue).toString());
            }
        }
        return decodedValue;
    }

    public static String getUrlHost(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, "diagnosticOnlineUrlHost");
    }

    public static String getUrlPath(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, "diagnosticOnlineUrlPath");
    }

    public static int getUrlPort(Map<String, Object> promptMap) {
        return MathUtil.toInt(DosUrlUtil.get(promptMap, "diagnosticOnlineUrlPort"));
    }

    public static String getUrlProtocol(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, "diagnosticOnlineUrlProtocol");
    }

    public static String getUrlQuery(Map<String, Object> promptMap) {
        return DosUrlUtil.get(promptMap, "diagnosticOnlineUrlQuery");
    }

    public static boolean isRestfulUrl(Map<String, Object> promptMap) {
        // This flag decides whether getTraditionalUrlValue is allowed to run.
        return StrUtil.toBoolean(DosUrlUtil.get(promptMap, "diagnosticOnlineRestfulUrl"));
    }

    /**
     * Null becomes empty and input is trimmed. Text equal to defaultUrlCharacter becomes empty;
     * text starting with HeX- has the rest converted from hex as UTF-8; anything else is returned
     * trimmed. Both comparisons are case-sensitive, so hex-41 comes back unchanged.
     */
    public static String decodeFromUrlDirectoryCharacters(String s, String defaultUrlCharacter) {
        String trimmed;
        if (s == null) {
            trimmed = "";
        } else {
            trimmed = s.trim();
        }
        String value = "";
        if (!trimmed.equals(defaultUrlCharacter)) {
            if (trimmed.startsWith(URL_HEX_PREFIX)) {
                value = ByteAndHexUtil.hexsToAsciiChars(trimmed.substring(URL_HEX_PREFIX_LENGTH), "UTF-8");
            } else {
                value = trimmed;
            }
        }
        // Compares against the untrimmed input, so a change made only by trimming is also logged.
        if (LOG.isDebugEnabled()) {
            if (!value.equals(s)) {
                LOG.debug(new StringBuilder("decodeFromUrlDirectoryCharacters: s=").append(s).append(" value=").append(value).toString());
            }
        }
        return value;
    }

    /**
     * Inverse of decodeFromUrlDirectoryCharacters. Blank text becomes defaultValue, which must
     * itself match URL_DIRECTORY_CHARACTER_REGEX or IllegalArgumentException is thrown. Text
     * outside the allowed set, such as a/b, becomes HeX- plus its hex, and allowed text such as
     * ab_1.c is returned trimmed. With the one-argument overload a single space encodes to EmPtY.
     */
    public static String encodeToUrlDirectoryCharacters(String s, String defaultValue) {
        String trimmed;
        if (s == null) {
            trimmed = "";
        } else {
            trimmed = s.trim();
        }
        String value = null;
        if ("".equals(trimmed)) {
            // The default is validated only when it is used, so an invalid default passes
            // unnoticed for non-blank input.
            if (defaultValue == null || !defaultValue.matches(URL_DIRECTORY_CHARACTER_REGEX)) {
                throw new IllegalArgumentException(ChatValueHelper.INSTANCE.concatStrings("defaultValue Not Matches URL_DIRECTORY_CHARACTER_REGEX. defaultValue=", defaultValue));
            }
            value = defaultValue;
        } else if (!trimmed.matches(URL_DIRECTORY_CHARACTER_REGEX)) {
            value = URL_HEX_PREFIX + ByteAndHexUtil.asciiCharsToHexs(trimmed, "UTF-8");
        } else {
            value = trimmed;
        }

        if (LOG.isDebugEnabled()) {
            if (!value.equals(s)) {
                LOG.debug(new StringBuilder("encodeToUrlDirectoryCharacters: s=").append(s).append(" value=").append(value).toString());
            }
        }
        return value;
    }
}
