/*
 * Holds the 9C group, with nine parent entries created in setUp and filled in tearDown, plus two
 * scaling helpers. tearDown splits the eight support bits of extraD. Bits 0 to 2 go to the display
 * formatter, and bits 3 to 7 go to this package's PidValueFormatter with selectors 0 to 4. Those
 * selectors call back into formatPercent and formatLambda with byte pairs extraK to extraT,
 * reading them from this object when the formatter is invoked, not when it is built.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import app.pid.display.IValRenderer

/**
 * Mode 9C lambda PID group.
 */
object LambdaPidGroup : PidDataHub("9C") {

     /** Formats percentage-scaled values */
     fun formatPercent(
          ctx: Context,
          value: Int,
          low: Int,
          high: Int,
          iVal: IVal
     ): String = if (value == 0) {
          // When value is 0 the result is whatever setUnitFromResource returns for the unsupported
          // string, and no scaling is done.
          PidHelpers.setUnitFromResource(iVal, "", ctx, R.string.unsupported)
     } else {
          (PidHelpers.setUnitAndScale(iVal, "%", low, 256, high) * 0.001526f).toString()
     }

     /** Formats lambda-scaled values shared by multiple Mode 9C PIDs */
     fun formatLambda(
          ctx: Context,
          value: Int,
          low: Int,
          high: Int,
          iVal: IVal
     ): String = if (value == 0) {
          // Same zero rule as formatPercent, but the supported path uses unit "lambda" and factor
          // 0.000122.
          PidHelpers.setUnitFromResource(iVal, "", ctx, R.string.unsupported)
     } else {
          (PidHelpers.setUnitAndScale(iVal, "lambda", low, 256, high) * 0.000122f).toString()
     }

     override fun setUp(context: Context, pidw: PIDW) {
          pidw.initParentPIDV("a", R.string.pid9x_mid_3_e1, context)
          pidw.initParentPIDV("bc", R.string.pid9x_mid_3_e1 + 1, context)
          pidw.initParentPIDV("de", R.string.pid9x_mid_3_e1 + 2, context)
          // Offset +3 is skipped, so the nine entries sit at base plus 0, 1, 2 and 4 to 9;
          // tearDown must use the same pairs.
          pidw.initParentPIDV("fg", R.string.pid9x_mid_3_e1 + 4, context)
          pidw.initParentPIDV("hi", R.string.pid9x_mid_3_e1 + 5, context)
          pidw.initParentPIDV("jk", R.string.pid9x_mid_3_e1 + 6, context)
          pidw.initParentPIDV("lm", R.string.pid9x_mid_3_e1 + 7, context)
          pidw.initParentPIDV("no", R.string.pid9x_mid_3_e1 + 8, context)
          pidw.initParentPIDV("pq", R.string.pid9x_mid_3_e1 + 9, context)
     }

     override fun tearDown(context: Context, pidw: PIDW) {
          // Support flags from the eight bits of byte A
          val bit0 = BitUtils.extractBits(extraD, 0, 0)
          val bit1 = BitUtils.extractBits(extraD, 1, 1)
          val bit2 = BitUtils.extractBits(extraD, 2, 2)
          val bit3 = BitUtils.extractBits(extraD, 3, 3)
          val bit4 = BitUtils.extractBits(extraD, 4, 4)
          val bit5 = BitUtils.extractBits(extraD, 5, 5)
          val bit6 = BitUtils.extractBits(extraD, 6, 6)
          val bit7 = BitUtils.extractBits(extraD, 7, 7)

          pidw.setParentPIDV("a", R.string.pid9x_mid_3_e1, context, IValRenderer(20))
          pidw.setParentPIDV("bc", R.string.pid9x_mid_3_e1 + 1, context, app.pid.display.PidValueFormatter(context, bit0,27))
          pidw.setParentPIDV("de", R.string.pid9x_mid_3_e1 + 2, context, app.pid.display.PidValueFormatter(context, bit1, 28))
          pidw.setParentPIDV("fg", R.string.pid9x_mid_3_e1 + 4, context, app.pid.display.PidValueFormatter(context, bit2, 29))
          // The unqualified PidValueFormatter here is the app.pid3 class. Its selector 0 calls
          // formatPercent, and selectors 1 to 4 call formatLambda.
          pidw.setParentPIDV("hi", R.string.pid9x_mid_3_e1 + 5, context, PidValueFormatter(context, bit3, 0))
          pidw.setParentPIDV("jk", R.string.pid9x_mid_3_e1 + 6, context, PidValueFormatter(context, bit4, 1))
          pidw.setParentPIDV("lm", R.string.pid9x_mid_3_e1 + 7, context, PidValueFormatter(context, bit5, 2))
          pidw.setParentPIDV("no", R.string.pid9x_mid_3_e1 + 8, context, PidValueFormatter(context, bit6, 3))
          pidw.setParentPIDV("pq", R.string.pid9x_mid_3_e1 + 9, context, PidValueFormatter(context, bit7, 4))
     }
}
