/*
 * A function object with no arguments; invoking it converts the stored raw message with toMessage
 * and sends it through the chat manager's sendRawTextMessage.
 */
package com.evtavo.thinkim.core.im.manager

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

internal class SendRawMessageTask(
        private val message: ThinkRawMessage,
        private val manager: ThinkChatManager
) :()->Unit{

    override fun invoke() {
        XLog.e("发送撤回消息 ${message.toMessage()}")
        manager.sendRawTextMessage(message.toMessage())
    }

}
