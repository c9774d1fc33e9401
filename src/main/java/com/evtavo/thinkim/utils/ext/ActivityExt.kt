/*
 * Watches the window's visible height on every layout pass and reports a shown keyboard when it
 * shrinks by more than 200 pixels, or a hidden one when it grows by more than 200.
 */
package com.evtavo.thinkim.utils.ext

import android.app.Activity
import android.graphics.Rect

fun Activity.observeKeyboardChange(onChange: (isSHow: Boolean, keyboardHeight: Int) -> Unit) {
        val activityRoot = window.decorView
        val rect = Rect()
        var lastHeight = 0
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener {
            activityRoot.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            // The first pass only records a baseline and fires no callback; smaller changes of 200
            // or less are ignored and leave the baseline as it was.
            if (lastHeight == 0) {
                lastHeight = visibleHeight
            } else if (lastHeight - visibleHeight > 200) {
                // Example: visible height falls from 1800 to 1000, so onChange(true, 800).
                val keyboardHeight = lastHeight - visibleHeight
                lastHeight = visibleHeight
                onChange(true, keyboardHeight)
            } else if (lastHeight - visibleHeight < -200) {
                lastHeight = visibleHeight
                // On hide the second argument is the new visible height, not a keyboard height.
                onChange(false, visibleHeight)
            }
        }
}
