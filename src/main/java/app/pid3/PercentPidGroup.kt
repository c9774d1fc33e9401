/*
 * Handles group 9F. setUp registers nine entries, and tearDown gives "a" a renderer from a fixed
 * code. Each of "b" to "i" gets a PidValueFormatter carrying one flag of extraD, with codes 5 to
 * 12. formatPercent is a static helper, callable from Java, that scales a raw byte to a percent,
 * or delegates to PidHelpers when status is 0.
 */
package app.pid3

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.display.IValRenderer
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW
import app.util.BitUtils

object PercentPidGroup : PidDataHub("9F") {
    @JvmStatic
    fun formatPercent(context: Context, status: Int, raw: Int, ival: IVal): String? {
       return if (status==0){
            PidHelpers.setUnitFromResource(ival,"", context, 2132022803)
        }else {
            ival.setUnit("%")
            // raw*100 is computed as an Int, and the division by 255.0f makes the result a Float.
            // For example, raw=255 gives "100.0", and raw=128 gives 12800/255, printed as
            // "50.19608".
            val percent = raw*100/255.0f
            "$percent"
        }
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023879, ctx)
        pidw.initParentPIDV("b",2132023880, ctx)
        pidw.initParentPIDV("c",2132023881, ctx)
        pidw.initParentPIDV("d",2132023882, ctx)
        pidw.initParentPIDV("e",2132023884, ctx)
        pidw.initParentPIDV("f",2132023885, ctx)
        pidw.initParentPIDV("g",2132023886, ctx)
        pidw.initParentPIDV("h",2132023887, ctx)
        pidw.initParentPIDV("i",2132023888, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Support flags: one bit of the first data byte per value
        val a = BitUtils.extractBits(extraD,0,0)
        val b = BitUtils.extractBits(extraD,1,1)
        val c = BitUtils.extractBits(extraD,2,2)
        val d = BitUtils.extractBits(extraD,3,3)
        val e = BitUtils.extractBits(extraD,4,4)
        val f = BitUtils.extractBits(extraD,5,5)
        val g = BitUtils.extractBits(extraD,6,6)
        val h = BitUtils.extractBits(extraD,7,7)

        pidw.setParentPIDV("a",2132023879,ctx, IValRenderer(21))
        // Keys run one letter ahead of the flags: flag a (bit 0) fills "b", and flag h (bit 7)
        // fills "i".
        pidw.setParentPIDV("b",2132023880,ctx, PidValueFormatter(ctx,a,5))
        pidw.setParentPIDV("c",2132023881,ctx, PidValueFormatter(ctx,b,6))
        pidw.setParentPIDV("d",2132023882,ctx, PidValueFormatter(ctx,c,7))
        pidw.setParentPIDV("e",2132023884,ctx, PidValueFormatter(ctx,d,8))
        pidw.setParentPIDV("f",2132023885,ctx, PidValueFormatter(ctx,e,9))
        pidw.setParentPIDV("g",2132023886,ctx, PidValueFormatter(ctx,f,10))
        pidw.setParentPIDV("h",2132023887,ctx, PidValueFormatter(ctx,g,11))
        pidw.setParentPIDV("i",2132023888,ctx, PidValueFormatter(ctx,h,12))
    }


}
