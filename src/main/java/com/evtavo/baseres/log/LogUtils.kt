package com.evtavo.baseres.log

import android.util.Log

/**
 * The app's log: each call joins its contents into one line under the global tag (or the tag given to
 * the *Tag calls). Nothing is written while the switch is off.
 */
object LogUtils {
    private const val TAG = "TPMS"

    class Config {
        var logSwitch = true
            private set
        var saveDays = 0
            private set

        fun setLogSwitch(on: Boolean) = apply { logSwitch = on }
        fun setSaveDays(days: Int) = apply { saveDays = days }
    }

    private val config = Config()

    @JvmStatic
    fun getConfig() = config

    @JvmStatic
    fun init(isDebug: Boolean) {
        config.setLogSwitch(isDebug)
    }

    private fun log(priority: Int, tag: String, contents: Array<out Any?>) {
        if (config.logSwitch) Log.println(priority, tag, contents.joinToString(" "))
    }

    @JvmStatic
    fun v(vararg contents: Any?) = log(Log.VERBOSE, TAG, contents)

    @JvmStatic
    fun d(vararg contents: Any?) = log(Log.DEBUG, TAG, contents)

    @JvmStatic
    fun i(vararg contents: Any?) = log(Log.INFO, TAG, contents)

    @JvmStatic
    fun e(vararg contents: Any?) = log(Log.ERROR, TAG, contents)

    @JvmStatic
    fun dTag(tag: String, vararg contents: Any?) = log(Log.DEBUG, tag, contents)

    @JvmStatic
    fun eTag(tag: String, vararg contents: Any?) = log(Log.ERROR, tag, contents)

    @JvmStatic
    fun json(json: Any?) = log(Log.DEBUG, TAG, arrayOf(json))
}
