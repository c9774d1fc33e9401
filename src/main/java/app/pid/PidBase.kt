/*
 * Shared conversion for pid readings. computeParamValues turns the first three integers of a
 * PIDW's param into a scaled value, range and format flag, and hands them to a callback.
 * fillValueRange writes such a value into an IVal, together with its unit, its bounds and a pass
 * or fail. Subclasses override setUp and tearDown and call these helpers from tearDown.
 */
package app.pid

import app.obd.pid2.PidFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

abstract class PidBase(pid: String) : PidDataHub(pid) {

    companion object {

        /**
         * Value, min and max are stored as text formatted with the same pattern, and the pattern
         * itself is stored last through setValueFormat.
         */
        fun fillValueRange(
            iVal: IVal,
            value: Float,
            minValue: Float,
            maxValue: Float,
            unit: String,
            format: String
        ) {
            iVal.setValue("${PidFormatter.formatFloat(value, format)}")
            iVal.setUnit(unit)
            iVal.setMinValue("${PidFormatter.formatFloat(minValue, format)}")
            iVal.setMaxValue("${PidFormatter.formatFloat(maxValue, format)}")
            // The check uses the unformatted floats, not the formatted text. An inverted range
            // fails every value, for example min 1.2 with max 1.0.
            if (minValue <= maxValue && minValue <= value && value <= maxValue) {
                iVal.setTestSucceed()
            } else {
                iVal.setTestFailure()
            }
            iVal.setValueFormat(format)
        }

        /**
         * Raw integers are multiplied by scale. For example, raw 200 with 0.005 gives 1.0.
         * Every caller passes a defaultMax equal to 255 × scale, such as 1.275 for 0.005.
         */
        fun computeParamValues(
            pidw: PIDW,
            defaultMax: Float,
            scale: Float,
            callback: (Float, Float, Float, String) -> Unit
        ) {
            val params = pidw.param
            if (params != null) {
                val raw = params.getIntegerAt(0)
                val rawMin = params.getIntegerAt(1)
                var rawMax = params.getIntegerAt(2)
                // If param is null or the first integer is missing, the callback never runs, so
                // nothing is written to the PIDW.
                if (raw != null) {
                    // Without both bounds the range falls back to 0..defaultMax, marked by "1"
                    var minValue: Float = 0.0f
                    var maxValue: Float = defaultMax
                    var valueFormat = "1"
                    if (rawMin != null && rawMax != null) {
                        valueFormat = "0"
                        // Example: raw 200, rawMin 100 and rawMax 220 at scale 0.005 give value
                        // 1.0, range 0.5 to 1.1 and format "0".
                        minValue = rawMin * scale
                        maxValue = rawMax * scale
                    }
                    callback(raw * scale, minValue, maxValue, valueFormat)
                }
            }
        }
    }

    constructor(pid: String, i: Int) : this(pid)
}
