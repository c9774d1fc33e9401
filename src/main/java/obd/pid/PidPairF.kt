/*
 * Registers "ab" and "cd" readings for the "35" hub and fills them from extraD/extraE and
 * extraF/extraG. Each side is scaled by an Int read from "4F" (key "a" for "ab", "c" for "cd") on
 * every tearDown, so a change there applies on the next call. A zero Int selects the built-in
 * formula. "ab" is written before "cd" is computed.
 */
package obd.pid

import android.content.Context
import app.pid2.ValueFormatFunction
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

object PidPairF : PidDataHub("35") {

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", 2132023128, ctx, true)
        pidw.initParentPIDV("cd", 2132023129, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // 比例取自 PID 4F，为 0 时使用默认比例
        val scaleAB = PidDataHub.readIntValue("4F", "a")
        val abValue: Double
        if (scaleAB == 0) {
            val rawAB = extraD * 0x100 + extraE
            // D=0x80, E=0x00 gives 32768 * 2.0 = 65536.0, which the division by 65535.0 below
            // turns into about 1.00002.
            abValue = rawAB * 2.0
        } else {
            abValue = androidx.constraintlayout.widget.a_2.B(extraD, 0x100, extraE, scaleAB)
        }
        pidw.setParentPIDV("ab", 2132023128, ctx, ValueFormatFunction(abValue / 65535.0, 19))

        val scaleCD = PidDataHub.readIntValue("4F", "c")
        val cdValue: Double
        if (scaleCD == 0) {
            // Multiplying by 0.00390625 divides the helper's result by 256.
            cdValue = ChatValueHelper.multiplyAddSubtract(extraF, 0x100, extraG, 0x8000) * 0.00390625
        } else {
            // The product is Int arithmetic before the Double division; F=0xC0, G=0x00 gives
            // 0x4000, so the result is scaleCD / 2.
            cdValue = (extraF * 0x100 + extraG - 0x8000) * scaleCD / 32768.0
        }
        pidw.setParentPIDV("cd", 2132023129, ctx, ValueFormatFunction(cdValue, 20))
    }
}
