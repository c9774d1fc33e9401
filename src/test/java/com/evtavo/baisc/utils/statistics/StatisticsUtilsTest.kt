/*
 * Records usage events through the StatisticsUtils singleton and follows them through Room and a
 * WorkManager upload to a local server on the datapoint send path. Each test resets the
 * singleton's stored rows and isSending flag, records one event with clickAndUploadNow, then idles
 * the main looper until a batch arrives and the upload settles. An accepted batch (code 0) must
 * carry a session_start before the event under one session id and must empty the table. A rejected
 * batch (code 1) must leave the rows in place and clear isSending.
 */
package com.evtavo.baisc.utils.statistics

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.BaseApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.net.LocalBackEnd

/** Usage statistics: an event goes into Room and WorkManager's upload sends and then clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StatisticsUtilsTest {
    private val server = LocalBackEnd()

    @After
    fun stop() = server.stop()

    @Test
    fun anEventUploadedNowIsSentWithItsSessionAndThenCleared() {
        val sent = ArrayList<JSONArray>()
        server.on("/core-datapoint/datapoint/send") { ex ->
            synchronized(sent) { sent.add(JSONArray(ex.requestBody.readBytes().decodeToString())) }
            200 to """{"code":"0"}"""
        }.start("/core-datapoint/") // the statistics host (whatever its base path) is answered by the local server
        // the manifest's start-up provider initialises WorkManager on a device (once per run here)
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        val stats = StatisticsUtils.getInstance()
        // The singleton survives between tests, so rows and a sending flag left by another test
        // are cleared first.
        stats.clear()
        stats.isSending = false
        SPUtils.getInstance().put("interval_time", 0L)

        stats.clickAndUploadNow("community_view", hashMapOf("community_id" to "7"), StatisticsState.EXPOSURE_TYPE)

        val deadline = System.currentTimeMillis() + 20_000
        // Waits, at most 20 seconds, until a batch has arrived and the table is empty; each pass
        // idles the main looper so callbacks posted there run.
        while ((synchronized(sent) { sent.isEmpty() } || runBlocking { stats.getAllStatisticsData() }.isNotEmpty())
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Every batch is a JSON array of events; they are flattened in arrival order.
        val events = synchronized(sent) { sent.flatMap { batch -> (0 until batch.length()).map { batch.getJSONObject(it) } } }
        assertEquals(listOf("session_start", "community_view"), events.map { it.getString("eventName") })
        assertEquals(1, events.map { it.getString("sessionId") }.toSet().size)
        assertEquals("曝光事件", events[1].getString("eventType"))
        assertTrue(events[1].getString("jsonData").contains("\"community_id\":\"7\""))
        assertTrue(runBlocking { stats.getAllStatisticsData() }.isEmpty())
    }

    @Test
    fun aBatchTheServerRejectsLeavesTheNextUploadFree() {
        val sent = ArrayList<JSONArray>()
        server.on("/core-datapoint/datapoint/send") { ex ->
            synchronized(sent) { sent.add(JSONArray(ex.requestBody.readBytes().decodeToString())) }
            200 to """{"code":"1"}"""
        }.start("/core-datapoint/")
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        val stats = StatisticsUtils.getInstance()
        stats.clear()
        stats.isSending = false

        stats.clickAndUploadNow("community_view", hashMapOf("community_id" to "7"), StatisticsState.EXPOSURE_TYPE)

        val deadline = System.currentTimeMillis() + 20_000
        // Here the loop waits for isSending to drop instead of for an empty table, since rejected
        // rows stay.
        while ((synchronized(sent) { sent.isEmpty() } || stats.isSending) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(false, stats.isSending)
        // the rejected rows stay for a later upload
        assertTrue(runBlocking { stats.getAllStatisticsData() }.isNotEmpty())
    }
}
