/*
 * Maps an integer code to one call on the ISO, J1850, J1939, OBD or PP instruction helpers, or to
 * one update of an IVal from a PID group's extraD value. This lets a single function object stand
 * in for any of these operations. Each branch casts the argument to the type it needs (String, Int
 * or IVal), so a mismatched argument throws ClassCastException. Instruction branches return
 * whatever the helper returns, while IVal branches return Unit.
 */
package app.dispatch

import app.obd.pid3.PidHelpers
import app.pid.values.CoolantTempPids
import app.pid.values.IntakeTempPids
import app.pid.values.PercentPids
import app.pid.values.Pid65Group
import app.pid.values.Pid66Group
import com.belrelix.welderen.elm327.bean.IVal
import com.tc.obd327.instruction.ISO
import com.tc.obd327.instruction.J1850
import com.tc.obd327.instruction.J1939
import com.tc.obd327.instruction.OBD
import com.tc.obd327.instruction.PP

/** Runs the instruction formatter or PID value setter selected by [kind]. */
class InstructionInvoker(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Codes 0 through 28 each select one branch, and any other code, including a negative one,
     * falls through to the PercentPids branch. For example, kind 7 with argument 2 calls
     * J1939.headerFormat(2).
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> ISO.setISOInitAddress(arg as String)
        1 -> ISO.keywordCheck(arg as Int)
        2 -> ISO.setWakeupInterval(arg as String)
        3 -> ISO.setWakeupMsg(arg as String)
        4 -> J1850.ifrsMode(arg as String)
        5 -> J1850.ifrValue(arg as String)
        6 -> J1939.setDataFormat(arg as String)
        7 -> J1939.headerFormat(arg as Int)
        8 -> J1939.setATSTTimeoutMultiplier(arg as Int)
        9 -> J1939.monitorPGN(arg as String)
        10 -> OBD.adaptiveTimingOff(arg as String)
        11 -> OBD.setRequestMsgHeader(arg as String)
        12 -> OBD.setProtocol(arg as String)
        13 -> OBD.setReceiveAddress2(arg as String)
        14 -> OBD.setTimeout(arg as String)
        15 -> OBD.setTesterAddress(arg as String)
        16 -> OBD.tryProtocol(arg as String)
        17 -> OBD.headers(arg as Int)
        18 -> OBD.monitorReceiver(arg as String)
        19 -> OBD.monitorTransmitter(arg as String)
        20 -> OBD.responses(arg as Int)
        21 -> OBD.setReceiveAddress(arg as String)
        22 -> OBD.printSpaces(arg as Int)
        23 -> PP.disablePP(arg as String)
        24 -> PP.enablePP(arg as String)
        25 -> {
            PidHelpers.setValueUnitFormat(Pid65Group.extraD, arg as IVal, "", "0")
            Unit
        }
        26 -> {
            val ival = arg as IVal
            // Branches 26 and 27 set value, raw and format directly on the IVal instead of going
            // through PidHelpers.setValueUnitFormat. The value is the extraD string, raw is empty
            // and the format is "0".
            ival.setValue(Pid66Group.extraD.toString())
            ival.setRaw("")
            ival.setValueFormat("0")
            Unit
        }
        27 -> {
            val ival = arg as IVal
            ival.setValue(CoolantTempPids.instance.extraD.toString())
            ival.setRaw("")
            ival.setValueFormat("0")
            Unit
        }
        28 -> {
            PidHelpers.setValueUnitFormat(IntakeTempPids.instance.extraD, arg as IVal, "", "0")
            Unit
        }
        else -> {
            // This branch is reached for every kind outside 0..28.
            PidHelpers.setValueUnitFormat(PercentPids.instance.extraD, arg as IVal, "", "0")
            Unit
        }
    }
}
