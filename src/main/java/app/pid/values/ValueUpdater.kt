/*
 * Turns a sub-item's flag, plus live values from a PID object, into the displayed value of an
 * IVal. An instance is created once with a context, a rawValue and a caseId, and is later invoked
 * as an (IVal) -> Unit callback. invoke picks the decoder by caseId and reads the PID object's
 * extra fields at that moment, so the decoded numbers follow the latest data while rawValue stays
 * fixed from construction. In the branches whose formatters are shown, the formatter sets the unit
 * on the IVal itself, and the branch then stores the value, raw text and format.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.obd.pid4.FuelSystemStatusPid
import app.obd.pid4.PercentPidSetA
import app.obd.pid4.PercentPidSetB
import app.obd.pid4.ScaledPressurePid
import com.belrelix.welderen.elm327.bean.IVal

/**
 * Fills an [IVal] for one PID sub-item; [caseId] selects which PID decoder and which data bytes are used.
 */
class ValueUpdater(
    val context: Context,
    val rawValue: Int,
    val caseId: Int
) : (IVal) -> Unit {

    /**
     * Runs on every update; caseId is a val, so a given instance always takes the same branch.
     */
    override fun invoke(iVal: IVal) {
        when (caseId) {
            // Cases 0 to 3 serve Pid6A items b to e. rawValue is passed as the data flag, so 0
            // shows N/A, and extraE to extraH supply the value that is scaled to percent.
            0 -> {
                iVal.value = Pid6A.formatPercent(context, Pid6A.extraE, rawValue, iVal)
                // raw records rawValue itself; for updaters built in the Pid6A to Pid6E tearDown
                // methods, that is the extracted extraD bit, not the scaled value. The 0.## format
                // matches the pattern Pid6A.formatPercent already applied.
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0.##"
            }
            1 -> {
                iVal.value = Pid6A.formatPercent(context, Pid6A.extraF, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0.##"
            }
            2 -> {
                iVal.value = Pid6A.formatPercent(context, Pid6A.extraG, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0.##"
            }
            3 -> {
                iVal.value = Pid6A.formatPercent(context, Pid6A.extraH, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0.##"
            }
            // Cases 4 to 7 mirror cases 0 to 3 for Pid6C but store the format 0, while
            // Pid6C.formatPercent returns unpatterned float text such as 100.0.
            4 -> {
                iVal.value = Pid6C.formatPercent(context, Pid6C.extraE, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            5 -> {
                iVal.value = Pid6C.formatPercent(context, Pid6C.extraF, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            6 -> {
                iVal.value = Pid6C.formatPercent(context, Pid6C.extraG, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            7 -> {
                iVal.value = Pid6C.formatPercent(context, Pid6C.extraH, rawValue, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            // Cases 8, 9, 11 and 12 decode Pid6D pressure from two extra values each: E/F, G/H,
            // J/K and L/M. Each passes an empty string as the raw argument.
            8 -> PidHelpers.setValueRawFormatText(
                iVal, Pid6D.formatPressure(
                    context, rawValue,
                    Pid6D.extraE, Pid6D.extraF, iVal
                ), "", "0"
            )
            9 -> PidHelpers.setValueRawFormatText(
                iVal, Pid6D.formatPressure(
                    context, rawValue,
                    Pid6D.extraG, Pid6D.extraH, iVal
                ), "", "0"
            )
            // Cases 10 and 13 are the single-value Pid6D temperatures, reading extraI and extraN;
            // a rawValue of 0 yields N/A.
            10 -> {
                iVal.value = Pid6D.formatTemperature(context, rawValue, Pid6D.extraI, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            11 -> PidHelpers.setValueRawFormatText(
                iVal, Pid6D.formatPressure(
                    context, rawValue,
                    Pid6D.extraJ, Pid6D.extraK, iVal
                ), "", "0"
            )
            12 -> PidHelpers.setValueRawFormatText(
                iVal, Pid6D.formatPressure(
                    context, rawValue,
                    Pid6D.extraL, Pid6D.extraM, iVal
                ), "", "0"
            )
            13 -> {
                iVal.value = Pid6D.formatTemperature(context, rawValue, Pid6D.extraN, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            // Cases 14 to 17 decode Pid6E pressure with the same formula as Pid6D. They go through
            // setValueRawFormat and pass rawValue instead of an empty string.
            14 -> PidHelpers.setValueRawFormat(
                iVal, Pid6E.formatPressure(
                    context, rawValue,
                    Pid6E.extraE, Pid6E.extraF, iVal
                ), rawValue, "0"
            )
            15 -> PidHelpers.setValueRawFormat(
                iVal, Pid6E.formatPressure(
                    context, rawValue,
                    Pid6E.extraG, Pid6E.extraH, iVal
                ), rawValue, "0"
            )
            16 -> PidHelpers.setValueRawFormat(
                iVal, Pid6E.formatPressure(
                    context, rawValue,
                    Pid6E.extraI, Pid6E.extraJ, iVal
                ), rawValue, "0"
            )
            17 -> PidHelpers.setValueRawFormat(
                iVal, Pid6E.formatPressure(
                    context, rawValue,
                    Pid6E.extraK, Pid6E.extraL, iVal
                ), rawValue, "0"
            )
            // Cases 18 to 29 use decoders from other PID objects; the Pid6A to Pid6E tearDown
            // methods only create ids 0 to 17.
            18 -> PidHelpers.setValueRawFormat(
                iVal, FuelSystemStatusPid.decodeScaledPressure(
                    context, rawValue,
                    FuelSystemStatusPid.extraE, FuelSystemStatusPid.extraF, iVal
                ), rawValue, "0"
            )
            19 -> PidHelpers.setValueRawFormat(
                iVal, FuelSystemStatusPid.decodeScaledPressure(
                    context, rawValue,
                    FuelSystemStatusPid.extraG, FuelSystemStatusPid.extraH, iVal
                ), rawValue, "0"
            )
            20 -> PidHelpers.setValueRawFormat(
                iVal, FuelSystemStatusPid.decodeScaledPressure(
                    context, rawValue,
                    FuelSystemStatusPid.extraI, FuelSystemStatusPid.extraJ, iVal
                ), rawValue, "0"
            )
            21 -> PidHelpers.setValueRawFormat(
                iVal, FuelSystemStatusPid.decodeScaledPressure(
                    context, rawValue,
                    FuelSystemStatusPid.extraK, FuelSystemStatusPid.extraL, iVal
                ), rawValue, "0"
            )
            // Cases 22 to 27 store value, raw and format inline, like cases 0 to 7, but with the
            // format 0. PercentPidSetA handles 22 and 23, and PercentPidSetB handles 24 to 27.
            22 -> {
                iVal.value = PercentPidSetA.decodePercent(context, rawValue, PercentPidSetA.extraE, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            23 -> {
                iVal.value = PercentPidSetA.decodePercent(context, rawValue, PercentPidSetA.extraF, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            24 -> {
                iVal.value = PercentPidSetB.decodePercent(context, rawValue, PercentPidSetB.extraE, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            25 -> {
                iVal.value = PercentPidSetB.decodePercent(context, rawValue, PercentPidSetB.extraF, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            26 -> {
                iVal.value = PercentPidSetB.decodePercent(context, rawValue, PercentPidSetB.extraG, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            27 -> {
                iVal.value = PercentPidSetB.decodePercent(context, rawValue, PercentPidSetB.extraH, iVal)
                iVal.raw = rawValue.toString(); iVal.valueFormat = "0"
            }
            // Case 28 uses extraE/extraF of ScaledPressurePid. The else branch uses extraG/extraH
            // and catches every other id, including negatives and anything above 28. So an
            // unexpected caseId still shows that decoder's result rather than throwing.
            28 -> PidHelpers.setValueRawFormatText(
                iVal, ScaledPressurePid.decodeScaledValue(
                    context, rawValue,
                    ScaledPressurePid.extraE, ScaledPressurePid.extraF, iVal
                ), "", "0"
            )
            else -> PidHelpers.setValueRawFormatText(
                iVal, ScaledPressurePid.decodeScaledValue(
                    context, rawValue,
                    ScaledPressurePid.extraG, ScaledPressurePid.extraH, iVal
                ), "", "0"
            )
        }
    }
}
