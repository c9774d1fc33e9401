/*
 * Callbacks the primary input bar raises toward its owner: sending typed text, each text change,
 * touches on the press-to-speak button, switching between voice and text input, toggling the
 * extend and emoji panels, and clicks and focus on the text field.
 */
package com.evtavo.thinkim.ui.interfaces

import android.view.MotionEvent
import android.view.View

/** What the primary input bar tells its owner (the input menu). */
interface ThinkChatPrimaryMenuListener {
    fun onSendBtnClicked(content: String?)
    fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int)
    fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean
    fun onToggleVoiceBtnClicked()
    fun onToggleTextBtnClicked()
    fun onToggleExtendClicked(isExtendShow: Boolean)
    fun onToggleEmojiconClicked(isEmojiconShow: Boolean)
    fun onEditTextClicked()
    fun onEditTextHasFocus(isFocus: Boolean)
}
