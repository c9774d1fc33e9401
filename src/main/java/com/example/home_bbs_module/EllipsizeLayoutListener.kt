/*
 * Shortens originText to fit about maxLines lines of a TextView and appends endText in the
 * endColorId colour when text was cut; otherwise it shows the text whole. It runs on the first
 * layout pass with a positive width and then unregisters itself, so later size changes are not
 * measured again.
 */
package com.example.home_bbs_module

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat

class EllipsizeLayoutListener(
    private val textView: TextView,
    private val endText: String,
    private val maxLines: Int,
    private val originText: String,
    private val context: Context,
    private val endColorId: Int
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Wait for a layout pass that gives the view a real width; the listener stays registered.
        if (textView.width <= 0) return
        val paddingLeft = textView.paddingLeft
        val paddingRight = textView.paddingRight
        val paint = textView.paint
        // Estimate that counts each endText character as one textSize wide.
        val endTextWidth = textView.textSize * endText.length
        // All lines are treated as one long strip; e.g. width 500, padding 20 on each side,
        // maxLines 2, textSize 40 and a 4-character endText give 460*2-160 = 760 px.
        val targetWidth = (textView.width - paddingLeft - paddingRight) * maxLines - endTextWidth
        val ellipsizedText: CharSequence = TextUtils.ellipsize(
            originText, paint, targetWidth,
            TextUtils.TruncateAt.END
        )
        // A shorter result means ellipsize cut the text.
        if (ellipsizedText.length < originText.length) {
            // Drops the last 4 characters (or all, if fewer) before appending "..." and endText.
            val buffer = ellipsizedText.toString().substring(0, (ellipsizedText.length - 4).coerceAtLeast(0))
            val newText = buffer + "..." + endText
            val spannableString = SpannableStringBuilder(newText)
            // The colour covers only the endText characters at the end.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        endColorId
                    )
                ),
                newText.length - endText.length,
                newText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } else {
            textView.text = originText
        }
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
