/*
 * Drives BleInstance against Robolectric's Bluetooth, with TpmsToolLink attaching a
 * TpmsToolStandIn as the device at the far end. One listener, registered under "test", records the
 * scan, connect and disconnect callbacks as strings in events and each incoming payload in data,
 * so the assertions check the exact order of callbacks. Frames come from frame(), are sent with
 * BleInstance.write, and the main looper is then idled so replies reach onData. tearDown releases
 * the link and drops the listener, because BleInstance is reached statically and would otherwise
 * carry state into the next test.
 */
package com.zenmeno.tpms.future.utils.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.os.Looper
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.util.ByteHexHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import standin.tpms.TpmsToolLink
import standin.tpms.TpmsToolStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BleInstanceTest {
    private val tool = TpmsToolStandIn()
    private val events = mutableListOf<String>()
    private val data = mutableListOf<ByteArray>()
    private lateinit var adapter: BluetoothAdapter

    @Before
    fun setUp() {
        // The adapter returned here is the one that later supplies the scanner and the remote
        // device for the scan results.
        adapter = TpmsToolLink.attach(tool)
        BleInstance.registerListener("test", object : BleInstance.CallbackListenerOuter {
            override fun onScan(isScanning: Boolean) { events.add("scan $isScanning") }
            override fun onScanCallBack(device: BleDevice) { events.add("found ${device.bleName}") }
            override fun onConnect(isConnecting: Boolean) { events.add("connect $isConnecting") }
            override fun onConnected(device: BleDevice) { events.add("connected ${device.bleName} ${device.bleAddress}") }
            override fun onDisconnected() { events.add("disconnected") }
            override fun onData(value: ByteArray) { data.add(value) }
        })
    }

    @After
    fun tearDown() {
        BleInstance.releaseBle()
        BleInstance.unRegisterListener("test")
    }

    /** A frame as TpmsGunBleCommandApi.formatCommandHexString lays it out, counter fixed. */
    private fun frame(counter: String, word: String, dataArea: String = ""): ByteArray {
        // The length covers only the counter, word and data area, and the check also covers the
        // two address bytes and the length. Because the check is the last byte, changing only that
        // byte leaves every other field intact.
        val length = ByteHexHelper.packLength(counter + word + dataArea)
        val check = ByteHexHelper.packVerify("F0", "F8", length, counter, word, dataArea)
        return ByteHexHelper.hexStringToBytes("55aaF0F8$length$counter$word$dataArea$check")
    }

    /**
     * One second of main-looper time lets the callbacks posted by the connect and the write run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun scanConnectAndReadTheToolVersion() {
        BleInstance.scan()
        val scanner = adapter.bluetoothLeScanner
        // Robolectric keeps every registered scan callback, and feeding each one a result for the
        // tool's address at -50 rssi plays its advertisement.
        shadowOf(scanner).scanCallbacks.forEach {
            it.onScanResult(1, ScanResult(adapter.getRemoteDevice(tool.address), null, -50, 0))
        }
        BleInstance.connect(tool.address)
        idle()
        // The expected list puts "scan false" before "connect true", so the scan ends before the
        // connect starts.
        assertEquals(listOf("scan true", "found TPMS0001", "scan false", "connect true", "connect false",
            "connected TPMS0001 11:22:33:44:55:66"), events)
        assertTrue(BleInstance.checkIsConnected())

        var written: Boolean? = null
        BleInstance.write(frame("07", "2105")) { written = it }
        idle()
        assertEquals(true, written)
        // single() also fails unless exactly one reply arrived.
        val reply = data.single()
        // 55AA F8F0, length, the request's counter, reply word 6105, then the version records.
        assertEquals("55aaf8f0", ByteHexHelper.bytesToHexString(reply.copyOfRange(0, 4)).lowercase())
        // Bytes 0 to 3 are the header and addresses, 4 and 5 the length, byte 6 echoes the
        // request's counter, and bytes 7 and 8 hold the reply word.
        assertEquals(0x07, ByteHexHelper.byteToInt(reply[6]))
        assertEquals("6105", ByteHexHelper.bytesToHexString(reply.copyOfRange(7, 9)))
        // The length counts the counter, word and data area. A reply of 10+d bytes therefore
        // carries a length of 3+d.
        assertEquals(reply.size - 7, ByteHexHelper.intPackLength(reply.copyOfRange(4, 6)))
        // The check is an XOR over everything after 55aa up to, but not including, the last byte.
        val check = ByteHexHelper.XOR(ByteHexHelper.bytesToHexString(reply.copyOfRange(2, reply.size - 1)))
        assertEquals(check, ByteHexHelper.byteToHexString(reply.last()))
        assertEquals(listOf("TPMS-TOOL", "V1.16", "V1.00"), ByteHexHelper.toStringArray(reply.copyOfRange(9, reply.size - 2)))

        BleInstance.disconnect()
        assertFalse(BleInstance.checkIsConnected())
        assertEquals("disconnected", events.last())
    }

    @Test
    fun framesThatCannotGoOutOrDoNotCheckGetNoAnswer() {
        // Not connected: the write reports failure.
        var written: Boolean? = null
        // No idle is needed here, because the callback has already reported false by the time
        // write returns.
        BleInstance.write(frame("01", "2105")) { written = it }
        assertEquals(false, written)

        // A malformed address never starts a link.
        BleInstance.connect("not-a-mac")
        // Only "connect false" is recorded, with no "connect true" before it.
        assertEquals(listOf("connect false"), events)
        assertFalse(BleInstance.checkIsConnected())

        BleInstance.connect(tool.address)
        idle()
        val bad = frame("02", "2105").also { it[it.size - 1] = (it.last() + 1).toByte() }
        BleInstance.write(bad) { written = it }
        idle()
        // The write itself succeeds even though the check byte is wrong, yet no reply reaches
        // onData.
        assertEquals(true, written)
        assertTrue(data.isEmpty())

    }
}
