/*
 * Shows a ThinkSearchChatMessageListLayout for one conversation. onCreate binds the layout, and
 * then initData passes the intent's conversation id and logId to it.
 */
package com.evtavo.thinkim.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.view.ThinkSearchChatMessageListLayout

/**
 * Description :ChatSearchActivity
 */
class ChatSearchActivity : AppCompatActivity() {

    private lateinit var messageListLayout: ThinkSearchChatMessageListLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_search)
        messageListLayout = findViewById(R.id.layout_message_list)
        initData()
    }

    private fun initData() {
        intent?.apply {
            val conversationId = getStringExtra("conversation_id")
            val logId = getLongExtra("logId", 0)
            XLog.e("search history logId $logId")
            // Setup is skipped when no conversation id was passed, but loadNewestData still runs,
            // with logId defaulting to 0.
            conversationId?.let { messageListLayout.initData(it) }
            messageListLayout.loadNewestData(logId)
        }
    }
}
