package app.pid.values

import android.content.Context
import app.obd.pid3.setValueRawFormat
import app.obd.pid3.setValueUnitFormat
import app.obd.pid4.SpanReadingGroup
import app.obd.pid4.TextReadingGroup
import app.pid.display.ArgTypeGroup
import app.pid.display.SharedReadingGroup
import app.pid.display.StatusTextGroup
import app.pid3.ParsedArgGroup
import com.belrelix.welderen.elm327.bean.IVal

// mode selects which PID group turns pid/arg into the displayed text
class PidValueFormatter(
    private val context: Context,
    private val pid: Int,
    private val arg: Int,
    private val mode: Int
) : Function1<IVal, Unit> {

    /**
     * Every branch sets item.value. Modes 12 and 13 leave unit as it was.
     */
    override fun invoke(item: IVal) {
        when (mode) {
            0 -> {
                // pid 0 takes priority over arg. A nonzero arg is appended to the text, so arg 3
                // gives the not-supported text followed by "3".
                item.value =
                    if (pid == 0) this@PidValueFormatter.context.getString(R.string.core_system_not_supported) else if (arg == 0) this@PidValueFormatter.context.getString(
                        R.string.obd_system_do_not_support
                    ) else this@PidValueFormatter.context.getString(R.string.obd_system_do_not_support) + arg
                item.raw = arg.toString()
                item.unit = ""
            }

            1 -> {
                // Modes 1 to 5 differ only in which RangeReadingGroup extra they read and whether
                // they pass 255 or 128. arg is stored as raw.
                val str: String = RangeReadingGroup.formatReading(context, pid, RangeReadingGroup.extraF, 255, item)
                item.setValueRawFormat(str, arg, "0")
            }

            2 -> {
                val str2: String = RangeReadingGroup.formatReading(context, pid, RangeReadingGroup.extraG, 128, item)
                item.setValueRawFormat(str2, arg, "0")
            }

            3 -> {
                val str3: String = RangeReadingGroup.formatReading(context, pid, RangeReadingGroup.extraH, 255, item)
                item.setValueRawFormat(str3, arg, "0")
            }

            4 -> {
                val str4: String = RangeReadingGroup.formatReading(context, pid, RangeReadingGroup.extraI, 255, item)
                item.setValueRawFormat(str4, arg, "0")
            }

            5 -> {
                val str5: String = RangeReadingGroup.formatReading(context, pid, RangeReadingGroup.extraJ, 128, item)
                item.setValueRawFormat(str5, arg, "0")
            }

            6 -> {
                // Modes 6 to 9 (OffsetReadingGroup) and 10 to 11 (PairReadingGroup) choose the
                // extra by mode and leave unit empty.
                val str6: String = OffsetReadingGroup.formatReading(context, pid, arg, OffsetReadingGroup.extraE, item)
                item.setValueUnitFormat(str6, "", "0")
            }

            7 -> {
                val str7: String = OffsetReadingGroup.formatReading(context, pid, arg, OffsetReadingGroup.extraF, item)
                item.setValueUnitFormat(str7, "", "0")
            }

            8 -> {
                val str8: String = OffsetReadingGroup.formatReading(context, pid, arg, OffsetReadingGroup.extraG, item)
                item.setValueUnitFormat(str8, "", "0")
            }

            9 -> {
                val str9: String = OffsetReadingGroup.formatReading(context, pid, arg, OffsetReadingGroup.extraH, item)
                item.setValueUnitFormat(str9, "", "0")
            }

            10 -> {
                val str10: String = PairReadingGroup.formatReading(context, pid, arg, PairReadingGroup.extraE, item)
                item.setValueUnitFormat(str10, "", "0")
            }

            11 -> {
                val str11: String = PairReadingGroup.formatReading(context, pid, arg, PairReadingGroup.extraF, item)
                item.setValueUnitFormat(str11, "", "0")
            }

            12 -> {
                // Modes 12 and 13 write value, raw and format directly and do not touch unit.
                item.value = TextReadingGroup.formatReading(context, pid, TextReadingGroup.extraG, item)
                item.raw = "" + arg
                item.valueFormat = "0"
            }

            13 -> {
                item.value = TextReadingGroup.formatReading(context, pid, TextReadingGroup.extraH, item)
                item.raw = "" + arg
                item.valueFormat = "0"
            }

            14 -> {
                val str12: String = SpanReadingGroup.formatReading(context, pid, SpanReadingGroup.extraK, SpanReadingGroup.extraL, item)
                item.setValueRawFormat(str12, arg, "0")
            }

            15 -> {
                // Modes 15 to 18 make the identical call, so they produce the same text.
                val str13: String = SharedReadingGroup.formatReading(context, pid, arg, item)
                item.setValueUnitFormat(str13, "", "0")
            }

            16 -> {
                val str14: String = SharedReadingGroup.formatReading(context, pid, arg, item)
                item.setValueUnitFormat(str14, "", "0")
            }

            17 -> {
                val str15: String = SharedReadingGroup.formatReading(context, pid, arg, item)
                item.setValueUnitFormat(str15, "", "0")
            }

            18 -> {
                val str16: String = SharedReadingGroup.formatReading(context, pid, arg, item)
                item.setValueUnitFormat(str16, "", "0")
            }

            19 -> {
                // Modes 19 to 22 pass 0 to 3 as the last argument of getStatusText. raw and unit
                // are cleared.
                item.value = StatusTextGroup.getStatusText(pid, arg, context, 0)
                item.raw = ""
                item.unit = ""
            }

            20 -> {
                item.value = StatusTextGroup.getStatusText(pid, arg, context, 1)
                item.raw = ""
                item.unit = ""
            }

            21 -> {
                item.value = StatusTextGroup.getStatusText(pid, arg, context, 2)
                item.raw = ""
                item.unit = ""
            }

            22 -> {
                item.value = StatusTextGroup.getStatusText(pid, arg, context, 3)
                item.raw = ""
                item.unit = ""
            }

            // Modes 23 to 26 share one call. Any other mode, including a negative one, falls to
            // the else branch.
            23, 24, 25, 26 -> {
                item.value = ArgTypeGroup.argType(pid, arg, context)
                item.raw = ""
                item.unit = ""
            }

            else -> {
                item.value = ParsedArgGroup.getArgParsedDuplicate(pid, arg, context)
                item.raw = ""
                item.unit = ""
            }
        }
    }
}
