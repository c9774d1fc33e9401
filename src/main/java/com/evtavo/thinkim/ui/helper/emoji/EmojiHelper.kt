package com.evtavo.thinkim.ui.helper.emoji

import android.content.Context
import android.text.SpannableString

/**
 * The chat's emoji set. The tree holds no emoji table (names and GIF files) of its own: the set is
 * its plainest form, one emoji whose name is the Unicode character itself (what a tap puts in the
 * text and what is sent), with one GIF picture for the panel. A Unicode emoji shows as it is in
 * any text, so message text needs no spans.
 */
object EmojiHelper {
    val emojis: List<Emoji> = listOf(Emoji("file:///android_asset/emoji/smile.gif", "\uD83D\uDE00"))

    @JvmStatic
    fun getEmojiTextSpan(text: String, context: Context): CharSequence = SpannableString(text)
}
