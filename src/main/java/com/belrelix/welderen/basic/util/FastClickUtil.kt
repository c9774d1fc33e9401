package com.belrelix.welderen.basic.util

import android.os.SystemClock

/** Drops a second click that comes within 500 ms of the last accepted one. */
object FastClickUtil {
    private const val MIN_INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < MIN_INTERVAL) return true
        lastClick = now
        return false
    }
}
