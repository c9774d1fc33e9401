package com.belrelix.welderen.basic.manager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.elm327.pids.PidRegistry
import app.elm327.pids.PidTable
import com.belrelix.welderen.dashboard.DashboardActivity
import com.belrelix.welderen.df51.home.scene.DataStreamScene
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.greenrobot.eventbus.EventBus
import com.belrelix.welderen.basic.event.alarm.AlarmChangeEvent
import standin.obd.ObdAdapterLink
import standin.obd.ObdAdapterStandIn
import java.time.Duration

/** The Data stream page as the app's activities host it: BaseSceneActivity with the page as its home scene. */
class DataStreamHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = DataStreamScene::class.java
    override fun supportRestore() = false
}

/** The speed alarm, watched on the polled speed while a screen is open (here the dashboard). */
@RunWith(RobolectricTestRunner::class)
class AlarmManagerTest {
    private lateinit var adapter: ObdAdapterStandIn
    private var controller: ActivityController<out BaseSceneActivity>? = null

    @Before
    fun setUp() {
        // the first visible scene on the EventBus shows the alarm: scenes of earlier tests' activities that were never
        // destroyed come first, so they leave the bus here
        val bus = EventBus.getDefault()
        val byType = EventBus::class.java.getDeclaredField("subscriptionsByEventType").apply { isAccessible = true }.get(bus) as Map<*, *>
        (byType[AlarmChangeEvent::class.java] as List<*>?).orEmpty().map { sub ->
            sub!!.javaClass.getDeclaredField("subscriber").apply { isAccessible = true }.get(sub)
        }.forEach { bus.unregister(it) }
        adapter = ObdAdapterLink.attach().apply { vehicle.pids.putAll(mapOf("05" to "7B", "0C" to "1A F8", "0D" to "1E")) }
        ObdAdapterLink.connect()
        // what the alarm settings screen stores: the speed alarm on at 40 km/h
        AlarmManager.reset("alarm-test", "alarm-test-vin")
        AlarmManager.setSpeedCheck(true)
        AlarmManager.setSpeedValue(40, "40", AlarmManager.speedUnit)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        AlarmManager.setSpeedCheck(false)
        AlarmManager.resetAlarm()
        ObdAdapterLink.disconnect()
        // the Data stream page's PID test marks the process-wide PID tables (as TabHomeSceneTest)
        PidRegistry.pids.forEach { it.init = false; it.support = false }
        PidRegistry.customPids.clear()
        PidRegistry.customPidsLoaded = false
        PidTable.pids.forEach { it.init = false; it.support = false }
        PidTable.pendingPids.clear()
        PidTable.isReady = false
        PidRegistry.pidIndex.clear()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun speedingUpOverTheAlarmSpeedShowsTheAlarmThenTheFlashingBarUntilTheCarSlowsDown() {
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val activity = controller!!.get()
        val overspeed = activity.getString(com.evtavo.baseres.R.string.overspeed_alarm)
        // 30 km/h, then 50 km/h: over 40
        assertTrue(ObdAdapterLink.idleUntil { adapter.received.count { it == "01 0D" } >= 2 })
        assertEquals(false, AlarmManager.speedAlarm)
        adapter.vehicle.pids["0D"] = "32"
        assertTrue(ObdAdapterLink.idleUntil { overspeed in texts(activity.window.decorView) })
        assertTrue(AlarmManager.speedAlarm)

        // the alarm closes itself after 3 s; the screen's bar flashes while the alarm lasts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(ObdAdapterLink.idleUntil(5000) { AlarmManager.isAlarmDialogDismiss() })
        val scene: Scene = activity.navigationScene!!.currentScene!!
        // the screen's own bar (its pages have one each too)
        val root = scene.view as ViewGroup
        val bar = (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == com.evtavo.baisc.R.id.top_alarm }
        assertTrue(ObdAdapterLink.idleUntil { bar.visibility == View.VISIBLE })

        adapter.vehicle.pids["0D"] = "14"
        assertTrue(ObdAdapterLink.idleUntil { !AlarmManager.speedAlarm && bar.visibility == View.GONE })
        assertEquals(false, overspeed in texts(activity.window.decorView))
    }

    @Test
    fun aSpeedAlreadyOverTheAlarmSpeedAtOpenShowsTheAlarm() {
        adapter.vehicle.pids["0D"] = "32"
        controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val activity = controller!!.get()
        val overspeed = activity.getString(com.evtavo.baseres.R.string.overspeed_alarm)
        // the answer is read after the adapter got the request: wait for the alarm itself
        assertTrue(ObdAdapterLink.idleUntil { adapter.received.count { it == "01 0D" } >= 2 && AlarmManager.speedAlarm })
        assertTrue(ObdAdapterLink.idleUntil(5000) { overspeed in texts(activity.window.decorView) })
    }

    /** Idles the main looper in steps that move its clock: the Data stream page times its polling on SystemClock. */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }

    /** The same on the Data stream page, which polls the speed among the car's live data: its own bar flashes once the alarm has closed. */
    @Test
    fun speedingUpOverTheAlarmSpeedOnTheDataStreamFlashesThePagesBarOnceTheAlarmHasClosed() {
        controller = Robolectric.buildActivity(DataStreamHost::class.java).setup()
        val activity = controller!!.get()
        val page = activity.navigationScene!!.currentScene as DataStreamScene
        val overspeed = activity.getString(com.evtavo.baseres.R.string.overspeed_alarm)
        assertTrue(waitFor { adapter.received.count { it == "01 0D" } >= 3 })
        adapter.vehicle.pids["0D"] = "32"
        assertTrue(waitFor { overspeed in texts(activity.window.decorView) })
        // the alarm closes itself after 3 s
        assertTrue(waitFor { AlarmManager.isAlarmDialogDismiss() })
        val root = page.view as ViewGroup
        val bar = (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == com.evtavo.baisc.R.id.top_alarm }
        assertTrue(waitFor { bar.visibility == View.VISIBLE })

        adapter.vehicle.pids["0D"] = "14"
        assertTrue(waitFor { !AlarmManager.speedAlarm && bar.visibility == View.GONE })
    }
}
