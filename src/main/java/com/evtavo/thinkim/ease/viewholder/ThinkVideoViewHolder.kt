/*
 * Binds video messages. A received message is redrawn through onViewUpdate. A bubble tap stops
 * voice playback and then opens FullVideoActivity with the file's remote URL and local path.
 */
package com.evtavo.thinkim.ease.viewholder

import android.view.View
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ui.activity.FullVideoActivity
import com.evtavo.thinkim.ui.chatrow.ChatRowVoicePlayer
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ThinkVideoViewHolder(
    itemView: View,
    itemClickListener: MessageListItemClickListener?
) :
    ThinkChatRowViewHolder(itemView, itemClickListener) {

    override fun handleReceiveMessage(message: ThinkRawMessage?) {
        super.handleReceiveMessage(message)
        if (message != null) {
            chatRow.onViewUpdate(message)
        }
    }


    override fun onBubbleClick(message: ThinkRawMessage?) {
        super.onBubbleClick(message)
        // Voice playback stops first so a clip does not play over the video; this runs even when
        // the message has no fileBody.
        ChatRowVoicePlayer.getInstance(context).stop()
        // If there is no fileBody, no player screen opens.
        message?.fileBody?.let { FullVideoActivity.start(context, it.fileUrl, it.fileLocalPath) }
    }
}
