package com.evtavo.baseres.util

import android.os.Handler
import android.os.Looper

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
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                runnable.run()
                mainHandler.postDelayed(this, periodMillis)
            }
        }, periodMillis)
    }

    fun removeMainCallbacks(runnable: Runnable){
        mainHandler.removeCallbacks(runnable)
    }
}
