package com.evtavo.diagnosebase.basic.logic

import com.blankj.utilcode.util.SPUtils
import com.evtavo.diagnosebase.bean.net.QueryZipResponse
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The diagnosis gateway (DiagnoseNetDataRequest's CLOUD host) as a Retrofit service: the query of the engine's online
 * database. Its calls are signed by the logged-in user: [publicKey] the user's code (cc), [token] the golo token the user
 * centre gave it.
 */
object DiagnoseWebService {

    interface Api {
        @POST("api/api/zyOnline/queryZipByKey")
        suspend fun QueryZipByKey(
            @Header("token") token: String,
            @Header("publicKey") publicKey: String,
            @Body arg: QueryZipArg
        ): Response<QueryZipResponse>
    }

    /** The calls, each answering its HTTP response, whose body() is the gateway's answer (none: the call fails, HttpException). */
    class WebService(private val api: Api) {
        suspend fun QueryZipByKey(token: String, publicKey: String, arg: QueryZipArg) = Answer(api.QueryZipByKey(token, publicKey, arg))
    }

    class Answer<T>(private val response: Response<T>) {
        fun body(): T = response.body() ?: throw HttpException(response)
    }

    /** Made for the gateway's host as it is set when asked (the setting standin.host.gateway is read per request). */
    val webService: WebService
        get() = WebService(Retrofit.Builder().baseUrl(DiagnoseNetDataRequest.CLOUD)
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java))

    val token: String
        get() = SPUtils.getInstance().getString("golo_token")

    val publicKey: String
        get() = SPUtils.getInstance().getString("cc")
}
