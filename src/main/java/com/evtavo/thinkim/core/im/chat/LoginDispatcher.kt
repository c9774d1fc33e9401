/*
 * Runs a login send on its own handler thread and starts a 5-second timeout that reports login
 * failure unless handleTask cancels it first. postTask keeps the send in tempLoginTask and posts
 * it only if the client status is Open at that moment; otherwise the send stays pending until
 * checkTask replays it. setTempInitInfo stores the user that checkTask falls back on when no send
 * is pending.
 */
package com.evtavo.thinkim.core.im.chat

import android.os.Handler
import android.os.HandlerThread
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import com.evtavo.thinkim.core.im.service.Open
import com.evtavo.thinkim.core.im.utils.MMKVUtils

class LoginDispatcher {
    private val THREAD_NAME = "dispatcher-worker"

    private val ACK_TIME_OUT = 5 * 1000L
    private val handlerThread: HandlerThread = HandlerThread(THREAD_NAME).apply { start() }
    private val handler = Handler(handlerThread.looper)


    private var userId: String? = null
    private var userName: String? = null
    /**
     * Holds the latest login send until the worker thread runs it. It is cleared only inside the
     * posted block, so it stays set whenever the status was not Open.
     */
    private var tempLoginTask: ((() -> Unit))? = null

    fun setTempInitInfo(userId: String, userName: String, avatar: String? = "") {
        this.userId = userId
        this.userName = userName
        MMKVUtils.setTempUser(ThinkIMUser(userId, userName, avatar))
    }

    fun clearTempInitInfo(){
        this.userId = null
        this.userName = null
    }

    /**
     * 检查是否有未完成登陆操作
     */
    fun checkTask(block: (uid: String, uName: String) -> Unit) {
        // A pending send takes priority. The block runs only when nothing is pending and
        // setTempInitInfo has left a userId, and userName defaults to an empty string.
        val pendingTask = tempLoginTask
        if (pendingTask != null) {
            postTask {
                pendingTask.invoke()
                XLog.e("防止未链接就登录")
            }
        } else {
            XLog.e("checkTask2 userId:$userId")
            val uid = userId
            if (uid != null) {
                XLog.e("连接上websocket但是由于网络原因登录不成功 uid: $userId  username: $userName")
                block(uid, userName ?: "")
            }
        }
    }


    fun handleTask() {
        task ?: return
        handler.removeCallbacks(task!!)
        // This also drops every other queued callback and message on this handler, including login
        // sends that have not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    fun postTask(ackTime: Long = ACK_TIME_OUT, post: () -> Unit) {
        tempLoginTask = post;
        if (ThinkClient.getInstance().status == Open) {
            handler.post {
                // Cleared before sending so that a later checkTask does not replay a send that has
                // already gone out.
                tempLoginTask = null
                XLog.e("开始发送登录消息 " + ThinkClient.getInstance().status)
                val checkTimeoutTask = checkTimeoutTask()
                task = checkTimeoutTask
                // The timeout is started before post() runs, so with the default it fires 5000 ms
                // after the send begins.
                handler.postDelayed(checkTimeoutTask, ackTime)
                post()
            }
        }
    }

    @Volatile
    private var task: Runnable? = null

    fun checkTimeoutTask(): Runnable {
        return Runnable {
            XLog.e("发送登录消息超时 ")
            //通知ui界面登录失败
            ThinkListenerManager.getInstance().handleLoginFail("登录超时", -10000)
        }
    }

}
