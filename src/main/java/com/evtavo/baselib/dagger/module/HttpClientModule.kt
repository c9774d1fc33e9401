package com.evtavo.baselib.dagger.module

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The battery tester's HTTP client: its calls carry full URLs, so the base URL is only a default. */
object HttpClientModule {
    private val client: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://reports.example/")
            .client(OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getRetrofit(): Retrofit = client
}
