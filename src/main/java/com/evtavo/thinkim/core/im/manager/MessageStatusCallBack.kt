/*
 * Keeps a sent message and its conversation in step with the send outcome: failure, progress or
 * success sets the message status and then tells ThinkListenerManager's last-message-status
 * listener. For CMD-type messages only the status field and that notification change. For all
 * other types the conversation cache and stored copies are also updated. On success this includes
 * moving the message from its local id to the server log id.
 */
package com.evtavo.thinkim.core.im.manager

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.chat.CMD
import com.evtavo.thinkim.core.im.chat.FAIL
import com.evtavo.thinkim.core.im.chat.PROGRESS
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.listener.ThinkCallBack

class MessageStatusCallBack(
        private val message: ThinkRawMessage,
        private val conversation:ThinkConversation
) : ThinkCallBack {
    /**
     * A failed message is written to the fail history and given the FAIL value in the
     * conversation.
     */
    override fun onFail() {
        message.status = FAIL
        if (message.messageType!= CMD){
            IMHelper.saveFailMessageHistoryToLocal(message)
            conversation.cache.updateMessage(message)
            conversation.updateMessage(message,FAIL.value)
        }
        XLog.e("local msg Id ${message.localId}")
        ThinkListenerManager.instance.handleLastMessageStatus(FAIL,conversation.conversationId)
    }

    override fun onProgress() {
        // In contrast to the other callbacks, the cache is updated here before the status is set
        // to PROGRESS.
        if (message.messageType!= CMD){
            conversation.cache.updateMessage(message)
        }
        message.status = PROGRESS
        XLog.e("local msg Id ${message.localId}")
        ThinkListenerManager.instance.handleLastMessageStatus(PROGRESS, conversation.conversationId)
    }

    override fun onSuccess(logId: Long) {
        message.status = SUCCESS
        if (message.messageType!= CMD){
            // re-key the cached message from its local id to the server log id
            conversation.cache.removeById(message.localId)
            message.id = logId
            XLog.e("local msg Id ${message.localId} - ${message.id}")
            conversation.cache.addMessage(message)
            // The message is updated right after being re-added, so the cache entry carries the
            // new id and SUCCESS status.
            conversation.cache.updateMessage(message)
            // Unlike onFail, no status value is passed here.
            conversation.updateMessage(message)
            IMHelper.saveMessageHistoryToLocal(conversation.conversationId,message)
            // Drops any failed-send history stored under the local id, which stays unchanged while
            // the id moves to logId.
            DBHelper.removeFailHistory(message.localId)
        }
        XLog.e("发送成功 success$logId ${message.conversationId} ${message.content}")
        ThinkListenerManager.instance.handleLastMessageStatus(SUCCESS, conversation.conversationId)
    }
}
