/*
 * Splits the D and E extras into per-sensor bit fields and attaches a callback to each of six
 * entries. setUp declares the entries by resource id directly, without storage. Bits 0 to 3 of D
 * and of E are paired, one pair per sensor from 1 to 4, and handed to ValueUpdater with modes 26
 * to 29. Bit 4 of D and bits 4 to 7 of E go to PidValueFormatter mode 0. The entry "a" gets an
 * InstructionInvoker built with 25.
 */
package app.pid.values

import app.util.BitUtils
import android.content.Context
import app.obd.pid3.ValueUpdater
import app.sensor.PidDataHub
import app.dispatch.InstructionInvoker
import com.belrelix.welderen.elm327.bean.PIDW

object Pid65Group : PidDataHub("65") {

    override fun setUp(ctx: Context, item: PIDW) {
        item.initParentPIDV("a", R.string.classic_engine_status_of_advanced_purge, ctx)
        item.initParentPIDV("b0", R.string.classic_engine_sensor_number_1, ctx)
        item.initParentPIDV("b1", R.string.classic_engine_sensor_number_2, ctx)
        item.initParentPIDV("b2", R.string.classic_engine_sensor_number_3, ctx)
        item.initParentPIDV("b3", R.string.classic_engine_sensor_number_4, ctx)
        item.initParentPIDV("b47", R.string.classic_engine_sensor_number_fdin1, ctx)
    }

    override fun tearDown(ctx: Context, item: PIDW) {
        val dF: Int = BitUtils.extractBits(extraD, 0, 0)
        val dF2: Int = BitUtils.extractBits(extraD, 1, 1)
        val dF3: Int = BitUtils.extractBits(extraD, 2, 2)
        val dF4: Int = BitUtils.extractBits(extraD, 3, 3)
        val dF5: Int = BitUtils.extractBits(extraD, 4, 4)

        val eF: Int = BitUtils.extractBits(extraE, 0, 0)
        val eF2: Int = BitUtils.extractBits(extraE, 1, 1)
        val eF3: Int = BitUtils.extractBits(extraE, 2, 2)
        val eF4: Int = BitUtils.extractBits(extraE, 3, 3)
        // Unlike the single-bit fields above, positions 4 through 7 of E are taken as one field.
        val eF5: Int = BitUtils.extractBits(extraE, 4, 7)

        // Each time the lambda runs, it builds a new InstructionInvoker(25) and applies it to the
        // item.
        item.setParentPIDV("a", R.string.classic_engine_status_of_advanced_purge, ctx,
            { InstructionInvoker(25)(it) }
        )
        item.setParentPIDV("b0", R.string.classic_engine_sensor_number_1, ctx,
            ValueUpdater(ctx, dF, eF, 26)
        )
        item.setParentPIDV("b1", R.string.classic_engine_sensor_number_2, ctx,
            ValueUpdater(ctx, dF2, eF2, 27)
        )
        item.setParentPIDV("b2", R.string.classic_engine_sensor_number_3, ctx,
            ValueUpdater(ctx, dF3, eF3, 28)
        )
        item.setParentPIDV("b3", R.string.classic_engine_sensor_number_4, ctx,
            ValueUpdater(ctx, dF4, eF4, 29)
        )
        // PidValueFormatter mode 0 shows the not-supported text when dF5 is 0. Otherwise it shows
        // the do_not_support text, with eF5 appended whenever eF5 is nonzero, for example 3.
        item.setParentPIDV("b47", R.string.classic_engine_sensor_number_fdin1, ctx,
            PidValueFormatter(ctx, dF5, eF5, 0)
        )
    }

    /**
     * value is tested first, so a value of 0 yields core_system_not_supported whatever bits holds.
     * Otherwise a bits of 0 picks the id string, and any other bits picks the name string.
     */
    fun describeStatus(value: Int, bits: Int, ctx: Context): String {
        return if (value == 0) ctx.getString(R.string.core_system_not_supported)
        else if (bits == 0) ctx.getString(R.string.obd_system_do_not_support_id)
        else ctx.getString(R.string.obd_system_do_not_support_name)
    }
}
