/*
 * Uploads the file named by a message's filePath to FILE_UPLOAD inside a lifecycle-bound network
 * scope, then returns the same message through sendResult. The message is both request and reply:
 * on success it gains fileUrl and isSuccess true, and on failure isSuccess false and errorMsg.
 * Companion helpers build the request body and map errors.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.request.BodyRequest
import com.drake.net.scope.AndroidScope
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.FILE_UPLOAD
import org.json.JSONObject
import java.io.File

class UploadFileMessenger : MviDispatcher<UploadFileMessage>() {
    override fun onHandle(intent: UploadFileMessage) {
        super.onHandle(intent)
        uploadFile(intent)
    }

    private fun uploadFile(intent: UploadFileMessage) {
        scopeNetLife {
            val fileUrl = FILE_UPLOAD
            val result = Post<String>(fileUrl) {
                configureUploadRequest(intent, this)
            }.await()
            // Reads data.url from the JSON reply; optString gives an empty string when url is
            // absent.
            intent.fileUrl = JSONObject(result).optJSONObject("data").optString("url")
            intent.isSuccess = true
            sendResult(intent)
        }.catch {
            // Any failure thrown in the scope, whether from the request or the parsing, is routed
            // to handleUploadError.
            handleUploadError(this@UploadFileMessenger, intent, this, it)
        }
    }

    companion object {
        /**
         * 处理上传文件错误
         */
        private fun handleUploadError(
            messenger: UploadFileMessenger,
            intent: UploadFileMessage,
            scope: AndroidScope,
            throwable: Throwable
        ) {
            // Every failure sends a result with isSuccess set to false; a ResponseException is also
            // passed to the scope's error handling.
            if (throwable is ResponseException) {
                scope.handleError(throwable)
            }
            intent.isSuccess = false
            // A null exception message becomes an empty string, so errorMsg is never null.
            intent.errorMsg = throwable.message ?: ""
            messenger.sendResult(intent)
        }

        /**
         * 配置上传请求参数
         */
        private fun configureUploadRequest(intent: UploadFileMessage, request: BodyRequest) {
            request.converter = SerializationConverter(ConverterEnum.THINK_TOOL)
            // The file is sent under the form key files, alongside the fixed type value.
            request.param("files", File(intent.filePath))
            request.param("type", 3)
        }
    }
}
