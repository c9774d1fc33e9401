package com.evtavo.baseres.base.net.api

import com.evtavo.baseres.base.net.base.BaseNetResult
import com.evtavo.baseres.base.net.bean.AppVersionBean
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The coroutine services of the TPMS screens, each at a full URL.
 */
interface ApiService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    @GET
    suspend fun getAppVersion(@Url url: String): BaseNetResult<AppVersionBean>
}
