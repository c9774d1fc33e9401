/*
 * Builds and fills the "0103" entry, which has a parent under key "a" and eight children. setUp
 * registers the children. tearDown gives each one a PidValueSetter whose slot is its own position
 * of extraD and whose selector runs from 7 to 14. When invoked, the setter reads this object's
 * extraE through extraT as eight high/low pairs, one per selector, and calls formatValue here to
 * produce the text.
 */
package app.pid.monitor

import android.content.Context

import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

import app.sensor.PidDataHub
import app.util.BitUtils
import app.obd.pid3.PidHelpers

object FuelSystemStatusPid : PidDataHub("0103") {
    /**
     * Returns the decimal value of high * 256 + low with the unit "count", so high 2 and low 0
     * give "512". When the slot is zero, or both values are zero, the no-data resource sets the
     * unit and supplies the result.
     */
    fun formatValue(context: Context, slot: Int, high: Int, low: Int, iVal: IVal): String = if (slot != 0 && (high != 0 || low != 0)) {
        iVal.setUnit("count")
        (high * 256 + low).toString()
    } else {
        PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_date)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.fuel_system_status_overview, ctx)
        pidw.initSonPIDV("a", "bc", R.string.fuel_system_1_status_code, ctx)
        pidw.initSonPIDV("a", "de", R.string.fuel_system_2_status_code, ctx)
        pidw.initSonPIDV("a", "fg", R.string.fuel_system_detail, ctx)
        pidw.initSonPIDV("a", "hi", R.string.fuel_system_open_loop, ctx)
        pidw.initSonPIDV("a", "jk", R.string.fuel_system_closed_loop, ctx)
        pidw.initSonPIDV("a", "lm", R.string.fuel_system_fault, ctx)
        pidw.initSonPIDV("a", "no", R.string.fuel_system_complete, ctx)
        pidw.initSonPIDV("a", "pq", R.string.fuel_system_bank_state, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val bank1Code = BitUtils.extractBits(extraD, 0, 0)
        val bank2Code = BitUtils.extractBits(extraD, 1, 1)
        val bank1Detail = BitUtils.extractBits(extraD, 2, 2)
        val openFlag = BitUtils.extractBits(extraD, 3, 3)
        val closedFlag = BitUtils.extractBits(extraD, 4, 4)
        val faultFlag = BitUtils.extractBits(extraD, 5, 5)
        val completeFlag = BitUtils.extractBits(extraD, 6, 6)
        val bank2State = BitUtils.extractBits(extraD, 7, 7)

        // Selectors here must stay within 7 to 14, because PidValueSetter maps these numbers to
        // this object's fields while other numbers read other objects.
        pidw.setSonPIDV("a", "bc", R.string.fuel_system_1_status_code, ctx, PidValueSetter(ctx, bank1Code, 7))
        pidw.setSonPIDV("a", "de", R.string.fuel_system_2_status_code, ctx, PidValueSetter(ctx, bank2Code, 8))
        pidw.setSonPIDV("a", "fg", R.string.fuel_system_detail, ctx, PidValueSetter(ctx, bank1Detail, 9))
        pidw.setSonPIDV("a", "hi", R.string.fuel_system_open_loop, ctx, PidValueSetter(ctx, openFlag, 10))
        pidw.setSonPIDV("a", "jk", R.string.fuel_system_closed_loop, ctx, PidValueSetter(ctx, closedFlag, 11))
        pidw.setSonPIDV("a", "lm", R.string.fuel_system_fault, ctx, PidValueSetter(ctx, faultFlag, 12))
        pidw.setSonPIDV("a", "no", R.string.fuel_system_complete, ctx, PidValueSetter(ctx, completeFlag, 13))
        pidw.setSonPIDV("a", "pq", R.string.fuel_system_bank_state, ctx, PidValueSetter(ctx, bank2State, 14))
    }
}
