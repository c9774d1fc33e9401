package diagnostic.online.url;

import com.daltania.bean.KeyValue;
import com.daltania.util.PathUtil;
import com.daltania.util.RegexUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.UrlUtil;

import diagnostic.online.bean.BaseUrlInfo;
import diagnostic.online.util.DosUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Diagnostic Online Service - URL Converter Tools
 * (Restful URL Rule: /DiagnosticOnline/[serviceCode]/[bizCode]/[serviceVersion]/[vciSn]/[accessId]/[apkCode]/[apkVersion]/[diagnosticSoftCodes]/[diagnosticSoftVersions]/[vin]/[timestamp]/[p000]/[p001]/...[p998]/sign/)
 * (Traditional URL Rule: /DiagnosticOnline/[serviceCode]/[bizCode]/[serviceVersion]?vciSn=xxxxxxx&...&sign)
 */
public class DosClientUrlConverter extends DosBaseUrlConverter implements DosUrlConverter {

    /**
     * Diagnostic Online Service - Serial Number Of Vehicle Communication Interface (Default Value For Missing Fields)
     */
    public static final String VCI_SN_DEFAULT = "vciSn";
    /**
     * Diagnostic Online Service - Mobile Diagnostic Client (Default Value For Missing Fields)
     */
    public static final String APK_CODE_DEFAULT = "apkCode";
    /**
     * Diagnostic Online Service - Mobile Diagnostic Client Version Number (Default Value For Missing Fields)
     */
    public static final String APK_VERSION_DEFAULT = "V0.00.000";
    /**
     * Diagnostic Online Service - Device Identification Number (Default Value For Missing Fields)
     */
    public static final String DEVICE_ID_DEFAULT = "deviceId";
    /**
     * Diagnostic Online Service - Diagnostic Software (Default Value For Missing Fields)
     */
    public static final String DIAGNOSTIC_SOFT_CODES_DEFAULT = "diagnosticSoftCodes";
    /**
     * Diagnostic Online Service - Diagnostic Software Version Number (Default Value For Missing Fields)
     */
    public static final String DIAGNOSTIC_SOFT_VERSIONS_DEFAULT = "V00.00";
    /**
     * Diagnostic Online Service - Vehicle VIN (Default Value For Missing Fields)
     */
    public static final String VIN_DEFAULT = "vin";
    /**
     * Diagnostic Online Service - URL Signature Key Type (Diagnostic Device CC Token)
     */
    public static final String SIGN_KEY_TYPE_CC_TOKEN = "ccToken";
    /**
     * Diagnostic Online Service - URL Signature Key Type (Diagnostic Device DPU Hardware Identity Code MD5)
     */
    public static final String SIGN_KEY_TYPE_DPU_HARDWARE_ID_MD5 = "dpuHardwareIdMd5";
    /**
     * Diagnostic Online Service - URL Signature Key Type (OIDC Access Token JWI)
     */
    public static final String SIGN_KEY_TYPE_OIDC_ACCESS_TOKEN_JWI = "oidcAccessTokenJwi";
    /**
     * Diagnostic Online Service - URL Signature Key Type (Configured Key Value)
     */
    public static final String SIGN_KEY_TYPE_CONFIG = "config";
    /**
     * Diagnostic Online Service - Language Type (Default Value For Missing Fields)
     */
    public static final String LANGUAGE_CODE_DEFAULT = "en-US";
    /**
     * Diagnostic Online Service - URL Feature
     */
    public static final String DIAGNOSTIC_ONLINE_URL_FEATURE = "DiagnosticOnline";
    /**
     * Traditional URL Regex Test (Example: /DiagnosticOnline/getFile)
     */
    private static final String TRADITIONAL_URL_REGEX = "^/DiagnosticOnline/.*$";
    /**
     * Restful URL Regex Test (Example: /DiagnosticOnline/[serviceCode]/[bizCode]/[serviceVersion]/[vciSn]/[accessId]/[apkCode]/[apkVersion]/[diagnosticSoftCodes]/[diagnosticSoftVersions]/[vin]/[timestamp]/[p000]/[p001]/...[p998]/sign/)
     */
    private static final String RESTFUL_URL_REGEX = "^/DiagnosticOnline/[0-9a-zA-Z\\-\\_]+/[0-9a-zA-Z\\-\\_]+/V[0-9]{4}/.+/([0-9a-fA-F]{32,64}|sign)/$";

