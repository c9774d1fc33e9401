/*
 * Describes PID 72 with five plain parent items: tearDown gives the first a PidValueUpdater and
 * each of the other four a ValueUpdater fed by one of bits 0 to 3 of extraD, with codes 0x18 to
 * 0x1b in the same order. decodePercent turns a byte into a percentage when its support byte is
 * non-zero.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.values.PidValueUpdater
import app.pid.values.ValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PercentPidSetB : PidDataHub("72") {
    fun decodePercent(context: Context, byteA: Int, byteB: Int, iVal: IVal?): String? {
        var desc = ""
        val unit = ""
        if (byteA == 0) {
            desc = PidHelpers.setUnitFromResource(iVal, unit, context, 2132022803)
        } else {
            iVal!!.setUnit("%")
            // The float divisor keeps fractions: 51 gives 20.0 and 255 gives 100.0, while 0 gives
            // 0.0.
            val percent = (byteB * 100 / 255.0f).toString()
            desc = percent
        }
        return desc
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023468, context)
        pidw.initParentPIDV("b", 2132023469, context)
        pidw.initParentPIDV("c", 2132023470, context)
        pidw.initParentPIDV("d", 2132023471, context)
        pidw.initParentPIDV("e", 2132023473, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // No children are registered here, so extraM is not read.
        val piA = BitUtils.extractBits(extraD, 0, 0)
        val piB = BitUtils.extractBits(extraD, 1, 1)
        val piC = BitUtils.extractBits(extraD, 2, 2)
        val piD = BitUtils.extractBits(extraD, 3, 3)
        pidw.setParentPIDV("a", 2132023468, context, PidValueUpdater(8))
        pidw.setParentPIDV("b", 2132023469, context, ValueUpdater(context, piA, 0x18))
        pidw.setParentPIDV("c", 2132023470, context, ValueUpdater(context, piB, 0x19))
        pidw.setParentPIDV("d", 2132023471, context, ValueUpdater(context, piC, 0x1a))
        pidw.setParentPIDV("e", 2132023473, context, ValueUpdater(context, piD, 0x1b))
    }
}
