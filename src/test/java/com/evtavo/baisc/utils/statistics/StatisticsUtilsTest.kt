package com.evtavo.baisc.utils.statistics

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.EvtaVoDBManager
import com.sun.net.httpserver.HttpServer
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
import java.net.InetSocketAddress

/** Usage statistics (base job 10): an event goes into Room and WorkManager's upload sends and then clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StatisticsUtilsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun anEventUploadedNowIsSentWithItsSessionAndThenCleared() {
        val sent = ArrayList<JSONArray>()
        server.createContext("/core-datapoint/datapoint/send") { ex ->
            synchronized(sent) { sent.add(JSONArray(ex.requestBody.readBytes().decodeToString())) }
            ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write("""{"code":"0"}""".toByteArray()) }
        }
        server.start()
        val port = server.address.port
        // the statistics host (whatever its base path) is answered by the local server
        NetConfig.requestInterceptor = null
        NetConfig.initialize("http://127.0.0.1:$port", RuntimeEnvironment.getApplication()) {
            addInterceptor { chain ->
                val path = chain.request().url.encodedPath
                chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http")
                    .host("127.0.0.1").port(port).encodedPath(path.substring(path.indexOf("/core-datapoint/"))).build()).build())
            }
        }
        // the manifest's start-up provider initialises WorkManager on a device (once per run here)
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        val stats = StatisticsUtils.getInstance()
        stats.clear()
        stats.isSending = false
        SPUtils.getInstance().put("interval_time", 0L)

        stats.clickAndUploadNow("community_view", hashMapOf("community_id" to "7"), StatisticsState.EXPOSURE_TYPE)

        val deadline = System.currentTimeMillis() + 20_000
        while ((synchronized(sent) { sent.isEmpty() } || runBlocking { stats.getAllStatisticsData() }.isNotEmpty())
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val events = synchronized(sent) { sent.flatMap { batch -> (0 until batch.length()).map { batch.getJSONObject(it) } } }
        assertEquals(listOf("session_start", "community_view"), events.map { it.getString("eventName") })
        assertEquals(1, events.map { it.getString("sessionId") }.toSet().size)
        assertEquals("曝光事件", events[1].getString("eventType"))
        assertTrue(events[1].getString("jsonData").contains("\"community_id\":\"7\""))
        assertTrue(runBlocking { stats.getAllStatisticsData() }.isEmpty())
    }
}
