/*
 * Exposes the 9B group as five parent entries: "a" at one base id, "a4567" one id below it, and
 * "b", "c" and "d" at consecutive ids from a second base. setUp and tearDown must pair each key
 * with the same id, so a change to one needs the same change in the other. In tearDown, bits 0 to
 * 3 of extraD each go to a display formatter with its own selector.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.PIDW

import app.sensor.PidDataHub
import app.util.BitUtils
import app.pid.display.IValRenderer

/**
 * Mode 9B PID group.
 */
object ExhaustPidGroup : PidDataHub("9B") {

     override fun setUp(context: Context, pidw: PIDW) {
          pidw.initParentPIDV("a", R.string.pid9x_mid_2_e1, context)
          pidw.initParentPIDV("a4567", R.string.pid9x_mid_2_e1 - 1, context)
          pidw.initParentPIDV("b", R.string.pid9x_mid_2_e6, context)
          pidw.initParentPIDV("c", R.string.pid9x_mid_2_e6 + 1, context)
          pidw.initParentPIDV("d", R.string.pid9x_mid_2_e6 + 2, context)
     }

     override fun tearDown(context: Context, pidw: PIDW) {
          // Support flags from the low bits of byte A
          val bit0 = BitUtils.extractBits(extraD, 0, 0)
          val bit1 = BitUtils.extractBits(extraD, 1, 1)
          val bit2 = BitUtils.extractBits(extraD, 2, 2)
          val bit3 = BitUtils.extractBits(extraD, 3, 3)

          // Entry "a" gets no support bit and uses renderer 19; bits 0 to 3 feed selectors 23 to
          // 26 in order.
          pidw.setParentPIDV("a", R.string.pid9x_mid_2_e1, context, IValRenderer(19))
          pidw.setParentPIDV("a4567", R.string.pid9x_mid_2_e1 - 1, context, app.pid.display.PidValueFormatter(context, bit0, 23))
          pidw.setParentPIDV("b", R.string.pid9x_mid_2_e6, context, app.pid.display.PidValueFormatter(context, bit1, 24))
          pidw.setParentPIDV("c", R.string.pid9x_mid_2_e6 +1, context, app.pid.display.PidValueFormatter(context, bit2, 25))
          pidw.setParentPIDV("d", R.string.pid9x_mid_2_e6 +2, context, app.pid.display.PidValueFormatter(context, bit3, 26))
     }
}
