package com.evtavo.thinkim.core.im.listener

/**
 * 消息已读回执的接口
 *
 */
interface ThinkMessageReadListener {
    /**
     * 消息已读回调

     * @param conversationId 会话id
     */
    fun messageRead(conversationId: String)
}
