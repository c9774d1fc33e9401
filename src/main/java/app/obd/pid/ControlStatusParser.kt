/*
 * Reads 2-byte counters from the item list of a parsed response. After initParentPIDV is called
 * with pid_title_tab0801, each counter is added through setSonPIDV with its label from labelIds.
 * NoValueSetter with index 0 fills the value, and setUp does nothing.
 */
package app.obd.pid

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import obd.protocol.ObdProtocol

object ControlStatusParser : PidDataHub("08") {
    // String resource ids of the labels, one per 2-byte counter
    val labelIds = listOf(
        2132022693,
        2132022703,
        2132022704,
        2132022705,
        2132022706,
        2132022707,
        2132022708,
        2132022709,
        2132022710,
        2132022683,
        2132022684,
        2132022685,
        2132022686,
        2132022687,
        2132022688,
        2132022689,
        2132022690,
        2132022691,
        2132022692,
        2132022694,
        2132022695,
        2132022696,
        2132022697,
        2132022698,
        2132022699,
        2132022700,
        2132022701,
        2132022702,
    )

    override fun setUp(ctx: Context, pidw: PIDW) {}

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.param?.items?.let {
            if (it.isEmpty()) return
            var start = 0
            if (ObdProtocol.isCanProtocol()) {
                start = 1
            }
            // There is one counter per item pair after the optional CAN lead item, and an odd
            // trailing item is ignored.
            val len = (it.size - start) / 2
            if (len > 0) {
                pidw.initParentPIDV("a", R.string.pid_title_tab0801, ctx)
                for (i in 0..<len) {
                    // Counters beyond the 28 labels are not added.
                    if (i >= labelIds.size) {
                        break
                    }
                    // The high byte comes first, so items 0x01 and 0x2C give 256 + 44 = 300, which
                    // is passed on as the text "300".
                    val defCond = "${((it[2 * i + start] as Int) shl 8) or (it[2 * i + 1 + start] as Int)}"
                    pidw.setSonPIDV("a", i.toString(), ctx.getString(labelIds[i]),
                        NoValueSetter(ctx, defCond, 0)
                    )
                }
            }
        }
    }
}
