package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.PIDW

class ScaledPid(pid: String, val mode: Int) : PidBase(pid) {

    val parentKey = "a"

    override fun setUp(ctx: Context, pidw: PIDW) {}

    override fun tearDown(ctx: Context, pidw: PIDW) {

        when (mode) {
            1 -> {
                // For example, raw 250 × 0.004 gives 1.0. Missing bounds fall back to 0..1.02.
                computeParamValues(pidw, 1.02f, 0.004f, PidRangeLambda(pidw, 0, this, ctx))
            }
            2 -> {
                computeParamValues(pidw, 10.2f, 0.04f, PidRangeLambda(pidw, 1, this, ctx))
            }
            3 -> {
                computeParamValues(pidw, 1.275f, 0.005f, PidRangeLambda(pidw, 2, this, ctx))
            }
            4 -> {
                computeParamValues(pidw, 12.75f, 0.05f, PidRangeLambda(pidw, 3, this, ctx))
            }
            5 -> {
                computeParamValues(pidw, 25.5f, 0.1f, PidRangeLambda(pidw, 4, this, ctx))
            }
            // Mode 0 needs all three integers and has no fallback range. PidCallback kind 0 reads
            // integer0 as the value and integer1 and integer2 as the bounds.
            0 -> {
                val integer = pidw.param
                if (integer != null) {
                    val integer0 = integer.getIntegerAt(0)
                    val integer1 = integer.getIntegerAt(1)
                    val integer2 = integer.getIntegerAt(2)
                    if (integer0 != null && integer1 != null && integer2 != null) {
                        val label = buildLabel(2132021645, ctx)
                        val action = PidCallback(0, this, integer0, integer1, integer2)
                        pidw.setParentPIDV(parentKey, label, action)
                    }
                }
            }
            else -> {
                // This mode works unscaled. The callback is built before the params are checked,
                // even if it is never called.
                val range = PidRangeLambda(pidw, 5, this, ctx)
                val integer = pidw.param
                if (integer != null) {
                    val integer0 = integer.getIntegerAt(0)
                    val integer1 = integer.getIntegerAt(1)
                    val integer2 = integer.getIntegerAt(2)
                    if (integer0 != null) {
                        if (integer1 != null && integer2 != null) {
                            range(integer0, integer1, integer2, "0")
                        } else {
                            // Falls back to the full unscaled range 0..255 with flag "1",
                            // mirroring the default in computeParamValues.
                            range(integer0, 0, 255, "1")
                        }
                    }
                }
            }
        }
    }
}
