/*
 * Exposes seven parent values for pid "68", keyed "a" through "g". setUp registers each key with a
 * string resource. tearDown reads six single bits from extraD at the moment it runs, binds key "a"
 * to an instruction handler, and binds keys "b" through "g" to per-bit updaters. The key and
 * resource pairs in tearDown match setUp pair for pair. formatTemperature converts a raw byte to
 * Celsius with a fixed offset.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.monitor.PidValueUpdater
import app.sensor.PidDataHub
import app.dispatch.InstructionInvoker
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

class IntakeTempPids(pid:String):
    PidDataHub(pid) {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV(
            "a",
            R.string.bit_mode,
            ctx
        )
        pidw.initParentPIDV(
            "b",
            R.string.follow_car,
            ctx
        )
        pidw.initParentPIDV(
            "c",
            R.string.ebs_root_perm,
            ctx
        )
        pidw.initParentPIDV(
            "d",
            R.string.ebs_download_tool,
            ctx
        )


        pidw.initParentPIDV(
            "e",
            R.string.test_value,
            ctx
        )
        pidw.initParentPIDV(
            "f",
            R.string.use_local,
            ctx
        )
        pidw.initParentPIDV(
            "g",
            R.string.work_mode,
            ctx
        )
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Index pairs (0,0) through (5,5) give one bit each. Bits a..f go to keys "b".."g" in
        // order, with updater codes 23..28, so the bit at index n is paired with code 23+n.
        val a = BitUtils.extractBits(extraD, 0, 0)
        val b = BitUtils.extractBits(extraD, 1, 1)
        val c = BitUtils.extractBits(extraD, 2, 2)
        val d = BitUtils.extractBits(extraD, 3, 3)
        val e = BitUtils.extractBits(extraD, 4, 4)
        val f = BitUtils.extractBits(extraD, 5, 5)
        // Key "a" takes no bit; its lambda builds InstructionInvoker(28) on each call and applies
        // it to the incoming value.
        pidw.setParentPIDV(
            "a",
            R.string.bit_mode,
            ctx,
            { InstructionInvoker(28)(it) }
        )
        pidw.setParentPIDV(
            "b",
            R.string.follow_car,
            ctx,
            PidValueUpdater(
                ctx, a, 23
            )
        )
        pidw.setParentPIDV(
            "c",
            R.string.ebs_root_perm,
            ctx,
            PidValueUpdater(
                ctx, b, 24
            )
        )
        pidw.setParentPIDV(
            "d",
            R.string.ebs_download_tool,
            ctx,
            PidValueUpdater(
                ctx, c, 25
            )
        )


        pidw.setParentPIDV(
            "e",
            R.string.test_value,
            ctx,
            PidValueUpdater(
                ctx, d, 26
            )
        )
        pidw.setParentPIDV(
            "f",
            R.string.use_local,
            ctx,
            PidValueUpdater(
                ctx, e, 27
            )
        )
        pidw.setParentPIDV(
            "g",
            R.string.work_mode,
            ctx,
            PidValueUpdater(
                ctx, f, 28
            )
        )

    }

    companion object{
        val instance=IntakeTempPids("68")
        fun formatTemperature(ctx: Context?, type: Int, value: Int, iVal: IVal): String? {
            // Type 0 skips conversion and returns the setUnitFromResource result for the
            // empty-data resource; otherwise raw 255 yields "215" and raw 40 yields "0".
            if (type == 0)
                return PidHelpers.setUnitFromResource(iVal, "", ctx, R.string.empty_data)

            // raw temperature byte is offset by 40
            iVal.unit = "℃";
            return (value - 40).toString()
        }
    }
}
