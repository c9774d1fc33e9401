/*
 * Builds the storage paths the diagnostic code uses for vehicle software, logs, reports, downloads
 * and licenses, all under an app-specific external directory, plus helpers that rewrite package-ID
 * lists and write small ini files. Almost every getter joins segments through getPath, which skips
 * empty segments, joins the rest with "/", can create the directory, collapses "//" and adds a
 * trailing slash. getProjectPath (external files dir, ROOT_PATH, PACKAGE_PATH) is the base most
 * getters start from. PACKAGE_PATH is worked out on every read, so all derived paths follow
 * LinkManager's current mode. The package-ID helpers map zy and ty IDs through an xls table in
 * assets, and filter IDs by the VIN's tenth character against an ini config in the ECUAID package.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.evtavo.baisc.extensions.compareVersion
import com.renvenix.diagnosemodule.DiagnoseLogicBusiness
import com.renvenix.diagnosemodule.utils.CarSoftPackTools
import com.renvenix.diagnosemodule.utils.IniFile
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.bean.ZyAndTyInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.util.Locale
import jxl.Workbook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read once, when this file's top-level properties are first initialized. getEvtaVoPath places it
 * under the external files dir, and getAssetsPath and getProjectPathBySoftPath look for it as a
 * whole "/"-separated segment.
 */
var ROOT_PATH: String = ProjectConfigProperties.getInstance().rootPath

const val VEHICLES_PATH = "VEHICLES"

/**String 变量， PACKAGE_PATH*/
var PACKAGE_PATH = "ThinkDiag"
        get() {
            // The getter runs on each read and returns one of two literals, so a value assigned to
            // this property is stored but never returned. Paths built before and after a
            // LinkManager mode change land in different trees ("DND" versus "ThinkDiag").
            if (LinkManager.isSupportDndMode) {
                return "DND"
            }
            return "ThinkDiag"
        }

fun deleteTempSo() {
    DiagnoseLogicBusiness.deleteTempSo()
}

const val TAG = "DiagPath"
const val DIVISION = "Division"

private const val DFPV_REPORT_PATH = "DFPV/Report"
private const val ECU_REPORT_PATH = "ECU/Report"
private const val ECU_PZZREPORT_PATH = "ECU/PZZReport"
private const val REMOTE_REPORT_PATH = "remotediag"

private const val LOGS_PATH = "Log/DiagnoseLog"
private const val LOGS_SPE_PATH = "Log/SpecificDiagnoseLog"
private const val AUTO_LOGS_PATH = "Log/AutoDiagnoseLog"
private const val DATA_COLLECTION_LOGS_PATH = "Log/DiagnoseDataCollection"
private const val IMAGES_PATH = "images"
private const val ASSETS_PATH = "assets"
private const val CHECK_SERVER_PATH = "checkServer"

private const val CLOUD_REPORT_CACHE = "cloud_report_cache"

//升级目录
private const val UPGRADE_PATH = "upgrade"
private const val DOWNLOADZIP_PATH = "downloadZip"
private const val FILEZIP_PATH = "zipFile"
private const val REPAIRINFO_PATH = "repairinfo"
private const val APKDOWNLOAD = "apkDownLoad"
private const val DFPV_ECULOG_PATH = "china/logfile"
private const val DATA_COLLECT_LOGZIP = "DataCollectZip"

/**解压路径 */
private const val UNZIP_PATH = "unZip"
private const val LOGZIP = "LogZip"
private const val SPELOGZIP = "SpeLogZip"
private const val DB_PATH = "DB"
private const val TBOX_PATH = "TBOX"

private const val VCICATEGORYINI = "vciCategory.ini"
private const val DIAGNOSTIC = "DIAGNOSTIC"


/**
 * Moves the file at zipPath into unZipDir as DOWNLOAD.bin, then writes DOWNLOAD.ini beside it. It
 * returns true only when the rename succeeds and the ini is written. A null zipPath makes the File
 * constructor throw inside the try block, so the call returns false.
 */
