package com.evtavo.thinkim.core.im.net.bean

/**
 * The IM HTTP server's reply envelope.
 */
data class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
