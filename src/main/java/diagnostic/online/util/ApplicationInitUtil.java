/*
 * Holds process-wide static state for the diagnostic app: one application Context, one
 * DiagnosticOnlineConfig, and lazily cached package id, version name and version code read from
 * the PackageManager. The two-argument init holds the OBJECT lock, keeps the first context it
 * sees, stores a non-null config, and, when LOG is the LogCat implementation, pushes level,
 * process and file-logging settings into it before writing one summary log line. The no-argument
 * getters all go through getGlobalApplicationContext, so they only return real data after init or
 * a setter has stored a context. Process names come from the platform API on API 28 and up, from
 * reflection below that, and from a pid match over running processes as a last resort.
 */
package diagnostic.online.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.log.enums.LogLevelEnum;
import com.daltania.log.impl.AndroidLogCatImpl;
import com.daltania.log.util.Util;
import com.daltania.net.DefaultHostnameVerifierAndSslSocketFactoryHolder;

import diagnostic.online.business.DiagnosticOnlineConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class ApplicationInitUtil {
    /**
     * TAG doubles as the lock for the three lazy package-info caches, separate from OBJECT, which
     * guards init.
     */
    private static final String TAG = ApplicationInitUtil.class.getName();
    private static final Log LOG = LogFactory.getLogger(ApplicationInitUtil.class.getName());

    /**
     * Null until init or a setter stores a context; the getter logs an error with the caller's
     * stack while it is still null.
     */
    private static Context globalApplicationContext = null;
    private static DiagnosticOnlineConfig diagnosticOnlineConfig = null;


    // 缓存的应用信息
    private static String applicationId = null;
    private static String applicationVersionName = null;
    /**
     * -1 means "not read yet"; the lazy getter treats any value at or below -1 as unread and
     * replaces a failed read with 0.
     */
    private static long applicationVersionCode = -1L;

    /**
     * Held for the whole of the two-argument init, so concurrent init calls run one after another.
     */
    public static final Object OBJECT = new Object();
    public static final String LINE_SEPARATOR;

    static {
        // Starts empty so that a failed or null property read falls through to the newline default
        // below.
        String lineSeparator = "";
        try {
            lineSeparator = System.getProperty("line.separator");
        } catch (Exception ignored) {
            // ignored
        }
        // For example, a platform value of "\r\n" is kept as is, while null or "" becomes "\n".
        LINE_SEPARATOR = (lineSeparator == null || "".equals(lineSeparator)) ? "\n" : lineSeparator;
    }

    private ApplicationInitUtil() {
    }

    /**
     * 初始化全局 Context 与配置
     *
     * @param argGlobalApplicationContext      Android 的 Context 对象
     * @param argDiagnosticOnlineConfig -- 配置
     */
    public static void init(Context argGlobalApplicationContext, DiagnosticOnlineConfig argDiagnosticOnlineConfig) {
        synchronized (OBJECT) {
            // The pid and thread id are read once, so the summary line and the logger setup use
            // the same values.
            final int processId = getProcessId();
            final long currentThreadId = Util.getCurrentThreadId();
            // Every decision below is appended here and written as a single info line at the end,
            // so one log entry shows the whole init outcome.
            StringBuilder sb = new StringBuilder(2000);
            {
                sb.append("ApplicationInitUtil.init:").append(" argGlobalApplicationContext=").append(argGlobalApplicationContext).append(" globalApplicationContext=").append(globalApplicationContext);
                // The first context wins: a later init leaves the stored context alone and only
                // notes that it was ignored, while the config block below still runs.
                if (globalApplicationContext == null) {
                    globalApplicationContext = argGlobalApplicationContext;
                    // The verifier and factory are read here and appended to the summary; the
                    // shown code does not keep them.
                    final HostnameVerifier hostnameVerifier = DefaultHostnameVerifierAndSslSocketFactoryHolder.getDefaultHostnameVerifier();
                    final SSLSocketFactory sslSocketFactory = DefaultHostnameVerifierAndSslSocketFactoryHolder.getDefaultSSLSocketFactory();
                    sb.append(" hostnameVerifier=").append(hostnameVerifier).append(" sslSocketFactory=").append(sslSocketFactory);
                } else {
                    sb.append(" globalApplicationContext Already initialized. So Ignore.");
                }
            }
            {
                // A null config leaves any earlier config in place, unlike
                // setDiagnosticOnlineConfig, which stores the null.
                if (argDiagnosticOnlineConfig == null) {
                    sb.append(" argDiagnosticOnlineConfig=null. So Ignore.");
                } else {
                    // A non-null config replaces the previous one on every call, even when the
                    // context was already set by an earlier init.
                    diagnosticOnlineConfig = argDiagnosticOnlineConfig;
                    {
                        // Logger settings are applied only when LOG is the LogCat implementation;
                        // for any other Log type the config is stored but not pushed anywhere.
                        if (LOG instanceof AndroidLogCatImpl) {
                            // ERROR is passed as the fallback level for the configured name.
                            final LogLevelEnum argLogLevelEnum = LogLevelEnum.toLogLevelEnum(argDiagnosticOnlineConfig.getLogLevelName(), LogLevelEnum.ERROR);
                            // Uses the global context stored above; that context is needed only on
                            // the pid-matching fallback used below API 28.
                            final String processName = getProcessName();
                            final boolean logWriteToFileEnable = argDiagnosticOnlineConfig.isLogWriteToFileEnable();
                            final boolean collectLogEnable = argDiagnosticOnlineConfig.isCollectLogEnable();
                            final File externalFilesLogsDir = argDiagnosticOnlineConfig.getExternalFilesLogsDir();
                            final String logFileNamePrefix = argDiagnosticOnlineConfig.getLogFileNamePrefix();
                            final int logFileCountMax = argDiagnosticOnlineConfig.getLogFileCountMax();
                            {
                                // These are static setters, so the values apply to the LogCat
                                // implementation as a whole rather than to LOG alone.
                                AndroidLogCatImpl.setLogLevelEnum(argLogLevelEnum);
                                AndroidLogCatImpl.setProcessId(processId);
                                AndroidLogCatImpl.setProcessName(processName);
                                AndroidLogCatImpl.setLogWriteToFileEnable(logWriteToFileEnable);
                                AndroidLogCatImpl.setCollectLogEnable(collectLogEnable);
                                AndroidLogCatImpl.setExternalFilesLogsDir(externalFilesLogsDir);
                                AndroidLogCatImpl.setLogFileNamePrefix(logFileNamePrefix);
                                AndroidLogCatImpl.setLogFileCountMax(logFileCountMax);

                            }
                            sb.append(" logLevelEnum=").append(argLogLevelEnum).append(" logWriteToFileEnable=").append(logWriteToFileEnable).append(" collectLogEnable=").append(collectLogEnable).append(" externalFilesLogsDir=").append(externalFilesLogsDir).append(" logFileNamePrefix=").append(logFileNamePrefix).append(" logFileCountMax=").append(logFileCountMax).append(" processName=").append(processName);
                        }
                    }
                }
            }
            {
                // The stack trace is appended so the log shows which caller ran init.
                sb.append(" processId=").append(processId).append(" currentThreadId=").append(currentThreadId).append(" stackTrace: ").append(Util.getStackTrace());
            }
            LOG.i(sb.toString());
        }
    }

    /**
     * True only when the process name equals the package id. A secondary process such as
     * "pkg:remote" gives false, and so does a null process name.
     */
    public static boolean isMainProcess(final Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.equals(getApplicationId(context));
    }

    /**
     * Before any context is stored this passes null, which returns null without caching, so a
     * later call with a context can still fill the cache.
     */
    public static String getApplicationId() {
        return getApplicationId(getGlobalApplicationContext());
    }

    /**
     * Before any context is stored this returns the unread -1, because the lookup needs a non-null
     * context.
     */
    public static long getApplicationVersionCode() {
        return getApplicationVersionCode(getGlobalApplicationContext());
    }

    /**
     * Never returns null: with no context it returns the fixed fallback name without caching it.
     */
    public static String getApplicationVersionName() {
        return getApplicationVersionName(getGlobalApplicationContext());
    }

    /**
     * Logs an error with the caller's stack when read before a config is set, but still returns
     * the null.
     */
    public static DiagnosticOnlineConfig getDiagnosticOnlineConfig() {
        if (diagnosticOnlineConfig == null) {
            LOG.e("ApplicationInitUtil.getDiagnosticOnlineConfig: diagnosticOnlineConfig=null stackTrace: " + Util.getStackTrace());
        }
        return diagnosticOnlineConfig;
    }

    public static File getExternalFilesDir() {
        // A null type gives the app's root external files directory.
        return getExternalFilesDir(null);
    }

    public static File getExternalFilesDirDownloads() {
        return getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getExternalFilesDirLogs() {
        // A custom "Logs" subdirectory under the app's external files directory.
        return getExternalFilesDir("Logs");
    }

    public static Context getGlobalApplicationContext() {
        if (globalApplicationContext == null) {
            LOG.e("ApplicationInitUtil.getGlobalApplicationContext: globalApplicationContext=null stackTrace: " + Util.getStackTrace());
        }
        return globalApplicationContext;
    }

    public static int getProcessId() {
        return android.os.Process.myPid();
    }

    public static String getProcessName() {
        return getProcessName(getGlobalApplicationContext());
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcessInfos() {
        return getRunningAppProcessInfos(getGlobalApplicationContext());
    }

    /**
     * Passes a null config, so no logger settings change and any stored config stays.
     */
    public static void init(final Context argGlobalApplicationContext) {
        init(argGlobalApplicationContext, null);
    }

    /**
     * Unlike init, a null argument is stored and clears the config; both cases are logged, with
     * null logged as an error.
     */
    public static void setDiagnosticOnlineConfig(DiagnosticOnlineConfig argDiagnosticOnlineConfig) {
        if (argDiagnosticOnlineConfig == null) {
            LOG.e("ApplicationInitUtil.setDiagnosticOnlineConfig: diagnosticOnlineConfig=" + diagnosticOnlineConfig + " argDiagnosticOnlineConfig=" + argDiagnosticOnlineConfig + " stackTrace: " + Util.getStackTrace());
        } else {
            LOG.d("ApplicationInitUtil.setDiagnosticOnlineConfig: diagnosticOnlineConfig=" + diagnosticOnlineConfig + " argDiagnosticOnlineConfig=" + argDiagnosticOnlineConfig + " stackTrace: " + Util.getStackTrace());
        }
        diagnosticOnlineConfig = argDiagnosticOnlineConfig;
    }

    /**
     * Overwrites unconditionally, bypassing init's first-wins rule and without taking the OBJECT
     * lock.
     */
    public static void setGlobalApplicationContext(Context argGlobalApplicationContext) {
        if (argGlobalApplicationContext == null) {
            LOG.e("ApplicationInitUtil.setGlobalApplicationContext: argGlobalApplicationContext=null");
        } else {
            LOG.d("ApplicationInitUtil.setGlobalApplicationContext: argGlobalApplicationContext=" + argGlobalApplicationContext);
        }
        globalApplicationContext = argGlobalApplicationContext;
    }

    /**
     * Fills only an empty slot and does not take the OBJECT lock. The try around the logging means
     * a logging failure cannot stop the assignment below.
     */
    public static void setGlobalApplicationContextIfAbsent(Context argGlobalApplicationContext) {
        if (globalApplicationContext == null) {
            try {
                if (argGlobalApplicationContext == null) {
                    LOG.e("ApplicationInitUtil.setGlobalApplicationContextIfAbsent: argGlobalApplicationContext=null stackTrace: " + Util.getStackTrace());
                } else {
                    LOG.d("ApplicationInitUtil.setGlobalApplicationContextIfAbsent: argGlobalApplicationContext=" + argGlobalApplicationContext + " stackTrace: " + Util.getStackTrace());
                }
            } catch (Throwable throwable) {
                LOG.e("ApplicationInitUtil.setGlobalApplicationContextIfAbsent: throwable argGlobalApplicationContext=" + argGlobalApplicationContext, throwable);
            }
            globalApplicationContext = argGlobalApplicationContext;
        }
    }

    /**
     * Double-checked lazy read under TAG. A null context caches nothing and returns null; a
     * context with a failed or blank lookup caches a fixed id, so later calls never retry.
     */
    public static String getApplicationId(final Context context) {
        if (applicationId == null) {
            synchronized (TAG) {
                if (applicationId == null && context != null) {
                    final PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        try {
                            // 获取包信息
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 20613);
                            if (packageInfo != null) {
                                // 获取包名
                                applicationId = packageInfo.packageName;
                            }
                        } catch (Throwable throwable) {
                            LOG.e("ApplicationInitUtil.getApplicationId", throwable);
                        }
                    }
                    // Any value the helper treats as blank is replaced by a fixed id and cached.
                    if (DiagnosticOnlineConfigUtil.isBlankOrNullStr(applicationId)) {
                        applicationId = "com.vehiclediagnostic.apkid";
                    }
                    LOG.d("ApplicationInitUtil.getApplicationId: applicationId=" + applicationId);
                }
            }
        }
        return applicationId;
    }

    /**
     * Same double-checked pattern as the id getter, with -1 as the unread marker instead of null.
     */
    public static long getApplicationVersionCode(final Context context) {
        if (applicationVersionCode <= -1L) {
            synchronized (TAG) {
                if (applicationVersionCode <= -1L && context != null) {
                    final PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        try {
                            // 获取包信息
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 20613);
                            if (packageInfo != null) {
                                // getLongVersionCode exists from API 28; older releases only offer
                                // the int versionCode, which is widened to long.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    applicationVersionCode = packageInfo.getLongVersionCode();
                                } else {
                                    applicationVersionCode = packageInfo.versionCode;
                                }
                            }
                        } catch (Throwable ignored) {
                            // ignored
                        }
                    }
                    // For example, when getPackageInfo throws, the code stays at -1 and is cached
                    // as 0, so no later call retries the lookup.
                    if (applicationVersionCode <= -1L) {
                        // 获取失败时默认为 0L
                        applicationVersionCode = 0L;
                    }
                    LOG.d("ApplicationInitUtil.getApplicationVersionCode: applicationVersionCode=" + applicationVersionCode);
                }
            }
        }
        return applicationVersionCode;
    }

    /**
     * Same double-checked pattern; here a lookup failure is logged at debug level rather than as
     * an error.
     */
    public static String getApplicationVersionName(final Context context) {
        if (applicationVersionName == null) {
            synchronized (TAG) {
                if (applicationVersionName == null && context != null) {
                    final PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        try {
                            // 获取包信息
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 20613);
                            if (packageInfo != null) {
                                // 获取版本信息
                                applicationVersionName = packageInfo.versionName;
                            }
                        } catch (Throwable throwable) {
                            LOG.d("ApplicationInitUtil.getApplicationVersionName", throwable);
                        }
                    }
                    // Both a null and an empty versionName are replaced by the fixed fallback and
                    // cached.
                    if (applicationVersionName == null || "".equals(applicationVersionName)) {
                        applicationVersionName = "V0.00.000";
                    }
                    LOG.d("ApplicationInitUtil.getApplicationVersionName: applicationVersionName=" + applicationVersionName);
                }
            }
        }
        // Covers the null-context path, where nothing was cached but a non-null name is still
        // returned.
        return applicationVersionName == null ? "V0.00.000" : applicationVersionName;
    }

    public static File getExternalFilesDir(String typeParam) {
        // Returns null before any context is stored; otherwise it defers to
        // Context.getExternalFilesDir with the given type.
        if (getGlobalApplicationContext() == null) {
            return null;
        }
        return getGlobalApplicationContext().getExternalFilesDir(typeParam);
    }

    /**
     * Returns null on any failure, and the outer catch logs it as an error.
     */
    public static String getProcessName(Context context) {
        try {
            // Application.getProcessName is a static API added in API 28, so no context is needed
            // on this path.
            if (Build.VERSION.SDK_INT >= 28) {
                // 直接调用系统方法
                return Application.getProcessName();
            } else {
                try {
                    // 反射读取
                    Class<?> ActivityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                    // currentProcessName is static, so invoke is given a null receiver.
                    final Method currentProcessName = ActivityThread.getDeclaredMethod("currentProcessName");
                    currentProcessName.setAccessible(true);
                    return (String) currentProcessName.invoke(null);
                } catch (Throwable throwable) {
                    LOG.w("ApplicationInitUtil.getProcessName: reflect Throwable", throwable);
                    // 降级: 按进程 ID 在运行进程列表中查找
                    {
                        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = getRunningAppProcessInfos(context);
                        // A null list gives a size of -1, the loop runs zero times, and the method
                        // returns null.
                        final int runningAppProcessesSize = runningAppProcesses == null ? -1 : runningAppProcesses.size();
                        final int processId = getProcessId();
                        for (int index = 0; index < runningAppProcessesSize; index++) {
                            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = runningAppProcesses.get(index);
                            // Matches this process by its pid, since process names are what is
                            // being looked up.
                            if (runningAppProcessInfo.pid == processId) {
                                return runningAppProcessInfo.processName;
                            }
                        }
                        return null;
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.e("ApplicationInitUtil.getProcessName", throwable);
        }
        return null;
    }

    /**
     * A null context returns an empty list. Otherwise the ActivityManager result is logged and
     * returned as it is, so callers must still handle a null list.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcessInfos(final Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        // The -1 for a null list both skips the loop and shows up in the log line.
        final int runningAppProcessInfosSize = runningAppProcessInfos == null ? -1 : runningAppProcessInfos.size();
        {
            StringBuilder sb = new StringBuilder(200);
            sb.append("getRunningAppProcessInfos: runningAppProcessInfosSize=").append(runningAppProcessInfosSize).append(LINE_SEPARATOR);
            {
                for (int index = 0; index < runningAppProcessInfosSize; index++) {
                    final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = runningAppProcessInfos.get(index);
                    // The counter is 1-based, so for three processes the first line reads "[1/3]
                    // pid=... processName=...".
                    sb.append("  [").append(index + 1).append("/").append(runningAppProcessInfosSize).append("]").append(" pid=").append(runningAppProcessInfo.pid).append(" processName=").append(runningAppProcessInfo.processName).append(LINE_SEPARATOR);
                }
            }
            // Prefixes the simple class name, so the entry reads
            // "ApplicationInitUtil.getRunningAppProcessInfos: ...".
            LOG.d(ApplicationInitUtil.class.getSimpleName() + "." + sb.toString());
        }
        return runningAppProcessInfos;
    }
}
