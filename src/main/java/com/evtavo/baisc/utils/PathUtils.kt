/*
 * Builds every storage path the diagnostic app uses by joining parts under the app's external
 * files directory, ROOT_PATH and a package folder, and creates those directories on request.
 * getPath is the single join-and-create step that every other getter goes through. Directory
 * creation is skipped for paths under a serial-number folder when hasDiagFile reports or produces
 * a folder that already matches the default serial. Serial folders are names that start with "9"
 * and are 12 characters long. The hasDiagFile and checkSnFile pair renames or deletes such folders
 * so that one remains. The file ends with helpers that prune version folders, build download file
 * names and write INI and firmware files.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baisc.BaseApplication
import com.renvenix.diagnosemodule.utils.IniFile
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.lang.Lang
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.util.Locale

/**
 * <p>Description:路径工具类</p>
 */

object PathUtils {
    const val TAG = "DiagPath"
    const val VEHICLES_PATH = "VEHICLES"
    private const val REPAIRINFO_PATH = "repairinfo"
    private const val IMAGES_PATH = "images"
    private const val ASSETS_PATH = "assets"
    const val DIVISION = "Division"


    private const val FILEZIP_PATH = "zipFile"

    private const val UPGRADE_PATH = "upgrade"

    /**
     * 日志相关
     */
    //日志模块
    private const val LOGS_PATH = "Log/DiagnoseLog"
    //数据采集日志模块
    private const val DATA_COLLECTION_LOGS_PATH = "Log/DiagnoseDataCollection"
    //专门的诊断日志目录
    private const val LOGS_SPE_PATH = "Log/SpecificDiagnoseLog"

    //远程诊断
    private const val REMOTE_REPORT_PATH = "remotediag"

    private const val DIAGNOSTIC = "DIAGNOSTIC"

    //下载临时路径
    private const val DOWNLOADZIP_PATH = "downloadZip"
    //解压临时路径
    private const val UNZIP_PATH = "unZip"
    //检测连接OBD时的
    private const val CHECK_SERVER_PATH = "checkServer"
    // obd复位功能的路径
    const val OBD_RESET_PATH = "SpecialFunction/"
    const val OBD_RESET_RESOURCE_PATH = OBD_RESET_PATH + "Resource"
    //APK下载目录
    private const val APKDOWNLOAD = "apkDownLoad"

    private const val COMMAND_LOG = "CommandLog"

    //日志压缩文件路径
    private const val LOGZIP = "LogZip"

    //数据采集日志压缩文件路径
    private const val DATA_COLLECT_LOGZIP = "DataCollectZip"
    //专门的log压缩文件路径
    private const val SPELOGZIP = "SpeLogZip"

    //云诊断缓存文件存放的目录
    private const val CLOUD_REPORT_CACHE = "cloud_report_cache"

    /**
     * Read once from ProjectConfigProperties when the object is first used; every path built
     * afterwards uses whatever value is current, so assigning it moves all later paths.
     */
    var ROOT_PATH: String = ProjectConfigProperties.getInstance().rootPath
        set(value) {
            field = value
        }

    // 专区定制工具的包名路径,只支持DND,ThinkDiag
    var PACKAGE_PATH = "ThinkDiag"
        get() {
            // The getter never reads the backing field, so the value read always follows
            // LinkManager.isSupportDndMode, whatever was assigned.
            return if (LinkManager.isSupportDndMode) {
                "DND"
            } else {
                "ThinkDiag"
            }
        }
        set(value) {
            field = value
        }


