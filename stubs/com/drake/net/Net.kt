// Stand-in for drake Net (com.drake.net), which no registry serves: synchronous request builders, cancelling, logging.
package com.drake.net

import android.util.Log
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.NetTag
import com.drake.net.request.UrlRequest

object Net {

    @JvmStatic @JvmOverloads
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null) = url(path, Method.GET, tag, block)

    @JvmStatic @JvmOverloads
    fun head(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null) = url(path, Method.HEAD, tag, block)

    @JvmStatic @JvmOverloads
    fun options(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) = body(path, Method.OPTIONS, tag, block)

    @JvmStatic @JvmOverloads
    fun trace(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) = body(path, Method.TRACE, tag, block)

    @JvmStatic @JvmOverloads
    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) = body(path, Method.POST, tag, block)

    @JvmStatic @JvmOverloads
    fun put(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) = body(path, Method.PUT, tag, block)

    @JvmStatic @JvmOverloads
    fun patch(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) = body(path, Method.PATCH, tag, block)

    @JvmStatic @JvmOverloads
    fun delete(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) = body(path, Method.DELETE, tag, block)

    private fun url(path: String, method: Method, tag: Any?, block: (UrlRequest.() -> Unit)?) = UrlRequest().apply {
        setPath(path)
        this.method = method
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }

    private fun body(path: String, method: Method, tag: Any?, block: (BodyRequest.() -> Unit)?) = BodyRequest().apply {
        setPath(path)
        this.method = method
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }

    /** Cancels the running and queued calls whose request has this id. */
    @JvmStatic
    fun cancelId(id: Any?): Boolean = cancel { it.tag(NetTag.RequestId::class.java)?.value == id }

    /** Cancels the running and queued calls of this group. */
    @JvmStatic
    fun cancelGroup(group: Any?): Boolean = cancel { it.tag(NetTag.RequestGroup::class.java)?.value == group }

    @JvmStatic
    fun cancelAll() = cancel { true }

    /**
     * Only calls in the dispatcher of the current NetConfig.okHttpClient are seen, so calls from a
     * client that initialize has since replaced are missed. Net itself keeps its own list of
     * running calls.
     */
    private fun cancel(match: (okhttp3.Request) -> Boolean): Boolean {
        val dispatcher = NetConfig.okHttpClient.dispatcher
        var found = false
        (dispatcher.queuedCalls() + dispatcher.runningCalls()).forEach {
            if (match(it.request())) { it.cancel(); found = true }
        }
        return found
    }

    @JvmStatic
    fun debug(vararg message: Any?) {
        if (!NetConfig.debug) return
        message.forEach {
            if (it is Throwable) Log.d(NetConfig.logTag, it.toString(), it) else Log.d(NetConfig.logTag, it.toString())
        }
    }
}
