package com.evtavo.thinkim.core.im.listener

/**
 * 登录回调接口
 *
 */
interface LoginCallback {
    /**
     * 登录成功回调
     */
    fun onSuccess()

    /**
     * 登录失败回调
     *
     * @param msg 异常信息
     */
    fun onFail(msg: String, errorCode: Int)
}
