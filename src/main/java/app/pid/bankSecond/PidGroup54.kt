package app.pid.bankSecond

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

/**
 * Passes the relative oil-pressure resource straight to the PIDW under key ab. tearDown builds one
 * number from extraD and extraE and hands it to b with 20.
 */
object PidGroup54 : PidDataHub("54") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", R.string.abs_relative_oil_pressure_percentage_vph, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // The branch splits at 128: below it the value is extraD * 256 + extraE, so D 1 and E 0
        // give 256. From 128 up, ChatValueHelper gets the same parts plus 65536.
        val value = if (extraD < 128) extraD * 256 + extraE
        else ChatValueHelper.multiplyAddSubtract(extraD, 256, extraE, 65536)

        pidw.setParentPIDV("ab", R.string.abs_relative_oil_pressure_percentage_vph, ctx, androidx.room.support.b(value, 20))
    }
}
