/*
 * Formats one IVal for one sub-entry of a parent PID display. caseIndex chooses which shared group
 * object and which of its fields to read, and mode is passed to every formatting helper. Cases 0
 * and 1 go through ParentPidGroup.formatPressure, and cases 2 to 21 through the getTimeText of
 * Pid89Set or Pid8ASet with four fields each. Cases 22 to 25 go through Pid8CSet.getScaledText
 * with two fields, and every other index goes through Pid8CSet.getScaleText. Fields are read when
 * the binder is invoked, so each run reflects the groups' current contents.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import com.belrelix.welderen.elm327.bean.IVal

/**
 * mode and caseIndex are fixed for each instance. ParentPidGroup.tearDown builds two instances,
 * with caseIndex 0 and 1 and a mode taken from its extraD.
 */
class PidValueBinder(
    val context: Context,
    val mode: Int,
    val caseIndex: Int
) : (IVal) -> Unit {

    override fun invoke(ival: IVal) {
        when (caseIndex) {
            // 0..1: ParentPidGroup
            0 -> {
                val hub = ParentPidGroup.instance
                // lo and hi come from ParentPidGroup.instance, not from the group that created
                // this binder. Case 1 differs only in reading G and H instead of E and F.
                val rawPressure = ParentPidGroup.formatPressure(context, mode, hub.extraE, hub.extraF, ival)
                PidHelpers.setValueRawFormat(ival, rawPressure, mode, "0")
            }
            1 -> {
                val hub = ParentPidGroup.instance
                val rawPressure = ParentPidGroup.formatPressure(context, mode, hub.extraG, hub.extraH, ival)
                PidHelpers.setValueRawFormat(ival, rawPressure, mode, "0")
            }

            // 2..11: Pid89Set
            2 -> {
                val hub = Pid89Set
                // Each Pid89Set case passes four consecutive fields. Cases 2 and 3 use slotK to
                // slotR, and cases 4 to 9 walk extraE through extraZ and then slotA and slotB.
                // Cases 10 and 11 use slotC to slotJ. Unlike the pressure cases, mode only feeds
                // getTimeText and is not passed to the storing helper.
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.slotK, hub.slotL, hub.slotM, hub.slotN, ival), "", "0")
            }
            3 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.slotO, hub.slotP, hub.slotQ, hub.slotR, ival), "", "0")
            }
            4 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.extraE, hub.extraF, hub.extraG, hub.extraH, ival), "", "0")
            }
            5 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.extraI, hub.extraJ, hub.extraK, hub.extraL, ival), "", "0")
            }
            6 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.extraM, hub.extraN, hub.extraO, hub.extraP, ival), "", "0")
            }
            7 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.extraQ, hub.extraR, hub.extraS, hub.extraT, ival), "", "0")
            }
            8 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.extraU, hub.extraV, hub.extraW, hub.extraX, ival), "", "0")
            }
            9 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.extraY, hub.extraZ, hub.slotA, hub.slotB, ival), "", "0")
            }
            10 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.slotC, hub.slotD, hub.slotE, hub.slotF, ival), "", "0")
            }
            11 -> {
                val hub = Pid89Set
                PidHelpers.setValueRawFormatText(ival, Pid89Set.getTimeText(context, mode, hub.slotG, hub.slotH, hub.slotI, hub.slotJ, ival), "", "0")
            }

            // 12..21: Pid8ASet
            12 -> {
                val hub = Pid8ASet
                // The Pid8ASet cases repeat the Pid89Set field order exactly, shifted by ten. Case
                // n here reads the same field names as case n minus 10 above, but from Pid8ASet.
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.slotK, hub.slotL, hub.slotM, hub.slotN, ival), "", "0")
            }
            13 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.slotO, hub.slotP, hub.slotQ, hub.slotR, ival), "", "0")
            }
            14 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.extraE, hub.extraF, hub.extraG, hub.extraH, ival), "", "0")
            }
            15 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.extraI, hub.extraJ, hub.extraK, hub.extraL, ival), "", "0")
            }
            16 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.extraM, hub.extraN, hub.extraO, hub.extraP, ival), "", "0")
            }
            17 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.extraQ, hub.extraR, hub.extraS, hub.extraT, ival), "", "0")
            }
            18 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.extraU, hub.extraV, hub.extraW, hub.extraX, ival), "", "0")
            }
            19 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.extraY, hub.extraZ, hub.slotA, hub.slotB, ival), "", "0")
            }
            20 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.slotC, hub.slotD, hub.slotE, hub.slotF, ival), "", "0")
            }
            21 -> {
                val hub = Pid8ASet
                PidHelpers.setValueRawFormatText(ival, Pid8ASet.getTimeText(context, mode, hub.slotG, hub.slotH, hub.slotI, hub.slotJ, ival), "", "0")
            }

            // 22..25: Pid8CSet
            22 -> {
                val hub = Pid8CSet
                val scaledText = Pid8CSet.getScaledText(context, mode, hub.extraE, hub.extraF, ival)
                PidHelpers.setValueRawFormat(ival, scaledText, mode, "0")
            }
            23 -> {
                val hub = Pid8CSet
                val scaledText = Pid8CSet.getScaledText(context, mode, hub.extraG, hub.extraH, ival)
                PidHelpers.setValueRawFormat(ival, scaledText, mode, "0")
            }
            24 -> {
                val hub = Pid8CSet
                val scaledText = Pid8CSet.getScaledText(context, mode, hub.extraI, hub.extraJ, ival)
                PidHelpers.setValueRawFormat(ival, scaledText, mode, "0")
            }
            25 -> {
                val hub = Pid8CSet
                val scaledText = Pid8CSet.getScaledText(context, mode, hub.extraK, hub.extraL, ival)
                PidHelpers.setValueRawFormat(ival, scaledText, mode, "0")
            }

            // 26 and above: Pid8CSet
            26 -> {
                val hub = Pid8CSet
                // getScaleText takes mode first, with the context placed between the two fields.
                // The pairs are M and N for 26, O and P for 27, and Q and R for 28.
                ival.value = Pid8CSet.getScaleText(mode, hub.extraM, context, hub.extraN)
                // raw records the mode as decimal text, so mode 1 gives "1", and the unit is
                // cleared.
                ival.raw = mode.toString()
                ival.unit = ""
            }
            27 -> {
                val hub = Pid8CSet
                ival.value = Pid8CSet.getScaleText(mode, hub.extraO, context, hub.extraP)
                ival.raw = mode.toString()
                ival.unit = ""
            }
            28 -> {
                val hub = Pid8CSet
                ival.value = Pid8CSet.getScaleText(mode, hub.extraQ, context, hub.extraR)
                ival.raw = mode.toString()
                ival.unit = ""
            }
            else -> {
                // Any caseIndex not matched above lands here and reads the S and T pair, including
                // 29 and higher or a negative number. An out-of-range index therefore still
                // produces a value instead of throwing.
                val hub = Pid8CSet
                ival.value = Pid8CSet.getScaleText(mode, hub.extraS, context, hub.extraT)
                ival.raw = mode.toString()
                ival.unit = ""
            }
        }
    }
}
