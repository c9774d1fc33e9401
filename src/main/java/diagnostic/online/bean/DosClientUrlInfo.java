/*
 * Parses a client URL into a read-only name/value map with one of three converters, then answers
 * field lookups, option parameters and signing from that map. The constructor picks the converter
 * by asking the 40 converter and then the 41 one whether it matches the URL, falling back to the
 * generic client converter. That converter also decides isUrlMatched and computes sign. Most
 * getters delegate to DosUrlUtil on the map, and each device field has a Raw getter returning the
 * stored value plus a plain getter that drops blank or placeholder values and decodes the rest.
 */
package diagnostic.online.bean;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.MathUtil;
import com.daltania.util.StrUtil;

import diagnostic.online.url.DosClient40UrlConverter;
import diagnostic.online.url.DosClient41UrlConverter;
import diagnostic.online.url.DosClientUrlConverter;
import diagnostic.online.url.DosUrlConverter;
import diagnostic.online.util.DosUrlUtil;

import java.util.Collections;
import java.util.Map;

/**
 * 镗 URL 信息类<br>
 */
public class DosClientUrlInfo extends BaseUrlInfo implements DosUrlInfo {

    private static Log LOG = LogFactory.getLogger(DosClientUrlInfo.class);

    /**
     * Starts as an empty map so lookups still work when parsing in the constructor throws; after a
     * successful parse it is replaced by a read-only view.
     */
    private Map<String, Object> urlNameValueMap = Collections.emptyMap();   //url 中的名值对，不可修改
    /**
     * Holds one of the converters' shared getInstance objects; it stays null if the constructor
     * failed before choosing one.
     */
    private DosUrlConverter dosUrlConverter;    //镗 URL 与 Map 之间的转换类

    /**
     * Passes a null encoding on to the converter's parseUrlToMap.
     */
    public DosClientUrlInfo(String fullUrl) {
        this(fullUrl, null);
    }

    @Override
    public String get(String name) {
        return DosUrlUtil.get(urlNameValueMap, name);
    }

    @Override
    public String getAccessId() {
        return DosUrlUtil.getAccessId(urlNameValueMap);
    }

    /**
     * A value equal to the name apkCode, ignoring case, is treated like a blank one and yields "",
     * so an unfilled placeholder segment reads as absent; other values are decoded with
     * decodeFromUrlDirectoryCharacters. The vin, vciSn, diagnosticSoftCodes, apkVersion and
     * diagnosticSoftVersions getters follow the same pattern with their own placeholders.
     */
    public String getApkCode() {
        String rawValue = getApkCodeRaw();
        if (StrUtil.isBlank(rawValue) || "apkCode".equalsIgnoreCase(rawValue)) {
            return "";
        }
        return DosUrlUtil.decodeFromUrlDirectoryCharacters(rawValue);
    }

    public String getApkCodeRaw() {
        return DosUrlUtil.get(urlNameValueMap, "apkCode");
    }

    public String getApkVersion() {
        String rawValue = getApkVersionRaw();
        // Here the placeholder is the version text V0.00.000 rather than the field name.
        if (StrUtil.isBlank(rawValue) || "V0.00.000".equalsIgnoreCase(rawValue)) {
            return "";
        }
        return DosUrlUtil.decodeFromUrlDirectoryCharacters(rawValue);
    }

    public String getApkVersionRaw() {
        return DosUrlUtil.get(urlNameValueMap, "apkVersion");
    }

    @Override
    public String getBizCode() {
        return DosUrlUtil.getBizCode(urlNameValueMap);
    }

    /**
     * accessId 转为 long 的值
     */
    public long getCc() {
        return MathUtil.toLong(getAccessId());
    }

    /**
     * 获取诊断在线 url 功能标志<br>
     */
    @Override
    public String getDiagnosticOnlineUrlFeature() {
        return DosUrlUtil.getDiagnosticOnlineUrlFeature(urlNameValueMap);
    }

    public String getDiagnosticSoftCodes() {
        String rawValue = getDiagnosticSoftCodesRaw();
        if (StrUtil.isBlank(rawValue) || "diagnosticSoftCodes".equalsIgnoreCase(rawValue)) {
            return "";
        }
        return DosUrlUtil.decodeFromUrlDirectoryCharacters(rawValue);
    }

    /**
     * 取得诊断软件码值的第 0 个值<br>
     */
    public String getDiagnosticSoftCodes0() {
        String codes = getDiagnosticSoftCodes();
        if (StrUtil.isBlank(codes) || "diagnosticSoftCodes".equalsIgnoreCase(codes)) {
            return "";
        }
        // A "--" separator takes precedence over ",": A1--B2,C3 gives A1, A1,B2 gives A1, and a
        // value with neither separator is returned whole.
        int indexOf = codes.indexOf("--");  //以 -- 或 , 分隔时只取第一段
        if (indexOf <= -1) {
            indexOf = codes.indexOf(",");
        }
        if (indexOf >= 0) {
            codes = codes.substring(0, indexOf);
        }
        return codes;
    }

    public String getDiagnosticSoftCodesRaw() {
        return DosUrlUtil.get(urlNameValueMap, "diagnosticSoftCodes");
    }

    public String getDiagnosticSoftVersions() {
        String rawValue = getDiagnosticSoftVersionsRaw();
        if (StrUtil.isBlank(rawValue) || "V00.00".equalsIgnoreCase(rawValue)) {
            return "";
        }
        return DosUrlUtil.decodeFromUrlDirectoryCharacters(rawValue);
    }

