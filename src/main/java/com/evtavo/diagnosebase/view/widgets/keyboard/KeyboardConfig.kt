/*
 * Builder DSL for key layouts: keyboard() runs its block on a new Keyboard, row() appends a Row's
 * keys once its block ends, and key() builds a Key and runs its optional block.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

import com.evtavo.tt.diagnosebases.R

fun keyboard(body: Keyboard.() -> Unit): List<List<Key>> {
    val keyboard = Keyboard(mutableListOf())
    keyboard.body()
    // Apply the shared keyboard styling to every key
    keyboard._rows.forEach { row ->
        row.forEach { key ->
            if (key.background == 0) {
                key.background = R.drawable.baseres_keyboard_input
            }
            // Text color, height and the four side values are always overwritten, but background
            // and text size only when still zero.
            key.textColor = R.color.black
            if (key.textSize == 0) {
                key.textSize = R.dimen.diag_keyboard_text_size
            }
            key.height = R.dimen.diag_keyboard_height
            key.left = R.dimen.diag_keyboard_left
            key.top = R.dimen.diag_keyboard_top
            key.right = R.dimen.diag_keyboard_right
            key.bottom = R.dimen.diag_keyboard_bottom
        }
    }
    return keyboard._rows
}

fun Keyboard.row(body: Row.() -> Unit) {
    val row = Row(mutableListOf())
    row.body()
    _rows.add(row._keys)
}

fun Row.key(text: String, body: (Key.() -> Unit)? = null) {
    _keys.add(Key(text = text).also { body?.invoke(it) })
}

fun Row.key(icon: Int, body: (Key.() -> Unit)? = null) {
    // Icon keys get an empty label, and the block runs after the icon is set, so it can replace
    // the icon.
    _keys.add(Key(text = "").also {
        it.icon = icon
        body?.invoke(it)
    })
}
