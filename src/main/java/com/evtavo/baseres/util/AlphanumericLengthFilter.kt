/*
 * Rejects an edit when the text after it would be longer than maxLen characters, or when the
 * inserted text holds anything other than ASCII letters and digits.
 */
package com.evtavo.baseres.util

import android.text.InputFilter
import android.text.Spanned

/**
 *   限制长度+输入类型
 */
class AlphanumericLengthFilter(private val maxLen: Int) : InputFilter {
    private val regex = "^[a-zA-Z0-9]*$".toRegex()

    override fun filter(source: CharSequence, start: Int, end: Int,
                        dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // 模拟输入后的新文本
        val before = dest.subSequence(0, dstart).toString()
        val inserted = source.subSequence(start, end)
        val after = dest.subSequence(dend, dest.length).toString()

        // Returning "" drops the whole edit and null keeps it, so a pasted "ab-1" is refused in
        // full rather than trimmed.
        return when {
            (before + inserted + after).length > maxLen -> ""
            !source.matches(regex) -> ""
            else -> null
        }
    }
}
