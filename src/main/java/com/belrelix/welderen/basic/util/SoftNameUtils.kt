/*
 * Converts between manufacturer names and short codes in both directions, uppercasing everything
 * with the root locale so the result does not depend on the device language.
 */
package com.belrelix.welderen.basic.util

import java.util.Locale

object SoftNameUtils {
    /**
     * 获取包名
     */
    fun getSoftManufacturer(manufacturer: String): String {
        var name = manufacturer
        // The prefix checks are case sensitive and run before uppercasing, so "DEMO_X" becomes an
        // empty string while "demo_x" comes out as "DEMO_X".
        if (name.startsWith("MT_") || name.startsWith("RESET") ||
            name.startsWith("DEMO")
        ) {
            name = ""
        }

        // Only three names get aliases, for example "Volkswagen" becomes "VW"; any other name is
        // just uppercased.
        return when (name.uppercase(Locale.ROOT)) {
            "FORD" -> "USAFORD"
            "VOLKSWAGEN" -> "VW"
            "MERCEDES-BENZ" -> "BENZ"
            else -> name.uppercase(Locale.ROOT)
        }
    }

    fun toFullName(manufacturer: String): String {
        if (manufacturer.isEmpty()) {
            return ""
        }

        // Reverses the three aliases of getSoftManufacturer, so "ford" becomes "USAFORD" there and
        // "FORD" again here.
        return when (manufacturer.uppercase(Locale.ROOT)) {
            "USAFORD" -> "FORD"
            "VW" -> "VOLKSWAGEN"
            "BENZ" -> "MERCEDES-BENZ"
            else -> manufacturer.uppercase(Locale.ROOT)
        }
    }
}
