package com.belrelix.welderen.basic.manager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.obd.pid2.ObdReply.field
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDW
import obd.protocol.ObdProtocol
import standin.obd.ObdAdapterLink

/** How an ELM327 job judges one reply (processReceiveData), the rules every OBD job rests on. */
@RunWith(RobolectricTestRunner::class)
class ELM327JobTest {
    /**
     * run is empty because the tests call only write and processReceiveData on this job.
     */
    private val job = object : ELM327Job() {
        override fun run() {}
    }

    /**
     * Writes the command first so the job judges the reply against it, then requires a successful
     * reply to be handed on unchanged and, on the last protocol, the call to report itself final;
     * returns succ paired with errorCode.
     */
    private fun judge(command: String, reply: String?, lastProtocol: Boolean = true): Pair<Boolean, String?> {
        job.write(command)
        var delivered: String? = null
        val final = job.processReceiveData(reply, lastProtocol) { delivered = it }
        if (job.succ) assertEquals(reply, delivered)
        assertTrue(final || !lastProtocol)
        return job.succ to job.errorCode
    }

    @Test
    fun aPositiveAnswerOrAnyAtReplySucceeds() {
        assertEquals(true to null, judge("01 0D", "41 0D 32"))
        // An AT command succeeds even with no reply, whereas the same null after 01 0D gives
        // TIMEOUT below.
        assertEquals(true to null, judge("AT DPN", null))
    }

    @Test
    fun refusalsAndSilenceGiveTheirErrorCodes() {
        assertEquals(false to "NOT_SUPPORT", judge("01 A6", "7F 01 12"))
        assertEquals(false to "UNABLE TO CONNECT", judge("01 0D", "UNABLE TO CONNECT"))
        assertEquals(false to "TIMEOUT", judge("01 0D", null))
        assertEquals(false to "NO DATA", judge("01 0D", "NO DATA"))
    }

    @Test
    fun beforeTheLastProtocolSilenceLetsTheNextOneBeTried() {
        job.write("01 00")
        // On a protocol that is not the last, a silent reply returns false so another protocol can
        // be tried, yet errorCode is still set.
        assertFalse(job.processReceiveData(null, false))
        assertEquals("TIMEOUT", job.errorCode)
        assertNull(job.getFirstItemValue(mutableListOf()))
    }

    /** Vehicle information (mode 09) on a K-line car: its one CVN comes in one frame, with its message number (49 06 01
     *  7E 3D 0B 52); the support test finds it and the row shows the CVN the car sent. */
    @Test
    fun aKLineCarsOneFrameCvnShowsAsTheCarSentIt() {
        val adapter = ObdAdapterLink.attach().apply { vehicle.protocol = "4"; vehicle.info["06"] = "01 7E 3D 0B 52" }
        try {
            ObdAdapterLink.connect()
            val pids = (0..15).map { PID("%02X".format(it)) }
            var tested: Boolean? = null
            object : PidTestJob("09", pids) { override fun onResponse(succ: Boolean, errorCode: String?) { tested = succ } }.post()
            assertTrue(ObdAdapterLink.idleUntil { tested != null } && tested!! && pids[6].support)
            val cvn = PIDW(pids[6])
            var read = false
            object : PidDataJob("09", listOf(cvn), true) { override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) { read = succ } }.post()
            assertTrue(ObdAdapterLink.idleUntil { read })
            // The message number 01 is left out, so only the four CVN bytes remain.
            assertEquals("7E3D0B52", cvn.field("a", "0").value)
        } finally {
            ObdAdapterLink.disconnect()
            // protocolCode is process-wide, so it is put back to "0" for later tests.
            ObdProtocol.protocolCode = "0"
        }
    }
}
