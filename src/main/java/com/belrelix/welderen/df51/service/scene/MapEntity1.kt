/*
 * Collects SpeedClockEntity values by string key. Only the first value for each key is kept, and
 * each new value is also inserted into a list kept in descending time order. put also stamps the
 * given title onto the stored value. This class never reads or writes its own time and title
 * fields.
 */
package com.belrelix.welderen.df51.service.scene

import com.evtavo.baisc.db.entity.SpeedClockEntity

class MapEntity1 {

    var time: Long = 0
    var title: String? = null

    var list: MutableList<SpeedClockEntity> = ArrayList()
    var map: Map<String, SpeedClockEntity> = LinkedHashMap()

    fun put(key: String, title: String, value: SpeedClockEntity) {
        // When the key is already present, the whole call is skipped, so neither the list nor the
        // value's title changes.
        if (map.get(key) == null) {
            // Map plus returns a new map, so the map reference is replaced on every new key.
            map = map + (key to value)
            // keep the list ordered by time, newest first
            var inserted = false
            for (i in 0 until list.size) {
                // The comparison is strictly less-than, so a value with an equal time goes after
                // existing ones. For example, inserting 20 into [30, 20, 10] lands at index 2,
                // giving [30, 20, 20, 10].
                if (list[i].time < value.time) {
                    list.add(i, value)
                    inserted = true
                    break
                }
            }
            if (!inserted) {
                // Reached when the list is empty or every entry has a time at or above the new
                // value's, so the value becomes the last entry.
                list.add(value)
            }
            value.title = title
        }
    }


}
