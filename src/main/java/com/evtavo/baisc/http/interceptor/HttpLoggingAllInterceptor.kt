package com.evtavo.baisc.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs every request and response through java.util.logging under the given tag. NONE logs
 * nothing, BASIC the request line and status, HEADERS adds the headers, BODY adds the bodies
 * (a text, JSON, XML or HTML response body is peeked, so the caller still reads it whole; any other,
 * such as a download, is left to stream to the caller).
 */
class HttpLoggingAllInterceptor(tag: String) : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger: Logger = Logger.getLogger(tag)
    private var printLevel = Level.NONE
    private var colorLevel: java.util.logging.Level = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    private fun log(message: String) = logger.log(colorLevel, message)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) return chain.proceed(request)
        val withHeaders = printLevel >= Level.HEADERS
        val withBody = printLevel == Level.BODY
        log("--> ${request.method} ${request.url}")
        if (withHeaders) request.headers.forEach { (name, value) -> log("$name: $value") }
        if (withBody) request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            log(buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        log("<-- ${response.code} ${response.message} ${response.request.url} (${ms}ms)")
        if (withHeaders) response.headers.forEach { (name, value) -> log("$name: $value") }
        val type = response.body?.contentType()
        val text = type != null && (type.type == "text" || Regex("json|xml|html").containsMatchIn(type.subtype))
        if (withBody && text) log(response.peekBody(Long.MAX_VALUE).string())
        return response
    }
}
