/*
 * Checks whether the app may draw overlay windows and start activities from the background, and
 * opens a matching settings screen. Brand comes from Build.BRAND or Build.MANUFACTURER. The
 * background-start check then picks a Huawei HarmonyOS, vivo or Xiaomi probe, using reflection, a
 * content provider or an app-op query, and on other brands it uses the overlay check. The probes
 * and launchers catch exceptions, turning them into a denial or a launch of the common overlay
 * screen.
 */
package com.evtavo.baseres.util

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log

object FloatWindowPermissionUtils {
    private val TAG = "FloatWindowPermissionUtils"

    /**
     * 悬浮窗权限是否已授予以及
     * 是否允许后台启动活动
     */
    fun hasPermission(context: Context, func: (() -> Unit)? = null): Boolean {
        // The overlay check runs first, and && skips the brand probe when overlay is denied. The
        // callback runs only on the false path, before false is returned.
        return if (hasFloatPermission(context) && hasBgStartPermission(context)) {
            true
        } else {
            func?.invoke()
            false
        }
    }

    /**
     * 悬浮窗权限是否已授予
     */
    private fun hasFloatPermission(context: Context): Boolean {
        try {
            // Any exception is reported as not granted.
            return Settings.canDrawOverlays(context)
        } catch (ex:Exception) {
            ex.printStackTrace()
            return false
        }
    }

    /**
     * 是否允许后台启动活动
     */
    private fun hasBgStartPermission(context: Context): Boolean {
        // Order matters here. A Huawei device without HarmonyOS falls through to the vivo and
        // Xiaomi checks and then to the overlay check. On other brands the overlay result is
        // reused, so hasPermission reduces to the overlay check alone.
        return if(isHuawei() && isHarmonyOS()) {
            isHarmonyBgStartPermissionAllowed(context)
        } else if (isVivo()) {
            isVivoBgStartPermissionAllowed(context)
        } else if (isXiaoMi()) {
            isXiaomiBgStartPermissionAllowed(context)
        } else {
            hasFloatPermission(context)
        }
    }

    /**
     * vivo is tested before Huawei and Huawei before Xiaomi. A Huawei device without HarmonyOS
     * reaches the common screen through startHuaweiPermissionSettings.
     */
    fun startAppDetailsSettingsByBrand(context: Context) {
        if (isVivo()) {
            startVivoPermissionSettings(context)
        } else if (isHuawei()) {
            startHuaweiPermissionSettings(context)
        } else if (isXiaoMi()) {
            startXiaomiPermissionSettings(context);
        } else {
            startCommonSettings(context)
        }
    }