fun encryDownloadbinGenerate(
    binVersion: String?,
    zipPath: String?,
    unZipDir: String
): Boolean {
    val downloadPath = StringBuilder(unZipDir)
    if (!unZipDir.endsWith(File.separator)) {
        downloadPath.append(File.separator)
    }
    // downloadPath already ends in a separator, so the formatted name holds a doubled one, for
    // example "/a/unzip//DOWNLOAD.bin". java.io.File collapses it when it normalizes the pathname.
    val downloadbinFileName = String.format("%s%s%s", downloadPath, File.separator, "DOWNLOAD.bin")
    val downloadbinFile = File(downloadbinFileName)

    val downloadiniFileName = String.format("%s%s%s", downloadPath, File.separator, "DOWNLOAD.ini")
    val downloadiniFile = File(downloadiniFileName)
    try {
        // Creates unZipDir when it is missing, because renameTo fails, returning false rather than
        // throwing, if the target's parent does not exist.
        if (!downloadbinFile.parentFile.exists()) {
            downloadbinFile.parentFile.mkdirs()
        }

        val encryptFile = File(zipPath)
        // This is a move, not a copy: on success the file at zipPath no longer exists under its
        // old name. A rename that crosses file systems can return false.
        val isEncryptForShmzFileRename = encryptFile.renameTo(downloadbinFile)
        if (MLog.isDebug) {
            if (isEncryptForShmzFileRename) {
                val sourcePath =
                    String.format("DownloadbinGenerate file rename success  source path：%1\$s target path：%2\$s", encryptFile.absolutePath, downloadbinFile.absolutePath)
                MLog.d("path", sourcePath)
            } else {
                val sourcePath =
                    String.format("DownloadbinGenerate file rename fail  source path：%1\$s  target path：%2\$s", encryptFile.absolutePath, downloadbinFile.absolutePath)
                MLog.d("path", sourcePath)
            }
        }

        if (isEncryptForShmzFileRename) {
            // Both streams are closed by use, even if a write throws. A null binVersion is
            // formatted as "Version=null".
            FileOutputStream(downloadiniFile).use { downloadiniFileOutStream ->
                OutputStreamWriter(
                    downloadiniFileOutStream,
                    Charset.forName("US-ASCII")
                ).use { osw ->
                    osw.write("[Info]\n")
                    val version = String.format("Version=%s", binVersion)
                    osw.write(version)
                }
            }
        } else {
            return false
        }
    } catch (e: Exception) {
        // Removes whatever was created, so a failed call does not leave DOWNLOAD.bin without its
        // matching DOWNLOAD.ini.
        e.printStackTrace()
        if (downloadbinFile.exists()) {
            downloadbinFile.delete()
        }
        if (downloadiniFile.exists()) {
            downloadiniFile.delete()
        }
        return false
    }
    return true
}

/**
 * The suffix is appended after getPath's trailing slash, for example "<project>/SN1/adasinfo" for
 * type 0 and "<project>/SN1/adasinfo_hd" for any other type. Only the SN directory is created, not
 * the suffix.
 */
fun getAdasInfo(sn: String, type: Int): String {
    return getPath(arrayOf(getProjectPath(), sn)) + if (type == 0) "adasinfo" else "adasinfo_hd"
}

/**
 * Takes the segment two places after ROOT_PATH as the SN. For "/s/e/ROOT/ThinkDiag/SN1/x", ROOT is
 * at index 3, so index 5 gives "SN1" and the result is "/s/e/ROOT/<current
 * PACKAGE_PATH>/SN1/assets/". A path with too few segments after the match throws
 * IndexOutOfBoundsException.
 */
fun getAssetsPath(path: String): String {
    val strLists = path.split("/")
    val index = strLists.indexOf(ROOT_PATH)
    val projectPath = getProjectPathBySoftPath(path)
    return getPath(arrayOf(projectPath, strLists[index + 2], ASSETS_PATH)).replace(
        "//", "/")
}

fun getAssetsPath(type: Int = 1): String {
    return getPath(arrayOf(getProjectPath(type), ASSETS_PATH))
}


fun getAutoLogPath():String {
    return getPath(arrayOf(getProjectPath(), AUTO_LOGS_PATH))
}

