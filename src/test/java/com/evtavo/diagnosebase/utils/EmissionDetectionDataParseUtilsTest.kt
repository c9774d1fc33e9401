/*
 * Checks big-endian reads of a two-byte length and a four-byte word from a byte array at an
 * offset.
 */
package com.evtavo.diagnosebase.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmissionDetectionDataParseUtilsTest {

    @Test
    fun lengthsAndWordsAreReadBigEndianAndUnsigned() {
        val data = byteArrayOf(0x01, 0x90.toByte(), 0x12, 0x34, 0x56, 0x78)
        // 0x90 is negative as a Byte, yet the result 0x0190 (400) shows it is read unsigned.
        assertEquals(0x0190, EmissionDetectionDataParseUtils.getDDData(data, 0))
        assertEquals(0x12345678, EmissionDetectionDataParseUtils.getDWData(data, 2))
    }
}
