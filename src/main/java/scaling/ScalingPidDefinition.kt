package scaling

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * One mode 06 test (TID) on the older protocols. Each 5-byte record is the component id, the test
 * value and the limit, high bytes first; bit 7 of the component id marks the limit as a minimum.
 */
class ScalingPidDefinition(pid: String) : PidDataHub(pid) {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", "TID $pid")
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val cid = String.format("%02X", extraD and 0x7F)
        val value = (extraE shl 8) or extraF
        val limit = (extraG shl 8) or extraH
        val isMin = extraD and 0x80 != 0
        pidw.setSonPIDV("a", cid, "CID $cid") { p: IVal ->
            p.setValue(value.toString())
            p.setRaw("0x" + String.format("%02x", extraD))
            p.setUnit("")
            p.setMinValue(if (isMin) limit.toString() else "--")
            p.setMaxValue(if (isMin) "--" else limit.toString())
            p.setValueFormat("0")
            if (if (isMin) value >= limit else value <= limit) p.setTestSucceed() else p.setTestFailure()
        }
    }
}
