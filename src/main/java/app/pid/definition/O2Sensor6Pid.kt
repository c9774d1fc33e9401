/*
 * Turns the two bytes of one response into two entries: "a" is extraD over 200, and "b" is extraE
 * rescaled so that 128 reads zero. tearDown reuses the registered ids.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidValueFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW

class O2Sensor6Pid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {

        mPIDW.initParentPIDV("a",2132022997,mContext,true)
        mPIDW.initParentPIDV("b",2132022998,mContext,true)

    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        var value = extraD / 200.0f
        mPIDW.setParentPIDV("a",2132022997,mContext, PidValueFormatter(value,23))

        // extraE 32 gives -75, and 160 gives 25.
        value = (extraE * 100 / 128.0f) - 100
        mPIDW.setParentPIDV("b",2132022998,mContext, PidValueFormatter(value,24))

    }

    companion object{
        val instance = O2Sensor6Pid("19")
    }

}
