/*
 * Implements a function from IVal to Unit that fills the given IVal from the shared instance of
 * another PID hub, chosen by the kind fixed at construction. Most kinds pass that hub's extraD to
 * PidHelpers.fillValue with an empty string and format "0". Kinds 21 and 23 write fields directly,
 * while kind 27, kind 28 and any other kind combine byte pairs from TroubleCodesA into a km value.
 * Each invoke reads the hub fields afresh, so the IVal reflects the data held at call time.
 */
package app.pid.values

import app.obd.pid3.PidHelpers
import app.obd.pid4.AuxiliarySensorDataY
import app.obd.pid4.ExhaustCO
import app.obd.pid4.IntakeAir
import app.obd.pid4.IntakeSensorB
import app.obd.pid4.MafPidSetA
import app.obd.pid4.PercentPidSetB
import app.obd.pid4.PidThrottleValue
import app.obd.pid4.PidWarm
import app.obd.pid4.RuntimePidSetA
import app.obd.pid4.SensorPidSetC
import app.obd.pid4.SetUpB
import app.obd.pid4.TempPidSetC
import app.obd.pid4.TriggerSource
import app.obd.pid4.VoltageDataSetA
import app.pid.display.AltitudeData
import app.pid.display.MonitoringSettingX
import app.pid.display.PidDataHolderD
import app.pid.display.PidDistanceValue
import app.pid.display.PidECU
import app.pid.display.PidGasValueY
import app.pid.display.PidOverHeat
import app.pid.display.TroubleCodesA
import com.belrelix.welderen.elm327.bean.IVal

class PidValueSetter(type: Int) : (IVal) -> Unit {
    @JvmField
    val kind = type


    override fun invoke(it: IVal) {
        // Kinds 0..20, 22 and 24..26 share the fillValue path and differ only in which hub's
        // extraD they pass.
        when (kind) {
            0 -> {
                PidHelpers.fillValue(OverPressurePidSet.instance.extraD, it, "", "0")
            }
            1 -> {
                PidHelpers.fillValue(FuelSystemPid.instance.extraD, it, "", "0")
            }
            2 -> {
                PidHelpers.fillValue(SensorValueUpdater.instance.extraD, it, "", "0")
            }
            3 -> {
                PidHelpers.fillValue(PidPressure.instance.extraD, it, "", "0")
            }
            4 -> {
                PidHelpers.fillValue(PidLoadPercent.instance.extraD, it, "", "0")
            }
            5 -> {
                PidHelpers.fillValue(PidCoolantTemp.instance.extraD, it, "", "0")
            }
            6 -> {
                PidHelpers.fillValue(VoltageDataSetA.instance.extraD, it, "", "0")
            }
            7 -> {
                PidHelpers.fillValue(PercentPidSetB.instance.extraD, it, "", "0")
            }
            8 -> {
                PidHelpers.fillValue(TriggerSource.instance.extraD, it, "", "0")
            }
            9 -> {
                PidHelpers.fillValue(TempPidSetC.instance.extraD, it, "", "0")
            }
            10 -> {
                PidHelpers.fillValue(IntakeAir.instance.extraD, it, "", "0")
            }
            11 -> {
                PidHelpers.fillValue(MafPidSetA.instance.extraD, it, "", "0")
            }
            12 -> {
                PidHelpers.fillValue(PidThrottleValue.instance.extraD, it, "", "0")
            }
            13 -> {
                PidHelpers.fillValue(RuntimePidSetA.instance.extraD, it, "", "0")
            }
            14 -> {
                PidHelpers.fillValue(SetUpB.instance.extraD, it, "", "0")
            }
            15 -> {
                PidHelpers.fillValue(SensorPidSetC.instance.extraD, it, "", "0")
            }
            16 -> {
                PidHelpers.fillValue(IntakeSensorB.instance.extraD, it, "", "0")
            }
            17 -> {
                PidHelpers.fillValue(AuxiliarySensorDataY.instance.extraD, it, "", "0")
            }
            18 -> {
                PidHelpers.fillValue(ExhaustCO.instance.extraD, it, "", "0")
            }
            19 -> {
                PidHelpers.fillValue(PidWarm.instance.extraD, it, "", "0")
            }
            20 -> {
                PidHelpers.fillValue(PidGasValueY.instance.extraD, it, "", "0")
            }
            21 ->{
                // Only value and valueFormat are set here; raw, unit and the range fields keep
                // whatever the IVal already held.
                it.value = PidDistanceValue.instance.extraD.toString()
                it.valueFormat = "0"
            }
            22 -> {
                PidHelpers.fillValue(PidDataHolderD.instance.extraD, it, "", "0")
            }
            23 -> {
                val d = PidECU.instance
                // temperature byte is offset by 40, giving -40..215 ℃
                it.value = (d.extraD - 40).toString()
                it.raw = d.extraD.toString()
                it.minValue = "-40"
                it.maxValue = "215"
                it.unit = "℃";
                it.valueFormat = "0"
            }
            24 -> {
                PidHelpers.fillValue(MonitoringSettingX.instance.extraD, it, "", "0")
            }
            25 -> {
                PidHelpers.fillValue(AltitudeData.instance.extraD, it, "", "0")
            }
            26 -> {
                PidHelpers.fillValue(PidOverHeat.instance.extraD, it, "", "0")
            }
            27 -> {
                // combineBytes merges extraG and extraH into the value string; raw is set to empty
                // rather than to either byte.
                it.value =
                    TroubleCodesA.combineBytes(
                        TroubleCodesA.instance.extraG,
                        TroubleCodesA.instance.extraH
                    )
                it.raw = ""
                it.unit = "km"
                it.valueFormat = "0"
            }
            28 -> {
                // Same as kind 27, but with the extraI and extraJ pair.
                it.value =
                    TroubleCodesA.combineBytes(
                        TroubleCodesA.instance.extraI,
                        TroubleCodesA.instance.extraJ
                    )
                it.raw = ""
                it.unit = "km"
                it.valueFormat = "0"
            }
            else -> {
                // Any kind outside 0..28, including negative ones, lands here and reads extraK and
                // extraL, so an unexpected kind still yields a km value instead of leaving the
                // IVal untouched.
                it.value =
                    TroubleCodesA.combineBytes(
                        TroubleCodesA.instance.extraK,
                        TroubleCodesA.instance.extraL
                    )
                it.raw = ""
                it.unit = "km"
                it.valueFormat = "0"
            }
        }
    }
}
