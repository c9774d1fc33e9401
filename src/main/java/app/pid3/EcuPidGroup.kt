/*
 * Publishes two 9D readings, "ab" and "cd", whose ids init stores under those keys and setUp and
 * tearDown look up by key. The !! on each lookup throws if nothing is stored for the key.
 */
package app.pid3

import android.content.Context

import com.belrelix.welderen.elm327.bean.PIDW

import app.obd.pids.PidConverter
import app.sensor.PidDataHub

/**
 * Mode 9D PID group.
 */
object EcuPidGroup : PidDataHub("9D") {

     init {
          storeIfAbsent(R.string.pid9x_mid_4_e1, "ab")
          storeIfAbsent(R.string.pid9x_mid_4_e1 + 1, "cd")
     }

     val pressureFactoryA = PidConverter(27)
     val pressureFactoryB = PidConverter(28)

     override fun setUp(context: Context, pidw: PIDW) {
          pidw.initParentPIDV("ab", getStoredInt("ab", null)!!, context, true)
          pidw.initParentPIDV("cd", getStoredInt("cd", null)!!, context, true)
     }

     override fun tearDown(context: Context, pidw: PIDW) {
          // Each reading is a two-byte word times 0.02, so D=1, E=0 gives 5.12. Selectors 28 and
          // 29 reach the same g/s branch, whose 1310.7 maximum equals 65535 * 0.02.
          pidw.setParentPIDV("ab", getStoredInt("ab", null)!!, context, ConstantValueFormatter(((extraD * 256 + extraE) * 0.02).toString(), 28))
          pidw.setParentPIDV("cd", getStoredInt("cd", null)!!, context, ConstantValueFormatter(((extraF * 256 + extraG) * 0.02).toString(), 29))
     }
}
