package com.belrelix.welderen.basic.util.spannabletext

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes each target part of a text a tappable span that reports the url paired with it (the
 * target at index i pairs with url i) to the listener.
 */
class SpannableText(private val context: Context, private val listener: ITextListener) {
    private var text: String = ""
    private var targets: List<String> = emptyList()
    private var urls: List<String> = emptyList()
    private var underLine = false

    fun setUnderLine(underLine: Boolean) {
        this.underLine = underLine
    }

    fun setParam(text: String, targets: List<String>, urls: List<String>) {
        this.text = text
        this.targets = targets
        this.urls = urls
    }

    /**
     * params holds the targets first, then their urls in the same order: (t1, t2, u1, u2).
     */
    fun setParam(text: String, vararg params: String) {
        val half = params.size / 2
        setParam(text, params.take(half), params.drop(half).take(half))
    }

    fun setTextView(textView: TextView) {
        val span = SpannableString(text)
        targets.forEachIndexed { i, target ->
            val start = if (target.isEmpty()) -1 else text.indexOf(target)
            if (start >= 0) {
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onClickText(urls.getOrNull(i))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = underLine
                    }
                }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = span
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
