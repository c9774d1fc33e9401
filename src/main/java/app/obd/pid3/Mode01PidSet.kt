/*
 * Decodes a status reply into a tree of display rows. setUp registers parents "a" to "d" with some
 * child rows, and tearDown splits extraD, extraE, extraF and extraG into bits and writes each
 * parent and child through an updater. Rows under "b" and "d" each combine two bits. Bit 3 of
 * extraE chooses the label of most "c" and "d" rows and whether rows 2 and 4 of those parents are
 * written at all.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

class Mode01PidSet(code: String) : PidDataHub(code) {


    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.xxnl, context)
        pidw.initSonPIDV("a", "a06", R.string.dtccount, context)
        pidw.initSonPIDV("a", "a7", R.string.mil, context)

        pidw.initParentPIDV("b", R.string.notreadiness, context)
        pidw.initSonPIDV("b", "b0", R.string.MISF, context)
        pidw.initSonPIDV("b", "b1", R.string.FUEL, context)
        pidw.initSonPIDV("b", "b2", R.string.COMP, context)
        pidw.initSonPIDV("b", "b3", R.string.SPARKIGNITION, context)
        pidw.initSonPIDV("b", "b4", R.string.AC, context)
        pidw.initSonPIDV("b", "b5", R.string.EGS, context)
        pidw.initSonPIDV("b", "b6", R.string.HEATEDCAT, context)

        pidw.initParentPIDV("c", R.string.readiness, context)
        pidw.initSonPIDV("c", "c7", R.string.Thecrankshaft, context)

        // Parent "d" and child "d7" use plain resource numbers rather than R.string names, and
        // tearDown repeats the same numbers.
        pidw.initParentPIDV("d", 2132022879, context)
        pidw.initSonPIDV("d", "d7", 2132022878, context)
    }


    override fun tearDown(context: Context, pidw: PIDW) {
        pidw.setParentPIDV("a", R.string.xxnl, context)
        // Bits 0 to 6 of extraD form the count passed to SumValueUpdater, and bit 7 alone feeds
        // the switch row. Example: with extraD 0x83, bits 0 to 6 hold 3 and bit 7 is set.
        val bitA6 = BitUtils.extractBits(extraD, 0, 6)
        pidw.setSonPIDV("a", "a06", R.string.dtccount, context, SumValueUpdater(bitA6))
        val bitA7 = BitUtils.extractBits(extraD, 7, 7)
        pidw.setSonPIDV("a", "a7", R.string.mil, context, SwitchStateUpdater(bitA7, context))

        pidw.setParentPIDV("b", R.string.notreadiness, context)
        // Bits 0 to 3 of extraE each go to their own PidValueUpdater, with trailing numbers 1 to
        // 4.
        val bitB0 = BitUtils.extractBits(extraE, 0, 0)
        pidw.setSonPIDV("b", "b0", R.string.MISF, context, app.pid.monitor.PidValueUpdater(bitB0, context, 1))
        val bitB1 = BitUtils.extractBits(extraE, 1, 1)
        pidw.setSonPIDV("b", "b1", R.string.FUEL, context, app.pid.monitor.PidValueUpdater(bitB1, context, 2))
        val bitB2 = BitUtils.extractBits(extraE, 2, 2)
        pidw.setSonPIDV("b", "b2", R.string.COMP, context, app.pid.monitor.PidValueUpdater(bitB2, context, 3))
        val bitB3 = BitUtils.extractBits(extraE, 3, 3)
        pidw.setSonPIDV(
            "b",
            "b3",
            R.string.SPARKIGNITION,
            context,
            app.pid.monitor.PidValueUpdater(bitB3, context, 4)
        )
        // Rows b4 to b6 pair bit 4, 5 or 6 with bit 0, 1 or 2, so each ValueUpdater sees the low
        // bit and its partner four places higher. Example: extraE 0x11 sets bits 0 and 4, so b4
        // receives 1 and 1.
        val bitB4 = BitUtils.extractBits(extraE, 4, 4)
        pidw.setSonPIDV("b", "b4", R.string.AC, context, ValueUpdater(bitB0, bitB4, context, 8))
        val bitB5 = BitUtils.extractBits(extraE, 5, 5)
        pidw.setSonPIDV("b", "b5", R.string.EGS, context, ValueUpdater(bitB1, bitB5, context, 9))
        val bitB6 = BitUtils.extractBits(extraE, 6, 6)
        pidw.setSonPIDV(
            "b",
            "b6",
            R.string.HEATEDCAT,
            context,
            ValueUpdater(bitB2, bitB6, context, 10)
        )

        // Each row under "c" takes one bit of extraF. For c0, c1, c3, c5 and c6, bitB3 picks
        // between a numeric resource label and an R.string label.
        pidw.setParentPIDV("c", R.string.readiness, context)
        val bitC0 = BitUtils.extractBits(extraF, 0, 0)
        pidw.setSonPIDV(
            "c",
            "c0",
            if (bitB3 == 0) 2132022849 else R.string.GCI,
            context,
            app.pid.monitor.PidValueUpdater(bitC0, context, 5)
        )
        val bitC1 = BitUtils.extractBits(extraF, 1, 1)
        pidw.setSonPIDV(
            "c",
            "c1",
            if (bitB3 == 0) 2132022851 else R.string.NMHCCat,
            context,
            app.pid.monitor.PidValueUpdater(bitC1, context, 6)
        )
        val bitC2 = BitUtils.extractBits(extraF, 2, 2)
        // c2 is written only when bit 3 of extraE is 0; otherwise no call is made for that row.
        if (bitB3 == 0) {
            pidw.setSonPIDV("c", "c2", 2132022853, context, app.pid.monitor.PidValueUpdater(bitC2, context, 7))
        }
        val bitC3 = BitUtils.extractBits(extraF, 3, 3)
        pidw.setSonPIDV(
            "c",
            "c3",
            if (bitB3 == 0) 2132022855 else R.string.NOXSCR,
            context,
            app.pid.monitor.PidValueUpdater(bitC3, context, 8)
        )
        val bitC4 = BitUtils.extractBits(extraF, 4, 4)
        // c4 follows the same rule as c2 and is written only while bitB3 is 0.
        if (bitB3 == 0) {
            pidw.setSonPIDV("c", "c4", 2132022857, context, app.pid.monitor.PidValueUpdater(bitC4, context, 9))
        }
        val bitC5 = BitUtils.extractBits(extraF, 5, 5)
        pidw.setSonPIDV(
            "c",
            "c5",
            if (bitB3 == 0) 2132022859 else R.string.BoostPressureSystem,
            context,
            app.pid.monitor.PidValueUpdater(bitC5, context, 10)
        )
        val bitC6 = BitUtils.extractBits(extraF, 6, 6)
        pidw.setSonPIDV(
            "c",
            "c6",
            if (bitB3 == 0) 2132022861 else R.string.exhaustrepass,
            context,
            app.pid.monitor.PidValueUpdater(bitC6, context, 11)
        )
        // c7 keeps one label whatever bitB3 holds, and its PidValueUpdater gets trailing number 0.
        val bitC7 = BitUtils.extractBits(extraF, 7, 7)
        pidw.setSonPIDV(
            "c",
            "c7",
            R.string.Thecrankshaft,
            context,
            app.pid.monitor.PidValueUpdater(bitC7, context, 0)
        )

        // Each "d" row pairs the extraG bit with the extraF bit at the same position, as b4 to b6
        // pair bits of extraE. Example: extraF 0x01 and extraG 0x00 give d0 the pair 1 and 0.
        pidw.setParentPIDV("d", 2132022879, context)
        val bitD0 = BitUtils.extractBits(extraG, 0, 0)
        // Unlike under "c", both label choices here are numeric resources, and the one used when
        // bitB3 is 0 is one higher than the other.
        pidw.setSonPIDV(
            "d",
            "d0",
            if (bitB3 == 0) 2132022865 else 2132022864,
            context,
            ValueUpdater(bitC0, bitD0, context, 0)
        )
        val bitD1 = BitUtils.extractBits(extraG, 1, 1)
        pidw.setSonPIDV(
            "d",
            "d1",
            if (bitB3 == 0) 2132022867 else 2132022866,
            context,
            ValueUpdater(bitC1, bitD1, context, 1)
        )
        val bitD2 = BitUtils.extractBits(extraG, 2, 2)
        // d2 and d4 follow the same rule as c2 and c4 and are written only when bitB3 is 0.
        if (bitB3 == 0) {
            pidw.setSonPIDV("d", "d2", 2132022869, context, ValueUpdater(bitC2, bitD2, context, 2))
        }
        val bitD3 = BitUtils.extractBits(extraG, 3, 3)
        pidw.setSonPIDV(
            "d",
            "d3",
            if (bitB3 == 0) 2132022871 else 2132022870,
            context,
            ValueUpdater(bitC3, bitD3, context, 3)
        )
        // Here the bit is read only inside the condition, while bitD2 above is read in either
        // case.
        if (bitB3 == 0) {
            val bitD4 = BitUtils.extractBits(extraG, 4, 4)
            pidw.setSonPIDV("d", "d4", 2132022873, context, ValueUpdater(bitC4, bitD4, context, 4))
        }
        val bitD5 = BitUtils.extractBits(extraG, 5, 5)
        pidw.setSonPIDV(
            "d",
            "d5",
            if (bitB3 == 0) 2132022875 else 2132022874,
            context,
            ValueUpdater(bitC5, bitD5, context, 5)
        )
        val bitD6 = BitUtils.extractBits(extraG, 6, 6)
        pidw.setSonPIDV(
            "d",
            "d6",
            if (bitB3 == 0) 2132022877 else 2132022876,
            context,
            ValueUpdater(bitC6, bitD6, context, 6)
        )
        val bitD7 = BitUtils.extractBits(extraG, 7, 7)
        // d7 uses the fixed label registered in setUp and pairs bit 7 of extraF with bit 7 of
        // extraG.
        pidw.setSonPIDV("d", "d7", 2132022878, context, ValueUpdater(bitC7, bitD7, context, 7))
    }

    companion object {
        val instance = Mode01PidSet("01")
    }
}
