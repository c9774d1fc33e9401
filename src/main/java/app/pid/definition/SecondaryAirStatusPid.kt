/*
 * Registers key "a" under a fixed id. tearDown sets it from a ValueTextSetter built with the
 * context and 2, and neither extraD nor extraE is read in this class.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.ValueTextSetter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class SecondaryAirStatusPid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a",2132022970,mContext)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        mPIDW.setParentPIDV("a",2132022970,mContext,ValueTextSetter(mContext,2))
    }

    companion object{
        val instance = SecondaryAirStatusPid("12")
    }

}