    /**
     * 拼接路径，isNeedCreate 为 true 时创建对应目录
     *
     * @param pathList 路径的各个部分
     * @return 以 "/" 结尾的路径
     */
    fun getPath(pathList: Array<out String?>, isNeedCreate: Boolean = true): String {
        // Empty or null parts are skipped, and "/" is added after each part except the last index,
        // e.g. ["a", "", "b"] gives "a/" then "b", so "a/b", and the return adds the trailing "/"
        // to make "a/b/".
        val builder = StringBuilder()
        try {
            for (i in pathList.indices) {
                if (TextUtils.isEmpty(pathList[i])) continue
                builder.append(pathList[i])
                if (i < pathList.size - 1) {
                    builder.append("/")
                }
            }
            if (isNeedCreate) {
                // Doubled separators come from parts that already end in "/", such as results of
                // earlier getPath calls; collapsing them gives the form tested below.
                val path = builder.toString().replace("//", "/")
                // Paths under a serial folder (package folder followed by a name starting with
                // "9") are not created when hasDiagFile returns true, which also covers the case
                // where hasDiagFile has just renamed an existing serial folder into place.
                if (!((path.contains("ThinkDiag/9") || path.contains("DND/9")) && hasDiagFile(
                        CarIconUtils.getInstance().getDefaultSn()
                    ))
                ) {
                    // Creation uses the uncollapsed string; java.io.File treats the repeated
                    // separators as one.
                    FileUtils.createOrExistsDir(builder.toString())
                }
            }
        } catch (e: Exception) {
            // Any failure while checking or creating is swallowed, so the path string is still
            // returned even if the directory does not exist.
            e.printStackTrace()
        }
        val path = builder.toString().replace("//", "/")
        return path + "/"
    }

    /**
     * App-specific external storage; the !! throws when getExternalFilesDir returns null, for
     * example when shared storage is unavailable.
     */
    val sDCardPath: String
        get() = BaseApplication.mContext.getExternalFilesDir("")!!.absolutePath

    private val launchPath: String?
        get() = getPath(arrayOf(sDCardPath, ROOT_PATH))

    private fun getNewPackagePath(serialNo: String): String {
        // serialNo does not take part; the result is sDCardPath/ROOT_PATH/PACKAGE_PATH/.
        return getPath(arrayOf(launchPath!!, PACKAGE_PATH))
    }

    /**
     * 获取工程的路径
     *
     * @return
     */
    fun getProjectPath(type: Int = 0, path: String = sDCardPath): String {
        // type does not affect the result, so every overload taking a type resolves to the same
        // folder; the package folder follows LinkManager.isSupportDndMode through PACKAGE_PATH.
        return getPath(arrayOf(getEvtaVoPath(path), PACKAGE_PATH))
    }

    /**
     * 获取工程的路径
     *
     * @return
     */
    fun getProjectPath(logType: LogType, path: String = sDCardPath): String {
        // Unlike the other overload, the folder is chosen by logType alone, not by the DND mode.
        return getPath(
            arrayOf(
                getEvtaVoPath(path),
                if (logType == LogType.TYPE_DIAGNOSE_LOG) "ThinkDiag" else "DND"
            )
        )
    }

    /**
     * 获取图片压缩后存放的路径
     *
     * @return
     */
    fun getImageCompressPath(): String? {
        return getPath(arrayOf(getProjectPath(), "imagecompress"))
    }

    /**
     * 获取缓存路径
     *
     * @return
     */
    fun getTempPath(): String {
        // getPath already collapses "//", so this replace only matters if the trailing "/" meets a
        // part ending in "/".
        return getPath(arrayOf(getProjectPath(), "temp")).replace("//", "/")
    }

    /**
     * 获取设备图标存放的路径
     *
     * @return
     */
    fun getDeviceIconPath(): String {
        return getPath(arrayOf(getProjectPath(), "icon"))
    }

    fun getSnPath(serialNo: String, type: Int = 0, path: String = sDCardPath, isNeedCreate: Boolean = true): String {
        // With a serial starting with "9" this path matches the serial-folder test in getPath, so
        // creation may be skipped after hasDiagFile runs.
        return getPath(arrayOf(getProjectPath(type, path), serialNo), isNeedCreate).replace("//", "/")
    }

    fun getSnPath(serialNo: String): String {
        return getSnPath(serialNo, 0, sDCardPath)
    }

    /**
     * 获取日志的路径
     *
     * @param type 0:诊断日志 1:其它模块日志
     * @return
     */
    fun getLogsPath(type: Int, isOldPath: Int = 0): String {
        // type 0 selects the diagnose log folder; any other value selects the data collection
        // folder.
        val logPath = if (type == 0) LOGS_PATH else DATA_COLLECTION_LOGS_PATH
        return getPath(arrayOf(getProjectPath(isOldPath), logPath))
    }

