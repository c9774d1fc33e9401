/*
 * Gathers stateless device and app helpers in one singleton: settings and storage queries,
 * launcher-app listing, version comparison, locale checks, launching other apps, reading system
 * properties by reflection, and installing or resetting through reflection, a shell process or
 * broadcasts. Many methods catch exceptions and return an empty string, false or a default instead
 * of throwing. getInstalledApplication relies on isSysApp to drop system packages, and
 * getResolveByAppname searches the unfiltered list. installPackage writes its commands to a sh
 * process using the COMMAND_ fields, so editing those changes what the shell receives.
 */
package com.evtavo.baisc.utils

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.webkit.WebSettings

import com.blankj.utilcode.util.StringUtils
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.utils.lang.LangManager

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil

object AppUtils {
    /**
     * Read from KeyValueProvider once, when AppUtils is first accessed.
     */
    var user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)

    /**
     * Program started by installPackage; commands are then written to its stdin.
     */
    var COMMAND_SH = "sh"

    var COMMAND_LINE_END = "\n"
    /**
     * Written after the pm command so the shell terminates and waitFor can return.
     */
    var COMMAND_EXIT = "exit\n"

    //判断是否设置了开发者选项
    fun getADBState(context: Context): Boolean {
        //adb_enabled int 1:开启开发者选项
        return Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, -1) == 1
    }


    //获取可用的外部存储空间
    fun getAvailableExternalMemorySize(context: Context): String {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes gives
        // 4,096,000 bytes, then the platform formats this as a localized size string.
        return Formatter.formatFileSize(context, availableBlocks * blockSize);
    }

    //获取默认UA
    fun getDefaultUserAgent(context: Context): String? {
        // If WebSettings throws, the JVM http.agent property is used, or the fixed generic string
        // when that property is unset.
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: java.lang.Exception) {
            System.getProperty("http.agent", "Mozilla/5.0 (Linux; Android)")
        }

        return userAgent
    }

    // 获取软件列表
    fun getInstalledApplication(
        context: Context,
        needSysAPP: Boolean
    ): List<ResolveInfo> {
        val packageItself = context.packageManager
        val resolveInfoItself: Intent = Intent(Intent.ACTION_MAIN)
        // Only MAIN plus LAUNCHER activities are matched, so packages without a launcher entry
        // never appear.
        resolveInfoItself.addCategory(Intent.CATEGORY_LAUNCHER)
        val appAllItself = packageItself.queryIntentActivities(resolveInfoItself, 0)
        // When system apps are excluded, each entry is checked with isSysApp; an entry whose
        // package lookup fails is dropped and its stack trace printed.
        if (!needSysAPP) {
            val localList = ArrayList<ResolveInfo>()
            for (i in appAllItself.indices) {
                val r = appAllItself[i]
                try {
                    if (!isSysApp(context, r.activityInfo.packageName)) {
                        localList.add(r)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            return localList
        }
        // With needSysAPP true the platform list is returned as is.
        return appAllItself
    }

    fun comparedString(maxOldVersion: String, versionNo: String): Boolean {
        // Returns true only when versionNo is greater than maxOldVersion; an empty maxOldVersion
        // always gives true.
        if (TextUtils.isEmpty(maxOldVersion)) return true

        var versionNo = versionNo
        var maxOldVersionNo: String = maxOldVersion
        // Every V is removed, then both strings must be dot-separated digits or the result is
        // false.
        versionNo = versionNo.replace("V", "")
        maxOldVersionNo = maxOldVersionNo.replace("V", "")

        val pattern = Pattern.compile("\\d+(\\.\\d+)*")
        if (pattern.matcher(versionNo).matches() && pattern.matcher(maxOldVersionNo)
                .matches()
        ) {
            val sites1 = versionNo.split(".").toTypedArray()
            val sites2 = maxOldVersionNo.split(".").toTypedArray()
            // Only the shorter length is compared, e.g. V1.2.10 against 1.2.9 differs at the third
            // part (10 vs 9) and gives true, while 1.2 against 1.2.3, or equal versions, leave the
            // loop and return false.
            val len = if (sites1.size < sites2.size) sites1.size else sites2.size

            for (i in 0 until len) {
                // The regex guarantees digit-only parts, but a part beyond Int range makes toInt
                // throw NumberFormatException, which is not caught here.
                val site1 = sites1[i].toInt()
                val site2 = sites2[i].toInt()
                val result = site1 - site2
                if (result == 0) {
                    continue
                } else if (result > 0) {
                    return true
                } else {
                    return false
                }
            }
        }

        return false
    }

    fun makeDownloadAppPath(): String? {
        var filepath: String = Environment.getExternalStorageDirectory().path + "/DownLoadapp"
        var file = File(filepath)
        // The directory is created on demand; the result of mkdirs is ignored and the path is
        // returned either way.
        if (!file.exists()) file.mkdirs()
        return filepath
    }

    //download application name
    fun downloadAppFileName(appname: String?, appversion: String?): String? {
        // Null arguments become the text null through concatenation, e.g. (null, 1.0) gives
        // null_1.0.apk.
        return appname + "_" + appversion + ".apk";
    }

    //download patch name
    fun downloadPatchFileName(appname: String?, appversion: String?): String? {
        return appname + "_" + appversion + ".patch";
    }

    //将当前语言转换为对应的语言代码
    fun getMatchedLanguage(): String? {
        try {
            var country: String = LangManager.countryByLan()
            country = country.uppercase(Locale.getDefault())
            var language: String = LangManager.getLanguage()
            language = language.uppercase(Locale.getDefault())
            // For Chinese, the upper-cased country code is passed to AndroidToLan.toLan instead of
            // the language code.
            return if (language == "ZH") {
                AndroidToLan.toLan(country)
            } else {
                AndroidToLan.toLan(language)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception was caught.
        return ""
    }


    //启动其他软件
    fun startOtherApp(packageName: String?, className: String?, mContext: Context): Boolean {
        // Without a class name the package launch intent is used; any exception, including a null
        // packageName at !!, is caught and reported as false.
        if (StringUtils.isEmpty(className)) {//打开后台程序
            try {
                val resolveIntent =
                    mContext.packageManager.getLaunchIntentForPackage(packageName!!)
                mContext.startActivity(resolveIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            try {
                // With a class name, an explicit MAIN/LAUNCHER intent targets that component
                // directly.
                val resolveIntent = Intent(Intent.ACTION_MAIN)
                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                val cn = ComponentName(packageName!!, className!!)
                resolveIntent.component = cn
                mContext.startActivity(resolveIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    fun isChineseLocal(): Boolean {
        val language = Locale.getDefault().toString()
        // Locale strings with a script suffix, such as zh_CN_#Hans, fail this exact match and fall
        // through to the LangManager country check.
        if (language.equals("zh_CN", ignoreCase = true) || language.equals("zh_TW", ignoreCase = true)) {
            return true
        }

        return LangManager.getCountry().equals("CN", ignoreCase = true) || LangManager.getCountry().equals("TW", ignoreCase = true)

    }


    fun getTotalStorage(): String {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // Total external storage in MB.
        var totalSpace = totalBlocks * blockSize / 1024.0 / 1024.0
        val value = totalSpace / 1024.0
        if (value > 1) {
            // Rounded up to whole GB, then mapped to a nominal size label, e.g. 29,000 MB is about
            // 28.3 GB, ceil gives 29, which falls in 18 to under 34 and returns 32.0GB; 130 or
            // more returns the raw ceiling such as 200.0GB.
            val zsmqsl = ceil(value)
            if (zsmqsl > 1 && zsmqsl < 3.0) {
                return "2.0GB"
            } else if (zsmqsl > 2 && zsmqsl < 5.0) {
                return "4.0GB"
            } else if (zsmqsl >= 5 && zsmqsl < 10.0) {
                return "8.0GB"
            } else if (zsmqsl >= 10 && zsmqsl < 18.0) {
                return "16.0GB"
            } else if (zsmqsl >= 18 && zsmqsl < 34.0) {
                return "32.0GB"
            } else if (zsmqsl >= 34 && zsmqsl < 50.0) {
                return "48.0GB"
            } else if (zsmqsl >= 50 && zsmqsl < 66.0) {
                return "64.0GB"
            } else if (zsmqsl >= 66 && zsmqsl < 130.0) {
                return "128.0GB"
            } else {
                return zsmqsl.toString() + "GB"
            }

        } else {
            // Below or at 1 GB, bands map to labels; 50 MB or less, exactly 70 MB, or exactly 1024
            // MB match no band and fall through to the raw MB value with decimals.
            if (totalSpace >= 515.0 && totalSpace < 1024.0) {
                return "1GB"
            } else if (totalSpace >= 260.0 && totalSpace < 515.0) {
                return "512MB"
            } else if (totalSpace >= 130.0 && totalSpace < 260.0) {
                return "256MB"
            } else if (totalSpace > 70.0 && totalSpace < 130.0) {
                return "128MB"
            } else if (totalSpace > 50.0 && totalSpace < 70.0) {
                return "64MB"
            }
        }

        return totalSpace.toString() + "MB"
    }

    @SuppressLint("PrivateApi")
    fun getSystemVersion(): String {
        try {
            // The class is loaded by reflection; invoking its static get ignores the receiver
            // argument.
            var c = Class.forName("android.os.SystemProperties")
            var get = c.getDeclaredMethod("get", String::class.java)
            // A null property value becomes an empty string.
            return get.invoke(c, "ro.build.display.id",)?.toString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun getMemory(): String {
        try {
            val fileReader = FileReader("/proc/meminfo")
            val bufferedReader = BufferedReader(fileReader, 8192)
            // Only the first line of /proc/meminfo is read, which on Linux is MemTotal in kB; the
            // last digit run on that line is kept.
            val line = bufferedReader.use { it.readLine() }
            val pattern = Pattern.compile("(\\d+)")
            val matcher = pattern.matcher(line)
            var memTotal = ""
            while (matcher.find()) {
                memTotal = matcher.group(1)!!
            }
            val nums = memTotal.toLong()
            // E.g. MemTotal 3882184 kB gives 3791.2 MB, which is at least 1024, so 3.70GB is
            // returned.
            val size = nums / 1024.0

            if (size >= 1024.0) {
                // String.format uses the default locale, so the decimal separator can be a comma.
                return String.format("%.2f", size / 1024.0) + "GB"
            }
            return String.format("%.2f", size) + "MB"
        } catch (t: Throwable) {
            t.printStackTrace()
            // Any failure, including a null line or no digits making toLong fail, gives 0GB.
            return "0GB"
        }
    }

    fun isNotMemory(): Boolean {
        //获取当前剩余内存
        var leftStorage = FileUtils.getAvailableSDCardSize()
        // The threshold is compared in whatever unit FileUtils.getAvailableSDCardSize returns.
        return leftStorage <= 300
    }

    fun getMoneyUnit(): String {
        // Yuan sign when isChineseLocal is true, dollar otherwise.
        return if (isChineseLocal()) {
            "￥"
        } else {
            "$"
        }
    }

    fun getOTAVersion(): String? {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            // A null property fails the cast to String and is caught, so the result is an empty
            // string.
            return get.invoke(c, "ro.fota.version") as String
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun getVersionName(context: Context, packageName: String?): String {
        var versionName: String? = ""
        // An empty string is also returned for an uninstalled package or a null versionName.
        if (packageName == null) {
            return ""
        }
        try {
            val packageMgr: PackageManager = context.getPackageManager()
            versionName = packageMgr.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
        return versionName ?: ""
    }



    fun getResolveByAppname(pContext: Context, appname: String?): ResolveInfo? {
        // Linear search of all launcher activities, system apps included, matching the package
        // name exactly; the first match wins, null if none or appname is null.
        val localList: List<ResolveInfo> = getInstalledApplication(pContext, true)
        val i = localList.iterator()
        while (i.hasNext()) {
            val localR = i.next()
            if (null != appname && appname == localR.activityInfo.packageName) {
                return localR
            }
        }
        return null
    }

    /**
     * 判断是否是系统应用程序
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun isSysApp(context: Context, packageName: String?): Boolean {
        var isSysApp = false
        val pm = context.packageManager
        //是否系统应用
        val applicationInfo = pm.getPackageInfo(packageName!!, 0).applicationInfo
        if (applicationInfo != null) {
            // True only when the FLAG_SYSTEM bit is set in the flags.
            isSysApp = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM
        }
        return isSysApp
    }

    // 静默安装
    fun silentInstall(packageManager: PackageManager, apkPath: String?): Boolean {
        // 获取PackageManager的class
        val pmClass = packageManager.javaClass
        try {
            // Any failure in loading, constructing, lookup or invocation returns false; true only
            // means invoke returned without throwing.
            var mPMClz =
                Class.forName("android.app.PackageInstallObserver") //这个类是hide类，直接反射拿到
            // These types must match the declared signature exactly, or getDeclaredMethod throws
            // NoSuchMethodException.
            val paramClasses =
                arrayOf(
                    Uri::class.java,
                    mPMClz, Int::class.java, String::class.java
                )
            var mPMConstructor = mPMClz.getDeclaredConstructor()
            // Allows a non-public no-argument constructor to be used.
            mPMConstructor.setAccessible(true)
            var installObserverNew = mPMConstructor.newInstance()
            // 获取安装方法的Method
            val installPackage = pmClass.getDeclaredMethod("installPackage", *paramClasses)
            installPackage.setAccessible(true)
            installPackage.invoke(
                packageManager,
                Uri.fromFile(File(apkPath!!)),
                installObserverNew,
                2,  //覆盖安装
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }


    fun installPackage(path: String) {
        // Runs pm install -r through sh and returns nothing; output is read and discarded and
        // errors are only printed.
        val startMillis = System.currentTimeMillis()
        var proc: Process? = null
        var os: OutputStream? = null
        var successResult: BufferedReader? = null
        try {
            proc = Runtime.getRuntime().exec(COMMAND_SH)
            os = DataOutputStream(proc.outputStream)
            // 路径用单引号包裹，防止命令注入
            os.writeBytes("/system/bin/pm install -r '" + path.replace("'", "'\\''") + "'" + "\n")
            os.writeBytes(COMMAND_LINE_END)
            os.writeBytes(COMMAND_EXIT)
            os.flush()
            proc.waitFor()

            // Both streams are drained only after the process has exited.
            successResult = BufferedReader(InputStreamReader(proc.inputStream))
            val errorResult = BufferedReader(
                InputStreamReader(proc.errorStream, "UTF-8")
            )
            while (null != successResult.readLine()) {
            }
            while (null != errorResult.readLine()) {
            }
            try {
                os.close()
                successResult.close()
                errorResult.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // On failure, whatever was opened so far is closed and the process destroyed.
            try {
                os?.close()
                successResult?.close()
                proc?.destroy()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    fun systemReset(context: Context){
        // Below API 26 the MASTER_CLEAR action is broadcast without a target package; from 26 on,
        // FACTORY_RESET goes only to the android package as a foreground broadcast.
        if (Build.VERSION.SDK_INT < 26) {
            val intent = Intent("android.intent.action.MASTER_CLEAR")
            context.sendBroadcast(intent)
        } else {
            val intent = Intent("android.intent.action.FACTORY_RESET")
            intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            intent.setPackage("android")
            context.sendBroadcast(intent)
        }
    }
}
