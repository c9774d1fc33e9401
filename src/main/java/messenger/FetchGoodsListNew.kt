/*
 * Builds a GET request for the goods list path, runs it on Dispatchers.IO, converts the reply to
 * HotGoodsBean and passes it to sendResult. buildGoodsListRequest adds the device serial, the
 * fixed channel and app_id query parameters, the converter and a client hook that calls
 * configureGoodsListClient. executeConverted then performs the call and maps converter failures.
 */
package messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.url.THINK_SHOP_GOOD_LIST_NEW
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import message.GetMallSoftware
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * 业务网络请求：获取商品列表（GET），结果通过 sendResult 回传。
 */
internal suspend fun MallCommonMessenger.fetchGoodsListNew(
    scope: CoroutineScope,
    bean: GetMallSoftware,
) {
    val sn = bean.sn
    val path = THINK_SHOP_GOOD_LIST_NEW
    // The async gets a fresh SupervisorJob, so it is not a child of scope's job and a failure
    // inside it does not cancel scope.
    val result = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
        MiscHelpers.newUrlRequest(this).apply {
            setPath(path)
            method = Method.GET
            MiscHelpers.setRequestGroupAndTag(
                coroutineContext,
                CoroutineExceptionHandler,
                this,
                null
            )
            buildGoodsListRequest(sn, this)
            // Runs last so the global interceptor sees the path, method, parameters, converter and
            // client hook already set.
            NetConfig.requestInterceptor?.interceptor(this)
        }.executeConverted<HotGoodsBean>()
    }).await()
    sendResult(result)
}

@PublishedApi
internal fun configureGoodsListClient(builder: OkHttpClient.Builder) {
    // Passes 3 and the client builder to MiscHelpers.addRetryInterceptor; buildGoodsListRequest
    // installs this as the setClient hook.
    MiscHelpers.addRetryInterceptor(3, builder)
}

/**
 * 执行请求并用请求所带的转换器把响应转换为 T；转换器抛出的非网络异常包装为 ConvertException。
 */
@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal inline fun <reified T> UrlRequest.executeConverted(): T {
    val response = MiscHelpers.executeRequest(
        this,
        MiscHelpers.buildRequestWithType(T::class.java, okHttpRequest, this)
    )
    try {
        // typeOf<T>().javaType keeps the generic arguments that T::class.java erases: for
        // List<Foo> the converter receives List<Foo> rather than plain List.
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

@PublishedApi
internal fun buildGoodsListRequest(deviceSn: String, request: UrlRequest) {
    request.converter = SerializationConverter(ConverterEnum.THINK_TOOL)
    request.setClient { configureGoodsListClient(this) }
    request.param("device_sn", deviceSn)
    request.param("channel", "WELDEREN_HOTLIST_HOME")
    request.param("app_id", "9205")
}
