/*
 * Renders a text message with emoji spans and animated GIF emoticons in a sender or receiver
 * layout. GIF playback starts when the content is bound and is stopped when the row is detached
 * from its window.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.widget.TextView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.helper.emoji.EmojiHelper
import com.evtavo.thinkim.ui.helper.emoji.GifEmoticonHelper

class ChatTxtRow(context: Context, isSender: Boolean) : BaseChatRow(context, isSender) {

    private var tvContent: TextView? = null

    override fun onInflateView() {
        inflate?.inflate(
            if (isSender == true) R.layout.item_chat_txt_sender_layout
            else R.layout.item_chat_txt_receiver_layout, this
        )
    }

    override fun onFindViewById() {
        tvContent = findViewById(R.id.tv_chat_content)
    }

    override fun onSetUpView() {
        // A null message or null content becomes an empty string before emoji conversion.
        tvContent?.text =
            EmojiHelper.getEmojiTextSpan(message?.content ?: "", context);
        GifEmoticonHelper.getInstance().playGifEmoticon(tvContent)
    }

    /**
     * Pairs with the playGifEmoticon call in onSetUpView.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tvContent?.let { GifEmoticonHelper.getInstance().stopGifEmoticon(it) }
    }

}
