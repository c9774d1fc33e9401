/*
 * Splits the item list of a parsed response into text records of 17 items each. Each non-empty
 * record is added through setSonPIDV, keyed by its index, after initParentPIDV is called with
 * evap_dtc_status. One leading item is skipped under a CAN protocol, and setUp does nothing.
 */
package app.obd.pid

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW
import kotlin.jvm.internal.Ref
import obd.protocol.ObdProtocol

object EvapStatusParser : PidDataHub("0F") {
    override fun setUp(ctx: Context, pidw: PIDW) {}

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.param?.items?.let {
            if (it.isEmpty()) return
            var start = 0
            if (ObdProtocol.isCanProtocol()) {
                start = 1
            }
            // For example, 35 items with CAN give (35 - 1) / 17 = 2 records, and a partial record
            // at the end is dropped.
            val maxSize = (it.size - start) / 17
            if (maxSize > 0) {
                for (i in 0..<maxSize) {
                    var dtcStr = ""
                    for (j in 0..<17) {
                        val out: Char = ((it[i * 17 + j + start] as Int) and 0xFF).toChar()
                        // Only space, '-', '.', digits, '@' and ASCII letters are kept, so a
                        // record made only of other bytes such as 0x00 adds no child.
                        if (out.code == 0x20 || out.code in 0x2D..<0x2F
                            || out.code in 0x30..<0x3A || out.code in 0x40..<0x5B || out.code in 0x61..<0x7B
                        ) {
                            dtcStr += out
                        }
                    }
                    if (dtcStr.isNotEmpty()) {
                        pidw.initParentPIDV("a", R.string.evap_dtc_status, ctx)
                        val ref = Ref.ObjectRef<String>()
                        ref.element = dtcStr
                        pidw.setSonPIDV("a", i.toString(), "",
                            { v: IVal -> v.value = ref.element.trim(); v.raw = ""; v.unit = "" }
                        )
                    }
                }
            }
        }
    }
}
