package com.evtavo.baisc.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard that this view's window shows. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
