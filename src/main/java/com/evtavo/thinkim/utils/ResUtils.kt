package com.evtavo.thinkim.utils

import androidx.core.content.ContextCompat
import com.evtavo.thinkim.ThinkIM

/**
 * Strings and colours of the chat, read from the application ThinkIM.init was given.
 */
object ResUtils {
    fun getString(id: Int): String = ThinkIM.getInstance().getString(id)

    fun getColor(id: Int): Int = ContextCompat.getColor(ThinkIM.getInstance(), id)
}
