package com.evtavo.thinkim.core.im.chat

import android.os.Handler
import android.os.HandlerThread
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager

/**
 * One recall timeout at a time, 15 s by default. handleTask cancels it on ack.
 */
class RecallDispatcher {

    fun handleTask() {
        task ?: return
        // Clears only the current timeout; other queued callbacks keep running.
        handler.removeCallbacks(task!!)
        task = null
    }

    fun postTask(localId: Long, ackTime: Long = ACK_TIME_OUT, post: () -> Unit) {
        handler.post {
            XLog.e("开始发送撤回消息 $localId")
            val checkTimeoutTask = checkTimeoutTask()
            // Replaces the previous reference after removing its timeout, so one
            // timeout is armed at a time and handleTask removes only that one.
            handleTask()
            task = checkTimeoutTask
            handler.postDelayed(checkTimeoutTask, ackTime)
            post()
        }
    }


    private val THREAD_NAME = "dispatcher-worker"

    /**
     * 15 * 1000 = 15000 ms.
     */
    private val ACK_TIME_OUT = 15 * 1000L
    private val handlerThread: HandlerThread = HandlerThread(THREAD_NAME).apply { start() }
    private val handler = Handler(handlerThread.looper)
    @Volatile
    private var task: Runnable? = null


    fun checkTimeoutTask(): Runnable {
        return Runnable {
            XLog.e("发送撤回消息超时 ")
            //通知ui界面发送失败
            ThinkListenerManager.getInstance().handleRecallFail()
        }
    }

}
