// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: the shared client and the request makers.
package com.lzy.okgo

import android.app.Application
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import okhttp3.OkHttpClient

class OkGo private constructor() {
    var context: Application? = null
        private set
    var okHttpClient: OkHttpClient = OkHttpClient()
        private set

    fun init(app: Application) = apply { context = app }

    fun setOkHttpClient(client: OkHttpClient) = apply { okHttpClient = client }

    companion object {
        /** The least time in ms between two progress callbacks. */
        @JvmField
        var REFRESH_TIME = 300L

        private val instance = OkGo()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun <T> get(url: String) = GetRequest<T>(url)

        @JvmStatic
        fun <T> post(url: String) = PostRequest<T>(url)
    }
}
