package com.evtavo.baseres.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

object HandlerUtils {

    /**
     * Created on first use. Every runnable posted through this object runs on the main thread.
     */
    private val mainHandler by lazy { createMainHandler() }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun postInterval(runnable: Runnable, periodMillis: Long) {
        // The first run comes one period after the call. The next run is scheduled only after
        // run() returns, so if it throws, the repetition stops.
        // Each run is posted with the caller's runnable as its token, so removeMainCallbacks can find it.
        mainHandler.postAtTime(object : Runnable {
            override fun run() {
                runnable.run()
                mainHandler.postAtTime(this, runnable, SystemClock.uptimeMillis() + periodMillis)
            }
        }, runnable, SystemClock.uptimeMillis() + periodMillis)
    }

    fun removeMainCallbacks(runnable: Runnable){
        mainHandler.removeCallbacks(runnable)
        mainHandler.removeCallbacksAndMessages(runnable)
    }
}
