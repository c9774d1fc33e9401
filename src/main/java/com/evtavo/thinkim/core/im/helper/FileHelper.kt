/*
 * Uploads one local file to the file server as a multipart form and reports the outcome through
 * callbacks. The request is built on the caller's thread. The network call runs on the IO
 * dispatcher inside a coroutine launched on the chat manager, and the response decides which
 * callback runs.
 */
package com.evtavo.thinkim.core.im.helper

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.net.HttpService
import com.evtavo.thinkim.core.im.net.HttpServiceManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object FileHelper {

    fun uploadFile(
        file: File,
        successCallback: ((url: String, name: String) -> Unit),
        errorCallback: (() -> Unit)
    ) {
        val body: RequestBody =
            RequestBody.create("application/octet-stream".toMediaType(), file)
        // The file's bytes go as generic binary under the "files" form field, with the local file
        // name kept as the part's file name.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("files", file.name, body)
        ThinkClient.instance.chatManager.launch {
            flow {
                val server: HttpService = HttpServiceManager.getFileServer()
                emit(server.uploadFile(part))
            }.flowOn(Dispatchers.IO)
                .catch {
                    XLog.e("uploadFile error $it")
                    errorCallback()
                }.collectLatest {
                    val data = it?.data
                    // Success needs both code 0 and non-null data. A null response, any other code
                    // or missing data all go to errorCallback.
                    if (it?.code == 0 && data != null) {
                        successCallback.invoke(data.url, data.file_name)
                    } else {
                        errorCallback()
                    }
                }
        }
    }

}
