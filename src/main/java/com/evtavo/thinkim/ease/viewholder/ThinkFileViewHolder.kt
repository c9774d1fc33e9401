/*
 * Binds file messages. A received message is redrawn through the row's onViewUpdate. A bubble tap
 * opens FileActivity with the file's remote URL, local path, name and a readable size string.
 */
package com.evtavo.thinkim.ease.viewholder

import android.view.View
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ui.activity.FileActivity
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import com.evtavo.thinkim.utils.IMFileUtils

class ThinkFileViewHolder(
    itemView: View,
    itemClickListener: MessageListItemClickListener?
) :
    ThinkChatRowViewHolder(itemView, itemClickListener) {

    override fun handleReceiveMessage(message: ThinkRawMessage?) {
        super.handleReceiveMessage(message)
        if (message != null) {
            // Only a non-null message reaches the row, so a null one leaves the row as it was.
            chatRow.onViewUpdate(message)
        }
    }


    override fun onBubbleClick(message: ThinkRawMessage?) {
        super.onBubbleClick(message)
        message?.let {
            // If the message has no fileBody, no screen opens and the tap runs only the base
            // handling.
            it.fileBody?.let { fileBody ->
                FileActivity.start(
                    context,
                    fileBody.fileUrl,
                    fileBody.fileLocalPath,
                    fileBody.fileName,
                    IMFileUtils.getSizeStr(fileBody.fileSize)
                )
            }
        }
    }
}
