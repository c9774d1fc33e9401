/*
 * Uploads a head-portrait file as a POST with form parameters and turns the server's JSON reply
 * into a success flag and logo id on the intent. run wraps request building and execution in an IO
 * coroutine, with applyUploadParams supplying the fields from the constructor values. The global
 * interceptor runs after those fields are set, and the body is converted to a String. After await,
 * the reply is parsed as JSON, and each branch calls sendResult once.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.LogUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * POST /v2/files 上传头像，成功后将 logo id 写入 intent 并经 [messenger] 发送结果。
 */
internal class UploadHeadPortraitTask(
    private val intent: UploadHeadPortraitMessage,
    private val messenger: AccountLoginMessenger,
    private val fileName: String,
    private val hash: String,
    private val fileSize: Long,
    private val fileMimeType: String,
    private val headPortraitFile: File,
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(scope: CoroutineScope) {
        val requestBlock: BodyRequest.() -> Unit = {
            applyUploadParams(fileName, hash, fileSize, fileMimeType, headPortraitFile, this)
        }
        // The fresh SupervisorJob becomes this async's parent instead of the scope's job, so the
        // upload is not cancelled with the scope; failures still surface at await.
        val net = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            val request = NetRequestHelper.newBodyRequest(this)
            request.setPath("https://server.example/v2/files")
            request.method = Method.POST
            NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler, request, null)
            requestBlock.invoke(request)
            NetConfig.requestInterceptor?.interceptor(request)
            val call = NetRequestHelper.prepareRequest(String::class.java, request.okHttpRequest, request)
            val response = NetRequestHelper.executeRequest(request, call)
            // Cancellation and NetException are rethrown as they are; other converter errors
            // become a ConvertException that carries the response.
            try {
                val type = typeOf<String>()
                response.request.converter().onConvert<String>(type.javaType, response) as String
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        })
        val response = net.await()
        LogUtils.e("AccountLoginMessenger", "uploadCustomerHeadPortrait: $response")
        // A body that is not JSON makes JSONObject throw, so neither branch below runs; a missing
        // key gives "" from optString.
        val message = JSONObject(response).optString("message") ?: ""
        val logoId = JSONObject(response).optString("id") ?: ""
        // Success is a substring match on message: {"message":"Upload success","id":"42"} sets
        // isSuccess true and logoId "42", while any other message sends isSuccess false and leaves
        // logoId untouched.
        if (message.contains("Upload success")) {
            intent.isSuccess = true
            intent.logoId = logoId
            messenger.sendResult(intent)
        } else {
            intent.isSuccess = false
            messenger.sendResult(intent)
        }
    }

    companion object {
        fun applyUploadParams(
            fileName: String,
            hash: String,
            size: Long,
            mimeType: String,
            file: File,
            request: BodyRequest,
        ) {
            request.param("origin_filename", fileName)
            request.param("hash", hash)
            request.param("size", size)
            // Width and height are always sent as the fixed string "200", whatever the file's real
            // dimensions.
            request.param("width", "200")
            request.param("height", "200")
            request.param("mime_type", mimeType)
            request.param("file", file)
        }
    }
}
