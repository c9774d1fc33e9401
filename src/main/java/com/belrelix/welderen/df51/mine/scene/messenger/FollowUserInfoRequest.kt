/*
 * Builds, executes and converts one POST request into a MineFollowUserInfoBean within the calling
 * coroutine, with no dispatcher switch of its own. The caller's block runs after the path, method
 * and tag are set but before the global interceptor. This lets it add body data and converter
 * settings that the interceptor then sees.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.mine.bean.MineFollowUserInfoBean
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

/**
 * One-shot POST to [path] whose response is converted into a [MineFollowUserInfoBean].
 * The request is grouped by this scope's coroutine context and tagged with [tag].
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postFollowUserInfo(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?,
): MineFollowUserInfoBean {
    val request = NetRequestHelper.newBodyRequest(this)
    request.setPath(path)
    request.method = Method.POST
    NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // A null block sends the request with only the path, method and tag set.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetRequestHelper.executeRequest(
        request,
        NetRequestHelper.prepareTypedRequest(MineFollowUserInfoBean::class.java, request.okHttpRequest, request)
    )
    // Cancellation and NetException propagate as thrown; any other conversion failure becomes a
    // ConvertException holding the response.
    return try {
        response.request.converter()
            .onConvert<MineFollowUserInfoBean>(typeOf<MineFollowUserInfoBean>().javaType, response) as MineFollowUserInfoBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
