/*
 * Resolves configuration for the online diagnostic client from three layers: a properties file
 * loaded into a static Properties, a server-delivered base config kept in the static
 * BASE_CONFIG_MAP, and values kept in shared preferences through
 * SharedPreferencesContentProviderUtil. Several getters try the base config first, then the
 * properties file, then a hard-coded default. Base-config lookups go through getBaseConfigValue.
 * Unless told to skip, it asks isNeedToReloadBaseConfig whether the cached map has outlived
 * RELOAD_BASE_CONFIG_INTERVAL_TIME, and if so calls reloadBaseConfig to fetch a new one with
 * retries. A read-write lock guards the map: each lookup takes the read lock and each map swap
 * takes the write lock. The request-facing methods build signing data, trusted-host headers and
 * signed URLs from these values.
 */
package com.renvenix.diagnosemodule.service;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.daltania.bean.KeyValue;
import com.daltania.log.ClassLoaderUtil;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.log.util.Util;
import com.daltania.net.BaseHostnameVerifier;
import com.daltania.net.HttpRequest;
import com.daltania.util.Base64Util;
import com.daltania.util.EscapeUnescapeUtil;
import com.daltania.util.HashUtil;
import com.daltania.util.MathUtil;
import com.daltania.util.ReflectUtil;
import com.daltania.util.RequestIdUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.UrlUtil;
import com.blankj.utilcode.util.SPUtils;
import com.mibevik.expedition.cto.CToJava;
import com.evtavo.connect.physics.utils.AppMlogConfig;

import diagnostic.online.activity.DiagnosticOnlineBaseWebViewActivity;
import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosClientUrlInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.bean.DosLocationInfo;
import diagnostic.online.bean.DosServiceBizEnum;
import diagnostic.online.business.DiagnosticOnlineBusiness;
import diagnostic.online.business.DiagnosticOnlineConfig;
import diagnostic.online.content.SharedPreferencesContentProviderUtil;
import diagnostic.online.url.DosClientUrlConverter;
import diagnostic.online.util.AndroidContextUtil;
import diagnostic.online.util.ApplicationInitUtil;
import diagnostic.online.util.DiagnosticOnlineConfigUtil;
import diagnostic.online.util.DosDeviceUtil;
import diagnostic.online.util.HttpReturnCodeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 诊断在线的配置实现类。
 */
public class DiagnosticOnlineConfigImpl implements DiagnosticOnlineConfig {
    /**
     * TAG is the fully qualified class name and prefixes the log lines built in
     * isNeedToReloadBaseConfig and getBaseConfig; LOG is the logger every method here writes to.
     */
    private static final String TAG = DiagnosticOnlineConfigImpl.class.getName();
    private static final Log LOG = LogFactory.getLogger(DiagnosticOnlineConfigImpl.class.getName());
    /**
     * 诊断在线的配置文件。
     */
    private static Properties diagnosticOnlineProperties = null;

    /**
     * Authorization http header Bearer value prefix
     */
    private static final String AUTHORIZATION_VALUE_PREFIX = "Bearer ";

    /**
     * 重新加载基础配置间隔时间，默认1天后重新加载。一秒=1000毫秒，一分钟=60秒，一小时=60分钟，一天=24小时
     */
    private static long RELOAD_BASE_CONFIG_INTERVAL_TIME = 24L * 60L * 60L * 1000L;

    /**
     * 重新加载基础配置Lock
     */
    private static final ReadWriteLock RELOAD_BASE_CONFIG_READ_WRITE_LOCK = new ReentrantReadWriteLock();

    /**
     * 基础配置有效时长的最小值，15分钟。一秒=1000毫秒，一分钟=60秒
     */
    private static final long BASE_CONFIG_TERM_OF_VALIDITY_MIN = 15L * 60L * 1000L;

    /**
     * 重新加载基础配置线程是否运行。
     */
    private static volatile boolean reloadingBaseConfig = false;

    /**
     * 上一次重新加载基础配置的时间，毫秒。
     */
    private static volatile long lastReloadBaseConfigTime = -1;

    /**
     * 重新加载基础配置是否成功。
     */
    private static volatile boolean reloadBaseConfigSuccess = false;

    /**
     * 基础配置，分配初始容量1000。
     */
    private static final Map<String, String> BASE_CONFIG_MAP = new ConcurrentHashMap<>(1000);

    /**
     * Monitor held by isNeedToReloadBaseConfig while it rereads the shared-preference timestamp
     * and possibly adopts the stored config, so only one thread at a time runs that
     * check-and-adopt sequence; the read-write lock is taken inside it only for the map swap.
     */
    private static final Object OBJECT = new Object();

    /**
     * 构造函数。
     */
    public DiagnosticOnlineConfigImpl() {
        // The no-argument constructor loads the bundled properties from the assets path; the
        // second constructor accepts any other path.
        this("/assets/DiagnosticOnline.properties");
    }

    /**
     * 构造函数。
     *
     * @param diagnosticOnlinePropertiesFilePath 配置文件路径。
     */
    public DiagnosticOnlineConfigImpl(String diagnosticOnlinePropertiesFilePath) {
        // The path is kept per instance, but the loaded Properties goes into a static field, so
        // every instance reads whichever file the most recently constructed instance loaded.
        this.diagnosticOnlinePropertiesPath = diagnosticOnlinePropertiesFilePath;
        try {
            // A loading exception is logged rather than thrown, so construction always completes.
            diagnosticOnlineProperties = DiagnosticOnlineConfigUtil.getProperties(diagnosticOnlinePropertiesPath);
        } catch (Exception exception) {
            LOG.e("DiagnosticOnlineConfigImpl.<init>: this.diagnosticOnlinePropertiesPath="
                    + this.diagnosticOnlinePropertiesPath, exception);
        }

        // Whether loading threw or returned null, an empty Properties takes its place, so every
        // getter below can call getProperty without a null check and falls through to its built-in
        // default.
        if (diagnosticOnlineProperties == null) {
            LOG.e("DiagnosticOnlineConfigImpl.<init>: diagnosticOnlineProperties=" + null
                    + " this.diagnosticOnlinePropertiesPath=" + this.diagnosticOnlinePropertiesPath);
            diagnosticOnlineProperties = new Properties();
        }
    }

    /**
     * 诊断在线的配置文件路径。
     */
    private String diagnosticOnlinePropertiesPath;

    @Override
    public Properties getDiagnosticOnlineProperties() {
        // Returns the shared static instance itself, so a change made by a caller is seen by every
        // getter in this class.
        return diagnosticOnlineProperties;
    }

    @Override
    public String getProtocolDomainPort() {
        // the setting standin.host.dos points the DOS server at a stand-in on this machine
        String value = System.getProperty("standin.host.dos", diagnosticOnlineProperties.getProperty("protocolDomainPort"));
        // When the system property is present it wins over the file's protocolDomainPort;
        // whichever value is chosen is then passed through nullStrTrim, so callers get it without
        // surrounding whitespace.
        return DiagnosticOnlineConfigUtil.nullStrTrim(value);
    }

    /**
     * Host shown to users: showDomainPort when it is non-empty after trimming, otherwise the same
     * value getProtocolDomainPort returns.
     */
    public String getShowDomainPort(){
        String value = diagnosticOnlineProperties.getProperty("showDomainPort");
        value = DiagnosticOnlineConfigUtil.nullStrTrim(value);
        if (TextUtils.isEmpty(value)){
            return getProtocolDomainPort();
        }else {
            return value;
        }
    }

