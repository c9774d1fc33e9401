/*
 * Callback pair for letter touches: onHit receives the selected letter, and onCancel takes no
 * argument.
 */
package com.evtavo.diagnosebase.view

interface OnTouchingLetterChangedListener {
    /**
     * @param letter 当前选中的字母
     */
    fun onHit(letter: String)

    fun onCancel()
}