    /**
     * 取得诊断软件版本值的第 0 个值<br>
     */
    public String getDiagnosticSoftVersions0() {
        String versions = getDiagnosticSoftVersions();
        if (StrUtil.isBlank(versions) || "V00.00".equalsIgnoreCase(versions)) {
            return "";
        }
        // Unlike the codes, versions are split only at "--", so V1.00,V2.00 is returned whole.
        int indexOf = versions.indexOf("--");  //以 -- 分隔时只取第一段
        if (indexOf >= 0) {
            versions = versions.substring(0, indexOf);
        }
        return versions;
    }

    public String getDiagnosticSoftVersionsRaw() {
        return DosUrlUtil.get(urlNameValueMap, "diagnosticSoftVersions");
    }

    @Override
    public DosUrlConverter getDosUrlConverter() {
        return dosUrlConverter;
    }

    @Override
    public Object getObject(String name) {
        return DosUrlUtil.getObject(urlNameValueMap, name);
    }

    @Override
    public String getOptionParameter(int index) {
        return DosUrlUtil.getOptionParameter(urlNameValueMap, index);
    }

    @Override
    public int getOptionParametersSize() {
        return DosUrlUtil.getOptionParametersSize(urlNameValueMap);
    }

    @Override
    public String getServiceCode() {
        return DosUrlUtil.getServiceCode(urlNameValueMap);
    }

    @Override
    public String getServiceVersion() {
        return DosUrlUtil.getServiceVersion(urlNameValueMap);
    }

    @Override
    public int getServiceVersionInt() {
        // The first character is dropped before parsing, so V1007 gives 1007. A blank version
        // gives 1000, and 1000 is also passed as the second argument to MathUtil.toInt.
        String version = getServiceVersion();
        if (StrUtil.isBlank(version)) {
            return 1000;
        }
        return MathUtil.toInt(version.substring(1), 1000);
    }

    @Override
    public String getSign() {
        return DosUrlUtil.getSign(urlNameValueMap);
    }

    @Override
    public long getTimestamp() {
        return DosUrlUtil.getTimestamp(urlNameValueMap);
    }

    /**
     * 取得传统的 url/api? 方式 url 中指定名对应的值<br>
     */
    @Override
    public String getTraditionalUrlValue(String name) {
        return DosUrlUtil.getTraditionalUrlValue(urlNameValueMap, name);
    }

    @Override
    public Map<String, Object> getUrlNameValueMap() {
        return urlNameValueMap;
    }

    public String getVciSn() {
        String rawValue = getVciSnRaw();
        if (StrUtil.isBlank(rawValue) || "vciSn".equalsIgnoreCase(rawValue)) {
            return "";
        }
        return DosUrlUtil.decodeFromUrlDirectoryCharacters(rawValue);
    }

    public String getVciSnRaw() {
        return DosUrlUtil.get(urlNameValueMap, "vciSn");
    }

    public String getVin() {
        String rawValue = getVinRaw();
        if (StrUtil.isBlank(rawValue) || "vin".equalsIgnoreCase(rawValue)) {
            return "";
        }
        return DosUrlUtil.decodeFromUrlDirectoryCharacters(rawValue);
    }

    public String getVinRaw() {
        return DosUrlUtil.get(urlNameValueMap, "vin");
    }

    @Override
    public boolean isRestfulUrl() {
        return DosUrlUtil.isRestfulUrl(urlNameValueMap);
    }

    @Override
    public boolean isUrlMatched() {
        // Without a converter the base rule applies and every URL matches; otherwise the chosen
        // converter checks the full URL again.
        return (dosUrlConverter == null ? super.isUrlMatched() : dosUrlConverter.isUrlMatched(getFullUrl()));
    }

    @Override
    public String sign(String signKeyType, String signKey) {
        try {
            // Signs the parsed name/value map with the given key type and key. Any exception is
            // logged with the URL and turned into an empty string, so callers receive "" instead
            // of an exception.
            return dosUrlConverter.getNameValuesSign(signKeyType, signKey, urlNameValueMap);
        } catch (Exception e) {
            LOG.error("DosClientUrlInfo.sign: fullUrl=" + getFullUrl(), e);
            return "";
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DosClientUrlInfo [");
        builder.append("fullUrl=").append(getFullUrl());
        builder.append(", dosUrlConverter=").append(dosUrlConverter);
        builder.append("]");
        return builder.toString();
    }

    public DosClientUrlInfo(String fullUrl, String encoding) {
        super(fullUrl);
        try {
            // Order matters: the 40 and 41 converters are tried before the generic one, which
            // takes any URL neither of them matches.
            if (DosClient40UrlConverter.getInstance().isUrlMatched(fullUrl)) {
                this.dosUrlConverter = DosClient40UrlConverter.getInstance();
            } else if (DosClient41UrlConverter.getInstance().isUrlMatched(fullUrl)) {
                this.dosUrlConverter = DosClient41UrlConverter.getInstance();
            } else {
                this.dosUrlConverter = DosClientUrlConverter.getInstance();
            }
            // Wrapping with unmodifiableMap keeps the parsed map from being changed through
            // getUrlNameValueMap.
            this.urlNameValueMap = Collections.unmodifiableMap(dosUrlConverter.parseUrlToMap(fullUrl, encoding));
        } catch (Exception e) {
            // Any failure leaves the initial empty map in place, so the object stays usable but
            // holds no fields.
            LOG.error("DosClientUrlInfo.<init>: fullUrl=" + fullUrl, e);
        }
    }

}
