/*
 * Fetches a 20000-byte file from a local HttpServer with a DownloadMission built through
 * Mission.Builder, then checks the observer's events, the progress string and the saved bytes.
 * setUp starts the server and registers MissionDownloader for DownloadMission with ZDownloader
 * before any mission is built. start records the observer's events and waits, idling the main
 * looper every 10 ms, until it sees finished or any error, or until 20 s pass.
 */
package com.renlaria.downloader

import com.renlaria.downloader.core.Mission
import com.renlaria.downloader.impl.DownloadMission
import com.renlaria.downloader.impl.MissionDownloader
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress

/** A DownloadMission, as the firmware-fix screen builds it, fetched by the downloader BaseApplication registers. */
@RunWith(RobolectricTestRunner::class)
class MissionDownloadTest {
    private val body = ByteArray(20_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only /DOWNLOAD.bin is served; other paths get HttpServer's 404.
        server.createContext("/DOWNLOAD.bin") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Registered in setUp, so the mapping exists before start builds and starts a mission.
        ZDownloader.register(DownloadMission::class.java, MissionDownloader())
    }

    @After
    fun tearDown() = server.stop(0)

    private fun start(path: String, dir: File): DownloadMission {
        // The folder path is given with a trailing slash; the test then expects the file at
        // dir/DOWNLOAD.bin.
        val mission: DownloadMission = Mission.Builder("http://127.0.0.1:${server.address.port}$path", "DOWNLOAD.bin")
            .setDownloadPath(dir.absolutePath + "/").build(DownloadMission::class.java)
        mission.addObserver(object : Mission.Observer {
            override fun onPrepare() {}
            override fun onStart() { events += "start" }
            override fun onWaiting() {}
            override fun onProgress(mission: Mission?, speed: String) { events += "progress" }
            override fun onPaused() {}
            override fun onError(errorCode: Int, errorMessage: String?) { events += "error $errorCode" }
            override fun onFinished() { events += "finished" }
            override fun onDelete() {}
            override fun onClear() {}
        })
        mission.start()
        val end = System.currentTimeMillis() + 20_000
        // Stops at finished or at the first error event, whichever comes first, or after 20 s.
        while (System.currentTimeMillis() < end && events.none { it == "finished" || it.startsWith("error") }) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return mission
    }

    @Test
    fun missionIsFetchedIntoItsFolder() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "sn1")
        val mission = start("/DOWNLOAD.bin", dir)
        assertEquals("start", events.first())
        assertEquals("finished", events.last())
        assertTrue(events.contains("progress"))
        // All 20000 bytes were counted, so the progress string reads 100.00%.
        assertEquals("100.00%", mission.progressStr)
        assertArrayEquals(body, File(dir, "DOWNLOAD.bin").readBytes())
    }

    @Test
    fun missingFileReportsTheHttpStatus() {
        start("/missing.bin", File(RuntimeEnvironment.getApplication().filesDir, "sn2"))
        // The server's 404 is passed on as the error code.
        assertEquals("error 404", events.last())
    }
}
