/*
 * Fills an IVal with the number_of_dtc_fmt text built from ref and clears raw and unit. Each
 * branch of index writes the same text. As an (IVal) -> Unit it can be passed wherever a setter
 * lambda is expected.
 */
package app.obd.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal

class NoValueSetter(val context: Context, val ref: String, val index: Int) : (IVal) -> Unit {
    override fun invoke(ret: IVal) {
        when (index) {
            0 -> {
                ret.setValue(context.getString(R.string.number_of_dtc_fmt, ref))
                ret.setRaw("")
                ret.unit = ""
            }
            else -> {
                ret.setValue(context.getString(R.string.number_of_dtc_fmt, ref))
                ret.setRaw("")
                ret.unit = ""
            }
        }
    }
}
