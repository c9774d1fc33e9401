package com.belrelix.welderen.basic.metric2imperial.unit

import com.belrelix.welderen.basic.metric2imperial.entity.MeasuresEntity
import com.blankj.utilcode.util.SPUtils

/**
 * Metric units the readings come in, each with its MeasuresEntity. The imperial unit stands first,
 * so it is the one selected until the user picks another in the unit dialog.
 */
object Metric2ImperialUnits {

    fun convertDistance(km: Float): Float = km * 0.621371f

    fun convertVolume(litre: Float): Float = litre * 0.264172f

    private val entities: Map<String, MeasuresEntity> = mapOf(
        "km/h" to MeasuresEntity(arrayOf("mph", "km/h"), arrayOf(0.621371f, 1f), arrayOf("0", "0")),
        "km" to MeasuresEntity(arrayOf("mile", "km"), arrayOf(0.621371f, 1f), arrayOf("0.#", "0.#"),
            arrayOf(::convertDistance, null)),
        "m" to MeasuresEntity(arrayOf("ft", "m"), arrayOf(3.28084f, 1f), arrayOf("0", "0")),
        "℃" to MeasuresEntity(arrayOf("℉", "℃"), arrayOf(1.8f, 1f), arrayOf("0", "0"),
            arrayOf({ c: Float -> c * 1.8f + 32 }, null), arrayOf({ f: Float -> (f - 32) / 1.8f }, null)),
        "kPa" to MeasuresEntity(arrayOf("psi", "kPa"), arrayOf(0.145038f, 1f), arrayOf("0.#", "0")),
        "Pa" to MeasuresEntity(arrayOf("inH2O", "Pa"), arrayOf(0.0040146f, 1f), arrayOf("0.##", "0")),
        "g/s" to MeasuresEntity(arrayOf("lb/min", "g/s"), arrayOf(0.132277f, 1f), arrayOf("0.##", "0.##")),
        "L" to MeasuresEntity(arrayOf("gal", "L"), arrayOf(0.264172f, 1f), arrayOf("0.##", "0.#"),
            arrayOf(::convertVolume, null)),
        "L/h" to MeasuresEntity(arrayOf("gal/h", "L/h"), arrayOf(0.264172f, 1f), arrayOf("0.##", "0.#"))
    )

    fun getMeasuresEntity(unit: String?): MeasuresEntity? = unit?.let { entities[it] }

    /**
     * True when the imperial setting is on ("Measuresion" 1, the default, as UnitUtil.isImperial
     * reads it), the value is a number and the unit has an entity.
     */
    fun support(value: String?, unit: String?): Boolean =
        SPUtils.getInstance().getInt("Measuresion", 1) == 1 && value?.toFloatOrNull() != null && getMeasuresEntity(unit) != null
}
