/*
 * Single-method listener given a tag string and the popup it came from.
 */
package com.belrelix.welderen.basic.dialog

import com.lxj.xpopup.core.BasePopupView

interface OnMenuListener {
    fun onClick(tag: String,v:BasePopupView)
}
