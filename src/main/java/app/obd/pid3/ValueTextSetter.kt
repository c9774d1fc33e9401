/*
 * Turns a raw integer held by one of several shared PID objects into display text for an IVal,
 * with the mode given at construction choosing both the source and the table. Because the class is
 * a function type, an instance can be handed to PIDW.setParentPIDV as a callback, as Pid03Item
 * does with modes 0 and 1. Each call reads the source field as it is at that moment and maps it
 * through a fixed table of string resources or a bit field. Modes 0 to 4 fall back to the decimal
 * number for unlisted values, while the rest fall back to a fixed string. The raw number is then
 * passed, with an empty unit, to ChatValueHelper.setRawAndUnit.
 */
package app.obd.pid3

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import app.pid.bankSecond.PidGroup51
import app.pid.bankSecond.PidGroup5F
import app.pid3.PidGroup90
import app.pid3.PidGroup91
import app.pid.definition.SecondaryAirStatusPid
import app.pid.definition.ObdStandardPid

/**
 * The mode is fixed per instance and picks both the source object and the lookup table. The
 * context is kept for as long as the instance lives, so resource strings can be looked up on every
 * call.
 */
class ValueTextSetter(
    private val context: Context,
    private val mode: Int,
) : (IVal) -> Unit {
    /**
     * Writes it.value first and then passes the raw integer to setRawAndUnit. Nothing is cached,
     * so two calls can give different text if the source field changed in between.
     */
    override fun invoke(it: IVal) {
        // Modes 0 through 7 are matched explicitly, and any other value, negative ones included,
        // takes the final branch.
        when (mode) {
            0 -> {
                val pid03 = Pid03Item.PID_03
                // Only the exact single-bit values 1 to 128 have a label. A value of 0, or a mix
                // such as 3 (bits 1 and 2 together), matches no branch and shows as "3".
                it.value = when (pid03.extraD) {
                    1 -> {
                        context.getString(R.string.procedure_open_opened)
                    }

                    2 -> {
                        context.getString(R.string.open_circuit)
                    }

                    4 -> {
                        context.getString(R.string.accelerator_pedal_position_sensor_fault)
                    }

                    8 -> {
                        context.getString(R.string.accelerator_pedal_position_sensor_disconnected)
                    }

                    16 -> {
                        context.getString(R.string.brake_system_fault)
                    }

                    32 -> {
                        context.getString(R.string.lighting_fault)
                    }

                    64 -> {
                        context.getString(R.string.cruise_control_system_fault)
                    }

                    128 -> {
                        context.getString(R.string.operating_system_fault)
                    }

                    else -> {
                        pid03.extraD.toString()
                    }
                }
                // Uses the same extraD that chose the text, with an empty unit string.
                ChatValueHelper.setRawAndUnit(pid03.extraD, it, "")
            }

            1 -> {
                val pid03 = Pid03Item.PID_03
                // Same single-bit table shape as mode 0 but keyed on extraE, with strings looked
                // up by numeric resource id. For example, an extraE of 12 has no entry and shows
                // as "12".
                it.value = when (pid03.extraE) {
                    1 -> {
                        context.getString(2132022892)
                    }

                    2 -> {
                        context.getString(2132022893)
                    }

                    4 -> {
                        context.getString(2132022894)
                    }

                    8 -> {
                        context.getString(2132022895)
                    }

                    16 -> {
                        context.getString(2132022896)
                    }

                    32 -> {
                        context.getString(2132022897)
                    }

                    64 -> {
                        context.getString(2132022898)
                    }

                    128 -> {
                        context.getString(2132022899)
                    }

                    else -> {
                        pid03.extraE.toString()
                    }
                }
                // This mode passes extraE, not extraD, as the raw value.
                ChatValueHelper.setRawAndUnit(pid03.extraE, it, "")
            }

            2 -> {
                val info = SecondaryAirStatusPid.instance
                // Reads the shared SecondaryAirStatusPid.instance, where only 1, 2, 4 and 8 are
                // labelled, so 0 or combined bits such as 5 show as plain numbers.
                it.value = when (info.extraD) {
                    1 -> {
                        context.getString(R.string.upstream)
                    }

                    2 -> {
                        context.getString(R.string.downstream_of_the_catalytic_converter)
                    }

                    4 -> {
                        context.getString(R.string.outside_or_off)
                    }

                    8 -> {
                        context.getString(R.string.diagnose_pump)
                    }

                    else -> {
                        info.extraD.toString()
                    }
                }
                // The raw value is the same SecondaryAirStatusPid field that chose the label.
                ChatValueHelper.setRawAndUnit(info.extraD, it, "")
            }

            3 -> {
                val info = ObdStandardPid.instance
                // Every listed branch yields a non-null string, so the elvis below only fires for
                // the else branch. Keys 16, 22 and 51, and anything under 1 or over 52, therefore
                // show as the number.
                it.value = when (info.extraD) {
                    1 -> context.getString(R.string.dfcfcs)
                    2 -> context.getString(R.string.stft)
                    3 -> context.getString(R.string.ltft)
                    4 -> context.getString(R.string.long_term_fuel_trim_cylinder)
                    5 -> context.getString(R.string.ect)
                    6 -> context.getString(R.string.stft1)
                    7 -> context.getString(R.string.ltft1)
                    8 -> context.getString(R.string.stft2)
                    9 -> context.getString(R.string.ltft2)
                    10 -> context.getString(R.string.ifp)
                    11 -> context.getString(R.string.imap)
                    12 -> context.getString(R.string.engine_speed)
                    13 -> context.getString(R.string.vehicle_speed)
                    14 -> context.getString(R.string.tm26)
                    15 -> context.getString(R.string.tm13)
                    17 -> context.getString(R.string.throttle_position)
                    18 -> context.getString(R.string.auxiliary_air_status)
                    19 -> context.getString(R.string.oxygen_sensor_position)
                    20 -> context.getString(R.string.oxygen_sensor_voltage)
                    21 -> context.getString(R.string.dosage_closed_loop)
                    23 -> context.getString(R.string.osmosis)
                    24 -> context.getString(R.string.trim_EGR)
                    25 -> context.getString(R.string.lambda_voltage)
                    26 -> context.getString(R.string.lambda_current)
                    27 -> context.getString(R.string.catalytic_converter_temperature)
                    28 -> context.getString(R.string.catalytic_converter_temperature1)
                    29 -> context.getString(R.string.catalytic_converter_temperature2)
                    30 -> context.getString(R.string.EGT)
                    31 -> context.getString(R.string.tm97)
                    32 -> context.getString(R.string.vt29)
                    33 -> context.getString(R.string.pressure_difference_imap_boost)
                    34 -> context.getString(R.string.ab1zt)
                    35 -> context.getString(R.string.obdspn1921)
                    36 -> context.getString(R.string.uea)
                    37 -> context.getString(R.string.oec)
                    38 -> context.getString(R.string.oep)
                    39 -> context.getString(R.string.oet)
                    40 -> context.getString(R.string.cem)
                    41 -> context.getString(R.string.oxygen_sensor_79sp)
                    42 -> context.getString(R.string.oxygen_sensor_80sp)
                    43 -> context.getString(R.string.current_amperage)
                    44 -> context.getString(R.string.io_voltage)
                    45 -> context.getString(R.string.apv_de)
                    46 -> context.getString(R.string.ap)
                    47 -> context.getString(R.string.routine_5)
                    48 -> context.getString(R.string.routine_6)
                    49 -> context.getString(R.string.routine_7)
                    50 -> context.getString(R.string.voltage)
                    52 -> context.getString(R.string.wght)
                    else -> null
                } ?: info.extraD.toString()
                ChatValueHelper.setRawAndUnit(info.extraD, it, "")
            }

            4 -> {
                // PidGroup51 is referenced by its name alone rather than through an instance
                // property, unlike modes 2 and 3.
                val info = PidGroup51
                // Keys run from 0 to 0x20, and anything else shows in decimal, so 0x21 becomes
                // "33".
                it.value = when (info.extraD) {
                    0 -> context.getString(R.string.eng_status_01)
                    0x01 -> context.getString(R.string.eng_status_02)
                    0x02 -> context.getString(R.string.eng_status_03)
                    0x03 -> context.getString(R.string.eng_status_04)
                    0x04 -> context.getString(R.string.eng_status_05)
                    0x05 -> context.getString(R.string.eng_status_07)
                    0x06 -> context.getString(R.string.eng_status_10)
                    0x07 -> context.getString(R.string.eng_status_17)
                    0x08 -> context.getString(R.string.eng_status_18)
                    0x09 -> context.getString(R.string.eng_status_19)
                    0x0A -> context.getString(R.string.eng_status_1A)
                    0x0B -> context.getString(R.string.eng_status_1B)
                    0x0C -> context.getString(R.string.eng_status_25)
                    0x0D -> context.getString(R.string.eng_status_26)
                    0x0E -> context.getString(R.string.eng_status_2D)
                    0x0F -> context.getString(R.string.eng_status_2F)
                    0x10 -> context.getString(R.string.eng_status_01)
                    0x11 -> context.getString(R.string.version_40)
                    0x12 -> context.getString(R.string.version_41)
                    0x13 -> context.getString(R.string.version_44)
                    0x14 -> context.getString(R.string.version_45)
                    0x15 -> context.getString(R.string.version_46)
                    0x16 -> context.getString(R.string.version_47)
                    0x17 -> context.getString(R.string.version_5A)
                    0x18 -> context.getString(R.string.version_5E)
                    0x19 -> context.getString(R.string.version_5F)
                    0x1A -> context.getString(R.string.version_70)
                    0x1B -> context.getString(R.string.version_71)
                    0x1C -> context.getString(R.string.version_72)
                    0x1D -> context.getString(R.string.version_82)
                    0x1E -> context.getString(R.string.version_88)
                    0x1F -> context.getString(R.string.version_8D)
                    0x20 -> context.getString(R.string.version_B3)
                    else -> {
                        info.extraD.toString()
                    }
                }
                ChatValueHelper.setRawAndUnit(info.extraD, it, "")
            }

            5 -> {
                val info = PidGroup5F
                // Only 14 to 17 are labelled, and every other value, 0 included, gets one shared
                // fallback string rather than the number.
                it.value = when (info.extraD) {
                    14 -> context.getString(R.string.emission)
                    15 -> context.getString(R.string.eir)
                    16 -> context.getString(R.string.aeafd)
                    17 -> context.getString(R.string.initialization_software)
                    else -> context.getString(R.string.nonautomobile_diagnostics)
                }
                ChatValueHelper.setRawAndUnit(info.extraD, it, "")
            }

            6 -> {
                val group90 = PidGroup90
                val extraD = group90.extraD
                // Only the low two bits count: an extraD of 13 (binary 1101) masks to 01 and picks
                // R.string.ser. The only value left for the fallback is 3.
                it.value = when (extraD and 0b11) {
                    0 -> context.getString(R.string.not_support)
                    0b01 -> context.getString(R.string.ser)
                    0b10 -> context.getString(R.string.usr)
                    else -> context.getString(R.string.unknown)
                }
                // The unmasked extraD is passed as the raw value, not the two-bit field.
                ChatValueHelper.setRawAndUnit(group90.extraD, it, "")
            }

            7 -> {
                val group90 = PidGroup90
                // shr and and share precedence and group left to right, so this keeps bits 2 to 5.
                // For example, 58 (binary 111010) shifts to 1110, which is 14 and picks
                // R.string.usr, while results 4 to 13 reach the fallback.
                val extraD = group90.extraD shr 2 and 0xF
                it.value = when (extraD) {
                    0 -> context.getString(R.string.laf)
                    0b01 -> context.getString(R.string.nonroad)
                    0b10 -> context.getString(R.string.oru)
                    0b11 -> context.getString(R.string.nru)
                    0b1110 -> context.getString(R.string.usr)
                    0b1111 -> context.getString(R.string.uns)
                    else -> context.getString(2132024012)
                }
                // As in mode 6, the full extraD rather than the four-bit field is passed as the
                // raw value.
                ChatValueHelper.setRawAndUnit(group90.extraD, it, "")
            }

            else -> {
                // Reads PidGroup91 instead of PidGroup90 and keeps the low four bits with no
                // shift, then applies the same table as mode 7. For example, 0x2F masks to 15 and
                // picks R.string.uns.
                val group91 = PidGroup91
                val extraD = group91.extraD and 0xF
                it.value = when (extraD) {
                    0 -> context.getString(R.string.laf)
                    0b01 -> context.getString(R.string.nonroad)
                    0b10 -> context.getString(R.string.oru)
                    0b11 -> context.getString(R.string.nru)
                    0b1110 -> context.getString(R.string.usr)
                    0b1111 -> context.getString(R.string.uns)
                    else -> context.getString(2132024012)
                }
                // The raw value is PidGroup91's full extraD, with no mask applied.
                ChatValueHelper.setRawAndUnit(group91.extraD, it, "")
            }
        }
    }
}
