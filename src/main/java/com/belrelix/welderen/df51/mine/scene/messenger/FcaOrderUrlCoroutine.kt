/*
 * Fetches an FCA order URL bean with a GET on a background IO coroutine, then tags it with the
 * intent's type and sends it as the result. fillFcaOrderRequest sets the query parameters, client
 * setup and the THINK_DEVICE converter before the global interceptor runs. The response is then
 * converted into an FCAURLBean. Errors raised during the call or the conversion come out of await,
 * so the bean is tagged and sent only on success.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.FCAURLBean
import com.belrelix.welderen.df51.mine.scene.message.GetFcaOrderUrl
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.THINK_FCA_URL
import com.evtavo.baisc.utils.lang.LangManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * FCAOrderURL handler: GET THINK_FCA_URL with `sn` from the intent, then sends the
 * bean, tagged with the intent's type, as the result.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun MineMessenger.runFcaOrderUrl(scope: CoroutineScope, intent: GetFcaOrderUrl) {
    // A separate SupervisorJob parents this async, so its failure is not propagated to the
    // caller's scope job and is seen only at await.
    val deferred = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        val request = MiscHelpers.newUrlRequest(this)
        request.setPath(THINK_FCA_URL)
        request.method = Method.GET
        MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, null)
        fillFcaOrderRequest(intent, request)
        NetConfig.requestInterceptor?.interceptor(request)
        val response = MiscHelpers.executeRequest(
            request,
            MiscHelpers.buildRequestWithType(FCAURLBean::class.java, request.okHttpRequest, request)
        )
        try {
            response.request.converter().onConvert<FCAURLBean>(typeOf<FCAURLBean>().javaType, response) as FCAURLBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
    val bean =   deferred.await()
    // The type is copied from the intent after conversion, overwriting whatever the converter put
    // there, so the receiver can tell which request this bean answers.
    bean.type=intent.type
    sendResult(bean)
}

/**
 * Private top-level functions are file-scoped, so this does not clash with the same-named helper
 * in the user task file.
 */
private fun configureClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

private fun fillFcaOrderRequest(intent: GetFcaOrderUrl, request: UrlRequest) {
    request.setClient { configureClient(this) }
    request.param("logintype", "androidapp")
    request.param("lang", LangManager.getLocaleLanguage())
    request.param("channel_type", "1")
    request.param("channel", "1")
    request.param("theme", "welderen")
    request.param("sn", intent.sn)
    request.param("app_type", "1")
    request.setConverter(
        SerializationConverter1(
            ConverterEnum.THINK_DEVICE
        )
    )
}
