/*
 * Formats one reading into an IVal according to selector, reading data bytes from the group
 * objects at invoke time rather than at construction. value is a support flag that is passed to
 * the helpers and stored as the raw text. Branches 17 and up, like LambdaPidGroup's helpers, treat
 * 0 as unsupported. Selectors 0 to 4 use LambdaPidGroup, 5 to 12 PercentPidGroup, 13 to 16
 * PressurePidGroupA3, and 17 onwards PidGroupA4 and PidGroupA5. Any unlisted selector falls to the
 * else branch.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.IVal

import app.obd.pid3.PidHelpers
import app.gauge.PressurePidGroupA3
import app.gauge.PidGroupA4
import app.gauge.PidGroupA5

/**
 * Formatters shared by PID reads defined in code.
 */
class PidValueFormatter(
    val context: Context,
    val value: Int,
    val selector: Int
) : Function1<IVal, Unit> {

    override fun invoke(iVal: IVal) {
        when (selector) {
            // Selector 0 is the only percent case here, while 1 to 4 share formatLambda with
            // different byte pairs.
            0 -> PidHelpers.setValueRawFormat(iVal, LambdaPidGroup.formatPercent(context, value, LambdaPidGroup.extraK, LambdaPidGroup.extraL, iVal), value, "0")
            1 -> PidHelpers.setValueRawFormat(iVal, LambdaPidGroup.formatLambda(context, value, LambdaPidGroup.extraM, LambdaPidGroup.extraN, iVal), value, "0")
            2 -> PidHelpers.setValueRawFormat(iVal, LambdaPidGroup.formatLambda(context, value, LambdaPidGroup.extraO, LambdaPidGroup.extraP, iVal), value, "0")
            3 -> PidHelpers.setValueRawFormat(iVal, LambdaPidGroup.formatLambda(context, value, LambdaPidGroup.extraQ, LambdaPidGroup.extraR, iVal), value, "0")
            4 -> PidHelpers.setValueRawFormat(iVal, LambdaPidGroup.formatLambda(context, value, LambdaPidGroup.extraS, LambdaPidGroup.extraT, iVal), value, "0")
            5 -> {
                // Branches 5 to 12 set value, raw and format directly instead of through
                // setValueRawFormat, each with its own PercentPidGroup byte.
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraE, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            6 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraG, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            7 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraI, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            8 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraK, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            9 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraM, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            10 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraO, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            11 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraQ, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            12 -> {
                iVal.value = PercentPidGroup.formatPercent(context, value, PercentPidGroup.extraS, iVal)
                iVal.raw = value.toString()
                iVal.valueFormat = "0"
            }
            13 -> {
                // Unit "Pa" is written before the formatter runs. Branch 16 writes no unit of its
                // own.
                iVal.unit = "Pa"
                PidHelpers.setValueRawFormat(iVal, PressurePidGroupA3.formatPressure(context, value, PressurePidGroupA3.extraE, PressurePidGroupA3.extraF, iVal), value, "0")
            }
            14 -> {
                iVal.unit = "Pa"
                // Branches 14 and 16 use formatPressureRaw, and 13 and 15 use formatPressure, each
                // with its own byte pair.
                PidHelpers.setValueRawFormat(iVal, PressurePidGroupA3.formatPressureRaw(context, value, PressurePidGroupA3.extraG, PressurePidGroupA3.extraH, iVal), value, "0")
            }
            15 -> {
                iVal.unit = "Pa"
                PidHelpers.setValueRawFormat(iVal, PressurePidGroupA3.formatPressure(context, value, PressurePidGroupA3.extraI, PressurePidGroupA3.extraJ, iVal), value, "0")
            }
            16 -> {
                PidHelpers.setValueRawFormat(iVal, PressurePidGroupA3.formatPressureRaw(context, value, PressurePidGroupA3.extraK, PressurePidGroupA3.extraL, iVal), value, "0")
            }
            17 -> {
                // This branch fetches the unsupported text straight from context and leaves
                // valueFormat unset. Bytes F=1, G=244 give 500 / 1000 = 0.5.
                iVal.value = if (value == 0) {
                    context.getString(R.string.unsupported)
                } else {
                    ((PidGroupA4.extraF * 256 + PidGroupA4.extraG) / 1000.0f).toString()
                }
                // raw holds the flag text, not the computed number, as in branches 5 to 12.
                iVal.raw = value.toString()
                iVal.unit = ""
            }
            18 -> {
                val raw = if (value == 0) {
                    PidHelpers.setUnitFromResource(iVal, "", context, R.string.unsupported)
                } else {
                    // The unit is set only on the supported path, and E=200 gives 100.0.
                    iVal.unit = "%"
                    (PidGroupA5.extraE * 0.5f).toString()
                }
                PidHelpers.setValueRawFormat(iVal, raw, value, "0")
            }
            else -> {
                // Covers 19 and every other unmatched selector, including negatives, scaling the
                // result in L by 0.0005.
                val raw = if (value == 0) {
                    PidHelpers.setUnitFromResource(iVal, "", context, R.string.unsupported)
                } else {
                    (PidHelpers.setUnitAndScale(iVal, "L", PidGroupA5.extraF, 256, PidGroupA5.extraG) * 0.0005f).toString()
                }
                PidHelpers.setValueRawFormat(iVal, raw, value, "0")
            }
        }
    }
}
