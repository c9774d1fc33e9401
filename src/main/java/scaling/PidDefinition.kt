package scaling

import android.content.Context
import app.obd.pid2.PidFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * One mode 06 monitor (MID) on CAN. Each 8-byte record is TID, unit-and-scaling id, then the test
 * value, minimum and maximum, each high byte first; every record becomes one son row of "a".
 */
class PidDefinition(pid: String) : PidDataHub(pid) {

    class Formula(val scale: Double, val conversion: (Any?, Any?) -> Any?, val unit: String, val valueFormat: String)

    val rawCode get() = extraD
    val type get() = extraE
    val dataHigh get() = extraF
    val dataLow get() = extraG
    val minHigh get() = extraH
    val minLow get() = extraI
    val maxHigh get() = extraJ
    val maxLow get() = extraK

    fun formula(): Formula? = FORMULAS[type]

    /** The scaled reading of one two-byte field; without a formula the plain number. */
    fun readValue(high: Int, low: Int): String? {
        val raw = (high shl 8) or low
        val f = formula() ?: return raw.toString()
        return PidFormatter.formatDouble((f.conversion(raw, f.scale) as Number).toDouble(), f.valueFormat)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", "MID $pid")
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val tid = String.format("%02X", rawCode)
        pidw.setSonPIDV("a", tid, "TID $tid") { p: IVal -> fill(p) }
    }

    fun fill(p: IVal) {
        p.setValue(readValue(dataHigh, dataLow) ?: "")
        val hexString = Integer.toHexString(rawCode)
        p.setRaw(if (hexString.length == 1) "0x0$hexString" else "0x$hexString")
        p.setUnit(formula()?.unit ?: "")
        p.setMinValue(if (type == 46) "--" else readValue(minHigh, minLow) ?: "")
        p.setMaxValue(if (type == 46) "--" else readValue(maxHigh, maxLow) ?: "")
        p.setValueFormat(formula()?.valueFormat ?: "0")
        val data = (dataHigh shl 8) or dataLow
        if (type == 46) {
            // The data is a flag: 1 passes, 0 fails, anything else is unknown.
            if (data > 1) p.setTestUnknown() else if (data == 1) p.setTestSucceed() else p.setTestFailure()
            return
        }
        val lower = (minHigh shl 8) or minLow
        val upper = (maxHigh shl 8) or maxLow
        val pdf = formula()
        val scaledData = if (pdf == null) data.toDouble() else (pdf.conversion(data, pdf.scale) as Number).toDouble()
        val scaledLower = if (pdf == null) lower.toDouble() else (pdf.conversion(lower, pdf.scale) as Number).toDouble()
        val scaledUpper = if (pdf == null) upper.toDouble() else (pdf.conversion(upper, pdf.scale) as Number).toDouble()
        if (scaledLower > scaledUpper) {
            p.setTestUnknown()
        } else if (scaledData in scaledLower..scaledUpper) {
            p.setTestSucceed()
        } else {
            p.setTestFailure()
        }
    }

