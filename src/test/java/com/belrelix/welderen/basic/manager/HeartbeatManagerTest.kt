package com.belrelix.welderen.basic.manager

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.obd.ObdAdapterLink
import java.time.Duration

/** The heartbeat: a link idle for 8 s is kept awake by polling what the alarms watch. */
@RunWith(RobolectricTestRunner::class)
class HeartbeatManagerTest {
    @After
    fun tearDown() {
        AlarmManager.setSpeedCheck(false)
        ObdAdapterLink.disconnect()
    }

    @Test
    fun anIdleLinkIsKeptAwakeByPollingTheWatchedSpeed() {
        val adapter = ObdAdapterLink.attach().apply { vehicle.pids.putAll(mapOf("05" to "7B", "0C" to "1A F8", "0D" to "32")) }
        ObdAdapterLink.connect()
        AlarmManager.reset("heartbeat-test", "heartbeat-test-vin")
        AlarmManager.setSpeedCheck(true)
        assertTrue(ObdAdapterLink.idleUntil { TransparentManager.taskThreadWaiting() })
        val before = adapter.received.size
        // no job for 8 s (the link's clock is the looper's)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(ObdAdapterLink.idleUntil(10000) { "01 0D" in adapter.received.drop(before) })
        assertTrue(LinkManager.isStateConnected())
    }
}
