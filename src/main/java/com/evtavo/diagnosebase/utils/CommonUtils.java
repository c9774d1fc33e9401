/*
 * Static helpers for the diagnostic app. They read properties and INI files from assets or
 * storage, map car and trouble-code identifiers to display text, check network, screen and storage
 * state, throttle repeated clicks and commands, and drive a shell process to install or remove
 * packages. Most methods stand alone. The shared static state is the command and click timestamps,
 * the last clicked view, the properties map and the scratch TypedValue, and some of it is guarded
 * by synchronized methods. Nested types add a five-tap debug unlock, date pattern conversion and a
 * date-string comparator.
 */
package com.evtavo.diagnosebase.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.IniFile;
import com.evtavo.baisc.BaseApplication;
import com.evtavo.connect.physics.DPUDownloadbinVersionManager;
import com.evtavo.connect.physics.DPUHardwareInformation;
import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate;
import com.evtavo.connect.physics.entity.DPUHardwareInfo;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.connect.physics.utils.DeviceUtils;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.Tools;
import com.evtavo.tt.diagnosebases.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class CommonUtils {
    public static final int NETTYPE_WIFI = 0x01;
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;
    private static final String OTA_APP_PACKAGE_NAME = "com.renvenix.otaupgrade";
    private static final String tag = CommonUtils.class.getSimpleName();
    /**
     * Time in milliseconds of the previous isFastCMD call; it is overwritten on every call,
     * throttled or not.
     */
    private static long lastTime = 0;
    /**
     * Loaded Properties keyed by a string; getConfigProperty and projectProperty both read and
     * write this map.
     */
    private static HashMap<String, Properties> propertiesHashMap = new HashMap<>();
    /**
     * Scratch value reused by getXmlDef; it is locked on itself so two callers cannot overwrite
     * each other's decoded value mid-read.
     */
    private static TypedValue mTmpValue = new TypedValue();
    /**
     * Shared by both isFastClick(long) and isFastClick(long, View), so a click accepted through
     * one overload moves the reference time for the other.
     */
    private static long lastClickTime;

    /**
     * Reference view for the per-view isFastClick; views are compared by id, not by identity.
     */
    private static View lastClickView;

    /**
     * Only an exact MEDIA_MOUNTED state counts, so read-only or absent storage returns false.
     */
    public static boolean checkSDCard() {
        String flag = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            flag = Environment.MEDIA_MOUNTED;
        }
        return Environment.MEDIA_MOUNTED.equals(flag);
    }

    /**
     * Removes the six stored offline EOBD values from default SharedPreferences, so later reads of
     * those keys fall back to their defaults.
     */
    public static void clearOBDState() {
        LogUtils.e("clearOBDState");
        SPUtils.getInstance().remove(DiagnoseConstants.EOBD_PROTOCOL_TYPE);
        SPUtils.getInstance().remove(DiagnoseConstants.EOBD_OFFLINE_VIN);
        SPUtils.getInstance().remove(DiagnoseConstants.EOBD_OFFLINE_O2);
        SPUtils.getInstance().remove(DiagnoseConstants.EOBD_OFFLINE_MAKE);
        SPUtils.getInstance().remove(DiagnoseConstants.EOBD_OFFLINE_MODEL);
        SPUtils.getInstance().remove(DiagnoseConstants.EOBD_OFFLINE_YEAR);
    }

    public static Bitmap create2DCode(String str) {
        return null;
    }

    /**
     * Lines are appended with no separator, so line breaks are lost. On an IOException the text
     * read so far, possibly empty, is returned instead of an error.
     */
    public static String getAssetString(String filename, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader and the asset stream even when readLine throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filename)))) {
            String line = "";
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Treats the package id as a string resource name. The id itself is returned when no such
     * resource exists (identifier 0) or the resolved text is empty.
     */
    public static String getCarNameByPackageID(String pakegeid) {
        String carName = pakegeid;
        int identifier = ResourceUtils.getStringIdByName(pakegeid);
        if (identifier != 0) {
            carName = BaseApplication.Companion.getMContext().getResources().getString(identifier);
            if (!TextUtils.isEmpty(carName)) {
            } else {
                carName = pakegeid;
            }
        }
        return carName;
    }

    /**
     * Returns two entries of one string resource: English first, Chinese second. The Chinese
     * variant follows the system country: hk gives zh-HK, tw gives zh-TW, anything else gives
     * zh-CN. If the name has no resource, the identifier is 0, the lookups fail inside
     * getLocaleStringResource, and both entries are empty strings.
     */
    public static List<String> getCarNames(String carName, Context mContext) {
        List<String> carNames = new ArrayList<>();
        int identifier = getIdentifier(carName, mContext);
        String country = CommonUtils.getCountryByLanguage();
        String locale_cn;
        if (country.equals("hk")) {
            locale_cn = getLocaleStringResource(new Locale("zh", "hk"), identifier, mContext);
        } else if (country.equals("tw")) {
            locale_cn = getLocaleStringResource(new Locale("zh", "tw"), identifier, mContext);
        } else {
            locale_cn = getLocaleStringResource(new Locale("zh", "cn"), identifier, mContext);
        }
        String locale_en = getLocaleStringResource(new Locale("en"), identifier, mContext);
        carNames.add(locale_en);
        carNames.add(locale_cn);
        return carNames;
    }

    /**
     * 获取配置文件属性
     *
     * @param propertyName 属性名
     * @return 属性值
     */
    public static String getConfigProperty(String propertyName) {
        // Returns the property from config.properties in assets, or an empty string when the key
        // is absent or the file cannot be read.
        try {
            Properties props = null;
            if (propertiesHashMap.get("config.properties") == null) {
                props = new Properties();
                try (InputStream raw = Utils.getApp().getAssets().open("config.properties")) {
                    if (raw != null) {
                        props.load(raw);
                        propertiesHashMap.put("props", props);
                    }
                }
            } else
                props = propertiesHashMap.get("config.properties");
            return props != null ? props.getProperty(propertyName, "") : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取系统语言、地区
     *
     * @return
     */

    public static String getCountryByLanguage() {
        // Reads the system-wide configuration rather than the app's, so an app-level locale
        // override does not change the result. The country may be empty when the locale has none,
        // and lower-casing with the English locale keeps the hk and tw comparisons independent of
        // locale-specific case rules.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        String country = locale.getCountry();
        country = country.toLowerCase(Locale.ENGLISH);
        return country;
    }

    /**
     * Reads Version from DOWNLOAD.ini under the serial number's path and adds a leading V unless
     * one is there already. For example 12.34 becomes V12.34, while v12.34 is unchanged. Returns
     * null when the file is missing or unreadable.
     */
    public static String getFirmwareVersion(Context context, String SN) {
        String filePath = DiagPathKt.getSnPath(SN) + "/Diagnostic/Configure/Download/DOWNLOAD.ini";
        File iniFile = new File(filePath);
        FileInputStream inputStream = null;

        if (!iniFile.isFile()) {
            return null;
        }

        try {
            inputStream = new FileInputStream(iniFile);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        }

        // The INI is parsed with java.util.Properties, so only key=value lines matter and section
        // headers do not scope the keys.
        Properties props = new Properties();
        try {
            props.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuffer buff = new StringBuffer(props.get("Version").toString());
        if (buff.length() > 0 && buff.charAt(0) != 'V' && buff.charAt(0) != 'v') {
            buff.insert(0, 'V');
        }
        MLog.d(tag, "getFirmwareVersion: " + buff.toString());
        return buff.toString();
    }

    /**
     * Android resource names cannot hold spaces, so these two names with spaces are mapped to
     * underscore forms first. Any other name is looked up as given, and 0 means not found.
     */
    public static int getIdentifier(String carName, Context mContext) {
        if ("MALAYSIA PERODUA".equals(carName)) {
            carName = "MALAYSIA_PERODUA";
        }
        if ("MALAYSIA PROTON".equals(carName)) {
            carName = "MALAYSIA_PROTON";
        }
        int identifier = mContext.getResources().getIdentifier(carName, "string", mContext.getPackageName());
        return identifier;
    }

    
    /**
     * Resolves the text through a context built from a copy of the current configuration with the
     * requested locale, leaving the app's own locale untouched. Any failure, such as resource id
     * 0, yields an empty string.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context mContext) {
        String result;
        try {
            Configuration config = new Configuration(mContext.getResources().getConfiguration());
            config.setLocale(requestedLocale);
            result = mContext.createConfigurationContext(config).getText(resourceId).toString();
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * 根据故障码id判断故障码所属类
     *
     * @param dtcId   故障码id
     * @param s_other 其他非C/p/B/U类
     * @return
     */
    public static String getPCBUByDTCID(String dtcId, String s_other) {

        // The decoded number picks the letter in bands of 64: 0 to 63 is P, 64 to 127 is C, 128 to
        // 191 is B, and anything else, including larger or negative values, is U.
        int num = ByteHexHelper.byteToInt(ByteHexHelper.hexStringToByte(dtcId));
        String character;
        int base;
        if (num <= 63 && num >= 00) {
            base = 00;
            character = "P";
        } else {
            if (num <= 127 && num >= 64) {
                base = 64;
                character = "C";
            } else {
                if (num <= 191 && num >= 128) {
                    base = 128;
                    character = "B";
                } else {
                    base = 192;
                    character = "U";
                }
            }
        }
        // Offset within the band, formatted by intToTwoHexString. For example num 65 gives C with
        // code 1, which yields "(C01" + s_other + ")", and num 200 gives U with "08".
        int code = num - base;
        String dtc_ = intToTwoHexString(code);
        String dtc_p = "(" + character + dtc_ + s_other + ")";
        return dtc_p;
    }

    public static Properties getProperties(Context app) {
        try {
            Properties props = new Properties();
            try (InputStream raw = app.getAssets().open("config.properties")) {
                if (raw != null) {
                    props.load(raw);
                    return props;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取properties文件属性
     *
     * @param properties_file 文件路径
     * @param propertyName    属性名
     * @return 属性值
     */
    public static String getProperty(String properties_file, String propertyName) {
        // Reads a properties file by path. A missing key yields null, but an unreadable file
        // yields an empty string, so callers see two different empty results.
        try {
            File file = new File(properties_file);
            Properties props = new Properties();
            try (InputStream input = new FileInputStream(file)) {
                props.load(input);
            }
            return props.getProperty(propertyName);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * An empty string for null Properties, but null when the key is missing.
     */
    public static String getPropertySample(Properties properties, String propertyName) {
        return properties != null ? properties.getProperty(propertyName) : "";
    }

    /**
     * 获取状态栏高度(像素)
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name; returns 0 when the
        // platform does not define it.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取defaultRes 资源的默认值
     *
     * @param defaultRes
     * @return
     */
    public static int  getXmlDef(Context mContext,int defaultRes){
        // Decodes the raw value's data as a complex value and truncates it to int, with no unit
        // conversion. For example a 16dp dimension returns 16, not its pixel size.
        synchronized (mTmpValue) {
            TypedValue value = mTmpValue;
            mContext.getResources().getValue(defaultRes, value, true);
            return (int) TypedValue.complexToFloat(value.data);
        }
    }
    
    /**
     * 用来装载静默安装APK
     *
     * @param context
     * @param apkPath
     */
    public static int installAPKSilently(Context context, String apkPath) {
        // Returns 0 when pm prints Success, -2 when stderr reports a certificate mismatch failure,
        // and -1 otherwise, including when the archive cannot be parsed.
        int code = -1;
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return code;
        }
        String thisPackageName = AppUtils.getAppPackageName();
        // Single-quoting keeps spaces or quotes in the path from splitting the shell command.
        String new_apkPath = shellQuote(apkPath);
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        String successMsg = null;
        String errorMsg = null;
        DataOutputStream dataOutputStream = null;
        try {
            // Commands are fed to the spawned process through its stdin, one per line.
            process = Runtime.getRuntime().exec("per-up");
            dataOutputStream = new DataOutputStream(process.getOutputStream());
            String command = "chmod 777 " + new_apkPath + "\n";
            dataOutputStream.writeBytes(command);
            String cmd = "LD_LIBRARY_PATH=/vendor/lib:/system/lib pm install -r " + new_apkPath + "\n";
            dataOutputStream.writeBytes(cmd);
            // After installing, it starts the first declared activity when the APK is this app
            // (names compared ignoring case), or the first service when it is the OTA package
            // (exact match).
            if (thisPackageName.equalsIgnoreCase(info.packageName)) {
                dataOutputStream.writeBytes("am start -n " + shellQuote(info.packageName + "/" + info.activities[0].name));
            } else if (OTA_APP_PACKAGE_NAME.equals(info.packageName)) {
                if (info.services != null) {
                    dataOutputStream.writeBytes("am startservice " + shellQuote(info.packageName + "/" + info.services[0].name));
                }
            }
            // Closing stdin ends the command input, so the process can finish and the reads below
            // reach end of stream.
            dataOutputStream.flush();
            dataOutputStream.close();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            // Stdout is drained before stderr; a Success line anywhere sets the result to 0.
            while ((successMsg = successResult.readLine()) != null) {
                if (successMsg.contains("Success")) {
                    code = 0;
                }
            }
            // A certificate-mismatch Failure overrides the stdout result with -2; other failures
            // leave the code as stdout set it.
            while ((errorMsg = errorResult.readLine()) != null) {
                if (errorMsg.contains("Failure")) {
                    if (errorMsg.contains("INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES")) {
                        code = -2;
                    }
                }
            }
            // Waits for exit only after both streams are drained; the exit status itself is not
            // used.
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    private static String shellQuote(String value) {
        // Each embedded quote becomes close-quote, escaped quote, reopen, so the shell reads one
        // literal word. For example a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Left-pads to at least two lowercase hex digits and keeps longer values: 5 gives 05, 255
     * gives ff, 256 gives 100.
     */
    public static String intToTwoHexString(int num) {
        String tmpStr = Integer.toHexString(num);
        while (tmpStr.length() < 2)
            tmpStr = "0" + tmpStr;
        return tmpStr;
    }

    public static boolean isCN() {
        return false;
    }

    /**
     * True only for a large-or-bigger screen in landscape.
     */
    public static boolean isChangeLayout(Context context) {
        if (isTablet(context) && isLandscape(context)) {
            return true;
        }

        return false;
    }

    /**
     * True when called again within interval ms of the previous call, including exactly at
     * interval. Because the timestamp moves on every call, closely spaced calls keep returning
     * true. With interval 500, calls at t, t+400, t+800 and t+1400 give false, true, true, false.
     */
    public static synchronized boolean isFastCMD(long interval) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > interval) {
            lastTime = currentTime;
            return false;
        } else {
            lastTime = currentTime;
            return true;
        }

    }

    /**
     * Per-view throttle with a 1500 ms window.
     */
    public static boolean isFastClick(View view) {
        return isFastClick(1500, view);
    }

    public static boolean isLandscape(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否已经登录
     *
     * @param context
     * @return
     */
    public static final boolean isLogin(Context context) {
        boolean flag = false;
        String accountNumber = "1";
        if (TextUtils.isEmpty(accountNumber))
            flag = false;
        else
            flag = true;
        return flag;
    }

    /**
     * Parses the archive's manifest without installing it. Returns false when it cannot be parsed;
     * package names are compared ignoring case.
     */
    public static boolean isMyselfAPK(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return false;
        }
        String thisPackageName = AppUtils.getAppPackageName();
        if (thisPackageName.equalsIgnoreCase(info.packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Same result as isNetworkConnected, but it also shows the network-unavailable toast when
     * offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (!isNetworkConnected(context)) {
            ToastUtils.showShort(R.string.diag_common_network_unavailable);
            return false;
        }
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting counts as connected; no active network means false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnectedOrConnecting();
        }
        return false;
    }


    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout, so both large and xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when the text parses as a signed 64-bit value. Blank input is false, and text with
     * surrounding spaces or beyond Long range, such as 9223372036854775808, fails to parse and is
     * false.
     */
    public static boolean isValidLong(String serialNumber) {
        boolean flag = false;
        try {
            if (StringUtils.isTrimEmpty(serialNumber)) {
                return false;
            }
            Long.parseLong(serialNumber);
            flag = true;
        } catch (NumberFormatException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 获取配置文件属性
     *
     * @param propertyName 属性名
     * @return 属性值
     */
    public static String projectProperty(String propertyName) {
        // Returns the property from project.properties in assets, or an empty string when the key
        // is absent or the file cannot be read.
        try {
            Properties props = null;
            if (propertiesHashMap.get("project.properties") == null) {
                props = new Properties();
                try (InputStream raw = Utils.getApp().getAssets().open("project.properties")) {
                    if (raw != null) {
                        props.load(raw);
                        propertiesHashMap.put("props", props);
                    }
                }
            } else
                props = propertiesHashMap.get("project.properties");
            return props != null ? props.getProperty(propertyName, "") : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns false when the native read yields null or throws, or when Tools.isTruck() is true
     * and Tools.isCarAndHeavyduty() is false. Otherwise it returns true. The storage steps run
     * only for arrays of five or more entries, and their errors are swallowed, so true does not
     * prove anything was saved.
     */
    public static boolean readDPUHardwareInfo(IPhysics mIPhysics, String linkInfo, String devLinkMap) {
        String[] dpu_ii;
        try {// 异常捕获
            dpu_ii = DownloadBinUpdate.readNativeDPUHardwareInfo(mIPhysics);
            if (dpu_ii == null) {
                return false;
            }
            if (Tools.isTruck() && !Tools.isCarAndHeavyduty()) {
                return false;
            }
            try {
                if (dpu_ii != null && dpu_ii.length >= 5) {//存储DPU硬件信息
                    DeviceUtils.getInstance().saveDPUHardwareInfo(linkInfo, devLinkMap, dpu_ii);
                    // The downloadbin version is stored only when it is non-empty.
                    String mDownloadbinVer = DPUDownloadbinVersionManager.getInstance(DiagPathKt.getProjectPath(0)).getDownloadbinVersion(linkInfo);
                    if (!TextUtils.isEmpty(mDownloadbinVer)) {
                        DeviceUtils.getInstance().saveDownloadVersion(linkInfo, devLinkMap, mDownloadbinVer);
                    }
                    // In link mode 2 the info is also put into the DPUHardwareInformation instance
                    // for this link map.
                    if (DeviceFactoryManager.getInstance().getLinkMode() == 2) {
                        DPUHardwareInformation dpuII = DPUHardwareInformation.getInstance(devLinkMap);
                        dpuII.putDPUHardwareInfo(new DPUHardwareInfo(dpu_ii));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * URL特殊字符处理
     *
     * @param target
     * @return
     */
    public static String replaceSpecialChar(String target) {
        if (target == null) {
            return null;
        } else {
            // % must be replaced first; otherwise the % from later replacements would be encoded
            // again, and a space would end up as %2520. For example "a b&c" becomes "a%20b%26c".
            target = target.replace("%", "%25");
            target = target.replace(" ", "%20");
            target = target.replace("+", "%2B");
            target = target.replace("/", "%2F");
            target = target.replace("?", "%3F");
            target = target.replace("#", "%23");
            target = target.replace("&", "%26");
            target = target.replace("=", "%3D");
            return target;
        }
    }

    /**
     * 保存DPU硬件信息
     *
     * @param linkInfo
     * @param linkMap
     * @param dpuHardwareInf
     */
    public static void saveDPUHardwareInfo(String linkInfo, String linkMap, String[] dpuHardwareInf) {
        // Delegates to DeviceUtils and prints and ignores any exception.
        try {
            DeviceUtils.getInstance().saveDPUHardwareInfo(linkInfo, linkMap, dpuHardwareInf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStdConfigEnable(String linkMap, String key, boolean flag) {
        try {

            // Writes 1 or 0 under STD_CFG in the INI at the linkMap path, then saves. Any
            // exception is printed and ignored.
            IniFile iniFile = new IniFile(new File(linkMap));

            if (flag) {
                iniFile.set("STD_CFG", key, "1");
            } else {
                iniFile.set("STD_CFG", key, "0");
            }

            iniFile.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStdConfigSysFunSrvEnable(String linkMap, boolean flag) {
        try {

            // Unlike setStdConfigEnable, disabling removes the SysFunSrv key rather than writing
            // 0.
            IniFile iniFile = new IniFile(new File(linkMap));

            if (flag) {
                iniFile.set("STD_CFG", "SysFunSrv", "1");
            } else {
                iniFile.remove("STD_CFG", "SysFunSrv");
            }

            iniFile.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //此方法用来设置当前应用的状态栏是否透明，api>=19才能使用
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit is set or cleared and other window flags are kept;
        // setAttributes is what applies the change.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;

        }

        win.setAttributes(winParams);
    }

    /**
     * Returns 0 when stdout contains Success; a Failure line on stderr resets it to -1, which is
     * also the result on any exception.
     */
    public static int uninstallAPKSilently(String packageName) {
        Process process = null;
        int code = -1;
        String successMsg = null;
        String errorMsg = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        try {
            process = Runtime.getRuntime().exec("per-up");
            DataOutputStream dataOutputStream = new DataOutputStream(process.getOutputStream());
            String cmd = "LD_LIBRARY_PATH=/vendor/lib:/system/lib pm uninstall " + shellQuote(packageName);
            dataOutputStream.writeBytes(cmd);
            dataOutputStream.flush();
            // Closing stdin ends the single command's input so the process can finish.
            dataOutputStream.close();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            while ((successMsg = successResult.readLine()) != null) {
                if (successMsg.contains("Success")) {
                    code = 0;
                }
            }
            while ((errorMsg = errorResult.readLine()) != null) {
                if (errorMsg.contains("Failure")) {
                    code = -1;
                }
            }
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                if (successResult != null) {
                    successResult.close();
                }
                if (errorResult != null) {
                    errorResult.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    /**
     * An instance method, unlike the other helpers, so it needs a CommonUtils object; exceptions
     * are printed and ignored.
     */
    public void saveDPUSoftInfo(String linkInfo, String linkMap, String[] dpuSoftInf) {
        try {
            DeviceUtils.getInstance().saveDPUSoftInfo(linkInfo, linkMap, dpuSoftInf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tap counter for a hidden debug switch; the state lives in the instance, so each screen's
     * counter is separate.
     */
    public static class DebugTest {
        private long mTestClickTime;
        private int mTestClickCount;
        private boolean isDebug;

        public DebugTest() {
            // Starts with no taps counted and debug off.
            reset();
        }

        /**
         * Debug turns on at the fifth tap when each tap follows the previous one within 1500 ms. A
         * longer gap zeroes the time and count, and that tap is not counted, so the next tap
         * starts over at one. Once debug is on, further taps are ignored.
         */
        public void enterDebugTest() {
            if (!isDebug) {
                if (getTestClickTime() == 0) {
                    setTestClickTime(System.currentTimeMillis());
                    setTestClickCount(getTestClickCount() + 1);
                } else {
                    if (System.currentTimeMillis() - getTestClickTime() > 1500) {
                        setTestClickTime(0);
                        setTestClickCount(0);
                    } else {
                        setTestClickTime(System.currentTimeMillis());
                        setTestClickCount(getTestClickCount() + 1);
                        if (getTestClickCount() == 5) {
                            setDebug(true);
                        }
                    }
                }
            }
        }

        public int getTestClickCount() {
            return mTestClickCount;
        }

        public long getTestClickTime() {
            return mTestClickTime;
        }

        public boolean isDebug() {
            return isDebug;
        }

        /**
         * @param isDebug the isDebug to set
         */
        public void setDebug(boolean isDebug) {
            this.isDebug = isDebug;
        }

        /**
         * Also clears the debug flag; this is the only way back out of debug mode besides
         * setDebug(false).
         */
        public void reset() {
            mTestClickTime = 0;
            mTestClickCount = 0;
            isDebug = false;
        }

        /**
         * @param testClickCount the testClickCount to set
         */
        public void setTestClickCount(int testClickCount) {
            this.mTestClickCount = testClickCount;
        }

        /**
         * @param testClickTime the testClickTime to set
         */
        public void setTestClickTime(long testClickTime) {
            this.mTestClickTime = testClickTime;
        }
    }

    public static class DPULinkManagerDebugTest extends DebugTest {

        /**
         * Feeds one tap into the counter. Only on the tap that turns debug on are the views shown:
         * showView when dual Wi-Fi or Wi-Fi priority is supported, and wifiModeView whenever it is
         * non-null.
         */
        public void dualWifiDebugTest(final View showView, final View wifiModeView) {
            if (!isDebug()) {
                enterDebugTest();
                if (isDebug()) {
                    if ((Tools.isSupportDualWiFi(Utils.getApp()) || Tools.isSupportWiFiPriority(Utils.getApp()))
                            && showView != null) {
                        showView.setVisibility(View.VISIBLE);
                    }
                    if (wifiModeView != null) {
                        wifiModeView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public static class Time {
        public static final String PATTERN_NORMAL = "yyyy-MM-dd HH:mm:ss";
        public static final String PATTERN_NORMAL_T_Z = "yyyy-MM-dd'T'HH:mm:ssZ";// 2018-03-26T16:27:36+0800
        public static final String PATTERN_NORMAL_T_Z_S = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";// 2018-03-22T17:59:29.632+0800
        public static final String PATTERN_YMD = "yyyy-MM-dd";

        /**
         * Parses with the first pattern and formats with the second, both in the default locale
         * and time zone. For example "2018-03-26 16:27:36" converted from PATTERN_NORMAL to
         * PATTERN_YMD gives "2018-03-26". Any failure, including null input, returns null.
         */
        public static String convertTime(String beforeConvertTime, String beforeConvertPattern, String afterConvertPattern) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(beforeConvertPattern);
                Date date = formatter.parse(beforeConvertTime);

                SimpleDateFormat formatter1 = new SimpleDateFormat(afterConvertPattern);
                Long time = date.getTime();
                return formatter1.format(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public static String longToString(long dateNumber) {
            // Formats epoch milliseconds in the default time zone and locale.
            SimpleDateFormat format = new SimpleDateFormat(PATTERN_NORMAL);
            return format.format(dateNumber);
        }

        public static String longToString(long dateNumber, String pattern) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(dateNumber);
        }

        /**
         * 数据排序：String 2017-08-12 10:00:00 转换成 Long
         *
         * @param sdate 2017-08-12 10:00:00
         * @return
         * @throws ParseException
         */
        public static long stringToLong(String sdate) throws ParseException {
            // Parses with PATTERN_NORMAL and returns epoch milliseconds; a string that does not
            // match throws ParseException.
            return stringToLong(sdate, PATTERN_NORMAL);
        }

        /**
         * 数据排序：String 2017-08-12 转换成 Date
         *
         * @param sdate 2017-08-12
         * @return
         * @throws ParseException
         */
        public static Date stringToDate(String sdate, String pattern) throws ParseException {
            // A new formatter per call means no SimpleDateFormat state is shared between callers.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(sdate);
        }

        public static long stringToLong(String sdate, String pattern) throws ParseException {
            Date date = stringToDate(sdate, pattern);
            if (date == null) {
                return 0;
            }
            return date.getTime();
        }

        /**
         * Orders date strings of one pattern, newest first when isAscending is false. A string
         * that fails to parse makes its pair compare equal.
         */
        public static class DateComparator implements Comparator {
            String pattern;
            boolean isAscending;

            public DateComparator(String p, boolean ascend) {
                pattern = p;
                isAscending = ascend;
            }

            public int compare(Object obj1, Object obj2) {
                try {
                    long date1 = stringToLong((String) obj1, pattern);
                    long date2 = stringToLong((String) obj2, pattern);

                    // Returning only the sign of the long difference, instead of casting it to
                    // int, keeps gaps larger than the int range in milliseconds from flipping
                    // sign.
                    long diff = isAscending ? date1 - date2 : date2 - date1;

                    if (diff > 0) {
                        return 1;
                    } else if (diff < 0) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        }



    }

    public interface OnDPUWiFiModeSettingsListener {
        public abstract void setDebugState(boolean state);
    }

    /**
     * 同一控件两次点击之间的间隔不能少于intervalTime毫秒
     */
    public static synchronized boolean isFastClick(long intervalTime, View view) {
        // The first click, or a click on a view with a different id, is not fast and becomes the
        // new reference. For the same id, a click within intervalTime of the last accepted click
        // is fast and leaves the timestamp unchanged. With 1500 ms, taps at 0, 1000 and 1600 give
        // false, true, false.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if (lastClickView==null){
            lastClickTime = currentClickTime;
            lastClickView = view;
            flag = false;
            return flag;
        }

        // Ids are compared, so distinct views sharing an id, including views without one, count as
        // the same view.
        if (lastClickView.getId()!=view.getId()){
            lastClickTime = currentClickTime;
            lastClickView = view;
            flag = false;
            return flag;
        }
        if (Math.abs(currentClickTime - lastClickTime) < intervalTime) {
            flag = true;
        } else {
            lastClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }

    /**
     * Global throttle with a 1500 ms window.
     */
    public static boolean isFastClick() {
        return isFastClick(1500);
    }

    /**
     * 两次点击按钮之间的点击间隔不能少于intervalTime毫秒
     */
    public static synchronized boolean isFastClick(long intervalTime) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // Ignores which view was clicked; Math.abs keeps a clock set backwards from blocking
        // clicks. Because lastClickTime starts at 0, the first call returns false.
        if (Math.abs(currentClickTime - lastClickTime) < intervalTime) {
            flag = true;
        } else {
            lastClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }
}
