package com.renvenix.diagnosemodule.utils

import android.util.Log
import com.google.gson.Gson

/**
 * Request and JSON helpers shared by the app's network callers.
 */
object NetRequestHelper {
    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T = Gson().fromJson(json, cls)

    @JvmStatic
    fun logWithTag(message: String, value: Any?, tag: String) {
        Log.e(tag, message + value)
    }
}
