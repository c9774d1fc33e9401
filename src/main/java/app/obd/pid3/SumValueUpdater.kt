/*
 * Writes a fixed integer as one sub-value's display and raw text, and once every sub-value is
 * present, sets the parent value to the sum of their raw texts.
 */
package app.obd.pid3

import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

class SumValueUpdater(
    val value: Int
) : (IVal, PIDV, Boolean) -> Unit {
    override fun invoke(iVal: IVal, pidv: PIDV, allAvailable: Boolean) {
        iVal.value = value.toString()
        iVal.raw = value.toString()
        iVal.unit = ""

        if (allAvailable) {
            var sum = 0
            for (sub in pidv.iVals) {
                sum += sub.raw.toInt()
            }
            pidv.value = sum.toString()
        }
    }
}
