/*
 * Turns a computed reading into a fully described IVal. The PID classes build one with a factor
 * and a case index and pass it to setParentPIDV as the IVal callback. invoke picks a case by index
 * and writes the formatted value plus min, max, unit and format pattern. Most cases do this
 * through ChatValueHelper.setFormattedValue and PidHelpers.setRangeUnitFormat. Cases 9, 10, 26 and
 * 28 set the fields one by one instead, and 26 and 28 also read a raw value from another PID's
 * shared instance.
 */
package app.obd.pid3

import app.pid.definition.O2Sensor7Pid
import app.pid.definition.O2Sensor8Pid
import app.obd.pid2.PidFormatter
import com.belrelix.welderen.elm327.bean.IVal
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

// Fills a PID value with its formatted reading, range, unit and format; caseIndex picks the PID.
class PidValueFormatter(
    val factor: Float,
    val caseIndex: Int
) : Function1<IVal, Unit> {
    /**
     * Any caseIndex outside 0 to 28, negative ones included, falls to the else branch and gets the
     * 0–5178 kPa range.
     */
    override fun invoke(value: IVal): Unit = when (caseIndex) {
        // Used by EngineLoadPid: 0–100 % with up to two decimals.
        0 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.##", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "100", "%", "0.##")
        }
        // Cases 1 to 8 run identical code: -100 to 100 %, value pattern "0.#", stored format "0".
        // The fuel-trim PIDs use them in pairs, 1/2, 3/4, 5/6 and 7/8.
        1 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        2 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        3 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        4 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        5 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        6 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        7 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        8 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0")
        }
        // Used by EngineRpmPid: whole rpm with a range of 0–16384.
        9 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0", factor)
            value.setUnit("rpm")
            value.setMinValue("0")
            value.setMaxValue("16384")
            value.setValueFormat("0")
        }
        // Degrees from -64 to 64 with one decimal.
        10 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            value.setUnit("deg")
            value.setMinValue("-64")
            value.setMaxValue("64")
            value.setValueFormat("0.#")
        }
        // 0–2000 g/s with two decimals.
        11 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.##", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "2000", "g/s", "0.##")
        }
        12 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.##", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "100", "%", "0.##")
        }
        // From 13 to 27, odd cases give 0–1.275 V with three decimals, and even cases 14 to 24
        // give -100 to 100 % with one decimal.
        13 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        14 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0.#")
        }
        15 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        16 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0.#")
        }
        17 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        18 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0.#")
        }
        19 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        20 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0.#")
        }
        21 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        22 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0.#")
        }
        23 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        24 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.#", factor)
            PidHelpers.setRangeUnitFormat(value, "-100", "100", "%", "0.#")
        }
        25 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        // Formats factor with PidFormatter.formatFloat rather than ChatValueHelper. It takes raw
        // from O2Sensor7Pid.instance.extraE, so raw reflects that shared instance at call time,
        // not factor.
        26 -> {
            value.setValue(PidFormatter.formatFloat(factor, "0.#"))
            value.setRaw(O2Sensor7Pid.instance.extraE.toString())
            value.setMinValue("-100")
            value.setMaxValue("100")
            value.setUnit("%")
            value.setValueFormat("0.#")
        }
        27 -> {
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "1.275", "V", "0.###")
        }
        // Mirrors case 26 but reads raw from O2Sensor8Pid.instance.
        28 -> {
            value.setValue(PidFormatter.formatFloat(factor, "0.#"))
            value.setRaw(O2Sensor8Pid.instance.extraE.toString())
            value.setMinValue("-100")
            value.setMaxValue("100")
            value.setUnit("%")
            value.setValueFormat("0.#")
        }
        else -> {
            // Default: 0–5178 kPa with three decimals.
            ChatValueHelper.setFormattedValue(value, "it", factor, "0.###", factor)
            PidHelpers.setRangeUnitFormat(value, "0", "5178", "kPa", "0.###")
        }
    }
}
