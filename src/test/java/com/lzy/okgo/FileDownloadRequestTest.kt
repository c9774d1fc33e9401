/*
 * Fetches a 50000-byte file from a local HttpServer through OkGo.get<File>().execute(FileCallback)
 * and checks the order of the callbacks, the final progress fraction and the bytes saved. fetch
 * starts the request, then idles Robolectric's main looper every 10 ms until onFinish is recorded
 * or 20 s pass, because the callbacks arrive through that looper. Only /res.zip has a context, so
 * any other path draws a 404.
 */
package com.lzy.okgo

import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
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

/** A resource file fetched the way the special-function and firmware screens do: OkGo.get<File>(url).execute(FileCallback). */
@RunWith(RobolectricTestRunner::class)
class FileDownloadRequestTest {
    /**
     * Each byte is its index mod 253, so a shifted or truncated copy fails the byte comparison.
     */
    private val body = ByteArray(50_000) { (it % 253).toByte() }
    private lateinit var server: HttpServer
    private val events = mutableListOf<String>()
    private var lastFraction = 0f

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which fetch reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/res.zip") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun fetch(path: String, dir: File): File? {
        var saved: File? = null
        OkGo.get<File>("http://127.0.0.1:${server.address.port}$path").retryCount(1)
            .execute(object : FileCallback(dir.absolutePath, "res.zip") {
                override fun onStart(request: Request<File, out Request<*, *>>?) { events += "start" }
                // Only the last fraction is kept; a complete download ends at 1f.
                override fun downloadProgress(progress: Progress) { lastFraction = progress.fraction }
                override fun onSuccess(response: Response<File>) { saved = response.body(); events += "success" }
                override fun onError(response: Response<File>) { events += "error ${response.code()}" }
                override fun onFinish() { events += "finish" }
            })
        val end = System.currentTimeMillis() + 20_000
        // Loops until the finish callback runs or 20 seconds pass; idling the main looper delivers
        // the callbacks posted there.
        while (System.currentTimeMillis() < end && "finish" !in events) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return saved
    }

    @Test
    fun fileIsSavedWithProgress() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "special")
        val file = fetch("/res.zip", dir)
        assertEquals(listOf("start", "success", "finish"), events)
        assertEquals(1f, lastFraction)
        assertArrayEquals(body, file!!.readBytes())
        assertTrue(file.path.startsWith(dir.path))
    }

    @Test
    fun httpErrorReachesOnError() {
        fetch("/missing.zip", File(RuntimeEnvironment.getApplication().filesDir, "special2"))
        // No context serves /missing.zip, so HttpServer answers 404, which reaches onError before
        // onFinish.
        assertEquals(listOf("start", "error 404", "finish"), events)
    }
}
