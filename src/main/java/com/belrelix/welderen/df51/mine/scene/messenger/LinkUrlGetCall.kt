/*
 * Runs one GET request for a path and turns the response into a LinkUrlBean. invoke prepares the
 * request, executes it through MiscHelpers, then decodes it with the converter the request
 * carries. Unexpected converter failures are rethrown as ConvertException.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.evtavo.baisc.api.download.bean.LinkUrlBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response
import unnamed.MiscHelpers
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LinkUrlGetCall(path:String, tag: Any?, private val block: (UrlRequest.() -> Unit)?) {
    private val path by lazy {
        path
    }
    private val tag by lazy {
        tag
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun invoke(scope: CoroutineScope): LinkUrlBean {
        // The caller's block runs after path, GET and group/tag are set, and
        // NetConfig.requestInterceptor runs last, so it sees any client or converter the block
        // set.
        val request: UrlRequest = MiscHelpers.newUrlRequest(scope).apply {
            setPath(this@LinkUrlGetCall.path)
            method = Method.GET
            MiscHelpers.setRequestGroupAndTag(
                scope.coroutineContext,
                CoroutineExceptionHandler,
                this,
                this@LinkUrlGetCall.tag
            )
            block?.invoke(this)
            NetConfig.requestInterceptor?.interceptor(this)
        }
        val response: Response = MiscHelpers.executeRequest(
            request,
            MiscHelpers.buildRequestWithType(LinkUrlBean::class.java, request.okHttpRequest, request)
        )
        try {
            // Reading the converter from response.request picks up whatever block set, here
            // SerializationConverter1 from LinkUrlFetcher.
            val converter = response.request.converter()
            return converter.onConvert<LinkUrlBean>(typeOf<LinkUrlBean>().javaType, response) as LinkUrlBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

}
