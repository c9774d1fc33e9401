/*
 * Binds service messages. A received message is redrawn through onViewUpdate when it is not null.
 * A tap on the bubble defers to the base handling and then logs at error level.
 */
package com.evtavo.thinkim.ease.viewholder

import android.view.View
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ThinkServiceViewHolder(
    itemView: View,
    itemClickListener: MessageListItemClickListener?
) :
    ThinkChatRowViewHolder(itemView, itemClickListener) {

    override fun handleReceiveMessage(message: ThinkRawMessage?) {
        super.handleReceiveMessage(message)
        if (message != null) {
            // The null check keeps onViewUpdate from ever receiving null.
            chatRow.onViewUpdate(message)
        }
    }

    override fun onBubbleClick(message: ThinkRawMessage?) {
        super.onBubbleClick(message)
        XLog.e("bubble Click")
    }
}