    @Override
    public String getProtocolDomainPort(String serviceCode, String bizCode, String serviceVersion) {
        // The base-config request is answered directly from the system property or properties
        // file, so resolving the host for the very request that fills BASE_CONFIG_MAP never
        // consults that map and cannot start another reload.
        if (DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getServiceCode().equalsIgnoreCase(serviceCode)
                && DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getBizCode().equalsIgnoreCase(bizCode)) {
            return getProtocolDomainPort();
        }

        // A blank version defaults to V1000, which only affects the second lookup key below.
        if (StrUtil.isBlank(serviceVersion)) {
            serviceVersion = "V1000";
        }

        // Feedback-send requests pass this flag as skipReload, so resolving their host never
        // starts a base-config reload; lookups for every other service may trigger one.
        boolean isFeedbackSendRequest = DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getServiceCode().equalsIgnoreCase(serviceCode)
                && DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getBizCode().equalsIgnoreCase(bizCode);

        String domainPort = null;
        // Lookups run from most to least specific. Example: serviceCode A, bizCode B and a blank
        // version give the keys A_B_ProtocolDomainPort, then A_V1000_ProtocolDomainPort, then
        // A_ProtocolDomainPort, and the first non-blank value wins. A blank serviceCode skips all
        // three lookups.
        if (!StrUtil.isBlank(serviceCode)) {
            String identify = serviceCode + "_" + bizCode + "_ProtocolDomainPort";
            domainPort = getBaseConfigValue(identify, null, isFeedbackSendRequest);
            if (StrUtil.isBlank(domainPort)) {
                identify = serviceCode + "_" + serviceVersion + "_ProtocolDomainPort";
                domainPort = getBaseConfigValue(identify, null, isFeedbackSendRequest);
                if (StrUtil.isBlank(domainPort)) {
                    identify = serviceCode + "_ProtocolDomainPort";
                    domainPort = getBaseConfigValue(identify, null, isFeedbackSendRequest);
                }
            }
        }
        // With no base-config entry, feedback-send requests use feedbackProtocolDomainPort from
        // the properties file when it is set. Every other request, and a feedback request without
        // that property, uses the global getProtocolDomainPort value.
        if (StrUtil.isBlank(domainPort)) {
            if (DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getServiceCode().equalsIgnoreCase(serviceCode)
                    && DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getBizCode().equalsIgnoreCase(bizCode)) {
                domainPort = diagnosticOnlineProperties.getProperty("feedbackProtocolDomainPort");
                domainPort = DiagnosticOnlineConfigUtil.nullStrTrim(domainPort);
                if (StrUtil.isBlank(domainPort)) {
                    domainPort = getProtocolDomainPort();
                }
            } else {
                domainPort = getProtocolDomainPort();
            }
        }
        return domainPort;
    }

    @Override
    public String getLogFileNamePrefix() {
        // The prefix joins the current process name with _dos, so log files from different
        // processes get different names.
        String logFileNamePrefix = ApplicationInitUtil.getProcessName() + "_dos";
        return logFileNamePrefix;
    }

    @Override
    public int getLogFileCountMax() {
        String countMaxStr = diagnosticOnlineProperties.getProperty("logFileCountMax");
        // The parsed count is forced to at least 1, so a configured zero or negative value still
        // allows one log file.
        int countMax = DiagnosticOnlineConfigUtil.toInt(countMaxStr, 10, 10);
        if (countMax <= 0) {
            countMax = 1;
        }
        return countMax;
    }

    @Override
    public String getLogLevelName() {
        String logLevelName = "ERROR";
        // The default given to getProperty only covers a missing key; a key that is present but
        // blank is caught by the check below and also becomes ERROR.
        logLevelName = diagnosticOnlineProperties.getProperty("logLevelName", "ERROR");
        if (logLevelName == null || "".equals(logLevelName.trim())) {
            logLevelName = "ERROR";
        }
        return logLevelName;
    }

    @Override
    public File getExternalFilesLogsDir() {
        return ApplicationInitUtil.getExternalFilesDirLogs();
    }

    @Override
    public boolean isLogWriteToFileEnable() {
        final String propertyName = "logWriteToFileEnable";
        String propertyValue = diagnosticOnlineProperties.getProperty(propertyName);
        // Both log-writing switches read a boolean from the properties file and use false as the
        // toBoolean fallback, so they are off unless explicitly enabled.
        boolean logEnable = DiagnosticOnlineConfigUtil.toBoolean(propertyValue, false);
        return logEnable;
    }

    @Override
    public boolean isLogWriteToDiagnosticLogFileEnable() {
        final String propertyName = "logWriteToDiagnosticLogFileEnable";
        String propertyValue = diagnosticOnlineProperties.getProperty(propertyName);
        boolean logEnable = DiagnosticOnlineConfigUtil.toBoolean(propertyValue, false);
        return logEnable;
    }

    @Override
    public void diagnoseLogRecordForDiagnosticOnline(String logContent) {
        // Nothing is sent when the content is blank or logWriteToDiagnosticLogFileEnable is off,
        // so the native call only happens for enabled, non-empty content.
        if (DiagnosticOnlineConfigUtil.isBlank(logContent) || !isLogWriteToDiagnosticLogFileEnable()) {
            return;
        }
        try {
            // The content goes to the native side as UTF-8 bytes with offset 0 and the full
            // length. Any Throwable, including an Error from the native layer, is caught and
            // logged, so logging never passes a failure on to the caller.
            byte[] logContentByteArray = logContent.getBytes(DiagnosticOnlineConfigUtil.UTF_8);
            CToJava.diagnoseLogRecordForDiagnosticOnline(logContentByteArray, 0, logContentByteArray.length);
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineConfigImpl.diagnoseLogRecordForDiagnosticOnline: logContent=" + logContent, throwable);
        }
    }

