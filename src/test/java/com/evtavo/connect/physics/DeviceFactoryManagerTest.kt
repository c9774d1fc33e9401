package com.evtavo.connect.physics

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import com.evtavo.connect.physics.bluetooth.BluetoothManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.listener.OnDownloadBinListener
import com.evtavo.connect.physics.utils.StatisticsHelper
import com.evtavo.connect.physics.utils.StatisticsIService
import com.evtavo.connect.physics.utils.Tools
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DeviceFactoryManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var device: BluetoothDevice
    private lateinit var dpu: ObdAdapterStandIn
    private val commands = mutableListOf<String>()
    private val statistics = object : StatisticsIService {
        override fun diagnosisClickId(clickName: String?, clickId: String?) {}
        override fun diagnosisClick(clickName: String?) {}
        // Adds under the list's lock, so reports from more than one thread do not interleave.
        override fun diagnosisCommand(commandName: String?) { synchronized(commands) { commands.add(commandName!!) } }
        override fun diagnosisError(actionName: String?, name: String?) {}
        override fun upLoadDiagnosisCommand() {}
    }

    @Before
    fun setUp() {
        // the adapter stand-in of the start (its 55 AA frames) on the far end of the one socket Robolectric hands out
        // for the DPU's device
        dpu = ObdAdapterLink.attach("98639001234", "00:11:22:33:44:55")
        device = BluetoothAdapter.getDefaultAdapter().bondedDevices.single()
        dpu.frames[0x2103] = "V11.20".toByteArray()
        // the app registers its statistics service at start; the link reports every frame to it
        StatisticsHelper.getInstance().initInstance(statistics)
        // an earlier test's OBD link leaves its transparent mode (TransparentManager) on the process-wide factory, where
        // it takes every answer: the DPU layer as before any OBD link
        DeviceFactoryManager.getInstance().transparentCallback = null
    }

    @After
    fun tearDown() {
        // Closes the factory's current device so the next test connects afresh.
        DeviceFactoryManager.getInstance().closeCurrentDevice()
    }

    private fun connect(): BluetoothManager {
        val physics = DeviceFactoryManager.getInstance().CreateDeviceManager(context, false, "98639001234")
        assertTrue(physics is BluetoothManager)
        val bluetooth = physics as BluetoothManager
        bluetooth.connectBluetoothDevice(device)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds and returns either way, so a link that never reaches state
        // 3 shows up in the caller's assertions.
        while (bluetooth.state != 3 && System.currentTimeMillis() < end) Thread.sleep(10)
        return bluetooth
    }

    @Test
    fun bluetoothLinkCarriesACommandAndItsAnswer() {
        val physics = connect()
        assertEquals(3, physics.state)
        assertEquals(DeviceFactoryManager.LINK_MODE_BLUETOOTH, DeviceFactoryManager.getInstance().linkMode)

        val order = MyFactory.creatorForOrderMontage().generateCommonCommand(byteArrayOf(0x21, 0x03), byteArrayOf())
        val answer = Tools.dpuCommonCommandOperation(physics, order)

        assertArrayEquals("V11.20".toByteArray(), answer)
        // received holds each frame as lower-case hex, so the expected string is built the same
        // way from the whole frame.
        assertEquals(order.joinToString("") { "%02x".format(it) }, dpu.received[0])
    }

    @Test
    fun aWriteFromAnOffsetSendsTheBytesFromThere() {
        connect()
        val order = MyFactory.creatorForOrderMontage().generateCommonCommand(byteArrayOf(0x21, 0x03), byteArrayOf())
        // Two leading zero bytes, offset 2 and length order.size: only the frame itself should go
        // out, which received[0] confirms.
        DeviceFactoryManager.getInstance().write(byteArrayOf(0x00, 0x00) + order, 2, order.size)
        val end = System.currentTimeMillis() + 5000
        while (dpu.received.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(order.joinToString("") { "%02x".format(it) }, dpu.received[0])
    }

    @Test
    fun aCommandTheDpuDoesNotAnswerGivesNothing() {
        val physics = connect()
        val order = MyFactory.creatorForOrderMontage().generateCommonCommand(byteArrayOf(0x21, 0x05), byteArrayOf())
        // With no answer, the call gives null and leaves the physics' command empty.
        assertNull(Tools.dpuCommonCommandOperation(physics, order))
        assertEquals("", physics.command)
    }

    /** Strings as the DPU answers them: 2-byte length, text, 00. */
    private fun records(vararg texts: String) =
        texts.flatMap { val b = it.toByteArray() + 0; listOf((b.size shr 8).toByte(), b.size.toByte()) + b.toList() }.toByteArray()

    @Test
    fun firmwareStepsReadTheVersionsAndTheDownloadModeStatus() {
        // records gives each string a trailing 0 and a big-endian length that counts it: V3.01
        // becomes 00 06, its five bytes, then 00.
        dpu.frames[0x2105] = records("V3.01", "V11.42")
        dpu.frames[0x2111] = byteArrayOf(0x00)
        val physics = connect()

        // The download-bin version is the second record and the boot version the first.
        assertEquals("V11.42", DownloadBinUpdate.readDPUDownloadbinVersion(physics))
        assertEquals("V3.01", DownloadBinUpdate.readTPMSVersionInfo2105(physics).bootVersion)
        assertTrue(DownloadBinUpdate.downloadDPUDevice2111(physics))

        dpu.frames[0x2111] = byteArrayOf(0x01) // the DPU refuses download mode
        assertFalse(DownloadBinUpdate.downloadDPUDevice2111(physics))
    }

    /** A heavy-duty upgrade whose download.hex holds no 16-byte data record has no firmware to write: it fails. */
    @Test
    fun aHeavyDutyUpgradeWithNoFirmwareDataFails() {
        val dir = File(context.filesDir, "hd").apply { mkdirs() }
        // Writes a download.hex whose second line carries 32 bytes of zeros.
        File(dir, "download.hex").writeText(":020000040800F2\n:20000000" + "00".repeat(32) + "E0\n")
        // a link on which every step of the upgrade is answered at once as accepted
        val link = Proxy.newProxyInstance(IPhysics::class.java.classLoader, arrayOf(IPhysics::class.java)) { _, m, _ ->
            when (m.name) { "getCommand" -> ""; "getOutputStream" -> ByteArrayOutputStream(); else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null }
        } as IPhysics
        // Collects events from the progress callback only; the other two callbacks ignore what
        // they get.
        val events = mutableListOf<Int>()
        val update = DownloadBinUpdate(object : OnDownloadBinListener {
            override fun OnDownloadBinListener(event: Int, result: String?) {}
            override fun OnDownloadBinListener(event: Int, current: Long, length: Long) { events += event }
            override fun OnDownloadBinCmdListener(cmdResult: String?) {}
        }, link)
        // updateDownloadBinHD is private, so it is found and called by reflection with the
        // directory, the bin name and false.
        val hd = DownloadBinUpdate::class.java.getDeclaredMethod("updateDownloadBinHD", String::class.java, String::class.java, Boolean::class.javaPrimitiveType)
        hd.isAccessible = true
        // The run returns 1, reports only DOWNLOADBIN_FAIL through the progress callback, and
        // writes false to the completion flag file in the same directory.
        assertEquals("1", hd.invoke(update, dir.path, "download.bin", false))
        assertEquals(listOf(DownloadBinUpdate.DOWNLOADBIN_FAIL), events)
        assertEquals("false", File(dir, "updateCompleteFlag.txt").readText())
    }

    @Test
    fun connectFailureIsBroadcast() {
        val socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID())
        // Closing the socket Robolectric hands out for this device makes the link's own connect
        // throw.
        socket.close() // the adapter is gone: connect() throws
        val actions = mutableListOf<String>()
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { actions.add(intent.action!!) }
        }, IntentFilter(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL), Context.RECEIVER_EXPORTED)
        val physics = DeviceFactoryManager.getInstance().CreateDeviceManager(context, false, "98639001234") as BluetoothManager
        physics.connectBluetoothDevice(device)
        val end = System.currentTimeMillis() + 5000
        while (actions.isEmpty() && System.currentTimeMillis() < end) {
            // Idles the main looper each turn so the broadcast sent by the link reaches the
            // receiver.
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        assertEquals(listOf(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL), actions)
        // Exactly one fail broadcast is expected, and the physics is back at state 0.
        assertEquals(0, physics.state)
    }

    @Test
    fun closingTheDeviceResetsTheLinkMode() {
        connect()
        // Closing clears the factory's current device and moves its link mode from the Bluetooth
        // mode that connect set back to unknown.
        DeviceFactoryManager.getInstance().closeCurrentDevice()
        assertNull(DeviceFactoryManager.getInstance().currentDevice)
        assertEquals(DeviceFactoryManager.LINK_MODE_UNKNOWN, DeviceFactoryManager.getInstance().linkMode)
    }
}
