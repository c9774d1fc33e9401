/*
 * Builds and fills the "0104" entry, which has a parent under key "a" and eight children. setUp
 * registers the children. tearDown then gives each child a PidValueSetter with a selector from 15
 * to 22. When that setter runs, it reads a pair of this object's extra fields and passes them to
 * formatValue, which produces either a count or the no-data text. setUp must create a child before
 * tearDown sets it, using the same keys and resource id.
 */
package app.pid.monitor

import android.content.Context

import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

import app.sensor.PidDataHub
import app.util.BitUtils
import app.obd.pid3.PidHelpers

object EngineLoadPid : PidDataHub("0104") {
    /**
     * Combines the pair as high * 256 + low, so high 1 and low 44 give "300" with the unit
     * "count". A zero slot, or a pair where both values are zero, takes the resource branch
     * instead, whatever the pair holds.
     */
    fun formatValue(context: Context, slot: Int, high: Int, low: Int, iVal: IVal): String = if (slot != 0 && (high != 0 || low != 0)) {
        iVal.setUnit("count")
        (high * 256 + low).toString()
    } else {
        PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_date)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.engine_load_overview, ctx)
        pidw.initSonPIDV("a", "bc", R.string.engine_load_value, ctx)
        pidw.initSonPIDV("a", "de", R.string.engine_running_time, ctx)
        pidw.initSonPIDV("a", "fg", R.string.engine_no_throttle_running_time, ctx)
        pidw.initSonPIDV("a", "hi", R.string.engine_util_throttle_running_time, ctx)
        pidw.initSonPIDV("a", "jk", R.string.engine_applied_load, ctx)
        pidw.initSonPIDV("a", "lm", R.string.engine_light_load_running_time, ctx)
        pidw.initSonPIDV("a", "no", R.string.engine_applied_load2, ctx)
        pidw.initSonPIDV("a", "pq", R.string.engine_demand_load, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Positions 0 to 7 of extraD are read in the same order as the child keys "bc" to "pq", so
        // each child's slot comes from its own position, with equal start and end passed to
        // extractBits.
        val loadValue = BitUtils.extractBits(extraD, 0, 0)
        val runningTime = BitUtils.extractBits(extraD, 1, 1)
        val noThrottle = BitUtils.extractBits(extraD, 2, 2)
        val utilThrottle = BitUtils.extractBits(extraD, 3, 3)
        val appliedLoad = BitUtils.extractBits(extraD, 4, 4)
        val lightLoad = BitUtils.extractBits(extraD, 5, 5)
        val appliedLoad2 = BitUtils.extractBits(extraD, 6, 6)
        val demandLoad = BitUtils.extractBits(extraD, 7, 7)

        pidw.setSonPIDV("a", "bc", R.string.engine_load_value, ctx, PidValueSetter(ctx, loadValue, 15))
        pidw.setSonPIDV("a", "de", R.string.engine_running_time, ctx, PidValueSetter(ctx, runningTime, 16))
        pidw.setSonPIDV("a", "fg", R.string.engine_no_throttle_running_time, ctx, PidValueSetter(ctx, noThrottle, 17))
        pidw.setSonPIDV("a", "hi", R.string.engine_util_throttle_running_time, ctx, PidValueSetter(ctx, utilThrottle, 18))
        pidw.setSonPIDV("a", "jk", R.string.engine_applied_load, ctx, PidValueSetter(ctx, appliedLoad, 19))
        pidw.setSonPIDV("a", "lm", R.string.engine_light_load_running_time, ctx, PidValueSetter(ctx, lightLoad, 20))
        pidw.setSonPIDV("a", "no", R.string.engine_applied_load2, ctx, PidValueSetter(ctx, appliedLoad2, 21))
        pidw.setSonPIDV("a", "pq", R.string.engine_demand_load, ctx, PidValueSetter(ctx, demandLoad, 22))
    }
}
