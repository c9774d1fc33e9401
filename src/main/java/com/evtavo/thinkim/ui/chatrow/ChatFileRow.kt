/*
 * Row for file messages. It inflates the sender or receiver file layout, finds the file name and
 * size views, and fills them from the message's file body.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.widget.TextView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.utils.IMFileUtils

class ChatFileRow : BaseChatRow {

    private lateinit var tvFileName: TextView
    private lateinit var tvFileSize: TextView


    constructor(context: Context, isSender: Boolean) : super(context, isSender)

    override fun onFindViewById() {
        tvFileName = findViewById(R.id.tv_file_name)
        tvFileSize = findViewById(R.id.tv_file_size)
    }

    /**
     * isSender is already set when the base constructor calls this.
     */
    override fun onInflateView() {
        inflate?.inflate(
            if (isSender == true) R.layout.item_chat_file_sender_layout else R.layout.item_chat_file_receiver_layout,
            this
        )
    }

    /**
     * If there is no file body, the name and size keep their layout text.
     */
    override fun onSetUpView() {
        message?.fileBody?.let {
            tvFileSize.text = IMFileUtils.getSizeStr(it.fileSize)
            tvFileName.text = it.fileName
        }
    }
}
