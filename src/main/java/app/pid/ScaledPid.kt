/*
 * A configurable reading whose mode picks the scale, the fallback range and the display. Modes 1
 * to 5 run computeParamValues and set the parent PIDV under key "a" with RangeValueCallback kinds
 * 10 to 14. Mode 0 shows unscaled integers. Any other mode shows unscaled integers with a 0..255
 * fallback through CountRangeLambda. Every mode uses the same label id.
 */
package app.pid

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDW

class ScaledPid(pid: String, val mode: Int) : PidBase(pid) {

    val parentKey = "a"

    /**
     * Unlike the numbered readings, setUp registers nothing through initParentPIDV.
     */
    override fun setUp(ctx: Context, pidw: PIDW) {}

    override fun tearDown(ctx: Context, pidw: PIDW) {

        when (mode) {
            1 -> {
                // The lambdas capture pidw and ctx and pass this ScaledPid as owner. The format
                // flag becomes raw in RangeValueCallback.
                computeParamValues(pidw, 1.02f, 0.004f, { value, min, max, format ->
                    pidw.setParentPIDV(parentKey, buildLabel(2132021645, ctx), RangeValueCallback(format, this, value, min, max, 10))
                })
            }
            2 -> {
                computeParamValues(pidw, 10.2f, 0.04f, { value, min, max, format ->
                    pidw.setParentPIDV(parentKey, buildLabel(2132021645, ctx), RangeValueCallback(format, this, value, min, max, 11))
                })
            }
            3 -> {
                computeParamValues(pidw, 1.275f, 0.005f, { value, min, max, format ->
                    pidw.setParentPIDV(parentKey, buildLabel(2132021645, ctx), RangeValueCallback(format, this, value, min, max, 12))
                })
            }
            4 -> {
                // Example for mode 4: raw 100 with no bounds gives value 5.0, range 0 to 12.75 and
                // flag "1", shown in V with "0.##".
                computeParamValues(pidw, 12.75f, 0.05f, { value, min, max, format ->
                    pidw.setParentPIDV(parentKey, buildLabel(2132021645, ctx), RangeValueCallback(format, this, value, min, max, 13))
                })
            }
            5 -> {
                // Mode 5 maps to kind 14, which RangeValueCallback reaches only through its else
                // branch, so it shows "Hz" with "0.#".
                computeParamValues(pidw, 25.5f, 0.1f, { value, min, max, format ->
                    pidw.setParentPIDV(parentKey, buildLabel(2132021645, ctx), RangeValueCallback(format, this, value, min, max, 14))
                })
            }
            // Mode 0 needs all three integers and has no fallback range. The action reads
            // raw as the value and rawMin and rawMax as the bounds.
            0 -> {
                val params = pidw.param
                if (params != null) {
                    val raw = params.getIntegerAt(0)
                    val rawMin = params.getIntegerAt(1)
                    val rawMax = params.getIntegerAt(2)
                    if (raw != null && rawMin != null && rawMax != null) {
                        val label = buildLabel(2132021645, ctx)
                        // Bounds are inclusive, so raw 10 with bounds 10..20 passes and 21 fails.
                        // The text is the plain integer, and valueFormat is "0".
                        val action = { ival: IVal ->
                            ival.value = raw.toString()
                            ival.unit = ""
                            ival.minValue = rawMin.toString()
                            ival.maxValue = rawMax.toString()
                            if (raw < rawMin || raw > rawMax) ival.setTestFailure() else ival.setTestSucceed()
                            ival.valueFormat = "0"
                        }
                        pidw.setParentPIDV(parentKey, label, action)
                    }
                }
            }
            else -> {
                // Unlike modes 1 to 5, values stay unscaled integers, while the key and label
                // match the other modes.
                val range = { value: Int, min: Int, max: Int, format: String ->
                    pidw.setParentPIDV(parentKey, buildLabel(2132021645, ctx), CountRangeLambda(format, this, value, min, max))
                }
                val params = pidw.param
                if (params != null) {
                    val raw = params.getIntegerAt(0)
                    val rawMin = params.getIntegerAt(1)
                    val rawMax = params.getIntegerAt(2)
                    if (raw != null) {
                        if (rawMin != null && rawMax != null) {
                            range(raw, rawMin, rawMax, "0")
                        } else {
                            // Missing bounds fall back to 0..255 with flag "1", mirroring
                            // computeParamValues. A null raw sets nothing.
                            range(raw, 0, 255, "1")
                        }
                    }
                }
            }
        }
    }
}
