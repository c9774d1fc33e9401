/*
 * Declares a key handler that returns a Boolean, plus a print-state notification with no
 * arguments.
 */
package com.evtavo.diagnosebase.listenter

import android.view.KeyEvent

interface OnKeyDownListenter {
    fun onKeyDown(keyCode: Int, event: KeyEvent?):Boolean
    fun onPrintStateListenter()
}
