/*
 * Registers eleven display entries for group "82" and attaches handlers from extraD's low five
 * bits, following the "81" group with a different updater number and handler numbers. setUp and
 * tearDown must list the same key and resource pairs. tearDown gives "a" a PidValueUpdater and
 * gives each of five key pairs a PidValueAction, with both keys of a pair sharing one bit value.
 * decodeSeconds stands apart and uses only its arguments.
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

object Pid82Group: PidDataHub("82") {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.pid82_array,ctx)
        pidw.initParentPIDV("bcde", R.string.pid82_array1,ctx)
        pidw.initParentPIDV("fghi", R.string.pid82_array2,ctx)
        pidw.initParentPIDV("jklm", R.string.pid82_array3,ctx)
        pidw.initParentPIDV("nopq", R.string.pid82_array4,ctx)
        pidw.initParentPIDV("rstu", R.string.pid82_array5,ctx)
        pidw.initParentPIDV("vwxy", R.string.pid82_array6,ctx)
        pidw.initParentPIDV("za1b1c1", R.string.pid82_array7,ctx)
        pidw.initParentPIDV("d1e1f1g1", R.string.pid82_array8,ctx)
        pidw.initParentPIDV("h1i1j1k1", R.string.pid82_array9,ctx)
        pidw.initParentPIDV("l1mln1o1", R.string.pid82_array10,ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Positions 0 through 4 are each read once and reused for two keys.
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)
        val bit4 = BitUtils.extractBits(extraD, 4, 4)
        pidw.setParentPIDV("a", R.string.pid82_array, ctx, PidValueUpdater(21))
        pidw.setParentPIDV("bcde",R.string.pid82_array1,ctx,PidValueAction(ctx,bit0,16))
        pidw.setParentPIDV("fghi",R.string.pid82_array2,ctx,PidValueAction(ctx,bit0,17))
        pidw.setParentPIDV("jklm",R.string.pid82_array3,ctx,PidValueAction(ctx,bit1,18))
        pidw.setParentPIDV("nopq",R.string.pid82_array4,ctx,PidValueAction(ctx,bit1,19))
        pidw.setParentPIDV("rstu",R.string.pid82_array5,ctx,PidValueAction(ctx,bit2,20))
        pidw.setParentPIDV("vwxy",R.string.pid82_array6,ctx,PidValueAction(ctx,bit2,21))
        pidw.setParentPIDV("za1b1c1",R.string.pid82_array7,ctx,PidValueAction(ctx,bit3,22))
        pidw.setParentPIDV("d1e1f1g1",R.string.pid82_array8,ctx,PidValueAction(ctx,bit3,23))
        pidw.setParentPIDV("h1i1j1k1",R.string.pid82_array9,ctx,PidValueAction(ctx,bit4,14))
        pidw.setParentPIDV("l1mln1o1",R.string.pid82_array10,ctx,PidValueAction(ctx,bit4,15))
    }

    /**
     * When e equals 0, the method returns the no-data text before any byte is examined. Because of
     * !!, ctx must be non-null on that path and on the all-255 path.
     */
    fun decodeSeconds(
        ctx: Context?,
        e: Int,
        f: Int,
        g: Int,
        h: Int,
        i: Int,
        value: IVal
    ): String? {
        return if (e == 0) {
            PidHelpers.setUnitFromResource(value, "", ctx!!, R.string.OBDNotData)
        } else if (f == 255 && g == 255 && h == 255 && i == 255) {
            // Four bytes of 255 mark no data, so the largest number returned is 4294967294
            // seconds.
            PidHelpers.setUnitFromResource(value, "", ctx!!, R.string.OBDNotData)
        } else {
            value.unit = "s"
            // 256L promotes the f term to Long. The g term stays Int, which fits because 255·65536
            // = 16711680. For example, f=1 with the other bytes at 0 gives 16777216.
            java.lang.Long.toString(
                f * 256L * 256 * 256 + g * 256 * 256 + h * 256 + i.toLong()
            )
        }
    }
}
