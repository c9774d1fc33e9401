/*
 * Lets an emoji menu accept the EmojiListener for emoji clicks.
 */
package com.evtavo.thinkim.ui.interfaces

interface IChatEmojiconMenu {
  fun setEmojiListener(listener: EmojiListener)
}
