// Stand-in for drake Net (com.drake.net), which no registry serves: requests started in a coroutine scope; await()
// gives the converted result.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.KType
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    request(UrlRequest(), path, Method.GET, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Head(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    request(UrlRequest(), path, Method.HEAD, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Options(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    request(BodyRequest(), path, Method.OPTIONS, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Trace(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    request(BodyRequest(), path, Method.TRACE, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    request(BodyRequest(), path, Method.POST, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Put(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    request(BodyRequest(), path, Method.PUT, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Patch(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    request(BodyRequest(), path, Method.PATCH, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Delete(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    request(BodyRequest(), path, Method.DELETE, tag, block, typeOf<M>())

/** Builds the request (path, method, the scope as group, tag, block, NetConfig.requestInterceptor) and runs it on
 *  the IO dispatcher; cancelling the awaiting coroutine cancels the call. */
@PublishedApi
internal fun <M, R : BaseRequest> CoroutineScope.request(
    request: R, path: String, method: Method, tag: Any?, block: (R.() -> Unit)?, type: KType,
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    ensureActive()
    request.setPath(path)
    request.method = method
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    @OptIn(InternalCoroutinesApi::class)
    val handle = this@request.coroutineContext[Job]?.invokeOnCompletion(onCancelling = true) { request.cancel() }
    try {
        request.execute<M>(type)
    } finally {
        handle?.dispose()
    }
})
