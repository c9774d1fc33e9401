/*
 * Describes a two-row hexadecimal keypad for SpecialKeyboardView.setKeyboard. The top row holds
 * the digits 0 to 9. The bottom row holds Skip, A to F, an icon key tagged DELETE and OK, and
 * those function keys carry tags that the view handles specially.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

import com.evtavo.tt.diagnosebases.R

val HexInput: List<List<Key>> = keyboard {
    buildHexKeyboard()
}

private fun Keyboard.buildHexKeyboard() {
    row { addDigitRow() }
    row { addFunctionRow() }
}

private fun Row.addDigitRow() {
    key("0")
    key("1")
    key("2")
    key("3")
    key("4")
    key("5")
    key("6")
    key("7")
    key("8")
    key("9")
}

private fun Row.addFunctionRow() {
    key("Skip") { configureSkipKey() }
    key("A")
    key("B")
    key("C")
    key("D")
    key("E")
    key("F")
    key(R.drawable.app_icon_delete) { configureDeleteKey() }
    key("OK") { configureOkKey() }
}

private fun Key.configureSkipKey() {
    tag = KeyTag.SKIP
}

private fun Key.configureDeleteKey() {
    tag = KeyTag.DELETE
    // Both padding values are dimen resource ids, which the view resolves for icon keys.
    setPadding(R.dimen.diag_keyboard_delete_padding_vertical, R.dimen.diag_keyboard_delete_padding_horizontal)
}

private fun Key.configureOkKey() {
    tag = KeyTag.OK
}
