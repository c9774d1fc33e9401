package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import app.obd.pids.PidConverter
import app.pid2.PidRangeSetter
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Puts the absolute oil-pressure resource under key ab. tearDown joins extraD and extraE into one
 * number before handing it on.
 */
object PidGroup53 : PidDataHub("53") {
    init {
        storeIfAbsent(R.string.abs_absolute_oil_pressure_vph, "ab")
    }

    val converter = PidConverter(9)

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD weighs 256 times extraE, and the sum is divided by 200. For example, D 1 and E
        // 144 give 400 / 200 = 2.0.
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, PidRangeSetter((extraD * 256 + extraE) / 200.0f, 18))
    }
}
