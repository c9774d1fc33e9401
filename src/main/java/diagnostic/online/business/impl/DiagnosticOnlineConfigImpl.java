/*
 * Supplies configuration for the online diagnostic feature from two sources: a properties file,
 * loaded by each constructor into a static Properties object that all instances share, and a
 * server-provided "base config" JSON, flattened into a static concurrent map. A lookup that allows
 * reloading first compares the in-memory reload time, then the time and JSON persisted in shared
 * preferences, and only then fetches from the network with up to three tries. A read-write lock
 * keeps readers from seeing the map while it is being replaced. The other methods build on these
 * values to resolve service hosts, decide trusted hosts, sign URLs, build request headers and sign
 * keys, and start activities by biz code.
 */
package diagnostic.online.business.impl;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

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
import com.renvenix.physics.utils.AppMlogConfig;
import com.renvenix.x431pro.activity.login.LoginActivity;
import com.renvenix.x431pro.common.LoginTools;
import com.mibevik.expedition.cto.CToJava;

import diagnostic.online.activity.DiagnosticOnlineBaseWebViewActivity;
import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosClientUrlInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.bean.DosLocationInfo;
import diagnostic.online.bean.DosServiceBizEnum;
import diagnostic.online.business.DiagnosticOnlineBusiness;
import diagnostic.online.business.DiagnosticOnlineConfig;
import diagnostic.online.content.SharedPreferencesContentProviderUtil;
import diagnostic.online.net.HttpReturnCodeInfo;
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
 * 与诊断业务定制相关的配置
 */
public class DiagnosticOnlineConfigImpl implements DiagnosticOnlineConfig {
    /**
     * Used as the log prefix in isNeedToReloadBaseConfig and getBaseConfig.
     */
    private static final String TAG = DiagnosticOnlineConfigImpl.class.getName();
    private static final Log LOG = LogFactory.getLogger(TAG);
    private static final String AUTHORIZATION_VALUE_PREFIX = "Bearer ";
    /**
     * Lower bound for a server-supplied baseConfigTermOfValidity: 15*60*1000 = 900000 ms, so a
     * server value of 600000 is raised to 900000.
     */
    private static final long BASE_CONFIG_TERM_OF_VALIDITY_MIN = 15 * 60 * 1000L;//基础配置短有效期，15分钟，单位：毫秒
    //基础配置重新加载间隔时间，初始24小时，从服务器端获取后将使用服务器端配置值，单位：毫秒
    private static long RELOAD_BASE_CONFIG_INTERVAL_TIME = 24 * 3600 * 1000L;
    /**
     * reloadBaseConfig holds the write lock for its whole network fetch, and
     * isNeedToReloadBaseConfig holds it while swapping map contents; getBaseConfigValue readers
     * take the read lock, so they wait until either one finishes.
     */
    private static final ReadWriteLock RELOAD_BASE_CONFIG_READ_WRITE_LOCK = new ReentrantReadWriteLock();//用于加载基础配置的读写锁
    /**
     * Set and cleared only while the write lock is held. A second thread blocks on the lock
     * instead of seeing true, so an early return happens only for a nested call on the thread that
     * already holds the reentrant write lock.
     */
    private static volatile boolean reloadingBaseConfig = false;
    /**
     * Milliseconds since the epoch. The initial -1 makes the first fast-path check in
     * isNeedToReloadBaseConfig fall through to the shared-preferences check.
     */
    private static volatile long lastReloadBaseConfigTime = -1L;
    /**
     * Result of the latest fetch. It decides whether the next reload is due after the full
     * interval or after five minutes.
     */
    private static volatile boolean reloadBaseConfigSuccess = false;
    /**
     * Holds the flattened server JSON plus the extra key "baseConfigJsonStrSha256", the hash of
     * the source JSON, which lets the map rebuild be skipped when the JSON is unchanged.
     */
    private static final Map<String, String> BASE_CONFIG_MAP = new ConcurrentHashMap<String, String>(1000);
    /**
     * Monitor that serializes the shared-preferences check in isNeedToReloadBaseConfig, so two
     * threads don't both re-read and apply the persisted JSON.
     */
    private static final Object OBJECT = new Object();
    private String diagnosticOnlinePropertiesPath;
    /**
     * Static, so each constructor call replaces it for every instance; after any constructor
     * finishes it is non-null.
     */
    private static Properties diagnosticOnlineProperties;

    /**
     * 构造方法
     */
    public DiagnosticOnlineConfigImpl() {
        // Uses the default properties resource path under assets.
        this("/assets/DiagnosticOnline.properties");
    }

    /**
     * 构造方法
     *
     * @param diagnosticOnlinePropertiesPath DiagnosticOnline.properties配置文件的路径，用于加载配置
     */
    public DiagnosticOnlineConfigImpl(String diagnosticOnlinePropertiesPath) {
        this.diagnosticOnlinePropertiesPath = diagnosticOnlinePropertiesPath;
        try {
            // Load failures are logged, not thrown. If getProperties throws, the assignment is
            // skipped and a value loaded by an earlier instance stays in place.
            diagnosticOnlineProperties = DiagnosticOnlineConfigUtil.getProperties(this.
                    diagnosticOnlinePropertiesPath);
        } catch (Exception e) {
            LOG.e(
                    "DiagnosticOnlineConfigImpl.<init>: this.diagnosticOnlinePropertiesPath=" +
                            this.diagnosticOnlinePropertiesPath, e);
        }
        // Reached when no instance has loaded anything and this load failed or returned null.
        if (diagnosticOnlineProperties == null) {
            LOG.e(
                    "DiagnosticOnlineConfigImpl.<init>: diagnosticOnlineProperties=null this.diagnosticOnlinePropertiesPath=" +
                            this.diagnosticOnlinePropertiesPath);
            // With an empty Properties object, every getProperty call below returns null instead
            // of throwing, so each getter falls back to its built-in default.
            diagnosticOnlineProperties = new Properties();
        }

    }

    /**
     * The one- and two-argument overloads pass false for notNeedReLoadBaseConfig, so they may
     * trigger a reload check and a network fetch.
     */
    @Override
    public String getBaseConfigValue(String key) {
        return getBaseConfigValue(key, null, false);
    }

    @Override
    public String getBaseConfigValue(String key, String defaultValue) {
        return getBaseConfigValue(key, defaultValue, false);
    }

    /**
     * Retries the fetch up to tryTimesMax times. A try succeeds when the response parses to a
     * non-empty flat map whose "code" equals the OK code. After each failed try, including the
     * last, it sleeps for interval, so (3, 3000) can add 9 s of sleeping on top of the request
     * time. On total failure it returns the last response, which may be "" or an error JSON.
     */
    private String getBaseConfig(int tryTimesMax, long interval) {
        String baseConfigJsonStr = "";
        if (LOG.isInfoEnabled()) {
            LOG.i("DiagnosticOnlineConfigImpl.getBaseConfig: tryTimesMax=" + tryTimesMax + " interval=" + interval);
        }
        int i = 1;
        while (i <= tryTimesMax) {
            try {
                if (LOG.isInfoEnabled()) {
                    LOG.i("DiagnosticOnlineConfigImpl.getBaseConfig: [" + i + "/" + tryTimesMax + "] start");
                }
                baseConfigJsonStr = getBaseConfig();
                Map<String, String> baseConfigMap = StrUtil.jsonStrToFlatMap(baseConfigJsonStr);
                // Unparseable JSON gives a null map, which is treated as an internal-server-error
                // code so the success test fails.
                String code = baseConfigMap == null ? HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr() : baseConfigMap.get("code");
                int baseConfigMapSize = baseConfigMap == null ? -1 : baseConfigMap.size();
                if (baseConfigMapSize >= 1 && HttpReturnCodeUtil.OK.getReturnCodeStr().equals(code)) {
                    if (LOG.isInfoEnabled()) {
                        LOG.i("DiagnosticOnlineConfigImpl.getBaseConfig: [" + i + "/" + tryTimesMax + "] success");
                    }
                    return baseConfigJsonStr;
                }
            } catch (Exception e) {
                LOG.w("DiagnosticOnlineConfigImpl.getBaseConfig: [" + i + "/" + tryTimesMax + "] exception", e);
            }
            // The counter is advanced before the sleep, so the final failure log shows
            // tryTimesMax+1.
            i++;
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // Thread.sleep clears the interrupt flag when it throws; the interruption is only
                // logged, and the loop keeps trying.
                LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: [" + i + "/" + tryTimesMax + " Thread.sleep exception", e);
            }
        }
        LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: [" + i + "/" + tryTimesMax + "] fail. baseConfigJsonStr=" + baseConfigJsonStr);
        return baseConfigJsonStr;
    }

