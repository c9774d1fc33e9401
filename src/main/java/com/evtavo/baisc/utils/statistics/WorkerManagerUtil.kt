/*
 * Enqueues StatisticsWorker with WorkManager, either as a request repeating every 15 minutes or as
 * a single run.
 */
package com.evtavo.baisc.utils.statistics

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.utils.statistics.worker.StatisticsWorker
import java.util.concurrent.TimeUnit

fun startStatisticsForWhile() {
    val periodicWork =
        PeriodicWorkRequest.Builder(StatisticsWorker::class.java, 15, TimeUnit.MINUTES).build()
    WorkManager.getInstance(BaseApplication.mContext).enqueue(periodicWork)
}

/**
 * clickAndUploadNow calls this to process newly stored records without waiting for the periodic
 * run.
 */
fun startStatisticsForOnce(){
    val onceWork =
        OneTimeWorkRequest.Builder(StatisticsWorker::class.java)
            .build()
    WorkManager.getInstance(BaseApplication.mContext).enqueue(onceWork)
}
