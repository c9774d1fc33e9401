/*
 * Routes one untyped input to one of three kinds of work picked by the integer selector. It can
 * configure the hex keyboard's Key and Keyboard objects, fill an IVal from the current fields of
 * several PID objects, or forward a String, Int or Byte to an instruction builder in OBD, CAN,
 * General or ISO. The selector is fixed at construction, so each instance acts as one dedicated
 * lambda. Callers must pass the input type their selector expects, because every branch casts with
 * as. Keyboard branches return the configured receiver, IVal branches return Unit, and instruction
 * branches return whatever the called builder returns.
 */
package mapping

import app.obd.pid2.PidFormatter
import app.obd.pid3.IntakeManifoldPressurePid
import app.obd.pid3.VehicleSpeedPid
import app.obd.pids.PidGroup4F
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.tc.obd327.instruction.CAN
import com.tc.obd327.instruction.General
import com.tc.obd327.instruction.ISO
import com.tc.obd327.instruction.OBD
import com.evtavo.diagnosebase.view.widgets.keyboard.Key
import com.evtavo.diagnosebase.view.widgets.keyboard.Keyboard
import com.evtavo.diagnosebase.view.widgets.keyboard.KeyTag
import com.evtavo.diagnosebase.view.widgets.keyboard.key
import com.evtavo.diagnosebase.view.widgets.keyboard.row
import com.evtavo.tt.diagnosebases.R
import obd.pid.PidNumericA
import obd.pid.PidNumericD

/**
 * 按 selector 分派的多用途 lambda：键盘配置、PID 值填充以及指令构造。
 */
class PidValueMapper(private val selector: Int) : Function1<Any?, Any?> {

    /**
     * A mismatched input type throws ClassCastException from the as cast rather than returning
     * null. Any unlisted selector, including negatives and values above 28, falls through to the
     * ISO baud-rate call.
     */
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            // 0 and 1 are the OK-key and layout lambdas of the hex keyboard (keyboard/HexInput.kt).
            0 -> (input as Key).apply { tag = KeyTag.OK }

            // apply returns the Keyboard itself with two rows added: first the ten digits, then
            // Skip, A–F, a delete key and OK.
            1 -> (input as Keyboard).apply {
                row { for (c in "0123456789") key(c.toString()) }
                row {
                    key("Skip") { tag = KeyTag.SKIP }
                    for (c in "ABCDEF") key(c.toString())
                    // The delete key is built from a drawable instead of a text label and gets its
                    // vertical and horizontal padding from dimension resources.
                    key(R.drawable.app_icon_delete) {
                        tag = KeyTag.DELETE
                        setPadding(R.dimen.diag_keyboard_delete_padding_vertical, R.dimen.diag_keyboard_delete_padding_horizontal)
                    }
                    key("OK") { tag = KeyTag.OK }
                }
            }

            2 -> {
                val iVal = input as IVal
                val data = IntakeManifoldPressurePid.instance
                // 读取 4F 中 "d" 的值作为换算系数，为 0 时直接显示原始值
                val factor = PidDataHub.readIntValue("4F", "d")
                var s = data.extraD.toString()
                if (factor != 0){
                    // Scales by factor/255. With extraD 100 and factor 10, the value 1000/255 ≈
                    // 3.92 is passed to formatFloat with the pattern 0.##, while raw stays "100".
                    s = PidFormatter.formatFloat(data.extraD * factor / 255.0f, "0.##")
                }
                iVal.value = s
                iVal.raw = data.extraD.toString()
                iVal.unit = "kPa"
                iVal.minValue = "0"
                // The upper bound here is 2550, ten times the 255 used by the other IVal branches.
                iVal.maxValue = "2550"
                iVal.valueFormat = "0"
                // Unit is the branch result because invoke must return a value; the IVal itself
                // has already been changed in place.
                Unit
            }
            // Branches 3 to 8 copy one field unscaled into both value and raw, with a fixed 0–255
            // range and integer format. They differ only in the source object, the field read and
            // the unit label.
            3 -> {
                val iVal = input as IVal
                val data = VehicleSpeedPid.instance
                iVal.value = data.extraD.toString()
                iVal.raw = data.extraD.toString()
                iVal.unit = "km/h"
                iVal.minValue = "0"
                iVal.maxValue = "255"
                iVal.valueFormat = "0"
                Unit
            }
            4 -> {
                val iVal = input as IVal
                val data = PidNumericA
                iVal.value = data.extraD.toString()
                iVal.raw = data.extraD.toString()
                iVal.minValue = "0"
                iVal.maxValue = "255"
                iVal.unit = "count"
                iVal.valueFormat = "0"
                Unit
            }
            5 -> {
                val iVal = input as IVal
                val data = PidNumericD
                iVal.value = data.extraD.toString()
                iVal.raw = data.extraD.toString()
                iVal.minValue = "0"
                iVal.maxValue = "255"
                iVal.unit = "kPa"
                iVal.valueFormat = "0"
                Unit
            }
            6 -> {
                val iVal = input as IVal
                val data = PidGroup4F
                // Branches 6, 7 and 8 read extraD, extraE and extraF of the same PidGroup4F
                // object, labelled ratio, V and mA respectively.
                iVal.value = data.extraD.toString()
                iVal.raw = data.extraD.toString()
                iVal.minValue = "0"
                iVal.maxValue = "255"
                iVal.unit = "ratio"
                iVal.valueFormat = "0"
                Unit
            }
            7 -> {
                val iVal = input as IVal
                val data = PidGroup4F
                iVal.value = data.extraE.toString()
                iVal.raw = data.extraE.toString()
                iVal.minValue = "0"
                iVal.maxValue = "255"
                iVal.unit = "V"
                iVal.valueFormat = "0"
                Unit
            }
            8 -> {
                val iVal = input as IVal
                val data = PidGroup4F
                iVal.value = data.extraF.toString()
                iVal.raw = data.extraF.toString()
                iVal.minValue = "0"
                iVal.maxValue = "255"
                iVal.unit = "mA"
                iVal.valueFormat = "0"
                Unit
            }

            // From here on each branch returns whatever its builder returns for the argument.
            // Inputs are not converted, so selector 11 given a String, for example, throws at the
            // cast.
            9 -> OBD.setRequestMsgHeader(input as String)
            10 -> CAN.setCanHardwareFilterPattern(input as String)
            11 -> CAN.automaticFormat(input as Int)
            12 -> CAN.flowControl(input as Int)
            13 -> CAN.setCANHardwareFilterMask(input as String)
            14 -> CAN.setFlowControlHeader(input as String)
            15 -> CAN.setFlowControlData(input as String)
            16 -> CAN.silentMonitor(input as Int)
            17 -> CAN.displayDLC(input as Int)
            18 -> CAN.setCANHardwareFilter(input as String)
            19 -> CAN.variableDLC(input as Int)
            20 -> CAN.setCANPriority(input as String)
            21 -> CAN.useCanExtAddr(input as String)

            22 -> OBD.setProtocol(input as String)
            23 -> General.echo(input as Int)
            24 -> OBD.headers(input as Int)
            25 -> General.lineFeeds(input as Int)
            26 -> OBD.printSpaces(input as Int)
            // saveData is the only branch that takes a Byte, so an Int passed here fails the cast.
            27 -> General.saveData(input as Byte)
            28 -> OBD.setTesterAddress(input as String)

            else -> ISO.setISOBaudRate(input as Int)
        }
    }
}
