/*
 * Registers and updates one "a" reading whose number is read from storage after init seeds it
 * once.
 */
package obd.pid

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import mapping.PidValueMapper

object PidNumericA : PidDataHub("30") {

    init {
        storeIfAbsent(2132023117, "a")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The init block's storeIfAbsent runs before any member of this object is called, so a
        // value is normally stored; if none is found, !! throws.
        val label = getStoredInt("a", null)!!
        pidw.initParentPIDV("a", label, ctx, true)
    }

    val DESCRIPTOR = PidRangeTable(0x12)

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val label = getStoredInt("a", null)!!
        pidw.setParentPIDV("a", label, ctx, { PidValueMapper(4)(it) })
    }
}
