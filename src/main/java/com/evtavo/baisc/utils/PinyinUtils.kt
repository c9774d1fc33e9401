package com.evtavo.baisc.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Chinese names as lower-case pinyin for searching: each Chinese character takes its first
 * reading without tone, every other character stays as it is.
 */
object PinyinUtils {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    private fun readingOf(c: Char): String? = PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull()

    /** "奔驰" gives "benchi"; "A6L" stays "A6L". */
    @JvmStatic
    fun ccs2Pinyin(text: String): String = text.map { readingOf(it) ?: it.toString() }.joinToString("")

    /** "奔驰" gives "bc": the first letter of each character's reading, other characters as they are. */
    @JvmStatic
    fun getPinyinFirstLetters(text: String): String =
        text.map { readingOf(it)?.first() ?: it }.joinToString("")
}
