package app.pid.values

import app.obd.pid3.PidHelpers
import com.belrelix.welderen.elm327.bean.IVal

/**
 * value arrives already offset. Mode 0 goes through setValueRawMin; any other mode writes the
 * number directly with unit % and format "0".
 */
class RawValueSetter(
    private val value: Int,
    private val mode: Int,
) : (IVal) -> Unit {

    override fun invoke(item: IVal) {
        when (mode) {
            0 -> {
                PidHelpers.setValueRawMin(item, "it", value, value, "-125")
                // "-125" and "130" match the 125 offset that callers subtract from a byte (255 -
                // 125 = 130).
                PidHelpers.setMaxUnitFormat(item, "130", "%", "0")
            }

            else -> {
                // value and raw get the same decimal text.
                item.value = "" + value
                item.raw = value.toString()
                item.unit = "%"
                item.valueFormat = "0"
            }
        }
    }

}
