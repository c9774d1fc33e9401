/*
 * Declares the hub for PID "94": setUp registers parent "a", parent "b" with four child rows, and
 * parents "cd" to "kl", and tearDown gives each of them a producer. Bits 0 to 4 of extraD and bit
 * 0 of extraE are extracted first. Bit 0 of extraD is passed to every row from b0 through "cd",
 * and bits 1 to 4 go to "ef" through "kl" in order. formatHours and labelFor are standalone
 * helpers that turn a support flag plus data bytes into display text.
 */
package app.pid3

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.display.IValRenderer
import app.pid.display.PidValueFormatter
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

object PidGroup94 : PidDataHub("94") {
    override fun setUp(context: Context, pidw: PIDW) {

        pidw.initParentPIDV("a", R.string.lpg_sensor_status_cng, context)
        pidw.initParentPIDV("b", R.string.cr_cng_fuel_pressure, context)
        pidw.initSonPIDV("b", "b0", R.string.fuel_level_is_estimated, context)
        pidw.initSonPIDV("b", "b12", R.string.low_fuel_range_warning_level, context)
        pidw.initSonPIDV("b", "b34", R.string.alarm_status, context)
        pidw.initSonPIDV("b", "b56", R.string.tap_valve_status, context)
        pidw.initParentPIDV("cd", R.string.cr_cng_fuel_pressure, context)
        pidw.initParentPIDV("ef", R.string.cr_cng_fuel_pressure, context)
        pidw.initParentPIDV("gh", R.string.cr_cng_fuel_pressure, context)
        pidw.initParentPIDV("ij", R.string.cr_cng_fuel_pressure, context)
        pidw.initParentPIDV("kl", R.string.cr_cng_fuel_pressure, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // bit01 to bit05 hold extraD positions 0 to 4, and bit06 holds extraE position 0. The
        // names count from 1 while the positions count from 0.
        val bit01 = BitUtils.extractBits(extraD, 0, 0)
        val bit02 = BitUtils.extractBits(extraD, 1, 1)
        val bit03 = BitUtils.extractBits(extraD, 2, 2)
        val bit04 = BitUtils.extractBits(extraD, 3, 3)
        val bit05 = BitUtils.extractBits(extraD, 4, 4)
        val bit06 = BitUtils.extractBits(extraE, 0, 0)

        pidw.setParentPIDV("a", R.string.lpg_sensor_status_cng, context,
            IValRenderer(15))
        // ValueSetter mode 5 checks bit01 first and gives not_supported when it is 0. Otherwise it
        // shows replace_sensor if bit06 is 1, or status_normal if not.
        pidw.setSonPIDV("b", "b0", R.string.fuel_level_is_estimated, context,
            ValueSetter(context, bit01, bit06, 5)
            )
        pidw.setSonPIDV("b", "b12", R.string.low_fuel_range_warning_level, context,
            PidValueFormatter(context, bit01, 4)
            )
        pidw.setSonPIDV("b", "b34", R.string.alarm_status, context,
            PidValueFormatter(context, bit01, 5)
            )
        pidw.setSonPIDV("b", "b56", R.string.tap_valve_status, context,
            PidValueFormatter(context, bit01, 6)
            )
        pidw.setParentPIDV("cd", R.string.cng_fuel_increase, context,
            PidValueFormatter(context, bit01, 7)
            )
        pidw.setParentPIDV("ef", R.string.cr_cng_fuel_temperature, context,
            PidValueFormatter(context, bit02, 8)
            )
        pidw.setParentPIDV("gh", R.string.cr_cng_fuel_leak_amount, context,
            PidValueFormatter(context, bit03, 9)
            )
        pidw.setParentPIDV("ij", R.string.avg_lpg_cng_injection_time, context,
            PidValueFormatter(context, bit04, 10)
            )
        pidw.setParentPIDV("kl", R.string.cr_cng_ecu_temperature, context,
            PidValueFormatter(context, bit05, 11)
            )

    }

    /**
     * A zero byte means unsupported, and the text comes from PidHelpers.setUnitFromResource.
     * Otherwise the unit becomes "h" and the two data arguments form a big-endian count, so 1 and
     * 44 give "300".
     */
    fun formatHours(context: Context, byte: Int, bit00: Int, bit01: Int, iVal: IVal): String = when {
        byte == 0 -> PidHelpers.setUnitFromResource(iVal, "", context, R.string.not_supported)
        else -> {
            iVal.unit = "h"
            (bit00 * 256 + bit01).toString()
        }
    }

    /**
     * The support check comes first, so byte 0 wins over any bit00. With support, codes 0, 1 and 2
     * map to normal, stop and replace_sensor, and any other code, such as 3, falls back to
     * not_supported.
     */
    fun labelFor(byte: Int, bit00: Int, context: Context): String = when {
        byte == 0 -> context.getString(R.string.not_supported)
        bit00 == 0 -> context.getString(R.string.status_normal)
        bit00 == 1 -> context.getString(R.string.stop)
        bit00 == 2 -> context.getString(R.string.replace_sensor)
        else -> context.getString(R.string.not_supported)
    }
}
