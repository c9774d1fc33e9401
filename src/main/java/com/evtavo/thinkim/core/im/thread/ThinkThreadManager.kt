package com.evtavo.thinkim.core.im.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs IM work on one background thread, in order, and posts UI work to the main thread.
 */
class ThinkThreadManager private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ioExecutor = Executors.newSingleThreadExecutor()

    fun runOnMainThread(runnable: Runnable?) {
        runnable ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    fun runOnIOThread(runnable: Runnable?) {
        ioExecutor.execute(runnable ?: return)
    }

    companion object {
        val instance: ThinkThreadManager by lazy { ThinkThreadManager() }

        /** The form the callers use; JvmName keeps it apart from instance's getter. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
