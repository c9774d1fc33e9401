/*
 * Checks that a PidWatcher on the speed PID receives decoded values only while it is watching and
 * only from the last ECU, and reads the speed formula's gauge fields.
 */
package app.sensor

import app.obd.pid2.ObdReply.decode
import app.obd.pid3.VehicleSpeedPid
import com.belrelix.welderen.elm327.bean.PIDV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PidWatcherTest {

    @Test
    fun aWatcherSeesTheLastEcusSpeedUntilItUnwatches() {
        val seen = mutableListOf<String>()
        val watcher = object : PidWatcher("0D", "a", null) {
            override fun onDataChange(pidv: PIDV?) {
                seen.add(pidv!!.value)
            }
        }
        watcher.watch()
        // Watching twice still yields one entry per reply, as the single-element assertion below
        // shows.
        watcher.watch()
        decode("01", "0D", "41 0D 3C")
        // Hex 50 is 80, the one value seen.
        decode("01", "0D", "41 0D 50", lastEcu = true)
        watcher.unwatch()
        decode("01", "0D", "41 0D 64", lastEcu = true)
        // a reply that is not the last ECU's is not passed on, nor one after unwatch()
        assertEquals(listOf("80"), seen)
    }

    @Test
    fun gaugeRangeOfTheSpeedGivesUnitStartAndEnd() {
        val speed = VehicleSpeedPid.formula
        assertEquals("km/h", speed.unit)
        assertEquals(0f, speed.minValue)
        assertEquals(300f, speed.step)
    }
}
