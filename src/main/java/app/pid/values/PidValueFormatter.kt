/*
 * Fills an IVal's value, raw and unit fields when invoked, choosing a decoder by mode, while pid
 * and arg are fixed at construction and passed to that decoder. Each mode forwards to a helper in
 * another PID group, and several of those helpers also read extra bytes from a shared singleton at
 * invoke time. Mode 0 builds its text from string resources alone, and every mode outside 0 to 26
 * falls through to PidGroup92.pickLabel.
 */
package app.pid.values

import android.content.Context
import app.obd.pid3.PidHelpers
import app.obd.pid4.PercentPidSetA
import app.obd.pid4.TemperaturePidB
import app.pid.display.Pid83Group
import app.pid.display.Pid8BSet
import app.pid.display.PidDefinitions
import app.pid3.PidGroup92
import com.belrelix.welderen.elm327.bean.IVal

// mode selects which PID group turns pid/arg into the displayed text
class PidValueFormatter(
    private val context: Context,
    private val pid: Int,
    private val arg: Int,
    private val mode: Int
) : Function1<IVal, Unit> {

    override fun invoke(item: IVal) {
        when (mode) {
            0 -> {
                // pid 0 takes precedence over arg. A nonzero arg is appended as decimal digits, so
                // an arg of 3 gives the do_not_support text followed by 3, while an arg of 0 gives
                // that text alone.
                item.value =
                    if (pid == 0) this@PidValueFormatter.context.getString(R.string.core_system_not_supported) else if (arg == 0) this@PidValueFormatter.context.getString(
                        R.string.obd_system_do_not_support
                    ) else this@PidValueFormatter.context.getString(R.string.obd_system_do_not_support) + arg
                item.raw = arg.toString()
                item.unit = ""
            }

            1 -> {
                // Modes 1 to 5 each read one extra, F through J, from PercentPids.instance when
                // the callback runs, not when it is built, so the output follows whatever that
                // instance holds at that moment. Modes 2 and 5 pass 128 where the others pass 255.
                val text: String? = PercentPids.formatPercent(context, pid, PercentPids.instance.extraF, 255, item)
                // arg is passed to setValueRawFormat but never to formatPercent, so it does not
                // affect the decoded text.
                PidHelpers.setValueRawFormat(item, text, arg, "0")
            }

            2 -> {
                val text: String? = PercentPids.formatPercent(context, pid, PercentPids.instance.extraG, 128, item)
                PidHelpers.setValueRawFormat(item, text, arg, "0")
            }

            3 -> {
                val text: String? = PercentPids.formatPercent(context, pid, PercentPids.instance.extraH, 255, item)
                PidHelpers.setValueRawFormat(item, text, arg, "0")
            }

            4 -> {
                val text: String? = PercentPids.formatPercent(context, pid, PercentPids.instance.extraI, 255, item)
                PidHelpers.setValueRawFormat(item, text, arg, "0")
            }

            5 -> {
                val text: String? = PercentPids.formatPercent(context, pid, PercentPids.instance.extraJ, 128, item)
                PidHelpers.setValueRawFormat(item, text, arg, "0")
            }

            6 -> {
                // Modes 6 to 9 differ only in which Pid6B extra, E through H, they read. They pass
                // an empty string where modes 1 to 5 pass arg.
                val text: String = Pid6B.formatTemperature(context, pid, arg, Pid6B.extraE, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            7 -> {
                val text: String = Pid6B.formatTemperature(context, pid, arg, Pid6B.extraF, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            8 -> {
                val text: String = Pid6B.formatTemperature(context, pid, arg, Pid6B.extraG, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            9 -> {
                val text: String = Pid6B.formatTemperature(context, pid, arg, Pid6B.extraH, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            10 -> {
                // Modes 10 and 11 read the E or F extra of PressurePidSet, and here arg reaches
                // the decoder itself.
                val text: String? = PressurePidSet.decodeManifoldPressure(context, pid, arg, PressurePidSet.extraE, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            11 -> {
                val text: String? = PressurePidSet.decodeManifoldPressure(context, pid, arg, PressurePidSet.extraF, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            12 -> {
                // Modes 12 and 13 set the fields directly rather than through PidHelpers, and arg
                // is kept only as raw text, so 7 becomes "7".
                item.value = PercentPidSetA.decodePercent(context, pid, PercentPidSetA.extraG, item)
                item.raw = "" + arg
                item.valueFormat = "0"
            }

            13 -> {
                item.value = PercentPidSetA.decodePercent(context, pid, PercentPidSetA.extraH, item)
                item.raw = "" + arg
                item.valueFormat = "0"
            }

            14 -> {
                // Mode 14 decodes from pid together with two extras, K and L. arg is passed only
                // to setValueRawFormat.
                val text: String = TemperaturePidB.formatValue(context, pid, TemperaturePidB.extraK, TemperaturePidB.extraL, item)
                PidHelpers.setValueRawFormat(item, text, arg, "0")
            }

            15 -> {
                // Modes 15 to 18 make identical calls, so they give the same output for the same
                // pid and arg.
                val text: String? = Pid83Group.decodePpm(context, pid, arg, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            16 -> {
                val text: String? = Pid83Group.decodePpm(context, pid, arg, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            17 -> {
                val text: String? = Pid83Group.decodePpm(context, pid, arg, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            18 -> {
                val text: String? = Pid83Group.decodePpm(context, pid, arg, item)
                PidHelpers.setValueRawFormatText(item, text, "", "0")
            }

            19 -> {
                // Modes 19 to 22 pass 0, 1, 2 and 3 as the last argument to getStatusText, and
                // they clear raw and unit.
                item.value = Pid8BSet.getStatusText(pid, arg, context, 0)
                item.raw = ""
                item.unit = ""
            }

            20 -> {
                item.value = Pid8BSet.getStatusText(pid, arg, context, 1)
                item.raw = ""
                item.unit = ""
            }

            21 -> {
                item.value = Pid8BSet.getStatusText(pid, arg, context, 2)
                item.raw = ""
                item.unit = ""
            }

            22 -> {
                item.value = Pid8BSet.getStatusText(pid, arg, context, 3)
                item.raw = ""
                item.unit = ""
            }

            23, 24, 25, 26 -> {
                // Modes 23 to 26 share one branch and yield the same text for the same pid and
                // arg.
                item.value = PidDefinitions.describeMode(pid, arg, context)
                item.raw = ""
                item.unit = ""
            }

            else -> {
                // Negative modes and any mode above 26 land here.
                item.value = PidGroup92.pickLabel(pid, arg, context)
                item.raw = ""
                item.unit = ""
            }
        }
    }
}
