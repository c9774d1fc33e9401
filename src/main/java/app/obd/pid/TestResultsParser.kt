/*
 * Renders the item list of a parsed response as hex strings of 4 items each. Each group is added
 * through setSonPIDV, keyed by its index, after initParentPIDV is called with test_results. One
 * leading item is skipped under a CAN protocol. Values are upper-cased with Locale.ROOT, so the
 * device locale has no effect, and setUp does nothing.
 */
package app.obd.pid

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW
import kotlin.jvm.internal.Ref
import obd.protocol.ObdProtocol
import java.util.Locale

object TestResultsParser : PidDataHub("06") {
    override fun setUp(ctx: Context, pidw: PIDW) {}

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.param?.items?.let {
            if (it.isEmpty()) return
            var start = 0
            if (ObdProtocol.isCanProtocol()) {
                start = 1
            }
            val maxSize = (it.size - start) / 4
            if (maxSize > 0) {
                for (i in 0..<maxSize) {
                    var dtcStr = ""
                    for (j in 0..<4) {
                        val out: String = Integer.toHexString(it[i * 4 + j + start] as Int)
                        // Odd-length hex gets a leading zero, so 5 gives "05" and 0x1A3 gives
                        // "01a3". For example, items 0x01, 0x0A, 0xFF and 0x00 give "010aff00",
                        // shown as "010AFF00".
                        dtcStr += if (out.length % 2 == 0) out else "0$out"
                    }
                    if (dtcStr.isNotEmpty()) {
                        pidw.initParentPIDV("a", R.string.test_results, ctx)
                        val ref = Ref.ObjectRef<String>()
                        ref.element = dtcStr
                        pidw.setSonPIDV("a", i.toString(), "",
                            { v: IVal -> v.value = ref.element.uppercase(Locale.ROOT); v.raw = ""; v.unit = "" }
                        )
                    }
                }
            }
        }
    }
}
