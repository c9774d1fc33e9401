/*
 * Turns two data values into a trouble-code string and publishes it under parent key "ab". setUp
 * registers that entry, and tearDown reads extraD and extraE, builds the code and writes it. The
 * shared toHexCode formats the four-digit numeric part, and instance is built once with code "02".
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.bean.IVal
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import java.util.Locale

class FreezeFrameDtcSet(code: String) : PidDataHub(code) {

    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("ab", R.string.xxctcxx, context)
    }

    override fun tearDown(context: Context, pidw: PIDW) {
        // Both values zero means no stored code: the shown value becomes the read_success text
        // while the raw value stays "P0000".
        val dtcCode = if (extraD == 0 && extraE == 0) {
            Pair(context.getString(R.string.read_success), "P0000")
        } else {
            // Example: extraD 0x41 and extraE 0x23 give 0x4123; 0x41 falls in the 0x40 to 0x7F
            // range, so 0x4000 is removed, leaving 0x123, and the result is "C0123".
            val dtcValue = (extraD * 256) + extraE
            // The top two bits of the first byte select the DTC letter
            when {
                extraD < 0x40 -> Pair(ChatValueHelper.concatStrings("P", toHexCode(dtcValue)), ChatValueHelper.concatStrings("P", toHexCode(dtcValue)))
                extraD < 0x80 -> Pair(ChatValueHelper.concatStrings("C", toHexCode(dtcValue - 0x4000)), ChatValueHelper.concatStrings("C", toHexCode(dtcValue - 0x4000)))
                extraD < 0xC0 -> Pair(ChatValueHelper.concatStrings("B", toHexCode(dtcValue - 0x8000)), ChatValueHelper.concatStrings("B", toHexCode(dtcValue - 0x8000)))
                else -> Pair(ChatValueHelper.concatStrings("U", toHexCode(dtcValue - 0xC000)), ChatValueHelper.concatStrings("U", toHexCode(dtcValue - 0xC000)))
            }
        }
        // Value and raw both receive the code, except in the zero case above, and the unit is
        // cleared.
        pidw.setParentPIDV("ab", R.string.xxctcxx, context, { v: IVal ->
            v.value = dtcCode.first
            v.raw = dtcCode.second
            v.unit = ""
        })
    }

    companion object {
        fun toHexCode(code: Int): String {
            // Locale.ROOT keeps the hex letters upper-case under any device locale. A shorter
            // result is padded with leading zeros to four digits: 0x123 becomes "0123".
            var dtc = code.toString(16).uppercase(Locale.ROOT)
            dtc = dtc.padStart(4, '0')
            return dtc
        }

        val instance = FreezeFrameDtcSet("02")
    }
}
