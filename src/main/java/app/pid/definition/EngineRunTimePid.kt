/*
 * Combines two bytes into one number for key "ab", with extraD as the high byte and extraE as the
 * low one. It looks up the id stored by the companion init, which !! requires.
 */
package app.pid.definition

import android.content.Context
import app.obd.pid3.PidRangeTable
import app.sensor.PidDataHub
import com.belrelix.welderen.elm327.bean.PIDW
import androidx.room.support.b

class EngineRunTimePid(pid:String): PidDataHub(pid) {

    override fun setUp(mContext: Context, mPIDW: PIDW) {
        mPIDW.initParentPIDV("ab",getStoredInt("ab", null)!!, mContext,true)
    }

    override fun tearDown(mContext: Context, mPIDW: PIDW) {
        // extraD 1 and extraE 44 give 1 * 256 + 44 = 300.
        mPIDW.setParentPIDV("ab",getStoredInt("ab", null)!!,mContext,b((extraD * 256) + extraE,
            11))
    }

    companion object{
        val instance = EngineRunTimePid("1F")

        init {
            instance.storeIfAbsent(2132023076,"ab")
        }

        val converter = PidRangeTable(10)
    }

}
