/*
 * Holds the list of translations parsed from a translate response, with a readable dump through
 * toString.
 */
package com.evtavo.diagnosebase.utils.translate

class TranslateData {
    var translations: MutableList<Translation?>? = null

    override fun toString(): String {
        return "TranslateData{" +
                "translations=" + translations +
                '}'
    }
}
