/*
 * Publishes one combined number under key "ab" for the object built with code "21". The companion
 * registers the label resource for that key on its shared instance. setUp and tearDown both fetch
 * that resource with getStoredInt, so they always address the same field.
 */
package app.pid2

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class PidDistanceWithMil(code: String) : PidDataHub(code) {

    companion object {
        val instance: PidDistanceWithMil = PidDistanceWithMil("21")
        /**
         * Companion members initialize in the order they are written, so instance already exists
         * when this block hands it the label for "ab".
         */
        init {
            instance.storeIfAbsent(R.string.pid_2101_0c, "ab")
        }
        val converter = PidRangeTable(11)
    }

    override fun setUp(ctx: Context, pidw: PIDW) {
        // The !! turns a missing entry for "ab" into a NullPointerException instead of passing
        // null on.
        pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, ctx, true)
    }

    override fun tearDown(ctx: Context, pidw: PIDW) {
        // extraD is weighted by 256 and extraE added, e.g. 1 and 44 give 300.
        val value = (
                extraD * 256
                        + extraE
                )
        pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, ctx, androidx.room.support.b(value, 12))
    }

}
