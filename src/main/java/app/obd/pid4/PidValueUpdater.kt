/*
 * Turns one bit plus bytes held by the pid objects into the displayed value, unit and raw text of
 * an IVal. Each owner object builds instances in tearDown with the bit it extracted and a mode
 * number; the mode picks which object and which of its extra bytes to read. Those bytes are read
 * from the singletons at invoke time, not at construction, so an instance shows whatever the
 * object holds when it runs. A rawValue of 0 sends each branch to the not-supported text.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal

/**
 * rawValue and mode are fixed when constructed; implementing Function1 lets an instance be handed
 * to setParentPIDV as an (IVal) -> Unit callback.
 */
class PidValueUpdater(
    val context: Context,
    val rawValue: Int,
    val mode: Int
) : Function1<IVal, Unit> {

    /**
     * Modes come in blocks per object: 0–1 rpm, 2–5 group A, 6–9 group B, 10–13 single-byte, 14–17
     * group C, 18–21 TemperaturePidA, 22–24 PressurePidA, 25–27 PressurePidB and 28 on
     * TemperaturePidB. The else branch takes 29 and every value not listed, negatives included, so
     * an unknown mode formats TemperaturePidB's G and H bytes rather than failing.
     */
    override fun invoke(iVal: IVal) {
        when (mode) {
            // ── EngineRpmPid ──
            0 -> iVal.apply {
                // Mode 0 reads the E/F byte pair for field bc; with E = 1 and F = 44 formatRpm
                // gives (256 + 44) * 10 = "3000".
                PidHelpers.setValueRawFormat(
                    this,
                    EngineRpmPid.formatRpm(context, rawValue, EngineRpmPid.extraE, EngineRpmPid.extraF, this),
                    rawValue, "0"
                )
            }
            // Mode 1 is the same conversion on the G/H pair for field de.
            1 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    EngineRpmPid.formatRpm(context, rawValue, EngineRpmPid.extraG, EngineRpmPid.extraH, this),
                    rawValue, "0"
                )
            }

            // ── CelsiusPidGroupA ──
            2 -> iVal.apply {
                // formatCelsius runs first and sets the unit on this IVal, then the three fields
                // are assigned directly rather than through setValueRawFormat, with raw holding
                // rawValue as text.
                value = CelsiusPidGroupA.formatCelsius(context, rawValue, CelsiusPidGroupA.extraE, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            3 -> iVal.apply {
                value = CelsiusPidGroupA.formatCelsius(context, rawValue, CelsiusPidGroupA.extraF, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            // Modes 4 and 5 read two-byte temperatures from the G/H and I/J pairs, matching fields
            // de and fg.
            4 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupA.formatCelsiusScaled(context, rawValue, CelsiusPidGroupA.extraG, CelsiusPidGroupA.extraH, this),
                    rawValue, "0"
                )
            }
            5 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupA.formatCelsiusScaled(context, rawValue, CelsiusPidGroupA.extraI, CelsiusPidGroupA.extraJ, this),
                    rawValue, "0"
                )
            }

            // ── CelsiusPidGroupB ──
            6 -> iVal.apply {
                // Modes 6 to 9 repeat modes 2 to 5 against CelsiusPidGroupB's bytes.
                value = CelsiusPidGroupB.formatCelsius(context, rawValue, CelsiusPidGroupB.extraE, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            7 -> iVal.apply {
                value = CelsiusPidGroupB.formatCelsius(context, rawValue, CelsiusPidGroupB.extraF, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            8 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupB.formatCelsiusScaled(context, rawValue, CelsiusPidGroupB.extraG, CelsiusPidGroupB.extraH, this),
                    rawValue, "0"
                )
            }
            9 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupB.formatCelsiusScaled(context, rawValue, CelsiusPidGroupB.extraI, CelsiusPidGroupB.extraJ, this),
                    rawValue, "0"
                )
            }

            // ── SingleByteTempPid ──
            10 -> iVal.apply {
                // Modes 10 to 13 each read one byte, E through H in order, for fields b to e; a
                // byte of 40 gives "0".
                value = SingleByteTempPid.formatSingleByteTemp(context, rawValue, SingleByteTempPid.extraE, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            11 -> iVal.apply {
                value = SingleByteTempPid.formatSingleByteTemp(context, rawValue, SingleByteTempPid.extraF, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            12 -> iVal.apply {
                value = SingleByteTempPid.formatSingleByteTemp(context, rawValue, SingleByteTempPid.extraG, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }
            13 -> iVal.apply {
                value = SingleByteTempPid.formatSingleByteTemp(context, rawValue, SingleByteTempPid.extraH, this)
                raw = rawValue.toString()
                valueFormat = "0"
            }

            // ── CelsiusPidGroupC ──
            14 -> iVal.apply {
                // Modes 14 to 17 step through the pairs E/F, G/H, I/J and K/L for fields bc, de,
                // fg and hi.
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupC.formatScaledTemp(context, rawValue, CelsiusPidGroupC.extraE, CelsiusPidGroupC.extraF, this),
                    rawValue, "0"
                )
            }
            15 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupC.formatScaledTemp(context, rawValue, CelsiusPidGroupC.extraG, CelsiusPidGroupC.extraH, this),
                    rawValue, "0"
                )
            }
            16 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupC.formatScaledTemp(context, rawValue, CelsiusPidGroupC.extraI, CelsiusPidGroupC.extraJ, this),
                    rawValue, "0"
                )
            }
            17 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    CelsiusPidGroupC.formatScaledTemp(context, rawValue, CelsiusPidGroupC.extraK, CelsiusPidGroupC.extraL, this),
                    rawValue, "0"
                )
            }

            // ── TemperaturePidA ──
            18 -> iVal.apply {
                // Modes 18 to 21 follow the same pair order using TemperaturePidA.formatValue.
                PidHelpers.setValueRawFormat(
                    this,
                    TemperaturePidA.formatValue(context, rawValue, TemperaturePidA.extraE, TemperaturePidA.extraF, this),
                    rawValue, "0"
                )
            }
            19 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    TemperaturePidA.formatValue(context, rawValue, TemperaturePidA.extraG, TemperaturePidA.extraH, this),
                    rawValue, "0"
                )
            }
            20 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    TemperaturePidA.formatValue(context, rawValue, TemperaturePidA.extraI, TemperaturePidA.extraJ, this),
                    rawValue, "0"
                )
            }
            21 -> iVal.apply {
                PidHelpers.setValueRawFormat(
                    this,
                    TemperaturePidA.formatValue(context, rawValue, TemperaturePidA.extraK, TemperaturePidA.extraL, this),
                    rawValue, "0"
                )
            }

            // ── PressurePidA ──
            22 -> iVal.apply {
                // A high byte under 128 is taken as positive and scaled through setUnitAndScale;
                // otherwise the pair is read as a signed 16-bit value, so E = 255, F = 156 gives
                // 65280 + 156 - 65536 = -100, shown as "-1.0" kPa.
                val pressureText = if (rawValue == 0) {
                    PidHelpers.setUnitFromResource(this, "", context, R.string.no_support_pid)
                } else if (PressurePidA.extraE < 128) {
                    (PidHelpers.setUnitAndScale(this, "kPa", PressurePidA.extraE, 256, PressurePidA.extraF) / 100f).toString()
                } else {
                    // The negative branch bypasses setUnitAndScale, so it sets the unit itself.
                    unit = "kPa"
                    (((PressurePidA.extraE * 256 + PressurePidA.extraF - 65536) / 100f).toString())
                }
                // Pressure modes pass an empty string as raw text where the other modes pass
                // rawValue.
                PidHelpers.setValueRawFormatText(this, pressureText, "", "0")
            }
            23 -> iVal.apply {
                // Modes 23 and 24 delegate the G/H and I/J pairs to PressurePidA.formatValue.
                PidHelpers.setValueRawFormatText(
                    this,
                    PressurePidA.formatValue(context, rawValue, PressurePidA.extraG, PressurePidA.extraH, this),
                    "", "0"
                )
            }
            24 -> iVal.apply {
                PidHelpers.setValueRawFormatText(
                    this,
                    PressurePidA.formatValue(context, rawValue, PressurePidA.extraI, PressurePidA.extraJ, this),
                    "", "0"
                )
            }

            // ── PressurePidB ──
            25 -> iVal.apply {
                // Mode 25 repeats mode 22's signed handling for PressurePidB's E/F pair, and modes
                // 26 and 27 mirror 23 and 24.
                val pressureText = if (rawValue == 0) {
                    PidHelpers.setUnitFromResource(this, "", context, R.string.no_support_pid)
                } else if (PressurePidB.extraE < 128) {
                    (PidHelpers.setUnitAndScale(this, "kPa", PressurePidB.extraE, 256, PressurePidB.extraF) / 100f).toString()
                } else {
                    unit = "kPa"
                    (((PressurePidB.extraE * 256 + PressurePidB.extraF - 65536) / 100f).toString())
                }
                PidHelpers.setValueRawFormatText(this, pressureText, "", "0")
            }
            26 -> iVal.apply {
                PidHelpers.setValueRawFormatText(
                    this,
                    PressurePidB.formatValue(context, rawValue, PressurePidB.extraG, PressurePidB.extraH, this),
                    "", "0"
                )
            }
            27 -> iVal.apply {
                PidHelpers.setValueRawFormatText(
                    this,
                    PressurePidB.formatValue(context, rawValue, PressurePidB.extraI, PressurePidB.extraJ, this),
                    "", "0"
                )
            }

            // ── TemperaturePidB ──
            28 -> iVal.apply {
                // Mode 28 uses the E/F pair.
                PidHelpers.setValueRawFormat(
                    this,
                    TemperaturePidB.formatValue(context, rawValue, TemperaturePidB.extraE, TemperaturePidB.extraF, this),
                    rawValue, "0"
                )
            }
            else -> iVal.apply {
                // Any unmatched mode lands here and uses the G/H pair.
                PidHelpers.setValueRawFormat(
                    this,
                    TemperaturePidB.formatValue(context, rawValue, TemperaturePidB.extraG, TemperaturePidB.extraH, this),
                    rawValue, "0"
                )
            }
        }
    }
}
