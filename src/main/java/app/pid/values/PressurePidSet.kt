/*
 * Describes PID 6F with three parent items, two of them filled by PidValueFormatter from pairs of
 * extraD bits: bit 0 with bit 2, and bit 1 with bit 3. decodeManifoldPressure reports kPa from one
 * raw value chosen by two flags.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PressurePidSet : PidDataHub("6F") {
    fun decodeManifoldPressure(context: Context, A: Int, B: Int, rawValue: Int, iVal: IVal?): String? {
        var value = ""
        val unit = ""
        // Both flags clear gives the no-data text. B set with A clear passes rawValue unchanged. A
        // set multiplies it by 8 whatever B is, so 25 becomes "200".
        value = if (A == 0 && B == 0) {
            PidHelpers.setUnitFromResource(iVal, unit, context, 2132022803)
        } else if (A == 0) {
            iVal!!.setUnit("kPa")
            rawValue.toString()
        } else {
            iVal!!.setUnit("kPa")
            (rawValue * 8).toString()
        }
        return value
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023431, context)
        pidw.initParentPIDV("b", 2132023432, context)
        pidw.initParentPIDV("c", 2132023433, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        val piA = BitUtils.extractBits(extraD, 0, 0)
        val piB = BitUtils.extractBits(extraD, 1, 1)
        val piC = BitUtils.extractBits(extraD, 2, 2)
        val piD = BitUtils.extractBits(extraD, 3, 3)
        pidw.setParentPIDV("a", 2132023431, context, PidValueUpdater(5))
        pidw.setParentPIDV("b", 2132023432, context, PidValueFormatter(context, piA, piC, 0x0a))
        pidw.setParentPIDV("c", 2132023433, context, PidValueFormatter(context, piB, piD, 0x0b))
    }
}
