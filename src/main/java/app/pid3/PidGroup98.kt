/*
 * Declares the hub for PID "98": setUp registers five parents, "a", "bc", "de", "fg" and "hi", and
 * tearDown fills them. Parent "a" uses a fixed renderer code. The other four each pass one of
 * extraD bits 0 to 3, in that order, to a formatter with codes 12 to 15. formatCelsius is a helper
 * that turns a support flag and two bytes into a Celsius string.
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

object PidGroup98 : PidDataHub("98") {

    override fun setUp(context: Context, pidw: PIDW) {

        pidw.initParentPIDV("a", R.string.sending_units_torque_catalyst_temp_bank_1,
            context)
        pidw.initParentPIDV("bc", R.string.catalyst_temp_bank_1_sensor_2,
            context)
        pidw.initParentPIDV("de", R.string.catalyst_temp_bank_2_sensor_1,
            context)
        pidw.initParentPIDV("fg", R.string.diesel_particulate_filter_df_temp,
            context)
        pidw.initParentPIDV("hi", R.string.ambient_surface_temp, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        val bank1Sensor1 = BitUtils.extractBits(extraD, 0, 0)
        val bank1Sensor2 = BitUtils.extractBits(extraD, 1, 1)
        val bank2Sensor1 = BitUtils.extractBits(extraD, 2, 2)
        val diesel = BitUtils.extractBits(extraD, 3, 3)

        pidw.setParentPIDV("a", R.string.sending_units_torque_catalyst_temp_bank_1,
            context, IValRenderer(16))
        pidw.setParentPIDV("bc", R.string.catalyst_temp_bank_1_sensor_2,
            context, PidValueFormatter(context, bank1Sensor1, 12)
            )
        pidw.setParentPIDV("de", R.string.catalyst_temp_bank_2_sensor_1,
            context, PidValueFormatter(context, bank1Sensor2, 13)
            )
        pidw.setParentPIDV("fg", R.string.diesel_particulate_filter_df_temp,
            context,
            PidValueFormatter(context, bank2Sensor1, 14)
            )
        pidw.setParentPIDV("hi", R.string.ambient_surface_temp, context,
            PidValueFormatter(context, diesel, 15)
            )

    }

    /**
     * A state of 0 returns the unsupported text from setUnitFromResource. Otherwise the number
     * that setUnitAndScale returns is divided by 10 as a float and shifted by −40, so a return of
     * 900 gives "50.0" and a return of 0 gives "-40.0".
     */
    fun formatCelsius(context: Context, state: Int, highByte: Int, lowByte: Int, iVal: IVal): String =
        if (state == 0) PidHelpers.setUnitFromResource(iVal, "", context, R.string.not_supported)
        else (PidHelpers.setUnitAndScale(iVal,"℃",
            highByte,
            256,
            lowByte) / 10f - 40).toString()


}
