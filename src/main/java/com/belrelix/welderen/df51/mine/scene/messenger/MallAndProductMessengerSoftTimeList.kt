/*
 * Runs a GET for a device's software time list in an IO async block wrapped in NetDeferred,
 * converts the body to DeviceSoftInfo and hands it to the messenger's sendResult. It follows the
 * same flow as the ad request, but adds a device_sn parameter taken from the command and uses the
 * THINK_BBS converter. Unlike the ad request, it does not store the result on the messenger.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.mall.bean.DeviceSoftInfo
import com.evtavo.baisc.api.mall.bean.GetAllSoftAndAd
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.GET_DEVICE_SOFT_TIME
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Requests the device software time list for the given device and sends it as the messenger's result.
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.requestSoftTimeList(messenger: MallAndProductMessenger, command: GetAllSoftAndAd) {
    val path = GET_DEVICE_SOFT_TIME
    val deferred = NetDeferred(
        async(
            Dispatchers.IO + SupervisorJob(),
        ) {

            val urlRequest = MiscHelpers.newUrlRequest(this)
            urlRequest.setPath(path)
            urlRequest.method = Method.GET
            // Group and tag come from this async block's coroutine context and are applied before
            // configureSoftRequest adds its settings.
            MiscHelpers.setRequestGroupAndTag(coroutineContext, CoroutineExceptionHandler, urlRequest, null)

            configureSoftRequest(command, urlRequest)

            // The global interceptor runs once device_sn and the converter are set, so it sees the
            // complete request.
            NetConfig.requestInterceptor?.interceptor(urlRequest)
            val okHttpRequest = urlRequest.okHttpRequest
            val response = MiscHelpers.executeRequest(urlRequest, MiscHelpers.buildRequestWithType(DeviceSoftInfo::class.java, okHttpRequest, urlRequest))
            try {
                // The DeviceSoftInfo type is turned into a java.lang.reflect.Type, which is the
                // form onConvert receives.
                val javaType = typeOf<DeviceSoftInfo>().javaType
                val convertResult = response.request.converter()
                @Suppress("UNCHECKED_CAST")
                return@async convertResult.onConvert<Any>(javaType, response) as DeviceSoftInfo
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }

        }
    )
    // await rethrows whatever the async block threw, including the ConvertException built above,
    // and the cast then narrows the NetDeferred result.
    val result = deferred.await() as DeviceSoftInfo
    messenger.sendResult(result)
}

private fun configureSoftRequest(command: GetAllSoftAndAd, urlRequest: UrlRequest) {
                    urlRequest.setClient(::configureClient)
                    // command.sn is sent as device_sn exactly as given, and a null or empty sn is
                    // not checked here.
                    urlRequest.param("device_sn", command.sn)
                    urlRequest.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
}

private fun configureClient(builder: okhttp3.OkHttpClient.Builder) {
    // Passes 3 to MiscHelpers.addRetryInterceptor on the client builder supplied through
    // setClient.
    MiscHelpers.addRetryInterceptor(3, builder)
}
