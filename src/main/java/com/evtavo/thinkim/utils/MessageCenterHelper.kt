package com.evtavo.thinkim.utils

import android.content.Context
import com.evtavo.thinkim.core.im.base.AppHelper

/**
 * The message-centre entries shown above the conversations (likes, comments, system notices): the
 * newest title, its time and the unread count of each, kept per type. SYSTEM_MESSAGE is also the
 * push topic the client subscribes to.
 */
object MessageCenterHelper {
    const val LIKE_MESSAGE = "LIKE_MESSAGE"
    const val COMMENT_MESSAGE = "COMMENT_MESSAGE"
    const val SYSTEM_MESSAGE = "SYSTEM_MESSAGE"

    private val prefs get() = AppHelper.instance.getSharedPreferences("im_message_center", Context.MODE_PRIVATE)

    fun getMessageTime(type: String): Long = prefs.getLong("time_$type", 0L)

    fun getMessageTitle(type: String): String? = prefs.getString("title_$type", null)

    fun getCount(type: String): Int = prefs.getInt("count_$type", 0)
}
