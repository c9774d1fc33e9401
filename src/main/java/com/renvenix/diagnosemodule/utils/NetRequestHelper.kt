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

    /** The user id as the IM server takes it (its text). */
    @JvmStatic
    fun encodeId(id: Any?): String = id.toString()

    @JvmStatic
    fun parseId(id: Any?): String = id.toString()

    @JvmStatic
    fun concat(text: String?, tail: String?): String = text + tail

    /** The text as a report cell shows it. */
    @JvmStatic
    fun toDisplayText(text: Any?): String = text.toString()
}
