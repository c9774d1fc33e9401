/*
 * Connects the app's LinkManager to the ObdAdapterStandIn, whose vehicle is filled with PID
 * answers and two stored DTCs before each test. The tests then check the connect check chain,
 * adapter identification by name and SN, PID support testing, DTC read and clear, framed commands
 * and the OBD log. Each job is posted and awaited through runJob, tearDown ends every test's link
 * with disconnect, and the SN tests remove the settings that the check stores.
 */
package com.belrelix.welderen.basic.manager

import com.belrelix.welderen.basic.diagjob.CheckLicenseJob
import com.belrelix.welderen.basic.diagjob.ReadVINJob
import com.belrelix.welderen.basic.diagjob.ResetState2AJob
import com.belrelix.welderen.basic.elm327job.ClsCodeJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.elm327job.ReadCodeJob
import com.belrelix.welderen.basic.elm327job.VINJob
import android.bluetooth.BluetoothAdapter
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.elm327.bean.PID
import com.evtavo.baisc.utils.PathUtils
import com.renvenix.diagnosemodule.utils.OrderMontageMulThd
import obd.protocol.ObdProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn
import java.io.File

/**
 * The adapter link and the ELM327 jobs, run by the app's own link code against the OBD adapter stand-in on
 * Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner::class)
class LinkManagerTest {
    private lateinit var adapter: ObdAdapterStandIn

    @Before
    fun setUp() {
        adapter = ObdAdapterLink.attach()
        // Only these PIDs answer; 31 and 42 lie beyond the 00 to 20 range that the support test
        // below asks for.
        adapter.vehicle.pids.putAll(mapOf("05" to "7B", "0C" to "1A F8", "0D" to "32", "31" to "01 F4", "42" to "31 2C"))
        adapter.vehicle.storedDtcs.addAll(listOf("P0301", "U0123"))
    }

    @After
    fun tearDown() = ObdAdapterLink.disconnect()

    private fun connect(name: String = ObdAdapterLink.NAME) = ObdAdapterLink.connect(name)

    /** Posts a job and waits for its answer. */
    private fun <T> runJob(post: ((T) -> Unit) -> Unit): T {
        // Starts at NONE rather than null so a job whose answer is null still counts as answered.
        var result: Any? = NONE
        post { result = it }
        // idleUntil runs the looper until the callback has stored the answer; if the wait runs
        // out, the test fails.
        assertTrue("job answered", ObdAdapterLink.idleUntil { result !== NONE })
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun connectingRunsTheCheckChainOfAPlainElm327() {
        connect()
        assertTrue(LinkManager.isStateConnected())
        assertTrue(LinkManager.is327Mode())
        assertFalse(LinkManager.isSupportDiagMode())
        // The adapter reported protocol 6 to AT DPN, which ObdProtocol treats as a CAN protocol.
        assertEquals("6", LinkManager.get327DPN())
        assertTrue(ObdProtocol.isCanProtocol())
        assertEquals(adapter.vehicle.vin, LinkManager.vin)
        // The voltage arrives after connect returns, so the test waits for it.
        assertTrue(ObdAdapterLink.idleUntil { LinkManager.voltage == "12.6" })
        assertTrue(adapter.received.contains("AT DPN"))
    }

    /** A CDL adapter (9TLD in its name) is asked its diagnosis mode, switched to ELM327 mode and known by its letter SN. */
    @Test
    fun aCdlAdapterIsSwitchedToElm327ModeAndKnownByItsLetterSn() {
        val sn = "98929TLD0001"
        // Robolectric's shadow gives the remote device at ADDRESS this SN as its Bluetooth name,
        // which is how the 9TLD in it reaches the link.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(sn)
        adapter.sn = sn
        try {
            connect(sn)
            assertEquals(sn, LinkManager.letterSn)
            assertTrue(LinkManager.isSupport327Mode() && !LinkManager.isSupportDiagSnMode() && DiagNameUtil.isCDL())
            assertTrue(adapter.received.any { it.startsWith("55aaf0f8") && it.contains("210908") })
        } finally {
            SPUtils.getInstance().remove("sn_default_device") // the default adapter, kept across tests
            SPUtils.getInstance().remove("serialNo") // the link puts these with it (checkDefaultSn)
            SPUtils.getInstance().remove("real_serialNo")
        }
    }

    /** A DF51 VCI, its Bluetooth name its model's (DF51_60K4), its SN a VCI's 12 characters: known by the SN it answers. */
    @Test
    fun aDf51NamedByItsModelIsKnownByItsSn() {
        val sn = "9TRP20060K42"
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)).setName("DF51_60K4")
        adapter.sn = sn
        try {
            connect("DF51_60K4")
            assertEquals(sn, LinkManager.letterSn)
            assertTrue(LinkManager.isStateConnected() && LinkManager.isSupportDiagMode())
        } finally {
            // the check keeps a DND VCI as the default device, in the settings and the device table
            listOf("sn_default_device", "letter_sn", "number_sn").forEach { SPUtils.getInstance().remove(it) }
            // runBlocking waits for the device-table deletion to finish before the next test
            // starts.
            kotlinx.coroutines.runBlocking { com.evtavo.baisc.db.EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        }
    }

    @Test
    fun readsAPidTheDtcsAndClearsThem() {
        connect()
        // Builds PIDs 00 to 20 hex, so each list index equals its PID number: pids[0x0D] is speed,
        // which the vehicle answers, and 0E is absent from its map.
        val pids = (0..0x20).map { PID("%02X".format(it)) }
        val tested = runJob<Boolean> { done ->
            object : PidTestJob("01", pids) { override fun onResponse(succ: Boolean, errorCode: String?) = done(succ) }.post()
        }
        assertTrue(tested)
        assertTrue(pids[0x0D].support)
        assertFalse(pids[0x0E].support)

        val dtcs = runJob<List<String>?> { done ->
            object : ReadCodeJob("03") { override fun onResponse(dtcs: List<String>?, succ: Boolean, errorCode: String?) = done(dtcs) }.post()
        }
        // The DTCs come back in the order the vehicle stores them.
        assertEquals(listOf("P0301", "U0123"), dtcs)

        val cleared = runJob<Boolean> { done ->
            object : ClsCodeJob() { override fun onResponse(succ: Boolean, errorCode: String?) = done(succ) }.post()
        }
        assertTrue(cleared)
        assertTrue(adapter.vehicle.storedDtcs.isEmpty())
    }

    @Test
    fun aFrameJobGetsItsAnswerFromTheAdapter() {
        connect()
        // Frame 2127 is answered with the VIN's bytes plus a zero byte; the equality below holds
        // only if the job's result leaves that zero out.
        adapter.frames[0x2127] = adapter.vehicle.vin.toByteArray() + 0
        val vin = runJob<ByteArray?> { done ->
            object : ReadVINJob() { override fun onResponse(result: ByteArray?) = done(result) }.post()
        }
        assertEquals(adapter.vehicle.vin, String(vin!!))
    }

    @Test
    fun theBootResetStillAnswersWhenTheAdapterGivesNoReply() {
        connect()
        // No frame is set for the reset, so the adapter stays silent; the job still answers, with
        // an empty model.
        val model = runJob<String> { done ->
            object : ResetState2AJob() {
                // Only the model overload reports to runJob.
                override fun onResponse(result: ByteArray?) {}
                override fun onResponse(model: String) = done(model)
            }.post()
        }
        assertEquals("", model)
    }

    @Test
    fun theBootResetSendsTheCommandWord252A() {
        connect()
        runJob<String> { done ->
            object : ResetState2AJob() {
                override fun onResponse(result: ByteArray?) {}
                override fun onResponse(model: String) = done(model)
            }.post()
        }
        // Characters 14 to 17 of the logged hex frame, the four that follow the 55aaf0f8 prefix
        // and six more, must read 252a.
        assertTrue(adapter.received.any { it.startsWith("55aaf0f8") && it.substring(14, 18) == "252a" })
    }

    @Test
    fun aCarThatDoesNotAnswerGivesUnableToConnect() {
        connect()
        // With the ignition off, VINJob gets no data and the UNABLE TO CONNECT code, the one
        // ELM327JobTest expects for that reply.
        adapter.vehicle.ignitionOn = false
        val answer = runJob<Pair<String?, String?>> { done ->
            object : VINJob() {
                override fun onResponse(data: String?, success: Boolean, errorCode: String?) = done(data to errorCode)
            }.post()
        }
        assertNull(answer.first)
        assertEquals("UNABLE TO CONNECT", answer.second)
    }

    /** OBD logging: the link's steps go to the run's OBD log in the logs folder (the file feedback sends along). */
    @Test
    fun theLinksStepsAreWrittenToTheObdLog() {
        // the log's folder is fixed at the process's first line, an earlier test's folder here: this test's again
        ELMLog::class.java.getDeclaredField("logPath").apply { isAccessible = true }.set(null, null)
        connect()
        // single requires exactly one OBD_*.dat file in the logs folder, the one this connect
        // wrote.
        val log = File(PathUtils.getLogsPath(0, 0)).listFiles { f -> f.name.startsWith("OBD_") && f.name.endsWith(".dat") }!!.single()
        val lines = log.readLines()
        assertTrue(lines.any { it.startsWith("onConnectAction. address = ${ObdAdapterLink.ADDRESS}") })
        // The connect in this test is logged as the strategy's first reconnect.
        assertTrue(lines.contains("BTStrategyManager.reconnect reconnectCount = 1"))
    }

    /** The licence check on the adapter stays in force: only the adapter's own answer passes it. */
    @Test
    fun theAdapterLicenceCheckPassesOnlyOnTheAdaptersAnswer() {
        connect()
        val head = byteArrayOf(0x21, 0x18)
        val check = {
            runJob<ByteArray?> { done ->
                object : CheckLicenseJob(head, OrderMontageMulThd.packingFullCommand(head + byteArrayOf(2, 2, 0x12, 0x34), ByteArray(0))) {
                    override fun onResponse(result: ByteArray?) = done(result)
                }.post()
            }
        }
        // Before any answer is registered, the check yields null.
        assertNull(check())
        adapter.frames[0x2118] = byteArrayOf(0x01)
        assertEquals(0x01, check()!![0].toInt())
        // The sent frame holds the head followed by 02 02 from the packed command.
        assertTrue(adapter.received.any { it.startsWith("55aaf0f8") && it.contains("21180202") })
    }

    private companion object {
        /**
         * A private sentinel object that no job answer can be identical to.
         */
        val NONE = Any()
    }
}
