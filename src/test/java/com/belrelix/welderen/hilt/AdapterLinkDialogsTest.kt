package com.belrelix.welderen.hilt

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.evtavo.baisc.db.EvtaVoDBManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn
import java.time.Duration
import java.util.UUID

/** Job 3: the adapter link's reconnects (at most 10) and the status sheets MainScene shows for them. */
@RunWith(RobolectricTestRunner::class)
class AdapterLinkDialogsTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<MainActivity>? = null
    private val strategy = mutableListOf<Int>()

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
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun socket() = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)
        .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))

    @Test
    fun anAdapterThatCannotBeReachedIsTriedTenTimesThenTheSheetOffersAReconnect() {
        ObdAdapterLink.attach()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        EventBus.getDefault().register(this)

        // the first try hangs in the socket's connect: the connecting sheet shows meanwhile
        val socket = socket()
        shadowOf(socket).blockConnect()
        ObdAdapterLink.joinReceiverToThisApp()
        BTConnectAction(ObdAdapterLink.NAME, ObdAdapterLink.ADDRESS).post()
        assertTrue(ObdAdapterLink.idleUntil { activity.getString(com.evtavo.baseres.R.string.connecting_bluetooth) in texts(root) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1100)

        // the adapter is gone (its socket closed): this try and every further one fails
        socket.close()
        shadowOf(socket).unblockConnect()
        val reconnect = activity.getString(com.evtavo.baseres.R.string.reconnect)
        assertTrue(ObdAdapterLink.idleUntil { reconnect in texts(root) })
        assertEquals((1..10).toList() + 0, synchronized(strategy) { strategy.toList() })
    }
}
