/*
 * Holds parallel per-unit arrays and one selected index, and pushes the selected unit's name,
 * ratio, converter and format to registered watchers. Lookups by unit name fall back to the
 * selected index when the name is null, empty or not in units. A watcher gets the current
 * selection once when it registers, and again after every successful select.
 */
package com.belrelix.welderen.basic.metric2imperial.entity

import com.belrelix.welderen.basic.metric2imperial.util.MeasureChangeWatcher

class MeasuresEntity(val units: Array<String>,
                     private val ratios: Array<Float>,
                     val formats: Array<String>,
                     private val convertFuncs: Array<((Float)->Float)?>? = null,
                     private val reverseFuncs: Array<((Float)->Float)?>? = null){
    private val watchers = ArrayList<MeasureChangeWatcher>()
    private var selectedIndex = 0

    /**
     * Returns false for a watcher that is already registered, without notifying it. Otherwise it
     * notifies the new watcher at once, so it need not wait for a select.
     */
    fun addWatcher(watcher: MeasureChangeWatcher): Boolean{
        if(watchers.contains(watcher)) return false
        watchers.add(watcher)
        watcher.onMeasureChange(units[selectedIndex], ratios[selectedIndex], getConvertFunc(null), formats[selectedIndex])
        return true
    }

    fun getConvertFunc(imperialUnit: String?): ((Float)->Float)?{
        // Index is -1 for a null, empty or unknown name. For example, "yd" with units ["in","ft"]
        // resolves to selectedIndex.
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        // Returns null when no convertFuncs array was given, so callers fall back to multiplying
        // by the ratio.
        return convertFuncs?.get(if(index==-1) selectedIndex else index)
    }

    fun getFormat(imperialUnit: String?): String{
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        return if(index == -1) formats[selectedIndex] else formats[index]
    }

    fun getRatio(imperialUnit: String?): Float{
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        return if(index==-1) ratios[selectedIndex] else ratios[index]
    }

    fun getReverseFunc(imperialUnit: String?): ((Float)->Float)?{
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        return reverseFuncs?.get(if(index==-1) selectedIndex else index)
    }

    fun getSelectedFormat(imperialUnit: String?): String{
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        return if(index == -1) formats[selectedIndex] else formats[index]
    }

    fun getSelectedRatio(imperialUnit: String?): Float{
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        return if(index == -1) ratios[selectedIndex] else ratios[index]
    }

    fun getSelectedUnit(imperialUnit: String?): String{
        val index = if(imperialUnit.isNullOrEmpty()) -1 else units.indexOf(imperialUnit)
        // Returns the caller's own name when it is one of units, and the selected unit's name
        // otherwise.
        return if(index == -1) units[selectedIndex] else imperialUnit!!
    }
    fun removeWatcher(watcher:MeasureChangeWatcher){
        synchronized(this) {
            watchers.remove(watcher)
        }
    }
    fun select(index: Int): Boolean{
        // Indices that are out of range or equal to the current one return false and send no
        // notification.
        if(index <0 || index>=units.size || selectedIndex == index) return false
        selectedIndex = index
        watchers.forEach{watcher ->
            watcher.onMeasureChange(units[selectedIndex], ratios[selectedIndex], getConvertFunc(null), formats[selectedIndex])
        }
        return true
    }
}
