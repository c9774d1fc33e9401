/*
 * Holds process-wide configuration and session values as mutable statics that any class can read
 * or overwrite. setAppInfo(Context) records the application context, resources, package name, a
 * Handler and the installed version name. setAppInfo(Context, Properties) and setAppInfoLuhu do
 * the same and also copy every property into configMap, then set selected flags and ids from it.
 * The getters read configMap through hasKey and fall back to an empty string, or 2 for the message
 * index, when no map or key exists. Login token, user id, seller uid and device token are plain
 * set/get pairs.
 */
package com.evtavo.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ApplicationConfig {
    public static String APP_ID = "<APP_ID>";
    public static String APP_VERSION = "";
    public static String BASE_FILE_URL_SHENGZHEN = "";
    public static String BASE_FILE_URL_USA = "";
    public static final String DEV_PATH = "http://203.0.113.10:8081/dev";
    public static final String FILE = "/file";
    public static final String FILE_NAME = ".TC";
    public static StringBuilder FixFirmwareComment = null;
    public static final String GOLO_LOGO = "http://file.api.vendor.example/face/def/g2x.jpg";
    public static final String HEAD = "/head";
    public static boolean IS_AIT = false;
    public static boolean IS_OVERSEA_PROJECT = false;
    public static boolean IsBlacklist = false;
    public static String MINIDIAG_APP_ID = "<MINIDIAG_APP_ID>";
    public static int MINIDIAG_VERSION = 0;
    public static final String OFFICIAL_PATH = "http://base.api.vendor.example";
    public static final String PICTURE = "/picture";
    public static final String ROOT = "/appvendor/data3/";
    public static String RES_KEY = "";
    public static String SELLER_APP_ID = "<SELLER_APP_ID>";
    public static final String TEST_PATH = "http://app.test.example:8008/dev";
    public static final String THUMB = "/thumb";
    public static final String UPDATEISTEST = "0";
    public static final String VIDEO = "/video";
    public static final String VOICE = "/voice";
    public static String X431_Golo_Diag_APP_ID = "<DIAG_APP_ID>";
    /**
     * Reachable only through initLoginUserBaseInfo and getUserToken; stays an empty string until
     * initLoginUserBaseInfo runs.
     */
    private static String token = "";
    private static String userId = "";
    public static StringBuilder commandSb = null;
    public static StringBuilder dLicenseComment = null;
    public static boolean dLicenseCommentCheck = false;
    public static Context context = null;
    public static Handler handler = null;
    public static Resources resouce = null;
    public static int errorCode = 0;
    /**
     * Computed once when the class is first loaded, so it reflects external storage at that moment
     * and is not refreshed later.
     */
    public static final String SD_CARD_PATH = Environment.getExternalStorageDirectory().getPath();
    public static String DES_KEY = "<DES_KEY>";
    public static String DES_DECODE = "DECODE";
    public static String DES_ENCODE = "ENCODE";
    public static boolean isLICENSE = false;
    public static boolean isTpms = false;
    public static boolean isTD = false;
    public static boolean isDemo = false;
    public static String realSn = null;
    public static String imSn = null;
    public static String device_token = "";
    public static boolean log = false;
    public static boolean isTest = false;
    public static String testSeriano = "967790200455";
    public static boolean isShowResetData = false;
    public static String firmWareVerNo = "";
    public static boolean noDiag = false;
    public static boolean switchable = false;
    public static boolean fcaShowEvtaVo = false;
    public static boolean tpmsChange = false;
    public static boolean tpmsDownload = false;
    public static boolean isShowH5Title = true;
    public static boolean isActivityDevice = false;
    public static int currentPre = 0;
    public static int currentTemp = 0;
    public static String notSupportedHighConfig = "";
    public static boolean isHavaNewVersion = false;
    public static String licenseLocals = null;
    public static int commandCount = 0;
    public static int tc001Count = 0;
    public static String PRIVATEBETAUPDATE = "0";
    public static String PRIVATEBETA = "0";
    /**
     * Private, and written only by setAppInfoLuhu from the experience property.
     */
    private static String EXPERIENCE = "0";
    public static long currentTime = 0;
    public static int selectSN = 0;
    /**
     * Null until setAppInfo(Context, Properties) or setAppInfoLuhu runs. Each of those calls
     * replaces it with a fresh map rather than merging, so keys from an earlier call disappear.
     */
    private static HashMap<String, String> configMap = null;
    /**
     * Starts at the official base path, and nothing in this class reassigns it.
     */
    public static String cur_path = OFFICIAL_PATH;
    public static String packageName = null;
    public static String login_uid = "";

    public static String getAppName() {
        return "THINKDIAG+";
    }

    public static String getDevice_token() {
        return device_token;
    }

    /**
     * Each configMap getter follows this pattern: a missing map or key yields an empty string. A
     * key present with an empty value also returns empty, so callers cannot tell the two cases
     * apart.
     */
    public static String getGoloMiniDownLoadPath() {
        return hasKey("golo_mini_download_path") ? configMap.get("golo_mini_download_path") : "";
    }

    public static String getGoloMiniMainClass() {
        return hasKey("golo_mini_main_class") ? configMap.get("golo_mini_main_class") : "";
    }

    public static String getGoloMiniPackage() {
        return hasKey("golo_mini_package") ? configMap.get("golo_mini_package") : "";
    }

    public static String getGuide() {
        return hasKey("guide") ? configMap.get("guide") : "";
    }

    public static String getIntentShopEdit() {
        return hasKey("intent_shop_edit") ? configMap.get("intent_shop_edit") : "";
    }

    public static String getIntiveCarGroupFriends() {
        return hasKey("intive_car_group_friends") ? configMap.get("intive_car_group_friends") : "";
    }

    public static String getMain_class_name() {
        return hasKey("main_class_name") ? configMap.get("main_class_name") : "";
    }

    /**
     * Defaults to 2 when the key is absent. A present but non-numeric value such as "abc" makes
     * Integer.parseInt throw NumberFormatException instead of falling back.
     */
    public static int getMessage_index() {
        return hasKey("message_index") ? Integer.parseInt(configMap.get("message_index")) : 2;
    }

    public static String getRegister_device_class_name() {
        return hasKey("register_device") ? configMap.get("register_device") : "";
    }

    public static String getSellerLoginUid() {
        return login_uid;
    }

    public static String getTechnicianClientManage() {
        return hasKey("technician_client_manage") ? configMap.get("technician_client_manage") : "";
    }

    public static String getTechnicianOrderDetail() {
        return hasKey("technician_order_detail") ? configMap.get("technician_order_detail") : "";
    }

    public static String getTechnician_Export_Ranking() {
        return hasKey("technician_export_ranking") ? configMap.get("technician_export_ranking") : "";
    }

    public static String getTechnician_Form_Posts() {
        return hasKey("technician_form_posts") ? configMap.get("technician_form_posts") : "";
    }

    public static String getTechnician_Report() {
        return hasKey("technician_report") ? configMap.get("technician_report") : "";
    }

    public static String getTechnician_Self_Info() {
        return hasKey("technician_self_info") ? configMap.get("technician_self_info") : "";
    }

    public static String getTechnician_material() {
        return hasKey("find_main_material") ? configMap.get("find_main_material") : "";
    }

    public static String getUserId() {
        return userId;
    }

    public static String getUserToken() {
        return token;
    }

    /**
     * Guards every configMap lookup: a null or empty key, or a map not yet built, returns false,
     * so the getters never dereference a null map.
     */
    private static boolean hasKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        HashMap<String, String> map = configMap;
        return map != null && map.containsKey(key);
    }

    public static void initLoginUserBaseInfo(String userToken) {
        token = userToken;
    }

    public static void initLoginUserIdForSeller(String uid) {
        login_uid = uid;
    }

    /**
     * Lightweight initialiser that leaves configMap and all property-driven fields untouched. It
     * keeps the application context rather than the one passed in, so an Activity given here is
     * not retained. A null context returns silently, whereas the Properties variants throw.
     */
    public static void setAppInfo(Context context2) {
        if (context2 == null) {
            return;
        }
        context = context2.getApplicationContext();
        resouce = context2.getResources();
        packageName = context2.getPackageName();
        // The no-argument Handler binds to the calling thread's Looper. This must run on a thread
        // that has one, typically the main thread, or Android throws a RuntimeException.
        handler = new Handler();
        try {
            APP_VERSION = context2.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from setAppInfo(Context, Properties) in which ids it reads: app_id goes to APP_ID
     * and x431_golo_diag_app_id to X431_Golo_Diag_APP_ID. It also reads the beta, experience,
     * res_key and minidiag_version properties. It ignores IS_OVERSEA_PROJECT and stores the passed
     * context itself, not its application context.
     */
    public static void setAppInfoLuhu(Context context2, Properties properties) {
        Log.i("devlog", "setAppInfoLuhu");
        if (context2 == null) {
            throw new NullPointerException("context is not null");
        }
        context = context2;
        resouce = context2.getResources();
        packageName = context2.getPackageName();
        handler = new Handler();
        try {
            APP_VERSION = context2.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This check runs after context, resources, package name, handler and version are already
        // assigned. A null or empty Properties therefore throws with those statics updated and
        // configMap from any earlier call still in place.
        if (properties == null || properties.isEmpty()) {
            throw new NullPointerException("config info is not null");
        }
        HashMap<String, String> hashMap = new HashMap<>(properties.size());
        configMap = hashMap;
        // Keys and values pass through toString, so non-string entries are stored as text;
        // Properties is itself a map, so no key repeats.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            hashMap.put(entry.getKey().toString(), entry.getValue().toString());
        }
        if (properties.containsKey("app_id")) {
            APP_ID = properties.getProperty("app_id");
        }
        if (properties.containsKey("x431_golo_diag_app_id")) {
            X431_Golo_Diag_APP_ID = properties.getProperty("x431_golo_diag_app_id");
        }
        // Only the exact text "1" turns the flag on; "true" or "0" set it to false, and an absent
        // key keeps the earlier value.
        if (properties.containsKey("debug")) {
            switchable = properties.getProperty("debug").equals("1");
        }
        if (properties.containsKey("log")) {
            log = properties.getProperty("log").equals("1");
        }
        if (properties.containsKey("private_beta_update")) {
            PRIVATEBETAUPDATE = properties.getProperty("private_beta_update");
        }
        if (properties.containsKey("private_beta")) {
            PRIVATEBETA = properties.getProperty("private_beta");
        }
        if (properties.containsKey("experience")) {
            EXPERIENCE = properties.getProperty("experience");
        }
        if (properties.containsKey("res_key")) {
            RES_KEY = properties.getProperty("res_key");
        }
        if (properties.containsKey("minidiag_version")) {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException after
            // configMap and the earlier fields have already been updated. A numeric result is
            // unboxed into the int field.
            MINIDIAG_VERSION = Integer.valueOf(properties.getProperty("minidiag_version"));
        }
        Log.i("devlog", "setAppInfo APP_ID:" + APP_ID);
    }

    public static void setDevice_token(String deviceToken) {
        device_token = deviceToken;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * Unlike setAppInfoLuhu, this puts the diagnostic app id property into APP_ID itself, and
     * afterwards reads only the debug and log properties.
     */
    public static void setAppInfo(Context context2, Properties properties) {
        if (context2 == null) {
            throw new NullPointerException("context is not null");
        }
        context = context2;
        resouce = context2.getResources();
        packageName = context2.getPackageName();
        handler = new Handler();
        try {
            APP_VERSION = context2.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (properties == null || properties.isEmpty()) {
            throw new NullPointerException("config info is not null");
        }
        HashMap<String, String> hashMap = new HashMap<>(properties.size());
        configMap = hashMap;
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            hashMap.put(entry.getKey().toString(), entry.getValue().toString());
        }
        // The oversea check comes after this assignment, so when IS_OVERSEA_PROJECT is true its
        // fixed value replaces the property. The flag must be set before this call to have any
        // effect.
        if (properties.containsKey("x431_golo_diag_app_id")) {
            APP_ID = properties.getProperty("x431_golo_diag_app_id");
        }
        if (IS_OVERSEA_PROJECT) {
            APP_ID = "<OVERSEA_APP_ID>";
        }
        if (properties.containsKey("debug")) {
            switchable = properties.getProperty("debug").equals("1");
        }
        if (properties.containsKey("log")) {
            log = properties.getProperty("log").equals("1");
        }
    }
}
