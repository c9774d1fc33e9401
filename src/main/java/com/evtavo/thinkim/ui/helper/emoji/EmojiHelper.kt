package com.evtavo.thinkim.ui.helper.emoji

import android.content.Context
import android.text.SpannableString

/**
 * The chat's emoji set. The tree holds no emoji table (names and GIF files), so the set is empty
 * and message text is shown as it is.
 */
object EmojiHelper {
    val emojis: List<Emoji> = emptyList()

    @JvmStatic
    fun getEmojiTextSpan(text: String, context: Context): CharSequence = SpannableString(text)
}
