package app.pid

import app.obd.pid2.PidFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

abstract class PidBase(pid: String) : PidDataHub(pid) {

    companion object {

        /**
         * The test passes only when min <= max and the value lies within both bounds inclusive. A
         * NaN value or bound always fails, because every comparison with NaN is false.
         */
        fun fillValueRange(
            iVal: IVal,
            value2: Float,
            minValue: Float,
            maxValue: Float,
            unit: String,
            format: String
        ) {
            iVal.setValue("${PidFormatter.formatFloat(value2, format)}")
            iVal.setUnit(unit)
            iVal.setMinValue("${PidFormatter.formatFloat(minValue, format)}")
            iVal.setMaxValue("${PidFormatter.formatFloat(maxValue, format)}")
            if (minValue <= maxValue && minValue <= value2 && value2 <= maxValue) {
                iVal.setTestSucceed()
            } else {
                iVal.setTestFailure()
            }
            iVal.setValueFormat(format)
        }

        /**
         * Raw integers are multiplied by initialValue. For example, raw 200 with 0.005 gives 1.0.
         * Every caller passes an offset equal to 255 × initialValue, such as 1.275 for 0.005.
         */
        fun computeParamValues(
            pidw: PIDW,
            offset: Float,
            initialValue: Float,
            callback: (Float, Float, Float, String) -> Unit
        ) {
            val integer = pidw.param
            if (integer != null) {
                val integer0 = integer.getIntegerAt(0)
                val integer1 = integer.getIntegerAt(1)
                var integer2 = integer.getIntegerAt(2)
                // Without the first integer the callback is never invoked and nothing is set.
                if (integer0 != null) {
                    // Without both bounds the range falls back to 0..offset, marked by "1"
                    var minValue: Float = 0.0f
                    var maxValue: Float = offset
                    var valueFormat = "1"
                    if (integer1 != null && integer2 != null) {
                        valueFormat = "0"
                        minValue = integer1 * initialValue
                        maxValue = integer2 * initialValue
                    }
                    callback(integer0 * initialValue, minValue, maxValue, valueFormat)
                }
            }
        }
    }

    constructor(pid: String, i: Int) : this(pid)
}
