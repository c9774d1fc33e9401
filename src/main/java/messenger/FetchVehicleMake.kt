/*
 * Builds a POST to a path the caller supplies, tags it through NetRequestHelper, lets the caller's
 * block fill in the request, and converts the reply to StringRecordsBean with a BodyRequest
 * version of executeConverted. Unlike the messenger fetchers it starts no async and chooses no
 * dispatcher. It therefore runs in the calling coroutine's context and returns the bean instead of
 * calling sendResult.
 */
package messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.StringRecordsBean
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * 网络请求：查询车辆品牌（POST），响应转换为 StringRecordsBean 返回。
 */
internal suspend fun CoroutineScope.fetchVehicleMake(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?,
): StringRecordsBean {
    // T for executeConverted is inferred as StringRecordsBean from the return type.
    return NetRequestHelper.newBodyRequest(this).apply {
        setPath(path)
        method = Method.POST
        NetRequestHelper.applyContextTag(
            coroutineContext,
            CoroutineExceptionHandler,
            this,
            tag
        )
        // A null block adds nothing. Otherwise it runs before the interceptor, so the interceptor
        // sees its changes.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }.executeConverted()
}

/**
 * 执行请求并用请求所带的转换器把响应转换为 T；转换器抛出的非网络异常包装为 ConvertException。
 */
@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal inline fun <reified T> BodyRequest.executeConverted(): T {
    val response = NetRequestHelper.executeRequest(
        this,
        NetRequestHelper.prepareTypedRequest(T::class.java, okHttpRequest, this)
    )
    try {
        // The error mapping matches the UrlRequest version: cancellation and NetException pass
        // through, and other converter errors are wrapped in ConvertException.
        return response.request.converter().onConvert<T>(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