    @Override
    public String getMainSharedPreferencesName() {
        final String propertyName = "mainSharedPreferencesName";
        String value = diagnosticOnlineProperties.getProperty(propertyName);
        value = DiagnosticOnlineConfigUtil.nullStrTrim(value);
        // Both preference-file names fall back to a fixed default, spUtils here and
        // DiagnosticOnline below, when the property is unset or a value isBlankOrNullStr treats as
        // empty.
        if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(value)) {
            value = "spUtils";
        }
        return value;
    }

    @Override
    public String getDiagnosticOnlineSharedPreferencesName() {
        final String propertyName = "diagnosticOnlineSharedPreferencesName";
        String value = diagnosticOnlineProperties.getProperty(propertyName);
        value = DiagnosticOnlineConfigUtil.nullStrTrim(value);
        if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(value)) {
            value = "DiagnosticOnline";
        }
        return value;
    }

    @Override
    public boolean isCollectLogEnable() {
        boolean value = false;
        try {
            // Log collection follows the app's debug flag; if reading it throws, collection is
            // reported as disabled.
            value = AppMlogConfig.getInstance().isDebug();
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineConfigImpl.isCollectLogEnable", throwable);
        }
        return value;
    }

    @Override
    public String getDeviceId() {
        // The initial text deviceId serves as the preference key for the lookup and is also the
        // value returned if the lookup throws before anything is read.
        String deviceId = "deviceId";
        try {
            String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            deviceId = SharedPreferencesContentProviderUtil.getString(sharedPreferencesName, deviceId);
            deviceId = StrUtil.nullStrTrim(deviceId);
            // The first call that finds no stored id generates one and stores it under the same
            // key, so later calls return that same id.
            if (StrUtil.isBlankOrNullStr(deviceId)) {
                deviceId = DosDeviceUtil.generateDeviceId();
                SharedPreferencesContentProviderUtil.put(sharedPreferencesName, "deviceId", deviceId);
            }
        } catch (Exception exception) {
            LOG.e("DiagnosticOnlineConfigImpl.getDeviceId", exception);
        }
        return deviceId;
    }

    @Override
    public String getUserId() {
        // The user id comes from the app-wide SPUtils store under key cc; a blank value is only
        // logged as a warning and is still returned.
        String userId = StrUtil.nullStrTrim(SPUtils.getInstance().getString("cc"));
        if (StrUtil.isBlank(userId)) {
            LOG.w("DiagnosticOnlineConfigImpl.getUserId: userId=" + userId);
        }
        return userId;
    }

    @Override
    public String getVciSn() {
        String vciSn = StrUtil.nullStrTrim(SPUtils.getInstance().getString("number_sn"));
        if (StrUtil.isBlank(vciSn)) {
            LOG.w("DiagnosticOnlineConfigImpl.getVciSn: vciSn=" + vciSn);
        }
        // When the stored serial contains 9T, the value stored under real_serialNo is returned
        // instead, without the trimming applied to the first value.
        if (!StrUtil.isBlank(vciSn) && vciSn.contains("9T")) {
            vciSn = SPUtils.getInstance().getString("real_serialNo");
        }
        return vciSn;
    }

    @Override
    public String getUserAgent() {
        // The parts are the agent-and-version constant, Android, the SDK level, the application
        // id, the version code and the version name, joined by hyphens; on SDK 30 this reads
        // <agent>-Android-30-<appId>-<code>-<name>.
        return DiagnosticOnlineConfigUtil.DOS_AGENT_AND_VERSION + "-Android-" + Build.VERSION.SDK_INT + "-" + ApplicationInitUtil.getApplicationId() + "-" +
                ApplicationInitUtil.getApplicationVersionCode() + "-" + ApplicationInitUtil.getApplicationVersionName();
    }

    @Override
    public String getOidcAccessToken() {
        String oidcAccessToken = null;
        // The token is returned exactly as stored under access_token in the SPUtils store, with no
        // trimming or blank check.
        oidcAccessToken = SPUtils.getInstance().getString("access_token");

        try {
            LOG.w("DiagnosticOnlineConfigImpl.getOidcAccessToken: oidcAccessToken");
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineConfigImpl.getOidcAccessToken", throwable);
        }

        return oidcAccessToken;
    }

    @Override
    public String getOidcAccessTokenJwi(String oidcAccessToken) {
        String oidcAccessTokenJwi = null;
        LOG.w("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi");
        // The JWI value is read from its own entry in the SPUtils store and returned as stored.
        oidcAccessTokenJwi = SPUtils.getInstance().getString("golo_token");

        return oidcAccessTokenJwi;
    }

    /**
     * 获得签名信息：按请求配置中的xdosSignKeyType选择签名方式，未配置时使用OIDC访问令牌。
     *
     * @param dosHttpRequest 请求。
     * @return 签名信息。
     */
    @Override
    public AccessIdAndSignKeyInfo getAccessIdAndSignKeyInfo(DosHttpRequest dosHttpRequest) {
        AccessIdAndSignKeyInfo accessIdAndSignKeyInfo = new AccessIdAndSignKeyInfo();
        // A null request yields an empty info object rather than null, so callers can read its
        // fields without a check.
        if (dosHttpRequest == null) {
            return accessIdAndSignKeyInfo;
        }
        Map<String, String> configs = dosHttpRequest.getConfigs();
        String signKeyType = null;
        if (configs != null && !configs.isEmpty()) {
            // signKeyType stays null when the request has no configs, which routes the request to
            // the final OIDC branch.
            signKeyType = configs.get("xdosSignKeyType");
        }
        accessIdAndSignKeyInfo.setSignKeyType(signKeyType);
        // The config branch takes access id and key straight from the request configs; configs
        // cannot be null here, because signKeyType could only have been set from it.
        if ("config".equalsIgnoreCase(signKeyType)) {
            accessIdAndSignKeyInfo.setAccessId(configs.get("xdosAccessId"));
            accessIdAndSignKeyInfo.setSignKey(configs.get("xdosSignKey"));
        } else if ("dpuHardwareIdMd5".equalsIgnoreCase(signKeyType)) {
            accessIdAndSignKeyInfo.setAccessId("dpuHardwareIdMd5");
            // For dpuHardwareIdMd5 the key is the MD5 of the stored hardware id, lower-cased with
            // Locale.US so the hex digits do not depend on the device locale; a null hash stays
            // null.
            String signKey = HashUtil.md5(getDpuHardwareId());
            accessIdAndSignKeyInfo.setSignKey(signKey != null ? signKey.toLowerCase(Locale.US) : signKey);
        } else if (!StrUtil.isBlankOrNullStr(signKeyType)) {
            String signKey = StrUtil.nullStrTrim(SharedPreferencesContentProviderUtil.getString(getDiagnosticOnlineSharedPreferencesName(), signKeyType));
            accessIdAndSignKeyInfo.setAccessId(signKeyType);
            accessIdAndSignKeyInfo.setSignKey(signKey);
        } else {
            // Default branch: the user id is signed with the JWI value. The bearer token and the
            // Bearer prefix are attached only when the host resolved for this request's service
            // passes isDosTrustHost, so any other host receives no Authorization token.
            String oidcAccessToken = getOidcAccessToken();
            accessIdAndSignKeyInfo.setAccessId(getUserId());
            accessIdAndSignKeyInfo.setSignKey(getOidcAccessTokenJwi(oidcAccessToken));
            // 只有可信主机才携带Authorization令牌
            if (isDosTrustHost(UrlUtil.getHost(getProtocolDomainPort(dosHttpRequest.getServiceCode(), dosHttpRequest.getBizCode(),
                    dosHttpRequest.getServiceVersion())))) {
                accessIdAndSignKeyInfo.setToken(oidcAccessToken);
                accessIdAndSignKeyInfo.setAuthorizationValuePrefix(AUTHORIZATION_VALUE_PREFIX);
            }
            // This value is only used by the warning below, so the log names the branch that
            // produced an empty key.
            signKeyType = "oidcAccessTokenJwi";
        }
        if (StrUtil.isBlank(accessIdAndSignKeyInfo.getSignKey())) {
            LOG.w("DiagnosticOnlineConfigImpl.getAccessIdAndSignKeyInfo: signKeyType=" + signKeyType
                    + " StrUtil.isBlank(accessIdAndSignKeyInfo.getSignKey())");
        }
        return accessIdAndSignKeyInfo;
    }

    /**
     * 为可信主机上未签名的传统url附加签名信息。
     *
     * @param parentUrl              父url。
     * @param url                    url。
     * @param dosHttpRequest         请求。
     * @param accessIdAndSignKeyInfo 签名信息。
     * @return 新的url。
     */
    @Override
    public String attachSignInfoToTraditionalUrl(String parentUrl, String url, DosHttpRequest dosHttpRequest,
            AccessIdAndSignKeyInfo accessIdAndSignKeyInfo) {
        // A blank url yields an empty string. Otherwise the url is resolved against parentUrl, and
        // a result without :// is returned unchanged.
        if (StrUtil.isBlank(url)) {
            return "";
        }
        String newUrl = UrlUtil.parse(null, parentUrl, url);
        if (StrUtil.isBlank(newUrl) || newUrl.indexOf("://") <= -1) {
            return newUrl;
        }
        String dosTrustHosts = getDosTrustHosts();
        String host = UrlUtil.getHost(newUrl);
        // Only absolute URLs whose host matches the trust list get signed; any other URL is
        // returned as resolved, with nothing added.
        if (StrUtil.isBlank(host) || StrUtil.isBlank(dosTrustHosts)
                || !BaseHostnameVerifier.hostnameVerify(host, dosTrustHosts)) {
            return newUrl;
        }
        try {
            // A URL that already carries a sign parameter, as the first or a later query
            // parameter, is left as it is, so it is never signed twice.
            if (newUrl.indexOf("&sign=") <= -1 && newUrl.indexOf("?sign=") <= -1) {
                DosClientUrlInfo dosClientUrlInfo = new DosClientUrlInfo(newUrl);
                String serviceCode = dosClientUrlInfo.getServiceCode();
                String bizCode = dosClientUrlInfo.getBizCode();
                String serviceVersion = dosClientUrlInfo.getServiceVersion();
                // Service code, biz code and version must all be parsed from the URL, otherwise it
                // is returned unsigned. A null accessIdAndSignKeyInfo signs with an empty access
                // id and key.
                if (!StrUtil.isBlank(serviceCode) && !StrUtil.isBlank(bizCode) && !StrUtil.isBlank(serviceVersion)) {
                    String protocolDomainPort = UrlUtil.getProtocolDomainPort(newUrl);
                    String requestUriAndQuery = UrlUtil.getRequestUriAndQuery(newUrl);
                    String applicationId = ApplicationInitUtil.getApplicationId();
                    String applicationVersionName = ApplicationInitUtil.getApplicationVersionName();
                    String diagnosticSoftCodes = dosClientUrlInfo.getDiagnosticSoftCodes();
                    String diagnosticSoftVersions = dosClientUrlInfo.getDiagnosticSoftVersions();
                    String vin = dosClientUrlInfo.getVin();
                    long currentTimeMillis = System.currentTimeMillis();
                    ArrayList<KeyValue<String, String>> keyValueList = new ArrayList<>();
                    String vciSn = getVciSn();
                    String signKey = accessIdAndSignKeyInfo == null ? "" : accessIdAndSignKeyInfo.getSignKey();
                    String accessId = accessIdAndSignKeyInfo == null ? "" : accessIdAndSignKeyInfo.getAccessId();
                    // The converter gets the current time in milliseconds and an empty extra
                    // key-value list; any exception it throws is caught below, and the resolved,
                    // unsigned URL is returned.
                    return DosClientUrlConverter.getTraditionalUrl(signKey, protocolDomainPort, null, null, null,
                            requestUriAndQuery, vciSn, accessId, applicationId, applicationVersionName,
                            diagnosticSoftCodes, diagnosticSoftVersions, vin, currentTimeMillis, keyValueList);
                }
            }
            return newUrl;
        } catch (Exception exception) {
            LOG.e("DiagnosticOnlineConfigImpl.attachSignInfoToTraditionalUrl: parentUrl=" + parentUrl + " url=" + url
                    + " newUrl=" + newUrl, exception);
            return newUrl;
        }
    }

    @Override
    public String getDosTrustHosts() {
        String dosTrustHosts = null;
        // The base config is read with skipReload true, so asking for the trust list never starts
        // a reload. The properties file is the second source and a built-in wildcard list the
        // last.
        dosTrustHosts = StrUtil.nullStrTrim(getBaseConfigValue("dosTrustHosts", null, true));
        if (StrUtil.isBlank(dosTrustHosts)) {
            dosTrustHosts = StrUtil.nullStrTrim(diagnosticOnlineProperties.getProperty("dosTrustHosts"));
        }
        if (StrUtil.isBlank(dosTrustHosts)) {
            dosTrustHosts = "*.diag-one.example,*.diag-two.example,*.diag-three.example,*.diag-four.example,*.diag-five.example,*.diag-six.example";
        }
        return dosTrustHosts;
    }

    @Override
    public boolean isDosTrustHost(String host) {
        // A blank host is rejected before the list is read; otherwise
        // BaseHostnameVerifier.hostnameVerify matches the host against the comma-separated
        // patterns from getDosTrustHosts.
        if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(host)) {
            return false;
        }

        String dosTrustHosts = getDosTrustHosts();
        if (StrUtil.isBlank(host) || StrUtil.isBlank(dosTrustHosts)) {
            return false;
        }

        boolean isDosTrustHost = BaseHostnameVerifier.hostnameVerify(host, dosTrustHosts);
        return isDosTrustHost;
    }

    @Override
    public int getHttpConnectTimeout() {
        String identify = "httpConnectTimeout";
        String defaultValue = null;
        // The base config is read first without a reload, then the properties file; a value that
        // MathUtil.toInt maps to -1 or below falls through. With nothing configured the result is
        // 45 * 1000 = 45000 ms. A configured 0 is kept, because only values of -1 or below fall
        // through.
        String value = getBaseConfigValue(identify, defaultValue, true);
        int connectTimeout = MathUtil.toInt(value, -1);
        if (connectTimeout <= -1) {
            value = diagnosticOnlineProperties.getProperty("httpConnectTimeout");
            connectTimeout = MathUtil.toInt(value, -1);
        }
        if (connectTimeout <= -1) {
            connectTimeout = 45 * 1000;
        }
        return connectTimeout;
    }

    @Override
    public int getHttpReadTimeout() {
        String identify = "httpReadTimeout";
        String defaultValue = null;
        // Same layering as the connect timeout; with nothing configured the read timeout is 90 *
        // 1000 = 90000 ms.
        String value = getBaseConfigValue(identify, defaultValue, true);
        int readTimeout = MathUtil.toInt(value, -1);
        if (readTimeout <= -1) {
            value = diagnosticOnlineProperties.getProperty("httpReadTimeout");
            readTimeout = MathUtil.toInt(value, -1);
        }
        if (readTimeout <= -1) {
            readTimeout = 90 * 1000;
        }
        return readTimeout;
    }

    @Override
    public Class<?> getUrlWebViewIntentClass(DosHttpRequest dosHttpRequest) {
        Class<?> urlWebViewIntentClass = null;
        // A class named in the request's urlWebViewIntentClass config wins. If that name is blank
        // or the class cannot be loaded, the no-argument overload supplies the class from the
        // properties file or the built-in default.
        if (dosHttpRequest != null && dosHttpRequest.getConfigs() != null && dosHttpRequest.getConfigs().containsKey("urlWebViewIntentClass")) {
            String urlWebViewIntentClassName = dosHttpRequest.getConfigs().get("urlWebViewIntentClass");
            if (!StrUtil.isBlank(urlWebViewIntentClassName)) {
                try {
                    urlWebViewIntentClass = ClassLoaderUtil.getClazz(urlWebViewIntentClassName);
                } catch (Throwable throwable) {
                    LOG.e("DiagnosticOnlineConfigImpl.getUrlWebViewIntentClass: urlWebViewIntentClass=" + urlWebViewIntentClassName, throwable);
                }
            }
        }
        if (urlWebViewIntentClass == null) {
            urlWebViewIntentClass = getUrlWebViewIntentClass();
        }
        return urlWebViewIntentClass;
    }

    @Override
    public Class<?> getUrlWebViewIntentClass() {
        Class<?> urlWebViewIntentClass = null;
        String propertyName = "urlWebViewIntentClass";
        String urlWebViewIntentClassName = diagnosticOnlineProperties.getProperty(propertyName);
        urlWebViewIntentClassName = DiagnosticOnlineConfigUtil.nullStrTrim(urlWebViewIntentClassName);
        if (!StrUtil.isBlank(urlWebViewIntentClassName)) {
            try {
                urlWebViewIntentClass = ClassLoaderUtil.getClazz(urlWebViewIntentClassName);
            } catch (Throwable throwable) {
                LOG.e("DiagnosticOnlineConfigImpl.getUrlWebViewIntentClass: " + urlWebViewIntentClassName, throwable);
            }
        }
        if (urlWebViewIntentClass == null) {
            // With no usable class name configured, DiagnosticOnlineBaseWebViewActivity is used,
            // so this method never returns null.
            urlWebViewIntentClass = DiagnosticOnlineBaseWebViewActivity.class;
        }
        return urlWebViewIntentClass;
    }

    @Override
    public int getDosFeedbackMaxLength() {
        String identify = "dosFeedbackMaxLength";
        String defaultValue = null;
        // A floor of 200 is enforced: a missing value gives the 200 fallback, 150 is raised to
        // 200, and 500 stays 500.
        String value = getBaseConfigValue(identify, defaultValue, true);
        int maxLength = MathUtil.toInt(value, 200);
        if (maxLength < 200) {
            maxLength = 200;
        }
        return maxLength;
    }

    @Override
    public boolean isDosFeedbackEnable() {
        String identify = "dosFeedbackEnable";
        String defaultValue = null;
        String value = getBaseConfigValue(identify, defaultValue, true);
        // Feedback is off unless the base config holds a value that StrUtil.toBoolean reads as
        // true.
        boolean feedbackEnable = StrUtil.toBoolean(value, false);
        return feedbackEnable;
    }

    @Override
    public boolean isLocationInfoEnable() {
        String identify = "locationInfoEnable";
        String defaultValue = "false";
        // Read with skipReload true. Because identify is non-null, a missing entry comes back as
        // null from the map, and toBoolean's false fallback then applies.
        String value = getBaseConfigValue(identify, defaultValue, true);
        boolean locationInfoEnable = DiagnosticOnlineConfigUtil.toBoolean(value, false);
        if (LOG.isDebugEnabled()) {
            LOG.debug("DiagnosticOnlineConfigImpl.isLocationInfoEnable: baseConfigValue=" + value + " value=" + locationInfoEnable);
        }
        return locationInfoEnable;
    }

    @Override
    public DosLocationInfo getDosLocationInfo() {
        DosLocationInfo dosLocationInfo = null;
        String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
        final String sharedPreferencesKey = "dosLocationInfoShortString";
        // A cached short string in the diagnostic-online preferences takes priority; only when it
        // is missing is the info rebuilt from the app's spUtils location entries.
        final String dosLocationInfoShortString = SharedPreferencesContentProviderUtil.getString(sharedPreferencesName, sharedPreferencesKey);
        if (StrUtil.isBlankOrNullStr(dosLocationInfoShortString)) {
            try {
                final String locationSharedPreferencesName = "spUtils";
                final String locationTypeKey = "location_type";
                //查询位置类型
                final String locationType = SharedPreferencesContentProviderUtil.getString(locationSharedPreferencesName, locationTypeKey);
                final String locationTimeKey = "location_time";
                //查询位置信息获取时间
                final long locationTime = SharedPreferencesContentProviderUtil.getLong(locationSharedPreferencesName, locationTimeKey, 0L);
                final String locationLongitudeKey = "location_lon";
                //查询位置经度
                final double locationLongitude = MathUtil.toDouble(SharedPreferencesContentProviderUtil.getString(locationSharedPreferencesName, locationLongitudeKey), 360.0);
                final String locationLatitudeKey = "location_lat";
                //查询位置纬度
                final double locationLatitude = MathUtil.toDouble(SharedPreferencesContentProviderUtil.getString(locationSharedPreferencesName, locationLatitudeKey), 360.0);

                //位置类型BD使用bd09坐标，其他使用wgs84坐标
                final String locationTypeBD = "BD";
                String coordinateType = "wgs84";
                // Only a location_type of BD, in any case, is tagged bd09; anything else,
                // including a missing type, is tagged wgs84.
                if (locationTypeBD.equalsIgnoreCase(locationType)) {
                    coordinateType = "bd09";
                }
                dosLocationInfo = new DosLocationInfo(coordinateType, locationTime, locationLongitude, locationLatitude);
                // The rebuilt info is cached under dosLocationInfoShortString, so later calls
                // return the cached copy until setDosLocationInfo overwrites it.
                SharedPreferencesContentProviderUtil.put(sharedPreferencesName, sharedPreferencesKey, dosLocationInfo.toShortString());
                if (LOG.isDebugEnabled()) {
                    LOG.debug("DiagnosticOnlineConfigImpl.getDosLocationInfo: locationSharedPreferencesName=" + locationSharedPreferencesName + " dosLocationInfo=" + dosLocationInfo);
                }
            } catch (Exception exception) {
                LOG.e("DiagnosticOnlineConfigImpl.getDosLocationInfo: exception locationSharedPreferencesName=" + "spUtils", exception);
            }
        } else {
            // The cached text is parsed back into an object by DosLocationInfo's string
            // constructor.
            dosLocationInfo = new DosLocationInfo(dosLocationInfoShortString);
            if (LOG.isDebugEnabled()) {
                LOG.debug("DiagnosticOnlineConfigImpl.getDosLocationInfo: diagnosticOnlineSharedPreferencesName=" + sharedPreferencesName + " dosLocationInfo=" + dosLocationInfo
                        + " dosLocationInfoShortString=" + dosLocationInfoShortString);
            }
        }
        return dosLocationInfo;
    }

    /**
     * 保存位置信息。
     *
     * @param dosLocationInfo 位置信息。
     */
    @Override
    public void setDosLocationInfo(DosLocationInfo dosLocationInfo) {
        // A null argument is ignored. Otherwise the info replaces the cached short string that
        // getDosLocationInfo reads, and a storage error is logged, not thrown.
        if (dosLocationInfo == null) {
            return;
        }

        try {
            String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            final String sharedPreferencesKey = "dosLocationInfoShortString";
            final String dosLocationInfoShortString = dosLocationInfo.toShortString();
            LOG.d("DiagnosticOnlineConfigImpl.setDosLocationInfo: dosLocationInfo=" + dosLocationInfo + " dosLocationInfoShortString=" + dosLocationInfoShortString);
            SharedPreferencesContentProviderUtil.put(sharedPreferencesName, sharedPreferencesKey, dosLocationInfoShortString);
        } catch (Exception exception) {
            LOG.e("DiagnosticOnlineConfigImpl.setDosLocationInfo: exception dosLocationInfo=" + dosLocationInfo, exception);
        }
    }

    /**
     * 保存位置信息。
     *
     * @param location 位置信息。
     */
    @Override
    public void setDosLocationInfo(Location location) {
        if (location == null) {
            return;
        }

        DosLocationInfo dosLocationInfo = null;
        try {
            long locationTime = location.getTime();
            double locationLongitude = location.getLongitude();
            double locationLatitude = location.getLatitude();
            String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            final String sharedPreferencesKey = "dosLocationInfoShortString";
            // An Android Location is stored as wgs84 with the fix time from getTime, overwriting
            // the same cache entry the other overload writes.
            dosLocationInfo = new DosLocationInfo("wgs84", locationTime, locationLongitude, locationLatitude);
            final String dosLocationInfoShortString = dosLocationInfo.toShortString();
            LOG.d("DiagnosticOnlineConfigImpl.setDosLocationInfo: location=" + location + " dosLocationInfoShortString=" + dosLocationInfoShortString);
            SharedPreferencesContentProviderUtil.put(sharedPreferencesName, sharedPreferencesKey, dosLocationInfoShortString);
        } catch (Exception exception) {
            LOG.e("DiagnosticOnlineConfigImpl.setDosLocationInfo: exception location=" + location, exception);
        }
    }

    /**
     * HttpRequest增加不存在的DosFeatureHttpHeaders。
     *
     * @param httpRequest http请求
     */
    @Override
    public void putHttpHeaderIfAbsent(HttpRequest httpRequest) {
        if (httpRequest == null) {
            return;
        }
        // Headers come from getDosFeatureHttpHeaders for the request's URL; addHeaderIfAbsent
        // keeps any header the request already set, and null values are skipped.
        Map<String, String> headerMap = getDosFeatureHttpHeaders(httpRequest.getUrl());
        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value != null) {
                    httpRequest.addHeaderIfAbsent(key, value);
                }
            }
        }
    }

    @Override
    public String getDpuHardwareId() {
        String dpuHardwareId = "";
        String vciSn = getVciSn();

        try {
            String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            // The hardware id is stored per VCI serial under dpuHardwareId_ plus the serial; a
            // null serial yields the key dpuHardwareId_null through string concatenation.
            String sharedPreferencesKey = "dpuHardwareId_" + vciSn;
            String sharedPreferencesValue = null;
            sharedPreferencesValue = SharedPreferencesContentProviderUtil.getString(sharedPreferencesName, sharedPreferencesKey);
            sharedPreferencesValue = StrUtil.nullStrTrim(sharedPreferencesValue);
            dpuHardwareId = sharedPreferencesValue;
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineConfigImpl.getDpuHardwareId: vciSn=" + vciSn, throwable);
            dpuHardwareId = "";
        }

        if (LOG.isDebugEnabled()) {
            // Only the id's length is logged, not its value.
            LOG.d("DiagnosticOnlineConfigImpl.getDpuHardwareId: vciSn=" + vciSn + " dpuHardwareId"
                    + (dpuHardwareId == null ? "=" + null : (".length()=" + dpuHardwareId.length())));
        }
        // A failed lookup leaves the empty string; otherwise the value read is trimmed once more
        // before it is returned.
        dpuHardwareId = StrUtil.nullStrTrim(dpuHardwareId);
        return dpuHardwareId;
    }

    @Override
    public Map<String, String> getDosFeatureHttpHeaders(String url) {
        Map<String, String> dosFeatureHttpHeaders = new HashMap<>();
        String host = UrlUtil.getHost(url);
        // The trust check is computed once and gates every header except User-Agent, which is
        // added for any host.
        boolean isDosTrustHost = isDosTrustHost(host);
        String value = null;

        String key = "User-Agent";
        // The host-specific agent lookup means untrusted hosts get the base-config dosUserAgent
        // rather than the full client agent string.
        value = getUserAgent(host);
        if (!DiagnosticOnlineConfigUtil.isBlank(value)) {
            dosFeatureHttpHeaders.put(key, value);
        }

        if (isDosTrustHost) {
            key = "xdosdeviceid";
            value = getDeviceId();
            if (!DiagnosticOnlineConfigUtil.isBlank(value)) {
                dosFeatureHttpHeaders.put(key, value);
            }

            key = "xdosrequestid";
            // A fresh request id is generated on every call, so each request built from these
            // headers carries its own id.
            value = RequestIdUtil.createRequestIdWithDatePrefix();
            if (!DiagnosticOnlineConfigUtil.isBlank(value)) {
                dosFeatureHttpHeaders.put(key, value);
            }

            key = "xdosapplocale";
            value = AndroidContextUtil.getAppLocale();
            if (!DiagnosticOnlineConfigUtil.isBlank(value)) {
                dosFeatureHttpHeaders.put(key, value);
            }

            key = "xdossystemlocale";
            value = StrUtil.getLocaleStr();
            if (!DiagnosticOnlineConfigUtil.isBlank(value)) {
                dosFeatureHttpHeaders.put(key, value);
            }

            // Location is only sent to trusted hosts with locationInfoEnable on, and only when
            // time, longitude and latitude are all present.
            boolean locationInfoEnable = isLocationInfoEnable();
            if (locationInfoEnable) {
                DosLocationInfo dosLocationInfo = getDosLocationInfo();
                if (dosLocationInfo != null && dosLocationInfo.getLocateTime() != null && dosLocationInfo.getLongitude() != null && dosLocationInfo.getLatitude() != null) {
                    long locateTime = dosLocationInfo.getLocateTime();
                    double longitude = dosLocationInfo.getLongitude();
                    double latitude = dosLocationInfo.getLatitude();
                    // Accepted ranges are time of at least 1, longitude from -180 to 180 and
                    // latitude from -90 to 90. Example: the 360.0 fallback from getDosLocationInfo
                    // fails the longitude test, so no xdoslocationinfo header is added.
                    if (locateTime >= 1 && longitude >= -180 && longitude <= 180 && latitude >= -90 && latitude <= 90) {
                        byte[] dosLocationInfoShortStringByteArray = dosLocationInfo.toShortString().getBytes(StrUtil.CHAR_SET);
                        byte[] encryptDosLocationInfoShortStringByteArray = dosLocationInfoShortStringByteArray;
                        try {
                            java.security.Key aesKey = DiagnosticOnlineConfigUtil.AES_KEY;
                            byte[] iv = DiagnosticOnlineConfigUtil.AES_KEY_IV;
                            // The short string is encrypted with the AES key and IV held in
                            // DiagnosticOnlineConfigUtil before being Base64-encoded with the URL
                            // option below.
                            encryptDosLocationInfoShortStringByteArray = DiagnosticOnlineConfigUtil.encryptAes(dosLocationInfoShortStringByteArray, aesKey, iv);
                        } catch (Exception exception) {
                            LOG.e("DiagnosticOnlineConfigImpl.getDosFeatureHttpHeaders: exception url=" + url + " dosLocationInfo=" + dosLocationInfo, exception);
                            encryptDosLocationInfoShortStringByteArray = dosLocationInfoShortStringByteArray;
                        }
                        if (encryptDosLocationInfoShortStringByteArray == null || encryptDosLocationInfoShortStringByteArray.length <= 0) {
                            encryptDosLocationInfoShortStringByteArray = dosLocationInfoShortStringByteArray;
                        }
                        key = "xdoslocationinfo";
                        value = Base64Util.encode(encryptDosLocationInfoShortStringByteArray, "URL");
                        if (!StrUtil.isBlankOrNullStr(value)) {
                            dosFeatureHttpHeaders.put(key, value);
                        }
                    }
                }
                if (LOG.isDebugEnabled()) {
                    final StringBuilder logMessageStringBuilder = new StringBuilder(1000);
                    logMessageStringBuilder.append("DiagnosticOnlineConfigImpl.getDosFeatureHttpHeaders:").
                            append(" locationInfoEnable=").append(locationInfoEnable).
                            append(" dosLocationInfo=").append(dosLocationInfo);
                    LOG.d(logMessageStringBuilder.toString());
                }
            }
        }
        if (LOG.isDebugEnabled()) {
            String logMessage = "DiagnosticOnlineConfigImpl.getDosFeatureHttpHeaders: url=" + url + " host=" + host
                    + " isDosTrustHostResult=" + isDosTrustHost + " dosFeatureHttpHeaders=" + dosFeatureHttpHeaders;
            LOG.d(logMessage);
        }
        return dosFeatureHttpHeaders;
    }

    @Override
    public String getUserAgent(String host) {
        String userAgent = null;

        StringBuilder identifyStringBuilder = new StringBuilder();
        // The lookup key is the host with dots replaced by underscores. Example: host a.b.c gives
        // a_b_c_userAgent; a blank host gives _userAgent.
        String hostReplaceAll = StrUtil.isBlankOrNullStr(host) ? "" : host.replaceAll("\\.", "_");
        identifyStringBuilder.append(hostReplaceAll).append("_userAgent");
        String identify = identifyStringBuilder.toString();
        String defaultValue = null;
        boolean skipReload = true;
        userAgent = getBaseConfigValue(identify, defaultValue, skipReload);
        userAgent = StrUtil.nullStrTrim(userAgent);
        if (StrUtil.isBlankOrNullStr(userAgent)) {
            // Without a host-specific entry, trusted hosts get the full client agent from
            // getUserAgent(), and other hosts get dosUserAgent from the base config; nullStrTrim
            // then decides what a missing value becomes.
            if (isDosTrustHost(host)) {
                userAgent = getUserAgent();
            } else {
                userAgent = getBaseConfigValue("dosUserAgent", null, true);
            }
        }
        userAgent = StrUtil.nullStrTrim(userAgent);
        return userAgent;
    }

    @Override
    public String startActivity(DosHttpRequest dosHttpRequest) {
        if (LOG.isDebugEnabled()) {
            LOG.d("DiagnosticOnlineConfigImpl.startActivity: dosHttpRequest=" + dosHttpRequest);
        }
        if (dosHttpRequest == null) {
            return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("DiagnosticOnlineConfigImpl.startActivity: dosHttpRequest = " + null);
        }

        // Only requests whose serviceCode is StartActivityService, in any case, are handled; any
        // other request gets a PARAMETER_ERROR JSON string.
        if (!"StartActivityService".equalsIgnoreCase(dosHttpRequest.getServiceCode())) {
            return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("DiagnosticOnlineConfigImpl.startActivity: serviceCode!=" + "StartActivityService"
                    + " serviceCode=" + dosHttpRequest.getServiceCode());
        }

        // The activity is started from the application context, hence FLAG_ACTIVITY_NEW_TASK
        // below: Android requires that flag when an activity is started from a context that is not
        // an activity.
        Context context = ApplicationInitUtil.getGlobalApplicationContext();
        if (context == null) {
            LOG.e("DiagnosticOnlineConfigImpl.startActivity: globalApplicationContext=" + null + " dosHttpRequest=" + dosHttpRequest);
            return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.toJsonStr("DiagnosticOnlineConfigImpl.startActivity: globalApplicationContext = " + null);
        }

        Class<?> activityClazz = null;
        String bizCode = dosHttpRequest.getBizCode();
        // The activity class name comes from the properties file, under a key derived from bizCode
        // with ClassName appended. With no entry the class stays null and an
        // UNSUPPORTED_OPERATION_ERROR JSON string is returned; a missing LoginActivity entry is
        // also logged.
        String propertyName = StrUtil.toClassPropertyName(bizCode) + "ClassName";
        String activityClassName = diagnosticOnlineProperties.getProperty(propertyName);
        activityClassName = StrUtil.nullStrTrim(activityClassName);
        if (StrUtil.isBlankOrNullStr(activityClassName)) {
            if("LoginActivity".equals(bizCode)){
                LOG.e("need login");
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.d("DiagnosticOnlineConfigImpl.startActivity: bizCode=" + bizCode + " activityClassName=" + activityClassName);
        }
        if (!StrUtil.isBlankOrNullStr(activityClassName)) {
            try {
                activityClazz = ReflectUtil.getClazz(activityClassName);
            } catch (Exception exception) {
                LOG.e("DiagnosticOnlineConfigImpl.startActivity: activityClassName=" + activityClassName, exception);
            }
        }

        if (activityClazz == null) {
            return HttpReturnCodeUtil.UNSUPPORTED_OPERATION_ERROR.toJsonStr("activityClazz = " + null);
        } else {
            Intent intent = new Intent(context, activityClazz);
            // The whole request travels to the activity as JSON in the dosHttpRequest extra.
            intent.putExtra("dosHttpRequest", dosHttpRequest.toJsonString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The success reply is JSON built by hand, holding the OK code, the escaped reason
            // phrase and the started class name as data.
            return new StringBuilder(200).append("{\"code\":\"").append(HttpReturnCodeUtil.OK.getReturnCodeStr()).
                    append("\",\"messsage\":\"").append(EscapeUnescapeUtil.escapeJson(HttpReturnCodeUtil.OK.getReasonPhrase())).
                    append("\",\"data\":\"").append(activityClazz.getName()).append("\"}").toString();
        }
    }

    /**
     * 重新加载基础配置，需要重新加载基础配置返回true，否则返回false。
     *
     * @return 需要重新加载基础配置返回true，否则返回false。
     */
    private boolean isNeedToReloadBaseConfig() {
        // 基础配置不一定是每天都会更改，直接比较内存变量判定返回上次结果
        if ((System.currentTimeMillis() - lastReloadBaseConfigTime) < RELOAD_BASE_CONFIG_INTERVAL_TIME) {
            // Fast path without locking: while the in-memory timestamp is younger than the
            // interval, no reload is needed. The initial -1 makes the first call always take the
            // slow path.
            return false;
        }

        synchronized (OBJECT) {
            String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();

            // 其他进程可能已重新加载并保存到SharedPreferences，此时直接使用保存的基础配置
            lastReloadBaseConfigTime = MathUtil.toLong(SharedPreferencesContentProviderUtil.getString(sharedPreferencesName, "lastReloadBaseConfigTime", "0"));
            // If another process saved a fresh config, the stored JSON is reused instead of
            // fetched. A missing stored JSON, one that parses to an empty or null map, or one
            // without the OK code returns true, so the caller fetches.
            if ((System.currentTimeMillis() - lastReloadBaseConfigTime) < RELOAD_BASE_CONFIG_INTERVAL_TIME) {
                StringBuilder logMessageStringBuilder = new StringBuilder(2000);
                logMessageStringBuilder.append(TAG).append(".isNeedToReloadBaseConfig:");
                logMessageStringBuilder.append(" try to reload from SharedPreferences.");

                logMessageStringBuilder.append(" processId=").append(ApplicationInitUtil.getProcessId());

                logMessageStringBuilder.append(" currentThreadId=").append(Util.getCurrentThreadId());

                String baseConfigJsonStr = SharedPreferencesContentProviderUtil.getString(sharedPreferencesName, "baseConfigJsonStr");
                if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(baseConfigJsonStr)) {
                    logMessageStringBuilder.append(" baseConfigJsonStr=").append(baseConfigJsonStr);
                    logMessageStringBuilder.append(" stackTrace: ").append(Util.getStackTrace());
                    LOG.i(logMessageStringBuilder.toString());
                    return true;
                } else {
                    String baseConfigJsonStrSha256 = DiagnosticOnlineConfigUtil.nullStrTrim(HashUtil.sha256(baseConfigJsonStr));
                    Map<String, String> baseConfigMap = StrUtil.jsonStrToFlatMap(baseConfigJsonStr);
                    String httpReturnCode = baseConfigMap == null ? HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr() : baseConfigMap.get("code");
                    int baseConfigMapSize = baseConfigMap == null ? -1 : baseConfigMap.size();
                    logMessageStringBuilder.append(" httpReturnCode=").append(httpReturnCode).append(" baseConfigMapSize=").append(baseConfigMapSize);
                    if (baseConfigMapSize <= 0 || !HttpReturnCodeUtil.OK.getReturnCodeStr().equals(httpReturnCode)) {
                        logMessageStringBuilder.append(" baseConfigJsonStr=").append(baseConfigJsonStr);
                        logMessageStringBuilder.append(" stackTrace: ").append(Util.getStackTrace());
                        LOG.i(logMessageStringBuilder.toString());
                        return true;
                    } else {
                        // Adopting the stored config resets the in-memory timestamp to now, so the
                        // fast path skips further checks for one interval.
                        lastReloadBaseConfigTime = System.currentTimeMillis();
                        boolean isBaseConfigJsonStrSha256Equal = false;
                        if (BASE_CONFIG_MAP.containsKey("baseConfigJsonStrSha256")) {
                            isBaseConfigJsonStrSha256Equal = baseConfigJsonStrSha256.equalsIgnoreCase(BASE_CONFIG_MAP.get("baseConfigJsonStrSha256"));
                            logMessageStringBuilder.append(" isBaseConfigJsonStrSha256Equal=").append(isBaseConfigJsonStrSha256Equal);
                        } else {
                            logMessageStringBuilder.append(" !BASE_CONFIG_MAP.containsKey(").append("baseConfigJsonStrSha256").append(")");
                        }
                        // The map is only swapped when its stored hash is missing or differs from
                        // the hash of the stored JSON, so an unchanged config is not copied again.
                        // The swap runs under the write lock, so lookups in getBaseConfigValue
                        // never see the cleared, half-filled map.
                        if (!BASE_CONFIG_MAP.containsKey("baseConfigJsonStrSha256") || !isBaseConfigJsonStrSha256Equal) {
                            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().lock();
                            try {
                                BASE_CONFIG_MAP.clear();
                                BASE_CONFIG_MAP.putAll(baseConfigMap);
                                BASE_CONFIG_MAP.put("baseConfigJsonStrSha256", baseConfigJsonStrSha256);
                            } finally {
                                RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().unlock();
                            }

                            if (BASE_CONFIG_MAP.containsKey("baseConfigTermOfValidity")) {
                                final long DEFAULT_RELOAD_BASE_CONFIG_INTERVAL_TIME = 86400000L;
                                // baseConfigTermOfValidity sets the new interval in milliseconds,
                                // with 86400000 (one day) as the MathUtil.toLong fallback, and is
                                // clamped to at least 15 minutes. Example: 60000 becomes 900000.
                                // The field is static, so the value governs all later checks.
                                long reloadBaseConfigIntervalTime = MathUtil.toLong(BASE_CONFIG_MAP.get("baseConfigTermOfValidity"), DEFAULT_RELOAD_BASE_CONFIG_INTERVAL_TIME);

                                // 避免过于频繁重新加载基础配置
                                if (reloadBaseConfigIntervalTime < BASE_CONFIG_TERM_OF_VALIDITY_MIN) {
                                    reloadBaseConfigIntervalTime = BASE_CONFIG_TERM_OF_VALIDITY_MIN;
                                    logMessageStringBuilder.append(" use BASE_CONFIG_TERM_OF_VALIDITY_MIN==").append(reloadBaseConfigIntervalTime);
                                }
                                RELOAD_BASE_CONFIG_INTERVAL_TIME = reloadBaseConfigIntervalTime;
                            }
                        }
                        logMessageStringBuilder.append(" stackTrace: ").append(Util.getStackTrace());
                        LOG.i(logMessageStringBuilder.toString());
                        return false;
                    }
                }
            }
        }
        // Reached when the saved timestamp is also stale, so neither this process nor another has
        // reloaded within the interval.
        return true;
    }

    /**
     * 重新加载基础配置。
     */
    private void reloadBaseConfig() {
        try {
            // The write lock is held for the whole fetch, including up to three attempts with 3000
            // ms pauses, so every getBaseConfigValue lookup blocks until the fetch finishes.
            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().lock();
            if (LOG.isDebugEnabled()) {
                LOG.d("DiagnosticOnlineConfigImpl.reloadBaseConfig: start...");
            }
            // The flag is only true while some thread holds the write lock, so the only call that
            // can see it set is a nested call on the reloading thread itself, since the lock is
            // reentrant; that call returns at once.
            if (reloadingBaseConfig) {
                LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: reloading");
                return;
            } else {
                reloadingBaseConfig = true;
                reloadBaseConfigSuccess = false;
                int tryTimesMax = 3;
                long interval = 3000L;
                // Three attempts are made, 3000 ms apart; the last response is returned even when
                // every attempt failed.
                final String baseConfigJsonStr = getBaseConfig(tryTimesMax, interval);
                final String baseConfigJsonStrSha256 = StrUtil.nullStrTrim(HashUtil.sha256(baseConfigJsonStr));
                Map<String, String> baseConfigMap = StrUtil.jsonStrToFlatMap(baseConfigJsonStr);
                String httpReturnCode = baseConfigMap == null ? HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr() : baseConfigMap.get("code");
                int baseConfigMapSize = baseConfigMap == null ? -1 : baseConfigMap.size();
                // Success needs a non-empty parsed map whose code equals the OK code; otherwise
                // the existing BASE_CONFIG_MAP is left as it is, and reloadBaseConfigSuccess stays
                // false.
                if (baseConfigMapSize >= 1 && HttpReturnCodeUtil.OK.getReturnCodeStr().equals(httpReturnCode)) {
                    reloadBaseConfigSuccess = true;
                    // Comparing SHA-256 hashes of the raw JSON skips the clear-and-refill, the
                    // interval update and the preference write when the server returned the same
                    // config.
                    final boolean isBaseConfigJsonStrSha256Equal = baseConfigJsonStrSha256.equalsIgnoreCase(BASE_CONFIG_MAP.get("baseConfigJsonStrSha256"));
                    LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: isBaseConfigJsonStrSha256Equal=" + isBaseConfigJsonStrSha256Equal);
                    if (!isBaseConfigJsonStrSha256Equal) {
                        BASE_CONFIG_MAP.clear();
                        BASE_CONFIG_MAP.putAll(baseConfigMap);
                        BASE_CONFIG_MAP.put("baseConfigJsonStrSha256", baseConfigJsonStrSha256);
                        if (BASE_CONFIG_MAP.containsKey("baseConfigTermOfValidity")) {
                            final long DEFAULT_RELOAD_BASE_CONFIG_INTERVAL_TIME = 86400000L;
                            long reloadBaseConfigIntervalTime = MathUtil.toLong(BASE_CONFIG_MAP.get("baseConfigTermOfValidity"), DEFAULT_RELOAD_BASE_CONFIG_INTERVAL_TIME);

                            // 避免过于频繁重新加载基础配置
                            if (reloadBaseConfigIntervalTime < BASE_CONFIG_TERM_OF_VALIDITY_MIN) {
                                reloadBaseConfigIntervalTime = BASE_CONFIG_TERM_OF_VALIDITY_MIN;
                                LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: use BASE_CONFIG_TERM_OF_VALIDITY_MIN=" + reloadBaseConfigIntervalTime);
                            }
                            RELOAD_BASE_CONFIG_INTERVAL_TIME = reloadBaseConfigIntervalTime;
                        }

                        String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
                        // The raw JSON is saved to preferences so that isNeedToReloadBaseConfig in
                        // other processes can adopt it without a fetch.
                        SharedPreferencesContentProviderUtil.put(sharedPreferencesName, "baseConfigJsonStr", baseConfigJsonStr);
                    }
                }
            }
        } catch (Throwable throwable) {
            reloadBaseConfigSuccess = false;
            LOG.e("DiagnosticOnlineConfigImpl.reloadBaseConfig", throwable);
        } finally {
            // The flag is cleared before unlocking, so the next thread to take the lock does not
            // see a stale true. Unlock is wrapped in its own try, because it throws if lock()
            // itself had failed.
            reloadingBaseConfig = false;
            try {
                RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().unlock();
            } catch (Throwable throwable) {
                LOG.e("DiagnosticOnlineConfigImpl.reloadBaseConfig", throwable);
            }
        }

        long nowTime = System.currentTimeMillis();
        // 失败时5分钟后允许再次重新加载
        lastReloadBaseConfigTime = reloadBaseConfigSuccess ? nowTime : nowTime - RELOAD_BASE_CONFIG_INTERVAL_TIME + 5L * 60L * 1000L;
        try {
            String sharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            // The timestamp is saved so other processes can read it in isNeedToReloadBaseConfig.
            SharedPreferencesContentProviderUtil.put(sharedPreferencesName, "lastReloadBaseConfigTime", String.valueOf(lastReloadBaseConfigTime));
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineConfigImpl.reloadBaseConfig", throwable);
        }

        if (LOG.isInfoEnabled()) {
            LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: reloadBaseConfigSuccess=" + reloadBaseConfigSuccess + " nowTime=" + nowTime + " lastReloadBaseConfigTime=" + lastReloadBaseConfigTime + " end");
        }
    }

    /**
     * 获取基础配置，最多重试tryTimesMax次，如果第tryTimesMax次查询还失败则返回失败的json字符串。
     *
     * @param tryTimesMax 最多重试tryTimesMax次。
     * @param interval    每次失败后睡眠interval毫秒。
     * @return json字符串基础配置，查询失败则返回json字符串格式失败原因码等。
     */
    private String getBaseConfig(int tryTimesMax, long interval) {
        if (LOG.isInfoEnabled()) {
            LOG.i("DiagnosticOnlineConfigImpl.getBaseConfig: tryTimesMax=" + tryTimesMax + " interval=" + interval);
        }
        String baseConfigJsonStr = "";
        int tryTimes = 1;
        // Worked count with tryTimesMax 3: success on attempt 2 breaks with tryTimes at 2 and no
        // error log. Three failures end with tryTimes at 4 after the third pause, and the fail
        // line is logged.
        while (tryTimes <= tryTimesMax) {
            try {
                if (LOG.isInfoEnabled()) {
                    LOG.i("DiagnosticOnlineConfigImpl.getBaseConfig: [" + tryTimes + "/" + tryTimesMax + "]" + " start");
                }
                baseConfigJsonStr = getBaseConfig();
                Map<String, String> baseConfigMap = StrUtil.jsonStrToFlatMap(baseConfigJsonStr);
                String httpReturnCode = baseConfigMap == null ? HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr() : baseConfigMap.get("code");
                int baseConfigMapSize = baseConfigMap == null ? -1 : baseConfigMap.size();
                if (baseConfigMapSize >= 1 && HttpReturnCodeUtil.OK.getReturnCodeStr().equals(httpReturnCode)) {
                    if (LOG.isInfoEnabled()) {
                        LOG.i("DiagnosticOnlineConfigImpl.getBaseConfig: [" + tryTimes + "/" + tryTimesMax + "]" + " success");
                    }
                    break;
                }
            } catch (Exception exception) {
                LOG.w("DiagnosticOnlineConfigImpl.getBaseConfig: [" + tryTimes + "/" + tryTimesMax + "]" + " exception", exception);
            }
            // The counter is raised before the pause, so a pause also follows the final failed
            // attempt.
            ++tryTimes;
            try {
                // 避免一直请求服务器
                Thread.sleep(interval);
            } catch (InterruptedException exception) {
                // An interrupted sleep is logged, the interrupt flag that Thread.sleep cleared is
                // restored, and no further attempt is made.
                LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: [" + tryTimes + "/" + tryTimesMax + " Thread.sleep exception", exception);
                Thread.currentThread().interrupt();
                break;
            }
        }

        // Logged when the loop ran out of attempts; an interruption after an earlier attempt
        // leaves tryTimes within range and skips this line.
        if (tryTimes > tryTimesMax) {
            LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: [" + tryTimes + "/" + tryTimesMax + "]" + " fail. baseConfigJsonStr=" + baseConfigJsonStr);
        }

        return baseConfigJsonStr;
    }

    /**
     * 从服务器获取基础配置。
     *
     * @return json字符串基础配置，查询失败则返回json字符串格式失败原因码等。
     */
    private String getBaseConfig() {
        String baseConfigJsonStr = "";
        if (LOG.isInfoEnabled()) {
            // The info-level log records process name, thread id and stack trace, so each fetch
            // can be traced to its caller.
            StringBuilder logMessageStringBuilder = new StringBuilder(800);
            logMessageStringBuilder.append(TAG).append(".getBaseConfig:");

            logMessageStringBuilder.append(" processName=");
            try {
                String processName = ApplicationInitUtil.getProcessName();
                logMessageStringBuilder.append(processName);
            } catch (Exception exception) {
                LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: exception getProcessName", exception);
            }

            try {
                logMessageStringBuilder.append(" currentThreadId=");
                long currentThreadId = Thread.currentThread().getId();
                logMessageStringBuilder.append(currentThreadId);
                logMessageStringBuilder.append(" ").append(Util.getStackTrace());
            } catch (Exception exception) {
                LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: exception Thread.currentThread().getId", exception);
            }
            LOG.i(logMessageStringBuilder.toString());
        }
        try {
            DosHttpRequest dosHttpRequest = new DosHttpRequest();
            dosHttpRequest.setServiceCode(DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getServiceCode());
            dosHttpRequest.setBizCode(DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getBizCode());
            dosHttpRequest.setServiceVersion(DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getServiceVersion());

            // Fixed timeouts of 45000 and 90000 ms are set here rather than taken from
            // getHttpConnectTimeout and getHttpReadTimeout, which read the base config being
            // fetched.
            dosHttpRequest.setConnectTimeout(45000);
            dosHttpRequest.setReadTimeout(90000);

            // The send result is returned as it is; after an exception the empty string is
            // returned, which the callers' map-size and code check treats as a failure.
            baseConfigJsonStr = DiagnosticOnlineBusiness.send(dosHttpRequest);
            if (LOG.isDebugEnabled()) {
                LOG.d("DiagnosticOnlineConfigImpl.getBaseConfig: baseConfigJsonStr=" + baseConfigJsonStr);
            }
        } catch (Exception exception) {
            LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig", exception);
        }
        return baseConfigJsonStr;
    }

    /**
     * 获得基础配置参数值，需要时先重新加载基础配置。
     *
     * @param identify 基础配置参数标识。
     * @return 基础配置参数值。
     */
    @Override
    public String getBaseConfigValue(String identify) {
        // Both short overloads pass skipReload false, so any lookup through them may first block
        // on a reload.
        return getBaseConfigValue(identify, null, false);
    }

    /**
     * 获得基础配置参数值，需要时先重新加载基础配置。
     *
     * @param identify     基础配置参数标识。
     * @param defaultValue 基础配置参数标识为null时返回的值。
     * @return 基础配置参数值。
     */
    @Override
    public String getBaseConfigValue(String identify, String defaultValue) {
        return getBaseConfigValue(identify, defaultValue, false);
    }

    /**
     * 获得基础配置参数值。
     *
     * @param identify     基础配置参数标识。
     * @param defaultValue 基础配置参数标识为null时返回的值。
     * @param skipReload   true=不判定是否需要重新加载基础配置。
     * @return 基础配置参数值。
     */
    @Override
    public String getBaseConfigValue(String identify, String defaultValue, boolean skipReload) {
        // The reload check runs before the read lock is taken. Taking the read lock first would
        // make reloadBaseConfig's write-lock request wait forever on the same thread, since
        // ReentrantReadWriteLock cannot upgrade a read lock to a write lock.
        if (!skipReload && isNeedToReloadBaseConfig()) {
            reloadBaseConfig();
        }
        try {
            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.readLock().lock();
            String value = defaultValue;
            // defaultValue is only returned for a null identify, because ConcurrentHashMap rejects
            // null keys; a non-null identify missing from the map returns null, not defaultValue.
            if (identify != null) {
                value = BASE_CONFIG_MAP.get(identify);
            }
            return value;
        } finally {
            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.readLock().unlock();
        }
    }
}
