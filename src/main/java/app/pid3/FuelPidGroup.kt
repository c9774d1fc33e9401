/*
 * Exposes the 9A group: entry "a", a parent "b" with child entries "b0" and "b12", and parents
 * "cd" and "ef", all at offsets from one base string id. tearDown fills "a", both children, "cd"
 * and "ef" but never the "b" parent itself. Each entry it fills, apart from "a", gets a support
 * bit from extraD, and "b0" also gets bit 0 of extraE.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.PIDW

import app.sensor.PidDataHub
import app.util.BitUtils
import app.pid.display.IValRenderer

/**
 * Mode 9A PID group.
 */
object FuelPidGroup : PidDataHub("9A") {

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a",   R.string.pid9x_mid_1_e6,     context)
        // The parent sits at +3 and its children at +1 and +2, while +5 is skipped before "ef" at
        // +6.
        pidw.initParentPIDV("b",   R.string.pid9x_mid_1_e6 + 3, context)
        pidw.initSonPIDV("b",  "b0",  R.string.pid9x_mid_1_e6 + 1, context)
        pidw.initSonPIDV("b",  "b12", R.string.pid9x_mid_1_e6 + 2, context)
        pidw.initParentPIDV("cd",  R.string.pid9x_mid_1_e6 + 4, context)
        pidw.initParentPIDV("ef",  R.string.pid9x_mid_1_e6 + 6, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Support flags from the low bits of byte A and bit 0 of byte B
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)
        val byteBBit0 = BitUtils.extractBits(extraE, 0, 0)

        pidw.setParentPIDV("a",  R.string.pid9x_mid_1_e6, context, IValRenderer(18))
        // Flags are not assigned in bit order: bit 0 goes to b0, bit 3 to b12, bit 1 to cd and bit
        // 2 to ef.
        pidw.setSonPIDV("b", "b0", R.string.pid9x_mid_1_e6 + 1, context, ValueSetter(context, bit0, byteBBit0, 6))
        pidw.setSonPIDV("b", "b12",R.string.pid9x_mid_1_e6 + 2, context, app.pid.display.PidValueFormatter(context, bit3, 20))
        pidw.setParentPIDV("cd",R.string.pid9x_mid_1_e6 +4, context, app.pid.display.PidValueFormatter(context, bit1, 21))
        pidw.setParentPIDV("ef",R.string.pid9x_mid_1_e6 +6, context, app.pid.display.PidValueFormatter(context, bit2, 22))
    }
}
