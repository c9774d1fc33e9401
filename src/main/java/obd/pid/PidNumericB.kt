/*
 * Registers one "ab" reading under the number that init seeds, then updates it from extraD and
 * extraE.
 */
package obd.pid

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object PidNumericB : PidDataHub("31") {

    init {
        storeIfAbsent(2132023119, "ab")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        val label = getStoredInt("ab", null)!!
        pidw.initParentPIDV("ab", label, ctx, true)
    }

    val DESCRIPTOR = PidRangeTable(0x13)

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // D=0x12, E=0x34 gives 0x1234 = 4660, which is passed on together with 14.
        val code = extraD * 0x100 + extraE
        val label = getStoredInt("ab", null)!!
        pidw.setParentPIDV("ab", label, ctx, androidx.room.support.b(code, 14))
    }
}
