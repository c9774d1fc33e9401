/*
 * Builds and caches Retrofit implementations of HttpService, one per server: getFileServer targets
 * the file URL and getServer the HTTP API URL, both read from ThinkClient options by default. Each
 * getter creates its instance lazily on the first call, inside a lock on the class, and later
 * calls share it. getRetrofit instead returns a fresh, uncached Retrofit for any base URL. Every
 * client uses the same logging interceptor, 10-second timeouts and Gson conversion.
 */
package com.evtavo.thinkim.core.im.net

import com.evtavo.thinkim.core.im.ThinkClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object HttpServiceManager {
    private var fileService: HttpService? = null
    private var httpService: HttpService? = null
    /**
     * Holds whichever client getFileServer or getServer built most recently, since each of them
     * overwrites it.
     */
    private var okHttpClient: OkHttpClient? = null

    /**
     * The baseUrl takes effect only on the first call; once fileService exists, later calls return
     * it whatever URL they pass.
     */
    fun getFileServer(baseUrl: String = ThinkClient.getInstance().options.fileUrl): HttpService {
        if (fileService == null) {
            synchronized(HttpServiceManager::class.java) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // instance.
                if (fileService == null) {
                    okHttpClient = OkHttpClient().newBuilder()
                        .addInterceptor(LogInterceptor())
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS).build()

                    // Retrofit rejects a base URL whose path does not end in a slash; that
                    // exception leaves the getter and fileService stays null.
                    val retrofit: Retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient!!)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                    fileService = retrofit.create(HttpService::class.java)
                }
            }
        }
        return fileService!!
    }
    //便捷接口

    fun getRetrofit(baseUrl: String): Retrofit {
        // Built on each call and never stored in the okHttpClient field, so each Retrofit from
        // here gets its own client.
        var okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(LogInterceptor())
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS).build()

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit;
    }
    /**
     * Follows the same caching rule as getFileServer: baseUrl is used only when httpService is
     * first created.
     */
    fun getServer(baseUrl: String = ThinkClient.getInstance().options.httpBaseUrl): HttpService {
        if (httpService == null) {
            synchronized(HttpServiceManager::class.java) {
                if (httpService == null) {
                    val sslcontext = SSLContext.getInstance("TLS")
                    sslcontext.init(null, arrayOf<TrustManager>(object : X509TrustManager {
                        override fun checkClientTrusted(
                            chain: Array<out X509Certificate>?,
                            authType: String?
                        ) {
                        }

                        override fun checkServerTrusted(
                            chain: Array<out X509Certificate>?,
                            authType: String?
                        ) {
                        }

                        override fun getAcceptedIssuers(): Array<X509Certificate> {
                            return emptyArray()
                        }

                    }), SecureRandom());
                    val sslSocketFactory = sslcontext.socketFactory

                    okHttpClient = OkHttpClient().newBuilder()
                        .addInterceptor(LogInterceptor())
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS).build()

                    val retrofit: Retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient!!)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                    httpService = retrofit.create(HttpService::class.java)
                }
            }
        }
        return httpService!!
    }

}
