/*
 * Checks that mode 09 replies decode into the PID's "a" field; protocolCode is shared
 * process-wide, so each test sets CAN first and restores "0" after.
 */
package app.obd.pid2

import app.obd.pid2.ObdReply.canFrames
import app.obd.pid2.ObdReply.decode
import app.obd.pid2.ObdReply.field
import obd.protocol.ObdProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObdPidGroupsTest {

    @Before
    fun can() {
        ObdProtocol.protocolCode = "6"
    }

    @After
    fun automatic() {
        ObdProtocol.protocolCode = "0"
    }

    @Test
    fun mode09VinCalidAndCvnAcrossMultiLineCanReplies() {
        val vin = canFrames("014", "0: 49 02 01 31 44 34", "1: 47 50 30 30 52 35 35", "2: 42 31 32 33 34 35 36")
        assertEquals("1D4GP00R55B123456", decode("09", "02", vin).field("a", "0").value)
        val calid = canFrames("013", "0: 49 04 01 32 44 34", "1: 31 44 37 41 31 00 00", "2: 00 00 00 00 00 00 00")
        assertEquals("2D41D7A1", decode("09", "04", calid).field("a", "0").value)
        // In a one-frame CVN, the four bytes after the message number come out as eight uppercase
        // hex digits.
        assertEquals("1791BC82", decode("09", "06", "49 06 01 17 91 BC 82").field("a", "0").value)
    }

    @Test
    fun mode09ShortRecordsAndOtherProtocolsAddNoRow() {
        // 10 characters are less than one 17-character VIN record
        assertTrue(decode("09", "02", "49 02 01 31 44 34 47 50 30 30 52 35 35").pidvs().isEmpty())
        // without CAN the first byte is part of the record
        ObdProtocol.protocolCode = "3"
        assertEquals("1791BC82", decode("09", "06", "49 06 17 91 BC 82").field("a", "0").value)
    }
}
