// Stand-in for drake Net (com.drake.net), which no registry serves: global configuration of the requests.
package com.drake.net

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object NetConfig {
    lateinit var app: Application

    /** Base of every relative path. */
    var host: String = ""
    var debug: Boolean = false
    var logTag: String = "NET_LOG"
    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build()
    var converter: NetConverter = NetConverter
    var errorHandler: NetErrorHandler = NetErrorHandler.DEFAULT
    var requestInterceptor: RequestInterceptor? = null

    @JvmStatic
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        NetConfig.host = host
        if (context != null) app = context.applicationContext as Application
        // Net adds its own interceptor to this builder before building it. This stub builds the
        // client exactly as configured.
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }

    @JvmStatic
    fun initialize(host: String, context: Context?, builder: OkHttpClient.Builder) {
        NetConfig.host = host
        if (context != null) app = context.applicationContext as Application
        okHttpClient = builder.build()
    }
}
