/*
 * Fills an IVal's value, raw, unit and display format from fields held in shared PID group
 * objects, using one fixed formula for each case index chosen at construction. Each call reads
 * those group fields as they are at that moment and writes into the IVal it is given, so the
 * groups need their data before the renderer runs. Most cases pass a single field to
 * PidHelpers.setValueUnitFormat with the arguments "" and "0". The others build the value inline,
 * several by combining a high and a low byte. An index outside 0 to 28 makes the callable
 * configure a kotlinx.serialization JsonBuilder instead.
 */
package app.pid.display

import app.obd.pid3.PidHelpers
import app.pid3.ExhaustPidGroup
import app.pid3.FuelPidGroup
import app.pid3.LambdaPidGroup
import app.pid3.PercentPidGroup
import app.pid3.PidGroup90
import app.pid3.PidGroup91
import app.pid3.PidGroup92
import app.pid3.PidGroup93
import app.pid3.PidGroup94
import app.pid3.PidGroup98
import app.pid3.TempPidGroup99
import app.gauge.PidGroupA4
import app.gauge.PidGroupA5
import app.gauge.PidGroupA9
import app.gauge.PpmPidGroupA1
import app.gauge.PpmPidGroupA7
import app.gauge.PpmPidGroupA8
import app.gauge.PressurePidGroupA3
import com.belrelix.welderen.elm327.bean.IVal
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import kotlinx.serialization.json.JsonBuilder

/**
 * The parameter type is Any? because one class serves both IVal targets and the JsonBuilder
 * fallback. caseIndex is fixed for the instance's life, so each formula needs its own instance.
 */
class IValRenderer(val caseIndex: Int) : (Any?) -> Unit {

    /**
     * Every IVal branch casts with as IVal, so passing null or another type throws
     * ClassCastException instead of skipping the update. The else branch likewise needs a
     * JsonBuilder.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val ival = p1 as IVal
                // The value text is whatever Pid88Set.combineBytes returns for the M and N fields,
                // and raw is cleared. Case 1 does the same with the O and P fields.
                ival.value = Pid88Set.combineBytes(Pid88Set.extraM, Pid88Set.extraN)
                ival.raw = ""
                ival.unit = "km"
                ival.valueFormat = "0"
            }
            1 -> {
                val ival = p1 as IVal
                ival.value = Pid88Set.combineBytes(Pid88Set.extraO, Pid88Set.extraP)
                ival.raw = ""
                ival.unit = "km"
                ival.valueFormat = "0"
            }
            2 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(Pid89Set.extraD, ival, "", "0")
            }
            3 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(Pid8ASet.extraD, ival, "", "0")
            }
            4 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(Pid8BSet.extraD, ival, "", "0")
            }
            5 -> {
                val ival = p1 as IVal
                // Scales by 100/255, so 255 gives 100.0 and 128 gives about 50.196. The result is
                // float text, so value keeps its decimals.
                ival.value = (Pid8BSet.extraF * 100 / 255.0f).toString()
                ival.raw = ""
                ival.unit = "%"
                ival.valueFormat = "0"
            }
            6 -> {
                val ival = p1 as IVal
                // G is the high byte and H the low byte: G=1 and H=44 give 1*256+44 = 300 minutes.
                // The arithmetic is integer, so the text has no decimals.
                ival.value = (Pid8BSet.extraG * 256 + Pid8BSet.extraH).toString()
                ival.raw = ""
                ival.unit = "min"
                ival.valueFormat = "0"
            }
            7 -> {
                val ival = p1 as IVal
                ival.value = (Pid8BSet.extraI * 256 + Pid8BSet.extraJ).toString()
                ival.raw = ""
                ival.unit = "km"
                ival.valueFormat = "0"
            }
            8 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(Pid8CSet.extraD, ival, "", "0")
            }
            9 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PidDefinitions.instance.extraD, ival, "", "0")
            }
            10 -> {
                val ival = p1 as IVal
                // Uses the same high and low combination as cases 6 and 7, in hours. valueFormat
                // is not assigned here, so the IVal keeps whatever format it already had.
                ival.value = (PidGroup90.extraE * 256 + PidGroup90.extraF).toString()
                ival.raw = ""
                ival.unit = "h"
            }
            11 -> {
                val ival = p1 as IVal
                // formatPair builds the hour text from the E and F pair. Case 12 uses the G and H
                // pair of the same group.
                ival.value = PidGroup91.formatPair(PidGroup91.extraE, PidGroup91.extraF)
                ival.raw = ""
                ival.unit = "h"
            }
            12 -> {
                val ival = p1 as IVal
                ival.value = PidGroup91.formatPair(PidGroup91.extraG, PidGroup91.extraH)
                ival.raw = ""
                ival.unit = "h"
            }
            13 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PidGroup92.extraD, ival, "", "0")
            }
            14 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PidGroup93.extraD, ival, "", "0")
            }
            15 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PidGroup94.extraD, ival, "", "0")
            }
            16 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PidGroup98.extraD, ival, "", "0")
            }
            17 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(TempPidGroup99.extraD, ival, "", "0")
            }
            18 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(FuelPidGroup.extraD, ival, "", "0")
            }
            19 -> {
                val ival = p1 as IVal
                // Mask of the low four bits
                var mask = 1
                // The loop runs three times, so mask grows from 1 to 3, to 7 and then to 15. For
                // example, an extraD of 58 (binary 111010) masked gives 10.
                for (bit in 1 until 4) {
                    mask = mask shl 1 or 1
                }
                val lockState = ExhaustPidGroup.extraD and mask
                PidHelpers.setValueUnitFormat(lockState, ival, "", "0")
            }
            20 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(LambdaPidGroup.extraD, ival, "", "0")
            }
            21 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PercentPidGroup.extraD, ival, "", "0")
            }
            22 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PpmPidGroupA1.extraD, ival, "", "0")
            }
            23 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PressurePidGroupA3.extraD, ival, "", "0")
            }
            24 -> {
                val ival = p1 as IVal
                ival.value = PidGroupA4.extraD.toString()
                // value is set to the decimal text of extraD first. raw and unit are then left to
                // ChatValueHelper.setRawAndUnit, which is given an empty unit argument.
                ChatValueHelper.setRawAndUnit(PidGroupA4.extraD, ival, "")
            }
            25 -> {
                val ival = p1 as IVal
                ival.unit = ""
                ival.value = PidGroupA5.extraD.toString()
                // value and raw both hold the same decimal text of extraD, and the unit is empty.
                ival.raw = PidGroupA5.extraD.toString()
                ival.valueFormat = "0"
            }
            26 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PpmPidGroupA7.extraD, ival, "", "0")
            }
            27 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PpmPidGroupA8.extraD, ival, "", "0")
            }
            28 -> {
                val ival = p1 as IVal
                PidHelpers.setValueUnitFormat(PidGroupA9.extraD, ival, "", "0")
            }
            else -> {
                p1 as JsonBuilder
                // With these two options, the resulting Json skips input keys that have no
                // matching property. It also replaces invalid input, such as null for a
                // non-nullable property that has a default, with that default.
                p1.ignoreUnknownKeys = true
                p1.coerceInputValues = true
                return Unit
            }
        }
    }
}
