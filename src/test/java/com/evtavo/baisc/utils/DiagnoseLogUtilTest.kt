/*
 * Checks that DiagnoseLogUtil.SafeMatrix encrypts and decrypts log files and buffers in 8-byte
 * blocks, and that the byte-to-number helpers read little-endian.
 */
package com.evtavo.baisc.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiagnoseLogUtilTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aLogFileEncryptedAndDecryptedComesBackPaddedToWholeBlocks() {
        // 4109 bytes are 513 full 8-byte blocks and a 5-byte tail, which pads to 514 blocks, 4112
        // bytes.
        val log = ByteArray(4096 + 13) { (it * 7).toByte() }
        val src = tmp.newFile("log.txt").apply { writeBytes(log) }
        val enc = File(tmp.root, "log.dat")
        val dec = File(tmp.root, "log.out")
        DiagnoseLogUtil.SafeMatrix().encryptionFile(src.path, enc.path)
        DiagnoseLogUtil.SafeMatrix().decryptionFile(enc.path, dec.path)
        // the last, partial 8-byte block is filled with zeros
        assertEquals(4096 + 16L, enc.length())
        assertArrayEquals(log + ByteArray(3), dec.readBytes())
    }

    @Test
    fun contentIsProcessedInEightByteBlocks() {
        val src = ByteArray(4096).also { "VIN12".toByteArray().copyInto(it) }
        val out = ByteArray(4096)
        // 5 input bytes round up to one 8-byte block, so 8 bytes are produced; 4096 is already a
        // whole number of blocks, and 0 gives 0.
        assertEquals(8, DiagnoseLogUtil.SafeMatrix.encryptionContent(src, out, 5))
        assertEquals(4096, DiagnoseLogUtil.SafeMatrix.decryptionContent(src, out, 4096))
        assertEquals(0, DiagnoseLogUtil.SafeMatrix.decryptionContent(src, out, 0))
    }

    @Test
    fun headerNumbersAreLittleEndian() {
        assertEquals(0x04030201, DiagnoseLogUtil.byteToInt(byteArrayOf(1, 2, 3, 4)))
        // Four 0xFF bytes give -1, so the top byte's sign carries into the result.
        assertEquals(-1, DiagnoseLogUtil.byteToInt(byteArrayOf(-1, -1, -1, -1)))
        assertEquals(0x0807060504030201L, DiagnoseLogUtil.byteToLong(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
    }
}
