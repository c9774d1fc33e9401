package com.evtavo.baisc.utils

import android.text.method.ReplacementTransformationMethod

/** Shows a to z as A to Z while [allCaps] is set; the text itself is not changed. */
class AllCapTransformationMethod(private val allCaps: Boolean) : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = ('a'..'z').toList().toCharArray()

    override fun getReplacement(): CharArray = (if (allCaps) 'A'..'Z' else 'a'..'z').toList().toCharArray()
}
