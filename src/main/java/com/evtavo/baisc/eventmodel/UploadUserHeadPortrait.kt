/*
 * Uploads a file with a POST to a storage endpoint and reports the outcome through sendResult on
 * the given UploadUserPortraitMessage. uploadUserHeadPortrait starts the request in the supplied
 * coroutine scope and fills its body through fillUploadParams. It then awaits the response as a
 * string, logs it, and reads the "uri" field from the JSON. Only a non-empty uri ending in ".jpg"
 * counts as success, and that uri is stored as headUrl.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.entity.StorageBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.File

internal suspend fun AccountLoginMessenger.uploadUserHeadPortrait(
    event: CoroutineScope,
    message: UploadUserPortraitMessage,
    name: String,
    md5: String,
    size: Long,
    mimeType: String,
    file: File
) {
    //代表需要请求成功后的数据
    val deferred =
        event.Post<String>("https://api.example/v3/storage_file") {
            fillUploadParams(name, md5, size, mimeType, file, this)
        }
    val responseStr = deferred.await()
    LogUtils.e(
        "AccountLoginMessenger",
        "uploadCustomerHeadPortrait: $responseStr"
    )
    val responseJson = JSONObject(responseStr)
    val headUrl = responseJson.optString("uri") ?: ""
    // A response uri such as "x.png" fails the suffix check, so it is reported as a failure and
    // headUrl is left unchanged.
    if (TextUtils.isEmpty(headUrl) || !headUrl.endsWith(".jpg")) {
        message.isSuccess = false
        sendResult(message)
    } else {
        message.isSuccess = true
        message.headUrl = headUrl
        sendResult(message)
    }
}

private fun fillUploadParams(
    name: String,
    md5: String,
    size: Long,
    mimeType: String,
    file: File,
    request: BodyRequest
) {
    request.param("filename", name)
    request.param("hash", md5)
    request.param("size", size)
    //文件仓库，目前是public
    request.param("storage.channel", "public")
    //文件的MIME类型
    request.param("mime_type", mimeType)
    //文件本身
    request.param("file", file)
    //文件仓库渠道，目前是public
    request.param("storage", StorageBean("public").toString())
}
