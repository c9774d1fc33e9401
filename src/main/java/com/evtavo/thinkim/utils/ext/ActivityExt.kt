package com.evtavo.thinkim.utils.ext

import android.app.Activity
import android.graphics.Rect

fun Activity.observeKeyboardChange(onChange: (isSHow: Boolean, keyboardHeight: Int) -> Unit) {
        val activityRoot = window.decorView
        val rect = Rect()
        var ref = 0
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener {
            activityRoot.getWindowVisibleDisplayFrame(rect)
            val tmp = rect.height()
            // The first layout only records the baseline height. After that, a drop of over 200 px
            // reports the keyboard shown, and a rise of over 200 px reports it hidden.
            if (ref == 0) {
                ref = tmp
            } else if (ref - tmp > 200) {
                val keyboardHeight = ref - tmp
                ref = tmp
                onChange(true, keyboardHeight)
            } else if (ref - tmp < -200) {
                ref = tmp
                onChange(false, tmp)
            }
        }
}
