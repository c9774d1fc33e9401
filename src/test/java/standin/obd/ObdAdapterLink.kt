package standin.obd

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Handler
import com.belrelix.welderen.basic.event.linkaction.BTConnectAction
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.manager.LinkManagerProxy
import com.belrelix.welderen.basic.manager.TransparentManager
import com.evtavo.connect.physics.impl.IPhysics
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.shadows.ShadowLooper
import java.util.UUID

/**
 * Puts the OBD adapter stand-in on the far end of Robolectric's Bluetooth: a bonded device of the given name and
 * address whose RFCOMM socket (Robolectric hands out one socket for every device) carries the app's writes to the
 * stand-in and its replies back.
 */
object ObdAdapterLink {
    const val NAME = "OBDII"
    const val ADDRESS = "00:1D:A5:68:98:8B"

    fun attach(name: String = NAME, address: String = ADDRESS): ObdAdapterStandIn {
        releaseMainThreadPoster()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device: BluetoothDevice = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(adapter).setBondedDevices(setOf(device))
        listening = null
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        return ObdAdapterStandIn(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder).start()
            .also { listening = it }
    }

    @Volatile private var listening: ObdAdapterStandIn? = null

    /**
     * Robolectric's Bluetooth device (a test names it in @Config(shadows)) whose one RFCOMM socket, once the app closed
     * it, is made anew for the next connection the app opens, and answered by the same adapter stand-in: the adapter
     * takes a new connection after the last one ended (with Robolectric's own, a closed socket never connects again). A
     * connection takes 300 ms to come up, as a phone's does.
     */
    @Implements(BluetoothDevice::class)
    class Listening : ShadowBluetoothDevice() {
        @Implementation
        override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
            Thread.sleep(300) // an RFCOMM link takes a moment to come up: what the app does meanwhile finds it connecting
            val socket = super.createRfcommSocketToServiceRecord(uuid)
            val adapter = listening ?: return socket
            val state = ShadowBluetoothSocket::class.java.getDeclaredField("state").apply { isAccessible = true }
            if (state.get(shadowOf(socket)).toString() != "CLOSED") return socket
            reset()
            val again = super.createRfcommSocketToServiceRecord(uuid)
            adapter.accept(shadowOf(again).outputStreamSink, shadowOf(again).inputStreamFeeder)
            return again
        }
    }

    /** Connects the way the app's scan list does (BTConnectAction) and waits for the link's check chain to finish. */
    fun connect(name: String = NAME) {
        joinReceiverToThisApp()
        BTConnectAction(name, ADDRESS).post()
        assertTrue("check chain finished", idleUntil { LinkManager.isCheckTarget })
    }

    /**
     * Ends the link (for a test's @After): the link manager is process-wide and outlives the test. A check chain still
     * running ends with the link's loss (its jobs leave TransparentManager's one thread), or it would go on against the
     * next test's link.
     */
    fun disconnect() {
        BTDisconnectAction(true).post()
        ShadowLooper.idleMainLooper()
        idleUntil(2000) { !LinkManager.isStateConnected() && !LinkManager.isCheckTarget && !LinkManager.isChecking() &&
            TransparentManager.taskThreadWaiting() }
    }

    fun idleUntil(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * LinkManager is a process-wide object that registers its broadcast receiver once, on the first test's
     * application; Robolectric gives every test a new one, so the receiver is registered again on this one.
     */
    fun joinReceiverToThisApp() {
        releaseMainThreadPoster()
        val registered = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .any { it.intentFilter.hasAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS) }
        if (!registered) {
            val field = LinkManager::class.java.getDeclaredField("linkManagerProxy").apply { isAccessible = true }
            (field.get(null) as LinkManagerProxy).registerReceiver()
        }
    }

    /**
     * Robolectric empties the main looper at each test's end. EventBus's main-thread poster whose message went so keeps
     * its handlerActive flag and never sends again: events that other threads post to the main thread (the check chain's
     * SupportModeEvent and BTStrategyEvent, the polled PIDs' AlarmChangeEvent) would never arrive in any later test.
     * Posts left over from earlier tests are dropped.
     */
    fun releaseMainThreadPoster() {
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault())
        if (poster !is Handler) return
        val active = poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }
        val queue = poster.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(poster)
        val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
        synchronized(poster) {
            if (active.getBoolean(poster) && !poster.hasMessages(0)) {
                while (poll.invoke(queue) != null) { }
                active.setBoolean(poster, false)
            }
        }
    }
}
