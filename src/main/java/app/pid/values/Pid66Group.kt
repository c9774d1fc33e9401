/*
 * Declares three entries, "a", "bc" and "de", by resource id, and tearDown attaches a callback to
 * each. "a" gets an InstructionInvoker built with 26. "bc" and "de" get PidValueUpdater modes 19
 * and 20, driven by bits 0 and 1 of the D extra.
 */
package app.pid.values

import app.util.BitUtils
import android.content.Context
import app.dispatch.InstructionInvoker
import app.obd.pid2.PidFormatter
import app.obd.pid3.PidHelpers
import app.pid.monitor.PidValueUpdater
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object Pid66Group : PidDataHub("66") {

    /**
     * A raw of 0 gives the not-supported text with an empty unit. Otherwise the g/s result of
     * setUnitAndScale is multiplied by 0.03125, so 320 becomes 10, which is then formatted with
     * "0.#####".
     */
    fun formatAirFlow(context: Context, raw: Int, value: Int, bits: Int, item: IVal): String {
        return if (raw == 0) PidHelpers.setUnitFromResource(item, "", context, R.string.core_system_not_supported)
        else PidFormatter.formatFloat(
            PidHelpers.setUnitAndScale(item, "g/s", value, 256, bits) * 0.03125f,
            "0.#####"
        ).toString()
    }

    override fun setUp(ctx: Context, item: PIDW) {
        item.initParentPIDV("a", R.string.classic_engine_oxygen_sensor_voltage, ctx)
        item.initParentPIDV("bc", R.string.classic_engine_oxygen_sensor_num1, ctx)
        item.initParentPIDV("de", R.string.classic_engine_oxygen_sensor_num2, ctx)
    }

    override fun tearDown(ctx: Context, item: PIDW) {
        val dF: Int = BitUtils.extractBits(extraD, 0, 0)
        val dF2: Int = BitUtils.extractBits(extraD, 1, 1)

        item.setParentPIDV("a", R.string.classic_engine_oxygen_sensor_voltage, ctx,
            { InstructionInvoker(26)(it) }
        )
        item.setParentPIDV("bc", R.string.classic_engine_oxygen_sensor_num1, ctx,
            PidValueUpdater(ctx, dF, 19)
        )
        item.setParentPIDV("de", R.string.classic_engine_oxygen_sensor_num2, ctx,
            PidValueUpdater(ctx, dF2, 20)
        )
    }
}
