/*
 * Serializes bottom buttons to JSON, built from titles or given as BottomBtn objects.
 */
package com.evtavo.toolbar.bar

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils

fun getCustomBottomBtn(vararg titles: Any): String {
    val result = mutableListOf<BottomBtn>()
    for (i in titles) {
        // An Int is read as a string resource id, and any value that is not a String fails the
        // cast with ClassCastException.
        if (i is Int) {
            val title = Utils.getApp().getString(i)
            result.add(BottomBtn(title = title, type = 2))
        } else {
            result.add(BottomBtn(title = i as String, type = 2))
        }
    }
    return GsonUtils.toJson(result)
}

fun getCustomBottomBtn(vararg titles: BottomBtn): String {
    return GsonUtils.toJson(titles)
}
