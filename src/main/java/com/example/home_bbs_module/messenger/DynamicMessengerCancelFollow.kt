/*
 * Cancels following one user by sending a POST whose JSON body holds only followeeId, then reports
 * a FollowState through sendResult once the reply has been converted to nBean. The request is
 * built and run inside an async block on the IO dispatcher. A new SupervisorJob is that block's
 * parent instead of lifecycleScope's own job, so a failure there is not passed up to
 * lifecycleScope and is rethrown at await instead.
 */
package com.example.home_bbs_module.messenger

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.example.home_bbs_module.bean.nBean
import com.example.home_bbs_module.message.CancelFollow
import com.example.home_bbs_module.message.FollowState
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_CANCEL_FOLLOW
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.MiscHelpers

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun DynamicMessenger.cancelFollow(
    lifecycleScope: CoroutineScope, cancelFollow: CancelFollow
) {
    val url = BBS_CANCEL_FOLLOW
    // Runs after path, method and tag are set and before the global interceptor. It sets the
    // client, the converter and the body in one place.
    val block: BodyRequest.() -> Unit = {
        val map = HashMap<String, Any?>()
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        map["followeeId"] = cancelFollow.followeeId
        setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
        json(map)
    }
    // POST on the IO dispatcher, body converted to nBean
    val deferred = NetDeferred(lifecycleScope.async(Dispatchers.IO + SupervisorJob()) {
        val request = NetRequestHelper.newBodyRequest(this)
        request.setPath(url)
        request.method = Method.POST
        // A null tag is passed here, while postClickFollow lets callers supply one.
        NetRequestHelper.applyContextTag(coroutineContext, CoroutineExceptionHandler.Key, request, null)
        request.block()
        // The global interceptor runs last, so it sees the finished body and converter from block.
        NetConfig.requestInterceptor?.interceptor(request)
        val response = NetRequestHelper.executeRequest(
            request,
            NetRequestHelper.prepareTypedRequest(nBean::class.java, request.okHttpRequest, request)
        )
        // Cancellation and NetException pass through unchanged. Any other converter error is
        // wrapped in a ConvertException that keeps the response for inspection.
        try {
            response.request.converter().onConvert<nBean>(typeOf<nBean>().javaType, response) as nBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
    // await rethrows any network or conversion failure, so sendResult below runs only on success.
    // The converted nBean is thrown away and never checked.
    deferred.await()
    sendResult(FollowState(true, false))
}
