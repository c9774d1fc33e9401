/*
 * Publishes key "a" as extraD times 100 over 255. The id is fetched from storage that the
 * companion init fills, and !! throws if it is missing.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.obd.pid3.PidValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class ThrottlePositionPid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a",getStoredInt("a", null)!!, mContext,true)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        // The integer product comes first, so extraD 51 gives 20 and 255 gives 100.
        val value = extraD * 100 / 255.0f
        mPIDW.setParentPIDV("a",getStoredInt("a", null)!!,mContext,
            PidValueFormatter(value,12)
        )
    }

    companion object{
        val instance = ThrottlePositionPid("11")

        init {
            instance.storeIfAbsent(2132022968,"a")
        }

        val converter = PidRangeTable(9)
    }
}
