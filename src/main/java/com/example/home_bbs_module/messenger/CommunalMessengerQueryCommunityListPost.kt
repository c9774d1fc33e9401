/*
 * A shared POST helper that returns a RecordData: it sets path and method, attaches the tag,
 * applies the caller's block, runs the global interceptor, executes the call and decodes the
 * response. It sets no body or converter itself, so any body or converter comes from the block.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.RecordData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 协程请求POST请求(带Body体) [path] [block] [tag]
 *
 * @return RecordData
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postQueryCommunityList(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): RecordData {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler, request, tag)
    // block may be null, which leaves only path, method and tag on the request.
    block?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)
    val call = NetRequestHelper.prepareTypedRequest(RecordData::class.java, request.okHttpRequest, request)
    val response = NetRequestHelper.executeRequest(request, call)
    try {
        val type = typeOf<RecordData>().javaType
        // A null decode throws a NullPointerException inside the try, which the Throwable catch
        // turns into a ConvertException.
        return response.request.converter().onConvert<RecordData>(type, response)
            ?: throw NullPointerException("null cannot be cast to non-null type com.example.home_bbs_module.bean.RecordData")
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
