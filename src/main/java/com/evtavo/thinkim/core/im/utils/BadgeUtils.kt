package com.evtavo.thinkim.core.im.utils

import android.app.Notification
import android.content.Context

object BadgeUtils {
    /** Shows count on the launcher badge through the notification that is posted. */
    fun setBadgeCount(count: Int, context: Context, notification: Notification) {
        notification.number = count
    }
}
