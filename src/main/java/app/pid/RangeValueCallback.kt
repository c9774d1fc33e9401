/*
 * Fills one IVal from a value and range that were already scaled. Every kind copies raw into the
 * IVal and calls PidBase.fillValueRange, so kind only picks the unit and the format pattern.
 * PidRangeCallback passes kinds 0 to 9 and ScaledPid passes 10 to 14.
 */
package app.pid

import com.belrelix.welderen.elm327.bean.IVal

class RangeValueCallback(val kind: Int, val raw: String, val value: Float, val minValue: Float, val maxValue: Float) : (IVal) -> Unit {

    /**
     * This constructor takes raw first and kind last, the order ScaledPid passes them, and
     * reorders them into the primary constructor.
     */
    constructor(raw: String, owner: PidBase, value: Float, minValue: Float, maxValue: Float, kind: Int) : this(kind, raw, value, minValue, maxValue)

    override fun invoke(it: IVal) {
        when (kind) {
            0 -> {
                // raw here is the "0"/"1" range flag, not the unscaled integer.
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            1 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            2 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            3 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            4 -> {
                it.raw = raw
                // Unit "s" is used by kinds 4, 5, 8, 9, 10 and 11, and pattern "0.##" by kinds 8,
                // 9, 11 and 13.
                PidBase.fillValueRange(it, value, minValue, maxValue, "s", "0.###")
            }
            5 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "s", "0.###")
            }
            6 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            7 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            8 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "s", "0.##")
            }
            9 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "s", "0.##")
            }
            10 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "s", "0.###")
            }
            11 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "s", "0.##")
            }
            12 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.###")
            }
            13 -> {
                it.raw = raw
                PidBase.fillValueRange(it, value, minValue, maxValue, "V", "0.##")
            }
            else -> {
                it.raw = raw
                // Kind 14 and any unlisted kind, negatives included, get unit "Hz" with pattern
                // "0.#".
                PidBase.fillValueRange(it, value, minValue, maxValue, "Hz", "0.#")
            }
        }
    }
}
