package com.evtavo.baisc.utils.statistics.worker

import com.drake.net.interceptor.RetryInterceptor
import okhttp3.OkHttpClient

/** Retries a failed upload request up to count more times. */
internal fun OkHttpClient.Builder.addRetryInterceptor(count: Int): OkHttpClient.Builder =
    addInterceptor(RetryInterceptor(count))
