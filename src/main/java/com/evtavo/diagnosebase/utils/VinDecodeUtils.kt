/*
 * Reads a model year and a maker name from a VIN; both readers first check the VIN with
 * regexVinCode and return an empty string when it fails or the code is not in their table.
 */
package com.evtavo.diagnosebase.utils

object VinDecodeUtils {

    //年份的解码
    fun getModelYear(vin: String): String? {
        // The tenth character is the year code; codes repeat every 30 years, so T to Y map to
        // 1996–2000 and the rest to 2001–2025, e.g. L gives "2020".
        val vinScoop = if (regexVinCode(vin)) vin.substring(9, 10) else return ""
        return when (vinScoop) {
            "1" -> "2001"
            "2" -> "2002"
            "3" -> "2003"
            "4" -> "2004"
            "5" -> "2005"
            "6" -> "2006"
            "7" -> "2007"
            "8" -> "2008"
            "9" -> "2009"
            "A" -> "2010"
            "B" -> "2011"
            "C" -> "2012"
            "D" -> "2013"
            "E" -> "2014"
            "F" -> "2015"
            "G" -> "2016"
            "H" -> "2017"
            "J" -> "2018"
            "K" -> "2019"
            "L" -> "2020"
            "M" -> "2021"
            "N" -> "2022"
            "P" -> "2023"
            "R" -> "2024"
            "S" -> "2025"
            "T" -> "1996"
            "V" -> "1997"
            "W" -> "1998"
            "X" -> "1999"
            "Y" -> "2000"
            else -> ""
        }
    }


    //正则匹配VIN码
    fun regexVinCode(vin: String): Boolean {
        // Accepts exactly 17 upper-case letters and digits, leaving out I, O and Q; lower-case
        // input fails.
        var regex = "^(?:[0-9A-HJ-NPR-Z]{17})\$".toRegex()
        return regex.matches(vin)
    }

    fun getCarMake(vin: String): String? {
        // The first three characters name the maker; only two prefixes are known here.
        val vinScoop = if (regexVinCode(vin)) vin.substring(0, 3) else return ""

        val carMake = when (vinScoop) {
            "LSG" -> "GM"
            "WAU" -> "AUDI"
            else -> ""
        }
        return carMake

    }

}
