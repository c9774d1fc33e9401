/*
 * Publishes key "a" as extraD halved minus 64. setUp and tearDown both fetch the id that the
 * companion init stores, and !! throws if it is absent.
 */
package app.obd.pid3

import android.content.Context
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class TimingAdvancePid(pid: String) : PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a", getStoredInt("a", null)!!, mContext, true)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        // Float division keeps halves, so extraD 129 gives 0.5 and 0 gives -64.
        val value = extraD / 2.0f - 64
        mPIDW.setParentPIDV(
            "a",
            getStoredInt("a", null)!!,
            mContext,
            PidValueFormatter(value, 10)
        )
    }

    companion object {
        val instance = TimingAdvancePid("0E")

        init {
            instance.storeIfAbsent(2132022926, "a")
        }

        val converter = PidRangeTable(6)
    }
}
