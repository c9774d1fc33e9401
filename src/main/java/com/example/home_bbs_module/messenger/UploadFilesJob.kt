/*
 * Uploads the files of an UploadFile to the BBS upload endpoint through postUploadFile, deletes
 * each local file and passes the decoded UploadFileBean to the messenger. configureUploadRequest
 * attaches all files as "files", a progress listener, the THINK_BBS converter and a client with a
 * retry interceptor.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.example.home_bbs_module.message.UploadFile
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_UPLOAD_FILE
import com.evtavo.baisc.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Background job that uploads media files, deletes the local copies
 * and sends the response with `messenger.sendResult(bean)`.
 */
internal class UploadFilesJob(
    private val uploadFile: UploadFile,
    private val messenger: PublishMessenger,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val endpoint = BBS_UPLOAD_FILE
        val uploadBlock = { request: BodyRequest ->
            configureUploadRequest(uploadFile, request)
        }
        // The new SupervisorJob parent detaches this async from coroutineScope's Job, so an upload
        // failure does not cancel the scope's other children.
        val netWorkRes = coroutineScope.async(Dispatchers.IO + SupervisorJob()) {
            postUploadFile(
                endpoint,
                null,
                uploadBlock
            )
        }
        val netWorkBlock = NetDeferred(netWorkRes).await()
        // Deletion follows the await, so local files are removed only after a decoded response
        // arrives; if the upload throws, they stay on disk.
        for (file in uploadFile.files) {
            FileUtils.deleteFile(file.path)
        }
        messenger.sendResult(netWorkBlock)
    }

    private companion object {
        private fun configureUploadRequest(fileUtils: UploadFile, request: BodyRequest) {
            request.setClient { configureClient(this) }
            request.addUploadListener(UploadProgressListener())
            request.param("files", fileUtils.files)
            request.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        }

        private fun configureClient(builder: OkHttpClient.Builder) {
            // Unlike the edit job, no timeouts are set here; the builder only gets MiscHelpers'
            // retry interceptor with argument 3.
            MiscHelpers.addRetryInterceptor(3, builder)
        }
    }
}
