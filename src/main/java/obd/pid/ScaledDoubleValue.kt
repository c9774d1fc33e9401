package obd.pid

import app.obd.pid3.PidHelpers
import com.belrelix.welderen.elm327.bean.IVal

/**
 * Fills an IVal with an O2 sensor reading: even kinds are currents in mA (PIDs 3A and 3B, -128 to
 * 128), odd kinds equivalence ratios (PIDs 3B and 44, 0 to 1.99).
 */
class ScaledDoubleValue(val value: Double, val kind: Int) : (IVal) -> Unit {

    override fun invoke(it: IVal) {
        if (kind % 2 == 0) {
            PidHelpers.setFormattedValue(it, "it", value, "0.###")
            PidHelpers.setRange(value, it, "-128", "128")
            it.unit = "mA"
            it.valueFormat = "0.###"
        } else {
            PidHelpers.setFormattedValue(it, "it", value, "0.##")
            PidHelpers.setRange(value, it, "0", "1.99")
            it.unit = "ratio"
            it.valueFormat = "0.##"
        }
    }
}
