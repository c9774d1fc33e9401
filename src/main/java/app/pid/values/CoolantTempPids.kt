/*
 * Describes a PID hub built with pid "67" that exposes three parent values keyed "a", "b" and "c".
 * setUp registers each key with a string resource. tearDown reads two single bits from extraD
 * once, at the moment it runs, and attaches a handler to each key, using the same key and resource
 * pairs as setUp. formatTemperature turns a raw byte into a Celsius string.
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

class CoolantTempPids(pid: String) : PidDataHub(pid) {
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV(
            "a",
            R.string.macro_extra,
            ctx
        )
        pidw.initParentPIDV(
            "b",
            R.string.send_file,
            ctx
        )
        pidw.initParentPIDV(
            "c",
            R.string.remote_set,
            ctx
        )
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The bits are taken with index pairs (0,0) and (1,1); a feeds the updater for key "b" and
        // b feeds the one for key "c".
        val a = BitUtils.extractBits(extraD, 0, 0)
        val b = BitUtils.extractBits(extraD, 1, 1)


        pidw.setParentPIDV(
            "a",
            R.string.macro_extra,
            ctx,
            { InstructionInvoker(27)(it) }
        )
        pidw.setParentPIDV(
            "b",
            R.string.send_file,
            ctx,
            PidValueUpdater(
                ctx, a, 21
            )
        )
        pidw.setParentPIDV(
            "c",
            R.string.remote_set,
            ctx,
            PidValueUpdater(
                ctx, b, 22
            )
        )

    }


    companion object {
        val instance = CoolantTempPids("67")
        fun formatTemperature(ctx: Context?, type: Int, value: Int, iVal: IVal): String? {
            // Type 0 skips conversion and returns the setUnitFromResource result for the
            // empty-data resource; any other type converts, for example raw 0 gives "-40" and raw
            // 130 gives "90".
            if (type == 0)
                return PidHelpers.setUnitFromResource(iVal, "", ctx, R.string.empty_data)

            // raw temperature byte is offset by 40
            iVal.unit = "℃";
            return (value - 40).toString()
        }
    }
}
