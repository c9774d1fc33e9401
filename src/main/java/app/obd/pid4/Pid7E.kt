/*
 * Mirrors Pid7D for PID 7E: setUp registers key "a", and tearDown passes four single-index
 * extractions of extraD (0 to 3) to PidValueAction2 variant 1, which shows this instance's extraD
 * when no flag equals 1.
 */
package app.obd.pid4

import android.content.Context
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

class Pid7E(pid: String) : PidDataHub(
    pid
) {
    companion object {

        @JvmField
        val instance = Pid7E("7E")

    }

        override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023572, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val bit0 = BitUtils.extractBits(this.extraD, 0, 0)
        val bit1 = BitUtils.extractBits(this.extraD, 1, 1)
        val bit2 = BitUtils.extractBits(this.extraD, 2, 2)
        val bit3 = BitUtils.extractBits(this.extraD, 3, 3)
        pidw.setParentPIDV("a", 2132023572, ctx, PidValueAction2(ctx,bit0, bit1, bit2, bit3, 1))
    }
}
