/*
 * Runs DownloadManagerEx.downSoft against a raw socket server that serves the bytes in body, to
 * check that a broken-off download resumes with a Range request and that a downloaded package is
 * unpacked and stored. The server thread records each request's Range header in ranges, listener
 * records the lifecycle events in events, and waitFor idles the main looper until a given event
 * appears. Tests swap body and entity before downloading, and the server reads body anew at every
 * request. The unpack tests also insert the entity through softPackageDao and give the external
 * card a mounted state and free space before the download starts.
 */
package com.lzy.okserver

import android.os.Environment
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.PathUtils
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

/** A vehicle software package fetched the way the download lists do: DownloadManagerEx.downSoft(entity, listener). */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerExTest {
    /**
     * 300000 bytes, each its index mod 251, so a resume at the wrong offset shows in the byte
     * comparison.
     */
    private var body = ByteArray(300_000) { (it % 251).toByte() }
    /**
     * Bound to loopback on a free port, which each download link reads back as localPort.
     */
    private val server = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))
    private val ranges = mutableListOf<String?>()
    private val events = mutableListOf<String>()
    private var saved: ByteArray? = null

    /** Serves the package; the first answer breaks off after 100000 bytes (a smaller package comes whole). */
    @Before
    fun setUp() {
        thread(isDaemon = true) {
            // Serves one connection at a time until tearDown closes the socket; accept then throws
            // and the loop ends.
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                socket.use {
                    // Reads the request head up to the blank line; any request body is ignored.
                    val head = it.getInputStream().bufferedReader().lineSequence().takeWhile { l -> l.isNotEmpty() }.toList()
                    val range = head.firstOrNull { l -> l.startsWith("Range:", true) }?.substringAfter(":")?.trim()
                    ranges += range
                    // bytes=100000- gives from = 100000, and no Range header gives 0; only an
                    // open-ended range is parsed.
                    val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
                    val out = it.getOutputStream()
                    // A range start answers 206 and a fresh request 200; Content-Length is always
                    // the length from from to the end.
                    out.write(("HTTP/1.1 ${if (from > 0) "206 Partial Content" else "200 OK"}\r\n" +
                        "Content-Length: ${body.size - from}\r\nConnection: close\r\n\r\n").toByteArray())
                    // With 300000 bytes the first answer promises 300000 but sends 100000 and
                    // closes, so the client sees a short body and errors; the resume from 100000
                    // sends the last 200000. A body under 100000 bytes is sent whole.
                    out.write(body, from, if (from == 0) minOf(100_000, body.size) else body.size - from)
                    out.flush()
                }
            }
        }
    }

    @After
    fun tearDown() = server.close()

    /**
     * A var, so the unpack tests can replace it with their own package.
     */
    private var entity = SoftPackageEntity().apply {
        sn = "985690000001"; versionDetailId = "77"; versionNo = "V1.00"; parentSoftPackId = "AUDI"
        softPackId = "AUDI"; softName = "AUDI"
    }

    private val listener = object : DownloadListener("t") {
        override fun onStart(progress: Progress) { events += "start" }
        override fun onProgress(progress: Progress) {}
        override fun onError(progress: Progress) { events += "error" }
        override fun onFinish(file: File, progress: Progress) { saved = file.readBytes(); events += "finish" }
        override fun onRemove(progress: Progress) {}
        override fun startUnZip(progress: Progress) { events += "unzip" }
        override fun startProgress(progress: Progress, step: Int, total: Int) {}
        // Recorded once even if reported more than once, so the event list can be compared
        // exactly.
        override fun zipFail(progress: Progress) { if ("zipFail" !in events) events += "zipFail" }
        override fun zipFinish(progress: Progress) { events += "zipFinish" }
    }

    /**
     * Idles the main looper every 10 ms until event is recorded or millis pass; it does not fail
     * on a timeout, the asserts after it do.
     */
    private fun waitFor(event: String, millis: Long = 20_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && event !in events) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** A broken-off download goes on from the saved bytes at the next press; a package that is no zip fails to unpack. */
    @Test
    fun brokenDownloadResumesAndABadPackageFailsToUnpack() {
        entity.downloadLink = "http://127.0.0.1:${server.localPort}/soft.zip"
        // First press: the short first answer makes the task fail after 100000 bytes.
        DownloadManagerEx.downSoft(entity, listener)
        waitFor("error")
        val task = DownloadManagerEx.getTask(entity)
        assertEquals(Progress.ERROR, task.progress.status)
        // The task keeps the 100000 bytes it got, and the second press resumes from there.
        assertEquals(100_000L, task.progress.currentSize)
        DownloadManagerEx.downSoft(entity, listener)
        waitFor("zipFail")
        assertEquals(listOf("start", "error", "start", "finish", "unzip", "zipFail"), events)
        // The first request had no Range; the second asked for the bytes from 100000 on.
        assertEquals(listOf(null, "bytes=100000-"), ranges)
        // The joined file equals the whole body, so the resume appended at the right offset.
        assertArrayEquals(body, saved)
        assertEquals(9, task.progress.status)
        assertTrue(DownloadManagerEx.hasTask(entity))
        // hasTask above shows the task stays held after the failed unpack; it is removed here.
        task.remove()
    }

    /** L8: a package that unzips leaves its version folder (with a licence file) and drops the others; the software is
     *  marked downloaded there; its licence is not granted (the licence servers refuse). */
    @Test
    fun aPackageUnzipsIntoItsVersionFolderAndIsMarkedDownloaded() {
        // Builds a zip in memory with two files under the V01.00 folder and one under V00.90.
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            for ((name, text) in listOf("AUDI/V01.00/ANDROID.DEV" to "dev", "AUDI/V01.00/DIAG.BIN" to "diag", "AUDI/V00.90/DIAG.BIN" to "old")) {
                out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry()
            }
        }
        // Under 100000 bytes, so the server sends it whole on the first request.
        body = zip.toByteArray()
        entity = SoftPackageEntity().apply {
            sn = "985690000001"; versionDetailId = "78"; versionNo = "V01.00"; parentSoftPackId = "AUDI"
            softPackId = "AUDI"; softName = "AUDI"; downloadLink = "http://127.0.0.1:${server.localPort}/audi.zip"
        }
        val dao = EvtaVoDBManager.db.softPackageDao
        // The row must exist before the download, because it is read back by softPackId after
        // unpacking.
        dao.insertSoftPackageEntity(entity)
        // the unpacking stops when the card has 300 MB or less free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 500000 free and available blocks; at ShadowStatFs's 4096-byte block size that is about 2
        // GB, above the 300 MB floor.
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)

        DownloadManagerEx.downSoft(entity, listener)
        waitFor("zipFinish", 30_000)
        // No error this time: the whole zip arrives on the first request.
        assertEquals(listOf("start", "finish", "unzip", "zipFinish"), events)
        val stored = dao.getSelectVehicleSoftInfoBySoftId("AUDI")!!
        assertTrue(stored.isDownload)
        // The stored path is the version folder itself.
        val version = File(stored.path)
        assertEquals("V01.00", version.name)
        assertEquals("diag", File(version, "DIAG.BIN").readText())
        // LICENSE.DAT exists in the version folder although the zip held no such entry.
        assertTrue(File(version, "LICENSE.DAT").exists())
        // Only V01.00 is left in the parent folder; V00.90 was dropped.
        assertEquals(listOf("V01.00"), version.parentFile!!.list()!!.toList())
        // No licence file at the path getDiagLicensePath gives for this sn, soft package and
        // version.
        assertFalse(File(PathUtils.getDiagLicensePath("985690000001", "AUDI", "V01.00"), "LICENSE.DAT").exists())
        DownloadManagerEx.getTask(entity).remove()
    }

    /** A DND adapter's package, whose version its list gives without the V (10.00), is stored in its
     *  version folder V10.00 (the unpacking listed ".../DACIA/V", found no folder and stored the row with an empty path). */
    @Test
    fun aPackageOfTheDndListFindsItsVersionFolder() {
        // The entries sit deeper, under DIAGNOSTIC/VEHICLES/DACIA/V10.00.
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            for (name in listOf("DIAGNOSTIC/VEHICLES/DACIA/V10.00/ANDROID.DEV", "DIAGNOSTIC/VEHICLES/DACIA/V10.00/vehicle.json")) {
                out.putNextEntry(ZipEntry(name)); out.write("x".toByteArray()); out.closeEntry()
            }
        }
        body = zip.toByteArray()
        entity = SoftPackageEntity().apply {
            // versionNo lacks the V prefix that the folder name checked below has.
            sn = "9TRP20060K42"; versionDetailId = "79"; versionNo = "10.00"; parentSoftPackId = "DACIA"
            softPackId = "DACIA"; softName = "DACIA"; downloadLink = "http://127.0.0.1:${server.localPort}/dacia.zip"
        }
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(entity)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)

        DownloadManagerEx.downSoft(entity, listener)
        waitFor("zipFinish", 30_000)
        val stored = EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId("DACIA")!!
        // The stored path ends in V10.00 and holds the unpacked vehicle.json.
        assertEquals("V10.00", File(stored.path).name)
        assertTrue(File(stored.path, "vehicle.json").isFile)
        DownloadManagerEx.getTask(entity).remove()
    }
}
