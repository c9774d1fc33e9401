/*
 * Holds one translated entry, with its translated text and detected source language, and a
 * toString that quotes both values.
 */
package com.evtavo.diagnosebase.utils.translate

class Translation {
    var translatedText: String? = null
    var detectedSourceLanguage: String? = null

    override fun toString(): String {
        return "Translation{" +
                "translatedText='" + translatedText + '\'' +
                ", detectedSourceLanguage='" + detectedSourceLanguage + '\'' +
                '}'
    }
}