    /**
     * Created eagerly at class load; the static URL builders reach parseUrlToMap and
     * getNameValuesSign through this instance.
     */
    private static volatile DosClientUrlConverter INSTANCE = new DosClientUrlConverter();

    private DosClientUrlConverter() {
    }

    public static DosClientUrlConverter getInstance() {
        return INSTANCE;
    }

    /**
     * Obtain Restful Url Address, Restful Url Rule: [prefix]/DiagnosticOnline/[serviceCode]/[bizCode]/[serviceVersion]/[vciSn]/[accessId]/[apkCode]/[apkVersion]/[diagnosticSoftCodes]/[diagnosticSoftVersions]/[vin]/[timestamp]/[p000]/[p001]/...[pNNN]/[sign]/
     *
     * @param signKey                Url Signature Key
     * @param prefix                 Url Address Path Prefix
     * @param serviceCodeFeature     Url Address Service Code Characteristics
     * @param serviceCode            Url Address Service Code
     * @param bizCode                Url Address Business Code
     * @param serviceVersion         Url Address Service Version Number
     * @param vciSn                  Diagnostic Device Serial Number
     * @param accessId               Diagnostic Device Access ID
     * @param apkCode                Diagnostic Device Application ID
     * @param apkVersion             Diagnostic Device Application Version
     * @param diagnosticSoftCodes    Diagnostic Device Diagnostic Software ID
     * @param diagnosticSoftVersions Diagnostic Device Diagnostic Software Version
     * @param vin                    Diagnostic Device Currently Diagnosed Vehicle VIN
     * @param timestamp              Timestamp
     * @param urlParameters          Url Additional Parameter List (sign Does Not Need To Be Included)
     * @return Return Restful URL String
     */
    public static String getRestfulUrl(String signKey, String prefix,
                                       String serviceCodeFeature, String serviceCode, String bizCode, String serviceVersion,
                                       String vciSn, String accessId, String apkCode, String apkVersion,
                                       String diagnosticSoftCodes, String diagnosticSoftVersions, String vin,
                                       long timestamp, List<KeyValue<String, String>> urlParameters) {
        StringBuilder urlBuffer = new StringBuilder(200);

        if (!StrUtil.isBlankOrNullStr(prefix)) {
            urlBuffer.append(prefix);
            urlBuffer.append('/');
        }

        String serviceFeature;
        if (StrUtil.isBlankOrNullStr(serviceCodeFeature)) {
            serviceFeature = DIAGNOSTIC_ONLINE_URL_FEATURE;
        } else {
            serviceFeature = serviceCodeFeature;
        }

        urlBuffer.append(serviceFeature);
        urlBuffer.append('/');

        // The placeholders "serviceCode" and "bizCode" and the default "V1000" below still pass
        // the code and ^V[0-9]{4}$ checks in parseUrlToMap.
        if (StrUtil.isBlankOrNullStr(serviceCode)) {
            urlBuffer.append("serviceCode");
        } else {
            urlBuffer.append(serviceCode);
        }
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(bizCode)) {
            urlBuffer.append("bizCode");
        } else {
            urlBuffer.append(bizCode);
        }
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(serviceVersion)) {
            serviceVersion = "V1000";
        }
        urlBuffer.append(serviceVersion);
        urlBuffer.append('/');

        // parseUrlToMap accepts this segment only as "vciSn" (ignoring case) or exactly 12 digits.
        // Any other value makes the URL parse as traditional, so the signed map then lacks vciSn,
        // vin, timestamp and the pNNN values.
        if (StrUtil.isBlankOrNullStr(vciSn)) {
            vciSn = VCI_SN_DEFAULT;
        } else {
            vciSn = DosUrlUtil.encodeToUrlDirectoryCharacters(vciSn);
        }
        urlBuffer.append(vciSn);
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(accessId)) {
            accessId = "accessId";
        } else {
            accessId = DosUrlUtil.encodeToUrlDirectoryCharacters(accessId);
        }
        urlBuffer.append(accessId);
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(apkCode)) {
            apkCode = APK_CODE_DEFAULT;
        } else {
            apkCode = DosUrlUtil.encodeToUrlDirectoryCharacters(apkCode);
        }
        urlBuffer.append(apkCode);
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(apkVersion)) {
            apkVersion = APK_VERSION_DEFAULT;
        } else {
            apkVersion = DosUrlUtil.encodeToUrlDirectoryCharacters(apkVersion);
        }
        urlBuffer.append(apkVersion);
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(diagnosticSoftCodes)) {
            diagnosticSoftCodes = DIAGNOSTIC_SOFT_CODES_DEFAULT;
        } else {
            diagnosticSoftCodes = DosUrlUtil.encodeToUrlDirectoryCharacters(diagnosticSoftCodes);
        }
        urlBuffer.append(diagnosticSoftCodes);
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(diagnosticSoftVersions)) {
            diagnosticSoftVersions = DIAGNOSTIC_SOFT_VERSIONS_DEFAULT;
        } else {
            diagnosticSoftVersions = DosUrlUtil.encodeToUrlDirectoryCharacters(diagnosticSoftVersions);
        }
        urlBuffer.append(diagnosticSoftVersions);
        urlBuffer.append('/');

        if (StrUtil.isBlankOrNullStr(vin)) {
            vin = VIN_DEFAULT;
        } else {
            vin = DosUrlUtil.encodeToUrlDirectoryCharacters(vin);
        }
        urlBuffer.append(vin);
        urlBuffer.append('/');

        // A negative timestamp writes a '-', which fails ^[0-9]+$ in parseUrlToMap, so the path is
        // not read as restful.
        urlBuffer.append(timestamp);
        urlBuffer.append('/');

        // Only values go into the path; keys are dropped and read back by position as p000, p001
        // and so on. The limit of 999 matches the three-digit names p000 to p998. A null list
        // gives -1 and adds nothing.
        int urlParametersSize = urlParameters == null ? -1 : urlParameters.size();
        if (urlParametersSize > 999) {
            throw new IllegalStateException("getRestfulUrl: urlParametersSize > 999 serviceCode=" + serviceCode + " bizCode=" + bizCode + " urlParametersSize=" + urlParametersSize);
        }
        if (urlParametersSize > 0) {
            for (int i = 0; i < urlParametersSize; i++) {
                KeyValue<String, String> keyValue = urlParameters.get(i);
                urlBuffer.append(DosUrlUtil.encodeToUrlDirectoryCharacters(keyValue.getValue()));
                urlBuffer.append('/');
            }
        }

        // The sign is computed over the URL with the "sign/" placeholder as its last path segment;
        // it leaves out the origin, so a URL without a prefix is read under a stand-in one
        Map<String, Object> nameValuesMap = getInstance().parseUrlToMap((StrUtil.isBlankOrNullStr(prefix) ? "http://localhost/" : "") + urlBuffer.toString() + "sign/");
        // The signed map holds sign="sign", and its fields come from the encoded segments, not the
        // raw arguments. It is parsed with DIAGNOSTIC_ONLINE_URL_FEATURE, so the path fields are
        // read only when serviceFeature equals it.
        String sign = getInstance().getNameValuesSign(signKey, "SHA-256", nameValuesMap);

        // A blank sign leaves the literal "sign" segment, which RESTFUL_URL_REGEX also accepts.
        urlBuffer.append(StrUtil.isBlankOrNullStr(sign) ? "sign" : sign);
        urlBuffer.append('/');

        return urlBuffer.toString();
    }

    /**
     * Obtain Traditional Url Address, Traditional Url Rule: [baseUrl]/DiagnosticOnline/[serviceCode]/[bizCode]/[serviceVersion]?vciSn=xxxxxxx&...&sign=xxx
     *
     * @param signKey        Url Signature Key
     * @param baseUrl        Base Url Address (Ignored When url Contains "://")
     * @param serviceCode    Url Address Service Code
     * @param bizCode        Url Address Business Code
     * @param serviceVersion Url Address Service Version Number
     * @param url            Url Path Or Full Url, May Contain A Query String
     * @param vciSn          Diagnostic Device Serial Number
     * @param accessId       Diagnostic Device Access ID
     * @param apkCode        Diagnostic Device Application ID
     * @param apkVersion     Diagnostic Device Application Version
     * @param softCodes      Diagnostic Device Diagnostic Software ID
     * @param softVersion    Diagnostic Device Diagnostic Software Version
     * @param vin            Diagnostic Device VIN
     * @param timestamp      Timestamp (Omitted When 0)
     * @param urlParameters  Url Additional Parameter List (sign Does Not Need To Be Included)
     * @return Return Traditional URL String
     */
    public static String getTraditionalUrl (
            String signKey, String baseUrl,
            String serviceCode, String bizCode, String serviceVersion, String url,
            String vciSn, String accessId, String apkCode, String apkVersion, String softCodes, String softVersion, String vin,
            long timestamp, List<KeyValue<String, String>> urlParameters) {

        StringBuilder urlBuffer = new StringBuilder(200);

        // A url containing "://" is taken as complete: baseUrl is ignored and no DiagnosticOnline
        // prefix is added.
        boolean hasHost = url != null && url.indexOf("://") >= 0;
        if (!hasHost && !StrUtil.isBlankOrNullStr(baseUrl)) {
            while (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }

            urlBuffer.append(baseUrl);
        }

        url = StrUtil.trim(url);
        // A query already in url is split off and its pairs go first in the rebuilt query. Values
        // are trimmed here and URL-encoded below, so they are taken as raw text; keys are kept as
        // given. A piece without '=' gets an empty value and blank pieces are dropped.
        final int urlParameterAppIndex = url.indexOf('?');
        final List<KeyValue<String, String>> queryStringList = new ArrayList<>(50);
        if (urlParameterAppIndex >= 0) {
            String[] queryStrings = url.substring(urlParameterAppIndex + 1).split("&");
            url = url.substring(0, urlParameterAppIndex);

            for (String queryString : queryStrings) {
                if (StrUtil.isBlank(queryString)) {
                    continue;
                }

                String[] keyValue = queryString.split("=",2);
                String value = keyValue.length <= 1 ? "" : keyValue[1].trim();

                KeyValue<String, String> keyValueObj = new KeyValue<>(keyValue[0], value);
                queryStringList.add(keyValueObj);
            }
        }

        // The service prefix is added only when all three codes are given and url does not already
        // start with it. For serviceCode "dos", bizCode "file", serviceVersion "V1000" and url
        // "getFile", "/DiagnosticOnline/dos/file/V1000" and "/getFile" are joined through
        // PathUtil.toWebPath.
        if (!hasHost && !StrUtil.isBlankOrNullStr(serviceCode) && !StrUtil.isBlankOrNullStr(bizCode)
                && !StrUtil.isBlankOrNullStr(serviceVersion)) {
            String dosPrefix = "/" + DosClientUrlConverter.DIAGNOSTIC_ONLINE_URL_FEATURE + "/" + serviceCode + "/" + bizCode + "/" + serviceVersion;
            // 进行URL适配
            dosPrefix = PathUtil.toWebPath(dosPrefix);
            url = PathUtil.toWebPath("/" + url);
            if (!url.startsWith(dosPrefix)) {
                url = PathUtil.toWebPath(dosPrefix + "/" + url);
            }
        }

        // Guarantees a leading slash when the prefix step was skipped; a full url is kept as given.
        urlBuffer.append(hasHost || url.startsWith("/") ? url : "/" + url);

        StringBuilder queryStringBuilder = new StringBuilder(500);

        int queryStringListSize = queryStringList.size();
        if (queryStringListSize > 0) {
            for (int i = 0; i < queryStringListSize; i++) {
                KeyValue<String, String> keyValue = queryStringList.get(i);
                String value = keyValue.getValue();
                String encoded = StrUtil.urlEncoder(value);

                queryStringBuilder.append("&");
                queryStringBuilder.append(keyValue.getKey());
                queryStringBuilder.append("=");
                queryStringBuilder.append(encoded);
            }
        }

        // Each field equal to its placeholder constant, compared ignoring case, is left out,
        // matching the values getRestfulUrl fills in for blanks. A real value spelled like a
        // placeholder is therefore never sent. The order below fixes the query order: existing
        // pairs, vciSn, accessId, apkCode, apkVersion, diagnosticSoftCodes,
        // diagnosticSoftVersions, vin, timestamp, urlParameters.
        if (!StrUtil.isBlankOrNullStr(vciSn) && !DosClientUrlConverter.VCI_SN_DEFAULT.equalsIgnoreCase(vciSn)) { // 序列号
            String encoded = StrUtil.urlEncoder(vciSn);
            queryStringBuilder.append("&");
            queryStringBuilder.append("vciSn");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        if (!StrUtil.isBlankOrNullStr(accessId) && !"accessId".equalsIgnoreCase(accessId)) { // 唯一标识
            String encoded = StrUtil.urlEncoder(accessId);
            queryStringBuilder.append("&");
            queryStringBuilder.append("accessId");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        if (!StrUtil.isBlankOrNullStr(apkCode) && !DosClientUrlConverter.APK_CODE_DEFAULT.equalsIgnoreCase(apkCode)) {
            String encoded = StrUtil.urlEncoder(apkCode);
            queryStringBuilder.append("&");
            queryStringBuilder.append("apkCode");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        if (!StrUtil.isBlankOrNullStr(apkVersion) && !DosClientUrlConverter.APK_VERSION_DEFAULT.equalsIgnoreCase(apkVersion)) {
            String encoded = StrUtil.urlEncoder(apkVersion);
            queryStringBuilder.append("&");
            queryStringBuilder.append("apkVersion");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        if (!StrUtil.isBlankOrNullStr(softCodes) && !DosClientUrlConverter.DIAGNOSTIC_SOFT_CODES_DEFAULT.equalsIgnoreCase(softCodes)) {
            String encoded = StrUtil.urlEncoder(softCodes);
            queryStringBuilder.append("&");
            queryStringBuilder.append("diagnosticSoftCodes");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        if (!StrUtil.isBlankOrNullStr(softVersion) && !DosClientUrlConverter.DIAGNOSTIC_SOFT_VERSIONS_DEFAULT.equalsIgnoreCase(softVersion)) {
            String encoded = StrUtil.urlEncoder(softVersion);
            queryStringBuilder.append("&");
            queryStringBuilder.append("diagnosticSoftVersions");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        if (!StrUtil.isBlankOrNullStr(vin) && !DosClientUrlConverter.VIN_DEFAULT.equalsIgnoreCase(vin)) {
            String encoded = StrUtil.urlEncoder(vin);
            queryStringBuilder.append("&");
            queryStringBuilder.append("vin");
            queryStringBuilder.append("=");
            queryStringBuilder.append(encoded);
        }

        // Zero means no timestamp; any other value, negative included, is sent.
        if (timestamp != 0) {
            queryStringBuilder.append("&");
            queryStringBuilder.append("timestamp");
            queryStringBuilder.append("=");
            queryStringBuilder.append(timestamp);
        }

        // Unlike the restful form, keys are kept here and there is no 999 limit. A null list adds
        // nothing.
        int urlParametersSize = urlParameters == null ? -1 : urlParameters.size();
        if (urlParametersSize > 0) {
            for (int i = 0; i < urlParametersSize; i++) {
                KeyValue<String, String> keyValue = urlParameters.get(i);
                String encoded = StrUtil.urlEncoder(keyValue.getValue());
                queryStringBuilder.append("&");
                queryStringBuilder.append(keyValue.getKey());
                queryStringBuilder.append("=");
                queryStringBuilder.append(encoded);
            }
        }

        if (queryStringBuilder.length() > 0) {
            // 去掉最开始的&符号
            queryStringBuilder.delete(0, 1);
        }

        // 所有需要签名的参数追加至url中
        if (queryStringBuilder.length() > 0) {
            urlBuffer.append('?');
            urlBuffer.append(queryStringBuilder.toString());
        }

        // 构造Traditional URL签名
        String traditionalUrl = urlBuffer.toString();

        // The sign covers every pair in the query built above, with repeated keys as lists, but no
        // sign pair, since that is appended afterwards. It leaves out the origin, so a URL without
        // one is read under a stand-in origin.
        Map<String, Object> nameValuesMap = getInstance().parseUrlToMap((hasHost || !StrUtil.isBlankOrNullStr(baseUrl) ? "" : "http://localhost") + traditionalUrl);

        String sign = getInstance().getNameValuesSign(signKey, "SHA-256", nameValuesMap);

        // A blank sign leaves the URL unsigned. The separator is '&' when a query exists,
        // otherwise '?'.
        if (!StrUtil.isBlank(sign)) {
            traditionalUrl = traditionalUrl +
                    (queryStringBuilder.length() > 0 ? "&" : "?") + "sign" + "=" + sign;
        }

        return traditionalUrl;
    }

    /**
     * Traditional Url Rule: /DiagnosticOnline/...
     *
     * @param urlStr Forms Of Traditional Urls
     * @return true：Traditional URL，false：It Is Not A Traditional URL
     */
    public boolean isTraditionalUrlMatched(String urlStr) {
        // The trimmed request URI must begin with "/DiagnosticOnline/". This is a prefix test
        // only, so every restful URL matches it too.
        String requestUri = UrlUtil.getRequestUri(urlStr);
        requestUri = StrUtil.trim(requestUri);
        return requestUri.matches(TRADITIONAL_URL_REGEX);
    }

    /**
     * Restful Url Rule: /DiagnosticOnline/[serviceCode]/[bizCode]/[serviceVersion]/.../[sign]/
     *
     * @param urlStr Form Of Restful URL
     * @return true：Restful URL，false：It Is Not A Restful URL
     */
    public boolean isRestfulUrlMatched(String urlStr) {
        // Requires the fixed feature, two code segments, V plus four digits, at least one more
        // segment, and a last segment of 32 to 64 hex digits or "sign", followed by '/'.
        String requestUri = UrlUtil.getRequestUri(urlStr);
        requestUri = StrUtil.trim(requestUri);
        return requestUri.matches(RESTFUL_URL_REGEX);
    }

    @Override
    public boolean isUrlMatched(String urlStr) {
        // Either form counts; the restful test runs first.
        return isRestfulUrlMatched(urlStr) || isTraditionalUrlMatched(urlStr);
    }

    /**
     * 将Url地址转换为URL参数（Key-Value集合）
     *
     * @param urlStr                      Forms Of Url Address
     * @return Returns URL Parameter Map (Key-Value)
     */
    @Override
    public Map<String, Object> parseUrlToMap(String urlStr) {
        return parseUrlToMap(urlStr, DIAGNOSTIC_ONLINE_URL_FEATURE);
    }

    /**
     * 将Url地址转换为URL参数（Key-Value集合）
     *
     * @param urlStr                      Forms Of Url Address
     * @param diagnosticOnlineUrlFeature  Diagnostic Online Service - URL Feature (First Path Segment)
     * @return Returns URL Parameter Map (Key-Value)
     */
    @Override
    public Map<String, Object> parseUrlToMap(String urlStr, String diagnosticOnlineUrlFeature) {
        // Null and any scheme other than http or https throw. Locale.US keeps toLowerCase
        // independent of the default locale.
        if (urlStr == null || (!urlStr.toLowerCase(Locale.US).startsWith("http://") && !urlStr.toLowerCase(Locale.US).startsWith("https://"))) {
            throw new IllegalArgumentException("[http || https] url=" + urlStr);
        }

        if (StrUtil.isBlankOrNullStr(diagnosticOnlineUrlFeature)) {
            diagnosticOnlineUrlFeature = DIAGNOSTIC_ONLINE_URL_FEATURE;
        }

        // The five base entries are always present. The port is stored as a String, so every map
        // value is a String or a List<String>.
        BaseUrlInfo baseUrlInfo = new BaseUrlInfo(urlStr);

        String urlPath = baseUrlInfo.getUrlPath();
        String urlQuery = baseUrlInfo.getUrlQuery();

        Map<String, Object> urlMap = new HashMap<>();
        urlMap.put("diagnosticOnlineUrlProtocol", baseUrlInfo.getUrlProtocol());
        urlMap.put("diagnosticOnlineUrlHost", baseUrlInfo.getUrlHost());
        urlMap.put("diagnosticOnlineUrlPort", String.valueOf(baseUrlInfo.getUrlPort()));
        urlMap.put("diagnosticOnlineUrlPath", baseUrlInfo.getUrlPath());
        urlMap.put("diagnosticOnlineUrlQuery", baseUrlInfo.getUrlQuery());

        boolean isRestfulUrlMatched = false;
        // do/while(false) serves as a block that break can leave; isRestfulUrlMatched becomes true
        // only when every check passes.
        do {
            if (!urlPath.startsWith("/" + diagnosticOnlineUrlFeature + "/") || !urlPath.endsWith("/") || urlPath.indexOf("?") > -1) {
                // URL地址不合法
                break;
            }

            // split keeps the leading "" before the first '/' and drops trailing empties, so index
            // 1 is the feature. For example
            // "/DiagnosticOnline/s/b/V1000/vciSn/a/k/v/c/d/vin/17/sign/" gives 14 parts, with sign
            // at index 13 and no optional values.
            String[] paths = urlPath.split("\\/");
            int pathsSize = paths == null ? -1 : paths.length;

            // Fewer than 14 parts, or any failed check below, falls through to traditional
            // parsing.
            if (pathsSize >= 14) {// Restful模式至少包含14个组块
                String serviceCode = paths[2].trim();
                String bizCode = paths[3].trim();
                String serviceVersion = paths[4].trim();
                String vciSn = paths[5].trim();
                String vin = paths[11].trim();
                String timestamp = paths[12].trim();
                // accessId, apkCode, apkVersion and the diagnostic fields are not checked; vciSn
                // must be "vciSn" or 12 digits and timestamp digits only.
                if (!RegexUtil.regexMatcher("^[0-9A-Za-z\\-\\_]+$", serviceCode) || !RegexUtil.regexMatcher("^[0-9A-Za-z\\-\\_]+$", bizCode) || !RegexUtil.regexMatcher("^V[0-9]{4}$", serviceVersion) || (!"vciSn".equalsIgnoreCase(vciSn) && !RegexUtil.regexMatcher("^[0-9]{12}$", vciSn)) || !RegexUtil.regexMatcher("^[0-9]+$", timestamp)) {
                    break;
                }
                urlMap.put("diagnosticOnlineUrlFeature", paths[1]);
                urlMap.put("serviceCode", serviceCode);
                urlMap.put("bizCode", bizCode);
                urlMap.put("serviceVersion", serviceVersion);
                urlMap.put("vciSn", vciSn);
                urlMap.put("accessId", paths[6].trim());
                urlMap.put("apkCode", paths[7].trim());
                urlMap.put("apkVersion", paths[8].trim());
                urlMap.put("diagnosticSoftCodes", paths[9].trim());
                urlMap.put("diagnosticSoftVersions", paths[10].trim());
                urlMap.put("vin", vin);
                urlMap.put("timestamp", timestamp);

                int pathsIndex = 13;
                // Optional values are stored untrimmed, unlike the fixed fields; p000 is
                // paths[13].
                for (int i = pathsIndex; i < (pathsSize - 1); i++) {// 最终的索引位置为pathsSize - 2，最后的一个值为sign
                    urlMap.put("p" + String.format("%03d", i - pathsIndex), paths[i]);
                }
                // For example, 16 parts give p000 and p001, size "2", and sign from paths[15].
                urlMap.put("diagnosticOnlineUrlOptionParametersSize", String.valueOf(pathsSize - 14));
                urlMap.put("sign", paths[pathsSize - 1].trim());
            } else {
                break;
            }

            isRestfulUrlMatched = true;
        } while (false);

        // In restful mode the query string is never read.
        if (!isRestfulUrlMatched) {
            do {
                // Path fields are taken only with at least five parts and valid codes. Otherwise
                // the map holds just the base entries and the query pairs.
                if (urlPath.startsWith("/" + diagnosticOnlineUrlFeature + "/")) {
                    String[] paths = urlPath.split("\\/");
                    int pathsSize = paths == null ? -1 : paths.length;
                    if (pathsSize < 5) {
                        break;
                    }
                    String serviceCode = paths[2].trim();
                    String bizCode = paths[3].trim();
                    String serviceVersion = paths[4].trim();

                    if (!RegexUtil.regexMatcher("^[0-9A-Za-z\\-\\_]+$", serviceCode) || !RegexUtil.regexMatcher("^[0-9A-Za-z\\-\\_]+$", bizCode) || !RegexUtil.regexMatcher("^V[0-9]{4}$", serviceVersion)) {
                        break;
                    }
                    urlMap.put("diagnosticOnlineUrlFeature", paths[1]);
                    urlMap.put("serviceCode", serviceCode);
                    urlMap.put("bizCode", bizCode);
                    urlMap.put("serviceVersion", serviceVersion);
                }
            } while (false);

            // Query values are trimmed but not decoded here. An empty piece, as in "a=1&&b=2", is
            // stored under the empty key.
            String[] queryStrings = urlQuery == null ? null : urlQuery.split("\\&");
            int queryStringsLength = queryStrings == null ? -1 : queryStrings.length;
            for (int i = 0; i < queryStringsLength; i++) {
                String[] keyValue = queryStrings[i].split("=", 2);

                int size = keyValue.length;
                String key = keyValue[0];
                String value = size >= 2 ? keyValue[1].trim() : ""; // value有可能是空的

                // Keys already read from the path win over the same keys in the query.
                if ("diagnosticOnlineUrlFeature".equals(key) && urlMap.containsKey("diagnosticOnlineUrlFeature")) {
                    // 直接跳过路径中已解析的urlFeature参数
                    continue;
                } else if ("serviceCode".equals(key) && urlMap.containsKey("serviceCode")) {
                    // 直接跳过路径中已解析的serviceCode参数
                    continue;
                } else if ("bizCode".equals(key) && urlMap.containsKey("bizCode")) {
                    // 直接跳过路径中已解析的bizCode参数
                    continue;
                } else if ("serviceVersion".equals(key) && urlMap.containsKey("serviceVersion")) {
                    // 直接跳过路径中已解析的serviceVersion参数
                    continue;
                }

                // A repeated key turns the stored String into an ArrayList; later values are
                // appended in query order.
                if (urlMap.containsKey(key)) {
                    Object oldValue = urlMap.get(key);
                    if (oldValue instanceof String) {
                        List<String> values = new ArrayList<>();
                        values.add((String) oldValue);
                        values.add(value);
                        urlMap.put(key, values);
                    } else {
                        List<String> values = (List<String>) oldValue;
                        values.add(value);
                    }
                } else {
                    // URL参数1个的时候使用String，2个及以上的时候使用：java.util.ArrayList
                    urlMap.put(key, value);
                }
            }
        }

        // Put last, so it always replaces a query key of the same name; the value is "true" or
        // "false".
        urlMap.put("diagnosticOnlineRestfulUrl", String.valueOf(isRestfulUrlMatched));

        return urlMap;
    }

}
