/*
 * Registers key "a" under a fixed id. tearDown sets it from a ValueTextSetter built with the
 * context and 3, and this class never reads extraD or extraE.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.ValueTextSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class ObdStandardPid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a",2132023060,mContext)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        mPIDW.setParentPIDV("a",2132023060,mContext,ValueTextSetter(mContext,3))
    }

    companion object{
        val instance = ObdStandardPid("1C")
    }

}
