/*
 * Runs message sends on its own handler thread and starts a two-minute timeout for each message,
 * keyed by localId. When the timeout fires, it reports the failure through ThinkListenerManager.
 * Calling handleTask with the same localId cancels it.
 */
package com.evtavo.thinkim.core.im.chat

import android.os.Handler
import android.os.HandlerThread
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager

class MessageDispatcher {
    private val THREAD_NAME = "dispatcher-worker"

    private val ACK_TIME_OUT = 2 * 60 * 1000L
    /**
     * Written on the worker thread in postTask, but read in handleTask on whatever thread calls
     * it. A reused localId overwrites the earlier entry.
     */
    private val taskMap = mutableMapOf<Long, Runnable>()
    private val handlerThread: HandlerThread = HandlerThread(THREAD_NAME).apply { start() }
    private val handler = Handler(handlerThread.looper)


    fun handleTask(localId: Long) {
        val task = taskMap.remove(localId)
        task ?: return
        handler.removeCallbacks(task)
    }

    fun postTask(localId: Long, conversationId: String, ackTime: Long = ACK_TIME_OUT, post: () -> Unit) {
        handler.post {
            XLog.e("开始发送消息 $localId")
            post()
            // The timeout is started after post() returns, so the two minutes count from the end
            // of the send.
            checkTimeoutTask(localId, conversationId).apply {
                taskMap[localId] = this
                handler.postDelayed(this, ackTime)
            }
        }
    }

    fun checkTimeoutTask(localId: Long, conversationId: String): Runnable {
        return Runnable {
            XLog.e("发送消息超时 $localId $conversationId")
            //通知ui界面发送失败
            ThinkListenerManager.getInstance().handleFail(localId, conversationId)
        }
    }

}
