// Stand-in for drake Net (com.drake.net), which no registry serves: the progress of an upload or a download.
package com.drake.net.component

import android.os.SystemClock

class Progress {
    var currentByteCount: Long = 0
    /** -1 when the length is unknown. */
    var totalByteCount: Long = 0
    var finish: Boolean = false
    val startElapsedRealtime: Long = SystemClock.elapsedRealtime()

    /** Percent done, 0..100. */
    fun progress(): Int = when {
        finish -> 100
        totalByteCount <= 0 -> 0
        else -> (currentByteCount * 100 / totalByteCount).toInt()
    }

    fun currentSize(): String = size(currentByteCount)

    fun totalSize(): String = size(totalByteCount)

    /** Bytes per second since the start. */
    fun speedBytes(): Long {
        val ms = SystemClock.elapsedRealtime() - startElapsedRealtime
        return if (ms <= 0) currentByteCount else currentByteCount * 1000 / ms
    }

    /** Speed as text, e.g. "1.5MB/s". */
    fun speedSize(): String = size(speedBytes()) + "/s"

    fun remainSize(): String = size((totalByteCount - currentByteCount).coerceAtLeast(0))

    /** Seconds since the start. */
    fun useTime(): Long = (SystemClock.elapsedRealtime() - startElapsedRealtime) / 1000

    /** Seconds left at the current speed (0 when unknown). */
    fun remainTime(): Long {
        val speed = speedBytes()
        return if (speed <= 0 || totalByteCount <= 0) 0 else (totalByteCount - currentByteCount).coerceAtLeast(0) / speed
    }

    private fun size(bytes: Long): String = when {
        bytes < 1024 -> "${bytes}B"
        bytes < 1024 * 1024 -> "%.1fKB".format(bytes / 1024.0)
        bytes < 1024L * 1024 * 1024 -> "%.1fMB".format(bytes / 1048576.0)
        else -> "%.1fGB".format(bytes / 1073741824.0)
    }

    override fun toString() = "Progress(${currentSize()}/${totalSize()}, ${progress()}%, finish=$finish)"
}
