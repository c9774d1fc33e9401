/*
 * Describes one two-byte value under the key "ab". setUp declares it using the resource id held in
 * storage, and tearDown writes the D and E extras combined into a single number.
 */
package app.pid.values

import android.content.Context
import app.obd.pids.PidConverter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object Pid63Group : PidDataHub("63") {

    val descriptor = PidConverter(18)

    init {
        storeIfAbsent(R.string.classic_engine_auxiliary_inputs, "ab")
    }

    override fun setUp(ctx: Context, item: PIDW) {
        item.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, item: PIDW) {
        // two data bytes combined, high byte first
        val value = extraD * 256 + extraE
        item.setParentPIDV(
            "ab", getStoredInt("ab", null)!!, ctx,
            androidx.room.support.b(value, 25)
        )
    }
}
