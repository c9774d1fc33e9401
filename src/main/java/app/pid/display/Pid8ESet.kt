/*
 * Serves PID 8E with one entry, "a". Its title id is stored on first use and read back with !! in
 * both setUp and tearDown.
 */
package app.pid.display

import android.content.Context
import app.obd.pids.PidConverter
import app.pid.values.RawValueSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

/** OBD PID storage model for ``PID8E``. */
object Pid8ESet : PidDataHub("8E") {

    init {
        storeIfAbsent(2132023737, "a")
    }

    @JvmField
    val CONVERTER = PidConverter(26)

    override fun setUp(ctx: Context, pidw: PIDW) {
        val titleId = getStoredInt("a", null)!!
        pidw.initParentPIDV("a", titleId, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // Offsets the raw byte by 125: 0 gives -125, 125 gives 0, and 255 gives 130.
        val value = extraD - 125
        val titleId = getStoredInt("a", null)!!
        pidw.setParentPIDV("a", titleId, ctx, RawValueSetter(value, 1))
    }
}
