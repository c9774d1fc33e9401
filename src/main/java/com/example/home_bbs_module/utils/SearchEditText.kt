/*
 * A TextWatcher registered in init forwards the text after every edit to the single listener
 * field. setOnTextChangedListener replaces that listener or clears it with null, and edits made
 * before a listener is set are not replayed.
 */
package com.example.home_bbs_module.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The forum's search field (topic and user pickers): hands each change of its text, as a string, to its listener.
 */
class SearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }

    private var onTextChangedListener: OnTextChangedListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This fires in afterTextChanged, so the listener sees the finished text,
                // including text set in code. A null Editable is passed on as an empty string.
                onTextChangedListener?.onTextChanged(s?.toString() ?: "")
            }
        })
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener?) {
        onTextChangedListener = listener
    }
}
