/*
 * Builds chat rows through a list of delegates. getItemViewType packs two facts into one int: the
 * index of the first delegate that accepts the message, and whether the message was sent.
 * onCreateViewHolder unpacks that int so the same delegate builds a sent or received holder. The
 * click listener is kept here and pushed to each delegate, whether it was added before or after
 * the listener was set.
 */
package com.evtavo.thinkim.adapter.chat

import android.view.ViewGroup
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkBaseRecyclerViewAdapter
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ease.ThinkMessageAdapterDelegate
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

/**
 * The chat's message list: each message is shown by the first registered delegate that claims
 * it, as a sent or a received row (view type = delegate index * 2 + 1 when sent).
 */
class ThinkMessageAdapter : ThinkBaseRecyclerViewAdapter<ThinkRawMessage>() {
    private val delegates = mutableListOf<ThinkMessageAdapterDelegate<ThinkRawMessage, ThinkChatRowViewHolder>>()
    private var listItemClickListener: MessageListItemClickListener? = null

    @Suppress("UNCHECKED_CAST")
    fun addDelegate(delegate: ThinkMessageAdapterDelegate<*, *>) {
        delegate.setListItemClickListener(listItemClickListener)
        // Registration order sets priority, since getItemViewType takes the first delegate that
        // accepts an item.
        delegates.add(delegate as ThinkMessageAdapterDelegate<ThinkRawMessage, ThinkChatRowViewHolder>)
    }

    fun setListItemClickListener(listener: MessageListItemClickListener?) {
        listItemClickListener = listener
        delegates.forEach { it.setListItemClickListener(listener) }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = delegates.indexOfFirst { it.isForViewType(item, position) }
        // Example: delegate 2 and a sent message give 2 * 2 + 1 = 5; later 5 / 2 = 2 and 5 % 2 = 1
        // recover both values.
        return index * 2 + if (item.isSender) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThinkBaseRecyclerViewAdapter.ViewHolder<ThinkRawMessage> {
        return delegates[viewType / 2].onCreateViewHolder(parent, viewType % 2 == 1)
    }
}