/**
 * 根据专用车型获取通用版本软件ID，或者根据通用软件是获取专用软件ID，如果没有，则返回空列表
 */
suspend fun getCorrectSoftPackageId(
    context: Context,
    softPackageId: String
): List<String> {
    val correctSoftPackageIdLists = ArrayList<String>()
    // Reads and parses the asset again on every call. An empty ID, or a sheet with no rows, yields
    // an empty list.
    val xlsData = getXlsData(context, "tyToZy.xls")
    if (!TextUtils.isEmpty(softPackageId) && xlsData != null && xlsData.isNotEmpty()) {
        xlsData.forEach {
            if (softPackageId.equals(it.zySoftPackageId, ignoreCase = true)) {
                //专用软件ID，添加对应的通用软件ID
                correctSoftPackageIdLists.add(it.tySoftPackageId.uppercase(Locale.ROOT))
            } else if (softPackageId.equals(it.tySoftPackageId, ignoreCase = true)) {
                //通用的软件ID
                correctSoftPackageIdLists.add(it.zySoftPackageId.uppercase(Locale.ROOT))
            }
        }

    }
    return correctSoftPackageIdLists
}

fun getDIAGNOSTICPath(): String {
    return getPath(arrayOf(getProjectPath(), DIAGNOSTIC)).replace("//", "/")
}

/**
 * 按传递的软件ID，转换成另外的通用车型或专用车型，如果其他类型软件已下载，则返回该通用或专用类型软件ID
 */
suspend fun getDealZyOrTyPackageID(context: Context?, packageId: String): String {
    // Precondition: context must be non-null whenever packageId is non-empty, because both
    // branches dereference it with !!. An empty packageId is returned before any lookup.
    Log.d(TAG, "将返回的PackageID进行专用通用逻辑处理：$packageId")
    if (TextUtils.isEmpty(packageId)) return packageId
    //如果包含多个软件ID，则进行拆分并进行专用通用转换逻辑处理
    if (!packageId.contains(",")) {
        val correctSoftPackageIdLists = getCorrectSoftPackageId(context!!, packageId)
        if (correctSoftPackageIdLists.isEmpty()) {
            Log.i("wxt", "不存在专用通用的车型,按原有逻辑处理---$packageId")
            return packageId
        } else {
            //只返回一个软件包ID
            val correctSoftPackageIds = getZYTYPackageIdByDownloaded(context, correctSoftPackageIdLists)
            if (TextUtils.isEmpty(correctSoftPackageIds)) {
                Log.i("wxt", "--只返回一个通用或专用软件包,都没下载，按原有逻辑走----:$packageId")
                return packageId
            } else {
                Log.i("wxt", "--只返回一个通用或专用软件包,其中已经下载的是----:$correctSoftPackageIds")
                return correctSoftPackageIds
            }
        }
    } else {
        //包含多个软件ID
        val correctSoftPackageIdLists = ArrayList<String>()
        val noCorrectSoftPackageIdLists = ArrayList<String>()
        // Empty pieces such as those in "A,,B" are skipped. The lookup uses the upper-cased ID,
        // but the list stores the input piece in its original case and the mapped IDs upper-cased.
        // Because contains is case-sensitive, "a1" and "A1" count as different entries. Example:
        // "a1,C9", where only a1 maps to B1, gives correct [a1, B1] and no-match [C9].
        packageId.split(",").forEach { softPackageId ->
            if (!TextUtils.isEmpty(softPackageId)) {
                val vinSoftPackageId = softPackageId.uppercase(Locale.ROOT)
                var correctSoftPackageList: List<String>? = null
                // Only this multi-ID branch moves the xls read to Dispatchers.IO. The single-ID
                // branch reads it on the caller's dispatcher.
                withContext(Dispatchers.IO) {
                    correctSoftPackageList = getCorrectSoftPackageId(context!!, vinSoftPackageId)
                }
                // The list is always assigned inside withContext, so the null-safe check only
                // separates an empty list from a non-empty one.
                if (correctSoftPackageList?.isEmpty() == true) {
                    noCorrectSoftPackageIdLists.add(softPackageId)
                } else {
                    if (!correctSoftPackageIdLists.contains(softPackageId)) {
                        correctSoftPackageIdLists.add(softPackageId)
                    }
                    for (zyOrTySoftId in correctSoftPackageList!!) {
                        if (!correctSoftPackageIdLists.contains(zyOrTySoftId)) {
                            correctSoftPackageIdLists.add(zyOrTySoftId)
                        }
                    }
                }
            }
        }
        //有专用通用的车型
        if (correctSoftPackageIdLists.size > 0) {
            //只返回一个软件包ID
            val correctSoftPackageIds = getZYTYPackageIdByDownloaded(context!!, correctSoftPackageIdLists)
            if (TextUtils.isEmpty(correctSoftPackageIds)) {
                Log.i("wxt", "--专用和通用都没有下载，按原有逻辑走---:$packageId")
                return packageId
            } else {
                // When an ID is found, the result is the unmapped IDs followed by the found ID, so
                // input order is not kept. Example: no-match [C9] and found "B1" give "C9,B1".
                if (noCorrectSoftPackageIdLists.size > 0) {
                    noCorrectSoftPackageIdLists.add(correctSoftPackageIds)
                    var continuousSplicingStr = ""
                    for (i in 0 until noCorrectSoftPackageIdLists.size) {
                        continuousSplicingStr += if (i == noCorrectSoftPackageIdLists.size - 1) {
                            noCorrectSoftPackageIdLists[i]
                        } else {
                            noCorrectSoftPackageIdLists[i] + ","
                        }
                    }
                    Log.i("wxt", "--返回了专用通用和其他类型的软件包，重新组装的软件包ID---:$packageId")
                    return continuousSplicingStr
                } else {
                    //只返回一个软件包ID
                    Log.i("wxt", "--只返回了专用和通用软件包，其中已经下载的是---:$packageId")
                    return correctSoftPackageIds
                }
            }
        } else {
            Log.i("wxt", "--没有专用和通用软件，按原有逻辑走---:$packageId")
            return packageId
        }
    }
}

