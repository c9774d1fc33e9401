/*
 * Describes PID 70: setUp registers five parent items and two children under "j", and tearDown
 * attaches an updater to each item, built from single bits of extraD and extraM, the fields
 * PidDataHub supplies. Parent items get ValueUpdater or PidValueUpdater, while the children get
 * ActivityLambda, which calls describeFuelStatus with a support bit and a status bit pair.
 * decodeScaledPressure turns two bytes into a kPa figure.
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

object FuelSystemStatusPid : PidDataHub("70") {
    /**
     * value is the support flag and wins over a and b. The pairs 0/0, 0/1 and 1/0 each get their
     * own text, and any other pair, such as a=1, b=1, falls to the last branch.
     */
    fun describeFuelStatus(
        context: Context,
        value: Int,
        a: Int,
        b: Int,
        iVal: IVal?
    ): String? {
        val unit = ""
        iVal!!.setUnit(unit)
        var desc = ""
        if (value == 0) {
            desc = context.getString(2132022803)
        } else if (a == 0 && b == 0) {
            desc = context.getString(2132024012)
        } else if (a == 0 && b == 1) {
            desc = context.getString(2132022834)
        } else if (a == 1 && b == 0) {
            desc = context.getString(2132022750)
        } else {
            desc = context.getString(2132022767)
        }
        return desc
    }

    /**
     * When value is non-zero, the result of setUnitAndScale is multiplied by 0.03125, so 320
     * becomes "10.0".
     */
    fun decodeScaledPressure(context: Context, value: Int, A: Int, B: Int, iVal: IVal?): String? {
        var desc = ""
        val unit = ""
        if (value == 0) {
            desc = PidHelpers.setUnitFromResource(iVal, unit, context, 2132022803)
        } else {
            val pressureA = PidHelpers.setUnitAndScale(iVal, "kPa", A, 256, B)
            val pressureB = pressureA.toFloat()
            desc = (pressureB * 0.03125f).toString()
        }
        return desc
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023440, context)
        pidw.initParentPIDV("bc", 2132023441, context)
        pidw.initParentPIDV("de", 2132023442, context)
        pidw.initParentPIDV("fg", 2132023444, context)
        pidw.initParentPIDV("hi", 2132023445, context)
        pidw.initParentPIDV("j", 2132023448, context)
        pidw.initSonPIDV("j", "j01", 2132023446, context)
        pidw.initSonPIDV("j", "j23", 2132023447, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Each call gives the same start and end position, naming one bit.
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
        pidw.setParentPIDV("a", 2132023440, context, PidValueUpdater(6))
        // piC and piF go to no parent item; they are the support flags of the two children below.
        pidw.setParentPIDV("bc", 2132023441, context, ValueUpdater(context, piA, 0x12))
        pidw.setParentPIDV("de", 2132023442, context, ValueUpdater(context, piB, 0x13))
        pidw.setParentPIDV("fg", 2132023444, context, ValueUpdater(context, piD, 0x14))
        pidw.setParentPIDV("hi", 2132023445, context, ValueUpdater(context, piE, 0x15))
        pidw.setSonPIDV(
            "j",
            "j01",
            2132023446,
            context,
            ActivityLambda(context, piC, piG, piH, 0)
        )
        pidw.setSonPIDV(
            "j",
            "j23",
            2132023447,
            context,
            ActivityLambda(context, piF, piI, piJ, 1)
        )
    }
}
