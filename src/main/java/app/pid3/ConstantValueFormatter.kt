package app.pid3

import com.belrelix.welderen.elm327.bean.IVal

import app.obd.pid3.PidHelpers

/**
 * Sets value and raw to the captured text, the minimum to 0, and a
 * selector-dependent maximum and unit with format "0".
 */
class ConstantValueFormatter(
    val text: String,
    val selector: Int
) : Function1<IVal, Unit> {

    /**
     * Selector 0 caps at 13107 kg/h, which is 65535 * 0.2, the largest value MiscPidGroup can
     * produce; 1 uses mg/stroke, 27 L/h (PID 5E), 28 and 29 g/s (PID 9D), anything else km.
     */
    override fun invoke(iVal: IVal) {
        when (selector) {
            0 -> {
                iVal.setValue(text)
                iVal.setRaw(text)
                iVal.minValue = "0"
                PidHelpers.setMaxUnitFormat(iVal, "13107", "kg/h", "0")
            }
            1 -> {
                iVal.setValue(text)
                iVal.setRaw(text)
                iVal.minValue = "0"
                PidHelpers.setMaxUnitFormat(iVal, "2048", "mg/stroke", "0")
            }
            27 -> {
                iVal.setValue(text)
                iVal.setRaw(text)
                iVal.minValue = "0"
                PidHelpers.setMaxUnitFormat(iVal, "3212.75", "L/h", "0")
            }
            28, 29 -> {
                iVal.setValue(text)
                iVal.setRaw(text)
                iVal.minValue = "0"
                PidHelpers.setMaxUnitFormat(iVal, "1310.7", "g/s", "0")
            }
            else -> {
                iVal.setValue(text)
                iVal.setRaw(text)
                iVal.minValue = "0"
                PidHelpers.setMaxUnitFormat(iVal, "429496730", "km", "0")
            }
        }
    }
}
