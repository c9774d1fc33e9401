/*
 * Runs as a scheduled job that zips and uploads pending diagnostic log files, deleting the logs
 * once the server accepts them. Files in the auto-log folder, except LogZip, are sorted by name
 * and split into runs of consecutive files with the same device serial and vehicle name. Each
 * group holds at most 8 files and 5 MB. Each group is zipped into LogZip, named from its first
 * file, and posted synchronously. When no logs are left, the task releases the helper's pool,
 * which stops further runs.
 */
package com.evtavo.diagnosebase.cloud

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.basic.logic.GsonConverter
import com.evtavo.diagnosebase.bean.UploadIoTestBean
import com.evtavo.baisc.api.diagnose.bean.DiagnoseLogFileInfo
import com.evtavo.baisc.utils.DiagnoseLogInfoSearchUtil
import com.evtavo.diagnosebase.utils.getAutoLogPath

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import okhttp3.MediaType.Companion.toMediaType

/**
 * 日志自动上传任务类
 */
class DiagnoseLogAutoUploadTask : Runnable {

    /**
     * Gives 14-digit, year-to-second timestamps for zip file names.
     */
    private val mDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)

    /**
     * Makes an overlapping scheduled run return at once instead of starting a second pass;
     * startUpload clears it when it finishes.
     */
    private var mIsUploading = false

    companion object {
        /**
         * 日志打包最大文件数
         */
        private const val MAX_FILE_NUM = 8

        /**
         * 日志打包最大文件大小 5M
         */
        private const val MAX_FILE_SIZE = (5 * 1024 * 1024).toLong()
    }

    override fun run() {
        if (mIsUploading) return
        startUpload()
    }

    /**
     * 获取日志压缩文件夹的路径
     */
    private fun getDiagnoseLogZipDir(): String {
        // Creates the LogZip subfolder if needed; startUpload leaves it out of the file list, so
        // zips are never grouped as logs.
        val diagnoseLogZipPath = getAutoLogPath() + File.separator + "LogZip"
        FileUtils.createOrExistsDir(diagnoseLogZipPath)
        return diagnoseLogZipPath
    }

    /**
     * 开始日志上传
     */
    private fun startUpload() {
        mIsUploading = true
        //待压缩文件，同类多个文件list分组
        val diagnoseLogFileListMap =
            ArrayList<List<DiagnoseLogFileInfo>>()
        var diagnoseLogFileList =
            ArrayList<DiagnoseLogFileInfo>()
        //文件分类压缩
        val parentFile = File(getAutoLogPath())
        if (parentFile.exists()) {
            // Name order decides grouping, because only consecutive files with the same flag can
            // share a group.
            val diagnoseLogListTemp = parentFile.listFiles()?.filter { file ->
                !file.name.contains("LogZip")
            }?.sortedBy { file -> file.name }
            // No logs are left, so the pool is shut down and no further runs take place.
            if (diagnoseLogListTemp.isNullOrEmpty()) {
                DiagnoseLogAutoUploadHelper.release()
                mIsUploading = false
                return
            }
            // The first file seeds the current group's flag; analysisFile must return non-null for
            // every file here.
            var diagnoseLogFileTemp =
                DiagnoseLogInfoSearchUtil.analysisFile(diagnoseLogListTemp[0])!!
            var diagnoseLogFileTempFlag =
                diagnoseLogFileTemp.deviceSN + "_" + diagnoseLogFileTemp.vehicleSoftname
            // Running byte total of the current group, including the file being checked.
            var diagnoseLogFileSize = 0L

            for (diagnoseLogFile in diagnoseLogListTemp) {
                val diagnoseLogFileTempTemp =
                    DiagnoseLogInfoSearchUtil.analysisFile(diagnoseLogFile)!!
                val diagnoseLogFileTempTempFlag =
                    diagnoseLogFileTempTemp.deviceSN + "_" + diagnoseLogFileTempTemp.vehicleSoftname

                // The size is added before the check, so a file that would push the total past 5
                // MB opens a new group. For example, 3 MB + 3 MB = 6 MB > 5 MB, so the second file
                // starts a group whose total restarts at 3 MB. A ninth matching file also starts a
                // new group, since the size check needs fewer than 8 files.
                diagnoseLogFileSize = diagnoseLogFileSize + File(diagnoseLogFile.absolutePath).length()

                // 若标记不相同，或者文件大小超过最大值，或者数据长度超过最大值，则重置。
                if (diagnoseLogFileTempTempFlag == diagnoseLogFileTempFlag && diagnoseLogFileList.size < MAX_FILE_NUM && diagnoseLogFileSize <= MAX_FILE_SIZE) {
                    diagnoseLogFileList.add(diagnoseLogFileTempTemp)
                    // The last file must close its group here, because no later mismatch will add
                    // it.
                    if (diagnoseLogListTemp.last() == diagnoseLogFile)
                        diagnoseLogFileListMap.add(diagnoseLogFileList)
                } else {
                    // The list is empty only when the very first file alone exceeds 5 MB; every
                    // other reset leaves at least one file behind.
                    if (diagnoseLogFileList.isNotEmpty())
                        diagnoseLogFileListMap.add(diagnoseLogFileList)
                    diagnoseLogFileList =
                        ArrayList()
                    diagnoseLogFileTemp =
                        diagnoseLogFileTempTemp
                    diagnoseLogFileTempFlag =
                        diagnoseLogFileTempTempFlag
                    diagnoseLogFileList.add(diagnoseLogFileTemp)
                    // The count restarts with this file alone, so a single file larger than 5 MB
                    // still forms its own one-file group.
                    diagnoseLogFileSize = File(diagnoseLogFile.absolutePath).length()
                    if (diagnoseLogListTemp.last() == diagnoseLogFile)
                        diagnoseLogFileListMap.add(diagnoseLogFileList)
                }
            }

            if (diagnoseLogFileListMap.isNotEmpty()) {
                for (diagnoseLogFiles in diagnoseLogFileListMap) {
                    // The path is serial_vehicle_timestamp.zip, built from the group's first file
                    // and its createDate.
                    val zipFilePath =
                        getDiagnoseLogZipDir() + File.separator + diagnoseLogFiles[0].deviceSN + "_" + diagnoseLogFiles[0].vehicleSoftname + "_" + TimeUtils.millis2String(
                            diagnoseLogFiles[0].createDate,
                            mDateFormat
                        ) + ".zip"
                    val filesToBeZip = ArrayList<File>()
                    for (diagnoseLogFile in diagnoseLogFiles) {
                        filesToBeZip.add(File(diagnoseLogFile.fullFilePath))
                    }
                    //压缩日志文件
                    ZipUtils.zipFiles(filesToBeZip, File(zipFilePath))
                    // Only the first entry carries the zip path; upload reads it from there.
                    diagnoseLogFiles[0].zipFilePath = zipFilePath

                    upload(diagnoseLogFiles)
                }
            }
        } else {
            DiagnoseLogAutoUploadHelper.release()
        }
        mIsUploading = false
    }

    /**
     * 上传文件
     *
     * @param diagnoseLogFileInfo 文件诊断信息
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun upload(diagnoseLogFileInfo: List<DiagnoseLogFileInfo>) {
        // Builds a multipart POST whose fields all come from the group's first file. Grouping
        // makes serial and vehicle name equal across the group.
        val request = Net.post(DiagnoseNetDataRequest.AUTO_UPLOAD_DIAG_LOG_URL) {
            converter = GsonConverter()
            mediaType = "multipart/form-data".toMediaType()
            param("serialNo", diagnoseLogFileInfo[0].deviceSN)
            param("vehicleType", diagnoseLogFileInfo[0].vehicleSoftname)
            param("description", "auto upload")
            param("remark", "auto upload")
            param("logType", "0")
            var language = AndroidToLan.getLanguage()
            language = language.uppercase(Locale.ROOT)
            param("lang", language)

            // A missing model, year or VIN is sent as an empty string rather than null.
            val model: String =
                if (diagnoseLogFileInfo[0].model.isNullOrEmpty()) "" else diagnoseLogFileInfo[0].model
            val year: String =
                if (diagnoseLogFileInfo[0].year.isNullOrEmpty()) "" else diagnoseLogFileInfo[0].year
            val vin: String =
                if (diagnoseLogFileInfo[0].VIN.isNullOrEmpty()) "" else diagnoseLogFileInfo[0].VIN
            param("model", model)
            param("year", year)
            param("vin", vin)

            param("file", File(diagnoseLogFileInfo[0].zipFilePath))
        }

        // 同步执行请求并转换结果
        NetConfig.requestInterceptor?.interceptor(request)
        // The request runs as a direct OkHttp call, so the global interceptor and the expected
        // result type are applied by hand first.
        request.okHttpRequest.setKType(typeOf<UploadIoTestBean>())
        val call = request.okHttpClient.newCall(request.buildRequest())
        val response: Result<UploadIoTestBean> = try {
            // Blocks this scheduled thread until the server answers.
            val okHttpResponse = call.execute()
            // Cancellation and net errors pass through unchanged, and any other converter error is
            // wrapped in ConvertException. The outer catch turns every Exception into a failed
            // Result.
            val bean = try {
                okHttpResponse.request.converter()
                    .onConvert<Any>(typeOf<UploadIoTestBean>().javaType, okHttpResponse) as UploadIoTestBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(okHttpResponse, "An unexpected error occurred in the converter", e)
            }
            Result.success(bean)
        } catch (e: Exception) {
            Result.failure(e)
        }

        if (response.isSuccess) {
            val bean = response.getOrThrow()
            // Only appCode S0000 with success true counts as accepted; then the zip and every
            // source log in the group are deleted, so no later run resends them. Any other answer
            // deletes just the zip, and the logs stay to be regrouped next run.
            if (bean.appCode == "S0000" && bean.success == true) {
                //删除压缩包文件
                FileUtils.delete(diagnoseLogFileInfo[0].zipFilePath)
                //删除在诊断日志中已经打包过的文件
                for (diagnoseLogFile in diagnoseLogFileInfo) {
                    FileUtils.delete(diagnoseLogFile.fullFilePath)
                }
            } else {
                //删除压缩包文件
                FileUtils.delete(diagnoseLogFileInfo[0].zipFilePath)
            }
        }
        //删除压缩包文件
        if (response.exceptionOrNull() != null)
            // A failed request also removes the zip, leaving the logs for a later run.
            FileUtils.delete(diagnoseLogFileInfo[0].zipFilePath)
    }
}
