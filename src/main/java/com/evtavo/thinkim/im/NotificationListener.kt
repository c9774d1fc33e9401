package com.evtavo.thinkim.im

import android.content.ComponentName
import android.content.Intent
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.notify.ThinkNotificationListener

class NotificationListener : ThinkNotificationListener {

    /**
     * A tap opens ChatActivity with the sender (a received message's toId is this user; a service
     * message's is "10086"). NEW_TASK is needed because the start may come from outside an Activity.
     */
    override fun onNotificationClick(message: ThinkRawMessage): Intent {
        val intent = Intent("com.evtavo.thinkim.chat")
        intent.component = ComponentName("com.us.thinkdiag.plus", "com.evtavo.thinkim.ui.activity.ChatActivity")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("conversation_id", if (message.toId == "10086") message.toId else message.fromId)
        intent.putExtra("isNotify", true)
        return intent
    }
}