/**
 * 诊断APP 内部 Log 路径
 */
fun getDiagLogCachePath(): String {
    return getPath(arrayOf(getTempPath(), CLOUD_REPORT_CACHE))
}


fun getDownloadPath(sn: String): String {
    // Nothing is created here (isNeedCreate false). "Configure/Download" is a single segment that
    // contains a slash, so the result is "<project>/SN/DIAGNOSTIC/Configure/Download/".
    return getPath(arrayOf(getProjectPath(), sn, DIAGNOSTIC, "Configure/Download"), false)
}

// 指定文件目录
fun getDownloadZipPath(type: Int = 0): String {
    return getPath(arrayOf(getEvtaVoPath(), PACKAGE_PATH, DOWNLOADZIP_PATH))
}

fun getDtcTempPath(dtcdsfilepath: String, temp: String, b: Boolean): String {
    return getPath(arrayOf(dtcdsfilepath, temp), b)
}

fun getImagesPath(): String {
    return getPath(arrayOf(getProjectPath(), IMAGES_PATH)).replace("//", "/")
}

/**
 * 获取更新包信息路径
 * / 根目录 / PACKAGE_PATH / license / SN / packageID / V+versionName
 */
fun getLicensePath(sn: String, packageID: String, versionName: String): String {
    return getPath(arrayOf(getProjectPath(), "license", sn, packageID, "V$versionName"))
}

/**
 * 获取更新包信息跟目录
 * / 根目录 / PACKAGE_PATH / license / SN / packageID
 */
fun getLicenseRootPath(sn: String, packageID: String): String {
    return getPath(arrayOf(getProjectPath(), "license", sn, packageID))
}

fun getLogsPath(): String {
    return getLogsPath(0)
}

