/*
 * Turns an integer state into localized on/off text for one sub-value, and once every sub-value is
 * present, shows the parent as on when any sub-value's raw text is exactly "1".
 */
package app.obd.pid3

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

class SwitchStateUpdater(
    val state: Int,
    val context: Context
) : (IVal, PIDV, Boolean) -> Unit {
    override fun invoke(iVal: IVal, pidv: PIDV, allAvailable: Boolean) {
        val defaultText = context.getString(
            if (state == 1) R.string.string_sensor_on else R.string.string_sensor_off
        )
        iVal.value = defaultText
        iVal.raw = state.toString()
        iVal.unit = ""
        if (allAvailable) {
            var anyOn = false
            for (sub in pidv.iVals) {
                // This matches the state == 1 test above: any other state, such as 2, reads as
                // off.
                if (sub.raw == "1") {
                    anyOn = true
                    break
                }
            }
            pidv.value = context.getString(
                if (anyOn) R.string.string_sensor_on else R.string.string_sensor_off
            )
        }
    }
}
