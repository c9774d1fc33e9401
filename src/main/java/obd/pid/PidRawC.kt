/*
 * Builds one value from extraD and extraE, using a helper call when extraD is 128 or more, and
 * writes a quarter of it to "ab" for the "32" hub.
 */
package obd.pid

import android.content.Context
import app.pid2.ValueFormatFunction
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

object PidRawC : PidDataHub("32") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", 2132023121, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val rawHigh = extraD
        val lowByteC = extraE
        val result = if (rawHigh < 128) {
            // D=0x01, E=0x00 gives 256, which is mapped to 64.0 below.
            rawHigh * 0x100 + lowByteC
        } else {
            ChatValueHelper.multiplyAddSubtract(rawHigh, 0x100, lowByteC, 0x10000)
        }
        val mapped = result * 0.25
        pidw.setParentPIDV("ab", 2132023121, ctx, ValueFormatFunction(mapped, 16))
    }
}
