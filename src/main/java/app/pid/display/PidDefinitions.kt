/*
 * Describes the PID "8F" display entries. setUp registers parent and child PIDV entries on a PIDW
 * under string keys and resource ids, and tearDown later attaches a value renderer to each of
 * those same keys and ids. tearDown reads single availability bits from extraD and value bits from
 * extraE and extraH, and routes each bit to the renderer of the entry it belongs to. The companion
 * holds the shared instance that this package's PidValueFormatter reads bytes from, plus two
 * helpers that return a placeholder string when their first argument is 0.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW
import io.ipil.longMPG.R

class PidDefinitions(command: String) : PidDataHub(command) {

    /**
     * Each child is registered after its parent and names the parent's key ("b" or "e") as its
     * first argument; the keys and ids used here are the ones tearDown sets again.
     */
    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023743, context)
        pidw.initParentPIDV("b", 2132023746, context)
        pidw.initSonPIDV("b", "b0", 2132023744, context)
        pidw.initSonPIDV("b", "b1", 2132023745, context)
        pidw.initParentPIDV("cd", 2132023747, context)
        pidw.initParentPIDV("e", 2132023751, context)
        pidw.initSonPIDV("e", "e0", 2132023749, context)
        pidw.initSonPIDV("e", "e1", 2132023750, context)
        pidw.initParentPIDV("fg", 2132023752, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Availability bits from byte D, values from bytes E and H
        val dBit0 = BitUtils.extractBits(extraD, 0, 0)
        val dBit1 = BitUtils.extractBits(extraD, 1, 1)
        val dBit2 = BitUtils.extractBits(extraD, 2, 2)
        val dBit3 = BitUtils.extractBits(extraD, 3, 3)
        val eBit0 = BitUtils.extractBits(extraE, 0, 0)
        val eBit1 = BitUtils.extractBits(extraE, 1, 1)
        val hBit0 = BitUtils.extractBits(extraH, 0, 0)
        val hBit1 = BitUtils.extractBits(extraH, 1, 1)

        // Entry a takes no availability bit from extraD and gets IValRenderer(9) directly.
        pidw.setParentPIDV("a", 2132023743, context, IValRenderer(9))

        // Both b children share availability bit D0 and take their own value bits, E0 and E1.
        pidw.setSonPIDV("b", "b0", 2132023744, context, app.pid.values.PidValueFormatter(context, dBit0, eBit0, 23))
        pidw.setSonPIDV("b", "b1", 2132023745, context, app.pid.values.PidValueFormatter(context, dBit0, eBit1, 24))

        // cd and fg use this package's PidValueFormatter. Byte index 0 reads extraF/extraG and
        // index 1 reads extraI/extraJ of the shared instance, with D1 or D3 as the pattern code.
        pidw.setParentPIDV("cd", 2132023747, context, PidValueFormatter(context, dBit1, 0))

        // Both e children share availability bit D2 and take their value bits from H0 and H1.
        pidw.setSonPIDV("e", "e0", 2132023749, context, app.pid.values.PidValueFormatter(context, dBit2, hBit0, 25))
        pidw.setSonPIDV("e", "e1", 2132023750, context, app.pid.values.PidValueFormatter(context, dBit2, hBit1, 26))

        pidw.setParentPIDV("fg", 2132023752, context, PidValueFormatter(context, dBit3, 1))
    }

    /**
     * PidValueFormatter cases 0 and 1 read their bytes from this instance rather than from any
     * other object passed to tearDown.
     */
    companion object {
        /** Shared instance for PID "8F". */
        @JvmField
        val instance: PidDefinitions = PidDefinitions("8F")

        /**
         * Signed 16-bit value from [high] and [low] with an offset of 32768, in 0.01 % steps.
         * Returns the placeholder text when [patternCode] is 0.
         */
        @JvmStatic
        fun formatSignedPercent(context: Context, patternCode: Int, high: Int, low: Int, ival: IVal): String {
            // Returns before the unit is set to %, so the placeholder keeps whatever unit
            // setUnitFromResource leaves.
            if (patternCode == 0) {
                return PidHelpers.setUnitFromResource(ival, "", context, R.string.data_validity_combo_1)
            }
            ival.setUnit("%")
            // With the 32768 offset, high=0x80 and low=0 give 0.0, high=0x81 and low=0 give 256 *
            // 0.01 = 2.56, and 0/0 gives -327.68.
            return ((high * 256 + low - 32768) * 0.01f).toString()
        }

        /**
         * Returns the placeholder text when [mode] is 0, otherwise one of two labels depending on
         * whether [group] is 1.
         */
        @JvmStatic
        fun describeMode(mode: Int, group: Int, context: Context): String {
            // mode is checked first, so group is ignored whenever mode is 0.
            if (mode == 0) return context.getString(R.string.data_validity_combo_1)
            // Any group other than 1, including 0 and negative values, selects the second label.
            return if (group == 1) {
                context.getString(2132024038)
            } else {
                context.getString(2132022798)
            }
        }
    }
}
