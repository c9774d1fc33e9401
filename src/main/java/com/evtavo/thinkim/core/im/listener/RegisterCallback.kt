package com.evtavo.thinkim.core.im.listener

/**
 * 注册回调
 *
 */
interface RegisterCallback {

    /**
     * 注册成功回调

     * @param userId 用户的id
     */
    fun onSuccess(userId: String)

    /**
     * 注册失败回调

     * @param msg 异常信息
     */
    fun onFail(msg: String)
}
