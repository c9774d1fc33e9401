/*
 * Runs a GET for the ad list in an IO async block wrapped in NetDeferred, converts the body to
 * AdBean, then caches it on the messenger and forwards it through sendResult. configureAdRequest
 * and configureClient customise the request before the global interceptor runs and the request
 * executes. Converter failures other than cancellation or NetException reach the caller from await
 * as ConvertException.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.AdBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.APP_DIAG_AD_LIST
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Requests the diagnosis ad list, stores it on the messenger and sends it as the result.
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.refreshAdConfigRequest(messenger: MallAndProductMessenger) {
    val path = APP_DIAG_AD_LIST
    // Passing a SupervisorJob makes it this async's parent in place of the calling scope's Job.
    val deferred = NetDeferred(
        async(
            Dispatchers.IO + SupervisorJob(),
        ) {

            val urlRequest = MiscHelpers.newUrlRequest(this)
            urlRequest.setPath(path)
            urlRequest.method = Method.GET
            MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler, urlRequest, null)

            configureAdRequest(urlRequest)

            // Runs after configureAdRequest, so the global interceptor sees the path, parameter
            // and converter already set.
            NetConfig.requestInterceptor?.interceptor(urlRequest)
            // Read only after interception, so any changes the interceptor makes reach the built
            // OkHttp request.
            val okHttpRequest = urlRequest.okHttpRequest
            val response = MiscHelpers.executeRequest(urlRequest, MiscHelpers.buildRequestWithType(AdBean::class.java, okHttpRequest, urlRequest))
            try {
                val javaType = typeOf<AdBean>().javaType
                val convertResult = response.request.converter()
                @Suppress("UNCHECKED_CAST")
                return@async convertResult.onConvert<Any>(javaType, response) as AdBean
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Any other converter error is wrapped with the response attached, while
                // cancellation and NetException pass through above unchanged.
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }

        }
    )
    val result = deferred.await() as AdBean
    // Stored before sendResult, so anything reached from sendResult that reads adBean sees this
    // value.
    messenger.adBean = result
    messenger.sendResult(result)
}

private fun configureAdRequest(urlRequest: UrlRequest) {
                    urlRequest.setClient(::configureClient)
                    urlRequest.setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
                    urlRequest.param("customized", "customized")
}

private fun configureClient(builder: okhttp3.OkHttpClient.Builder) {
    // Passes 3 to MiscHelpers.addRetryInterceptor on the client builder supplied through
    // setClient.
    MiscHelpers.addRetryInterceptor(3, builder)
}
