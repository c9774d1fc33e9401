/*
 * Closes the popup whose confirm action was triggered, then posts a BTDisconnectAction event.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.lxj.xpopup.core.BasePopupView

class DisconnectDialogListener() : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        v.dismiss()
        BTDisconnectAction().post()
    }
}
