/*
 * Callback that returns the Intent for a clicked notification's raw message.
 */
package com.evtavo.thinkim.core.im.notify

import android.content.Intent
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

interface ThinkNotificationListener {
    fun onNotificationClick(message: ThinkRawMessage): Intent
}
