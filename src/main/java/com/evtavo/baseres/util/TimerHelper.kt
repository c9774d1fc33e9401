/*
 * Reports elapsed time through the callback once a second on the main thread, as mm:ss or
 * hh:mm:ss, until it is stopped. start records the start point and posts a runnable that
 * reschedules itself, while repeated start calls are ignored. stop removes the runnable, and a
 * later start counts from zero again.
 */
package com.evtavo.baseres.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TimerHelper(private val callback: (String) -> Unit) {
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var startTime: Long = 0
    private var isRunning = false

    private val updateRunnable = object : Runnable {
        override fun run() {
            val elapsedMillis = SystemClock.elapsedRealtime() - startTime
            callback(formatElapsedTime(elapsedMillis))
            // Rescheduling after the callback runs spaces ticks about one second apart from each
            // run rather than from startTime.
            handler.postDelayed(this, 1000)
        }
    }

    fun start() {
        if (isRunning) return

        startTime = SystemClock.elapsedRealtime()
        handler.post(updateRunnable)
        isRunning = true
    }

    fun stop() {
        handler.removeCallbacks(updateRunnable)
        isRunning = false
    }

    fun getCurrentTime(): String {
        val elapsedMillis = SystemClock.elapsedRealtime() - startTime
        return formatElapsedTime(elapsedMillis)
    }

    private fun formatElapsedTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val secondsPart = seconds % 60
        val minutesPart = (seconds / 60) % 60
        val hoursPart = seconds / 3600

        // Hours appear only from 3600 s onward: 125000 ms gives "02:05", and 3725000 ms gives
        // "01:02:05".
        return if (hoursPart > 0) {
            String.format("%02d:%02d:%02d", hoursPart, minutesPart, secondsPart)
        } else {
            String.format("%02d:%02d", minutesPart, secondsPart)
        }
    }
}
