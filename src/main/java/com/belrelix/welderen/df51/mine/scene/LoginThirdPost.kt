/*
 * Sends a POST to the given path with an optional caller-supplied body builder and returns the
 * reply converted to LoginInfoEntity. It runs in the caller's coroutine, attaches the given tag to
 * the request, and leaves the body and client setup to param.
 */
package com.belrelix.welderen.df51.mine.scene

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.evtavo.baisc.db.entity.LoginInfoEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LoginThirdPost(private val catalog: String,private val tag:Any?, private val param: (BodyRequest.()-> Unit)? = null) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun CoroutineScope.execute():LoginInfoEntity{
        val request = NetRequestHelper.newBodyRequest(this)
        request.setPath(catalog)
        request.method = Method.POST
        NetRequestHelper.applyContextTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
        // param runs before the global interceptor, so the interceptor sees whatever the builder
        // set; when param is null, nothing is added to the body here.
        param?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        val response = NetRequestHelper.executeRequest(request,
            NetRequestHelper.prepareTypedRequest(LoginInfoEntity::class.java, request.okHttpRequest, request))
        // Cancellation and NetException pass through as they are, while other conversion errors
        // become a ConvertException.
        try {
            return response.request.converter()
                .onConvert<LoginInfoEntity>(typeOf<LoginInfoEntity>().javaType, response) as LoginInfoEntity
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
