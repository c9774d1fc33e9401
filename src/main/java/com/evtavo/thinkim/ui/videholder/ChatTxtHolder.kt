/*
 * Shows a text message with emoji codes turned into spans, then starts GIF emoticon playback on
 * that same TextView. Playback is stopped in onViewRecycled, so a reused view does not keep
 * animating the previous message's emoticons.
 */
package com.evtavo.thinkim.ui.videholder

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.ChatMessageAdapter
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ui.helper.emoji.EmojiHelper
import com.evtavo.thinkim.ui.helper.emoji.GifEmoticonHelper
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

@Deprecated("do not use")
class ChatTxtHolder(
    private val item: ThinkRawMessage,
    private val conversation: ThinkConversation,
    listener: MessageListItemClickListener
) : BaseChatViewHolder(item, conversation, listener) {

    override fun convert(
        adapter: ChatMessageAdapter,
        holder: BaseViewHolder,
        data: List<ThinkRawMessage>,
        isSender: Boolean
    ) {
        super.convert(adapter, holder, data, isSender)
        holder.setText(R.id.tv_chat_content, EmojiHelper.getEmojiTextSpan(item.content, holder.itemView.context))
        // gif表情
        GifEmoticonHelper.getInstance().playGifEmoticon(holder.getView(R.id.tv_chat_content))
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // getViewOrNull keeps recycling from failing on a layout without this view.
        holder.getViewOrNull<TextView>(R.id.tv_chat_content)?.let {
            GifEmoticonHelper.getInstance().stopGifEmoticon(it)
        }

    }
}
