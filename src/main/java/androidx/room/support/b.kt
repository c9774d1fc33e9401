package androidx.room.support

import app.obd.pid2.PidFormatter
import com.belrelix.welderen.elm327.bean.IVal

// Fills an IVal with one decoded mode 01 value, its unit and range; kind names the PID.
class b(val value: Number, val kind: Int) : (IVal) -> Unit {

    override fun invoke(it: IVal) {
        val range = when (kind) {
            8, 10, 15 -> arrayOf("℃", "-40", "215") // 05 coolant, 0F intake air, 46 ambient air
            9 -> arrayOf("kPa", "0", "765") // 0A fuel pressure
            11 -> arrayOf("s", "0", "65535") // 1F run time since engine start
            12 -> arrayOf("km", "0", "65535") // 21 distance with MIL on
            13, 21 -> arrayOf("kPa", "0", "655350") // 23 and 59 fuel rail pressure
            14 -> arrayOf("km", "0", "65535") // 31 distance since codes cleared
            16, 17 -> arrayOf("min", "0", "65535") // 4D time with MIL on, 4E time since codes cleared
            18 -> arrayOf("kPa", "0", "2550") // 4F maximum intake manifold pressure
            19 -> arrayOf("g/s", "0", "2550") // 50 maximum air flow rate
            20 -> arrayOf("Pa", "-32768", "32767") // 54 evap system vapour pressure
            22 -> arrayOf("℃", "-40", "210") // 5C engine oil temperature
            25 -> arrayOf("Nm", "0", "65535") // 63 engine reference torque
            else -> arrayOf("%", "-125", "130") // 61, 62 and 64 engine torque
        }
        it.value = PidFormatter.formatDouble(value.toDouble(), "0")
        it.raw = value.toString()
        it.unit = range[0]
        it.minValue = range[1]
        it.maxValue = range[2]
        it.valueFormat = "0"
    }
}
