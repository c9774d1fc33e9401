/*
 * Declares two parent entries, "a" and "b", on a PIDW, then on tearDown rebinds them with text
 * callbacks that read this item's state.
 */
package app.obd.pid3

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW
import app.sensor.PidDataHub

class Pid03Item(
    pid: String,
) : PidDataHub(pid) {
    override fun setUp(
        context: Context,
        pidw: PIDW,
    ) {
        pidw.initParentPIDV("a", R.string.dfcd, context)
        pidw.initParentPIDV("b", R.string.cdbf, context)
    }

    override fun tearDown(
        context: Context,
        pidw: PIDW,
    ) {
        pidw.setParentPIDV("a", R.string.dfcd, context, ValueTextSetter(context, 0))
        pidw.setParentPIDV("b", R.string.cdbf, context, ValueTextSetter(context, 1))
    }

    companion object {
        /**
         * Shared instance that ValueTextSetter modes 0 and 1 read extraD and extraE from.
         */
        @JvmField
        val PID_03 = Pid03Item("03")
    }
}
