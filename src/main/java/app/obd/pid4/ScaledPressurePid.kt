/*
 * Describes PID 73 with three parent items: tearDown gives the first a PidValueUpdater and binds
 * bits 0 and 1 of extraD to the other two. decodeScaledValue returns the no-data text when its
 * support byte is zero and a kPa value otherwise.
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

object ScaledPressurePid : PidDataHub("73") {
    fun decodeScaledValue(context: Context, byteA: Int, byteB: Int, byteC: Int, iVal: IVal?): String? {
        var desc = ""
        val unit = ""
        // Only byteA decides between the two branches; byteB and byteC are read only when it is
        // non-zero.
        if (byteA == 0) {
            desc = PidHelpers.setUnitFromResource(iVal, unit, context, 2132022803)
        } else {
            val valueA = PidHelpers.setUnitAndScale(iVal, "kPa", byteB, 256, byteC)
            val valueB = valueA.toFloat()
            // The helper result is divided by 100, so 1234 becomes "12.34" and 5 becomes "0.05".
            val valueC = valueB / 100f
            desc = valueC.toString()
        }
        return desc
    }

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023476, context)
        pidw.initParentPIDV("bc", 2132023477, context)
        pidw.initParentPIDV("de", 2132023478, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        val piA = BitUtils.extractBits(extraD, 0, 0)
        val piB = BitUtils.extractBits(extraD, 1, 1)

        pidw.setParentPIDV("a", 2132023476, context, PidValueUpdater(9))
        pidw.setParentPIDV("bc", 2132023477, context, ValueUpdater(context, piA, 0x1c))
        pidw.setParentPIDV("de", 2132023478, context, ValueUpdater(context, piB, 0x1d))
    }
}
