/*
 * Retrofit endpoints: a token refresh run synchronously by BaseNet's authenticator, and a GET
 * whose absolute URL ignores the base URL.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.entity.AuthBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ApiConfig {
    @PATCH("/api/v2/auth/refresh")
    fun refreshToken(): Call<AuthBean>

    @GET("https://v.api.aa1.cn/api/phone/guishu-api.php?phone=13000000000")
    fun userInfo(): Observable<String>

}
