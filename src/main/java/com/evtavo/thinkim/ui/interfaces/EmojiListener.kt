/*
 * Callback for a clicked emoji string and its position.
 */
package com.evtavo.thinkim.ui.interfaces

interface EmojiListener {
  fun emojiClick(emoji: String, position: Int)
}
