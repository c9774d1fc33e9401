/*
 * Registers five display entries for group "85" and decodes a flow rate in L/h. Each key after "a"
 * gets a PidValueAction built from one of bits 0 to 3 of extraD.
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

object Pid85Group: PidDataHub("85") {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pid85_array,ctx)
        pidw.initParentPIDV("bc", R.string.pid85_array1,ctx)
        pidw.initParentPIDV("de", R.string.pid85_array2,ctx)
        pidw.initParentPIDV("fg", R.string.pid85_array3,ctx)
        pidw.initParentPIDV("ghij", R.string.pid85_array4,ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Each bit here feeds one key, from bit 0 for "bc" through bit 3 for "ghij".
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)
        pidw.setParentPIDV("a", R.string.pid85_array, ctx, PidValueUpdater(24))
        pidw.setParentPIDV("bc",R.string.pid85_array1,ctx,PidValueAction(ctx,bit0,24))
        pidw.setParentPIDV("de",R.string.pid85_array2,ctx,PidValueAction(ctx,bit1,25))
        pidw.setParentPIDV("fg",R.string.pid85_array3,ctx,PidValueAction(ctx,bit2,26))
        pidw.setParentPIDV("ghij",R.string.pid85_array4,ctx,PidValueAction(ctx,bit3,27))
    }

    /**
     * When e=0, the method returns the no-data text and needs a non-null ctx. Otherwise the result
     * of setUnitAndScale is multiplied by 0.005, so 200 becomes 1.0, and ctx is not used.
     */
    fun decodeFlowRate(ctx: Context?, e: Int, f: Int, g: Int, value: IVal): String? {
        return if (e == 0) {
            PidHelpers.setUnitFromResource(value, "", ctx!!, R.string.OBDNotData)
        } else (PidHelpers.setUnitAndScale(
            value,
            "L/h",
            f,
            256,
            g
        ) * 0.005f).toString()
    }
}
