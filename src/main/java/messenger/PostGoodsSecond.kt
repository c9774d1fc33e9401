/*
 * Posts to url and suspends until the reply has been converted into a GoodsBean. A BodyRequest is
 * created for this scope and given the path, the POST method and a tag from the coroutine context.
 * It is then handed to the optional caller block and, when one is set, to
 * NetConfig.requestInterceptor.
 */
package messenger

import bean.GoodsBean
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postGoodsSecond(
    url: String,
    tag: Any?,
    noinline block: (BodyRequest.() -> Unit)?
): GoodsBean {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(url)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(GoodsBean::class.java, request.okHttpRequest, request)
    )
    try {
        // typeOf turns the Kotlin type into a java.lang.reflect.Type, and the request's converter
        // uses that type to build the result from the response.
        val result = response.request.converter().onConvert<Any>(typeOf<GoodsBean>().javaType, response)
        return result as GoodsBean
    } catch (e: CancellationException) {
        // Rethrown unchanged so that cancelling the coroutine is not reported as a conversion
        // error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other converter failure is reported as a conversion error
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
