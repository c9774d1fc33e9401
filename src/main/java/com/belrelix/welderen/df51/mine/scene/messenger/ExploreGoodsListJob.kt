/*
 * Loads the mall's scrolling explore list and passes it to a messenger. loadExploreGoodsList posts
 * to BBS_QUERY_MALL_EXPLORE_LIST, always asking for pageNum 0 with pageSize 15. It awaits the
 * parsed HomeDetailsInfo and hands it to messenger.sendResult. The private post helper runs the
 * whole request in an async job on Dispatchers.IO. The configurer lambda sets the retrying client,
 * the JSON body and the THINK_BBS converter, and that converter is the one read back later to
 * parse the response.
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
import com.evtavo.baisc.api.mall.bean.HomeDetailsInfo
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_QUERY_MALL_EXPLORE_LIST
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

/*商城滚动列表数据*/


suspend fun CoroutineScope.loadExploreGoodsList(messenger: MallAndProductMessenger) {
    // await() suspends until the IO job completes and rethrows its exception, so on any network or
    // conversion failure sendResult is never reached.
    val result: HomeDetailsInfo =
       postExploreGoodsRequest<HomeDetailsInfo>(BBS_QUERY_MALL_EXPLORE_LIST, block = exploreRequestConfigurer()).await()
    messenger.sendResult(result)
}

//抽取的post请求
@OptIn(ExperimentalStdlibApi::class)
private inline fun <reified R> CoroutineScope.postExploreGoodsRequest(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<R> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    // This body runs in a job whose parent is the new SupervisorJob, not the caller's Job, so a
    // failure here does not cancel the caller's scope and shows up only through await().
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(url)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // The global interceptor runs after block, so it sees the client, body and converter that the
    // configurer set.
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(R::class.java, request.okHttpRequest, request)
    )
    // Cancellation and NetException pass through unchanged, and any other converter error is
    // wrapped in a ConvertException that carries the response.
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
//配置商城滚动请求参数
private fun exploreRequestConfigurer(): BodyRequest.() -> Unit = {
    setClient(OkHttpClientConfigurer())
    val pageParams = HashMap<String, Any?>()
    pageParams["pageNum"] = 0
    pageParams["pageSize"] = 15
    json(pageParams)
    setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
}
//配置okHttpClient
private fun OkHttpClientConfigurer(): OkHttpClient.Builder.() -> Unit = {
    MiscHelpers.addRetryInterceptor(3, this)
}
