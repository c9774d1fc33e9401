package com.belrelix.welderen.basic.manager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How an ELM327 job judges one reply (processReceiveData), the rules every OBD job rests on. */
@RunWith(RobolectricTestRunner::class)
class ELM327JobTest {
    private val job = object : ELM327Job() {
        override fun run() {}
    }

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
        assertFalse(job.processReceiveData(null, false))
        assertEquals("TIMEOUT", job.errorCode)
        assertNull(job.getFirstItemValue(mutableListOf()))
    }
}
