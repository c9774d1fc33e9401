/*
 * Adapts the Aria download listener into a smaller set of install callbacks that an implementer
 * provides: download progress, unzip progress, install finish and failure. When a download
 * completes, the package record is looked up by the task key, and its zip is extracted on an IO
 * coroutine into the folder for the stored "letter_sn". A successful extraction marks the package
 * as downloaded in the database, then requests a license from the server, writes it as LICENSE.DAT
 * and copies it. Unzip progress and unzip failure are posted to the main scope.
 */
package com.evtavo.diagnosebase.utils

import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.mibevik.expedition.cto.CToJavaImplements
import com.evtavo.baisc.api.download.bean.OptionJsonBean
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.UnZipListener
import com.evtavo.baselib.utils.MLog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

//下载/安装
interface DownloadSoftTaskListener : DownloadTaskListener {

    //进行了断点续传但不支持
    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    //预处理

    override fun onPre(task: DownloadTask?) {

    }

    //取消下载

    //取消下载
    override fun onTaskCancel(task: DownloadTask?) {

    }

    //正在下载
    fun onDownLoadProgress(task: DownloadTask?)

    //正在解压
    fun onUnZipProgress(task: DownloadTask?, progress: Int)

    //安装结束
    fun onInstallFinish(task: DownloadTask?)

    //下载或者安装失败
    fun onDownLoadOrInstallFail(task: DownloadTask?)

    //下载失败

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        // Every download failure goes to the same callback as an install failure, and the
        // exception is dropped, so implementers cannot tell these cases apart.
        onDownLoadOrInstallFail(task)
    }

    //任务预处理

    override fun onTaskPre(task: DownloadTask?) {

    }

    //重新开始

    override fun onTaskResume(task: DownloadTask?) {

    }

    //下载中

    override fun onTaskRunning(task: DownloadTask?) {
        MLog.e("weq", "下载进度---" + task?.percent)
        // Fires on each running tick reported by Aria; the implementer reads the task for the
        // current percent.
        onDownLoadProgress(task)
    }

    //开始下载

    override fun onTaskStart(task: DownloadTask?) {

    }

    //暂停下载

    override fun onTaskStop(task: DownloadTask?) {

    }

    //等待中

    override fun onWait(task: DownloadTask?) {

    }

    // 下载完成

    override fun onTaskComplete(task: DownloadTask?) {
        MLog.e("weq", "下载进度完成")
        // A null task skips the whole install, and no callback fires.
        if (task != null) {
            val downloadDao = EvtaVoDBManager.db.softPackageDao
            // The task key is used as the package URL to find its database record, and that
            // record's softPackId names the zip file.
            var entity = downloadDao.getSoftInfoForUrl(task.key)
            val zipPath = PathUtils.getDownloadZipPath() + entity.softPackId + ".zip"
            unzip(zipPath, entity, task)
        }
    }
    /**
     * Runs on a new IO-dispatcher coroutine, so the download-complete callback returns before
     * extraction finishes.
     */
    private fun unzip(
        zipPath: String,
        entity: SoftPackageEntity,
        task: DownloadTask?
    ) {
        // 执行解压操作
        CoroutineScope(Dispatchers.IO).launch {
            // The extraction folder depends on the stored "letter_sn" value, not on the sn saved
            // in the package record.
            val sn = SPUtils.getInstance().getString("letter_sn")
            val unZipDirPath = getSNPath(sn)
            FileUtils.unZipEx(
                zipPath,
                unZipDirPath, true, object : UnZipListener {
                    override fun error(code: Int, e: Throwable?) {
                        //解压失败,反馈
                        MainScope().launch {
                            onDownLoadOrInstallFail(task)
                        }
                    }

                    override fun finished() {
                        //解压结束

                    }

                    override fun progress(step: Int, total: Int) {
                        //解压进度,反馈
                        MainScope().launch {
                            // Steps above 98 % are not reported; a total of 0 reports nothing.
                            if (step.toDouble() / total * 100 <= 98) {
                                // For example, step 49 of 50 gives 98.0, which is reported as 98,
                                // while step 50 of 50 gives 100 and is dropped. Steps of 1 of 3
                                // give 33.33, which truncates to 33.
                                onUnZipProgress(task, (step.toDouble() / total * 100).toInt())
                                MLog.e(
                                    "weq",
                                    "进度---" + (step.toDouble() / total * 100).toInt()
                                )
                            }
                        }
                    }

                    override fun start() {
                        //开始解压,反馈

                    }

                    // Only this path leads on to the database update and the license request.
                    override fun success() {
                        //解压成功,写入选项和License
                        setOptionAndLicense(task, entity)
                    }
                })

        }
    }

    /**
     * Writes the database state first, so the package counts as downloaded even if the license
     * request below fails.
     */
    private fun setOptionAndLicense(task: DownloadTask?, entity: SoftPackageEntity?) {
        //更新数据库
        val softPackageDao by lazy {
            EvtaVoDBManager.db.softPackageDao
        }
        // The option path is built from the record's own sn and cur_version, while the license
        // paths below use "letter_sn" and versionNo.
        val optionJson = getPublicVehiclesPath(entity!!.sn, entity.softPackId, entity.cur_version)
        val languageList = CarIconUtils.getInstance()
            .getLanguageListOfTheVersion(entity.path)
        softPackageDao.setIsDownloadSoft(
            entity.softPackId,
            entity.versionNo,
            optionJson, languageList
        )

        val letterSn = SPUtils.getInstance().getString("letter_sn")
        scopeNet {

            // The request waits up to 5 s to connect and 20 s each to read and write, and await
            // suspends until a response arrives or an exception is thrown.
            val letterDeviceLicense = Post<OptionJsonBean>("") {
                setClient {
                    writeTimeout(20000, TimeUnit.MILLISECONDS)
                    connectTimeout(5000, TimeUnit.MILLISECONDS)
                    readTimeout(20000, TimeUnit.MILLISECONDS)
                }
                param("method", "dndcore.encryptinfo.getLicense")
                param("sn", letterSn)
                param("softName", entity.softPackId)
                param("versionNo", entity.versionNo)
            }.await()
            withIO {
                //写License
                MLog.e("weq", "写LICENSE")
                // The license in the response arrives as a hex string and is turned into bytes
                // before it is written to the public vehicles folder.
                FileUtils.whiteFileText(
                    CToJavaImplements.hex2bytes(letterDeviceLicense.info),
                    getPublicVehiclesPath(letterSn, entity.softPackId, entity.versionNo),
                    "LICENSE.DAT"
                )

                // The copy runs only after the write, because it reads the LICENSE.DAT file just
                // written.
                FileUtils.copyLicense(
                    getPublicVehiclesPath(letterSn, entity.softPackId, entity.versionNo),
                    getLicensePath(letterSn, entity.softPackId, entity.versionNo)
                )
            }
            MLog.e("weq", "LICENSE完成")
        }.catch {
            // Any request, parsing or file error ends up here instead of in
            // onDownLoadOrInstallFail.
            handleError(it)
        }.finally {
            // This runs after both success and error, so once extraction succeeds, onInstallFinish
            // is reported even when no license was written.
            onInstallFinish(task)
        }
    }
}
