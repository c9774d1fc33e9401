/*
 * Limits input by weighted length rather than character count: ASCII letters, digits and
 * whitespace cost 1 unit, everything else 2. On each edit the framework calls filter, which joins
 * the kept destination text with the inserted segment, counts units from the start, and trims the
 * inserted segment to what still fits.
 */
package com.evtavo.baseres.expand

import android.text.InputFilter
import android.text.Spanned

/**
 * 按单位限制输入长度：英文/数字/空格 1个，其他字符 2个
 */
class MixedLengthFilter(private val maxUnits: Int) : InputFilter {

    /**
     * A low surrogate falls to the else branch, so an emoji written as a surrogate pair costs 2 +
     * 2 = 4 units. Non-ASCII letters such as CJK fail the code < 128 test and cost 2.
     */
    private fun getCharUnit(c: Char): Int {
        return when {
            c.isLetterOrDigit() && c.code < 128 -> 1 // 半角字母/数字（英文输入法模式）
            c.isWhitespace() -> 1  // 空白字符
            Character.isHighSurrogate(c) -> 2 // 代理对的高位字符
            Character.getType(c) == Character.OTHER_SYMBOL.toInt() -> 2 // 其他符号
            else -> 2 // 其他字符（中文/日文/韩文等）
        }
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null tells the framework to accept the edit as typed.
        if (source == null) return null

        val destStr = dest?.toString() ?: ""
        val newStr = destStr.substring(0, dstart) +
                destStr.substring(dend) +
                source.subSequence(start, end)

        val resultBuilder = StringBuilder()
        var totalUnits = 0

        for (char in newStr) {
            val charUnits = getCharUnit(char)
            // Counting stops at the first char that would overflow, even if a later 1-unit char
            // would still fit.
            if (totalUnits + charUnits > maxUnits) break

            resultBuilder.append(char)
            totalUnits += charUnits
        }

        // 返回值只替换输入的那一段，因此只保留输入内容中能放下的部分
        val keptLength = (resultBuilder.length - (destStr.length - (dend - dstart))).coerceIn(0, end - start)
        // With maxUnits 6, dest "abcd" and "中文" typed at the end, the loop keeps "abcd中" (5
        // chars). 5 minus the 4 surviving dest chars gives 1, so only "中" is inserted.
        return if (resultBuilder.toString() == newStr) null else source.subSequence(start, start + keptLength)
    }
}
