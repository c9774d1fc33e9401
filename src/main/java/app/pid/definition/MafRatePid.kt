/*
 * Publishes a two-byte reading under key "ab" and picks its divisor from the integer that
 * readIntValue returns for "50" and "a". The id comes from storage filled by the companion init,
 * and !! throws if it is missing.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.obd.pid3.PidValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class MafRatePid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("ab",getStoredInt("ab", null)!!, mContext,true)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        var value: Float


        val scale = readIntValue("50", "a")

        value = if (scale == 0) {
            // scale == 0 时使用 100.0f
            ((extraD * 256) + extraE) / 100.0f
        } else {
            // 否则使用 65535.0f
            (androidx.constraintlayout.widget.a_2.B(extraD, 256, extraE, scale) / 65535.0f).toFloat()
        }

        mPIDW.setParentPIDV("ab",getStoredInt("ab", null)!!, mContext,PidValueFormatter(value,11))
    }

    companion object{
        val instance = MafRatePid("10")

        init {
            instance.storeIfAbsent(2132022966,"ab")
        }

        val converter = PidRangeTable(8)
    }

}
