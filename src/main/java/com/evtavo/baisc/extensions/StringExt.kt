package com.evtavo.baisc.extensions

/**
 * Examples: "a" becomes "a?", "a?" is unchanged, "a?b=1" becomes "a?b=1&", and "a?b=1&" is
 * unchanged.
 */
fun String.appendUrlParamSeparator(): String {
    return when {
        contains("?") && substringAfter("?").isNotEmpty() -> {
            if (endsWith("&") || endsWith("?")) this else "$this&"
        }

        contains("?") && substringAfter("?").isEmpty() -> this
        else -> "$this?"
    }
}

/**
 * Compares two dotted versions part by part as numbers ("V10.10" against "V10.9" gives 1): 1 when v1 is newer, 0 when
 * equal, -1 when older. Letters are ignored; a missing part counts as 0.
 */
fun compareVersion(v1: String?, v2: String?): Int {
    val a = v1.orEmpty().split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
    val b = v2.orEmpty().split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val c = (a.getOrElse(i) { 0 }).compareTo(b.getOrElse(i) { 0 })
        if (c != 0) return if (c > 0) 1 else -1
    }
    return 0
}
