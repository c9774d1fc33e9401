/*
 * Limits text input by dropping characters whose type is surrogate or "other symbol" and by
 * keeping the field within maxLength characters. Allowed characters are copied until the room left
 * by the edit runs out.
 */
package com.evtavo.baseres.util

import android.text.InputFilter
import android.text.Spanned

class NoEmojiAndLengthFilter(private val maxLength: Int) : InputFilter {
    private fun isEmojiChar(char: Char): Boolean {
        val type = Character.getType(char)
        return type == Character.SURROGATE.toInt() ||
                type == Character.OTHER_SYMBOL.toInt()
    }
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null
        val destLength = dest?.length ?: 0
        // Room left for new text, e.g. maxLength 10, field length 8 with 2 characters being
        // replaced gives 10 - (8 - 2) = 4.
        val keep = maxLength - (destLength - (dend - dstart))
        val sb = StringBuilder()
        var remaining = keep
        for (i in start until end) {
            val c = source[i]
            // Dropped characters do not use up the remaining room.
            if (!isEmojiChar(c)) {
                if (remaining <= 0) {
                    break
                }
                sb.append(c)
                remaining--
            }
        }
        // 如果原始输入没有发生变化，就返回null允许输入
        if (sb.toString() == source.subSequence(start, end).toString()) {
            return null
        }
        return sb.toString()
    }
}