    fun getLogsPath(logType: LogType, type: Int, isOldPath: Int = 0): String {
        val logPath = if (type == 0) LOGS_PATH else DATA_COLLECTION_LOGS_PATH
        // The folder comes from logType, while type still picks between the two log subfolders.
        return getPath(arrayOf(getProjectPath(logType), logPath))
    }

    fun getSpecificLogsPath(type: Int): String {
        return getPath(arrayOf(getProjectPath(type), LOGS_SPE_PATH))
    }

    /**
     * 获取当前正在使用的车型Vehicle路径
     *
     * @param serialNo
     * @return
     */
    fun getVehiclesPath(serialNo: String?): String {
        // The !! throws on a null serial; the result is under
        // sDCardPath/ROOT_PATH/PACKAGE_PATH/serialNo/DIAGNOSTIC/VEHICLES/.
        return getPath(arrayOf(getNewPackagePath(serialNo!!), serialNo, DIAGNOSTIC, VEHICLES_PATH))
    }

    /**
     * 获取当前正在使用的车型Vehicle路径，64位应用多一层 64 目录
     *
     * @param sn
     * @return
     */
    fun getVehiclesPath(sn: String, path: String = sDCardPath): String {
        // A "64" segment sits between the serial and DIAGNOSTIC, so 32-bit and 64-bit builds keep
        // separate vehicle trees.
        if (PhoneInfoUtils.getAppBit() == "64") {
            return getPath(arrayOf(getProjectPath(0, path), sn, "64", DIAGNOSTIC, VEHICLES_PATH))
        }
        return getPath(arrayOf(getProjectPath(0, path), sn, DIAGNOSTIC, VEHICLES_PATH))
    }

    /**
     * 获取指定类型工程下的车型Vehicle路径
     *
     * @param sn
     * @return
     */
    fun getVehiclesPath(sn: String, type: Int = 0, path: String = sDCardPath): String {
        return getPath(arrayOf(getProjectPath(type, path), sn, DIAGNOSTIC, VEHICLES_PATH))
    }

    fun getVehiclesPathSD(serialNo: String, isNeedCreate: Boolean = true): String {
        // Built on the shared external storage root instead of the app-specific directory;
        // isNeedCreate only controls the two inner joins, and the outer join always creates.
        return getPath(
            arrayOf(
                getPath(
                    arrayOf(
                        getPath(arrayOf(Environment.getExternalStorageDirectory().path, ROOT_PATH), isNeedCreate),
                        PACKAGE_PATH
                    ), isNeedCreate
                ),
                serialNo,
                DIAGNOSTIC,
                VEHICLES_PATH
            )
        )
    }

    fun getSnBySDPath(sn: String, newPath: Int): String {
        // When more than one mounted storage path is reported, the second entry is used as the
        // base; otherwise the app's external files directory is used.
        return if (SDCardUtils.getMountedSDCardPath() != null && SDCardUtils.getMountedSDCardPath()
                .size > 1
        ) {
            getSnPath(sn, newPath, SDCardUtils.getMountedSDCardPath()[1])
        } else {
            getSnPath(sn, newPath)
        }
    }

    /**
     *返回 Configure/Download
     *
     * @param sn 序列号
     */
    fun getDownloadPath(sn: String): String {
        // isNeedCreate is false, so the Configure/Download folder is only named, not created.
        return getPath(arrayOf(getProjectPath(), sn, DIAGNOSTIC, "Configure/Download"), false)
    }

    fun getMaxVersion(versionPath: String): String {
        var maxVersion = ""
        if (!TextUtils.isEmpty(versionPath)) {
            val file = File(versionPath)
            if (file.exists() && file.isDirectory) {
                val files: Array<File> = file.listFiles() ?: arrayOf()
                for (currentf: File in files) {
                    val tempName = currentf.name
                    // Only subdirectories whose names start with "V" count, ranked by
                    // String.compareTo character by character, e.g. "V1.20" ranks above "V1.03";
                    // with none found, or a missing path, the result is "".
                    if (currentf.isDirectory && tempName.startsWith("V") && maxVersion.compareTo(tempName) < 0) {
                        maxVersion = tempName
                    }
                }
            }
        }
        return maxVersion
    }

