package com.evtavo.baselib.utils

/** Tells a second tap within MIN_DELAY of the last one counted. */
class FastClickUtils private constructor() {
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < MIN_DELAY
        if (!fast) lastClickTime = now
        return fast
    }

    companion object {
        private const val MIN_DELAY = 500L
        private val shared by lazy { FastClickUtils() }

        @JvmStatic
        fun getInstance() = shared
    }
}
