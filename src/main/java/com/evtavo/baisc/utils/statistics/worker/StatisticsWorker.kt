/*
 * Runs as a WorkManager job that uploads locally stored statistics records to the statistics
 * endpoint in batches. Each accepted batch is deleted, and the next batch is then fetched until
 * the store is empty. doWork starts the upload in a network coroutine scope and does not wait for
 * it to finish. The isSending flag on the shared StatisticsUtils instance stops overlapping runs
 * from starting a second upload chain.
 */
package com.evtavo.baisc.utils.statistics.worker

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.google.gson.Gson
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.STATISTICS_UPLOAD
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class StatisticsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        scopeNet {
            // Only one upload chain runs at a time; the flag is cleared when the table is empty,
            // the server rejects a batch or the chain throws.
            if (!StatisticsUtils.getInstance().isSending) {
                StatisticsUtils.getInstance().isSending = true
                updateStatistics()
            }
        }.catch {
            StatisticsUtils.getInstance().isSending = false
        }
        // Success is returned whatever the upload outcome, so WorkManager never retries this run
        // itself.
        return Result.success()
    }

    // Uploads all stored statistics, deletes them on success and repeats until nothing is left
    private suspend fun updateStatistics() {
        withIO {
            val statisticsList = StatisticsUtils.getInstance().getAllStatisticsData()
            if (statisticsList.isEmpty()) {
                StatisticsUtils.getInstance().isSending = false
                return@withIO
            }
            Post<String>(STATISTICS_UPLOAD) {
                setClient {
                    // Retries happen inside the HTTP client, up to three times per request.
                    addRetryInterceptor(3)
                    val unit = TimeUnit.SECONDS
                    connectTimeout(30L, unit)
                    readTimeout(30L, unit)
                    writeTimeout(60L, unit)
                }
                json(Gson().toJson(statisticsList))
                converter = SerializationConverter1(ConverterEnum.THINK_BBS)
            }.await().apply {
                // A response body that is not JSON throws here, and the throw reaches the catch in
                // doWork, which clears the flag.
                val result = JSONObject(this)
                val code: String = result.optString("code")
                // Only the code "0" counts as accepted. Any other code, or a missing one, leaves
                // the rows stored for a later run.
                if (!TextUtils.isEmpty(code) && code == "0") {
                    withIO {
                        statisticsList.forEach {
                            // Rows are deleted by id, so rows added during the upload survive and
                            // go out in the next round.
                            StatisticsUtils.getInstance().deleteOnce(it.id)
                        }
                        // Recursing re-reads the store, so the chain ends only when a read returns
                        // empty or a batch is rejected.
                        updateStatistics()
                    }
                } else {
                    StatisticsUtils.getInstance().isSending = false
                }
                MLog.e("qdd", this)
            }
        }
    }
}
