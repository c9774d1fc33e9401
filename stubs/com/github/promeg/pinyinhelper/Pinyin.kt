// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), which no registry serves: Chinese text to upper-case
// pinyin without tones. Words of the user dictionaries are matched first (longest word first); other Chinese
// characters take their first reading from the served pinyin4j; any other character is kept as it is.
package com.github.promeg.pinyinhelper

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object Pinyin {
    class Config internal constructor() {
        internal val dicts = ArrayList<PinyinMapDict>()
        fun with(dict: PinyinMapDict) = apply { dicts.add(dict) }
    }

    private var words: Map<String, Array<String>> = emptyMap()
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    @JvmStatic
    fun newConfig() = Config()

    @JvmStatic
    fun init(config: Config?) {
        words = config?.dicts?.flatMap { it.mapping().entries }?.associate { it.key to it.value } ?: emptyMap()
    }

    private fun isChinese(c: Char): Boolean = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN

    private fun toPinyin(c: Char): String =
        if (isChinese(c)) PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString()
        else c.toString()

    @JvmStatic
    fun toPinyin(str: String?, separator: String): String {
        if (str == null) return ""
        val longest = words.keys.maxOfOrNull { it.length } ?: 0
        val parts = ArrayList<String>()
        var i = 0
        while (i < str.length) {
            val word = (minOf(longest, str.length - i) downTo 1).map { str.substring(i, i + it) }
                .firstOrNull { words.containsKey(it) }
            if (word != null) {
                parts.addAll(words.getValue(word))
                i += word.length
            } else {
                parts.add(toPinyin(str[i]))
                i++
            }
        }
        return parts.joinToString(separator)
    }
}
