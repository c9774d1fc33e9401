/*
 * Joins extraD as the high byte and extraE as the low byte, divides by 1000, and passes the float
 * with index 8 to the "ab" entry.
 */
package app.obd.pids

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.pid2.PidRangeSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode42 : PidDataHub("42") {
    init {
        storeIfAbsent(2132023195, "ab")
    }

    @JvmField
    val parser = PidRangeTable(21)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val b = extraD
        // For example, extraD 18 and extraE 52 give 4660, so v is 4.66; 65535 would give 65.535.
        val a = ((b * 256) + extraE)
        val v = a / 1000F

        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx,
            PidRangeSetter(
                v, 8
            )
        )
    }
}