/** 获取通用或专用软件的最大版本号*/
fun getMaxVersion(versionPath: String): String {
    // Returns a directory name with its "V" prefix, such as "V1.02", or "" when the path is empty,
    // missing, not a directory or unlistable. Files, and directories not starting with "V", are
    // ignored.
    var maxVersion = ""
    if (TextUtils.isEmpty(versionPath)) {
        return maxVersion
    }
    val file = File(versionPath)
    if (!file.exists() || !file.isDirectory) {
        return maxVersion
    }
    val lists = file.listFiles() ?: return maxVersion
    for (version in lists) {
        // Numeric order on the dot-separated parts of directory names. The empty starting value lets
        // any name beginning with "V" win the first comparison.
        if (version.isDirectory && version.name.startsWith("V")
            && (maxVersion.isEmpty() || compareVersion(version.name, maxVersion) > 0)
        ) {
            maxVersion = version.name
        }
    }
    return maxVersion

}


/**
 * Rebuilds the prefix of path up to and including the ROOT_PATH segment, then appends the current
 * PACKAGE_PATH. "/s/e/ROOT/ThinkDiag/SN1" gives "//s/e/ROOT/", which getPath collapses to
 * "/s/e/ROOT/ThinkDiag/". If ROOT_PATH is absent, the prefix stays "/" and the result is
 * "/ThinkDiag/".
 */
private fun getProjectPathBySoftPath(path: String): String {
    val strLists = path.split("/")
    val index = strLists.indexOf(ROOT_PATH)
    var rootPath = "/"
    if (index >= 0) {
        for (i in strLists.indices) {
            rootPath += strLists[i] + "/"
            if (i == index) {
                break
            }
        }
    }
    return getPath(arrayOf(rootPath, PACKAGE_PATH))
}

// 获取项目跟目录
fun getProjectPath(type: Int = 0): String {
    // Gives "<external files dir>/ROOT_PATH/PACKAGE_PATH/" and creates that directory on each call
    // through getPath's default.
    return getPath(arrayOf(getEvtaVoPath(), PACKAGE_PATH))
}


/**
 * 获取通用或专用软件的路径
 * / 根目录 / SN / DIAGNOSTIC / VEHICLES / packageID / V+versionName
 */
fun getPublicVehiclesPath(sn: String, packageID: String, versionName: String): String {
    // versionName gets a "V" prefix, so "1.00" gives ".../VEHICLES/pkgId/V1.00/", the same name
    // form getMaxVersion(versionPath) returns.
    return getPath(arrayOf(getProjectPath(), sn, DIAGNOSTIC, VEHICLES_PATH, packageID, "V$versionName"))
}

/**
 * 获取通用或专用软件的许跟目录
 * / 根目录 / SN / DIAGNOSTIC / VEHICLES / packageID
 */
fun getPublicVehiclesRootPath(sn: String, packageID: String): String {
    return getPath(arrayOf(getProjectPath(), sn, DIAGNOSTIC, VEHICLES_PATH, packageID))
}

/**
 * Type 7 gives "<images>/ADAS/"; every other type gives the images directory. It never returns
 * null despite its nullable type.
 */
fun getReportPath(type: Int): String? {
    var replace = ""
        replace = if (type == 7) {
            getPath(arrayOf(getImagesPath(), "ADAS"))
        } else {
            getImagesPath()
        }

    return replace
}

/**
 * 获取SDCard路径
 */

fun getSDCardPath(): String {
    // getExternalFilesDir returns null when shared storage is unavailable, and !! then throws
    // NullPointerException.
    return BaseApplication.mContext.getExternalFilesDir("")!!.path

}



/**
 * The trailing "/" segment makes this end in a doubled slash. The builder gives
 * ".../ThinkDiag//SN//", the collapse gives ".../ThinkDiag/SN/", and the appended slash gives
 * ".../SN//". getSnPath below returns ".../SN/".
 */
fun getSNPath(sn: String): String {
    return getPath(arrayOf(getProjectPath(), sn, "/"))
}



fun getSnPath(serialNo: String): String {
    return getPath(arrayOf(getProjectPath(), serialNo)).replace("//", "/")
}

fun getSpecificLogsPath(): String {
    return getPath(arrayOf(getProjectPath(), LOGS_SPE_PATH))
}

fun getTempPath(): String {
    return getPath(arrayOf(getProjectPath(), "temp")).replace("//", "/")
}

/**
 * Base of getProjectPath and getDownloadZipPath. It is created when missing.
 */
