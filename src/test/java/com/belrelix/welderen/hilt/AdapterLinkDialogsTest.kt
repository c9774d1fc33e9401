package com.belrelix.welderen.hilt

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.baisc.db.EvtaVoDBManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBluetoothDevice
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn
import java.time.Duration
import java.util.UUID

/** The adapter link's reconnects (at most 10) and the status sheets MainScene shows for them. */
@RunWith(RobolectricTestRunner::class)
class AdapterLinkDialogsTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<MainActivity>? = null
    private val strategy = mutableListOf<Int>()
    private var drain: Thread? = null

    @Subscribe
    fun onBTStrategyEvent(event: BTStrategyEvent) {
        synchronized(strategy) { strategy += event.reconnectCount }
    }

    @Before
    fun setUp() = runBlocking {
        EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity()
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        ObdAdapterLink.disconnect()
        controller?.pause()?.stop()?.destroy()
        drain?.interrupt()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }

    private fun socket() = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)
        .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))

    private fun start(): View {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        EventBus.getDefault().register(this)
        val root = controller!!.get().window.decorView
        // the run's first MainScene asks once for the permissions it lacks (a sheet): the user cancels it here
        shown(root, controller!!.get().getString(com.evtavo.baseres.R.string.cancel))?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }

    /** Ten tries, then the disconnected sheet; its reconnect button, with the Bluetooth permissions withdrawn meanwhile,
     *  first explains them in the permission sheet (PermissionAllDialog) and connects once they are allowed. */
    @Test
    fun anAdapterThatCannotBeReachedIsTriedTenTimesThenTheSheetOffersAReconnect() {
        ObdAdapterLink.attach()
        val root = start()
        val activity = controller!!.get()

        // the first try hangs in the socket's connect: the connecting sheet shows meanwhile
        val socket = socket()
        shadowOf(socket).blockConnect()
        ObdAdapterLink.joinReceiverToThisApp()
        BTConnectAction(ObdAdapterLink.NAME, ObdAdapterLink.ADDRESS).post()
        assertTrue(ObdAdapterLink.idleUntil { activity.getString(com.evtavo.baseres.R.string.connecting_bluetooth) in texts(root) })
        // the disconnected sheet shows only once the connecting sheet was up for more than 1 s (MainScene reads the clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1100)

        // the adapter is gone (its socket closed): this try and every further one fails
        socket.close()
        shadowOf(socket).unblockConnect()
        val reconnect = activity.getString(com.evtavo.baseres.R.string.reconnect)
        assertTrue(ObdAdapterLink.idleUntil { reconnect in texts(root) })
        assertEquals((1..10).toList() + 0, synchronized(strategy) { strategy.toList() })

        // the adapter is back, but the app no longer holds the Bluetooth permissions: the sheet's button first
        // explains them in the permission sheet (only the nearby-devices/location row)
        ShadowBluetoothDevice.reset()
        ObdAdapterLink.attach()
        val bluetooth = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*bluetooth)
        shown(root, reconnect)!!.performClick()
        val location = activity.getString(com.renvenix.baselib.R.string.permission_location_tip)
        assertTrue(ObdAdapterLink.idleUntil { location in texts(root) })
        assertFalse(activity.getString(com.renvenix.baselib.R.string.permission_bluetooth_tip) in texts(root))
        assertFalse(LinkManager.isCheckTarget)

        // allowed (the system's request granted): the link connects again and the check chain runs
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*bluetooth)
        shown(root, activity.getString(com.renvenix.baselib.R.string.permission_setting))!!.performClick()
        assertTrue(ObdAdapterLink.idleUntil { LinkManager.isCheckTarget })
        assertFalse(reconnect in texts(root))
        assertFalse(location in texts(root))
    }

    /** An adapter that takes the link but answers no request fails the check chain: the connecting sheet gives way to the
     *  communication-failure sheet, whose button asks for the link again. */
    @Test
    fun anAdapterThatConnectsButNeverAnswersGetsTheCommunicationFailureSheet() {
        // a bonded adapter whose socket connects but never answers a request
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)
        shadowOf(device).setName(ObdAdapterLink.NAME)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        val requests = shadowOf(socket()).outputStreamSink
        // (a piped stream fails a read once the thread that last wrote has ended: the reader keeps on)
        drain = Thread {
            while (!Thread.currentThread().isInterrupted) {
                try { if (requests.read() < 0) break } catch (e: java.io.InterruptedIOException) { break } catch (e: java.io.IOException) {
                    try { Thread.sleep(20) } catch (e: InterruptedException) { break }
                }
            }
        }.apply { isDaemon = true; start() }

        val root = start()
        val activity = controller!!.get()
        ObdAdapterLink.joinReceiverToThisApp()
        BTConnectAction(ObdAdapterLink.NAME, ObdAdapterLink.ADDRESS).post()
        val title = activity.getString(com.evtavo.baseres.R.string.communication_failure_title)
        // the check chain waits out each request (about 20 s) before it gives up on the adapter
        assertTrue(ObdAdapterLink.idleUntil(90000) { title in texts(root) })
        assertTrue(activity.getString(com.evtavo.baseres.R.string.communication_failure_msg) in texts(root))
        assertFalse(LinkManager.isCheckTarget)

        // its button asks for the link again: the connecting sheet comes back in its place
        synchronized(strategy) { strategy.clear() }
        shown(root, activity.getString(com.evtavo.baseres.R.string.reconnect))!!.performClick()
        assertTrue(ObdAdapterLink.idleUntil { synchronized(strategy) { 1 in strategy } })
        assertTrue(ObdAdapterLink.idleUntil { title !in texts(root) })
        // the silent adapter's link was closed: these tries fail, and the round of tries ends
        assertTrue(ObdAdapterLink.idleUntil { synchronized(strategy) { strategy.lastOrNull() == 0 } })
    }
}
