/*
 * Loads one dynamic's detail with a GET request carrying its id as a query parameter and passes
 * the decoded DynamicDetailBean to the messenger. fetchDynamicDetail starts requestDynamicDetail
 * on the IO dispatcher and awaits it. requestDynamicDetail creates the request and applies
 * buildDetailRequest as its configuration block. It then lets the global interceptor run, executes
 * the request and converts the response.
 */
package com.example.home_bbs_module.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.message.GetDynamicDetail
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_DETAIL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.Response
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

public suspend fun fetchDynamicDetail(
    scope: CoroutineScope, 
    initialArgument: DynamicMessenger, 
    getDynamicDetail: GetDynamicDetail
) {
    val url: String = BBS_GET_DYNAMIC_DETAIL
    // With a SupervisorJob in the context, the async is not a child of the scope's job, so its
    // failure does not cancel the scope and instead surfaces at await.
    val result: NetDeferred<DynamicDetailBean> = NetDeferred(
        scope.async(Dispatchers.IO + SupervisorJob()) {
            requestDynamicDetail(url, null) { buildDetailRequest(getDynamicDetail, this) }
        }
    )
    val response: DynamicDetailBean = result.await()
    initialArgument.sendResult(response)
}

/**
 * Builds and executes the GET request, then converts the response body.
 */
@OptIn(ExperimentalStdlibApi::class)
private fun CoroutineScope.requestDynamicDetail(
    path: String,
    tag: Any?,
    block: (UrlRequest.() -> Unit)?
): DynamicDetailBean {
    val request: UrlRequest = MiscHelpers.newUrlRequest(this)
    request.setPath(path)
    request.method = Method.GET
    MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // Runs after the block, so the global interceptor already sees the id parameter and the
    // converter.
    NetConfig.requestInterceptor?.interceptor(request)

    val response: Response = MiscHelpers.executeRequest(
        request,
        MiscHelpers.buildRequestWithType(DynamicDetailBean::class.java, request.okHttpRequest, request)
    )
    // A null converter result fails the cast and is wrapped as ConvertException, like any other
    // unexpected converter error. Cancellation and NetException are rethrown unchanged.
    try {
        return response.request.converter()
            .onConvert<DynamicDetailBean>(typeOf<DynamicDetailBean>().javaType, response) as DynamicDetailBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

private fun buildDetailRequest(getDynamicDetail: GetDynamicDetail, request: UrlRequest): Unit {
    val converter = SerializationConverter1(
        ConverterEnum.THINK_BBS
    )
    // The conversion step reads the converter back from the request through converter(), so it
    // must be attached here before execution.
    request.setConverter(converter)
    request.param(
        "id",
        getDynamicDetail.id
    )
}