fun getEvtaVoPath(): String {
    return getPath(arrayOf(getSDCardPath(), ROOT_PATH))
}

/**
 * 获取TPMS模块下载目录
 */
fun getTpmsModuleDownloadDir(sn: String): String {
    // The last segment already ends in "/", so the result ends in "//", for example
    // ".../SN/TpmsModuleDownload//".
    return getPath(
        arrayOf(
            getProjectPath(),
            sn,
            "TpmsModuleDownload/"
        ), true
    )
}

/**
 * Here the trailing slash of "TpmsModuleDownload/" sits mid-path, where the collapse removes the
 * doubled slash. The directory is not created.
 */
fun getTpmsModuleDownloadPath(sn: String): String {
    return getPath(
        arrayOf(
            getProjectPath(),
            sn,
            "TpmsModuleDownload/",
            DIAGNOSTIC,
            "Configure/Download"
        ), false
    )
}


/**
 * 获取诊断软件跟目录
 * / 根目录 / SN / DIAGNOSTIC / VEHICLES
 */
fun getVehiclesPath(sn: String, type: Int = 0): String {
    // On a 64-bit app build with SN mode supported, an extra "64" segment goes between the SN and
    // DIAGNOSTIC, so 32- and 64-bit software sit in separate trees.
    if (PhoneInfoUtils.getAppBit() == "64" && LinkManager.isSupportDiagSnMode()) {
        return getPath(arrayOf(getProjectPath(type), sn, "64", DIAGNOSTIC, VEHICLES_PATH))

    } else return getPath(arrayOf(getProjectPath(type), sn, DIAGNOSTIC, VEHICLES_PATH))

}

/**
 * 获取诊断软件跟目录
 * / 根目录 / SN / DIAGNOSTIC / VEHICLES  / packageID
 */
fun getVehiclesPathBySoft(sn: String, packId: String, type: Int = 0): String {
    // Not created, so callers can test whether the package directory exists without creating it as
    // a side effect.
    return getPath(arrayOf(getProjectPath(type), sn, DIAGNOSTIC, VEHICLES_PATH, packId), false)
}

/**
 * The version segment is used as given, so pass a prefixed name such as "V1.02". The trailing "/"
 * segment gives a "//" ending like getSNPath, and the directory is created.
 */
fun getVehiclesPathBySoftVersion(sn: String, packId: String, version: String, type: Int = 1): String {
    return getPath(arrayOf(getProjectPath(type), sn, DIAGNOSTIC, VEHICLES_PATH, packId, version, "/"))
}

fun getVehiclesUnZipPath(): String {
    return getPath(arrayOf(getProjectPath()))
}

/**
 * 读取assets文件，把数据存在List
 */
fun getXlsData(context: Context, xlsName: String?): ArrayList<ZyAndTyInfo>? {
    // Column 0 of each row of the first sheet becomes the zy ID and column 1 the ty ID, including
    // any header row. Any exception, a null xlsName among them, is logged and returns the rows
    // read so far. It never returns null.
    val zyAndTyList = ArrayList<ZyAndTyInfo>()
    val am = context.assets
    try {
        am.open(xlsName!!).use { input ->
            val workbook =
                Workbook.getWorkbook(input)
            try {
                val sheet0 = workbook.getSheet(0)
                val rows = sheet0.rows
                for (i in 0 until rows) {
                    val zyAndTyInfo = ZyAndTyInfo()
                    zyAndTyInfo.zySoftPackageId = sheet0.getCell(0, i).contents
                    zyAndTyInfo.tySoftPackageId = sheet0.getCell(1, i).contents
                    zyAndTyList.add(zyAndTyInfo)
                }
            } finally {
                workbook.close()
            }
        }
    } catch (e: java.lang.Exception) {
        Log.e("yhx", e.toString())
    }
    return zyAndTyList
}

/**
 * 逐个打印未下载的专用或通用软件ID，返回空字符串
 */
