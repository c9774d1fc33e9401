/*
 * Unpacks a downloaded software-package zip into the folder for its serial number and reports
 * progress and results through ZipListener. On success it makes sure LICENSE.DAT exists and
 * deletes the zip. It then removes every other version directory beside the current one and
 * records the version's path and languages in the database. Outside DND builds it also passes
 * license messages to LicenseManager. unzipDownloadBin is a second path that turns the zip into
 * download-bin output. The listener field is set by each call and read by the callbacks, so a
 * later call replaces the receiver.
 */
package com.lzy.okserver

import com.belrelix.welderen.basic.manager.DLicenseMessageBean
import com.belrelix.welderen.basic.manager.LicenseManager
import com.belrelix.welderen.basic.manager.LicenseMessageBean
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.UnZipListener
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.io.IOException

/**
 * 软件包解压类
 */
class ZipDecode(private val versionNo:String, private val serialNo:String, private val  fileName:String, private val filePath:String, private val softPackageID:String) {
    /**
     * The DAO is only fetched from EvtaVoDBManager on first use.
     */
    val softPackageDao: SoftPackageDao by lazy { EvtaVoDBManager.db.softPackageDao }
    private var listener: ZipListener? = null
    private val tag: String = "xlc"
    private val pathUtils = PathUtils
    /**
     * Stays "" if no entry named after the version is found, and is then passed on as-is to the
     * language lookup and the DAO update.
     */
    var carPath = ""

    fun unzip(listeners: ZipListener?) {
        this.listener = listeners
        var outputZipPath = PathUtils.getSNPath(serialNo) //压缩包解压路径

        //64位的放到 64 子目录下面
        if (!DiagNameUtil.isDND() && PhoneInfoUtils.getAppBit() == "64") {
            outputZipPath += "/64/"
        }

        // One-element array that unZipEx can write into; after success, element 0 is read back as
        // the extracted path.
        val reponse = arrayOf("")
        MLog.e("qdd","filePath = $filePath"+"  zipPath = $outputZipPath")
        // Only the returned string "success" counts as success. The success() callback is empty,
        // so unzipSucess fires only after all post-processing below.
        if (FileUtils.unZipEx(filePath, outputZipPath, false, object : UnZipListener {
                override fun progress(step: Int, total: Int) {
                    listener?.zipProgress(step, total)
                }

                override fun start() {
                    listener?.startUnZip()
                }

                override fun finished() {
                    listener?.zipUnfinish()
                }

                override fun success() {
                }

                override fun error(code: Int, error: Throwable?) {
                    listener?.unzipFail(error)
                }

            }, reponse) == "success") {

            // Drops an "/ANDROID.DEV" segment so the license file and version search use the
            // folder above it.
            outputZipPath = reponse[0].replace("${File.separator}ANDROID.DEV", "")
            val licenseFilePath = "$outputZipPath${File.separator}LICENSE.DAT"
            val licenseFile = File(licenseFilePath)
            // An empty LICENSE.DAT is created if missing. An IOException here is only printed and
            // does not stop the unzip.
            if (!licenseFile.exists()) {
                // 创建授权文件
                try {
                    licenseFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            FileUtils.deleteFile(filePath)
            //获取搜索文件所在的目录
            val list = FileUtils.listFilesInDir(outputZipPath.replace("V${versionNo.replace("V", "")}", ""))
            //对本目录进行搜索，存在版本要求的。
            for (file in list) {
                // Every directory not named after this version is deleted. Plain files are kept.
                if (file.name != "V${versionNo.replace("V", "")}" && file.isDirectory) {
                    FileUtils.deleteDirectory(file)
                }
                if (file.name == "V${versionNo.replace("V", "")}") {
                    carPath = file.absolutePath
                }
            }

            val languageList = CarIconUtils.getInstance().getLanguageListOfTheVersion(carPath)

            softPackageDao.setIsDownloadSoft(softPackageID, versionNo, carPath,languageList)

            // The entity is needed only in the non-DND branch, where !! throws if none is found
            // for softPackageID.
            val softPackageEntity = CarIconUtils.getInstance().getSoftBySoftPackageId(softPackageID) //当前版本号的软件包
            if (!DiagNameUtil.isDND()){
                val dispatcher = LicenseManager()
                dispatcher.input(LicenseMessageBean(serialNo, softPackageID, carPath, versionNo, softPackageEntity!!.zyVersion,false))
                dispatcher.input(DLicenseMessageBean(serialNo, softPackageID, carPath, versionNo, softPackageEntity.zyVersion))
                // Blocks the calling thread for 3 seconds before success is reported, so unzip
                // must not run on the UI thread.
                Thread.sleep(3000)
            }
            listener?.unzipSucess()

        } else {
            // On failure the zip is also deleted, and the listener gets a bare Exception with no
            // cause.
            FileUtils.deleteFile(filePath)
            listener?.unzipFail(Exception())
        }
    }

    interface MotorLicenseCallBack {
        fun success()
        fun failed()
    }

    /**
     * Unlike unzip, a failure here keeps the zip file and reports a null error.
     */
    fun unzipDownloadBin(listeners: ZipListener?) {
        this.listener = listeners
        //zip文件存放地址 下载目录/serialNo/Diagnostic/Configure/Download (easyDiag30DownloadbinGenerate adds the Diagnostic/Configure/Download)
        val downloadPath: String = PathUtils.getDownloadZipPath() + serialNo
        if (CarIconUtils.getInstance().easyDiag30DownloadbinGenerate(versionNo, filePath, downloadPath)) {
            listener?.unzipSucess()
            FileUtils.deleteFile(filePath)
        } else {
            listener?.unzipFail(null)
        }
    }

    /**
     * Forwards unzip events to the current listener of its outer ZipDecode. Here finished()
     * reports unzipSucess, while unzip's own listener maps finished() to zipUnfinish.
     */
    private class UnzipDownloadBinListener(private val outer: ZipDecode) : UnZipListener {
        override fun progress(step: Int, total: Int) {
            outer.listener?.zipProgress(step, total)
        }

        override fun start() {
            outer.listener?.startUnZip()
        }

        override fun finished() {
            outer.listener?.unzipSucess()
        }

        override fun success() {
        }

        override fun error(code: Int, error: Throwable?) {
            outer.listener?.unzipFail(error)
        }

    }

    interface ZipListener {
        fun zipProgress(step: Int, total: Int)
        fun unzipFail(error: Throwable?)
        fun unzipSucess()
        fun startUnZip()
        fun zipUnfinish()
    }
}
