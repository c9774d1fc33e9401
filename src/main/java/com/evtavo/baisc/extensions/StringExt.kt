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
