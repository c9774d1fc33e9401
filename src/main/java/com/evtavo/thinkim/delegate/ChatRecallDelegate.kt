/*
 * Serves recalled messages, matched when messageType equals RECALL; getEaseChatRow makes a recall
 * row for the sender or receiver side, and createViewHolder puts a view and click listener into a
 * recall holder.
 */
package com.evtavo.thinkim.delegate

import android.view.View
import android.view.ViewGroup
import com.evtavo.thinkim.core.im.chat.RECALL
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ease.ThinkMessageAdapterDelegate
import com.evtavo.thinkim.ease.viewholder.ThinkRecallViewHolder
import com.evtavo.thinkim.ui.chatrow.BaseChatRow
import com.evtavo.thinkim.ui.chatrow.ChatRecallRow
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ChatRecallDelegate :ThinkMessageAdapterDelegate<ThinkRawMessage,ThinkChatRowViewHolder>() {
    override fun getEaseChatRow(parent: ViewGroup?, isSender: Boolean): BaseChatRow {
        // The !! makes a null parent fail with NullPointerException instead of building a row.
        return ChatRecallRow(parent!!.context,isSender)
    }

    override fun createViewHolder(
        view: View?,
        itemClickListener: MessageListItemClickListener?
    ): ThinkChatRowViewHolder {
        return ThinkRecallViewHolder(view!!,itemClickListener)
    }

    override fun isForViewType(item: ThinkRawMessage, position: Int): Boolean {
        // Only an exact RECALL type matches; every other type is left to other delegates.
        return item.messageType== RECALL
    }


}
