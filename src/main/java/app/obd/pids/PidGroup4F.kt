/*
 * Maps four string resources to keys a to d and sends their values to a PIDW. The init block runs
 * storeIfAbsent for each key when the object is first used. setUp reads each key's resource back
 * with getStoredInt and passes it to initParentPIDV. tearDown passes the same resources to
 * setParentPIDV: keys a, b and c get PidValueMapper instances built with 6, 7 and 8, and key d
 * gets a value built from extraG.
 */
package app.obd.pids

import android.content.Context
import app.sensor.PidDataHub
import mapping.PidValueMapper
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup4F : PidDataHub("4F") {
    init {
        storeIfAbsent(R.string.abs_max_value_donder_00, "a")
        storeIfAbsent(R.string.abs_max_value_donder_01, "b")
        storeIfAbsent(R.string.abs_max_value_donder_02, "c")
        storeIfAbsent(R.string.abs_max_value_oxygen_sensor_voltage, "d")
    }

    val converter3 = PidConverter(3)
    val converter4 = PidConverter(4)
    val converter5 = PidConverter(5)
    val converter6 = PidConverter(6)

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The !! throws NullPointerException if getStoredInt returns null for a key, so each key
        // here must match one registered in init.
        pidw.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
        pidw.initParentPIDV("b", getStoredInt("b", null)!!, ctx, true)
        pidw.initParentPIDV("c", getStoredInt("c", null)!!, ctx, true)
        pidw.initParentPIDV("d", getStoredInt("d", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", getStoredInt("a", null)!!, ctx, { PidValueMapper(6)(it) })
        pidw.setParentPIDV("b", getStoredInt("b", null)!!, ctx, { PidValueMapper(7)(it) })
        pidw.setParentPIDV("c", getStoredInt("c", null)!!, ctx, { PidValueMapper(8)(it) })
        // extraG is multiplied by 10 before b receives it along with 18.
        pidw.setParentPIDV("d", getStoredInt("d", null)!!, ctx, androidx.room.support.b(extraG * 10, 18))
    }
}
