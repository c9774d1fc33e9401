/*
 * Defines a four-row on-screen keyboard with the keyboard, row and key builders and stores it in a
 * top-level value: one row of digits, then three rows of letters. Three special keys carry a
 * KeyTag so they can be told apart from keys that type characters: DELETE shows an icon, while
 * SKIP and OK show text.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

import com.evtavo.baisc.BaseApplication
import com.evtavo.tt.diagnosebases.R

val VinInput = com.evtavo.diagnosebase.view.widgets.keyboard.keyboard {
    row {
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

    row {
        key("Q")
        key("W")
        key("E")
        key("R")
        key("T")
        key("Y")
        key("U")
        key("O")
        key("P")
        // This key shows a drawable instead of text, and its DELETE tag marks it as the erase
        // action rather than a typed character.
        key(R.drawable.app_icon_delete) {
            tag = KeyTag.DELETE
            background = R.drawable.baseres_keyboard_input
            setPadding(
                R.dimen.diag_keyboard_delete_padding_vertical,
                R.dimen.diag_keyboard_delete_padding_horizontal
            )
        }
    }

    row {
        key("A")
        key("S")
        key("D")
        key("F")
        key("G")
        key("H")
        key("J")
        key("K")
        key("L")
        // "I" closes this row instead of sitting between U and O in the row above.
        key("I")
    }

    row {
        // The label is read from resources once, when VinInput is first initialized, so
        // BaseApplication.mContext must already be set by then, and the label will not follow a
        // later locale change.
        key(BaseApplication.mContext.resources.getString(R.string.diag_skip)) {
            tag = KeyTag.SKIP
            widthWeight = 1.5f
            background = R.drawable.baseres_keyboard_input
            textSize = R.dimen.diag_keyboard_option_text_size
            textBold = true
        }

        key("Z")
        key("X")
        key("C")
        key("V")
        key("B")
        key("N")
        key("M")

        key(BaseApplication.mContext.resources.getString(R.string.diag_common_confirm)) {
            tag = KeyTag.OK
            widthWeight = 1.5f
            background = R.drawable.baseres_keyboard_input
            textSize = R.dimen.diag_keyboard_option_text_size
            textBold = true
        }
    }
}
