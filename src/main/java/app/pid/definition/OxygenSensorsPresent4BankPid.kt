/*
 * Exposes one byte as eight child entries: setUp registers parent "a" and children "a0" to "a7".
 * tearDown sets the parent without a formatted value, then gives each child one bit position of
 * extraD.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidTextFormatter
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import app.util.BitUtils

class OxygenSensorsPresent4BankPid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("a",2132023070,mContext)

        // All children hang under parent "a", which is initialized on the line before.
        mPIDW.initSonPIDV("a","a0",2132023062,mContext)
        mPIDW.initSonPIDV("a","a1",2132023063,mContext)
        mPIDW.initSonPIDV("a","a2",2132023064,mContext)
        mPIDW.initSonPIDV("a","a3",2132023065,mContext)
        mPIDW.initSonPIDV("a","a4",2132023066,mContext)
        mPIDW.initSonPIDV("a","a5",2132023067,mContext)
        mPIDW.initSonPIDV("a","a6",2132023068,mContext)
        mPIDW.initSonPIDV("a","a7",2132023069,mContext)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        mPIDW.setParentPIDV("a",2132023070,mContext)

        // Start and end positions are equal, so each call covers a single position: a0 reads
        // position 0, and a7 reads position 7.
        val a0 = BitUtils.extractBits(extraD, 0, 0)
        val a1 = BitUtils.extractBits(extraD, 1, 1)
        val a2 = BitUtils.extractBits(extraD, 2, 2)
        val a3 = BitUtils.extractBits(extraD, 3, 3)
        val a4 = BitUtils.extractBits(extraD, 4, 4)
        val a5 = BitUtils.extractBits(extraD, 5, 5)
        val a6 = BitUtils.extractBits(extraD, 6, 6)
        val a7 = BitUtils.extractBits(extraD, 7, 7)

        // Each child's id must match the one passed to initSonPIDV in setUp. The formatter's
        // number rises from 20 to 27 alongside the bit index.
        mPIDW.setSonPIDV("a","a0",2132023062,mContext,PidTextFormatter(a0,mContext,20))
        mPIDW.setSonPIDV("a","a1",2132023063,mContext,PidTextFormatter(a1,mContext,21))
        mPIDW.setSonPIDV("a","a2",2132023064,mContext,PidTextFormatter(a2,mContext,22))
        mPIDW.setSonPIDV("a","a3",2132023065,mContext,PidTextFormatter(a3,mContext,23))
        mPIDW.setSonPIDV("a","a4",2132023066,mContext,PidTextFormatter(a4,mContext,24))
        mPIDW.setSonPIDV("a","a5",2132023067,mContext,PidTextFormatter(a5,mContext,25))
        mPIDW.setSonPIDV("a","a6",2132023068,mContext,PidTextFormatter(a6,mContext,26))
        mPIDW.setSonPIDV("a","a7",2132023069,mContext,PidTextFormatter(a7,mContext,27))
    }

    companion object{
        val instance = OxygenSensorsPresent4BankPid("1D")
    }

}
