/*
 * Callback that receives a newly selected unit's name, ratio, converter and format.
 */
package com.belrelix.welderen.basic.metric2imperial.util

interface MeasureChangeWatcher {
    fun onMeasureChange(unit: String, ratio:Float, convertFunc: ((Float)->Float)?, format:String)
}
