package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api

import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.util.ByteHexHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tpms.TpmsToolStandIn

/** The tool's replies to activate, programme and version frames, read by the app's parser. */
@RunWith(RobolectricTestRunner::class)
class TpmsGunBleDataTransformerTest {
    private val tool = TpmsToolStandIn().apply {
        sensors[2] = TpmsToolStandIn.Sensor(id = 0x1A2B3C4D, pressure = 230, temperature = 25, voltage = 29)
    }

    /** A request as TpmsGunBleCommandApi.formatCommandHexString lays it out. */
    private fun request(counter: String, word: String, dataArea: String = ""): ByteArray {
        val length = ByteHexHelper.packLength(counter + word + dataArea)
        val check = ByteHexHelper.packVerify("F0", "F8", length, counter, word, dataArea)
        return ByteHexHelper.hexStringToBytes("55aaF0F8$length$counter$word$dataArea$check")
    }

    /** The payload of a reply (after counter and command word, before the checksum), as the factories cut it. */
    private fun payload(reply: ByteArray, request: ByteArray? = null) = AnalysisData().apply {
        state = true
        val length = ByteHexHelper.intPackLength(byteArrayOf(reply[4], reply[5]))
        pReceiveBuffer = reply.copyOfRange(9, 6 + length)
        if (request != null) pRequestBuffer = request.copyOfRange(9, request.size - 1)
    }

    @Test
    fun activateAndProgrammeASensorAgainstTheTool() {
        // Activate mode for four tyres, then choose tyre 2: the tool reports the tyre, starts and sends the sensor.
        val mode = tool.answer(request("11", "2701", "612c019f0101ffffc3500003454e00000401b9" + "01b90100010203a5a5")).single()
        assertTrue(TpmsGunBleDataTransformer.getSwitchModeData(payload(mode)))
        val (chosen, started, data) = tool.answer(request("12", "2701", "612d00020102"))
        assertEquals(Triple(true, 2, null), TpmsGunBleDataTransformer.getSwitchTireReadData(payload(chosen)))
        assertEquals(Pair(true, 2), TpmsGunBleDataTransformer.getStartActivateReadData(payload(started)))
        val sensor = TpmsGunBleDataTransformer.getActivateReadData(payload(data)).second!!
        assertEquals(2, sensor.position)
        assertEquals(0x1A2B3C4DL, sensor.sensorId)
        assertEquals(230, sensor.pressure)
        assertEquals(25, sensor.temperature)
        assertEquals(29, sensor.voltage1)

        // Programme: step 1 finds one sensor, step 5 writes the new id, then the sensor is read back.
        tool.programmeAt(2)
        val prefix = "612a03500100020000ffff0000"
        val step1 = TpmsGunBleDataTransformer.getProgrammeData(payload(tool.answer(request("13", "2701", prefix + "2ee001")).single()))!!
        assertEquals(1, step1.step)
        assertEquals(1, step1.sensorCount)
        assertTrue(step1.isSuccess)
        val step5 = TpmsGunBleDataTransformer.getProgrammeData(payload(tool.answer(request("14", "2701", prefix + "271005" + "0055AA77" + "00c0")).single()))!!
        assertEquals(5, step5.step)
        assertTrue(step5.isSuccess)
        val after = tool.answer(request("15", "2701", "612a03c8000002000001000" + "0EA60" + "01b90100010203a5a5")).single()
        assertEquals(0x0055AA77L, TpmsGunBleDataTransformer.getActivateReadData(payload(after)).second!!.sensorId)

        val version = tool.answer(request("16", "2105")).single()
        assertEquals("V1.16", TpmsGunBleDataTransformer.getVersionData(payload(version))!!.downloadVersion)
    }

    @Test
    fun repliesOfTheWrongShapeAreNotTakenForResults() {
        val short = AnalysisData().apply { pReceiveBuffer = ByteHexHelper.hexStringToBytes("612c0002") }
        assertFalse(TpmsGunBleDataTransformer.getSwitchModeData(short))
        assertEquals(Pair(false, 0), TpmsGunBleDataTransformer.getStartActivateReadData(short))
        assertEquals(Pair(false, null), TpmsGunBleDataTransformer.getActivateReadData(short))
        assertNull(TpmsGunBleDataTransformer.getProgrammeData(short))
        assertEquals(-1, TpmsGunBleDataTransformer.getCallbackStateData(AnalysisData()))
        // Programme replies outside mode 1..2 or step 1..21 are no result; a failed status is not a success.
        assertNull(TpmsGunBleDataTransformer.getProgrammeData(AnalysisData().apply { pReceiveBuffer = ByteHexHelper.hexStringToBytes("2a0301010001") }))
        assertFalse(TpmsGunBleDataTransformer.getProgrammeData(AnalysisData().apply { pReceiveBuffer = ByteHexHelper.hexStringToBytes("2a0103000001") })!!.isSuccess)
        // Cancelling an activation: only the exact 8-byte reply counts.
        assertEquals(Pair(true, 3), TpmsGunBleDataTransformer.getActivateCancelData(AnalysisData().apply { pReceiveBuffer = ByteHexHelper.hexStringToBytes("612C000401030001") }))
        assertEquals(Pair(false, -1), TpmsGunBleDataTransformer.getActivateCancelData(AnalysisData().apply { pReceiveBuffer = ByteHexHelper.hexStringToBytes("612C0004010300") }))
        // The reset reply is judged by the request word alone.
        assertTrue(TpmsGunBleDataTransformer.getReset(AnalysisData().apply { requestWordStr = "2407" }))
    }
}
