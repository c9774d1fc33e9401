// Stand-in for drake Net (com.drake.net), which no registry serves: retries a failed call up to retryCount times.
package com.drake.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class RetryInterceptor(var retryCount: Int = 3) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var tried = 0
        while (true) {
            try {
                val response = chain.proceed(chain.request())
                if (response.isSuccessful || tried >= retryCount) return response
                response.close()
            } catch (e: IOException) {
                if (tried >= retryCount || chain.call().isCanceled()) throw e
            }
            tried++
        }
    }
}