private fun getZYTYPackageIdByDownloaded(context: Context, zyOrTyList: List<String>): String {
    // getDealZyOrTyPackageID treats the empty result as meaning that none of the mapped IDs is
    // downloaded, and then returns its input packageId.
    for (pkgId in zyOrTyList) {
        //未下载
        Log.i(TAG, "$pkgId 未下载--")
    }
    return ""
}

/**
 * 通过ECUAID配置文件，根据车辆VIN码，对通用或专用软件进行过滤
 */
fun getPackageIDByECUAIDCFG(serialNo: String, packageID: String, vin: String): String {
    // Precondition for filtering: both strings are non-empty and the VIN has at least 10
    // characters. Otherwise packageID is returned unchanged.
    MLog.i(TAG, "---比较电控助手前的软件包ID---:$packageID")
    if (!CarSoftPackTools.isEmpty(packageID) && !CarSoftPackTools.isEmpty(vin) && vin.length >= 10) {
        // Index 9 is the tenth VIN character, the model-year position in the standard VIN layout.
        val vinChar = ("" + vin[9]).uppercase(Locale.getDefault())
        val outPackageID = ArrayList<String>()
        val inPackageID = ArrayList<String>()
        if (packageID.contains(",")) {
            packageID.split(",").forEach {
                inPackageID.add(it)
            }
        } else {
            inPackageID.add(packageID)
        }
        // Locates Funcfg.so in the newest "V*" directory of the ECUAID package. Resolving the path
        // creates that version directory. With no version found, the path lacks a version segment,
        // the file is usually absent, and packageID is returned.
        val path = getVehiclesPathBySoftVersion(
            serialNo,
            "ECUAID",
            getMaxVersion(getVehiclesPathBySoft(serialNo, "ECUAID"))
        ) + "/Funcfg.so"
        try {
            val file = File(path)
            if (!file.exists()) {
                MLog.e(TAG, "ECUAID Funcfg.so 配置文件不存在")
                return packageID
            }
            // Funcfg.so is parsed as an ini file. Only the first character of each package's
            // PACK_YEAR_LIST value is compared. An empty value makes substring throw, and the
            // catch returns the original packageID.
            val config = IniFile(file)
            var needAdd = false
            inPackageID.forEach {
                var config_value = ""
                val value = config.get("PACK_YEAR_LIST", it)
                if (value != null) {
                    config_value = value.toString().substring(0, 1)
                }
                // String comparison, so digits sort before letters. Example: with tenth character
                // "B", a config of "C" keeps the package and "A" drops it.
                if (!TextUtils.isEmpty(config_value)) {
                    //当前VIN码第10位与配置文件下软件包的配置比较
                    if (vinChar.compareTo(config_value.uppercase(Locale.getDefault())) < 0) {
                        MLog.i(
                            TAG,
                            "当前VIN码第10位:$vinChar 小于配置文件下${it}的：${config_value.uppercase(
                                Locale.getDefault()
                            )}"
                        )
                        outPackageID.add(it)
                    } else {
                        MLog.e(
                            TAG,
                            "当前VIN码第10位:$vinChar 大于或等于配置文件下${it}的：${config_value.uppercase(
                                Locale.getDefault()
                            )}"
                        )
                        needAdd = true
                    }
                } else {
                    outPackageID.add(it)
                    MLog.i(TAG, "配置文件没有定义:$it")
                }
            }
            //add ECUAID
            if (needAdd) {
                // "ECUAID" is appended once, however many packages were dropped. "P1,P2", with P1
                // kept and P2 dropped, becomes "P1,ECUAID".
                outPackageID.add("ECUAID")
            }
            // Comma-joins the kept IDs. An empty list gives "".
            var continuousSplicingStr = ""
            for (i in 0 until outPackageID.size) {
                continuousSplicingStr += if (i == outPackageID.size - 1) {
                    outPackageID[i]
                } else {
                    outPackageID[i] + ","
                }
            }
            MLog.i(TAG, "通过电控助手配置文件，过滤后的软件报告ID是:$continuousSplicingStr")
            return continuousSplicingStr
        } catch (e: Exception) {
            MLog.e(TAG, "getPackageIDByECUAID err:$e")
            return packageID
        }
    } else {
        return packageID
    }
}

