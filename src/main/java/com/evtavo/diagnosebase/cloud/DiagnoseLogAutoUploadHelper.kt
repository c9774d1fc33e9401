/*
 * Keeps one shared scheduled pool and upload task. Start creates them on first use, and only while
 * the network is connected. Release shuts the pool down and drops both, so the next start rebuilds
 * them.
 */
package com.evtavo.diagnosebase.cloud

import com.blankj.utilcode.util.NetworkUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object DiagnoseLogAutoUploadHelper {

    private var mScheduledThreadPool: ScheduledExecutorService? = null
    private var mTask: DiagnoseLogAutoUploadTask? = null

    /**
     * 释放日志自动上传资源
     */
    fun release() {
        mScheduledThreadPool?.shutdown()
        mScheduledThreadPool = null
        mTask = null
    }

    /**
     * 启动日志自动上传
     */
    fun startTestAndUpload() {
        if (NetworkUtils.isConnected()) {
            if (mScheduledThreadPool == null) {
                mScheduledThreadPool = Executors.newScheduledThreadPool(5)
                mTask = DiagnoseLogAutoUploadTask()
            }
            // Runs the task 5 s after this call, then every 10 s; each call while connected
            // schedules it once more.
            mScheduledThreadPool?.scheduleAtFixedRate(mTask, 5, 10, TimeUnit.SECONDS)
        }
    }

}
