/*
 * Receives the response of the download that OnLineProgrammingDialog enqueues and reduces it to
 * one result string for the dialog's downloadResult. onResponse reads the server's code header and
 * checks that the dialog's filePath resolves inside the diagnose library folder. It then streams
 * the body into that file and sends percent messages to the dialog's mHandler. Every outcome,
 * onFailure included, is handed back on the main thread through runMain, so the dialog's views are
 * changed only there.
 */
package com.evtavo.diagnosebase.view

import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.net.utils.runMain
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.headersContentLength
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class DownloadCallback(dialog: OnLineProgrammingDialog) : Callback {
    private var dialog: OnLineProgrammingDialog = dialog
    /**
     * Runs when no response arrived at all; the result is always "-1", which the dialog retries
     * while the network is up.
     */
    override fun onFailure(call: Call, e: IOException) {
        runMain {
            postFailureResult(dialog)
        }
    }
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val data = Ref.ObjectRef<String>()
        var `is`: InputStream? = null
        val buff = ByteArray(2048)
        var len = 0
        var sum: Long = 0
        var message: Message
        data.element = "0"
        var total = response.headersContentLength()
        if (total <= 0) {
            data.element = "405"
        }
        var tempprogress: Int
        val property = DiagnoseConstants.DIAGNOSE_LIB_PATH
        var fos: FileOutputStream? = null
        val dataPath :String?
        val startLocal = dialog.filePath
        // Keeps filePath from its first '/' on, so "abc/lib/x.bin" becomes "/lib/x.bin", which is
        // then resolved under DIAGNOSE_LIB_PATH.
        dataPath = startLocal?.substring(startLocal.indexOf("/"),startLocal.length)
        if (response.isSuccessful) {
            val code = response.header("code") // 响应头里返回的code
            val onTrial = response.header("onTrial")
            val isTrial = TextUtils.isEmpty(onTrial)
            if (!TextUtils.isEmpty(code)) {
                // A server code of "-1" becomes "-10" because the dialog treats "-1" as a local
                // error and retries it; other codes pass through unchanged.
                data.element = if ("-1" == code) "-10" else code!!
            } else {
                //兼容特殊情况，code值为null
                data.element = "402"
            }
            // A path that canonicalises outside the library folder, such as "/../x", is refused
            // with "405", so no file is written there.
            if ("0" == data.element && !isInsideDirectory(File(property, ""), File(property, dataPath))) {
                data.element = "405"
            }
            if ("0" == data.element) {    //返回0，现在下载到最后文件，没错
                dialog.dowmFile = File(property, dataPath)
                // An existing file is left untouched and the result stays "0", so a repeated
                // download reports success without reading the body.
                val isSuccess = FileUtils.isFileExists(dialog.dowmFile)
                if(!isSuccess){
                    FileUtils.createOrExistsFile(dialog.dowmFile)
                    fos = FileOutputStream(dialog.dowmFile)
                    try {
                        val body = response.body
                        `is` = body!!.byteStream()
                        total = body!!.contentLength()


                        while (`is`!!.read(buff).also { len = it } != -1) {
                            fos.write(buff, 0, len)
                            sum += len.toLong()
                            if (total <= 0) continue
                            // Percent of bytes written, e.g. 512 of 2048 gives 25; the message
                            // carries it in arg1 with what 0, which mHandler reads.
                            tempprogress = (sum * 1.0 / total * 100).toInt()
                            message = dialog.mHandler.obtainMessage(0, tempprogress, 0)
                            dialog.mHandler.sendMessage(message) // 在Handler中执行更新进度操作
                        }
                        fos.flush()

                        // A non-empty onTrial header turns a finished download into "1", which the
                        // dialog shows as trial use.
                        if(!isTrial){
                            data.element = "1"
                        }
                    } catch (e: Exception) {
                        // A failed read or write leaves a partial file, so it is deleted and "-1"
                        // is reported.
                        data.element = "-1"
                        FileUtils.delete(dialog.dowmFile)
                    } finally {
                        try {
                            `is`?.close()
                        } catch (e: IOException) {
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
        } else {
            data.element = "616"
        }
        response.close()
        sendLiveData(dialog,data)
     }
    private fun isInsideDirectory(base: File, target: File): Boolean {
        val basePath = base.canonicalFile.path
        val targetPath = target.canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        // Comparing canonical paths with a trailing separator keeps "/lib2/x" from counting as
        // inside "/lib", and the folder itself never counts as inside.
        return targetPath.startsWith(prefix) && targetPath.length > prefix.length
    }
    private fun sendLiveData(dialog: OnLineProgrammingDialog,data: Ref.ObjectRef<String>){
        runMain {
            postResponseResult(dialog, data)
        }
    }

    companion object {
        private fun postResponseResult(dialog: OnLineProgrammingDialog,data: Ref.ObjectRef<String>){
            dialog.downloadResult(data.element)
        }
        private fun postFailureResult(dialog: OnLineProgrammingDialog){
            dialog.downloadResult("-1")
        }
    }
}
