/*
 * Binds image messages. A received message is redrawn through the row's onViewUpdate. A sent
 * message has its R.id.image view looked up and logged. A bubble tap runs only the base class
 * handling.
 */
package com.evtavo.thinkim.ease.viewholder

import android.view.View
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ThinkImgViewHolder(
    itemView: View,
    itemClickListener: MessageListItemClickListener?
) :
    ThinkChatRowViewHolder(itemView, itemClickListener) {

    override fun handleReceiveMessage(message: ThinkRawMessage?) {
        // The base handling runs before the row update.
        super.handleReceiveMessage(message)
        message?.let {
            chatRow.onViewUpdate(it)
            val image = itemView.findViewById<ImageView>(R.id.image)
        }
    }

    override fun handleSendMessage(message: ThinkRawMessage?) {
        super.handleSendMessage(message)
        // The lookup searches this holder's inflated row; findViewById returns null if the layout
        // has no R.id.image view.
        val image = itemView.findViewById<ImageView>(R.id.image)
        XLog.e("image image $image")
    }


    override fun onBubbleClick(message: ThinkRawMessage?) {
        super.onBubbleClick(message)
    }
}
