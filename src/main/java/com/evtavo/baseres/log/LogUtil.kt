package com.evtavo.baseres.log

/**
 * Tagged log lines, written through LogUtils (and so under its switch).
 */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String?) = LogUtils.dTag(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) = LogUtils.dTag(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = LogUtils.eTag(tag, msg)
}
