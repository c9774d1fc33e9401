/*
 * Covers VIDEO messages. Unlike the other delegates, its holder type argument is
 * ThinkVideoViewHolder, so createViewHolder returns that specific type. getEaseChatRow builds a
 * video row from the parent's context.
 */
package com.evtavo.thinkim.delegate

import android.view.View
import android.view.ViewGroup
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VIDEO
import com.evtavo.thinkim.ease.ThinkMessageAdapterDelegate
import com.evtavo.thinkim.ease.viewholder.ThinkVideoViewHolder
import com.evtavo.thinkim.ui.chatrow.BaseChatRow
import com.evtavo.thinkim.ui.chatrow.ChatVideoRow
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ChatVideoDelegate :ThinkMessageAdapterDelegate<ThinkRawMessage,ThinkVideoViewHolder>() {
    override fun getEaseChatRow(parent: ViewGroup?, isSender: Boolean): BaseChatRow {
        // Fails with NullPointerException if parent is null.
        return ChatVideoRow(parent!!.context,isSender)
    }

    override fun createViewHolder(
        view: View?,
        itemClickListener: MessageListItemClickListener?
    ): ThinkVideoViewHolder {
        // A null view throws; the listener is passed on as given.
        return ThinkVideoViewHolder(view!!,itemClickListener)
    }

    override fun isForViewType(item: ThinkRawMessage, position: Int): Boolean {
        return item.messageType== VIDEO
    }


}
