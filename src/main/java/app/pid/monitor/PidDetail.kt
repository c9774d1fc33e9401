/*
 * Describes one diagnostic PID, built with the identifier "0105" for the shared DEFAULT instance,
 * as a parent entry "a" with eight child entries labelled from string resources. setUp registers
 * the parent and its children on a PIDW. tearDown later fills those same eight children from
 * positions of the inherited extraD field, matching each child by key pair and label resource. The
 * companion's formatCount turns a flag and two bytes into display text, and PidValueUpdater calls
 * it with the DEFAULT instance's extraS and extraT.
 */
package app.pid.monitor

import android.content.Context

import com.belrelix.welderen.R
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

import app.obd.pid3.PidHelpers
import app.sensor.PidDataHub
import app.util.BitUtils

class PidDetail(pid: String) : PidDataHub(pid) {
    /**
     * The parent is registered before its children, and the key pairs "bc" to "pq" here must match
     * those passed to setSonPIDV in tearDown so that each value lands on its registered child.
     */
    override fun setUp(context: Context, pidw: PIDW) {
        pidw.initParentPIDV("a", R.string.elementary_test_content_obd_status, context)
        pidw.initSonPIDV("a", "bc", R.string.elementary_test_content_information, context)
        pidw.initSonPIDV(
            "a",
            "de",
            R.string.elementary_test_content_environmental_status,
            context
        )
        pidw.initSonPIDV("a", "fg", R.string.elementary_test_content_fuel_vapor, context)
        pidw.initSonPIDV(
            "a",
            "hi",
            R.string.elementary_test_content_engine_status_b,
            context
        )
        pidw.initSonPIDV(
            "a",
            "jk",
            R.string.elementary_test_content_engine_status_c,
            context
        )
        pidw.initSonPIDV("a", "lm", R.string.elementary_test_content_detection_a, context)
        pidw.initSonPIDV("a", "no", R.string.elementary_test_content_detection_b, context)
        pidw.initSonPIDV("a", "pq", R.string.elementary_test_content_detection_c, context)
    }

    // Each of the eight bits of extraD feeds one sub-value.
    override fun tearDown(context: Context, pidw: PIDW) {
        // Each call passes the same start and end position, so bit0 to bit7 each come from a
        // single position of extraD.
        val bit0 = BitUtils.extractBits(extraD, 0, 0)
        val bit1 = BitUtils.extractBits(extraD, 1, 1)
        val bit2 = BitUtils.extractBits(extraD, 2, 2)
        val bit3 = BitUtils.extractBits(extraD, 3, 3)
        val bit4 = BitUtils.extractBits(extraD, 4, 4)
        val bit5 = BitUtils.extractBits(extraD, 5, 5)
        val bit6 = BitUtils.extractBits(extraD, 6, 6)
        val bit7 = BitUtils.extractBits(extraD, 7, 7)
        // Bits 0 to 6 go to PidValueSetter with selectors 23 to 29.
        pidw.setSonPIDV("a", "bc", R.string.elementary_test_content_information, context, PidValueSetter(context, bit0, 23))
        pidw.setSonPIDV("a", "de", R.string.elementary_test_content_environmental_status, context, PidValueSetter(context, bit1, 24))
        pidw.setSonPIDV("a", "fg", R.string.elementary_test_content_fuel_vapor, context, PidValueSetter(context, bit2, 25))
        pidw.setSonPIDV("a", "hi", R.string.elementary_test_content_engine_status_b, context, PidValueSetter(context, bit3, 26))
        pidw.setSonPIDV("a", "jk", R.string.elementary_test_content_engine_status_c, context, PidValueSetter(context, bit4, 27))
        pidw.setSonPIDV("a", "lm", R.string.elementary_test_content_detection_a, context, PidValueSetter(context, bit5, 28))
        pidw.setSonPIDV("a", "no", R.string.elementary_test_content_detection_b, context, PidValueSetter(context, bit6, 29))
        // Only the last child uses PidValueUpdater. Its secondary constructor takes context first,
        // so bit7 becomes argument and 0 becomes caseIndex, which sends it through formatCount.
        pidw.setSonPIDV("a", "pq", R.string.elementary_test_content_detection_c, context, PidValueUpdater(context, bit7, 0))
    }

    companion object {
        @JvmField
        val DEFAULT: PidDetail = PidDetail("0105")

        // Two-byte count, or the "no" text when the flag is off or both bytes are zero.
        @JvmStatic
        fun formatCount(context: Context, argument: Int, highByte: Int, lowByte: Int, value: IVal): String {
            // For example, argument 1 with highByte 1 and lowByte 44 gives 1 * 256 + 44 = 300 with
            // unit "count". Argument 0, or both bytes 0, returns the resource text instead.
            if (argument == 0 || (highByte == 0 && lowByte == 0)) {
                return PidHelpers.setUnitFromResource(value, "", context, R.string.elementary_test_content_no)
            }
            value.setUnit("count")
            return (highByte * 256 + lowByte).toString()
        }
    }
}
