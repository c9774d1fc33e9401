package com.evtavo.thinkim.core.im.listener

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

/**
 * 消息接收回调接口
 *
 */
interface ThinkReceiverListener {
    /**
     * 接收消息
     *
     * @param message 消息
     */
    fun onMessageReceived(message: ThinkRawMessage)
}