    /**
     * 获取图片的那个的路径
     *
     * @return
     */
    fun getImagesPath(path: String = sDCardPath): String {
        // Based on the given storage root, so callers can point it at a secondary card.
        return getPath(arrayOf(getProjectPath(0, path), IMAGES_PATH)).replace("//", "/")
    }

    /**
     * 获取Assets的路径
     *
     * @param type
     * @return
     */
    fun getAssetsPath(type: Int = 1): String {
        return getPath(arrayOf(getProjectPath(type), ASSETS_PATH))
    }

    /**
     * 获取指定sn下的Assets路径
     *
     * @param type
     * @param sn
     * @return
     */
    fun getAssetsPath(type: Int = 1, sn: String): String {
        return getPath(arrayOf(getProjectPath(type), sn, ASSETS_PATH))
    }


    /**
     * 获取各个车型的Assets配置路径（新的地址）
     *
     * @param sn
     * @return
     */
    fun getAssetsPathByNew(context: Context?, sn: String): String? {
        // context is not read; the sn folder sits directly under ROOT_PATH without the package
        // folder.
        return getPath(arrayOf(sDCardPath, ROOT_PATH, sn, ASSETS_PATH))

    }

    /**
     * 取出路径中 ROOT_PATH 之后第二级的目录名，返回其在工程路径下的Assets路径
     *
     * @param path
     * @return
     */
    fun getAssetsPath(path: String): String {
        val split = path.split("/")
        // Takes the segment two places after ROOT_PATH, e.g. ".../ROOT/ThinkDiag/98xxxxxxxxxx/..."
        // yields the serial; if ROOT_PATH is absent indexOf gives -1, so the second segment is
        // used, and a path with too few segments throws IndexOutOfBoundsException.
        return getPath(arrayOf(getProjectPath(), split[split.indexOf(ROOT_PATH) + 2], ASSETS_PATH)).replace("//", "/")
    }

    /**
     * 获取License指定目录
     *
     * @param sn
     * @param packageID
     * @return
     */
    fun getLicensePath(sn: String, packageID: String, versionName: String): String {
        // The version folder gets a "V" prefix here, while getDiagLicensePath uses versionName as
        // given.
        return getPath(
            arrayOf(
                getProjectPath(),
                "license",
                sn,
                packageID,
                "V$versionName"
            )
        )
    }

    /**
     * Diag License指定目录
     *
     * @param sn
     * @param packageID
     * @return
     */
    fun getDiagLicensePath(sn: String, packageID: String, versionName: String): String {
        // With no version the path stops at the package folder.
        if (TextUtils.isEmpty(versionName)) return getPath(arrayOf(getProjectPath(), "license", sn, packageID))
        return getPath(arrayOf(getProjectPath(), "license", sn, packageID, versionName))
    }

    /**
     * 返回 path/ROOT_PATH
     */
    fun getEvtaVoPath(path: String = sDCardPath): String {
        return getPath(arrayOf(path, ROOT_PATH))
    }

    /**
     * 获取下载zip包的路径
     */
    fun getDownloadZipPath(type: Int = 0): String {
        // type does not affect the result.
        return getPath(arrayOf(getEvtaVoPath(), PACKAGE_PATH, DOWNLOADZIP_PATH))
    }

    /**
     * obd复位功能的路径
     */
    fun getObdResetPath(): String {
        return getPath(arrayOf(getEvtaVoPath(), OBD_RESET_PATH))
    }

    /**
     * obd复位功能的资源路径
     */
    fun getObdResetResourcePath(): String {
        return getPath(arrayOf(getEvtaVoPath(), OBD_RESET_RESOURCE_PATH))
    }

    /**
     * 获取外置SD卡的路径，没有时返回空字符串
     */
    fun getOutSDCardPath(): String {
        val mountedSDCardPath: Collection<String>? = SDCardUtils.getMountedSDCardPath()
        // An external card is only reported when more than one mounted path exists.
        if (!mountedSDCardPath.isNullOrEmpty() && SDCardUtils.getMountedSDCardPath().size > 1) {
            val sdCardPaths = SDCardUtils.getMountedSDCardPath()
            if (sdCardPaths.contains(SDCardUtils.getSDCardPathByEnvironment())) {
                // The primary storage path is dropped so the remaining entries are removable
                // volumes.
                sdCardPaths.remove(SDCardUtils.getSDCardPathByEnvironment())
            }
            if (sdCardPaths.size > 1) {
                // With two or more left the second is returned, otherwise the first, e.g.
                // [internal, sd1, sd2] with internal primary becomes [sd1, sd2] and returns sd2.
                return sdCardPaths[1]
            }
            return sdCardPaths[0]
        }
        return ""
    }

