/*
 * Holds a numeric range with its unit; either bound may be null.
 */
package com.evtavo.diagnosebase.bean

data class MinAndMax(
    var min: Double?,
    var max: Double?,
    var unit: String?
)