    /**
     * Decides whether a network reload is due. The cheap check uses the in-memory time without
     * locking. When that is stale, it re-reads the time and JSON that reloadBaseConfig persisted,
     * so a fetch saved by an earlier run or any other user of the same preferences counts. A valid
     * persisted response is adopted into the map and yields false; a missing or invalid one yields
     * true.
     */
    private boolean isNeedToReloadBaseConfig() {
        if ((System.currentTimeMillis() - lastReloadBaseConfigTime) < RELOAD_BASE_CONFIG_INTERVAL_TIME) {
            return false;
        }
        synchronized (OBJECT) {
            String diagnosticOnlineSharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            // Replaces the in-memory time with the persisted one. A missing entry defaults to "0",
            // so the elapsed time is huge and the method falls through to return true.
            lastReloadBaseConfigTime = MathUtil.toLong(SharedPreferencesContentProviderUtil.getString(diagnosticOnlineSharedPreferencesName, "lastReloadBaseConfigTime", "0"));
            if ((System.currentTimeMillis() - lastReloadBaseConfigTime) < RELOAD_BASE_CONFIG_INTERVAL_TIME) {
                StringBuilder sb = new StringBuilder(2000);
                sb.append(TAG).append(".isNeedToReloadBaseConfig: try to reload from SharedPreferences. processId=").append(
                        ApplicationInitUtil.getProcessId()).append(" currentThreadId=").append(
                        Util.getCurrentThreadId());
                String baseConfigJsonStr = SharedPreferencesContentProviderUtil.getString(diagnosticOnlineSharedPreferencesName, "baseConfigJsonStr");
                // A blank or null-like persisted JSON means there is nothing to adopt, so a fetch
                // is requested.
                if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(baseConfigJsonStr)) {
                    sb.append(" baseConfigJsonStr=").append(baseConfigJsonStr).append(" stackTrace: ").append(Util.getStackTrace());
                    LOG.i(sb.toString());
                    return true;
                } else {
                    // Hash of the persisted JSON, compared with the hash stored in the map to
                    // avoid rebuilding the map from identical content.
                    String baseConfigJsonStrSha256 = DiagnosticOnlineConfigUtil.nullStrTrim(HashUtil.sha256(baseConfigJsonStr));
                    Map<String, String> baseConfigMap = StrUtil.jsonStrToFlatMap(baseConfigJsonStr);
                    String code = baseConfigMap == null ? HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr() : baseConfigMap.get("code");
                    int baseConfigMapSize = baseConfigMap == null ? -1 : baseConfigMap.size();
                    sb.append(" httpReturnCode=").append(code).append(" baseConfigMapSize=").append(baseConfigMapSize);
                    if (baseConfigMapSize > 0 && HttpReturnCodeUtil.OK.getReturnCodeStr().equals(code)) {
                        // Resets the in-memory clock to now, not to the persisted time, so the
                        // fast path skips further checks for one full interval from this moment.
                        lastReloadBaseConfigTime = System.currentTimeMillis();
                        boolean isBaseConfigJsonStrSha256Equal=false;
                        if (BASE_CONFIG_MAP.containsKey("baseConfigJsonStrSha256")) {
                            isBaseConfigJsonStrSha256Equal = baseConfigJsonStrSha256.equalsIgnoreCase(BASE_CONFIG_MAP.get(
                                    "baseConfigJsonStrSha256"));
                            sb.append(" isBaseConfigJsonStrSha256Equal=").append(isBaseConfigJsonStrSha256Equal);
                        } else {
                            sb.append(" !BASE_CONFIG_MAP.containsKey(baseConfigJsonStrSha256)");
                        }
                        // Rebuilds when no hash is stored yet, for example on the first call in
                        // this process, or when the persisted JSON differs from what the map came
                        // from.
                        if (!BASE_CONFIG_MAP.containsKey("baseConfigJsonStrSha256") || !isBaseConfigJsonStrSha256Equal) {
                            // Clear and putAll run under the write lock, so readers never see the
                            // map empty between the two steps.
                            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().lock();
                            try {
                                BASE_CONFIG_MAP.clear();
                                BASE_CONFIG_MAP.putAll(baseConfigMap);
                                BASE_CONFIG_MAP.put("baseConfigJsonStrSha256", baseConfigJsonStrSha256);
                            } finally {
                                RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().unlock();
                            }
                            // The interval is taken from the adopted config. For example,
                            // "3600000" sets one hour, while "600000" is below the 900000 floor
                            // and becomes 900000; a value MathUtil.toLong cannot parse uses the
                            // given 24-hour fallback.
                            if (BASE_CONFIG_MAP.containsKey("baseConfigTermOfValidity")) {
                                RELOAD_BASE_CONFIG_INTERVAL_TIME = MathUtil.toLong(BASE_CONFIG_MAP.get("baseConfigTermOfValidity"), 24 * 3600 * 1000L);
                                if (RELOAD_BASE_CONFIG_INTERVAL_TIME < BASE_CONFIG_TERM_OF_VALIDITY_MIN) {
                                    RELOAD_BASE_CONFIG_INTERVAL_TIME = BASE_CONFIG_TERM_OF_VALIDITY_MIN;
                                    sb.append(" use BASE_CONFIG_TERM_OF_VALIDITY_MIN==").append(BASE_CONFIG_TERM_OF_VALIDITY_MIN);
                                }
                            }
                        }
                        sb.append(" stackTrace: ").append(Util.getStackTrace());
                        LOG.i(sb.toString());
                        // The persisted config is fresh and valid, so no network fetch is needed.
                        return false;
                    } else {
                        sb.append(" baseConfigJsonStr=").append(baseConfigJsonStr).append(" stackTrace: ").append(Util.getStackTrace());
                        LOG.i(sb.toString());
                        // The persisted JSON is not an OK response, so a network fetch is
                        // requested even though its time is recent.
                        return true;
                    }
                }
            }
        }
        // Reached when even the persisted reload time is older than the interval.
        return true;
    }

    /**
     * Fetches base config from the server and, when the JSON changed, replaces the map, updates
     * the interval and persists the JSON. It then records the attempt time in memory and in shared
     * preferences. The write lock is held for the entire fetch.
     */
    private void reloadBaseConfig() {
        try {
            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().lock();
            if (LOG.isDebugEnabled()) {
                LOG.d("DiagnosticOnlineConfigImpl.reloadBaseConfig: start...");
            }
            // The thread already holding the lock is in the middle of a reload, for example
            // through a nested call, so this call returns without fetching and skips the time
            // update below.
            if (reloadingBaseConfig) {
                LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: reloading");
                return;
            }
            reloadingBaseConfig = true;
            // Cleared before the fetch so that any exception path leaves the attempt marked as
            // failed.
            reloadBaseConfigSuccess = false;
            // Up to 3 tries with 3000 ms between them; each request also carries the 45 s connect
            // and 90 s read timeouts set in getBaseConfig.
            final String baseConfigJsonStr = getBaseConfig(3, 3000L);
            // nullStrTrim guards against a null hash, for example of an empty response.
            final String baseConfigJsonStrSha256 = StrUtil.nullStrTrim(HashUtil.sha256(baseConfigJsonStr));
            Map<String, String> baseConfigMap = StrUtil.jsonStrToFlatMap(baseConfigJsonStr);
            String code = baseConfigMap == null ? HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr() : baseConfigMap.get("code");
            int baseConfigMapSize = baseConfigMap == null ? -1 : baseConfigMap.size();
            if (baseConfigMapSize >= 1 && HttpReturnCodeUtil.OK.getReturnCodeStr().equals(code)) {
                reloadBaseConfigSuccess = true;
                // When the map has no stored hash, get returns null and equalsIgnoreCase(null) is
                // false, so the first successful load always rebuilds the map.
                boolean isBaseConfigJsonStrSha256Equal = baseConfigJsonStrSha256.equalsIgnoreCase(BASE_CONFIG_MAP.get(
                        "baseConfigJsonStrSha256"));
                LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: isBaseConfigJsonStrSha256Equal=" +
                        isBaseConfigJsonStrSha256Equal);
                if (!isBaseConfigJsonStrSha256Equal) {
                    // The write lock taken at the start of the method is still held here, so
                    // readers never see the map partially filled.
                    BASE_CONFIG_MAP.clear();
                    BASE_CONFIG_MAP.putAll(baseConfigMap);
                    BASE_CONFIG_MAP.put("baseConfigJsonStrSha256", baseConfigJsonStrSha256);
                    if (BASE_CONFIG_MAP.containsKey("baseConfigTermOfValidity")) {
                        RELOAD_BASE_CONFIG_INTERVAL_TIME = MathUtil.toLong(BASE_CONFIG_MAP.get("baseConfigTermOfValidity"), 24 * 3600 * 1000L);
                        if (RELOAD_BASE_CONFIG_INTERVAL_TIME < BASE_CONFIG_TERM_OF_VALIDITY_MIN) {
                            RELOAD_BASE_CONFIG_INTERVAL_TIME = BASE_CONFIG_TERM_OF_VALIDITY_MIN;
                            LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: use BASE_CONFIG_TERM_OF_VALIDITY_MIN=" + BASE_CONFIG_TERM_OF_VALIDITY_MIN);
                        }
                    }
                    // Persisted only when the content changed; otherwise the previously persisted
                    // copy already holds the same JSON.
                    SharedPreferencesContentProviderUtil.put(getDiagnosticOnlineSharedPreferencesName(),
                            "baseConfigJsonStr", baseConfigJsonStr);
                }
            }
        } catch (Throwable ex) {
            // Catches Throwable so that even errors leave the attempt marked failed and still
            // release the lock in finally.
            reloadBaseConfigSuccess = false;
            LOG.e("DiagnosticOnlineConfigImpl.reloadBaseConfig", ex);
        } finally {
            // Cleared in finally so a failed or thrown reload does not block later reloads.
            reloadingBaseConfig = false;
            try {
                // Wrapped in its own try so a failing unlock is logged without masking the
                // outcome.
                RELOAD_BASE_CONFIG_READ_WRITE_LOCK.writeLock().unlock();
            } catch (Throwable ex) {
                LOG.e("DiagnosticOnlineConfigImpl.reloadBaseConfig", ex);
            }
        }

        // A failure backdates the time so a retry becomes due five minutes later. With the 24-hour
        // interval, the time is set to now - 86400000 + 300000, so the fast-path check reports
        // stale once 300000 ms have passed. The interval used is the one the new config may just
        // have set.
        long nowTime = System.currentTimeMillis();
        //加载失败时，5分钟后再次尝试加载
        lastReloadBaseConfigTime = reloadBaseConfigSuccess ? nowTime : nowTime - RELOAD_BASE_CONFIG_INTERVAL_TIME + 5 * 60 * 1000L;
        try {
            // Persisted so that isNeedToReloadBaseConfig, in a later call or a later run, sees
            // when this attempt happened.
            SharedPreferencesContentProviderUtil.put(getDiagnosticOnlineSharedPreferencesName(), "lastReloadBaseConfigTime", String.valueOf(lastReloadBaseConfigTime));
        } catch (Throwable ex) {
            LOG.e("DiagnosticOnlineConfigImpl.reloadBaseConfig", ex);
        }

        if (LOG.isInfoEnabled()) {
            LOG.i("DiagnosticOnlineConfigImpl.reloadBaseConfig: reloadBaseConfigSuccess=" + reloadBaseConfigSuccess + " nowTime=" + nowTime + " lastReloadBaseConfigTime=" + lastReloadBaseConfigTime + " end");
        }
    }

    /**
     * When notNeedReLoadBaseConfig is true, no reload check or network call can happen. The
     * getters used while building requests (trusted hosts, timeouts, user agents, feature flags)
     * rely on this. The method returns defaultValue when key is null or not in the map.
     */
    @Override
    public String getBaseConfigValue(String key, String defaultValue, boolean notNeedReLoadBaseConfig) {
        if (!notNeedReLoadBaseConfig) {
            if (isNeedToReloadBaseConfig()) {
                reloadBaseConfig();
            }
        }
        String value = defaultValue;
        try {
            // Waits here while a reload or a map swap holds the write lock.
            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.readLock().lock();
            // The null check is required because ConcurrentHashMap.containsKey(null) throws
            // NullPointerException. A present key always has a non-null value, since that map
            // rejects null values.
            if (key != null && BASE_CONFIG_MAP.containsKey(key)) {
                value = BASE_CONFIG_MAP.get(key);
            }
        } finally {
            RELOAD_BASE_CONFIG_READ_WRITE_LOCK.readLock().unlock();
        }

        return value;
    }

    /**
     * Performs one base-config request and returns its raw response, or "" when sending throws.
     * The process, thread and stack-trace log exists only to show which caller triggered the
     * fetch.
     */
    private String getBaseConfig() {
        String baseConfigJsonStr = "";
        if (LOG.isInfoEnabled()) {
            StringBuilder sb = new StringBuilder(800);
            sb.append(TAG).append(".getBaseConfig: processName=");
            try {
                sb.append(ApplicationInitUtil.getProcessName());
            } catch (Exception e) {
                LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: exception getProcessName", e);
            }
            try {
                sb.append(" currentThreadId=").append(Thread.currentThread().getId()).append(" ").append(Util.getStackTrace());
            } catch (Exception e) {
                LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig: exception Thread.currentThread().getId", e);
            }
            LOG.i(sb.toString());
        }
        try {
            // Identifies the base-config service by service code, biz code and version; the
            // timeouts are in milliseconds (45 s connect, 90 s read).
            DosHttpRequest dosHttpRequest = new DosHttpRequest();
            DosServiceBizEnum dosServiceBizEnum = DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG;
            dosHttpRequest.setServiceCode(dosServiceBizEnum.getServiceCode());
            dosHttpRequest.setBizCode(dosServiceBizEnum.getBizCode());
            dosHttpRequest.setServiceVersion(dosServiceBizEnum.getServiceVersion());
            dosHttpRequest.setConnectTimeout(45 * 1000);
            dosHttpRequest.setReadTimeout(90 * 1000);
            baseConfigJsonStr = DiagnosticOnlineBusiness.send(dosHttpRequest);
            if (LOG.isDebugEnabled()) {
                LOG.d("DiagnosticOnlineConfigImpl.getBaseConfig: baseConfigJsonStr=" + baseConfigJsonStr);
            }
        } catch (Exception e) {
            LOG.e("DiagnosticOnlineConfigImpl.getBaseConfig", e);
        }
        return baseConfigJsonStr;
    }

    /**
     * Resolves url against parentUrl and, for an absolute URL on a trusted host that has no sign
     * parameter yet, rebuilds it with signature data through DosClientUrlConverter. In every other
     * case the resolved URL is returned unchanged, and a blank url gives "".
     */
    @Override
    public String attachSignInfoToTraditionalUrl(String parentUrl, String url, DosHttpRequest dosHttpRequest,
                                                 AccessIdAndSignKeyInfo accessIdAndSignKeyInfo) {
        if (StrUtil.isBlank(url)) {
            return "";
        }
        String newUrl = UrlUtil.parse(null, parentUrl, url);
        // A blank or relative result has no "://", which gives -1 and skips signing.
        int protocolIndex = StrUtil.isBlank(newUrl) ? -1 : newUrl.indexOf("://");
        if (protocolIndex > -1) {
            String dosTrustHosts = getDosTrustHosts();
            String host = UrlUtil.getHost(newUrl);
            // Both the host and the comma-separated trust-host pattern list must be non-blank
            // before they are matched.
            boolean isDosTrustHost = !StrUtil.isBlank(host) && !StrUtil.isBlank(dosTrustHosts)
                    && BaseHostnameVerifier.hostnameVerify(host, dosTrustHosts);
            if (isDosTrustHost) {
                try {
                    // 已带签名的url不再重复签名
                    if (newUrl.indexOf("&sign=") <= -1 && newUrl.indexOf("?sign=") <= -1) {
                        DosClientUrlInfo dosClientUrlInfo = new DosClientUrlInfo(newUrl);
                        String serviceCode = dosClientUrlInfo.getServiceCode();
                        String bizCode = dosClientUrlInfo.getBizCode();
                        String serviceVersion = dosClientUrlInfo.getServiceVersion();
                        // Signing needs the service code, biz code and version parsed from the
                        // URL; if any is blank, the URL passes through unsigned.
                        if (!StrUtil.isBlank(serviceCode) && !StrUtil.isBlank(bizCode)
                                && !StrUtil.isBlank(serviceVersion)) {
                            String protocolDomainPort = UrlUtil.getProtocolDomainPort(newUrl);
                            String requestUriAndQuery = UrlUtil.getRequestUriAndQuery(newUrl);
                            String applicationId = ApplicationInitUtil.getApplicationId();
                            String applicationVersionName = ApplicationInitUtil.getApplicationVersionName();
                            String diagnosticSoftCodes = dosClientUrlInfo.getDiagnosticSoftCodes();
                            String diagnosticSoftVersions = dosClientUrlInfo.getDiagnosticSoftVersions();
                            String vin = dosClientUrlInfo.getVin();
                            long currentTimeMillis = System.currentTimeMillis();
                            ArrayList<KeyValue<String, String>> keyValues = new ArrayList<>();
                            String vciSn = getVciSn();
                            // A null accessIdAndSignKeyInfo signs with an empty key and an empty
                            // access id; the three null arguments and the empty key-value list add
                            // no extra parameters.
                            return DosClientUrlConverter.getTraditionalUrl(
                                    accessIdAndSignKeyInfo == null ? "" : accessIdAndSignKeyInfo.getSignKey(),
                                    protocolDomainPort, null, null, null, requestUriAndQuery, vciSn,
                                    accessIdAndSignKeyInfo == null ? "" : accessIdAndSignKeyInfo.getAccessId(),
                                    applicationId, applicationVersionName, diagnosticSoftCodes,
                                    diagnosticSoftVersions, vin, currentTimeMillis, keyValues);
                        }
                    }
                    return newUrl;
                } catch (Exception e) {
                    LOG.e("DiagnosticOnlineConfigImpl.attachSignInfoToTraditionalUrl: parentUrl=" + parentUrl
                            + " url=" + url + " newUrl=" + newUrl, e);
                    // Any failure while building the signed URL falls back to the resolved but
                    // unsigned URL.
                    return newUrl;
                }
            }
        }
        return newUrl;
    }

    /**
     * Looks up base-config keys from most to least specific, then falls back to the properties
     * file. For serviceCode "S", bizCode "B" and a blank version (which becomes "V1000"), it tries
     * "S_B_ProtocolDomainPort", then "S_V1000_ProtocolDomainPort", then "S_ProtocolDomainPort",
     * and finally the "protocolDomainPort" property.
     */
    @Override
    public String getProtocolDomainPort(String serviceCode,
                                        String bizCode, String serviceVersion) {
        // The base-config service itself is resolved only from the properties file, so finding its
        // host never consults the map or starts a reload, which would recurse into the fetch.
        DosServiceBizEnum dosServiceBizEnum = DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG;
        if (dosServiceBizEnum.getServiceCode().equalsIgnoreCase(serviceCode) && dosServiceBizEnum.getBizCode().equalsIgnoreCase(bizCode)) {
            return getProtocolDomainPort();
        }
        if (StrUtil.isBlank(serviceVersion)) {
            serviceVersion = "V1000";
        }

        DosServiceBizEnum dosServiceBizEnum1 = DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND;
        // Lookups for the feedback-send service never trigger a reload check.
        boolean noNeedToReloadBaseConfig = dosServiceBizEnum1.getServiceCode().equalsIgnoreCase(serviceCode) && dosServiceBizEnum1.getBizCode().equalsIgnoreCase(bizCode);
        String protocolDomainPort = null;
        // A blank serviceCode skips every base-config key and goes straight to the properties
        // fallback.
        if (!StrUtil.isBlank(serviceCode)) {
            String key = new StringBuilder().append(serviceCode).append("_").append(bizCode).append("_ProtocolDomainPort").toString();
            protocolDomainPort = getBaseConfigValue(key, null, noNeedToReloadBaseConfig);
            if (StrUtil.isBlank(protocolDomainPort)) {
                key = new StringBuilder().append(serviceCode).append("_").append(serviceVersion).append("_ProtocolDomainPort").toString();
                protocolDomainPort = getBaseConfigValue(key, null, noNeedToReloadBaseConfig);
                if (StrUtil.isBlank(protocolDomainPort)) {
                    key = new StringBuilder().append(serviceCode).append("_ProtocolDomainPort").toString();
                    protocolDomainPort = getBaseConfigValue(key, null, noNeedToReloadBaseConfig);
                }
            }
        }
        if (StrUtil.isBlank(protocolDomainPort)) {
            // Feedback-send has its own property, "feedbackProtocolDomainPort", which is checked
            // before the shared default.
            if (dosServiceBizEnum1.getServiceCode().equalsIgnoreCase(serviceCode) && dosServiceBizEnum1.getBizCode().equalsIgnoreCase(bizCode)) {
                protocolDomainPort = DiagnosticOnlineConfigUtil.nullStrTrim(diagnosticOnlineProperties.getProperty("feedbackProtocolDomainPort"));
                if (StrUtil.isBlank(protocolDomainPort)) {
                    protocolDomainPort = getProtocolDomainPort();
                }
            } else {
                protocolDomainPort = getProtocolDomainPort();
            }
        }
        return protocolDomainPort;
    }

    @Override
    public String getProtocolDomainPort() {
        // The trimmed "protocolDomainPort" property; the result may be blank when the property is
        // missing.
        return DiagnosticOnlineConfigUtil.nullStrTrim(diagnosticOnlineProperties.getProperty("protocolDomainPort"));
    }

    /**
     * Loads the class named by the "urlWebViewIntentClass" property. A blank name or a load
     * failure falls back to DiagnosticOnlineBaseWebViewActivity, so the result is never null.
     */
    @Override
    public Class<?> getUrlWebViewIntentClass() {
        String urlWebViewIntentClassName = DiagnosticOnlineConfigUtil.nullStrTrim(diagnosticOnlineProperties.getProperty("urlWebViewIntentClass"));
        Class<?> urlWebViewIntentClass = null;
        if (!StrUtil.isBlank(urlWebViewIntentClassName)) {
            try {
                urlWebViewIntentClass = ClassLoaderUtil.getClazz(urlWebViewIntentClassName);
            } catch (Throwable th) {
                LOG.e("DiagnosticOnlineConfigImpl.getUrlWebViewIntentClass: " + urlWebViewIntentClassName, th);
            }
        }
        if (urlWebViewIntentClass == null) {
            urlWebViewIntentClass = DiagnosticOnlineBaseWebViewActivity.class;
        }
        return urlWebViewIntentClass;
    }

    @Override
    public Properties getDiagnosticOnlineProperties() {
        // Returns the shared static object itself, so changes made by a caller affect every
        // instance.
        return diagnosticOnlineProperties;
    }

    @Override
    public String getMainSharedPreferencesName() {
        // Name of the preferences that hold the "serialno" and "user_id" entries; it defaults to
        // "SHARE_DATA" when the property is blank or null-like.
        String mainSharedPreferencesName = DiagnosticOnlineConfigUtil.nullStrTrim(diagnosticOnlineProperties.
                getProperty(
                        "mainSharedPreferencesName"));
        if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(mainSharedPreferencesName)) {
            mainSharedPreferencesName = "SHARE_DATA";
        }
        return mainSharedPreferencesName;
    }

    @Override
    public String getDiagnosticOnlineSharedPreferencesName() {
        // Name of the preferences that hold the persisted base config, the reload time, location,
        // device id, hardware ids and sign keys; it defaults to "DiagnosticOnline".
        String diagnosticOnlineSharedPreferencesName = DiagnosticOnlineConfigUtil.nullStrTrim(diagnosticOnlineProperties.getProperty("diagnosticOnlineSharedPreferencesName"));
        if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(diagnosticOnlineSharedPreferencesName)) {
            diagnosticOnlineSharedPreferencesName = "DiagnosticOnline";
        }
        return diagnosticOnlineSharedPreferencesName;
    }

    @Override
    public String getVciSn() {
        // A blank serial number is only logged and returned as is; getDpuHardwareId and URL
        // signing then work with the blank value.
        String vciSn = StrUtil.nullStrTrim(
                SharedPreferencesContentProviderUtil.getString(
                        getMainSharedPreferencesName(), "serialno"));
        if (StrUtil.isBlank(vciSn)) {
            LOG.w("DiagnosticOnlineConfigImpl.getVciSn: vciSn=" + vciSn);
        }
        return vciSn;
    }

    @Override
    public String getUserId() {
        // A blank user id is only logged; getAccessIdAndSignKeyInfo then uses it as the access id.
        String userId = StrUtil.nullStrTrim(
                SharedPreferencesContentProviderUtil.getString(
                        getMainSharedPreferencesName(), "user_id"));
        if (StrUtil.isBlank(userId)) {
            LOG.w(
                    "DiagnosticOnlineConfigImpl.getUserId: userId=" + userId);
        }
        return userId;
    }

    @Override
    public String getOidcAccessToken() {
        String oidcAccessToken = "";
        try {
            // Any Throwable from LoginTools, including linkage errors, is caught, and "" is
            // returned.
            oidcAccessToken = StrUtil.nullStrTrim(LoginTools.getOidcAccessToken());
            if (StrUtil.isBlank(oidcAccessToken)) {
                LOG.w("DiagnosticOnlineConfigImpl.getOidcAccessToken: oidcAccessToken=" + oidcAccessToken);
            }
        } catch (Throwable th) {
            LOG.e("DiagnosticOnlineConfigImpl.getOidcAccessToken", th);
        }
        return oidcAccessToken;
    }

    /**
     * Reads the "jwi" claim from a token by text search, not by JSON parsing. It drops everything
     * up to the first space, so "Bearer a.b.c" becomes "a.b.c", Base64-decodes the second
     * dot-separated segment, and takes the first quoted text after the "jwi" key. For the payload
     * {"sub":"u","jwi":"k1"} the result is "k1". Any failure gives "".
     */
    @Override
    public String getOidcAccessTokenJwi(String oidcAccessToken) {
        String ret = "";
        try {
            if (!DiagnosticOnlineConfigUtil.isBlankOrNullStr(oidcAccessToken)) {
                int blankIndex = oidcAccessToken.indexOf(" ");
                if (blankIndex >= 0) {
                    oidcAccessToken = oidcAccessToken.substring(blankIndex + 1).trim();
                }
                String[] oidcAccessTokenArr = oidcAccessToken.split("\\.");
                int length = oidcAccessTokenArr.length;
                if (LOG.isDebugEnabled()) {
                    LOG.d("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi: oidcAccessTokenArrLength=" + length);
                }
                // At least two segments are needed, since the claims are in the segment at index
                // 1.
                if (length > 1) {
                    // 从JWT的payload部分中取出jwi的值
                    String payload = new String(Base64Util.decode(oidcAccessTokenArr[1]), StrUtil.CHAR_SET);
                    int startIndex = payload.indexOf("\"jwi\"");
                    if (startIndex > -1) {
                        startIndex = startIndex + "\"jwi\"".length();
                    } else {
                        LOG.e("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi:jwi not found 1 startIndex=" + startIndex + " oidcAccessTokenLength=" + oidcAccessToken.length());
                        return "";
                    }
                    // Moves to the opening quote of the value; the code expects the value to be a
                    // quoted string.
                    startIndex = payload.indexOf("\"", startIndex);
                    if (startIndex <= -1) {
                        LOG.e("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi:jwi not found 2 startIndex=" + startIndex + " oidcAccessTokenLength=" + oidcAccessToken.length());
                        return "";
                    }
                    int endIndex = payload.indexOf("\"", startIndex + 1);
                    // When no closing quote exists, endIndex is -1, so this test fails and "" is
                    // returned.
                    if (startIndex < endIndex) {
                        ret = payload.substring(startIndex + 1, endIndex);
                    } else {
                        LOG.e("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi:jwi not found startIndex=" + startIndex + " endIndex=" + endIndex + " oidcAccessTokenLength=" + oidcAccessToken.length());
                        return "";
                    }
                    if (LOG.isDebugEnabled()) {
                        int retLength = ret.length();
                        StringBuilder ps = new StringBuilder(1000);
                        ps.append("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi: oidcAccessTokenJwi=");
                        // Masks the value in the debug log: "abcdefgh" is logged as
                        // "abcdef******", and "abc" as "a******".
                        if (retLength > 6) {
                            ps.append(ret.substring(0, 6)).append("******");
                        } else if (retLength >= 1) {
                            ps.append(ret.substring(0, 1)).append("******");
                        }
                        LOG.d(ps.toString());
                    }
                }
            }
        } catch (Throwable th) {
            LOG.e("DiagnosticOnlineConfigImpl.getOidcAccessTokenJwi", th);
        }
        return ret;
    }

    @Override
    public String getDosTrustHosts() {
        // Reads base config without a reload, then the properties file, then the built-in
        // comma-separated pattern list, so the result is never blank.
        String dosTrustHosts = StrUtil.nullStrTrim(
                getBaseConfigValue("dosTrustHosts", null, true));
        if (StrUtil.isBlank(dosTrustHosts)) {
            dosTrustHosts = StrUtil.nullStrTrim(diagnosticOnlineProperties.getProperty("dosTrustHosts"));
        }
        if (StrUtil.isBlank(dosTrustHosts)) {
            dosTrustHosts = "*.diag-alpha.example,*.diag-beta.example,*.diag-gamma.example,*.diag-delta.example,*.diag-epsilon.example,*.diag-zeta.example";
        }
        return dosTrustHosts;
    }

    @Override
    public int getHttpConnectTimeout() {
        // A negative or unparseable value moves on to the next source, ending at 45000 ms; an
        // explicit "0" is accepted as 0.
        int timeout = MathUtil.toInt(getBaseConfigValue("httpConnectTimeout", null, true), -1);
        if (timeout <= -1) {
            timeout = MathUtil.toInt(diagnosticOnlineProperties.getProperty("httpConnectTimeout"), -1);
        }
        if (timeout <= -1) {
            timeout = 45 * 1000;
        }
        return timeout;
    }

    @Override
    public int getHttpReadTimeout() {
        // Same order as the connect timeout, with a final default of 90000 ms.
        int timeout = MathUtil.toInt(getBaseConfigValue("httpReadTimeout", null, true), -1);
        if (timeout <= -1) {
            timeout = MathUtil.toInt(diagnosticOnlineProperties.getProperty("httpReadTimeout"), -1);
        }
        if (timeout <= -1) {
            timeout = 90 * 1000;
        }
        return timeout;
    }

    @Override
    public boolean isCollectLogEnable() {
        boolean isCollectLogEnable = false;
        try {
            // Follows the debug flag of AppMlogConfig; any Throwable, such as a missing class,
            // gives false.
            isCollectLogEnable = AppMlogConfig.getInstance().isDebug();
        } catch (Throwable th) {
            LOG.e("DiagnosticOnlineConfigImpl.isCollectLogEnable", th);
            isCollectLogEnable = false;
        }
        return isCollectLogEnable;
    }

    @Override
    public boolean isLogWriteToFileEnable() {
        // Off unless the property parses as true.
        boolean isLogWriteToFileEnable = DiagnosticOnlineConfigUtil.toBoolean(
                diagnosticOnlineProperties.getProperty(
                        "logWriteToFileEnable"), false);

        return isLogWriteToFileEnable;
    }

    @Override
    public boolean isLogWriteToDiagnosticLogFileEnable() {
        // Controls whether diagnoseLogRecordForDiagnosticOnline forwards anything; off by default.
        boolean isLogWriteToDiagnosticLogFileEnable = DiagnosticOnlineConfigUtil.toBoolean(
                diagnosticOnlineProperties.getProperty(
                        "logWriteToDiagnosticLogFileEnable"), false);
        return isLogWriteToDiagnosticLogFileEnable;
    }

    @Override
    public void diagnoseLogRecordForDiagnosticOnline(String log) {
        // Blank text is dropped before the property is checked; otherwise the UTF-8 bytes are
        // passed with offset 0 and the full length.
        if (!DiagnosticOnlineConfigUtil.isBlank(log) &&
                isLogWriteToDiagnosticLogFileEnable()) {
            try {
                byte[] logBytes = log.getBytes(DiagnosticOnlineConfigUtil.UTF_8);
                CToJava.diagnoseLogRecordForDiagnosticOnline(logBytes, 0,
                        logBytes.length);
            } catch (Throwable th) {
                LOG.e(
                        "DiagnosticOnlineConfigImpl.diagnoseLogRecordForDiagnosticOnline: logContent=" +
                                log, th);
            }
        }
    }

    @Override
    public File getExternalFilesLogsDir() {
        return ApplicationInitUtil.getExternalFilesDirLogs();
    }

    @Override
    public String getLogFileNamePrefix() {
        // Appends "_dos" to the process name, so a process "app:remote" gives "app:remote_dos".
        return ApplicationInitUtil.getProcessName() + "_dos";
    }

    @Override
    public int getLogFileCountMax() {
        // Falls back to 10 through DiagnosticOnlineConfigUtil.toInt; the check below then raises 0
        // or negative values to 1, so at least one log file is kept.
        int logFileCountMax = DiagnosticOnlineConfigUtil.toInt(
                diagnosticOnlineProperties.getProperty(
                        "logFileCountMax"), 10, 10);
        if (logFileCountMax <= 0) {
            logFileCountMax = 1;
        }
        return logFileCountMax;
    }

    @Override
    public String getLogLevelName() {
        // "ERROR" is used when the key is missing and also when the value is blank; a non-blank
        // value is returned untrimmed.
        String logLevelName = diagnosticOnlineProperties.getProperty(
                "logLevelName", "ERROR");
        if (logLevelName == null || "".equals(logLevelName.trim())) {
            logLevelName = "ERROR";
        }
        return logLevelName;
    }

    /**
     * Returns the location cached as a short string in the DiagnosticOnline preferences. When
     * nothing is cached, it builds one from the LOCATION_DATA preferences and caches it, so later
     * calls read the cache until setDosLocationInfo overwrites it. An exception while building
     * returns null.
     */
    @Override
    public DosLocationInfo getDosLocationInfo() {
        DosLocationInfo dosLocationInfo = null;
        String diagnosticOnlineSharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
        String dosLocationInfoShortString = SharedPreferencesContentProviderUtil.getString(
                diagnosticOnlineSharedPreferencesName,
                "dosLocationInfoShortString");
        if (StrUtil.isBlankOrNullStr(dosLocationInfoShortString)) {
            try {
                String locationSharedPreferencesName = "LOCATION_DATA";
                String location_type = SharedPreferencesContentProviderUtil.getString(
                        locationSharedPreferencesName,
                        "location_type");
                long location_time = SharedPreferencesContentProviderUtil.getLong(
                        locationSharedPreferencesName,
                        "location_time", 0L);
                // 360.0 lies outside both [-180, 180] and [-90, 90], so a missing coordinate later
                // fails the range check in getDosFeatureHttpHeaders.
                double my_longitude = MathUtil.toDouble(
                        SharedPreferencesContentProviderUtil.getString(locationSharedPreferencesName,
                                "my_longitude"),
                        360.0);
                double my_latitude = MathUtil.toDouble(SharedPreferencesContentProviderUtil.getString(
                        locationSharedPreferencesName,
                        "my_latitude"), 360.0);
                // A location type of "BD" in any case gives "bd09"; any other value, including
                // null, gives "wgs84".
                String coordinateSystem = "BD".equalsIgnoreCase(location_type) ? "bd09" : "wgs84";
                dosLocationInfo = new DosLocationInfo(coordinateSystem, location_time, my_longitude, my_latitude);
                // The cache is written even when the coordinates are the 360.0 fallbacks or the
                // time is 0, and from then on the cached path is taken.
                SharedPreferencesContentProviderUtil.put(diagnosticOnlineSharedPreferencesName,
                        "dosLocationInfoShortString", dosLocationInfo.toShortString());
                if (LOG.isDebugEnabled()) {
                    LOG.debug(
                            "DiagnosticOnlineConfigImpl.getDosLocationInfo: locationSharedPreferencesName=" +
                                    locationSharedPreferencesName + " dosLocationInfo=" +
                                    dosLocationInfo);
                }
            } catch (Exception e) {
                LOG.e(
                        "DiagnosticOnlineConfigImpl.getDosLocationInfo: exception locationSharedPreferencesName=LOCATION_DATA",
                        e);
            }
        } else {
            // The cached short string is parsed back by the DosLocationInfo constructor.
            dosLocationInfo = new DosLocationInfo(dosLocationInfoShortString);
            if (LOG.isDebugEnabled()) {
                LOG.debug(
                        "DiagnosticOnlineConfigImpl.getDosLocationInfo: diagnosticOnlineSharedPreferencesName=" +
                                diagnosticOnlineSharedPreferencesName + " dosLocationInfo=" +
                                dosLocationInfo + " dosLocationInfoShortString=" +
                                dosLocationInfoShortString);
            }
        }
        return dosLocationInfo;
    }

    @Override
    public void setDosLocationInfo(Location location) {
        if (location == null) {
            return;
        }
        try {
            long locateTime = location.getTime();
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            String diagnosticOnlineSharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            DosLocationInfo dosLocationInfo = new DosLocationInfo("wgs84", locateTime, longitude, latitude);
            String dosLocationInfoShortString = dosLocationInfo.toShortString();
            LOG.d("DiagnosticOnlineConfigImpl.setDosLocationInfo: location=" + location + " dosLocationInfoShortString=" + dosLocationInfoShortString);
            SharedPreferencesContentProviderUtil.put(diagnosticOnlineSharedPreferencesName,
                    "dosLocationInfoShortString", dosLocationInfoShortString);
        } catch (Exception e) {
            LOG.e("DiagnosticOnlineConfigImpl.setDosLocationInfo: exception location=" + location, e);
        }
    }

    @Override
    public void setDosLocationInfo(DosLocationInfo dosLocationInfo) {
        if (dosLocationInfo == null) {
            return;
        }
        try {
            String diagnosticOnlineSharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            String dosLocationInfoShortString = dosLocationInfo.toShortString();
            LOG.d("DiagnosticOnlineConfigImpl.setDosLocationInfo: dosLocationInfo=" + dosLocationInfo + " dosLocationInfoShortString=" + dosLocationInfoShortString);
            SharedPreferencesContentProviderUtil.put(diagnosticOnlineSharedPreferencesName,
                    "dosLocationInfoShortString", dosLocationInfoShortString);
        } catch (Exception e) {
            LOG.e("DiagnosticOnlineConfigImpl.setDosLocationInfo: exception dosLocationInfo=" +
                    dosLocationInfo, e);
        }
    }

    @Override
    public boolean isDosTrustHost(String host) {
        boolean isDosTrustHost = false;
        if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(host)) {
            return isDosTrustHost;
        }
        String dosTrustHosts = getDosTrustHosts();
        if (!StrUtil.isBlank(host) && !StrUtil.isBlank(dosTrustHosts)) {
            isDosTrustHost = BaseHostnameVerifier.hostnameVerify(host,
                    dosTrustHosts);
        }
        return isDosTrustHost;
    }

    @Override
    public String getUserAgent() {
        StringBuilder userAgent = new StringBuilder(100);
        userAgent.append(DiagnosticOnlineConfigUtil.DOS_AGENT_AND_VERSION);

        userAgent.append("-Android-").append(Build.VERSION.SDK_INT).append("-");
        userAgent.append(ApplicationInitUtil.getApplicationId()).append("-");
        userAgent.append(ApplicationInitUtil.getApplicationVersionCode()).append("-");
        userAgent.append(ApplicationInitUtil.getApplicationVersionName());
        return userAgent.toString();
    }

    @Override
    public String getUserAgent(String host) {
        String userAgent = StrUtil.nullStrTrim(this.getBaseConfigValue(new StringBuilder(
                StrUtil.isBlankOrNullStr(host) ? "" : host.replaceAll("\\.", "_")).append(
                "_userAgent").toString(), null, true));
        if (StrUtil.isBlankOrNullStr(userAgent)) {
            if (isDosTrustHost(host)) {
                userAgent = this.getUserAgent();
            } else {
                userAgent = this.getBaseConfigValue("dosUserAgent", null, true);
            }
        }
        userAgent = StrUtil.nullStrTrim(userAgent);
        return userAgent;
    }

    @Override
    public String getDeviceId() {
        final String nowDeviceId = "deviceId";
        String deviceId = nowDeviceId;
        try {
            String diagnosticOnlineSharedPreferencesName = getDiagnosticOnlineSharedPreferencesName();
            deviceId = StrUtil.nullStrTrim(SharedPreferencesContentProviderUtil.getString(diagnosticOnlineSharedPreferencesName, nowDeviceId));
            if (StrUtil.isBlankOrNullStr(deviceId)) {
                deviceId = DosDeviceUtil.generateDeviceId();
                SharedPreferencesContentProviderUtil.put(diagnosticOnlineSharedPreferencesName, nowDeviceId, deviceId);
            }
        } catch (Exception e) {
            LOG.e("DiagnosticOnlineConfigImpl.getDeviceId", e);
        }
        return deviceId;
    }

    @Override
    public Map<String, String> getDosFeatureHttpHeaders(String url) {
        HashMap<String, String> dosFeatureHttpHeaders = new HashMap<String, String>();
        String host = UrlUtil.getHost(url);
        boolean dosTrustHost = this.isDosTrustHost(host);
        String userAgent = this.getUserAgent(host);
        if (!DiagnosticOnlineConfigUtil.isBlank(userAgent)) {
            dosFeatureHttpHeaders.put("User-Agent", userAgent);
        }
        if (dosTrustHost) {
            String deviceId = getDeviceId();
            if (!DiagnosticOnlineConfigUtil.isBlank(deviceId)) {
                dosFeatureHttpHeaders.put("xdosdeviceid", deviceId);
            }

            String requestId = RequestIdUtil.createRequestIdWithDatePrefix();
            if (!DiagnosticOnlineConfigUtil.isBlank(requestId)) {
                dosFeatureHttpHeaders.put("xdosrequestid", requestId);
            }

            String appLocale = AndroidContextUtil.getAppLocale();
            if (!DiagnosticOnlineConfigUtil.isBlank(appLocale)) {
                dosFeatureHttpHeaders.put("xdosapplocale", appLocale);
            }

            String systemLocale = StrUtil.getLocaleStr();
            if (!DiagnosticOnlineConfigUtil.isBlank(systemLocale)) {
                dosFeatureHttpHeaders.put("xdossystemlocale", systemLocale);
            }
            boolean locationInfoEnable = isLocationInfoEnable();
            if (locationInfoEnable) {
                DosLocationInfo dosLocationInfo = getDosLocationInfo();
                // The getters return boxed values, so each is checked for null before unboxing to
                // avoid a NullPointerException.
                if (dosLocationInfo != null && dosLocationInfo.getLocateTime() != null && dosLocationInfo.getLongitude() != null && dosLocationInfo.getLatitude() != null) {
                    long locateTime = dosLocationInfo.getLocateTime();
                    double longitude = dosLocationInfo.getLongitude();
                    double latitude = dosLocationInfo.getLatitude();
                    // Rejects unset or fallback data: a time of 0 or a coordinate of 360.0 skips
                    // the location header.
                    if ((locateTime >= 1) && (longitude >= -180d) && (longitude <= 180d) && (latitude >= -90d) && (latitude <= 90d)) {
                        // 位置信息AES加密后再Base64编码，加密失败时使用原文
                        byte[] locationInfoBytes = dosLocationInfo.toShortString().getBytes(StrUtil.CHAR_SET);
                        byte[] encryptedBytes;
                        try {
                            // Uses the fixed AES key and IV from DiagnosticOnlineConfigUtil; on
                            // failure, the plaintext bytes are encoded instead.
                            encryptedBytes = DiagnosticOnlineConfigUtil.encryptAes(locationInfoBytes, DiagnosticOnlineConfigUtil.AES_KEY, DiagnosticOnlineConfigUtil.AES_KEY_IV);
                        } catch (Exception e) {
                            LOG.e("DiagnosticOnlineConfigImpl.getDosFeatureHttpHeaders: exception url=" + url + " dosLocationInfo=" + dosLocationInfo, e);
                            encryptedBytes = locationInfoBytes;
                        }
                        // A null or empty encryption result also falls back to the plaintext bytes
                        // before Base64 encoding with the "URL" option.
                        String locationInfoBase64 = Base64Util.encode((encryptedBytes == null ? -1 : encryptedBytes.length) > 0 ? encryptedBytes : locationInfoBytes, "URL");
                        if(!StrUtil.isBlankOrNullStr(locationInfoBase64)){
                            dosFeatureHttpHeaders.put("xdoslocationinfo", locationInfoBase64);
                        }
                    }
                }
                if (LOG.isDebugEnabled()) {
                    LOG.d(new StringBuilder(1000).append("DiagnosticOnlineConfigImpl.getDosFeatureHttpHeaders: locationInfoEnable=").append(locationInfoEnable).append(" dosLocationInfo=").append(dosLocationInfo).toString());
                }
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.d(new StringBuilder(1000).append("DiagnosticOnlineConfigImpl.getDosFeatureHttpHeaders: url=").append(url).append(" host=").append(host).append(" isDosTrustHostResult=").append(dosTrustHost).append(" dosFeatureHttpHeaders=").append(dosFeatureHttpHeaders).toString());
        }
        return dosFeatureHttpHeaders;
    }

    @Override
    public void putHttpHeaderIfAbsent(HttpRequest httpRequest) {
        if (httpRequest != null) {
            Map<String, String> dosHeaders = getDosFeatureHttpHeaders(httpRequest.getUrl());
            int dosHeadersSize = dosHeaders == null ? -1 : dosHeaders.size();
            if (dosHeadersSize > 0) {
                for (Map.Entry<String, String> headerEntry : dosHeaders.entrySet()) {
                    String headerName = headerEntry.getKey();
                    String headerValue = headerEntry.getValue();
                    if (headerValue != null) {
                        httpRequest.addHeaderIfAbsent(headerName, headerValue);
                    }
                }
            }
        }
    }

    @Override
    public String getDpuHardwareId() {
        final String vciSn = getVciSn();
        String dpuHardwareId = "";
        try {
            dpuHardwareId = StrUtil.nullStrTrim(
                    SharedPreferencesContentProviderUtil.getString(
                            getDiagnosticOnlineSharedPreferencesName(),
                            new StringBuilder().append("dpuHardwareId").append("_").append(vciSn).toString()));
        } catch (Throwable th) {
            LOG.e(
                    new StringBuilder().append("DiagnosticOnlineConfigImpl.getDpuHardwareId: vciSn=").append(
                            vciSn).toString(), th);
        }
        if (LOG.isDebugEnabled()) {
            LOG.d(new StringBuilder().append(
                    new StringBuilder().append("DiagnosticOnlineConfigImpl.getDpuHardwareId: vciSn=").append(
                            vciSn).toString()).append(" dpuHardwareId").toString() + (dpuHardwareId == null ? "=null" :
                    new StringBuilder().append(".length()=").append(dpuHardwareId.length()).toString()));
        }
        return StrUtil.nullStrTrim(dpuHardwareId);
    }

    @Override
    public int getDosFeedbackMaxLength() {
        // An unparseable value becomes 200, and anything below 200 is raised to 200: "150" gives
        // 200, and "500" stays 500.
        int ret = MathUtil.toInt(getBaseConfigValue("dosFeedbackMaxLength", null, true),200);
        if (ret < 200) {
            ret = 200;
        }
        return ret;
    }

    @Override
    public boolean isDosFeedbackEnable() {
        // Read without a reload; a missing or unparseable value means disabled.
        String dosFeedbackEnable = getBaseConfigValue("dosFeedbackEnable", null, true);

        boolean flag = StrUtil.toBoolean(dosFeedbackEnable, false);
        return flag;
    }

    @Override
    public AccessIdAndSignKeyInfo getAccessIdAndSignKeyInfo(DosHttpRequest dosHttpRequest) {
        AccessIdAndSignKeyInfo accessIdAndSignKeyInfo = new AccessIdAndSignKeyInfo();
        String signKeyType = null;
        if (dosHttpRequest != null) {
            Map<String, String> configs = dosHttpRequest.getConfigs();
            if (configs != null && !configs.isEmpty()) {
                signKeyType = configs.get("xdosSignKeyType");
            }
            accessIdAndSignKeyInfo.setSignKeyType(signKeyType);
            // signKeyType can be non-null only when configs is non-null, so configs is safe to
            // dereference in this branch.
            if ("config".equalsIgnoreCase(signKeyType)) {
                accessIdAndSignKeyInfo.setAccessId(configs.get("xdosAccessId"));
                accessIdAndSignKeyInfo.setSignKey(configs.get("xdosSignKey"));
            } else if ("dpuHardwareIdMd5".equalsIgnoreCase(signKeyType)) {
                accessIdAndSignKeyInfo.setAccessId("dpuHardwareIdMd5");
                String dpuHardwareId = getDpuHardwareId();
                String dpuHardwareIdMd5 = HashUtil.md5(dpuHardwareId);
                if (dpuHardwareIdMd5 != null) {
                    // Locale.US keeps the hex digits from being lowercased by locale-specific
                    // rules.
                    dpuHardwareIdMd5 = dpuHardwareIdMd5.toLowerCase(Locale.US);
                }
                accessIdAndSignKeyInfo.setSignKey(dpuHardwareIdMd5);
            } else if (!StrUtil.isBlankOrNullStr(signKeyType)) {
                String sharedPreferenceConfigValue = StrUtil.nullStrTrim(
                        SharedPreferencesContentProviderUtil.getString(
                                getDiagnosticOnlineSharedPreferencesName(),
                                signKeyType));
                accessIdAndSignKeyInfo.setAccessId(signKeyType);
                accessIdAndSignKeyInfo.setSignKey(sharedPreferenceConfigValue);
            } else {
                // Default path: the access id is the user id and the key is the jwi claim of the
                // OIDC token.
                String oidcAccessToken = getOidcAccessToken();
                String userId = getUserId();
                String oidcAccessTokenJwi = getOidcAccessTokenJwi(oidcAccessToken);
                accessIdAndSignKeyInfo.setAccessId(userId);
                accessIdAndSignKeyInfo.setSignKey(oidcAccessTokenJwi);
                signKeyType = "oidcAccessTokenJwi";
                String serviceCode = dosHttpRequest.getServiceCode();
                String bizCode = dosHttpRequest.getBizCode();
                String serviceVersion = dosHttpRequest.getServiceVersion();
                String protocolDomainPort = getProtocolDomainPort(serviceCode, bizCode, serviceVersion);
                // The bearer token and the "Bearer " prefix are attached only when the service's
                // resolved host is trusted, so the raw token is not sent to other hosts.
                boolean isDosTrustHost = isDosTrustHost(UrlUtil.getHost(protocolDomainPort));
                if (isDosTrustHost) {
                    accessIdAndSignKeyInfo.setToken(oidcAccessToken);
                    accessIdAndSignKeyInfo.setAuthorizationValuePrefix(AUTHORIZATION_VALUE_PREFIX);
                }
            }
            // A blank key is only logged; the info is still returned to the caller.
            if (StrUtil.isBlank(accessIdAndSignKeyInfo.getSignKey())) {
                LOG.w("DiagnosticOnlineConfigImpl.getAccessIdAndSignKeyInfo: signKeyType=" + signKeyType + " StrUtil.isBlank(accessIdAndSignKeyInfo.getSignKey())");
            }
        }
        return accessIdAndSignKeyInfo;
    }

    @Override
    public Class<?> getUrlWebViewIntentClass(DosHttpRequest dosHttpRequest) {
        String urlWebViewIntentClassName = null;
        Class<?> urlWebViewIntentClass = null;
        if (dosHttpRequest != null && dosHttpRequest.getConfigs() != null && dosHttpRequest.getConfigs().containsKey("urlWebViewIntentClass")) {
            urlWebViewIntentClassName = dosHttpRequest.getConfigs().get("urlWebViewIntentClass");
            if (!StrUtil.isBlank(urlWebViewIntentClassName)) {
                try {
                    urlWebViewIntentClass = ClassLoaderUtil.getClazz(urlWebViewIntentClassName);
                } catch (Throwable th) {
                    LOG.e("DiagnosticOnlineConfigImpl.getUrlWebViewIntentClass: urlWebViewIntentClass=" + urlWebViewIntentClassName, th);
                }
            }
        }
        if (urlWebViewIntentClass == null) {
            urlWebViewIntentClass = getUrlWebViewIntentClass();
        }
        return urlWebViewIntentClass;
    }

    @Override
    public String startActivity(DosHttpRequest dosHttpRequest) {
        if (LOG.isDebugEnabled()) {
            LOG.d("DiagnosticOnlineConfigImpl.startActivity: dosHttpRequest=" + dosHttpRequest);
        }
        if (dosHttpRequest == null) {
            return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("DiagnosticOnlineConfigImpl.startActivity: dosHttpRequest = null");
        }
        if (!"StartActivityService".equalsIgnoreCase(dosHttpRequest.getServiceCode())) {
            return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("DiagnosticOnlineConfigImpl.startActivity: serviceCode!=StartActivityService serviceCode=" + dosHttpRequest.getServiceCode());
        }
        Context context = ApplicationInitUtil.getGlobalApplicationContext();
        if (context == null) {
            LOG.e("DiagnosticOnlineConfigImpl.startActivity: globalApplicationContext=null dosHttpRequest=" + dosHttpRequest);
            return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.toJsonStr("DiagnosticOnlineConfigImpl.startActivity: globalApplicationContext = null");
        }
        String bizCode = dosHttpRequest.getBizCode();
        // The property key is StrUtil.toClassPropertyName(bizCode) followed by "ClassName".
        String activityClassName = StrUtil.nullStrTrim(diagnosticOnlineProperties.getProperty(StrUtil.toClassPropertyName(bizCode) + "ClassName"));
        Class<?> activityClazz = null;
        // Biz code "LoginActivity" falls back to LoginActivity only when no property names a
        // class.
        if (StrUtil.isBlankOrNullStr(activityClassName) && "LoginActivity".equals(bizCode)) {
            activityClazz = LoginActivity.class;
            activityClassName = activityClazz.getName();
        }
        if (LOG.isDebugEnabled()) {
            LOG.d("DiagnosticOnlineConfigImpl.startActivity: bizCode=" + bizCode + " activityClassName=" + activityClassName);
        }
        if (activityClazz == null && !StrUtil.isBlankOrNullStr(activityClassName)) {
            try {
                activityClazz = ReflectUtil.getClazz(activityClassName);
            } catch (Exception e) {
                LOG.e("DiagnosticOnlineConfigImpl.startActivity: activityClassName=" + activityClassName, e);
            }
        }
        if (activityClazz == null) {
            return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("activityClazz = null");
        }
        Intent intent = new Intent(context, activityClazz);
        // The whole request travels to the activity as JSON in the "dosHttpRequest" extra.
        intent.putExtra("dosHttpRequest", dosHttpRequest.toJsonString());
        // Required because the activity is started from the application context, not from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        StringBuilder sb = new StringBuilder(200);
        HttpReturnCodeInfo httpReturnCodeInfo = HttpReturnCodeUtil.OK;
        // The result JSON is built by hand; the reason phrase is JSON-escaped, and "data" holds
        // the started class name.
        sb.append("{\"code\":\"").append(httpReturnCodeInfo.getReturnCodeStr()).append("\",\"messsage\":\"").append(EscapeUnescapeUtil.escapeJson(httpReturnCodeInfo.getReasonPhrase())).append("\",\"data\":\"").append(activityClazz.getName()).append("\"}");
        return sb.toString();
    }

    @Override
    public boolean isLocationInfoEnable() {
        // Missing defaults to "false", and the read never triggers a reload, which matters because
        // getDosFeatureHttpHeaders calls this while building request headers.
        String locationInfoEnable = getBaseConfigValue("locationInfoEnable", "false", true);
        boolean enable = DiagnosticOnlineConfigUtil.toBoolean(locationInfoEnable, false);
        if (LOG.isDebugEnabled()) {
            LOG.debug("DiagnosticOnlineConfigImpl.isLocationInfoEnable: baseConfigValue=" + locationInfoEnable + " value=" + enable);
        }
        return enable;
    }
}