    /**
     * 数传对应的Division目录
     */
    fun getTheSoftDivisionPath(serialNo: String?, softPackageId: String): String? {
        // An empty serial or package id gives "" instead of a path.
        if (TextUtils.isEmpty(serialNo)) return ""
        if (TextUtils.isEmpty(softPackageId)) return ""

        val upperCase = softPackageId.uppercase(Locale.getDefault())
        // Any package id containing "reset" in any letter case shares one RESET_DIVISION folder
        // instead of its own Division folder.
        if (upperCase.contains("RESET")) {
            return getPath(arrayOf(getVehiclesPath(serialNo), "RESET_DIVISION"))
        }
        var packageId = ""
        // packageId is always empty at this point, so the branch always runs and the result is
        // vehiclesPath/softPackageId/Division/.
        if (TextUtils.isEmpty(packageId)) {
            packageId = getPath(arrayOf(getVehiclesPath(serialNo), softPackageId))
        }
        return getPath(arrayOf(packageId, DIVISION))
    }

    fun getADASFilePath(sn: String): String {
        // getSnPath already ends with "/", and this suffix is appended without getPath, so the
        // adasinfo folder is neither created nor given a trailing "/".
        return getSnPath(sn) + "/adasinfo"
    }

    fun getLogZipPath(): String? {
        // launchPath comes from getPath, which always returns a string, so the empty-string
        // fallback is not reached.
        return getPath(arrayOf(launchPath ?: "", LOGZIP))
    }

    fun getDiagLogCachePath(): String {
        return getPath(arrayOf(getTempPath(), CLOUD_REPORT_CACHE))
    }

    fun getPdfFilesPath(): String {
        // The "ThinkDiag" folder is fixed here regardless of DND mode, with one pdf folder per
        // default serial.
        return getPath(arrayOf(getPath(arrayOf(getEvtaVoPath(sDCardPath), "ThinkDiag")), "pdf", "${CarIconUtils.getInstance().getDefaultSn()}"), true)
    }

    fun getProjectLogPath(): String {
        return getPath(arrayOf(getEvtaVoPath(), COMMAND_LOG))
    }

    /**
     * 检测是不是指定的sn文件，不是则把找到的sn文件夹重命名为指定的sn
     */
    fun hasDiagFile(sn: String): Boolean {
        MLog.e("qdd", "修改文件路径, sn = $sn")
        val root = File(getProjectPath())
        // While the rename flag is set another rename is in progress and the folder is treated as
        // present.
        if (!CarIconUtils.getInstance().rename) {
            if (root.exists()) {
                // The cleanup finishes before the listing below.
                checkSnFile(root, false)
                val filePaths = root.listFiles()!!
                if (filePaths.isEmpty()) {
                    return false
                } else {
                    for (filePath in filePaths) {
                        // The first serial-like folder in listing order decides the result; other
                        // serial folders have just been pruned by checkSnFile.
                        if (filePath.name.startsWith("9") && filePath.name.length == 12) {
                            return if (filePath.name == sn) {
                                true
                            } else {
                                // The flag is raised before getSNPath runs, so the nested getPath
                                // call sees hasDiagFile return true and does not create the target
                                // folder before renameTo moves the old one onto it.
                                CarIconUtils.getInstance().rename = true
                                filePath.renameTo(File(getSNPath(sn)))
                                CarIconUtils.getInstance().rename = false
                                true
                            }
                        }
                    }
                }
            }
        } else {
            return true
        }
        return false
    }

    /**
     * 获取sn的路径
     */
    fun getSNPath(sn: String): String {
        // The trailing "/" part still leaves a trailing separator after getPath's collapse and
        // suffix.
        return getPath(arrayOf(getProjectPath(), sn, "/"))
    }

