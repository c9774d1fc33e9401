/*
 * Describes one value under the key "a". setUp declares it on the item using the resource id held
 * in storage, and tearDown fills it from the D extra shifted down by 125.
 */
package app.pid.values

import android.content.Context
import app.obd.pids.PidConverter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

object Pid61Group : PidDataHub("61") {

    val descriptor = PidConverter(16)

    init {
        storeIfAbsent(R.string.classic_engine_percent_torque, "a")
    }

    override fun setUp(ctx: Context, item: PIDW) {
        item.initParentPIDV("a", getStoredInt("a", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, item: PIDW) {
        // Example: an extraD of 150 gives 25, and an extraD of 0 gives -125.
        val value = extraD - 125
        item.setParentPIDV(
            "a", getStoredInt("a", null)!!, ctx,
            androidx.room.support.b(value, 23)
        )
    }
}
