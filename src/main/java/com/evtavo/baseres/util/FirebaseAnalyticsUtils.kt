/*
 * checkUs runs the given block only when CommonUtils.isCN() returns false.
 */
package com.evtavo.baseres.util

fun logEvent(type: String, vararg args: String) {
}

fun checkUs(func: () -> Unit) {
    if (!CommonUtils.isCN()) {
        func.invoke()
    }
}
