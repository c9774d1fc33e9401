// Stand-in for drake Net (com.drake.net), which no registry serves: a request under construction and its execution
// over OkHttp. Relative paths resolve against NetConfig.host.
package com.drake.net.request

import android.content.Context
import android.net.ConnectivityManager
import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.ProgressListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.buffer
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRequest {

    open var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    open var method: Method = Method.GET
    open var okHttpRequest: Request.Builder = Request.Builder()
    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** The converter of this request (NetConfig's unless set). */
    @set:JvmName("assignConverter")
    var converter: NetConverter
        get() = okHttpRequest.tags()?.get(NetConverter::class.java) as NetConverter? ?: NetConfig.converter
        set(value) {
            okHttpRequest.converter(value)
        }

    fun setConverter(converter: NetConverter) {
        this.converter = converter
    }

    private var call: Call? = null
    @Volatile private var canceled = false

    //<editor-fold desc="URL">
    open fun setPath(path: String?) {
        val p = path ?: ""
        val url = p.toHttpUrlOrNull() ?: run {
            val host = NetConfig.host
            val joined = when {
                host.isEmpty() -> p
                host.endsWith("/") && p.startsWith("/") -> host + p.substring(1)
                host.endsWith("/") || p.startsWith("/") || p.isEmpty() -> host + p
                else -> "$host/$p"
            }
            joined.toHttpUrlOrNull() ?: throw URLParseException(p)
        }
        httpUrl = url.newBuilder()
    }

    open fun setUrl(url: String?) {
        httpUrl = url?.toHttpUrlOrNull()?.newBuilder() ?: throw URLParseException(url)
    }

    open fun setUrl(url: HttpUrl) {
        httpUrl = url.newBuilder()
    }

    open fun setUrl(url: URL) = setUrl(url.toString())

    open fun addQuery(name: String, value: String?, encoded: Boolean = false) {
        if (encoded) httpUrl.addEncodedQueryParameter(name, value) else httpUrl.addQueryParameter(name, value)
    }

    open fun setQuery(name: String, value: String?, encoded: Boolean = false) {
        if (encoded) httpUrl.setEncodedQueryParameter(name, value) else httpUrl.setQueryParameter(name, value)
    }

    open fun setQuery(name: String, value: Number?) = setQuery(name, value?.toString())

    open fun setQuery(name: String, value: Boolean?) = setQuery(name, value?.toString())

    open fun removeQuery(name: String) {
        httpUrl.removeAllQueryParameters(name)
    }
    //</editor-fold>

    //<editor-fold desc="Param">
    abstract fun param(name: String, value: String?)

    abstract fun param(name: String, value: String?, encoded: Boolean)

    abstract fun param(name: String, value: Number?)

    abstract fun param(name: String, value: Boolean?)
    //</editor-fold>

    //<editor-fold desc="Tag">
    /** The id by which Net.cancelId finds this request. */
    fun setId(id: Any?) {
        okHttpRequest.tag(NetTag.RequestId::class.java, NetTag.RequestId(id))
    }

    /** The group by which Net.cancelGroup finds this request. */
    fun setGroup(group: Any?) {
        okHttpRequest.tag(NetTag.RequestGroup::class.java, NetTag.RequestGroup(group))
    }

    /** A tag under the Any key, as OkHttp's Request.tag(). */
    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun <T> tag(type: Class<in T>, tag: T?) {
        okHttpRequest.tag(type, tag)
    }

    inline fun <reified T> tagOf(tag: T?) {
        okHttpRequest.tag(T::class.java, tag)
    }

    fun setExtra(name: String, value: Any?) {
        okHttpRequest.tagOrPut { NetTag.Extras() }[name] = value
    }

    fun setKType(type: KType) {
        okHttpRequest.setKType(type)
    }
    //</editor-fold>

    //<editor-fold desc="Header">
    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun removeHeader(name: String) {
        okHttpRequest.removeHeader(name)
    }

    fun setHeaders(headers: Headers) {
        okHttpRequest.headers(headers)
    }
    //</editor-fold>

    /** Changes the client of this request only (built from NetConfig's). */
    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    //<editor-fold desc="Download">
    fun addDownloadListener(listener: ProgressListener) {
        okHttpRequest.tagOrPut { NetTag.DownloadListeners() }.add(listener)
    }

    fun setDownloadFileName(name: String?) {
        okHttpRequest.tagOrPut { NetTag.Download() }.fileName = name
    }

    fun setDownloadDir(dir: String?) {
        okHttpRequest.tagOrPut { NetTag.Download() }.dir = dir?.let { File(it) }
    }

    fun setDownloadDir(dir: File?) {
        okHttpRequest.tagOrPut { NetTag.Download() }.dir = dir
    }

    /** true: an existing file of the same name is kept and the new one gets a numbered name. */
    fun setDownloadFileNameConflict(enabled: Boolean = true) {
        okHttpRequest.tagOrPut { NetTag.Download() }.conflict = enabled
    }
    //</editor-fold>

    protected open fun requestBody(): RequestBody? = null

    /** The OkHttp request as configured so far. */
    open fun buildRequest(): Request {
        okHttpRequest.url(httpUrl.build())
        val body = requestBody()
        val listeners = okHttpRequest.tags()?.get(NetTag.UploadListeners::class.java) as NetTag.UploadListeners?
        val sent = if (body != null && !listeners.isNullOrEmpty()) ProgressRequestBody(body, listeners) else body
        okHttpRequest.method(method.name, sent)
        return okHttpRequest.build()
    }

    /** Runs the request on this thread and converts the response to [type]. */
    fun <R> execute(type: KType): R {
        if (okHttpRequest.tags()?.get(NetTag.RequestKType::class.java) == null) okHttpRequest.setKType(type)
        @OptIn(ExperimentalStdlibApi::class)
        return convert(type.javaType, call())
    }

    inline fun <reified R> execute(): R = execute(typeOf<R>())

    /** Runs the request on this thread; failures come as Result.failure. */
    inline fun <reified R> toResult(): Result<R> = runCatching { execute<R>() }

    fun enqueue(callback: Callback): Call {
        val newCall = okHttpClient.newCall(buildRequest())
        call = newCall
        newCall.enqueue(callback)
        return newCall
    }

    /** Cancels this request, running or not yet started. */
    fun cancel() {
        canceled = true
        call?.cancel()
    }

    private fun call(): Response {
        val request = buildRequest()
        val newCall = okHttpClient.newCall(request)
        call = newCall
        if (canceled) newCall.cancel()
        try {
            return newCall.execute()
        } catch (e: IOException) {
            if (newCall.isCanceled()) throw CancellationException("canceled").apply { initCause(e) }
            throw when {
                !isNetworking() -> NetworkingException(request, cause = e)
                // An unknown host is rethrown here as the plain UnknownHostException, unlike drake
                // Net, which wraps it in NetUnknownHostException.
                e is UnknownHostException -> e
                e is SocketTimeoutException -> NetSocketTimeoutException(request, e.message, e)
                e is ConnectException -> NetConnectException(request, cause = e)
                e is NetException -> e
                else -> HttpFailureException(request, cause = e)
            }
        }
    }

    private fun <R> convert(type: Type, response: Response): R {
        try {
            @Suppress("UNCHECKED_CAST")
            return response.request.converter().onConvert<R>(type, response) as R
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    private fun isNetworking(): Boolean {
        val app = try { NetConfig.app } catch (e: UninitializedPropertyAccessException) { return true }
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return true
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** Reports the bytes written to the upload listeners. */
internal class ProgressRequestBody(
    private val body: RequestBody,
    private val listeners: List<ProgressListener>,
) : RequestBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()
    override fun writeTo(sink: okio.BufferedSink) {
        val progress = Progress().apply { totalByteCount = contentLength() }
        val counting = object : okio.ForwardingSink(sink) {
            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                progress.currentByteCount += byteCount
                listeners.forEach { it.update(progress) }
            }
        }
        val buffered = counting.buffer()
        body.writeTo(buffered)
        buffered.flush()
        progress.finish = true
        listeners.forEach { it.update(progress) }
    }
}
