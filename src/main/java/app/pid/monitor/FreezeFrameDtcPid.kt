/*
 * Builds and fills the "0102" entry, which has a parent under key "a" and eight children. setUp
 * creates the children, and tearDown assigns their value producers, using one position of extraD
 * per child as the slot. Seven of the children get a PidValueSetter with a selector from 0 to 6.
 * These setters read this object's extraG through extraT in pairs and pass each pair to
 * formatValue.
 */
package app.pid.monitor

import android.content.Context

import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

import app.sensor.PidDataHub
import app.util.BitUtils
import app.obd.pid3.PidHelpers
import app.obd.pid3.PidTextFormatter

object FreezeFrameDtcPid : PidDataHub("0102") {
    /**
     * Follows the same rule as the other monitor objects: slot 0 or a zero pair yields the no-data
     * text, while slot 1 with high 0 and low 3 yields "3" with the unit "count".
     */
    fun formatValue(context: Context, slot: Int, high: Int, low: Int, iVal: IVal): String = if (slot != 0 && (high != 0 || low != 0)) {
        iVal.setUnit("count")
        (high * 256 + low).toString()
    } else {
        PidHelpers.setUnitFromResource(iVal, "", context, R.string.no_date)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.freeze_frame_dtc_overview, ctx)
        pidw.initSonPIDV("a", "bc", R.string.freeze_dtc_mil, ctx)
        pidw.initSonPIDV("a", "de", R.string.freeze_dtc_count, ctx)
        pidw.initSonPIDV("a", "fg", R.string.freeze_dtc_ignition, ctx)
        pidw.initSonPIDV("a", "hi", R.string.freeze_dtc_support, ctx)
        pidw.initSonPIDV("a", "jk", R.string.freeze_dtc_status, ctx)
        pidw.initSonPIDV("a", "lm", R.string.freeze_dtc_spn1, ctx)
        pidw.initSonPIDV("a", "no", R.string.freeze_dtc_spn2, ctx)
        pidw.initSonPIDV("a", "pq", R.string.freeze_dtc_spn3, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val mil = BitUtils.extractBits(extraD, 0, 0)
        val dtcCount = BitUtils.extractBits(extraD, 1, 1)
        val ignitionType = BitUtils.extractBits(extraD, 2, 2)
        val dtcSupport = BitUtils.extractBits(extraD, 3, 3)
        val dtcStatus = BitUtils.extractBits(extraD, 4, 4)
        val spn1 = BitUtils.extractBits(extraD, 5, 5)
        val spn2 = BitUtils.extractBits(extraD, 6, 6)
        val spn3 = BitUtils.extractBits(extraD, 7, 7)

        // The first child uses PidTextFormatter with only the slot, so it reads no high/low pair
        // and uses no selector. Selector 0 therefore begins at extraG/extraH, not at
        // extraE/extraF.
        pidw.setSonPIDV("a", "bc", R.string.freeze_dtc_mil, ctx, PidTextFormatter(ctx, mil))
        pidw.setSonPIDV("a", "de", R.string.freeze_dtc_count, ctx, PidValueSetter(ctx, dtcCount, 0))
        pidw.setSonPIDV("a", "fg", R.string.freeze_dtc_ignition, ctx, PidValueSetter(ctx, ignitionType, 1))
        pidw.setSonPIDV("a", "hi", R.string.freeze_dtc_support, ctx, PidValueSetter(ctx, dtcSupport, 2))
        pidw.setSonPIDV("a", "jk", R.string.freeze_dtc_status, ctx, PidValueSetter(ctx, dtcStatus, 3))
        pidw.setSonPIDV("a", "lm", R.string.freeze_dtc_spn1, ctx, PidValueSetter(ctx, spn1, 4))
        pidw.setSonPIDV("a", "no", R.string.freeze_dtc_spn2, ctx, PidValueSetter(ctx, spn2, 5))
        pidw.setSonPIDV("a", "pq", R.string.freeze_dtc_spn3, ctx, PidValueSetter(ctx, spn3, 6))
    }
}
