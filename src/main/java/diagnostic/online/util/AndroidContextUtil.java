/*
 * Collects Android runtime facts for the diagnostic component through the global application
 * context held by ApplicationInitUtil: requested manifest permissions, app locale, device name,
 * external storage folders, the debuggable flag, and network and VPN state. The permission list
 * and device name are computed on first use and cached in static fields, so later calls skip the
 * system lookups. Most methods catch exceptions and fall back to false, an empty string or null
 * instead of throwing. diagnosticOnlineTest builds a sectioned text report from configuration
 * values read through DiagnosticOnlineBusiness.getValueFromEnvironment, reusing two store names it
 * reads early as the sources for its last two sections.
 */
package diagnostic.online.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Environment;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.log.util.Util;
import com.daltania.net.NetUtil;
import com.daltania.util.StrUtil;

import diagnostic.online.business.DiagnosticOnlineBusiness;
import diagnostic.online.business.DiagnosticOnlineConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class AndroidContextUtil {
    private static final Log LOG = LogFactory.getLogger(AndroidContextUtil.class.getName());
    private static final String TAG = "diagnostic.online.util.AndroidContextUtil";
    /**
     * Cache for getDeviceName; null means it has not been built yet.
     */
    private static String deviceName = null;
    /**
     * Cache for getAndroidManifestPermissions; it stays null when the lookup fails or the package
     * declares no requested permissions, so the package manager is queried again on the next call.
     */
    private static String[] ANDROID_MANIFEST_PERMISSIONS = null;

    /**
     * Filled once by the static block below; the getter hands out this same HashSet instance, so a
     * change made by one caller is seen by every later caller.
     */
    private static final Set<String> REMOVE_JAVA_SCRIPT_INTERFACE_SET;

    static {
        REMOVE_JAVA_SCRIPT_INTERFACE_SET = new HashSet<String>();
        REMOVE_JAVA_SCRIPT_INTERFACE_SET.add("searchBoxJavaBridge_");
        REMOVE_JAVA_SCRIPT_INTERFACE_SET.add("accessibility");
        REMOVE_JAVA_SCRIPT_INTERFACE_SET.add("accessibilityTraversal");
    }

    /**
     * Private constructor, since every member is static.
     */
    private AndroidContextUtil() {
    }

    /**
     * Builds a plain-text report of configuration values. The first argument to
     * getValueFromEnvironment picks the source: "" for general environment values, an asset path
     * for file-backed values, or a shared-preferences name. Every value is requested with the type
     * "String".
     */
    public static String diagnosticOnlineTest() {
        StringBuilder stringBuilder = new StringBuilder(200);     // 非线程安全

        stringBuilder.append("=====diagnosticOnlineTest=====").append(StrUtil.LINE_SEPARATOR);
        // The current stack trace goes first, so the report records which code path asked for it.
        stringBuilder.append("stackTrace: ").append(Util.getStackTrace()).append(StrUtil.LINE_SEPARATOR);

        {
            stringBuilder.append(StrUtil.LINE_SEPARATOR);

            DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
            stringBuilder.append("=====DiagnosticOnlineConfig=====").append(StrUtil.LINE_SEPARATOR);
            // A null config is still written, as the text "null", and the two detail lines below
            // are added only when a config exists.
            stringBuilder.append("diagnosticOnlineConfig : ").append(diagnosticOnlineConfig).append(StrUtil.LINE_SEPARATOR);
            if (diagnosticOnlineConfig != null) {
                stringBuilder.append("diagnosticOnlineConfig.isLocationInfoEnable() : ").append(diagnosticOnlineConfig.isLocationInfoEnable()).append(StrUtil.LINE_SEPARATOR);
                stringBuilder.append("diagnosticOnlineConfig.getDosLocationInfo() : ").append(diagnosticOnlineConfig.getDosLocationInfo()).append(StrUtil.LINE_SEPARATOR);
            }
            stringBuilder.append("==========").append(StrUtil.LINE_SEPARATOR);
        }

        stringBuilder.append("diagnosticOnlineComponentVersion : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "diagnosticOnlineComponentVersion", "String"));

        stringBuilder.append(StrUtil.LINE_SEPARATOR);
        // Kept in a local because it is used again below as both a section header and the source
        // of that section's values; if it is null the header reads "=====null=====".
        String sharedPreferencesName = DiagnosticOnlineBusiness.getValueFromEnvironment("", "diagnosticOnlineSharedPreferencesName", "String");
        stringBuilder.append("diagnosticOnlineSharedPreferencesName : ").append(sharedPreferencesName).append(StrUtil.LINE_SEPARATOR);

        String mainSharedPreferencesName = DiagnosticOnlineBusiness.getValueFromEnvironment("", "mainSharedPreferencesName", "String");
        stringBuilder.append("mainSharedPreferencesName : ").append(mainSharedPreferencesName).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("deviceId : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "deviceId", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("oidcAccessToken : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "oidcAccessToken", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("dpuHardwareId : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "dpuHardwareId", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("applicationId : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "applicationId", "String")).append(StrUtil.LINE_SEPARATOR);

        stringBuilder.append("userAgent : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "userAgent", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("startLoginActivityEnable : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "startLoginActivityEnable", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("BenzSgwEuropleService_ProtocolDomainPort : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "BenzSgwEuropleService_ProtocolDomainPort", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("dosFeedbackMaxLength : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("", "dosFeedbackMaxLength", "String"));

        // The last entry of each section ends without a separator, so the two separators here end
        // that line and leave one blank line before the next header.
        stringBuilder.append(StrUtil.LINE_SEPARATOR).append(StrUtil.LINE_SEPARATOR).append("=====/assets/DiagnosticOnline.properties=====").append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("logLevelName : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/DiagnosticOnline.properties", "logLevelName", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("logWriteToDiagnosticLogFileEnable : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/DiagnosticOnline.properties", "logWriteToDiagnosticLogFileEnable", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("logWriteToFileEnable : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/DiagnosticOnline.properties", "logWriteToFileEnable", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("protocolDomainPort : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/DiagnosticOnline.properties", "protocolDomainPort", "String"));

        stringBuilder.append(StrUtil.LINE_SEPARATOR).append(StrUtil.LINE_SEPARATOR).append("=====/assets/StdCfg.ini=====").append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("DiagnosticOnlineComponent : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/StdCfg.ini", "DiagnosticOnlineComponent", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("diagnosticOnlineComponentEnable : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/StdCfg.ini", "diagnosticOnlineComponentEnable", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("renaultSgwEuropleServiceEnable : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/StdCfg.ini", "renaultSgwEuropleServiceEnable", "String")).append(StrUtil.LINE_SEPARATOR);
        stringBuilder.append("benzSgwEuropleServiceEnable : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment("/assets/StdCfg.ini", "benzSgwEuropleServiceEnable", "String"));

        stringBuilder.append(StrUtil.LINE_SEPARATOR).append(StrUtil.LINE_SEPARATOR).append("=====").append(sharedPreferencesName).append("=====").append(StrUtil.LINE_SEPARATOR);
        {
            stringBuilder.append("baseConfigJsonStr : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment(sharedPreferencesName, "baseConfigJsonStr", "String")).append(StrUtil.LINE_SEPARATOR);
            stringBuilder.append("lastReloadBaseConfigTime : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment(sharedPreferencesName, "lastReloadBaseConfigTime", "String")).append(StrUtil.LINE_SEPARATOR);
            stringBuilder.append("dosLocationInfoShortString : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment(sharedPreferencesName, "dosLocationInfoShortString", "String"));
        }

        stringBuilder.append(StrUtil.LINE_SEPARATOR).append(StrUtil.LINE_SEPARATOR).append("=====").append(mainSharedPreferencesName).append("=====").append(StrUtil.LINE_SEPARATOR);
        {
            stringBuilder.append("user_id : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment(mainSharedPreferencesName, "user_id", "String")).append(StrUtil.LINE_SEPARATOR);
            stringBuilder.append("serialno : ").append(DiagnosticOnlineBusiness.getValueFromEnvironment(mainSharedPreferencesName, "serialno", "String"));
        }

        // Ends the report with a blank line so it can be followed directly by other text.
        return stringBuilder.append(StrUtil.LINE_SEPARATOR).append(StrUtil.LINE_SEPARATOR).toString();
    }

    /**
     * Returns the package's requested permissions, querying the package manager only while the
     * cache is still null. Any failure is logged and the cached value, possibly null, is returned.
     * When debug logging is on, one successful query also logs app version, build and locale
     * details.
     */
    public static String[] getAndroidManifestPermissions() {
        if (ANDROID_MANIFEST_PERMISSIONS != null) {
            return ANDROID_MANIFEST_PERMISSIONS;
        }

        PackageManager packageManager = ApplicationInitUtil.getGlobalApplicationContext().getPackageManager();
        try {
            // Several info flags are requested, but only requestedPermissions is kept and the rest
            // are used only by the debug logging below.
            PackageInfo appPackageInfo = packageManager.getPackageInfo(ApplicationInitUtil.getGlobalApplicationContext().getPackageName(),
                    PackageManager.GET_CONFIGURATIONS | PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA
                            | PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES);

            // Cached before the debug logging, so an exception thrown while logging, for example
            // from the label lookup when labelRes is 0, still leaves the permissions cached.
            ANDROID_MANIFEST_PERMISSIONS = appPackageInfo.requestedPermissions;

            if (LOG.isDebugEnabled()) {
                LOG.d("getAndroidManifestPermissions: appVersionName: " + appPackageInfo.versionName);
                LOG.d("getAndroidManifestPermissions: versionCode: " + appPackageInfo.versionCode);

                LOG.d("getAndroidManifestPermissions: SdkAPILevel Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
                LOG.d("getAndroidManifestPermissions: SdkVersion Build.VERSION.RELEASE: " + Build.VERSION.RELEASE);

                LOG.d("getAndroidManifestPermissions: android.os.Build.BOARD: " + Build.BOARD);
                LOG.d("getAndroidManifestPermissions: android.os.Build.BRAND: " + Build.BRAND);
                LOG.d("getAndroidManifestPermissions: android.os.Build.Build.SUPPORTED_ABIS: " + Arrays.deepToString(Build.SUPPORTED_ABIS));
                LOG.d("getAndroidManifestPermissions: android.os.Build.DEVICE: " + Build.DEVICE);
                LOG.d("getAndroidManifestPermissions: android.os.Build.DISPLAY: " + Build.DISPLAY);
                LOG.d("getAndroidManifestPermissions: android.os.Build.FINGERPRINT: " + Build.FINGERPRINT);
                LOG.d("getAndroidManifestPermissions: android.os.Build.HOST: " + Build.HOST);
                LOG.d("getAndroidManifestPermissions: android.os.Build.ID: " + Build.ID);
                LOG.d("getAndroidManifestPermissions: android.os.Build.MANUFACTURER: " + Build.MANUFACTURER);
                LOG.d("getAndroidManifestPermissions: android.os.Build.MODEL: " + Build.MODEL);
                LOG.d("getAndroidManifestPermissions: android.os.Build.PRODUCT: " + Build.PRODUCT);
                LOG.d("getAndroidManifestPermissions: android.os.Build.TAGS: " + Build.TAGS);
                // Build.TIME is milliseconds since the epoch; the Date shows it in readable form
                // next to the raw number.
                LOG.d("getAndroidManifestPermissions: android.os.Build.TIME: " + Build.TIME + " " + new Date(Build.TIME));
                LOG.d("getAndroidManifestPermissions: android.os.Build.TYPE: " + Build.TYPE);
                LOG.d("getAndroidManifestPermissions: android.os.Build.USER: " + Build.USER);

                Locale defaultLocale = Locale.getDefault();
                LOG.d("getAndroidManifestPermissions: defaultLocale: " + defaultLocale.getLanguage() + "-" + defaultLocale.getCountry());

                // Resolves the app name from the label resource id, which throws when no label
                // resource is set; the catch below handles that.
                LOG.d("getAndroidManifestPermissions: appName: " + ApplicationInitUtil.getGlobalApplicationContext().getResources().getString(appPackageInfo.applicationInfo.labelRes));
                LOG.d("getAndroidManifestPermissions: appPackageName: " + appPackageInfo.packageName);
            }
        } catch (Throwable t) {
            LOG.e("AndroidContextUtil.getAndroidManifestPermissions", t);
        }

        return ANDROID_MANIFEST_PERMISSIONS;
    }

    /**
     * Returns the app's current locale as "language-country", for example "en" and "US" give
     * "en-US", while a blank country gives just "en". Any exception, such as a missing context,
     * gives "".
     */
    public static String getAppLocale() {
        try {
            Locale appLocale;
            // From API 24 the configuration holds a locale list and its first entry is the primary
            // locale; older releases only have the single locale field.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                appLocale = ApplicationInitUtil.getGlobalApplicationContext().getResources().getConfiguration().getLocales().get(0);
            } else {
                appLocale = ApplicationInitUtil.getGlobalApplicationContext().getResources().getConfiguration().locale;
            }
            String language = StrUtil.nullStrTrim(appLocale.getLanguage());
            String country = StrUtil.nullStrTrim(appLocale.getCountry());
            return language + (StrUtil.isBlank(country) ? "" : ("-" + country));
        } catch (Exception e) {
            // fall through and return an empty string
        }
        return "";
    }

    /**
     * Joins BRAND and MODEL with a space and trims the result, so brand "abc" and model "X1" give
     * "abc X1", and an empty brand gives "X1". Computed once and cached for later calls.
     */
    public static String getDeviceName() {
        if (deviceName == null) {
            deviceName = new StringBuilder(200).append(Build.BRAND).append(" ").append(Build.MODEL).toString().trim();
        }

        return deviceName;
    }

    /**
     * A null type selects the root of the app-specific external files folder.
     */
    public static File getExternalFilesDir() {
        return getExternalFilesDir(null);
    }

    public static File getExternalFilesDirDownloads() {
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static Set<String> getRemoveJavaScriptInterfaceSet() {
        return REMOVE_JAVA_SCRIPT_INTERFACE_SET;
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit from the application info; any exception, such as a missing
     * context, gives false.
     */
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = ApplicationInitUtil.getGlobalApplicationContext().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the fully mounted state counts, so read-only mounted storage gives false.
     */
    public static boolean isExternalStorageReadWrite() {
        String state = Environment.getExternalStorageState();
        return state != null && state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns true only when an active network exists and its capabilities include Wi-Fi,
     * cellular, Ethernet or Bluetooth transport. No active network, null capabilities or any
     * exception all give false, with exceptions logged.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationInitUtil.getGlobalApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            // 返回网络连接的描述（动态限制，潜在带宽，连接和断开的RTT）。详细信息始终从OS动态更新。
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
            if (nc != null) {
                return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            }
        } catch (Exception e) {
            LOG.e("AndroidContextUtil.isNetworkConnected", e);
        }

        return false;
    }

    /**
     * Checks whether the active network uses VPN transport and, if that check says no, asks
     * NetUtil.isUseVpn as a second opinion. An exception is logged only at debug level and the
     * value found so far is returned, so an exception before the fallback skips that call.
     */
    public static boolean isUseVpn() {
        boolean isUseVpn = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationInitUtil.getGlobalApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            isUseVpn = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

            if (LOG.isDebugEnabled()) {
                Network[] networks = connectivityManager.getAllNetworks();
                // A null network array is logged as length -1, which also keeps the loop below
                // from running.
                int networksLength = networks == null ? -1 : networks.length;
                LOG.d("AndroidContextUtil.isUseVpn: networksLength=" + networksLength);
                for (int i = 0; i < networksLength; i++) {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(networks[i]);
                    // Networks without capabilities are logged and skipped so that hasTransport is
                    // never called on null.
                    if (networkCapabilities == null) {
                        LOG.d("  networks[" + i + "]=" + networks[i].toString() + " networkCapabilities=null");
                        continue;
                    }
                    LOG.d("  networks[" + i + "]=" + networks[i].toString() + " TRANSPORT_VPN=" + networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) + " NET_CAPABILITY_NOT_VPN=" + networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN));
                }
            }

            // The fallback runs only when the platform check found no VPN, so a positive platform
            // result is never overridden.
            if (!isUseVpn) {
                isUseVpn = NetUtil.isUseVpn();
            }
        } catch (Throwable t) {
            if (LOG.isDebugEnabled()) {
                LOG.d("AndroidContextUtil.isUseVpn", t);
            }
        }

        return isUseVpn;
    }

    /**
     * The whole dump of system properties and environment variables is skipped unless debug
     * logging is enabled, so nothing is iterated in normal runs.
     */
    public static void printSystemPropertiesAndEnv() {
        if (LOG.isDebugEnabled()) {
            LOG.d("System.getProperties():");
            Properties systemProperties = System.getProperties();
            for (Map.Entry<Object, Object> entry : systemProperties.entrySet()) {
                LOG.d("  " + entry.getKey() + "=" + entry.getValue());
            }

            LOG.d("System.getenv():");
            Map<String, String> systemEnv = System.getenv();
            for (Map.Entry<String, String> env : systemEnv.entrySet()) {
                LOG.d("  " + env.getKey() + "=" + env.getValue());
            }
        }
    }

    /**
     * Returns null while the global context is not yet set; otherwise the result comes from
     * Context.getExternalFilesDir, which can itself be null when shared storage is unavailable.
     */
    public static File getExternalFilesDir(String type) {
        if (ApplicationInitUtil.getGlobalApplicationContext() == null) {
            return null;
        }

        return ApplicationInitUtil.getGlobalApplicationContext().getExternalFilesDir(type);
    }
}