    //  is huawei
    private fun isHuawei(): Boolean {
        // Matching either field, case-insensitively, accepts devices where only one of the two
        // says huawei.
        return "huawei".equals(Build.BRAND, ignoreCase = true)
                || "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    //  is harmonyOS
    private fun isHarmonyOS(): Boolean {
        return try {
            // If the BuildEx class or its method is absent, the lookup throws and the catch
            // returns false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "harmony" == osBrand
        } catch (ignore: Exception) {
            Log.e(TAG, "the phone not support the harmonyOS")
            false
        }
    }

    private fun isHarmonyBgStartPermissionAllowed(context: Context): Boolean {
        return try {
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appOpsManagerExClass = Class.forName("com.huawei.android.app.AppOpsManagerEx")
            // Looks up checkHwOpNoThrow(AppOpsManager, int, int, String) and calls it on a new
            // AppOpsManagerEx instance with op 100000, this process's uid and the package name.
            val hwOpNoThrow = appOpsManagerExClass.getDeclaredMethod(
                "checkHwOpNoThrow",
                AppOpsManager::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            ).invoke(
                appOpsManagerExClass.newInstance(),
                appOpsManager, 100000, Process.myUid(), context.packageName
            ) as Int
            // Only MODE_ALLOWED counts. Any other mode, or any reflection failure, gives false.
            AppOpsManager.MODE_ALLOWED == hwOpNoThrow
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    //  is vivo
    private fun isVivo() = "vivo".equals(Build.BRAND, ignoreCase = true) || "vivo".equals(Build.MANUFACTURER, ignoreCase = true)

    /**
     * vivo后台启动活动权限判断
     * @param context 上下文
     * @return 是否有后台启动活动权限
     */
    private fun isVivoBgStartPermissionAllowed(context: Context): Boolean {
        // Any status other than 0 counts as denied, including the default 1 returned when the
        // query yields nothing.
        return getVivoBgStartPermissionStatus(context) == 0
    }

    /**
     * vivo获取后台启动活动权限状态
     * @param context 上下文
     * @return 权限状态，0为允许
     */
    @SuppressLint("Range")
    fun getVivoBgStartPermissionStatus(context: Context): Int {
        // Starts at 1, so a null cursor, an empty result or an exception all return 1, which
        // callers treat as not allowed.
        var status = 1
        val contentUri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        val packageName =  context.packageName
        try {
            // Filters the provider's start_bg_activity rows by pkgname. A null cursor returns the
            // default status early.
            val cursor = context.contentResolver.query(contentUri, null, "pkgname = ?", arrayOf(packageName), null)?: return status
            cursor.use {
                if(it.moveToFirst()) {
                    // Only the first matching row is read. The Range suppression silences lint's
                    // warning that getColumnIndex may return -1.
                    status = it.getInt(it.getColumnIndex("currentstate"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return status;
    }

    //  is xiaomi
    private fun isXiaoMi() = "xiaomi".equals(Build.BRAND, ignoreCase = true) || "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)

    /**
     * 小米后台启动活动权限
     */
    private fun isXiaomiBgStartPermissionAllowed(context: Context): Boolean {
        // Calls the three-argument checkOpNoThrow(int, int, String) through reflection with op
        // 10021.
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        var result = false
        try {
            val clazz: Class<out AppOpsManager> = ops.javaClass
            val method = clazz.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
            val op = 10021
            val invoke = method.invoke(ops, op, Process.myUid(), context.packageName) as Int
            // result stays false if the method is missing, the call throws, or the mode is
            // anything but MODE_ALLOWED.
            result = invoke == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /*******************************************************************
     * 启动厂商的设置页面
     ******************************************************************/
    /**
     * 启动通用的悬浮窗权限设置页面
     * @param context 上下文
     */
    private fun startCommonSettings(context: Context) {
        // Opens the system overlay permission screen for this package. FLAG_ACTIVITY_NEW_TASK lets
        // a context that is not an activity start it.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
            data = Uri.parse("package:${context.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun startHuaweiPermissionSettings(context: Context) {
        // A Huawei device without HarmonyOS goes straight to the common overlay screen.
        if(!isHarmonyOS()) {
            startCommonSettings(context)
            return
        }
        try {
            val mIntent = Intent()
            // Targets the system manager's permission activity with a packagename extra. If the
            // launch throws, the catch falls back to the common screen.
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            mIntent.component = comp
            mIntent.putExtra("packagename", context.packageName)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(mIntent)
        } catch (e: Exception) {
            startCommonSettings(context)
        }
    }

    private fun startVivoPermissionSettings(context: Context) {
        try {
            val mIntent = Intent()
            // Uses an explicit class plus a custom action and a packagename extra. Any launch
            // failure falls back to the common screen.
            mIntent.setClassName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
            )
            mIntent.setAction("secure.intent.action.softPermissionDetail")
            mIntent.putExtra("packagename", context.packageName)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(mIntent)
        } catch (e: Exception) {
            startCommonSettings(context)
        }
    }

    private fun startXiaomiPermissionSettings(context: Context) {
        try {
            // Xiaomi's editor takes the package under extra_pkgname rather than packagename, and a
            // failed launch also falls back to the common screen.
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            );
            intent.putExtra("extra_pkgname", context.packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            startCommonSettings(context)
        }
    }
}
