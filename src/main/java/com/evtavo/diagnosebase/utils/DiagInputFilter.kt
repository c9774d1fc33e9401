/*
 * Accepts an edit only when the whole field text it would produce matches strRegex. Otherwise it
 * returns an empty string, which drops the typed or pasted characters.
 */
package com.evtavo.diagnosebase.utils

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

class DiagInputFilter(var strRegex: Regex): InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val sb = StringBuilder(dest)
        sb.replace(dstart, dend, (source?.subSequence(start, end) ?: "").toString())

        if (sb.toString().matches(strRegex)) {
            return source!!
        }
        return ""
    }

}
