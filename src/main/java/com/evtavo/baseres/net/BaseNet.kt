/*
 * Builds the OkHttp client and Retrofit instance for API calls. Application interceptors run in
 * the order added: the token header first, then ChangeBaseUrlInterceptor picking the host. Network
 * interceptors run after them and see the final request. On a 401 the authenticator refreshes the
 * token through apiConfig, which baseNet assigns last, so baseNet must run before any refresh can
 * happen.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object BaseNet {
    private var okHttpClient: OkHttpClient? = null
    /**
     * Milliseconds, and applied to connecting only, so reads and writes keep OkHttp's defaults.
     */
    private const val TIME_OUT = 30000L
    private val logPath = FileUtil.getAppPath("okhttp") + "/OkHttpLog.log"

    // 为请求添加 Authorization 头
    private val mHeaderInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val originalBuilder =
            request.newBuilder()
        request.headers("baseUrl")
        val builder = request.newBuilder()
        // header() replaces any Authorization value already set; the token is read on every
        // request, so a new one applies without rebuilding the client.
        builder.header(
            "Authorization",
            "Bearer " + AccountUtils.authBean.access_token
        )
        chain.proceed(builder.build())
    }
    private lateinit var apiConfig: ApiConfig

    private fun getAuthenticator(): Authenticator {
        return Authenticator { _, response ->
            LogUtils.e("agnb", "token 失效")
            // Counts this 401 and the ones before it: a first 401 (count 1) and a repeated one
            // (count 2) both refresh, and a third (count 3) gives up.
            if (responseCount(response) < 3) {
                val authBean = MmkvUtils.getInstance().authBean
                if (authBean.access_token.isNotEmpty() && authBean.tokenIsExpired.not()) {
                    // Blocking call through this same client, so it also carries the current
                    // header.
                    val result = apiConfig.refreshToken().execute()
                    val newAuthBean = result.body()
                    if (newAuthBean != null) {
                        // Stored before the retry is built, because the retry reads the token back
                        // from storage.
                        MmkvUtils.getInstance().authBean = newAuthBean
                        return@Authenticator response.request.newBuilder().header("Authorization", " Bearer " + MmkvUtils.getInstance().authBean.access_token).build()
                    }
                }
            }
            // Null makes OkHttp stop retrying and hand the 401 to the caller.
            null
        }
    }

    private fun responseCount(response: Response): Int {
        var result = 1
        var tempResponse = response
        while (tempResponse.priorResponse != null) {
            result++
            tempResponse = tempResponse.priorResponse!!
        }
        return result
    }

    /**
     * 配置基本的网络设置
     * @return Retrofit
     */
    fun baseNet(
        fileDownLoadObserverMap: Map<String, FileDownLoadObserver<File>>?,
        interceptor: Interceptor? = null
    ): Retrofit {
        // Appends each body-level log line to the file, dropping lines that mention token in any
        // case.
        val loggingInterceptor = HttpLoggingInterceptor {
            if (!it.contains("token", ignoreCase = true)) FileUtil.saveFileAppend(it.trimIndent(), logPath)
        } // 日志拦截器
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("Authorization")
        val loggingInterceptor2 = HttpLoggingInterceptor()
        loggingInterceptor2.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor2.redactHeader("Authorization")
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS) // 设置连接超时时间为30秒
            .addNetworkInterceptor(loggingInterceptor)  // 添加日志拦截器
            .addNetworkInterceptor(loggingInterceptor2)
            .addInterceptor(interceptor ?: mHeaderInterceptor)
            .authenticator(getAuthenticator())
            .addInterceptor(ChangeBaseUrlInterceptor())
            .addNetworkInterceptor(DownloadInterceptor(fileDownLoadObserverMap))
        okHttpClient = builder.build()
        // Scalars comes before Gson because Retrofit takes the first converter that accepts a type
        // and Gson accepts any, so String bodies stay raw text.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient!!).addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(URLConstant.BASE_URL) // 配置网址前缀
            .build()
        apiConfig = retrofit.create(ApiConfig::class.java)
        return retrofit
    }


    var headers: Map<String, String> = HashMap()

}
