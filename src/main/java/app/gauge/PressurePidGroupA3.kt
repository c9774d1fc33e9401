/*
 * Handles group A3. Two static formatters read a and b as a signed 16-bit big-endian value in Pa:
 * one scales it by 0.25 as a Float, the other by 2 as an Int. Both defer to PidHelpers when status
 * is 0. setUp registers five entries, and tearDown fills them, with "a" taking a fixed renderer
 * and the other four each taking one low flag of extraD.
 */
package app.gauge

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.display.IValRenderer
import app.pid3.PidValueFormatter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PressurePidGroupA3 : PidDataHub("A3") {
    @JvmStatic
    fun formatPressure(context: Context, status: Int, a: Int, b: Int, ival: IVal): String? {
       return if (status==0){
            PidHelpers.setUnitFromResource(ival,"", context, 2132022803)
        }else {
           // a below 128 means the sign bit is clear, so the value is non-negative. The result
           // comes from setUnitAndScale and is then multiplied by 0.25.
           if(a<128) {
               val pressure = PidHelpers.setUnitAndScale(ival, "Pa", a, 256, b) * 0.25f
               "$pressure"
           }else {
               // Negative value in two's complement
               ival.setUnit("Pa")
               // For example, a=255, b=252 gives 65532-65536 = -4, so the text is "-1.0".
               val pressure = ((a * 256 + b-65536) * 0.25f)
               "$pressure"
           }
        }
    }

    @JvmStatic
    fun formatPressureRaw(context: Context, status: Int, a: Int, b: Int, ival: IVal): String? {
       return if (status==0){
            PidHelpers.setUnitFromResource(ival,"", context, 2132022803)
        }else {
            // The result is an Int, so the text has no decimal point: a=1, b=0 gives "512", and
            // a=128, b=0 gives -32768*2 = "-65536".
            if(a<128) {
                ival.setUnit("Pa")
                val pressure = ((a * 256 + b) * 2)
                "$pressure"
            }else {
                ival.setUnit("Pa")
                val pressure = ((a * 256 + b-65536)*2)
                "$pressure"
            }
        }
    }
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",2132023912, ctx)
        pidw.initParentPIDV("bc",2132023913, ctx)
        pidw.initParentPIDV("de",2132023914, ctx)
        pidw.initParentPIDV("fg",2132023916, ctx)
        pidw.initParentPIDV("hi",2132023917, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Only bits 0 to 3 of extraD are read. Each feeds one PidValueFormatter with codes 13 to
        // 16.
        val a = BitUtils.extractBits(extraD,0,0)
        val b = BitUtils.extractBits(extraD,1,1)
        val c = BitUtils.extractBits(extraD,2,2)
        val d = BitUtils.extractBits(extraD,3,3)

        pidw.setParentPIDV("a",2132023912,ctx, IValRenderer(23))
        pidw.setParentPIDV("bc",2132023913,ctx, PidValueFormatter(ctx,a,13))
        pidw.setParentPIDV("de",2132023914,ctx, PidValueFormatter(ctx,b,14))
        pidw.setParentPIDV("fg",2132023916,ctx,PidValueFormatter(ctx,c,15))
        pidw.setParentPIDV("hi",2132023917,ctx, PidValueFormatter(ctx,d,16))
    }


}
