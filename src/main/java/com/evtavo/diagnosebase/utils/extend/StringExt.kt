package com.evtavo.diagnosebase.utils.extend

/**
 * For a non-null String the member isEmpty() wins. This applies only to String? receivers, where
 * null counts as empty.
 */
fun String?.isEmpty():Boolean{
    if (this==null || this.length==0)return true
    return false
}

/**
 * A plain decimal number such as "12", "-3" or "32.6" (no exponent, no spaces).
 */
fun String.isNumber(): Boolean = matches(Regex("-?\\d+(\\.\\d+)?"))
