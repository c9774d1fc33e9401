// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), which no registry serves: a user dictionary of words
// and their pinyin.
package com.github.promeg.pinyinhelper

abstract class PinyinMapDict {
    abstract fun mapping(): Map<String, Array<String>>
}
