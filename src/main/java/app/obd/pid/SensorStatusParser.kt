/*
 * Reads 2-byte counters from the item list of a parsed response. After initParentPIDV is called
 * with pid_title_tab0b, each counter is added through setSonPIDV with its label from labelIds.
 * NoValueSetter with index 1 fills the value, and setUp does nothing.
 */
package app.obd.pid

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import obd.protocol.ObdProtocol

object SensorStatusParser : PidDataHub("0B") {
    // String resource ids of the labels, one per 2-byte counter
    val labelIds = listOf(
        2132022722,
        2132022723,
        2132022724,
        2132022725,
        2132022726,
        2132022727,
        2132022728,
        2132022729,
        2132022730,
        2132022713,
        2132022714,
        2132022715,
        2132022716,
        2132022717,
        2132022718,
        2132022719,
        2132022720,
        2132022721
    )

    override fun setUp(ctx: Context, pidw: PIDW) {}

    override fun tearDown(ctx: Context, pidw: PIDW) {
        pidw.param?.items?.let {
            if (it.isEmpty()) return
            var start = 0
            if (ObdProtocol.isCanProtocol()) {
                start = 1
            }
            // Counters are read pairwise after the optional CAN lead item, and a lone trailing
            // item is ignored.
            val len = (it.size - start) / 2
            if (len > 0) {
                pidw.initParentPIDV("a", R.string.pid_title_tab0b, ctx)
                for (i in 0..<len) {
                    // Only the first 18 counters get a label and a child.
                    if (i >= labelIds.size) {
                        break
                    }
                    // The pair is read high byte first, so 0x00 and 0x05 give 5, which is passed
                    // on as the text "5".
                    val defCond = "${((it[2 * i + start] as Int) shl 8) or (it[2 * i + 1 + start] as Int)}"
                    pidw.setSonPIDV("a", i.toString(), ctx.getString(labelIds[i]),
                        NoValueSetter(ctx, defCond, 1)
                    )
                }
            }
        }
    }
}
