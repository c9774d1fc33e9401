/*
 * Registers key "a" under a fixed id, and tearDown publishes only the lowest bit of extraD as
 * text, so the formatter always receives 0 or 1.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidTextFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class AuxInputStatusPid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a",2132023074,mContext)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        // extraD 3 gives 1, and extraD 2 gives 0.
        val value = extraD and 0x01
        mPIDW.setParentPIDV("a",2132023074,mContext,PidTextFormatter(value,mContext,28))
    }

    companion object{
        val instance = AuxInputStatusPid("1E")
    }

}
