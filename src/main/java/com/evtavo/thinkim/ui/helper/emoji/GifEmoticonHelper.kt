/*
 * Starts or stops every animated drawable among a text view's image spans, through one shared
 * helper instance.
 */
package com.evtavo.thinkim.ui.helper.emoji

import android.graphics.drawable.Animatable
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

/** Starts and stops the animated (GIF) emoji drawn in a text view's text. */
class GifEmoticonHelper private constructor() {

    fun playGifEmoticon(textView: TextView?) = forEachGif(textView) { it.start() }

    fun stopGifEmoticon(textView: TextView?) = forEachGif(textView) { it.stop() }

    private fun forEachGif(textView: TextView?, action: (Animatable) -> Unit) {
        // A null view, or text that is not Spanned such as a plain String, does nothing.
        val text = textView?.text as? Spanned ?: return
        // Spans whose drawable is not Animatable are skipped.
        text.getSpans(0, text.length, ImageSpan::class.java).forEach { span ->
            (span.drawable as? Animatable)?.let(action)
        }
    }

    companion object {
        private val instance = GifEmoticonHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
