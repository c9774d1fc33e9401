/*
 * Exposes the eight bit positions of extraD as child entries "a0" to "a7" under parent "a". setUp
 * registers the parent and the children, while tearDown sets only the children.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidTextFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import app.util.BitUtils

class OxygenSensorsPresentPid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a",2132022980,mContext)

        // Each child id here is paired with the same key in tearDown, so changing one means
        // changing both.
        mPIDW.initSonPIDV("a","a0",2132022972,mContext)
        mPIDW.initSonPIDV("a","a1",2132022973,mContext)
        mPIDW.initSonPIDV("a","a2",2132022974,mContext)
        mPIDW.initSonPIDV("a","a3",2132022975,mContext)
        mPIDW.initSonPIDV("a","a4",2132022976,mContext)
        mPIDW.initSonPIDV("a","a5",2132022977,mContext)
        mPIDW.initSonPIDV("a","a6",2132022978,mContext)
        mPIDW.initSonPIDV("a","a7",2132022979,mContext)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        // Equal start and end positions select a single position per call, from 0 for a0 up to 7
        // for a7.
        val a0 = BitUtils.extractBits(extraD, 0, 0)
        val a1 = BitUtils.extractBits(extraD, 1, 1)
        val a2 = BitUtils.extractBits(extraD, 2, 2)
        val a3 = BitUtils.extractBits(extraD, 3, 3)
        val a4 = BitUtils.extractBits(extraD, 4, 4)
        val a5 = BitUtils.extractBits(extraD, 5, 5)
        val a6 = BitUtils.extractBits(extraD, 6, 6)
        val a7 = BitUtils.extractBits(extraD, 7, 7)

        // The formatter's number runs from 12 to 19 in step with the bit index, and this method
        // gives the parent entry no value.
        mPIDW.setSonPIDV("a","a0",2132022972,mContext,PidTextFormatter(a0,mContext,12))
        mPIDW.setSonPIDV("a","a1",2132022973,mContext,PidTextFormatter(a1,mContext,13))
        mPIDW.setSonPIDV("a","a2",2132022974,mContext,PidTextFormatter(a2,mContext,14))
        mPIDW.setSonPIDV("a","a3",2132022975,mContext,PidTextFormatter(a3,mContext,15))
        mPIDW.setSonPIDV("a","a4",2132022976,mContext,PidTextFormatter(a4,mContext,16))
        mPIDW.setSonPIDV("a","a5",2132022977,mContext,PidTextFormatter(a5,mContext,17))
        mPIDW.setSonPIDV("a","a6",2132022978,mContext,PidTextFormatter(a6,mContext,18))
        mPIDW.setSonPIDV("a","a7",2132022979,mContext,PidTextFormatter(a7,mContext,19))
    }

    companion object{
        val instance = OxygenSensorsPresentPid("13")
    }
}
