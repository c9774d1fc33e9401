/*
 * Edit text that turns the keyboard's send action into a callback carrying the current text and
 * then empties the field. It also reports focus changes to the one listener set through
 * setOnEditTextChangeListener.
 */
package com.evtavo.thinkim.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * The chat's text field: the keyboard's send action and focus changes go to its listener.
 */
class ThinkInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var listener: OnEditTextChangeListener? = null

    init {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The text is read before setText clears it. Returning true marks the send action
                // as handled, while other actions return false so the default editor handling
                // still runs.
                val content = text.toString()
                listener?.onClickKeyboardSendBtn(content)
                setText("")
                true
            } else false
        }
        setOnFocusChangeListener { _, hasFocus -> listener?.onEditTextHasFocus(hasFocus) }
    }

    fun setOnEditTextChangeListener(listener: OnEditTextChangeListener?) {
        this.listener = listener
    }

    interface OnEditTextChangeListener {
        fun onClickKeyboardSendBtn(content: String?)
        fun onEditTextHasFocus(hasFocus: Boolean)
    }
}
