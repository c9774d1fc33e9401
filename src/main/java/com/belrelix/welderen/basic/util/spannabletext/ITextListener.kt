package com.belrelix.welderen.basic.util.spannabletext

/**
 * Told which link of a SpannableText was tapped: the url (or key) paired with its target text.
 */
fun interface ITextListener {
    fun onClickText(url: String?)
}
