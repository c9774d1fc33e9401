/*
 * Links PID group "87" to three parent display entries keyed "a", "bc" and "de". setUp registers
 * them with their resource ids, and tearDown attaches the updaters that fill them later. Two of
 * those updaters are PidValueBinder cases 0 and 1, which format this group's byte pairs through
 * formatPressure.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.values.PidValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

class ParentPidGroup(groupId: String) : PidDataHub(groupId) {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023651, ctx)
        pidw.initParentPIDV("bc", 2132023652, ctx)
        pidw.initParentPIDV("de", 2132023653, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Both values come from extraD through BitUtils.extractBits. Each becomes the mode of a
        // PidValueBinder, which decides between resource text and kPa in formatPressure.
        val boostMax = BitUtils.extractBits(extraD, 0, 0)
        val boostValue = BitUtils.extractBits(extraD, 1, 1)

        pidw.setParentPIDV("a", 2132023651, ctx, PidValueUpdater(26))
        pidw.setParentPIDV("bc", 2132023652, ctx, PidValueBinder(ctx, boostMax, 0))
        pidw.setParentPIDV("de", 2132023653, ctx, PidValueBinder(ctx, boostValue, 1))
    }

    companion object {

        // Mode 0 shows a text from resources; any other mode shows the pressure in kPa.
        fun formatPressure(context: Context, mode: Int, lo: Int, hi: Int, ival: IVal?): String {
            val rawText = if (mode == 0) {
                PidHelpers.setUnitFromResource(ival, "", context, 2132022803)
            } else {
                // Multiplying by 0.03125 divides the helper's result by 32, so 3200 becomes 100.0.
                val displayValue = PidHelpers.setUnitAndScale(ival, "kPa", lo, 256, hi) * 0.03125f
                displayValue.toString()
            }
            return rawText
        }
        /**
         * PidValueBinder cases 0 and 1 read their bytes from this shared object, not from
         * whichever ParentPidGroup called tearDown.
         */
        val instance = ParentPidGroup("87")
    }
}
