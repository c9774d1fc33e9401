/*
 * Shows a service message's content as plain text, using one layout for both sender and receiver.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.widget.TextView
import com.evtavo.thinkim.R

class ChatServiceRow(context: Context, isSender: Boolean) : BaseChatRow(context, isSender) {

    private lateinit var tvService: TextView

    override fun onFindViewById() {
        tvService = findViewById(R.id.tv_service)
    }

    override fun onInflateView() {
        inflate?.inflate(R.layout.item_chat_txt_service_layout, this)
    }

    /**
     * With a null message the text view keeps whatever it showed before.
     */
    override fun onSetUpView() {
        message?.let {
            tvService.text = it.content
        }
    }

}
