/*
 * Runs a GET request for the mall goods list and parses the body into GoodsData. Unlike the post
 * helpers, requestGoodsList is not suspend and starts no async job. It builds, intercepts,
 * executes and converts the request in the caller's own call and returns the parsed result
 * directly.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.GoodsData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import unnamed.MiscHelpers

/*获取商城列表数据*/
//抽取的get请求
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.requestGoodsList(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): GoodsData {
    val request = MiscHelpers.newUrlRequest(this)
    request.setPath(path)
    request.method = Method.GET
    MiscHelpers.setRequestGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // The optional block runs first, so the global interceptor sees its changes to the request.
    NetConfig.requestInterceptor?.interceptor(request)
    val response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(GoodsData::class.java, request.okHttpRequest, request)
    )
    // Cancellation and NetException propagate unchanged, and any other converter failure is
    // wrapped in a ConvertException with the response.
    try {
        return response.request.converter().onConvert<GoodsData>(typeOf<GoodsData>().javaType, response) as GoodsData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
