/*
 * Supplies the message list with voice rows. isForViewType claims a message only when its
 * messageType equals VOICE. getEaseChatRow builds a ChatVoiceRow for the sender or receiver side.
 * createViewHolder wraps the row's view in a ThinkVoiceViewHolder, which handles the playback
 * taps.
 */
package com.evtavo.thinkim.delegate

import android.view.View
import android.view.ViewGroup
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VOICE
import com.evtavo.thinkim.ease.ThinkMessageAdapterDelegate
import com.evtavo.thinkim.ease.viewholder.ThinkVoiceViewHolder
import com.evtavo.thinkim.ui.chatrow.BaseChatRow
import com.evtavo.thinkim.ui.chatrow.ChatVoiceRow
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ChatVoiceDelegate : ThinkMessageAdapterDelegate<ThinkRawMessage, ThinkVoiceViewHolder>() {
    override fun getEaseChatRow(parent: ViewGroup?, isSender: Boolean): BaseChatRow {
        // parent must not be null, because the row needs its context; the !! throws
        // NullPointerException otherwise.
        return ChatVoiceRow(parent!!.context, isSender)
    }

    override fun createViewHolder(
        view: View?,
        itemClickListener: MessageListItemClickListener?
    ): ThinkVoiceViewHolder {
        // The view must not be null either, or the !! throws.
        return ThinkVoiceViewHolder(view!!, itemClickListener);
    }

    override fun isForViewType(item: ThinkRawMessage, position: Int): Boolean {
        return item.messageType == VOICE
    }
}