    /**
     *放到子线程删除多余的sn文件夹
     */
    fun checkSnFile(file: File) {
        // Runs the cleanup on a new thread, so callers must not expect the folders to be pruned
        // when this returns.
        checkSnFile(file, true)
    }

    private fun checkSnFile(file: File, async: Boolean) {
        val task = Runnable {
            // 有多个sn文件夹时只保留最大的那个
            val files = file.listFiles()!!
            if (files.isEmpty()) return@Runnable
            val snFiles = ArrayList<File>()
            for (subFile in files) {
                if (subFile.name.startsWith("9") && subFile.name.length == 12) {
                    snFiles.add(subFile)
                }
            }
            // With one serial folder or none, nothing is deleted.
            if (snFiles.size > 1) {
                var maxFile: File? = null
                var maxFileSize = 0L
                for (file in files) {
                    if (file.name.startsWith("9") && file.name.length == 12) {
                        // Keeps the largest folder by FileUtils.getLength and deletes the rest; a
                        // folder no larger than the current maximum is deleted, so with sizes 5,
                        // 8, 8 the 5 is deleted when the first 8 arrives and the second 8 is
                        // deleted too, and a zero-length folder is always deleted.
                        val lengthOfFile = FileUtils.getLength(file)
                        if (lengthOfFile > maxFileSize) {
                            maxFile?.let {
                                FileUtils.delete(it)
                            }
                            maxFile = file
                            maxFileSize = lengthOfFile
                        } else {
                            FileUtils.delete(file)
                        }
                    }
                }
            }
        }
        if (async) Thread(task).start() else task.run()
    }

    /**
     * 删除sn下对应软件包目录中除指定版本外的旧版本目录
     *
     * @param sn
     * @param pathName
     * @param softPackId
     * @param version 需要保留的版本
     */
    fun deleteOldVersionFolder(sn: String, pathName: String, softPackId: String, version: String) {
        if (pathName.contains(softPackId)) {
            // pathName must contain DIAGNOSTIC before softPackId, e.g.
            // ".../sn/DIAGNOSTIC/VEHICLES/ABC/V1.00" with id "ABC" gives
            // "DIAGNOSTIC/VEHICLES/ABC".
            val startIndex = pathName.indexOf(DIAGNOSTIC)
            val endIndex = pathName.indexOf(softPackId) + softPackId.length
            val oldPath = pathName.substring(startIndex, endIndex)
            // The same relative folder is pruned on the secondary storage when more than one
            // mounted path exists, and then on the app directory.
            if (SDCardUtils.getMountedSDCardPath() != null && SDCardUtils.getMountedSDCardPath().size > 1) {
                deleteOldVersionFile(getSnPath(sn, 0, SDCardUtils.getMountedSDCardPath()[1]) + "/" + oldPath, version)
                deleteOldVersionFile(getSnPath(sn, 1, SDCardUtils.getMountedSDCardPath()[1]) + "/" + oldPath, version)
            }
            // Both type 0 and type 1 are passed, but getProjectPath ignores type, so both calls
            // target the same folder.
            deleteOldVersionFile(getSnPath(sn, 0) + "/" + oldPath, version)
            deleteOldVersionFile(getSnPath(sn, 1) + "/" + oldPath, version)
        }
    }

    /**
     * 删除path下除指定版本外的目录，path不存在时直接删除
     *
     * @param path
     * @param version 需要保留的版本
     */
    fun deleteOldVersionFile(path: String, version: String) {
        if (FileUtils.isFileExists(path)) {
            val file = File(path)
            val files = file.listFiles()
            if (files != null) {
                for (currentf: File in files) {
                    // Only directories are removed; plain files and the directory named exactly
                    // version are kept.
                    if (currentf.isDirectory && currentf.name != version) {
                        FileUtils.delete(currentf)
                    }
                }
            }
        } else {
            // Reached when the path does not exist.
            FileUtils.delete(path)
        }
    }

    fun downloadAppFileName(appname: String, appversion: String): String {
        // e.g. "app" and "1.2" give "app_1.2.apk".
        return "${appname}_${appversion}.apk"
    }

