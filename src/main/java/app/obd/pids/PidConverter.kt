package app.obd.pids

import app.sensor.PidRange

/**
 * Dashboard gauge range of one PID field, chosen by kind. As in PidRangeTable, maxValue is the big
 * scale interval and step the scale end.
 */
class PidConverter(val kind: Int) : PidRange {

    // start, end and unit per kind
    private val range: Triple<Float, Float, String>
        get() = when (kind) {
            0, 8, 11, 12, 25 -> Triple(0f, 100f, "%") // 4C, 52, 5A, 5B, 8D
            1, 2 -> Triple(0f, 1000f, "min") // 4D, 4E
            3 -> Triple(0f, 300f, "ratio") // 4F a
            4 -> Triple(0f, 300f, "V") // 4F b
            5 -> Triple(0f, 300f, "mA") // 4F c
            6 -> Triple(0f, 3000f, "kPa") // 4F d
            7 -> Triple(0f, 3000f, "g/s") // 50
            9 -> Triple(0f, 400f, "kPa") // 53
            10 -> Triple(0f, 700000f, "kPa") // 59
            13, 24 -> Triple(-40f, 220f, "℃") // 5C, 84
            14 -> Triple(-220f, 320f, "°") // 5D
            15 -> Triple(0f, 3300f, "L/h") // 5E
            18 -> Triple(0f, 70000f, "Nm") // 63
            27, 28 -> Triple(0f, 700f, "g/s") // 9D
            29 -> Triple(0f, 14000f, "kg/h") // 9E
            else -> Triple(-125f, 130f, "%") // 61, 62, 64, 8E
        }

    override fun getMinValue(): Float = range.first

    override fun getMaxValue(): Float = range.second / 5

    override fun getStep(): Float = range.second

    override fun getDecimals(): Int = 4

    override fun getUnit(): String = range.third
}
