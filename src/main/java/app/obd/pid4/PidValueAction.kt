/*
 * Turns one PID reading into display text by dispatching on a fixed kind index to a group-specific
 * formatter and storing the result into the IVal it is invoked with. An instance is built with a
 * Context, a mode flag and a kind, then handed out as a plain (IVal) -> Unit callback, as
 * TemperaturePidB.tearDown does with kind 0. Mode is forwarded unchanged to each formatter, so
 * whether numeric text or resource text comes out is fixed per instance rather than per call.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.display.Pid81Group
import app.pid.display.Pid82Group
import app.pid.display.Pid85Group
import app.pid.display.Pid86Group
import com.belrelix.welderen.elm327.bean.IVal

/**
 * Implements the function type (IVal) -> Unit, so it fits anywhere a value callback is expected;
 * invoke returns nothing and its only effect is what it writes into the given IVal.
 */
class PidValueAction(
    val context: Context,
    val mode: Int,
    val kind: Int
) : (IVal) -> Unit {

    /**
     * Every branch reads its input bytes from fields of other objects at call time, not from ival,
     * so the text reflects whatever those fields hold when the callback runs. Kinds 0–3, 26–28 and
     * the else branch pass mode on to setValue, while kinds 4–25 call setValueAndUnit with an
     * empty third argument in its place.
     */
    override fun invoke(ival: IVal) {
        // kind selects which PID group and data bytes are formatted
        when (kind) {
            // Kind 0 reuses TemperaturePidB's formatter on its extraI and extraJ; with a nonzero
            // mode the value combineWithUnit returns is divided by 10 and lowered by 40, so 1000
            // becomes 60.0.
            0 -> {
                PidHelpers.setValue(
                    ival,
                    TemperaturePidB.formatValue(context, mode, TemperaturePidB.extraI, TemperaturePidB.extraJ, ival), mode, "0"
                )
            }

            // Kinds 1–3 share Pid7F.formatDuration and differ only in which four consecutive
            // Pid7F.instance fields they pass: E–H here, I–L for kind 2, M–P for kind 3.
            1 -> {
                PidHelpers.setValue(
                    ival,
                    Pid7F.formatDuration(
                        context, mode,
                        Pid7F.instance.extraE, Pid7F.instance.extraF, Pid7F.instance.extraG, Pid7F.instance.extraH, ival
                    ), mode, "0"
                )
            }
            2 -> {
                PidHelpers.setValue(
                    ival,
                    Pid7F.formatDuration(
                        context, mode,
                        Pid7F.instance.extraI, Pid7F.instance.extraJ, Pid7F.instance.extraK, Pid7F.instance.extraL, ival
                    ), mode, "0"
                )
            }
            3 -> {
                PidHelpers.setValue(
                    ival,
                    Pid7F.formatDuration(
                        context, mode,
                        Pid7F.instance.extraM, Pid7F.instance.extraN, Pid7F.instance.extraO, Pid7F.instance.extraP, ival
                    ), mode, "0"
                )
            }
            // Kinds 4–13 walk Pid81Group in this order of four-field groups: slotK–N, slotO–R,
            // extraE–H, extraI–L, extraM–P, extraQ–T, extraU–X, extraY/extraZ/slotA/slotB,
            // slotC–F, slotG–J; reordering a branch changes which bytes a given kind shows.
            4 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.slotK, Pid81Group.slotL, Pid81Group.slotM, Pid81Group.slotN, ival
                    ), "", "0"
                )
            }
            5 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.slotO, Pid81Group.slotP, Pid81Group.slotQ, Pid81Group.slotR, ival
                    ), "", "0"
                )
            }

            // The extra fields start only after the two slot groups K–R, so kind 6 is the first to
            // read extraE–H.
            6 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.extraE, Pid81Group.extraF, Pid81Group.extraG, Pid81Group.extraH, ival
                    ), "", "0"
                )
            }
            7 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.extraI, Pid81Group.extraJ, Pid81Group.extraK, Pid81Group.extraL, ival
                    ), "", "0"
                )
            }

            8 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.extraM, Pid81Group.extraN, Pid81Group.extraO, Pid81Group.extraP, ival
                    ), "", "0"
                )
            }

            9 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.extraQ, Pid81Group.extraR, Pid81Group.extraS, Pid81Group.extraT, ival
                    ), "", "0"
                )
            }

            10 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.extraU, Pid81Group.extraV, Pid81Group.extraW, Pid81Group.extraX, ival
                    ), "", "0"
                )
            }

            // This group spans both field families, taking extraY and extraZ first, then slotA and
            // slotB.
            11 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.extraY, Pid81Group.extraZ, Pid81Group.slotA, Pid81Group.slotB, ival
                    ), "", "0"
                )
            }

            12 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.slotC, Pid81Group.slotD, Pid81Group.slotE, Pid81Group.slotF, ival
                    ), "", "0"
                )
            }

            13 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid81Group.decodeSeconds(
                        context, mode,
                        Pid81Group.slotG, Pid81Group.slotH, Pid81Group.slotI, Pid81Group.slotJ, ival
                    ), "", "0"
                )
            }

            // Kinds 14–23 repeat the Pid81Group field order exactly but on Pid82Group, so kind n
            // here reads the same-named fields that kind n−10 reads on Pid81Group, including the
            // mixed Y/Z/A/B group at kind 21.
            14 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.slotK, Pid82Group.slotL, Pid82Group.slotM, Pid82Group.slotN, ival
                    ), "", "0"
                )
            }

            15 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.slotO, Pid82Group.slotP, Pid82Group.slotQ, Pid82Group.slotR, ival
                    ), "", "0"
                )
            }

            16 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.extraE, Pid82Group.extraF, Pid82Group.extraG, Pid82Group.extraH, ival
                    ), "", "0"
                )
            }

            17 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.extraI, Pid82Group.extraJ, Pid82Group.extraK, Pid82Group.extraL, ival
                    ), "", "0"
                )
            }

            18 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.extraM, Pid82Group.extraN, Pid82Group.extraO, Pid82Group.extraP, ival
                    ), "", "0"
                )
            }

            19 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.extraQ, Pid82Group.extraR, Pid82Group.extraS, Pid82Group.extraT, ival
                    ), "", "0"
                )
            }

            20 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.extraU, Pid82Group.extraV, Pid82Group.extraW, Pid82Group.extraX, ival
                    ), "", "0"
                )
            }

            21 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.extraY, Pid82Group.extraZ, Pid82Group.slotA, Pid82Group.slotB, ival
                    ), "", "0"
                )
            }

            22 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.slotC, Pid82Group.slotD, Pid82Group.slotE, Pid82Group.slotF, ival
                    ), "", "0"
                )
            }


            23 -> {
                PidHelpers.setValueAndUnit(
                    ival,
                    Pid82Group.decodeSeconds(
                        context, mode,
                        Pid82Group.slotG, Pid82Group.slotH, Pid82Group.slotI, Pid82Group.slotJ, ival
                    ), "", "0"
                )
            }
            // Kinds 24 and 25 pass only two fields each to Pid85Group.decodeFlowRate:
            // extraE/extraF here, extraG/extraH next.
            24 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid85Group.decodeFlowRate(
                        context, mode,
                        Pid85Group.extraE, Pid85Group.extraF, ival
                    ), "", "0"
                )
            }
            25 -> {

                PidHelpers.setValueAndUnit(
                    ival,
                    Pid85Group.decodeFlowRate(
                        context, mode,
                        Pid85Group.extraG, Pid85Group.extraH, ival
                    ), "", "0"
                )
            }
            26 -> {
                // Kinds 26 and 27 build their text inline from Pid85Group fields instead of
                // calling a group formatter.
                val percentByte = Pid85Group.extraI
                PidHelpers.setValue(
                    ival,
                    if (mode == 0) {
                        // With mode 0 the field is not used; the text comes from
                        // setUnitFromResource, the same call the formatValue helpers make for mode
                        // 0.
                        PidHelpers.setUnitFromResource(ival, "", context, 2132022803)
                    } else {
                        // The unit is set on ival before setValue runs. The Int product is divided
                        // by 255.0f, giving a Float that maps 0..255 onto 0..100: 255 gives 100.0
                        // and 51 gives 20.0.
                        ival.unit = "%"
                        (percentByte * 100 / 255.0f).toString()
                    }, mode, "0"
                )
            }
            27 -> {
                // These four fields are joined big-endian into one count, byte1 being the most
                // significant.
                val byte1 = Pid85Group.extraJ
                val byte2 = Pid85Group.extraK
                val byte3 = Pid85Group.extraL
                val byte4 = Pid85Group.extraM
                PidHelpers.setValue(
                    ival,
                    if (mode == 0) {
                        PidHelpers.setUnitFromResource(ival, "", context, 2132022803)
                    } else {
                        // The 256L factors make the first term, and so the whole sum, a Long, so a
                        // large byte1 cannot overflow Int; bytes 0, 0, 1, 2 give 256 + 2 = 258.
                        ival.unit = "s"
                        (byte1 * 256L * 256L * 256L + byte2 * 65536 + byte3 * 256 + byte4).toString()
                    }, mode, "0"
                )
            }
            // Kind 28 and the else branch both decode through Pid86Group.decodeMgPerM3 and differ
            // only in the field pair.
            28 -> {
                PidHelpers.setValue(
                    ival,
                    Pid86Group.decodeMgPerM3(
                        context, mode,
                        Pid86Group.extraE, Pid86Group.extraF, ival
                    ), mode, "0"
                )
            }
            else -> {
                // Every kind not matched above, negative or above 28, lands here and reads
                // extraG/extraH, so an out-of-range kind shows this reading instead of failing.
                PidHelpers.setValue(
                    ival,
                    Pid86Group.decodeMgPerM3(
                        context, mode,
                        Pid86Group.extraG, Pid86Group.extraH, ival
                    ), mode, "0"
                )
            }
        }
    }
}
