/*
 * Leaves afterTextChanged and beforeTextChanged empty, so subclasses need to supply only
 * onTextChanged.
 */
package com.zenmeno.tpms.iInterface

import android.text.Editable
import android.text.TextWatcher

abstract class CommonTextWatcher : TextWatcher {
    /**
     * 输入后内容
     */
    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * 即将修改内容
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }
}
