/*
 * Group A2 keeps its entry id in stored state under "ab", seeded in init only when nothing is
 * there yet. Both setUp and tearDown read that id back, so they agree on it.
 */
package app.gauge

import android.content.Context
import app.pid3.ConstantValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object RatioPidGroupA2 : PidDataHub("A2") {
    init {
        storeIfAbsent(2132023904, "ab")
    }

    @JvmField
    val pidTable = SettingRange(0)

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The !! throws NullPointerException if nothing is stored under "ab".
        val value = getStoredInt("ab", null)!!
        pidw.initParentPIDV("ab", value, ctx,true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Two-byte raw value scaled by 1/32
        val ratio = ((extraD *256 + extraE)*0.03125).toString()
        val id = getStoredInt("ab", null)!!
        pidw.setParentPIDV("ab", id, ctx,ConstantValueFormatter(ratio,1))
    }
}
