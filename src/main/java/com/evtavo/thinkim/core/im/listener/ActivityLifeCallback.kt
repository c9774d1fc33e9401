/*
 * Counts started activities to tell foreground from background. When the count falls to zero, it
 * sets the shared isBackground flag and starts a Timer that checks every three seconds and
 * reconnects ThinkClient while its status is Canceled and a user is set. When an activity starts
 * after a background period, it resets the reconnect count and reconnects if the client is
 * Canceled or not logged in. Resuming cancels the timer. Destroying an activity at count zero
 * clears the timer and its elapsed time.
 */
package com.evtavo.thinkim.core.im.listener

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.service.Canceled
import com.evtavo.thinkim.core.im.service.IMService
import java.util.Timer
import java.util.TimerTask

/**
 * 监听app 的生命周期
 *
 */
class ActivityLifeCallback : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Lives in the companion, so it is one flag for the whole app; it is true only from the
         * count reaching zero until the next onActivityStarted.
         */
        var isBackground = false
    }

    private val PeriedTime  = 3 * 1000L//轮询间隔时间
    private var time = 0L//总时长 ms
    /**
     * Started but not yet stopped activities: A starts (1), B starts (2), A stops (1), so the app
     * is still in the foreground.
     */
    private var count = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        if (isBackground) { //从后台切前台
            if (ThinkClient.instance.status == Canceled || !ThinkClient.instance.isLogin) {
                IMService.resetReConnectCount()
                ThinkClient.instance.reconnect()
                XLog.e("app onActivityStarted 重连 " + IMService.reConnectCount)
            }
        }
        count++
        isBackground = false
        XLog.e("app onActivityStarted " + activity.javaClass.simpleName + " - " + count)
    }

    override fun onActivityResumed(activity: Activity) {
        // No timer exists before the first background transition, so there is nothing to cancel.
        timer?:return
        timer?.cancel()
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        count--
        if (count == 0) {
            isBackground = true
            XLog.e("app 在后台" + activity.javaClass.simpleName + " - " + count)
            // Elapsed background time restarts at zero and grows by PeriedTime per tick, so it is
            // 9000 after three ticks.
            time = 0L
            timer = Timer()
            timerTask = object : TimerTask() {
                override  fun run() {
                    time += PeriedTime
                    checkStatus()
                }
            }
            // Zero delay runs the first check at once, then every PeriedTime ms on the Timer's own
            // thread.
            timer?.schedule(timerTask,0,PeriedTime)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        XLog.e("app onActivityDestroyed " + activity.javaClass.simpleName + " - " + count)
        // Teardown happens only when no activity is started, so destroying one activity while
        // others remain visible leaves state alone.
        if (count == 0) {
            timer?.cancel()
            timerTask?.cancel()
            timer = null
            timerTask = null
            time = 0L
        }
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    // 轮询检测是否在链接
    private fun checkStatus(){
        // Polling reconnects only while a current user exists.
        if (ThinkClient.instance.status == Canceled && ThinkClient.instance.currentIMUser != null) {
            ThinkClient.instance.reconnect()
        }
    }
}
