package app.pid.values

import app.obd.pid3.PidHelpers
import app.obd.pid4.CelsiusPidGroupA
import app.obd.pid4.CelsiusPidGroupB
import app.obd.pid4.CelsiusPidGroupC
import app.obd.pid4.EngineRpmPid
import app.obd.pid4.FuelSystemStatusPid
import app.obd.pid4.PercentPidSetA
import app.obd.pid4.PercentPidSetB
import app.obd.pid4.Pid7F
import app.obd.pid4.PressurePidA
import app.obd.pid4.PressurePidB
import app.obd.pid4.ScaledPressurePid
import app.obd.pid4.SingleByteTempPid
import app.obd.pid4.TemperaturePidA
import app.obd.pid4.TemperaturePidB
import app.pid.display.ParentPidGroup
import app.pid.display.Pid81Group
import app.pid.display.Pid82Group
import app.pid.display.Pid83Group
import app.pid.display.Pid84Group
import app.pid.display.Pid85Group
import app.pid.display.Pid86Group
import app.pid.display.Pid88Set
import com.belrelix.welderen.elm327.bean.IVal

/**
 * This is a callback that fills the IVal it receives from the single instance chosen by kind. Kind
 * is fixed at construction.
 */
class PidValueUpdater(type: Int) : (IVal) -> Unit {
    @JvmField
    val kind = type


    /**
     * Kinds 0 to 20, 22 and 24 to 26 pass extraD through fillValue with format "0". The other
     * kinds set the fields themselves.
     */
    override fun invoke(it: IVal) {
        when (kind) {
            0 -> {
                PidHelpers.fillValue(Pid6A.extraD, it, "", "0")
            }
            1 -> {
                PidHelpers.fillValue(Pid6B.extraD, it, "", "0")
            }
            2 -> {
                PidHelpers.fillValue(Pid6C.extraD, it, "", "0")
            }
            3 -> {
                PidHelpers.fillValue(Pid6D.extraD, it, "", "0")
            }
            4 -> {
                PidHelpers.fillValue(Pid6E.extraD, it, "", "0")
            }
            5 -> {
                PidHelpers.fillValue(PressurePidSet.extraD, it, "", "0")
            }
            6 -> {
                PidHelpers.fillValue(FuelSystemStatusPid.extraD, it, "", "0")
            }
            7 -> {
                PidHelpers.fillValue(PercentPidSetA.extraD, it, "", "0")
            }
            8 -> {
                PidHelpers.fillValue(PercentPidSetB.extraD, it, "", "0")
            }
            9 -> {
                PidHelpers.fillValue(ScaledPressurePid.extraD, it, "", "0")
            }
            10 -> {
                PidHelpers.fillValue(EngineRpmPid.extraD, it, "", "0")
            }
            11 -> {
                PidHelpers.fillValue(CelsiusPidGroupA.extraD, it, "", "0")
            }
            12 -> {
                PidHelpers.fillValue(CelsiusPidGroupB.extraD, it, "", "0")
            }
            13 -> {
                PidHelpers.fillValue(SingleByteTempPid.extraD, it, "", "0")
            }
            14 -> {
                PidHelpers.fillValue(CelsiusPidGroupC.extraD, it, "", "0")
            }
            15 -> {
                PidHelpers.fillValue(TemperaturePidA.extraD, it, "", "0")
            }
            16 -> {
                PidHelpers.fillValue(PressurePidA.extraD, it, "", "0")
            }
            17 -> {
                PidHelpers.fillValue(PressurePidB.extraD, it, "", "0")
            }
            18 -> {
                PidHelpers.fillValue(TemperaturePidB.extraD, it, "", "0")
            }
            19 -> {
                PidHelpers.fillValue(Pid7F.instance.extraD, it, "", "0")
            }
            20 -> {
                PidHelpers.fillValue(Pid81Group.extraD, it, "", "0")
            }
            // extraD is written as plain text. Unit, raw and range are not set here, so they keep
            // whatever this IVal already held.
            21 ->{
                it.value = Pid82Group.extraD.toString()
                it.valueFormat = "0"
            }
            22 -> {
                PidHelpers.fillValue(Pid83Group.extraD, it, "", "0")
            }
            23 -> {
                // This is the only kind that sets a min and max; it also keeps the unshifted byte
                // in raw. An extraD of 255 gives value "215" and raw "255".
                val d = Pid84Group
                // temperature byte is offset by 40, giving -40..215 ℃
                it.value = (d.extraD - 40).toString()
                it.raw = d.extraD.toString()
                it.minValue = "-40"
                it.maxValue = "215"
                it.unit = "℃";
                it.valueFormat = "0"
            }
            24 -> {
                PidHelpers.fillValue(Pid85Group.extraD, it, "", "0")
            }
            25 -> {
                PidHelpers.fillValue(Pid86Group.extraD, it, "", "0")
            }
            26 -> {
                PidHelpers.fillValue(ParentPidGroup.instance.extraD, it, "", "0")
            }
            // Kinds 27 and 28 and the fallback all combine one pair of bytes in km. They differ
            // only in the pair: G/H, I/J or K/L.
            27 -> {
                it.value =
                    Pid88Set.combineBytes(
                        Pid88Set.extraG,
                        Pid88Set.extraH
                    )
                // Raw is set to an empty string, replacing any earlier raw on this IVal.
                it.raw = ""
                it.unit = "km"
                it.valueFormat = "0"
            }
            28 -> {
                it.value =
                    Pid88Set.combineBytes(
                        Pid88Set.extraI,
                        Pid88Set.extraJ
                    )
                it.raw = ""
                it.unit = "km"
                it.valueFormat = "0"
            }
            else -> {
                // Any kind not listed above falls here, including negatives and values above 28,
                // and reads the K/L pair.
                it.value =
                    Pid88Set.combineBytes(
                        Pid88Set.extraK,
                        Pid88Set.extraL
                    )
                it.raw = ""
                it.unit = "km"
                it.valueFormat = "0"
            }
        }
    }
}
