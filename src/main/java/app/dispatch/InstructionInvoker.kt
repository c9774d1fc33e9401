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
     * Each kind selects one call; an arg of the wrong type, or null, fails the cast with an
     * exception instead of reaching the call.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> ISO.setISOInitAddress(arg as String)
        1 -> ISO.keywordCheck(arg as Int)
        2 -> ISO.setWakeupInterval(arg as String)
        3 -> ISO.setWakeupMsg(arg as String)
        4 -> J1850.ifrsMode(arg as String)
        5 -> J1850.ifrValue(arg as String)
        6 -> J1939.formatDataFormat(arg as String)
        7 -> J1939.formatHeader(arg as Int)
        8 -> J1939.formatTimeoutMultiplier(arg as Int)
        9 -> J1939.formatMonitorPgn(arg as String)
        10 -> OBD.formatAdaptiveTimingOff(arg as String)
        11 -> OBD.formatRequestMsgHeader(arg as String)
        12 -> OBD.formatSetProtocol(arg as String)
        13 -> OBD.formatReceiveAddress2(arg as String)
        14 -> OBD.formatTimeout(arg as String)
        15 -> OBD.formatTesterAddress(arg as String)
        16 -> OBD.formatTryProtocol(arg as String)
        17 -> OBD.formatHeaders(arg as Int)
        18 -> OBD.formatMonitorReceiver(arg as String)
        19 -> OBD.formatMonitorTransmitter(arg as String)
        20 -> OBD.formatResponses(arg as Int)
        21 -> OBD.formatReceiveAddress(arg as String)
        22 -> OBD.formatPrintSpaces(arg as Int)
        23 -> PP.formatDisablePP(arg as String)
        24 -> PP.formatEnablePP(arg as String)
        // Kinds 25 to 28 and every other value expect an IVal and fill it in place; these branches
        // return Unit, not a formatted result.
        25 -> {
            PidHelpers.setValueUnitFormat(Pid65Group.defaultValue, arg as IVal, "", "0")
            Unit
        }
        26 -> {
            // Sets value, raw and format directly rather than through PidHelpers, leaving raw
            // empty and format "0".
            val value = arg as IVal
            value.setValue(Pid66Group.defaultValue.toString())
            value.setRaw("")
            value.setValueFormat("0")
            Unit
        }
        27 -> {
            val value = arg as IVal
            value.setValue(CoolantTempPids.defaultValue.toString())
            value.setRaw("")
            value.setValueFormat("0")
            Unit
        }
        28 -> {
            PidHelpers.setValueUnitFormat(IntakeTempPids.defaultValue, arg as IVal, "", "0")
            Unit
        }
        else -> {
            PidHelpers.setValueUnitFormat(PercentPids.defaultValue, arg as IVal, "", "0")
            Unit
        }
    }
}
