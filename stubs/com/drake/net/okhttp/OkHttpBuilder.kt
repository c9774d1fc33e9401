// Stand-in for drake Net (com.drake.net), which no registry serves: OkHttpClient.Builder settings that go to NetConfig.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setConverter(converter: NetConverter) = apply { NetConfig.converter = converter }

fun OkHttpClient.Builder.setDebug(debug: Boolean, tag: String = NetConfig.logTag) = apply {
    NetConfig.debug = debug
    NetConfig.logTag = tag
}

fun OkHttpClient.Builder.setErrorHandler(handler: NetErrorHandler) = apply { NetConfig.errorHandler = handler }

fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor) =
    apply { NetConfig.requestInterceptor = interceptor }
