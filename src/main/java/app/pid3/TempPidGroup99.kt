/*
 * Holds the 99 group: five parent entries and a temperature helper. setUp and tearDown pair the
 * same keys with ids at base plus 0, 1, 2, 4 and 5, so offset +3 is skipped. tearDown gives "a"
 * renderer 17 and passes bits 0 to 3 of extraD to display formatter selectors 16 to 19 in order.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import app.pid.display.IValRenderer

/**
 * Mode 99 PID group.
 */
object TempPidGroup99 : PidDataHub("99") {

    /** Formats (high * 256 + low) / 10 - 40, or the unsupported text when [value] is 0 */
    fun formatTemperature(
        ctx: Context,
        value: Int,
        high: Int,
        low: Int,
        iVal: IVal
    ): String = if (value == 0) {
        // A zero flag returns the unsupported text and ignores the bytes. Otherwise high=2, low=88
        // gives 600 / 10 - 40 = 20.0, and any word under 400 comes out negative.
        PidHelpers.setUnitFromResource(iVal, "", ctx, R.string.unsupported)
    } else {
        ((high * 256 + low) / 10.0f - 40).toString()
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",  R.string.pid9x_mid_1_e1,    context)
        pidw.initParentPIDV("bc", R.string.pid9x_mid_1_e1 +1, context)
        pidw.initParentPIDV("de", R.string.pid9x_mid_1_e1 +2, context)
        pidw.initParentPIDV("fg", R.string.pid9x_mid_1_e1 +4, context)
        pidw.initParentPIDV("hi", R.string.pid9x_mid_1_e1 +5, context)
    }

    override fun tearDown(
        context: Context,
        pidw: PIDW
    ) {
        // Support flags from the low bits of byte A
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)

        pidw.setParentPIDV("a", R.string.pid9x_mid_1_e1, context, IValRenderer(17))
        pidw.setParentPIDV("bc", R.string.pid9x_mid_1_e1+1, context, app.pid.display.PidValueFormatter(context, bit0, 16))
        pidw.setParentPIDV("de", R.string.pid9x_mid_1_e1+2, context, app.pid.display.PidValueFormatter(context, bit1, 17))
        pidw.setParentPIDV("fg", R.string.pid9x_mid_1_e1+4, context, app.pid.display.PidValueFormatter(context, bit2, 18))
        pidw.setParentPIDV("hi", R.string.pid9x_mid_1_e1+5, context, app.pid.display.PidValueFormatter(context, bit3, 19))
       }
}
