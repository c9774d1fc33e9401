// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: the shared client settings.
package com.lzy.okgo

import android.app.Application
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
    }
}
