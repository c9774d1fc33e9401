/*
 * Wraps one decoded status field as a callback on IVal: invoke picks a text decoder from index,
 * stores the text as the value and empties the raw field. FuelSystemStatusPid and PercentPidSetA
 * build one per child item in tearDown, passing a support bit and two status bits.
 */
package app.obd.pid4

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal

class ActivityLambda(
    val context: Context,
    val value: Int,
    val a: Int,
    val b: Int,
    val index: Int
) : Function1<IVal, Unit> {
    // index picks the status decoder: 0 and 1 for PID 70, anything else for PID 71
    override fun invoke(iVal: IVal) {
        when (index) {
            0x00 -> {
                val status = FuelSystemStatusPid.describeFuelStatus(context, value, a, b, iVal)
                iVal.setValue(status)
                // Raw is emptied in every branch, so only the text is left.
                iVal.setRaw("")
            }

            0x01 -> {
                val status = FuelSystemStatusPid.describeFuelStatus(context, value, a, b, iVal)
                iVal.setValue(status)
                iVal.setRaw("")
            }

            0x02 -> {
                val status = PercentPidSetA.describeStatus(context, value, a, b, iVal)
                iVal.setValue(status)
                iVal.setRaw("")
            }

            else -> {
                val status = PercentPidSetA.describeStatus(context, value, a, b, iVal)
                iVal.setValue(status)
                iVal.setRaw("")
            }
        }
    }
}
