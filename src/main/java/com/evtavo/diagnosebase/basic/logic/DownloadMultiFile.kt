/*
 * Downloads several files in one POST request and then unpacks them. The call sends the file
 * paths, serial number, package id, signature and user id, and saves the response in the external
 * downloads directory under fileName while the progress dialog is updated. Once await returns the
 * file, the dialog changes state and the unzip step runs on the IO dispatcher. The dialog is then
 * dismissed and a fixed feedback message goes to the listener. An exception from await skips every
 * later step.
 */
package com.evtavo.diagnosebase.basic.logic

import com.blankj.utilcode.util.PathUtils
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean
import com.drake.net.interceptor.RetryInterceptor
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * 下载文件
 * @param listener DiagnoseCallback?
 * @param path ObjectRef<String>
 */
internal suspend fun CoroutineScope.downloadMultiFile(

    progressDialog: DownloadMultiFileProgressDialog,
    listener: DiagnoseCallback?,
    path: Ref.ObjectRef<String>,
    serialNo: String,
    softPackageId: String,
    sign: String,
    userId: String,
    fileName: String,
    multFileDownLoadBean: BasicMultFileDownLoadBean,
) {

    // path is an ObjectRef, so the request reads whatever its element holds when this block runs.
    val fileList = postDownloadFile(DiagnoseNetDataRequest.download_multi_files_url, null) {
        setClient {
            // The three-minute timeouts and the retry interceptor are set inside setClient, so
            // they apply to this request only.
            readTimeout(3, TimeUnit.MINUTES)
            writeTimeout(3, TimeUnit.MINUTES)
            addInterceptor(RetryInterceptor())
        }
        //请求参数
        param("filePaths", path.element)
        param("serialNo", serialNo)
        param("softPackageId", softPackageId)
        param("sign", sign)
        param("cc", userId)
        // postDownloadFile casts the converter's result to File, so this converter has to produce
        // a File.
        val converter = DownloadConverter()
        this.converter = converter

        // The directory and fileName together give the saved path that fileList holds after await.
        setDownloadDir(PathUtils.getExternalDownloadsPath())
        setDownloadFileName(fileName)
        addDownloadListener(MultiFileProgressListener(progressDialog))

    }.await()
    progressDialog.setState(R.string.diag_down_state_7)
    // The unzip lambda is built from the downloaded file and the bean, then invoked with the IO
    // scope, so the caller waits for it to finish.
    withContext(Dispatchers.IO) {
        MultiFilePackageUnzipLambda(fileList, multFileDownLoadBean)(this)
    }
    progressDialog.dismiss()
    // Nothing is sent when listener is null.
    listener?.SendByteDataFeedbackMessage("82", byteArrayOf(0x00, 0x00, 0x02, 0x00, 0x00))

}
