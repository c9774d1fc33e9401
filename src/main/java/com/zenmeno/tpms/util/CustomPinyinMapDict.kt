/*
 * Supplies fixed uppercase pinyin spellings for a few whole words to the pinyin helper's
 * dictionary mechanism.
 */
package com.zenmeno.tpms.util

import com.github.promeg.pinyinhelper.PinyinMapDict

class CustomPinyinMapDict : PinyinMapDict() {

    override fun mapping(): HashMap<String, Array<String>> {
        // A new map is built on each call, and words are listed in both simplified and traditional
        // forms where those differ, so both forms spell the same.
        val map: HashMap<String, Array<String>> = HashMap()
        map.also {
            it["长城"] = arrayOf("CHANGCHENG")
            it["長城"] = arrayOf("CHANGCHENG")
            it["重庆"] = arrayOf("CHONGQING")
            it["重慶"] = arrayOf("CHONGQING")
            it["蔚来"] = arrayOf("WEILAI")
            it["蔚來"] = arrayOf("WEILAI")
            it["长安"] = arrayOf("CHANGAN")
            it["長安"] = arrayOf("CHANGAN")
            it["奇点"] = arrayOf("JIDIAN")
            it["奇點"] = arrayOf("JIDIAN")
            it["哪吒"] = arrayOf("NEZHA")
            it["哪吒"] = arrayOf("NEZHA")

        }
        return map
    }
}
