/*
 * Acts as the IVal callback that PidRangeLambda builds for kind 5, and it stores the integer value
 * as text with format "0".
 */
package app.pid

import com.belrelix.welderen.elm327.bean.IVal

/**
 * 以计数单位写入测试值，并按 [min, max] 范围判定是否通过。
 */
class CountRangeLambda(
    val raw: String,
    val owner: PidBase,
    val value: Int,
    val min: Int,
    val max: Int,
) : (IVal) -> Unit {
    override fun invoke(it: IVal) {
        it.raw = raw
        it.value = value.toString()
        it.unit = "count"
        it.minValue = min.toString()
        it.maxValue = max.toString()
        // The bounds are inclusive, so value 5 with min 0 and max 10 passes. An inverted range
        // such as min 10 and max 0 fails for any value.
        if (min <= max && min <= value && value <= max) {
            it.setTestSucceed()
        } else {
            it.setTestFailure()
        }
        it.valueFormat = "0"
    }
}
