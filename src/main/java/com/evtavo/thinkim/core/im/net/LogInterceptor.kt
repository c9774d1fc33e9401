package com.evtavo.thinkim.core.im.net

import com.elvishew.xlog.XLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each IM HTTP call: method, URL, status and time taken.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        XLog.e("${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start} ms)")
        return response
    }
}
