/*
 * Fills in the display fields of one IVal row. It implements (IVal) -> Unit, so it can be passed
 * wherever such a function is expected. The constructor fixes a support flag byte, a value bit and
 * a mode, and invoke branches on the mode. Modes 0 to 4 reuse PidGroup92.pickLabel, while modes 5,
 * 6, 11 and the fallback build status words locally. Modes 7 to 19 forward to PPM formatters in
 * app.gauge, passing along their extra fields in pairs.
 */
package app.pid3

import android.content.Context
import app.gauge.PpmPidGroupA1
import app.gauge.PpmPidGroupA7
import app.gauge.PpmPidGroupA8
import app.obd.pid3.PidHelpers
import com.belrelix.welderen.elm327.bean.IVal

/**
 * byte acts as the support flag in every locally built branch, where 0 means not_supported. bit is
 * the value shown once support holds. mode is matched exactly, and any unlisted number reaches the
 * on/off fallback.
 */
class ValueSetter(val context: Context, val byte: Int, val bit: Int, val mode:Int): (IVal) -> Unit {
    override fun invoke(version: IVal) {
        when(mode){
            // Modes 0 to 4 are identical: the text is attention only for byte 1 and bit 1. raw and
            // unit are emptied, so no number or unit is shown next to the label.
            0->{
                PidGroup92.pickLabel(byte, bit, context).also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }
            1->{
                PidGroup92.pickLabel(byte, bit, context).also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }
            2->{
                PidGroup92.pickLabel(byte, bit, context).also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }

            3->{
                PidGroup92.pickLabel(byte, bit, context).also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }

            4->{
                PidGroup92.pickLabel(byte, bit, context).also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }

            // Checks byte before bit, so byte 0 with bit 1 still shows not_supported. byte 1 with
            // bit 1 shows replace_sensor, and any other bit shows status_normal.
            5->{
                when {
                    byte == 0 -> context.getString(R.string.not_supported)
                    bit == 1 -> context.getString(R.string.replace_sensor)
                    else -> context.getString(R.string.status_normal)
                }.also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }

            // Uses the same ordering as mode 5, with bit 1 meaning active and anything else
            // meaning inactive.
            6->{
                when {
                    byte == 0 -> context.getString(R.string.not_supported)
                    bit == 1 -> context.getString(R.string.status_active)
                    else -> context.getString(R.string.status_inactive)
                }.also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }

            // Modes 7 to 10 differ only in which consecutive pair of PpmPidGroupA1 fields is
            // passed (E/F, G/H, I/J, K/L). The formatted text goes to fillValue along with an
            // empty string and "0".
            7->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA1.formatPpm(context, byte, bit, PpmPidGroupA1.extraE, PpmPidGroupA1.extraF,
                        version), "", "0")
            }

            8->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA1.formatPpm(context, byte, bit, PpmPidGroupA1.extraG, PpmPidGroupA1.extraH,
                        version), "", "0")
            }

            9->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA1.formatPpm(context, byte, bit, PpmPidGroupA1.extraI, PpmPidGroupA1.extraJ,
                        version), "", "0")
            }

            10->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA1.formatPpm(context, byte, bit, PpmPidGroupA1.extraK, PpmPidGroupA1.extraL,
                        version), "", "0")
            }

            11->{
                // Gear position: 0 is neutral, 1 is also shown as reverse
                when {
                    byte == 0 -> context.getString(R.string.not_supported)
                    bit == 0 -> context.getString(R.string.gear_neutral)
                    bit == 1 -> context.getString(R.string.gear) + bit + "/Reverse"
                    else -> context.getString(R.string.gear) + bit
                }.also { txtValue ->
                    version.value = txtValue
                    // raw keeps the numeric bit even though value is text, so bit 3 with support
                    // gives the gear string followed by 3, and raw "3".
                    version.raw = bit.toString()
                    version.unit = ""
                }
            }

            // Modes 12 to 15 mirror modes 7 to 10 but call PpmPidGroupA7.formatPpmWithStatus with
            // its own E/F to K/L field pairs.
            12->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA7.formatPpmWithStatus(context, byte, bit, PpmPidGroupA7.extraE, PpmPidGroupA7.extraF,
                        version), "", "0")
            }

            13->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA7.formatPpmWithStatus(context, byte, bit, PpmPidGroupA7.extraG, PpmPidGroupA7.extraH,
                        version), "", "0")
            }

            14->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA7.formatPpmWithStatus(context, byte, bit, PpmPidGroupA7.extraI, PpmPidGroupA7.extraJ,
                        version), "", "0")
            }

            15->{
                PidHelpers.fillValue(version,
                    PpmPidGroupA7.formatPpmWithStatus(context, byte, bit, PpmPidGroupA7.extraK, PpmPidGroupA7.extraL,
                        version), "", "0")
            }

            // Modes 16 to 19 use PpmPidGroupA8 and set unit to ppm before the call, so anything
            // the formatter or fillValue later writes to unit replaces it.
            16->{
                version.unit = "ppm"
                PidHelpers.fillValue(version,
                    PpmPidGroupA8.formatPpmWithStatus(context, byte, bit, PpmPidGroupA8.extraE, PpmPidGroupA8.extraF,
                        version), "", "0")
            }

            17->{
                version.unit = "ppm"
                PidHelpers.fillValue(version,
                    PpmPidGroupA8.formatPpmWithStatus(context, byte, bit, PpmPidGroupA8.extraG, PpmPidGroupA8.extraH,
                        version), "", "0")
            }

            18->{
                version.unit = "ppm"
                PidHelpers.fillValue(version,
                    PpmPidGroupA8.formatPpmWithStatus(context, byte, bit, PpmPidGroupA8.extraI, PpmPidGroupA8.extraJ,
                        version), "", "0")
            }

            19->{
                version.unit = "ppm"
                PidHelpers.fillValue(version,
                    PpmPidGroupA8.formatPpmWithStatus(context, byte, bit, PpmPidGroupA8.extraK, PpmPidGroupA8.extraL,
                        version), "", "0")
            }

            else->{
                // Handles any other mode, including negative numbers or numbers above 19: byte 0
                // gives not_supported, bit 1 gives status_on, and anything else gives status_off.
                when {
                    byte == 0 -> context.getString(R.string.not_supported)
                    bit == 1 -> context.getString(R.string.status_on)
                    else -> context.getString(R.string.status_off)
                }.also { txtValue ->
                    version.value = txtValue
                    version.raw = ""
                    version.unit = ""
                }
            }
        }
    }
}
