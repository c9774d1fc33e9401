// Stand-in for drake Net (com.drake.net), which no registry serves: receives upload/download progress.
package com.drake.net.interfaces

import android.os.SystemClock
import com.drake.net.component.Progress

/** onProgress comes at most once every [interval] ms, and once more when finished. */
abstract class ProgressListener(var interval: Long = 500) {
    var elapsedTime: Long = 0

    abstract fun onProgress(p: Progress)

    internal fun update(p: Progress) {
        val now = SystemClock.elapsedRealtime()
        if (p.finish || now - elapsedTime >= interval) {
            elapsedTime = now
            onProgress(p)
        }
    }
}
