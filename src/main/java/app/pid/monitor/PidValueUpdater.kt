/*
 * Turns one decoded integer into display text, raw text, unit and number format on an IVal, acting
 * as a one-argument function so it can be handed to a PIDW setter. The constructor fixes argument
 * and caseIndex, and each invoke branches on caseIndex: 0 formats a count, 1 to 18 give status or
 * plug text, 19 and 20 air flow, 21 to 28 temperatures, and any other index a percentage. Most
 * branches combine argument with fields read from shared objects (PidDetail.DEFAULT, Pid66Group,
 * CoolantTempPids.instance, IntakeTempPids.instance, PercentPids.instance). The result therefore
 * depends on what those objects hold at call time, not only on the constructor arguments.
 */
package app.pid.monitor

import android.content.Context

import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal

import app.obd.pid2.ModeOneResolvers
import app.obd.pid3.PidHelpers
import app.pid.values.CoolantTempPids
import app.pid.values.IntakeTempPids
import app.pid.values.Pid66Group
import app.pid.values.PercentPids
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

// Fills an IVal from a decoded PID field; caseIndex selects which field and formatting apply.
class PidValueUpdater(
    val argument: Int,
    val context: Context,
    val caseIndex: Int
) : Function1<IVal, Unit> {

    /**
     * Takes context first and argument second, then reorders them into the primary constructor.
     * PidDetail.tearDown uses this form, and since argument and caseIndex are both Int, swapping
     * them here would silently change which one acts as the selector.
     */
    constructor(context: Context, argument: Int, caseIndex: Int) : this(argument, context, caseIndex)

    /**
     * Only writes fields on the passed IVal and returns Unit. Nothing is kept between calls, so
     * each invoke recomputes from the current state of the shared objects.
     */
    override fun invoke(value: IVal) {
        when (caseIndex) {
            0 -> {
                // formatCount sets the unit itself, either "count" or a resource-based one, so
                // this branch only stores the returned text.
                value.setValue(
                    PidDetail.Companion.formatCount(
                        context,
                        argument,
                        PidDetail.DEFAULT.extraS,
                        PidDetail.DEFAULT.extraT,
                        value
                    )
                )
            }

            // argument is passed both as the status input and as the last parameter of
            // applyStatusValue. The unit is then cleared, whatever that call set.
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                ChatValueHelper.applyStatusValue(
                    ModeOneResolvers,
                    argument,
                    context,
                    value,
                    argument
                )
                value.setUnit("")
            }

            11 -> {
                value.setValue(
                    context.getString(
                        if (argument == 1) {
                            R.string.elementary_test_content_plugged_in
                        } else {
                            R.string.elementary_test_content_unplugged
                        }
                    )
                )
                value.setRaw(argument.toString())
                value.setUnit("")
            }

            // Same call and unit reset as indices 1 to 10; splitting them into two ranges does not
            // change behavior.
            12, 13, 14, 15, 16, 17, 18 -> {
                ChatValueHelper.applyStatusValue(
                    ModeOneResolvers,
                    argument,
                    context,
                    value,
                    argument
                )
                value.setUnit("")
            }

            19 -> {
                // Both air flow indices call formatAirFlow and differ only in which Pid66Group
                // pair they pass: extraE and extraF for 19, extraG and extraH for 20. The pattern
                // "0.#####" allows up to five fraction digits.
                PidHelpers.setValueRawFormatText(
                    value,
                    Pid66Group.formatAirFlow(
                        context,
                        argument,
                        Pid66Group.extraE,
                        Pid66Group.extraF,
                        value
                    ),
                    "",
                    "0.#####"
                )
            }

            20 -> {
                PidHelpers.setValueRawFormatText(
                    value,
                    Pid66Group.formatAirFlow(
                        context,
                        argument,
                        Pid66Group.extraG,
                        Pid66Group.extraH,
                        value
                    ),
                    "",
                    "0.#####"
                )
            }

            21 -> {
                // Coolant indices 21 and 22 read extraE and extraF of CoolantTempPids.instance.
                // The raw field stays the plain argument, and the format "0" shows whole numbers.
                value.setValue(
                    CoolantTempPids.formatTemperature(
                        context,
                        argument,
                        CoolantTempPids.instance.extraE,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            22 -> {
                value.setValue(
                    CoolantTempPids.formatTemperature(
                        context,
                        argument,
                        CoolantTempPids.instance.extraF,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            // Intake indices 23 to 28 map in order to extraE through extraJ of
            // IntakeTempPids.instance; for example, 25 reads extraG. Each sets the same raw text
            // and "0" format.
            23 -> {
                value.setValue(
                    IntakeTempPids.formatTemperature(
                        context,
                        argument,
                        IntakeTempPids.instance.extraE,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            24 -> {
                value.setValue(
                    IntakeTempPids.formatTemperature(
                        context,
                        argument,
                        IntakeTempPids.instance.extraF,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            25 -> {
                value.setValue(
                    IntakeTempPids.formatTemperature(
                        context,
                        argument,
                        IntakeTempPids.instance.extraG,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            26 -> {
                value.setValue(
                    IntakeTempPids.formatTemperature(
                        context,
                        argument,
                        IntakeTempPids.instance.extraH,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            27 -> {
                value.setValue(
                    IntakeTempPids.formatTemperature(
                        context,
                        argument,
                        IntakeTempPids.instance.extraI,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            28 -> {
                value.setValue(
                    IntakeTempPids.formatTemperature(
                        context,
                        argument,
                        IntakeTempPids.instance.extraJ,
                        value
                    )
                )
                value.setRaw(argument.toString())
                value.setValueFormat("0")
            }

            else -> {
                // Reached for caseIndex 29 and above or any negative index. The constant 255 goes
                // to formatPercent along with argument and PercentPids.instance.extraE, and the
                // argument itself is stored as the raw value.
                PidHelpers.setValueRawFormat(
                    value,
                    PercentPids.formatPercent(
                        context,
                        argument,
                        PercentPids.instance.extraE,
                        255,
                        value
                    ),
                    argument,
                    "0"
                )
            }
        }
    }
}