    fun getDownloadFileName(carIcon: SoftPackageEntity): String {
        // e.g. versionNo "1.2.3", parent id "P" and sn "S" give "P_1_2_3_S_" followed by Lang.EN
        // and ".zip".
        val carVersion = carIcon.versionNo.replace(".", "_")
        val parentSoftPackId: String = carIcon.parentSoftPackId
        val sn: String = carIcon.sn
        val tem = StringBuilder("${parentSoftPackId}_${carVersion}_${sn}_${Lang.EN}")
        tem.append(".zip")
        return tem.toString()
    }

    fun write(iniFileName: String?, section: String?, key: String?, value: String?) {
        val builder = StringBuilder()
        // The file is fully overwritten with this single section and key, so any earlier content
        // is lost.
        builder.append("[").append(section).append("]\n").append(key).append("=").append(value).append("\n")

        val iniFile = File(iniFileName)
        if (!iniFile.exists()) try {
            iniFile.createNewFile()
        } catch (e: Exception) {
            // If the file cannot be created, nothing is written and no error reaches the caller.
            return
        }
        try {
            val fos = FileOutputStream(iniFile)
            try {
                fos.write(builder.toString().toByteArray(Charset.forName("UTF-8")))
                fos.flush()
            } finally {
                fos.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //写入INI文件IniFilwName：绝对路径
    fun writeOrUpdateDivisionIni(iniFileName: String?, section: String?, key: String, value: String) {
        try {
            val iniFile = File(iniFileName)
            if (!iniFile.exists()) {
                // A new file gets just this one section and key.
                iniFile.createNewFile()
                var fos: OutputStream? = null
                fos = FileOutputStream(iniFile)
                try {
                    val content = "[" + section + "]\n" + key + "=" + value + "\n"
                    fos.write(content.toByteArray(Charset.forName("UTF-8")))
                    fos.flush()
                } finally {
                    fos.close()
                }
            } else {
                // An existing file is updated in place through IniFile instead of being
                // overwritten.
                val ini = IniFile(iniFile)
                ini[section, key] = value
                ini.save()
            }
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions reach the caller.
            e.printStackTrace()
        }
    }

    /**
     * 将固件文件重命名为DOWNLOAD.bin，并生成对应的DOWNLOAD.ini
     *
     * @param binVersion : bin文件 版本号
     * @param zipPath    : 固件文件路径
     * @param unZipDir   : DOWNLOAD.bin和DOWNLOAD.ini存放的目录
     */
    fun encryDownloadbinGenerate(binVersion: String?, zipPath: String?, unZipDir: String): Boolean {

        // 拼接存放download.bin档案夹路径
        val tempFilePath = StringBuilder(unZipDir)
        val fileSplit: String = File.separator
        // Ensures the directory ends with a separator before the file names are formatted onto it.
        if (!unZipDir.endsWith(fileSplit)) {
            tempFilePath.append(fileSplit)
        }

        val binFilePath = String.format("%s%s%s", tempFilePath.toString(), fileSplit, "DOWNLOAD.bin")
        val binFile = File(binFilePath)

        val iniFilePath = String.format("%s%s%s", tempFilePath.toString(), fileSplit, "DOWNLOAD.ini")
        val iniFile = File(iniFilePath)

        var binMoved = false
        try {
            if (!binFile.parentFile.exists()) {
                binFile.parentFile.mkdirs()
            }
            // renameTo moves the firmware instead of copying it and returns false on failure, in
            // which case no INI is written and the method returns false.
            if (File(zipPath).renameTo(binFile)) {
                binMoved = true
                // 生成对应升级文件
                val fos = FileOutputStream(iniFile)
                // The INI is written as US-ASCII with an [Info] section holding the version, and
                // no newline after the Version line.
                val outStreamWriter = OutputStreamWriter(fos, Charset.forName("US-ASCII"))
                try {
                    outStreamWriter.write("[Info]\n")
                    outStreamWriter.write(String.format("Version=%s", binVersion))
                } finally {
                    outStreamWriter.close()
                    fos.close()
                }

                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Moves the firmware back to zipPath and removes any partial output, so that a failed
            // run leaves neither DOWNLOAD.bin nor DOWNLOAD.ini behind.
            if (binMoved) {
                binFile.renameTo(File(zipPath))
            } else if (binFile.exists()) {
                binFile.delete()
            }
            if (iniFile.exists()) {
                iniFile.delete()
            }
        }

        return false

    }

}
