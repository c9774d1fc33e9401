package com.evtavo.baselib.utils

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher whose callbacks do nothing unless overridden. */
open class SimpleTextWatch : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
