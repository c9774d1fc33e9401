package com.evtavo.thinkim.core.im.listener

/**
 * 消息撤回回调接口
 *
 */
interface ThinkRecallListener {
    /**
     * 消息撤回成功
     *
     */
    fun recallSuccess(logId: Long)

    /**
     * 消息撤回失败
     *
     */
    fun recallFail()

    /**
     * 接收到消息撤回
     *
     */
    fun recallReceived(logId: Long, conversationId: String)
}
