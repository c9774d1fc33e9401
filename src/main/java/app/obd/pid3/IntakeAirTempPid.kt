/*
 * Publishes one reading under key "a": setUp registers the entry and tearDown fills it with extraD
 * minus 40. Both look up the id that the companion init stores, and a missing id makes !! throw.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import androidx.room.support.b

class IntakeAirTempPid(pid: String) : PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a", getStoredInt("a", null)!!, mContext, true)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        // extraD 100 gives 60, and 0 gives -40.
        val value = extraD - 40
        mPIDW.setParentPIDV(
            "a",
            getStoredInt("a", null)!!,
            mContext,
            b(value, 10)
        )
    }

    companion object {
        val instance = IntakeAirTempPid("0F")

        init {
            instance.storeIfAbsent(2132022928, "a")
        }

        val converter = PidRangeTable(7)
    }

}
