/*
 * Tracks, per item id, the highest and lowest numeric reading seen, as a MinAndMax holding the
 * unit of the first reading. Readings in another unit, compared case-insensitively, never move the
 * bounds, and stateMap records for each id whether the last reading left them unchanged.
 */
package com.evtavo.diagnosebase.utils

import com.evtavo.diagnosebase.bean.MinAndMax
import com.evtavo.diagnosebase.utils.extend.isNumber
import java.util.HashMap
import java.util.Locale

class StandardValueHelper {


    private val minAndMaxMap = HashMap<String, MinAndMax>()

    private val stateMap = HashMap<String, Boolean>()

    //标准值选择
    var isChooseStandardValue = false

    var measureType: Int = 0

    /**
     * get and set work only on minAndMaxMap; this map is kept apart from it.
     */
    val standardValueMap: MutableMap<String, MinAndMax> = HashMap()



    operator fun get(id: String): MinAndMax? {
        return minAndMaxMap[id]
    }

    operator fun set(id: String, minAndMax: MinAndMax) {
        minAndMaxMap[id] = minAndMax
    }

    /**
     * For an entry with max 10, no min and unit V, readings "12", "5" and "7" in turn raise max to
     * 12, set min to 5 because 5 is below max, then change nothing and leave state true.
     */
    operator fun set(id: String, value: String?, unit: String?) {
        val minAndMax = minAndMaxMap[id]
        value?.let {
            // Spaces are stripped first, so "1 200" is read as 1200.
            val v = it.replace(" ","")
            if (v.isNumber()) {
                val data = v.toDouble()
                if (minAndMax == null) {
                    minAndMaxMap[id] = MinAndMax(null, data, unit)
                    stateMap[id] = false
                } else {
                    // State starts true for an existing entry and turns false only when this
                    // reading moves max or min.
                    stateMap[id] = true
                    if (
                        minAndMax.max == null
                        || data > minAndMax.max!!
                    ) {
                        if (unit?.lowercase(Locale.ROOT) == minAndMax.unit?.lowercase(Locale.ROOT)) {
                            minAndMax.max = data
                            stateMap[id] = false
                            minAndMaxMap[id] = minAndMax
                            return
                        }
                    }

                    var cu = false

                    minAndMax.min?.let { minMin ->
                        if (data >= minMin) {
                            minAndMaxMap[id] = minAndMax
                            return
                        }
                        cu = unit?.lowercase(Locale.ROOT) == minAndMax.unit?.lowercase(Locale.ROOT)
                    } ?: run {
                        // With no min, max acts as the lower limit, or 0.0 if max is null too.
                        if (data >= minAndMax.max ?: 0.0) {
                            minAndMaxMap[id] = minAndMax
                            return
                        }
                        cu = unit?.lowercase(Locale.ROOT) == minAndMax.unit?.lowercase(Locale.ROOT)
                    }
                    if (cu) {
                        minAndMax.min = data
                        stateMap[id] = false
                    }
                    minAndMaxMap[id] = minAndMax
                }
            } else {
                stateMap[id] = true
            }
        }
    }
}
