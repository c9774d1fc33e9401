/*
 * Binds chat messages to RecyclerView rows and picks a layout from each message's type: text,
 * image and file use sender layouts, and service messages use a service layout. For text, image
 * and file rows, convert creates a new handler from the message, conversation and click listener
 * on every bind. It records that handler against the view holder and lets it fill the row. The
 * holder-to-handler map then routes detach and recycle callbacks to the handler of the row's
 * latest bind. listener and conversation must be set before any such row is bound, or the lateinit
 * access throws.
 */
package com.evtavo.thinkim.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.SERVICE
import com.evtavo.thinkim.core.im.chat.TXT
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import com.evtavo.thinkim.ui.videholder.ChatFileHolder
import com.evtavo.thinkim.ui.videholder.ChatImgHolder
import com.evtavo.thinkim.ui.videholder.ChatTxtHolder

import chat.handler.MsgItemHelper

class ChatMessageAdapter :
    BaseDelegateMultiAdapter<ThinkRawMessage, BaseViewHolder>(ArrayList()) {

    lateinit var listener: MessageListItemClickListener

    fun setMessageListItemClickListener(listener: MessageListItemClickListener) {
        this.listener = listener
    }

    val lastItem: ThinkRawMessage?
        get() {
            if (data.size > 0) {
                // The newest message is the last element of data; an empty list gives null.
                return data[data.size - 1]
            }
            return null
        }

    /**
     * Always refers to the handler from the most recent bind, whichever row that was.
     */
    lateinit var currentViewHolder: MsgItemHandler
    /**
     * A rebind overwrites the holder's entry and recycling removes it, so each holder maps to at
     * most one handler, the one from its current bind.
     */
    private val holderHandlers = HashMap<BaseViewHolder, MsgItemHandler>()
    lateinit var conversation: ThinkConversation

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ThinkRawMessage>() {
            override fun getItemType(data: List<ThinkRawMessage>, position: Int): Int {
                // The row type is messageType.value, which is matched against the keys registered
                // with addItemType below.
                return data[position].messageType.value
            }
        })
        multiTypeDelegate!!
            .addItemType(TXT.value, R.layout.item_chat_txt_sender_layout)
            .addItemType(IMG.value, R.layout.item_chat_img_sender_layout)
            .addItemType(FILE.value, R.layout.item_chat_file_sender_layout)
            .addItemType(SERVICE.value, R.layout.item_chat_txt_service_layout)
    }

    override fun convert(holder: BaseViewHolder, item: ThinkRawMessage) {
        // itemViewType comes from getItemType above, so each branch matches the message's own
        // type.
        when (holder.itemViewType) {
            TXT.value -> {
                currentViewHolder = ChatTxtHolder(item,conversation,listener)
                holderHandlers[holder] = currentViewHolder
                // Every handler is called with isSender set to true.
                currentViewHolder.convert(this, holder, data, true)
            }
            IMG.value -> {
                currentViewHolder = ChatImgHolder(item,conversation,listener)
                holderHandlers[holder] = currentViewHolder
                currentViewHolder.convert(this, holder, data, true)

            }
            FILE.value -> {
                currentViewHolder = ChatFileHolder(item,conversation,listener)
                holderHandlers[holder] = currentViewHolder
                currentViewHolder.convert(this, holder, data, true)
            }

            SERVICE.value ->{
                // Shows the body's user_name value followed by a fixed suffix; a missing key
                // prints as "null". No handler is stored for these rows, so detach and recycle do
                // nothing extra.
                holder.setText(R.id.tv_service, item.body["user_name"].toString()+" \u4e3a\u60a8\u670d\u52a1")
            }

        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Goes to the handler kept for this holder.
        holderHandlers[holder]?.onDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // remove returns the stored handler and drops the entry in one step, so the handler is
        // told once and the map stops holding the recycled holder.
        holderHandlers.remove(holder)?.onViewRecycled(holder)
    }

    /**
     * Per-row strategy: convert fills the row, onViewRecycled releases its state, and detaching by
     * default passes the handler and holder to MsgItemHelper.bindItem.
     */
    interface MsgItemHandler {

        fun convert(
            adapter: ChatMessageAdapter,
            holder: BaseViewHolder,
            data: List<ThinkRawMessage>,
            isSender: Boolean
        )

        fun onViewRecycled(holder: BaseViewHolder)

        fun onDetachedFromWindow(holder: BaseViewHolder) {
            MsgItemHelper.bindItem(this, holder)
        }
    }
}
