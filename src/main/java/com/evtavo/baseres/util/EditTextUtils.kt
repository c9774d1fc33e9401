/*
 * Inserts tagged drawable spans into an EditText and flattens its text back into plain strings.
 * insertImageAtCursor adds one object-replacement character carrying a CustomImageSpan. The two
 * readers walk the text one character at a time, write a marker for each span and then jump to the
 * span's end.
 */
package com.evtavo.baseres.util

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.EditText
import com.blankj.utilcode.util.ResourceUtils

object EditTextUtils {

    // 自定义图片Span类，带tag属性
    class CustomImageSpan(drawable: Drawable, val tag: String) : ImageSpan(drawable)

    /**
     * Any ImageSpan, tagged or not, becomes the same fixed img marker, so the tag is dropped.
     */
    fun extractContent(editText: EditText): String {
        val spannable = editText.text
        val sb = StringBuilder()
        var i = 0
        while (i < spannable.length) {
            val spans = spannable.getSpans(i, i + 1, ImageSpan::class.java)
            if (spans.isNotEmpty()) {
                sb.append("<img src='xxx'/>")
                // Jumping to the span's end skips its whole range, so a span that covers several
                // characters yields one marker.
                i = spannable.getSpanEnd(spans[0])
            } else {
                sb.append(spannable[i])
                i++
            }
        }
        return sb.toString()
    }

    fun insertImageAtCursor(editText: EditText, res: Int, tag: String) {
        val drawable: Drawable = ResourceUtils.getDrawable(res)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val span = CustomImageSpan(drawable, tag)
        // U+FFFC is the object-replacement character, which gives the span one character to draw
        // over.
        val placeholder = "\uFFFC"
        val spannable = SpannableString(placeholder)
        spannable.setSpan(span, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Inserts at the selection start. A selected range is not replaced, so the image lands
        // before it.
        val start = editText.selectionStart
        val editable = editText.text
        editable?.insert(start, spannable)
    }

    // 获取序列化文本，图片Span转为face[tag]
    fun getSerializedText(editText: EditText): String {
        val spannable = editText.text
        val sb = StringBuilder()
        var i = 0
        while (i < spannable.length) {
            // Only CustomImageSpan matches here, so a plain ImageSpan keeps its underlying
            // character. A span tagged smile becomes face[smile].
            val spans = spannable.getSpans(i, i + 1, CustomImageSpan::class.java)
            if (spans.isNotEmpty()) {
                sb.append("face[" + spans[0].tag + "]")
                i = spannable.getSpanEnd(spans[0])
            } else {
                sb.append(spannable[i])
                i++
            }
        }
        return sb.toString()
    }

}