    companion object {
        private val UNSIGNED: (Any?, Any?) -> Any? = { raw, scale -> SignedWordProduct(0).invoke(raw, scale) }
        private val SIGNED: (Any?, Any?) -> Any? = { raw, scale -> Int16ScaleFunction(0).invoke(raw, scale) }
        private val MINUS_40: (Any?, Any?) -> Any? = { raw, scale -> Int16ScaleFunction(24).invoke(raw, scale) }

        // SAE J1979 unit and scaling ids: id to scale, unit and format; ids from 0x81 are signed.
        val FORMULAS: Map<Int, Formula> = mapOf(
            0x01 to Formula(1.0, UNSIGNED, "", "0"),
            0x02 to Formula(0.1, UNSIGNED, "", "0.#"),
            0x03 to Formula(0.01, UNSIGNED, "", "0.##"),
            0x04 to Formula(0.001, UNSIGNED, "", "0.###"),
            0x05 to Formula(0.0000305, UNSIGNED, "", "0.#######"),
            0x06 to Formula(0.000305, UNSIGNED, "", "0.######"),
            0x07 to Formula(0.25, UNSIGNED, "rpm", "0.##"),
            0x08 to Formula(0.01, UNSIGNED, "km/h", "0.##"),
            0x09 to Formula(1.0, UNSIGNED, "km/h", "0"),
            0x0A to Formula(0.122, UNSIGNED, "mV", "0.###"),
            0x0B to Formula(0.001, UNSIGNED, "V", "0.###"),
            0x0C to Formula(0.01, UNSIGNED, "V", "0.##"),
            0x0D to Formula(0.00390625, UNSIGNED, "mA", "0.########"),
            0x0E to Formula(0.001, UNSIGNED, "A", "0.###"),
            0x0F to Formula(0.01, UNSIGNED, "A", "0.##"),
            0x10 to Formula(1.0, UNSIGNED, "ms", "0"),
            0x11 to Formula(100.0, UNSIGNED, "ms", "0"),
            0x12 to Formula(1.0, UNSIGNED, "s", "0"),
            0x13 to Formula(1.0, UNSIGNED, "mΩ", "0"),
            0x14 to Formula(1.0, UNSIGNED, "Ω", "0"),
            0x15 to Formula(1.0, UNSIGNED, "kΩ", "0"),
            0x16 to Formula(0.1, MINUS_40, "℃", "0.#"),
            0x17 to Formula(0.01, UNSIGNED, "kPa", "0.##"),
            0x18 to Formula(0.0117, UNSIGNED, "kPa", "0.####"),
            0x19 to Formula(0.079, UNSIGNED, "kPa", "0.###"),
            0x1A to Formula(1.0, UNSIGNED, "kPa", "0"),
            0x1B to Formula(10.0, UNSIGNED, "kPa", "0"),
            0x1C to Formula(0.01, UNSIGNED, "°", "0.##"),
            0x1D to Formula(0.5, UNSIGNED, "°", "0.#"),
            0x1E to Formula(0.0000305, UNSIGNED, "ratio", "0.#######"),
            0x1F to Formula(0.05, UNSIGNED, "ratio", "0.##"),
            0x20 to Formula(0.00390625, UNSIGNED, "ratio", "0.########"),
            0x21 to Formula(1.0, UNSIGNED, "mHz", "0"),
            0x22 to Formula(1.0, UNSIGNED, "Hz", "0"),
            0x23 to Formula(1.0, UNSIGNED, "kHz", "0"),
            0x24 to Formula(1.0, UNSIGNED, "counts", "0"),
            0x25 to Formula(1.0, UNSIGNED, "km", "0"),
            0x26 to Formula(0.1, UNSIGNED, "mV/ms", "0.#"),
            0x27 to Formula(0.01, UNSIGNED, "g/s", "0.##"),
            0x28 to Formula(1.0, UNSIGNED, "g/s", "0"),
            0x29 to Formula(0.25, UNSIGNED, "Pa/s", "0.##"),
            0x2A to Formula(0.001, UNSIGNED, "kg/h", "0.###"),
            0x2B to Formula(1.0, UNSIGNED, "switches", "0"),
            0x2C to Formula(0.01, UNSIGNED, "g/cyl", "0.##"),
            0x2D to Formula(0.01, UNSIGNED, "mg/stroke", "0.##"),
            0x2F to Formula(0.01, UNSIGNED, "%", "0.##"),
            0x30 to Formula(0.001526, UNSIGNED, "%", "0.######"),
            0x31 to Formula(0.001, UNSIGNED, "L", "0.###"),
            0x34 to Formula(1.0, UNSIGNED, "min", "0"),
            0x35 to Formula(10.0, UNSIGNED, "ms", "0"),
            0x81 to Formula(1.0, SIGNED, "", "0"),
            0x82 to Formula(0.1, SIGNED, "", "0.#"),
            0x83 to Formula(0.01, SIGNED, "", "0.##"),
            0x84 to Formula(0.001, SIGNED, "", "0.###"),
            0x85 to Formula(0.0000305, SIGNED, "", "0.#######"),
            0x86 to Formula(0.000305, SIGNED, "", "0.######"),
            0x8A to Formula(0.122, SIGNED, "mV", "0.###"),
            0x8B to Formula(0.001, SIGNED, "V", "0.###"),
            0x8C to Formula(0.01, SIGNED, "V", "0.##"),
            0x8D to Formula(0.00390625, SIGNED, "mA", "0.########"),
            0x8E to Formula(0.001, SIGNED, "A", "0.###"),
            0x90 to Formula(1.0, SIGNED, "ms", "0"),
            0x96 to Formula(0.1, SIGNED, "℃", "0.#"),
            0x9C to Formula(0.01, SIGNED, "°", "0.##"),
            0x9D to Formula(0.5, SIGNED, "°", "0.#"),
            0xA8 to Formula(1.0, SIGNED, "g/s", "0"),
            0xA9 to Formula(0.25, SIGNED, "Pa/s", "0.##"),
            0xAD to Formula(0.01, SIGNED, "mg/stroke", "0.##"),
            0xAE to Formula(0.1, SIGNED, "mg/stroke", "0.#"),
            0xAF to Formula(0.01, SIGNED, "%", "0.##"),
            0xB0 to Formula(0.003052, SIGNED, "%", "0.######"),
            0xB1 to Formula(2.0, SIGNED, "mV/s", "0"),
            0xFC to Formula(0.01, SIGNED, "kPa", "0.##"),
            0xFD to Formula(0.001, SIGNED, "kPa", "0.###"),
            0xFE to Formula(0.25, SIGNED, "Pa", "0.##"),
        )
    }
}
