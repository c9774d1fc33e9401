/*
 * Handles message text that contains face markers. getRawText strips the markers and leaves plain
 * text, while getSpannableText overlays each face[[key]] with an inline emoji image taken from
 * EmojiUtils.emoji.
 */
package com.evtavo.baseres.util

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan

import com.blankj.utilcode.util.ResourceUtils

object SpannableTextView {
    /**
     * The non-greedy group stops at the first "]", so "face[[smile]]" matches "face[[smile]" with
     * group "[smile" and becomes "[smile]", and "face[a]face[b]" becomes "ab".
     */
    fun getRawText(input: String): String {
        val regex = "face\\[(.*?)\\]".toRegex()
        return regex.replace(input) { matchResult ->
            matchResult.groupValues[1]
        }
    }

    /**
     * The returned string keeps the original characters; each marker is only covered by an image
     * span.
     */
    fun getSpannableText(input: String, isThumbnail: Boolean = false): SpannableString {
        val regex = "face\\[\\[(.*?)]]".toRegex()
        val spannableString = SpannableString(input)

        val matches = regex.findAll(input)
        for (match in matches) {
            // For "face[[smile]]" the group is "smile", giving the lookup key "[smile]".
            val faceKey = "[${match.groupValues[1]}]"
            // Keys may arrive HTML-escaped, so "&lt;" is turned back into "<" before the lookup.
            val resId = EmojiUtils.emoji[faceKey.replace("&lt;", "<")]
            // Markers with no known emoji stay as plain text.
            if (resId == null || resId == 0) continue

            val drawable = ResourceUtils.getDrawable(resId)?.apply {
                // Thumbnails are drawn at half the intrinsic size, so a 64 by 64 drawable becomes
                // 32 by 32; integer division rounds odd sizes down.
                bounds = Rect(
                    0, 0,
                    if (isThumbnail) intrinsicWidth / 2 else intrinsicWidth,
                    if (isThumbnail) intrinsicHeight / 2 else intrinsicHeight
                )
            }

            // range.last is inclusive and setSpan's end is exclusive, so the span covers the whole
            // marker including its closing brackets.
            spannableString.setSpan(
                ImageSpan(drawable!!, ImageSpan.ALIGN_CENTER),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }
}
