/*
 * Integer codes for the two unit systems: metric is 0 and imperial is 1.
 */
package com.evtavo.baisc.constants

class MeasureConversion {
    companion object {
        const val METRIC = 0
        const val IMPERIAL = 1
    }
}
