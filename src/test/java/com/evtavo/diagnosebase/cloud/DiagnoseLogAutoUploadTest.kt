package com.evtavo.diagnosebase.cloud

import com.evtavo.baisc.utils.DiagnoseLogInfoSearchUtil
import com.evtavo.baisc.utils.DiagnoseLogUtil
import com.evtavo.diagnosebase.utils.getAutoLogPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The diagnosis log auto-upload a session's end starts: the engine's logs of one device and vehicle are
 * zipped and sent to the cloud's addDiagFeedbackAuto; when the cloud takes them (S0000) the logs leave the phone.
 */
@RunWith(RobolectricTestRunner::class)
class DiagnoseLogAutoUploadTest {
    private val cloud = LocalBackEnd()

    @After
    fun tearDown() {
        DiagnoseLogAutoUploadHelper.release()
        cloud.stop()
    }

    /** A log file as the engine writes it: "LAUNCH", the body length, the body (version, date, vehicle, SN) encrypted. */
    private fun log(dir: File, name: String, vehicle: String, sn: String): File {
        val body = ByteArrayOutputStream()
        body.write(byteArrayOf(1, 0)) // version 1.0: no tail block
        body.write(ByteArray(8) { i -> (1_765_000_000_000L shr (8 * i)).toByte() })
        for (field in listOf(vehicle, "", "", sn)) {
            body.write(field.length shr 8); body.write(field.length and 0xFF); body.write(field.toByteArray())
        }
        val plain = body.toByteArray().copyOf((body.size() + 7) / 8 * 8)
        val enc = ByteArray(plain.size)
        val length = DiagnoseLogUtil.SafeMatrix.encryptionContent(plain, enc, plain.size)
        return File(dir, name).apply {
            writeBytes("LAUNCH".toByteArray() + ByteArray(4) { i -> (length shr (8 * i)).toByte() } + enc.copyOf(length))
        }
    }

    @Test
    fun theSessionsLogsAreZippedUploadedAndThenRemoved() {
        var upload = ""
        cloud.on("/api/api/feedbackInfo/addDiagFeedbackAuto") { ex ->
            upload = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
            200 to """{"appCode":"S0000","appMesg":"","success":true}"""
        }.start(pathFrom = "/api/api/feedbackInfo/")
        val dir = File(getAutoLogPath()).apply { mkdirs() }
        val logs = listOf(log(dir, "DL_001.log", "demo", "989260004322"), log(dir, "DL_002.log", "demo", "989260004322"))

        DiagnoseLogAutoUploadHelper.startTestAndUpload() // as the session's exit does: the first run after 5 s
        val end = System.currentTimeMillis() + 20_000
        while (logs.any { it.exists() } && System.currentTimeMillis() < end) Thread.sleep(100)

        assertTrue(upload, upload.contains("989260004322") && upload.contains("DEMO") && upload.contains("auto upload"))
        assertTrue(upload, Regex("filename=\"989260004322_DEMO_\\d{14}\\.zip\"").containsMatchIn(upload))
        assertFalse(logs.any { it.exists() })
        assertEquals(emptyList<String>(), File(dir, "LogZip").list()?.toList() ?: emptyList<String>())
    }

    /** A log whose body spans more than two 4096-byte blocks (the header's fields, then the session's records) is read. */
    @Test
    fun aLogOfMoreThanTwoBlocksIsRead() {
        val file = log(File(getAutoLogPath()).apply { mkdirs() }, "DL_003.log", "demo", "989260004322")
        val records = ByteArray(4096).also { DiagnoseLogUtil.SafeMatrix.encryptionContent(ByteArray(4096), it, 4096) }
        val body = file.readBytes().copyOfRange(10, file.length().toInt()) + records + records
        file.writeBytes("LAUNCH".toByteArray() + ByteArray(4) { i -> (body.size shr (8 * i)).toByte() } + body)
        val info = try { DiagnoseLogInfoSearchUtil.analysisFile(file) } finally { file.delete() }
        assertEquals("989260004322", info!!.deviceSN)
        assertEquals("DEMO", info.vehicleSoftname)
    }
}
