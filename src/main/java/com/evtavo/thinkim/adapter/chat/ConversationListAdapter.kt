package com.evtavo.thinkim.adapter.chat

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.chat.ThinkConversation

/**
 * The conversation list of the messages tab: one item_conversation row per conversation (name, last message,
 * time, an unread count when there is one). The tab puts its fixed rows (system notification, GPT) in as headers.
 */
class ConversationListAdapter : BaseQuickAdapter<ThinkConversation, BaseViewHolder>(R.layout.item_conversation) {

    override fun convert(holder: BaseViewHolder, item: ThinkConversation) {
        holder.setText(R.id.tv_name, item.toName.ifEmpty { item.toId })
        holder.setText(R.id.tv_message, item.lastMessage)
        holder.setText(R.id.tv_time, item.lastTime ?: "")
        holder.setText(R.id.tv_state, item.unreadCount.toString())
        holder.getView<View>(R.id.tv_state).visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
    }
}
