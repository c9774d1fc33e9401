/*
 * Exposes seven parent values for pid "69" and formats percentages. setUp registers keys "a"
 * through "g" with string resources. tearDown reads six single bits from extraD and binds "a" to
 * an instruction handler and "b" to an updater for the first bit. It binds "c" through "g" to
 * formatters, each of which combines that first bit with one of the other five. formatPercent
 * picks an unsigned or a signed scale from its b argument.
 */
package app.pid.values

import android.content.Context
import app.obd.pid2.PidFormatter
import app.obd.pid3.PidHelpers
import app.pid.monitor.PidValueUpdater
import app.sensor.PidDataHub
import app.dispatch.InstructionInvoker
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

class PercentPids(pid:String): PidDataHub(pid) {
    override fun setUp(ctx: Context, pidw: PIDW) {

        pidw.initParentPIDV(
            "a",
            R.string.sp_fw_mode,
            ctx
        )
        pidw.initParentPIDV(
            "b",
            R.string.sp_serial_ports,
            ctx
        )
        pidw.initParentPIDV(
            "c",
            R.string.ebs_install_ds3,
            ctx
        )
        pidw.initParentPIDV(
            "d",
            R.string.ebs_install_wear1,
            ctx
        )


        pidw.initParentPIDV(
            "e",
            R.string.ebs_install_wear2,
            ctx
        )
        pidw.initParentPIDV(
            "f",
            R.string.ebs_install_wear3,
            ctx
        )
        pidw.initParentPIDV(
            "g",
            R.string.ebs_install_wear4,
            ctx
        )
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Index pairs (0,0) through (5,5) yield one bit each. Bit a is shared by the updater and
        // by every formatter below, while bits b..f go one each to keys "c".."g".
        val a = BitUtils.extractBits(extraD, 0, 0)
        val b = BitUtils.extractBits(extraD, 1, 1)
        val c = BitUtils.extractBits(extraD, 2, 2)
        val d = BitUtils.extractBits(extraD, 3, 3)
        val e = BitUtils.extractBits(extraD, 4, 4)
        val f = BitUtils.extractBits(extraD, 5, 5)
        pidw.setParentPIDV(
            "a",
            R.string.sp_fw_mode,
            ctx,
            { InstructionInvoker(29)(it) }
        )
        pidw.setParentPIDV(
            "b",
            R.string.sp_serial_ports,
            ctx,
            PidValueUpdater(
                ctx, a, 29
            )
        )
        // Each formatter receives bit a, its own bit, and a position 1..5 that equals the index of
        // its own bit in extraD; for example, bit c sits at index 2 and goes with position 2.
        pidw.setParentPIDV(
            "c",
            R.string.ebs_install_ds3,
            ctx,
            PidValueFormatter(
                ctx, a, b, 1
            )
        )
        pidw.setParentPIDV(
            "d",
            R.string.ebs_install_wear1,
            ctx,
            PidValueFormatter(
                ctx, a, c, 2
            )
        )


        pidw.setParentPIDV(
            "e",
            R.string.ebs_install_wear2,
            ctx,
            PidValueFormatter(
                ctx, a, d, 3
            )
        )
        pidw.setParentPIDV(
            "f",
            R.string.ebs_install_wear3,
            ctx,
            PidValueFormatter(
                ctx, a, e, 4
            )
        )
        pidw.setParentPIDV(
            "g",
            R.string.ebs_install_wear4,
            ctx,
            PidValueFormatter(
                ctx, a, f, 5
            )
        )
    }

    companion object{
        val instance=PercentPids("69")
        fun formatPercent(ctx: Context?, type: Int, value: Int, b: Int, iVal: IVal): String? {
            // Type 0 returns the setUnitFromResource result for the empty-data resource without
            // any scaling.
            if (type == 0) return PidHelpers.setUnitFromResource(iVal, "", ctx,R.string.empty_data)
            // 255 selects the unsigned 0..100 % scale, otherwise the signed -100..+99 % scale
            if (b == 255) {
                iVal.unit = "%"
                // Example: value 128 gives 128*100/255, about 50.2, before formatting with pattern
                // "0"; value 255 gives exactly 100.
                val data = value * 100 / 255.0f
                return PidFormatter.formatFloat(data, "0").toString()
            }
            iVal.unit = "%"
            // Example: value 0 gives -100, value 128 gives 0 and value 255 gives about 99.2; the
            // unit is set to % in both branches.
            val data = value * 100 / 128.0f - 100
            return PidFormatter.formatFloat(data, "0").toString()
        }

    }

}
