/*
 * Contract for a tip dialog: callers set its title, message, button texts, visibility and click
 * actions, then take the popup view from getPopup to show it.
 */
package com.evtavo.baisc.ui.pop

import com.lxj.xpopup.core.BasePopupView

interface ITipPopup {
    fun setTip(tip:String)

    fun setTitle(title:String)

    fun setNegativeButtonText(negativeText:String?)

    fun setPositiveButtonText(positiveText:String?)

    fun setConfirmClick(confirmAction: (() -> Unit)?)

    fun setCancelClick(cancelAction: (() -> Unit)?)

    fun setPositiveButtonVisible(isVisible: Boolean)

    fun setNegativeButtonVisible(isVisible: Boolean)

    fun getPopup():BasePopupView
}
