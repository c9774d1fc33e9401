/*
 * Publishes two values under keys "ab" and "cd" for the object with code "2B". extraD/extraE
 * produce the first value and extraF/extraG the second. Each conversion depends on the scale
 * returned for code "4F" under key "a" or "b". Labels are fixed resource ids named in both setUp
 * and tearDown, so the pairs must stay matched.
 */
package app.pid2

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidLambdaCurrentBank4(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidLambdaCurrentBank4 = PidLambdaCurrentBank4("2B")
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", R.string.pid_2b01_f, ctx, true)
        pidw.initParentPIDV("cd", R.string.pid_2b01_0, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        run {
            // A scale of 0 keeps the built-in factor 2.0. Otherwise the pair, 256 and the scale
            // pass through the helper, and the result is divided by 65535.0.
            val scale = PidDataHub.readIntValue("4F", "a")
            val value = if (scale == 0) {
                (extraD * 256 + extraE) * 2.0 / 65535
            } else {
                androidx.constraintlayout.widget.a_2.B(extraD, 256, extraE, scale) / 65535.0
            }
            pidw.setParentPIDV("ab", R.string.pid_2b01_f, ctx, ValueFormatFunction(value, 14))
        }
        run {
            val scale = PidDataHub.readIntValue("4F", "b")
            val value = if (scale == 0) {
                (extraF * 256 + extraG) * 8.0 / 65535
            } else {
                androidx.constraintlayout.widget.a_2.B(extraF, 256, extraG, scale) / 65535.0
            }
            pidw.setParentPIDV("cd", R.string.pid_2b01_0, ctx, ValueFormatFunction(value, 15))
        }
    }
}
