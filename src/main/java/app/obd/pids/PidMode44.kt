/*
 * Scales a two-byte reading using the "a" value of "4F". When that value is 0, the joined bytes
 * are doubled; otherwise B combines them with it. The result is divided by 65535.
 */
package app.obd.pids

import android.content.Context
import androidx.constraintlayout.widget.a_2.B
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import obd.pid.ScaledDoubleValue

object PidMode44 : PidDataHub("44") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", 2132023199, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val a = readIntValue("4F", "a")
        // For example, extraD 128, extraE 0 and a 0 give 65536.0, which is about 1.0000153 after
        // the division.
        val d = if (a == 0) {
            (extraD * 256 + extraE) * 2.0
        } else {
            B(extraD, 256, extraE, a) / 1.0
        }
        pidw.setParentPIDV("ab", 2132023199, ctx, ScaledDoubleValue((d / 65535.0), 3))
    }
}
