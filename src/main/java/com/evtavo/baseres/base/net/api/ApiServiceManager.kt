package com.evtavo.baseres.base.net.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for the coroutine services; each service takes full URLs, so the base URL is only
 * a placeholder.
 */
object ApiServiceManager {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
