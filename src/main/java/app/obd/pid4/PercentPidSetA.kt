/*
 * Describes PID 71 in the same shape as FuelSystemStatusPid: setUp registers five parent items and
 * two children under "f", and tearDown fills them from single bits of extraD and extraM. Two
 * parents use PidValueFormatter, which takes two of the flags, and the children reach
 * describeStatus through ActivityLambda with index 2 and 3. decodePercent scales a byte to a
 * percentage.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.values.PidValueFormatter
import app.pid.values.PidValueUpdater
import app.pid.values.ValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PercentPidSetA : PidDataHub("71") {
    /**
     * byteA is the support flag. When it is non-zero, byteB is scaled so 255 gives 100.0 and 128
     * gives about 50.2, with % as the unit.
     */
    fun decodePercent(context: Context, byteA: Int, byteB: Int, iVal: IVal?): String? {
        val str = ""
        var desc = str
        if (byteA == 0) {
            desc = PidHelpers.setUnitFromResource(iVal, str, context, 2132022803)
        } else {
            iVal!!.setUnit("%")
            val percent = (byteB * 100 / 255.0f).toString()
            desc = percent
        }
        return desc
    }

    fun describeStatus(
        context: Context,
        value: Int,
        a: Int,
        b: Int,
        iVal: IVal?
    ): String? {
        val unit = ""
        iVal!!.setUnit(unit)
        // A zero support bit returns at once, before a and b are looked at.
        if (value == 0) {
            val result = context.getString(2132022803)
            return result
        }
        var desc = unit
        if (a == 0 && b == 0) {
            desc = context.getString(2132024012)
        } else if (a == 0 && b == 1) {
            desc = context.getString(2132022834)
        } else if (a == 1 && b == 0) {
            desc = context.getString(2132022750)
        } else {
            // Any pair other than 0/0, 0/1 and 1/0 ends here; this resource differs from the one
            // FuelSystemStatusPid uses for the same case.
            desc = context.getString(2132022768)
        }
        return desc
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023455, context)
        pidw.initParentPIDV("b", 2132023456, context)
        pidw.initParentPIDV("c", 2132023457, context)
        pidw.initParentPIDV("d", 2132023458, context)
        pidw.initParentPIDV("e", 2132023460, context)
        pidw.initParentPIDV("f", 2132023463, context)
        pidw.initSonPIDV("f", "f01", 2132023461, context)
        pidw.initSonPIDV("f", "f23", 2132023462, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        val piA = BitUtils.extractBits(extraD, 0, 0)
        val piB = BitUtils.extractBits(extraD, 1, 1)
        val piC = BitUtils.extractBits(extraD, 2, 2)
        val piD = BitUtils.extractBits(extraD, 3, 3)
        val piE = BitUtils.extractBits(extraD, 4, 4)
        val piF = BitUtils.extractBits(extraD, 5, 5)

        val piG = BitUtils.extractBits(extraM, 0, 0)
        val piH = BitUtils.extractBits(extraM, 1, 1)
        val piI = BitUtils.extractBits(extraM, 2, 2)
        val piJ = BitUtils.extractBits(extraM, 3, 3)

        pidw.setParentPIDV("a", 2132023455, context, PidValueUpdater(7))
        pidw.setParentPIDV("b", 2132023456, context, ValueUpdater(context, piA, 0x16))
        pidw.setParentPIDV("c", 2132023457, context, ValueUpdater(context, piB, 0x17))
        // piD is passed as the first flag for d and as the second flag for e; piC is also used by
        // the first child below.
        pidw.setParentPIDV("d", 2132023458, context, PidValueFormatter(context, piD, piC, 0x0c))
        pidw.setParentPIDV("e", 2132023460, context, PidValueFormatter(context, piE, piD, 0x0d))

        pidw.setSonPIDV(
            "f",
            "f01",
            2132023461,
            context,
            ActivityLambda(context, piC, piG, piH, 2)
        )

        pidw.setSonPIDV(
            "f",
            "f23",
            2132023462,
            context,
            ActivityLambda(context, piF, piI, piJ, 3)
        )
    }
}
