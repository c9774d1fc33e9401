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
        // Also clears every other queued callback, including recall sends not yet run.
        handler.removeCallbacks(task!!)
        handler.removeCallbacksAndMessages(null)
    }

    fun postTask(localId: Long, ackTime: Long = ACK_TIME_OUT, post: () -> Unit) {
        handler.post {
            XLog.e("开始发送撤回消息 $localId")
            val checkTimeoutTask = checkTimeoutTask()
            // Replaces the previous reference. Older timeouts are still removed by
            // removeCallbacksAndMessages(null).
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
