/*
 * Handles the result of recalling one message. On success, the local copy is removed from the
 * conversation's cache and from the database, both by the history's localId.
 */
package com.evtavo.thinkim.core.im.manager

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.db.MessageHistory
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.listener.ThinkRecallListener

/**
 * 消息撤回结果回调
 */
internal class RecallMessageListener(
    private val conversationId: String,
    private val history: MessageHistory?,
    private val conversation: ThinkConversation?
) : ThinkRecallListener {

    override fun recallSuccess(logId: Long) {
        XLog.e("recall message id $conversationId - ${history?.localId}")
        // With no history there is nothing local to remove, and a null conversation still lets the
        // database row be deleted.
        history?.let {
            conversation?.cache?.removeById(it.localId)
            DBHelper.removeHistory(it.localId)
        }
    }

    override fun recallFail() {


    }

    override fun recallReceived(logId: Long, conversationId: String) {}


}
