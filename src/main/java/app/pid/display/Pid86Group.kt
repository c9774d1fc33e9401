/*
 * Registers three display entries for group "86" and decodes a concentration in mg/m3. "bc" and
 * "de" get a PidValueAction from bits 0 and 1 of extraD.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.obd.pid4.PidValueAction
import app.pid.values.PidValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid86Group: PidDataHub("86") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pid86_array,ctx)
        pidw.initParentPIDV("bc", R.string.pid86_array1,ctx)
        pidw.initParentPIDV("de", R.string.pid86_array2,ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        pidw.setParentPIDV("a", R.string.pid86_array, ctx, PidValueUpdater(25))
        pidw.setParentPIDV("bc",R.string.pid86_array1,ctx,PidValueAction(ctx,bit0,28))
        pidw.setParentPIDV("de",R.string.pid86_array2,ctx,PidValueAction(ctx,bit1,29))
    }

    /**
     * Follows the flow-rate decoder's shape with a 0.0125 factor, so a setUnitAndScale result of
     * 80 gives 1.0. When e=0, it returns the no-data text and requires a non-null ctx.
     */
    fun decodeMgPerM3(ctx: Context?, e: Int, f: Int, g: Int, value: IVal): String? {
        return if (e == 0) {
            PidHelpers.setUnitFromResource(value, "", ctx!!, R.string.OBDNotData)
        } else (PidHelpers.setUnitAndScale(
            value,
            "mg/m3",
            f,
            256,
            g
        ) * 0.0125f).toString()
    }
}
