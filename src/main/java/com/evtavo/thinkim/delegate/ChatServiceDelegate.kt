/*
 * Matches SERVICE messages and supplies their UI: getEaseChatRow returns a service row built from
 * the parent's context, and createViewHolder returns a service holder carrying the given click
 * listener.
 */
package com.evtavo.thinkim.delegate

import android.view.View
import android.view.ViewGroup
import com.evtavo.thinkim.core.im.chat.SERVICE
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ease.ThinkMessageAdapterDelegate
import com.evtavo.thinkim.ease.viewholder.ThinkServiceViewHolder
import com.evtavo.thinkim.ui.chatrow.BaseChatRow
import com.evtavo.thinkim.ui.chatrow.ChatServiceRow
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ChatServiceDelegate :ThinkMessageAdapterDelegate<ThinkRawMessage,ThinkChatRowViewHolder>() {
    override fun getEaseChatRow(parent: ViewGroup?, isSender: Boolean): BaseChatRow {
        // Throws NullPointerException when parent is null; isSender is passed straight through.
        return ChatServiceRow(parent!!.context,isSender)
    }

    override fun createViewHolder(
        view: View?,
        itemClickListener: MessageListItemClickListener?
    ): ThinkChatRowViewHolder {
        return ThinkServiceViewHolder(view!!,itemClickListener)
    }

    override fun isForViewType(item: ThinkRawMessage, position: Int): Boolean {
        // Returns true only for SERVICE, so this delegate ignores the position argument.
        return item.messageType==SERVICE
    }


}
