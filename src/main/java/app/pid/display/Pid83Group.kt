/*
 * Registers five display entries for group "83" and decodes a ppm reading. For each of the four
 * two-letter keys, it builds a PidValueFormatter that pairs bit n of extraD with bit n+4. setUp
 * and tearDown must name the same keys and resources.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.values.PidValueFormatter
import app.pid.values.PidValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid83Group: PidDataHub("83") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pid83_array,ctx)
        pidw.initParentPIDV("bc", R.string.pid83_array1,ctx)
        pidw.initParentPIDV("de", R.string.pid83_array2,ctx)
        pidw.initParentPIDV("fg", R.string.pid83_array3,ctx)
        pidw.initParentPIDV("hi", R.string.pid83_array4,ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Eight single positions are read. Bits 0–3 go first and bits 4–7 go second into the
        // formatters, so "bc" gets bits 0 and 4.
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)
        val bit4 = BitUtils.extractBits(extraD, 4, 4)
        val bit5 = BitUtils.extractBits(extraD, 5, 5)
        val bit6 = BitUtils.extractBits(extraD, 6, 6)
        val bit7 = BitUtils.extractBits(extraD, 7, 7)
        pidw.setParentPIDV("a", R.string.pid83_array, ctx, PidValueUpdater(22))
        pidw.setParentPIDV("bc",R.string.pid83_array1,ctx,
            PidValueFormatter(ctx,bit0,bit4,15))
        pidw.setParentPIDV("de",R.string.pid83_array2,ctx,
            PidValueFormatter(ctx,bit1,bit5,16))
        pidw.setParentPIDV("fg",R.string.pid83_array3,ctx,
            PidValueFormatter(ctx,bit2,bit6,17))
        pidw.setParentPIDV("hi",R.string.pid83_array4,ctx,
            PidValueFormatter(ctx,bit3,bit7,18))
    }

    /**
     * f and g only choose the branch. f=0 means no data, g=1 shows the trouble-code text, and
     * otherwise the number comes from the extraD and extraE fields; for example, extraD=1 and
     * extraE=44 give 300.
     */
    fun decodePpm(ctx: Context?, f: Int, g: Int, value: IVal): String? {
        return if (f == 0) {
            PidHelpers.setUnitFromResource(value, "", ctx!!, R.string.OBDNotData)
        } else if (g == 1) {
            PidHelpers.setUnitFromResource(value, "", ctx!!, R.string.OBDDiagnoticTroubleCode)
        } else {
            value.unit = "ppm"
            Integer.toString(extraD * 256 + extraE)
        }
    }
}
