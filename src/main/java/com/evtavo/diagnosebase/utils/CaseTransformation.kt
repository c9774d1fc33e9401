package com.evtavo.diagnosebase.utils

import android.text.method.ReplacementTransformationMethod

private val UPPER = ('A'..'Z').toList().toCharArray()
private val LOWER = ('a'..'z').toList().toCharArray()

/** Shows A to Z as a to z (an input field of lower-case style); the text itself is not changed. */
class UpperTransformationLower : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = UPPER

    override fun getReplacement(): CharArray = LOWER
}

/** Shows a to z as A to Z (an input field of upper-case style); the text itself is not changed. */
class LowerTransformationUpper : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = LOWER

    override fun getReplacement(): CharArray = UPPER
}
