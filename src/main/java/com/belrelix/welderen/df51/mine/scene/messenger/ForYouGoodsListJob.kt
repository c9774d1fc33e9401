/*
 * Fetches one page of the For You goods list and delivers it to a messenger. loadForYouGoodsList
 * posts to BBS_HOME_MALL_EXPLORE_LIST using requestPayloadBinder(param), awaits the parsed
 * ForYouInfo and calls messenger.sendResult. The post helper builds the body request in an async
 * job on Dispatchers.IO, applies the binder, runs the global interceptor, executes the request and
 * converts the result to the reified type. The public requestPayloadBinder sets the retrying
 * client, a JSON body holding the page number and a page size of 15, and the THINK_BBS converter
 * used for parsing.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.baisc.api.mall.bean.ForYouInfo
import com.evtavo.baisc.api.mall.bean.LoadMoreForYou
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_HOME_MALL_EXPLORE_LIST
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * For You Page
 * 获取商城Goods列表数据
 * */


suspend fun CoroutineScope.loadForYouGoodsList(messenger: MallAndProductMessenger, param: LoadMoreForYou) {
    // With param.page = 2 the body map is pageNum 2 and pageSize 15. await() rethrows any request
    // or conversion failure, so sendResult runs only on success.
    val result: ForYouInfo =
        postForYouGoodsRequest<ForYouInfo>(BBS_HOME_MALL_EXPLORE_LIST, block = requestPayloadBinder(param) ).await()
    messenger.sendResult(result)
}

/****
 *********************************************************************************************************************************
 *****************************************************COMMON CORE FUNCTION SCOPE******************************************************
 *********************************************************************************************************************************
 *****/
//抽取的post请求
@OptIn(ExperimentalStdlibApi::class)
private inline fun <reified R> CoroutineScope.postForYouGoodsRequest(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<R> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(url)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // block runs before the global interceptor, so the interceptor sees the body and converter
    // that the binder set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // prepareTypedRequest receives R::class.java, the erased class, while the converter below gets
    // typeOf<R>().javaType, which keeps generic arguments such as list element types.
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(R::class.java, request.okHttpRequest, request)
    )
    // Cancellation and NetException are rethrown as they are, so callers can tell them apart. Any
    // other converter error becomes a ConvertException holding the response.
    try {
        response.request.converter().onConvert<R>(typeOf<R>().javaType, response) as R
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
})
//配置okHttpClient
private fun OkHttpClientConfigurer(): OkHttpClient.Builder.() -> Unit = {
    MiscHelpers.addRetryInterceptor(3, this)
}
//配置商城滚动请求参数
fun requestPayloadBinder(param: LoadMoreForYou): BodyRequest.() -> Unit = {
    setClient(OkHttpClientConfigurer())
    val pageParams = hashMapOf<String, Any?>(
        "pageNum" to param.page,
        "pageSize" to 15
    )
    json(pageParams)
    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
}