/**
 * 根据传递的文件级别得到路径
 *
 * @param pathList 路径序列（用来生成路径）
 * @param isNeedCreate 是否在获取路径的时候自动创建它
 */
fun getPath(pathList: Array<String>, isNeedCreate: Boolean = true): String {
    // Example: ["/a/", "sn", "x"] builds "/a//sn/x", which collapses to "/a/sn/x" and is returned
    // as "/a/sn/x/". Exceptions are printed and the path is still returned.
    var path: String
    val builder = StringBuilder()
    try {
        for (i in pathList.indices) {
            if (!TextUtils.isEmpty(pathList[i])) {
                builder.append(pathList[i])
                // The separator depends on the index, not on the last non-empty segment, so an
                // empty final segment leaves a trailing "/" in the builder.
                if (i < pathList.size - 1) {
                    builder.append("/")
                }

            }
        }
        // && binds tighter than ||. The directory is created when the path contains neither
        // "ThinkDiag/9" nor "DND/9", or when the default SN has no diagnostic file. These are
        // plain substring tests, so "ThinkDiag/98" also matches. Creation uses the uncollapsed
        // builder text, which File normalizes.
        if (isNeedCreate) {
            path = builder.toString().replace("//", "/")
            MLog.e("qdd" , "获取文件路径, path = $path")
            // 已有诊断文件时，不创建 ThinkDiag/9 或 DND/9 下的目录
            if (!path.contains("ThinkDiag/9") && !path.contains("DND/9")
                || !PathUtils.hasDiagFile(CarIconUtils.getInstance().getDefaultSn())) {
                MLog.e("qdd" , "可以创建对应文件, path = $path")
                FileUtils.createOrExistsDir(builder.toString())
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    MLog.d("path", builder.toString())
    path = builder.toString().replace("//", "/")
    return "$path/"
}

/**
 * 获取Log路径
 *
 * @param type 查询路径类型：0、诊断运行log  1、数据采集log
 */
fun getLogsPath(type: Int): String {
    // 0 selects the diagnostic run log directory. Any other value, not only 1, selects the
    // data-collection log directory.
    val path = when (type) {
        0 -> {
            LOGS_PATH
        }
        else -> {
            DATA_COLLECTION_LOGS_PATH
        }
    }
    return getPath(arrayOf(getProjectPath(), path))
}

/** 获取通用或专用软件的最大版本号*/
fun getMaxVersion(serialNo: String, softPackageId: String): String? {
    // Neither candidate directory is created. The first non-empty version found wins, and the
    // function returns "" rather than null when neither gives one.
    val path = getVehiclesPathBySoft(serialNo, softPackageId)
    val updatePath = getVehiclesPathBySoft(serialNo, softPackageId, 1)
    if (FileUtils.isFileExists(path)) {
        val version = CarSoftPackTools.getMaxVersion(path)
        if (!TextUtils.isEmpty(version)) {
            return version
        }
    }
    if (FileUtils.isFileExists(updatePath)) {
        val version = CarSoftPackTools.getMaxVersion(updatePath)
        if (!TextUtils.isEmpty(version))
            return version
    }
    return ""
}

/**
 * Write ini file.
 *
 * @param iniFileName new data file path.
 * @param section node name on new data file.
 * @param key key name.
 * @param value value.
 */
fun write(iniFileName: String?, section: String?, key: String?, value: String?) {
    // Null arguments are appended as the text "null". The file is rewritten from scratch with this
    // one section and key, so earlier sections and keys are not kept.
    val sb = StringBuilder().append("[").append(section).append("]\n").append(key).append("=").append(value).append("\n")
    val file = File(iniFileName)
    if (!file.exists()) {
        try {
            file.createNewFile()
        } catch (e: Exception) {
            return
        }
    }
    var outputStream: OutputStream? = null
    try {
        // Not opened in append mode, which is why existing content is replaced. A missing parent
        // directory makes createNewFile throw, and the function then returns without writing.
        outputStream = FileOutputStream(file)
        outputStream.write(
            sb.toString().toByteArray(
                Charset.forName("UTF-8")
            )
        )
        outputStream.flush()
        outputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            outputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
