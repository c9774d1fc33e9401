/*
 * Turns raw bytes held by several PID group objects into the value, raw and unit fields of an
 * IVal. Each formatter is fixed to one byteIndex. invoke uses that index to pick which group
 * object and which byte pair or bit field to read, then either hands the bytes to a group-specific
 * helper or decodes them inline. patternCode works as an availability flag: at 0 most branches
 * write the placeholder string instead of a decoded value, and many branches also pass it on as
 * the raw field. Any index not listed falls to the last LambdaPidGroup case.
 */
package app.pid.display

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid3.ExhaustPidGroup
import app.pid3.FuelPidGroup
import app.pid3.LambdaPidGroup
import app.pid3.PidGroup93
import app.pid3.PidGroup94
import app.pid3.PidGroup98
import app.pid3.TempPidGroup99
import com.belrelix.welderen.elm327.bean.IVal
import io.ipil.longMPG.R

/**
 * Fills a PIDV value. [byteIndex] selects which group bytes are read and how they are decoded;
 * a [patternCode] of 0 mostly yields the placeholder text instead of a decoded value.
 */
class PidValueFormatter(
    private val context: Context,
    private val patternCode: Int,
    private val byteIndex: Int,
) : (IVal) -> Unit {

    /**
     * Group bytes are read at each call, not at construction, so the output follows whatever the
     * group objects hold when the IVal is filled.
     */
    override fun invoke(ival: IVal) {
        when (byteIndex) {
            // Indices 0 and 1 decode the two byte pairs of PidDefinitions.instance as offset
            // signed percentages through formatSignedPercent.
            0 -> {
                val h = PidDefinitions.instance
                PidHelpers.setValueRawFormat(ival,
                    PidDefinitions.formatSignedPercent(context, patternCode, h.extraF, h.extraG, ival),
                    patternCode, "0"
                )
            }
            1 -> {
                val h = PidDefinitions.instance
                PidHelpers.setValueRawFormat(ival,
                    PidDefinitions.formatSignedPercent(context, patternCode, h.extraI, h.extraJ, ival),
                    patternCode, "0"
                )
            }
            // Only pattern code 1 selects range_1. Code 0 and any other value select range_0, so
            // this branch has no placeholder case.
            2 -> {
                val label = if (patternCode == 1)
                    context.getString(R.string.data_validity_range_1)
                else
                    context.getString(R.string.data_validity_range_0)
                ival.setValue(label)
                ival.setRaw(patternCode.toString())
                ival.setUnit("")
            }
            3 -> { // 16-bit value in hours
                val h = PidGroup93
                // The sum is computed even at pattern code 0, where it is discarded. For example,
                // E=1 and F=44 give 256 + 44 = 300 h.
                val raw = h.extraE * 256 + h.extraF
                val value = if (patternCode == 0) context.getString(R.string.data_validity_combo_1) else raw.toString()
                ival.setValue(value)
                ival.setRaw(patternCode.toString())
                ival.setUnit("h")
            }
            4 -> { // bits 1-2 of E
                // Cases 4 to 6 take two-bit fields from the same byte. For E=0x6A (0110 1010) they
                // give 1, 1 and 3. Both the field and patternCode go to labelFor, which chooses
                // the text.
                val raw = (PidGroup94.extraE shr 1) and 0b0011
                ival.setValue(PidGroup94.labelFor(patternCode, raw, context))
                ival.setRaw("")
                ival.setUnit("")
            }
            5 -> { // bits 3-4 of E
                val raw = (PidGroup94.extraE shr 3) and 0b0011
                ival.setValue(PidGroup94.labelFor(patternCode, raw, context))
                ival.setRaw("")
                ival.setUnit("")
            }
            6 -> { // bits 5-6 of E
                val raw = (PidGroup94.extraE shr 5) and 0b0011
                ival.setValue(PidGroup94.labelFor(patternCode, raw, context))
                ival.setRaw("")
                ival.setUnit("")
            }
            // Cases 7 to 11 read consecutive byte pairs F/G through N/O. The unit is left to
            // formatHours, and the raw field holds the pattern code.
            7 -> {
                val h = PidGroup94
                ival.setValue(PidGroup94.formatHours(context, patternCode, h.extraF, h.extraG, ival))
                ival.setRaw(patternCode.toString())
            }
            8 -> {
                val h = PidGroup94
                ival.setValue(PidGroup94.formatHours(context, patternCode, h.extraH, h.extraI, ival))
                ival.setRaw(patternCode.toString())
            }
            9 -> {
                val h = PidGroup94
                ival.setValue(PidGroup94.formatHours(context, patternCode, h.extraJ, h.extraK, ival))
                ival.setRaw(patternCode.toString())
            }
            10 -> {
                val h = PidGroup94
                ival.setValue(PidGroup94.formatHours(context, patternCode, h.extraL, h.extraM, ival))
                ival.setRaw(patternCode.toString())
            }
            11 -> {
                val h = PidGroup94
                ival.setValue(PidGroup94.formatHours(context, patternCode, h.extraN, h.extraO, ival))
                ival.setRaw(patternCode.toString())
            }
            // Cases 12 to 15 pass PidGroup98 byte pairs E/F, G/H, I/J and K/M to formatCelsius.
            // The raw field and format are set afterwards from the pattern code.
            12 -> {
                val h = PidGroup98
                PidHelpers.setValueRawFormat(ival,
                    PidGroup98.formatCelsius(context, patternCode, h.extraE, h.extraF, ival),
                    patternCode, "0"
                )
            }
            13 -> {
                val h = PidGroup98
                PidHelpers.setValueRawFormat(ival,
                    PidGroup98.formatCelsius(context, patternCode, h.extraG, h.extraH, ival),
                    patternCode, "0"
                )
            }
            14 -> {
                val h = PidGroup98
                PidHelpers.setValueRawFormat(ival,
                    PidGroup98.formatCelsius(context, patternCode, h.extraI, h.extraJ, ival),
                    patternCode, "0"
                )
            }
            15 -> {
                val h = PidGroup98
                PidHelpers.setValueRawFormat(ival,
                    PidGroup98.formatCelsius(context, patternCode, h.extraK, h.extraM, ival),
                    patternCode, "0"
                )
            }
            // Cases 16 to 19 set the unit before formatting, so formatTemperature receives an IVal
            // that already carries ℃.
            16 -> {
                ival.setUnit("℃")
                val h = TempPidGroup99
                PidHelpers.setValueRawFormat(ival,
                    TempPidGroup99.formatTemperature(context, patternCode, h.extraE, h.extraF, ival),
                    patternCode, "0"
                )
            }
            17 -> {
                ival.setUnit("℃")
                val h = TempPidGroup99
                PidHelpers.setValueRawFormat(ival,
                    TempPidGroup99.formatTemperature(context, patternCode, h.extraG, h.extraH, ival),
                    patternCode, "0"
                )
            }
            18 -> {
                ival.setUnit("℃")
                val h = TempPidGroup99
                PidHelpers.setValueRawFormat(ival,
                    TempPidGroup99.formatTemperature(context, patternCode, h.extraI, h.extraJ, ival),
                    patternCode, "0"
                )
            }
            19 -> {
                ival.setUnit("℃")
                val h = TempPidGroup99
                PidHelpers.setValueRawFormat(ival,
                    TempPidGroup99.formatTemperature(context, patternCode, h.extraK, h.extraM, ival),
                    patternCode, "0"
                )
            }
            20 -> { // bits 1-2 of E
                // Field values 0 to 2 have their own labels. A field of 3 shows the placeholder,
                // the same text shown at pattern code 0.
                val raw = (FuelPidGroup.extraE shr 1) and 0b0011
                val value = if (patternCode == 0) context.getString(R.string.data_validity_combo_1) else when (raw) {
                    0 -> context.getString(R.string.data_validity_fuel_0)
                    1 -> context.getString(R.string.data_validity_fuel_1)
                    2 -> context.getString(R.string.data_validity_fuel_2)
                    else -> context.getString(R.string.data_validity_combo_1)
                }
                ival.setValue(value)
                ival.setRaw("")
                ival.setUnit("")
            }
            21 -> { // 16-bit value / 64, in volts
                val h = FuelPidGroup
                PidHelpers.setValueRawFormat(ival,
                    if (patternCode == 0) {
                        PidHelpers.setUnitFromResource(ival, "", context, R.string.data_validity_combo_1)
                    } else {
                        // The returned value is scaled by 1/64, so a return of 1024 is shown as
                        // 16.0 V.
                        val v = PidHelpers.setUnitAndScale(ival, "V", h.extraF, 256, h.extraG)
                        (v * (1f / 64f)).toString()
                    },
                    patternCode, "0"
                )
            }
            22 -> { // signed 16-bit value, 0.1 A steps
                val h = FuelPidGroup
                val raw = if (patternCode == 0) {
                    PidHelpers.setUnitFromResource(ival, "", context, R.string.data_validity_combo_1)
                } else if (h.extraH < 0x80) {
                    val v = PidHelpers.setUnitAndScale(ival, "A", h.extraH, 256, h.extraI)
                    (v * 0.1f).toString()
                } else {
                    // The negative path sets the unit itself, because it does its own arithmetic
                    // instead of going through setUnitAndScale.
                    ival.setUnit("A")
                    ((h.extraH * 256 + h.extraI - 0x10000) * 0.1f).toString()
                }
                PidHelpers.setValueRawFormat(ival, raw, patternCode, "0")
            }
            23 -> { // high nibble of D
                val extraDValue = ExhaustPidGroup.extraD
                // The loop shifts in a set bit three times, taking the mask from 1 to 3, 7 and
                // then 15 (0x0F), so it keeps four bits.
                var mask = 1
                for (idx in 1..3) {
                    mask = mask shl 1
                    mask = mask or 1
                }
                // This is the high nibble of D. For example, D=0xD2 gives 13 and the
                // sas_decoder_13 label. Nibbles 4 to 12 and 15 all show the in_control label.
                val sas = mask and (extraDValue shr 4)
                val value = if (patternCode == 0) context.getString(R.string.data_validity_combo_1)
                else when (sas) {
                    0 -> context.getString(R.string.sas_decoder_0)
                    1 -> context.getString(R.string.sas_decoder_1)
                    2 -> context.getString(R.string.sas_decoder_2)
                    3 -> context.getString(R.string.sas_decoder_3)
                    13 -> context.getString(R.string.sas_decoder_13)
                    14 -> context.getString(R.string.sas_decoder_14)
                    else -> context.getString(R.string.sas_decoder_in_control)
                }
                ival.setValue(value)
                ival.setRaw("")
                ival.setUnit("")
            }
            24 -> {
                val extraEValue = ExhaustPidGroup.extraE
                // E counts in quarter percent steps, so E=200 shows 50.0 % and E=255 shows 63.75
                // %.
                val value = if (patternCode == 0) PidHelpers.setUnitFromResource(ival, "", context, R.string.data_validity_combo_1)
                else {
                    ival.setUnit("%")
                    (extraEValue * 0.25f).toString()
                }
                PidHelpers.setValueRawFormat(ival, value, patternCode, "0")
            }
            25 -> { // integer temperature with a 40 degree offset
                val extraFValue = ExhaustPidGroup.extraF
                // The subtraction is integer, so no fraction is shown. F=0 gives -40 and F=130
                // gives 90 ℃.
                val value = if (patternCode == 0) PidHelpers.setUnitFromResource(ival, "", context, R.string.data_validity_combo_1)
                else {
                    ival.setUnit("℃")
                    (extraFValue - 40).toString()
                }
                PidHelpers.setValueRawFormat(ival, value, patternCode, "0")
            }
            26 -> { // raw * 100 / 255
                val extraGValue = ExhaustPidGroup.extraG
                // The multiply happens in Int before the Float division. G=255 shows 100.0 and
                // G=128 shows about 50.2.
                val value = if (patternCode == 0) PidHelpers.setUnitFromResource(ival, "", context, R.string.data_validity_combo_1)
                else {
                    ival.setUnit("%")
                    ((extraGValue * 100) / 255f).toString()
                }
                PidHelpers.setValueRawFormat(ival, value, patternCode, "0")
            }
            // Cases 27, 28 and the fallback pass LambdaPidGroup byte pairs E/F, G/H and I/J to
            // formatPercent.
            27 -> {
                val h = LambdaPidGroup
                PidHelpers.setValueRawFormat(ival,
                    LambdaPidGroup.formatPercent(context, patternCode, h.extraE, h.extraF, ival),
                    patternCode, "0"
                )
            }
            28 -> {
                val h = LambdaPidGroup
                PidHelpers.setValueRawFormat(ival,
                    LambdaPidGroup.formatPercent(context, patternCode, h.extraG, h.extraH, ival),
                    patternCode, "0"
                )
            }
            else -> {
                // Every index not matched above, including negative values and values above 28,
                // lands here and reads the I/J pair.
                val h = LambdaPidGroup
                PidHelpers.setValueRawFormat(ival,
                    LambdaPidGroup.formatPercent(context, patternCode, h.extraI, h.extraJ, ival),
                    patternCode, "0"
                )
            }
        }
    }
}
