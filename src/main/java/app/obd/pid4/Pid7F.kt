/*
 * Handles PID 7F with four registered values, key "a" and three four-letter groups, and setUp and
 * tearDown use the same key and id pairs. tearDown takes three single-index extractions of extraD
 * and gives one to each group's PidValueAction with index 1, 2 or 3, while "a" gets a
 * PidValueUpdater. formatDuration is a standalone helper that turns four bytes into a seconds
 * string.
 */
package app.obd.pid4

import android.content.Context
import app.obd.pid3.PidHelpers
import app.pid.values.PidValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

class Pid7F(pid: String) : PidDataHub(pid) {
    companion object {
        @JvmField
        val instance = Pid7F("7F")

        // Seconds from four bytes, big-endian; flag 0 means the value is not available.
        @JvmStatic
        fun formatDuration(context: Context, flag: Int, byte1: Int, byte2: Int, byte3: Int, byte4: Int, ival: IVal): String {
            // byte1 is multiplied as a Long so the top byte cannot overflow Int; for example bytes
            // 0, 0, 1, 44 give 256 + 44 = 300 with unit "s". With flag 0 the result comes from
            // PidHelpers.setUnitFromResource instead.
            return if (flag == 0) {
                PidHelpers.setUnitFromResource(ival, "", context, 2132022803)
            } else {
                ival.unit = "s"
                ((byte1) * 256L * 256L * 256L + byte2 * 65536 + byte3 * 256 + byte4).toString()
            }
        }
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", 2132023577, ctx)
        pidw.initParentPIDV("bcde", 2132023578, ctx)
        pidw.initParentPIDV("fghi", 2132023580, ctx)
        pidw.initParentPIDV("jklm", 2132023581, ctx)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        val bit0 = BitUtils.extractBits(this.extraD, 0, 0)
        val bit1 = BitUtils.extractBits(this.extraD, 1, 1)
        val bit2 = BitUtils.extractBits(this.extraD, 2, 2)
        // Extractions at index 0, 1 and 2 go to bcde, fghi and jklm respectively; index 3 is not
        // read here.
        pidw.setParentPIDV("a", 2132023577, ctx, PidValueUpdater(19))
        pidw.setParentPIDV("bcde", 2132023578, ctx, PidValueAction(ctx, bit0, 1))
        pidw.setParentPIDV("fghi", 2132023580, ctx, PidValueAction(ctx, bit1, 2))
        pidw.setParentPIDV("jklm", 2132023581, ctx, PidValueAction(ctx, bit2, 3))
    }
}
