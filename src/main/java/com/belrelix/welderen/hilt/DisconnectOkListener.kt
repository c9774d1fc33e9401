/*
 * When the user confirms the popup, posts a Bluetooth disconnect, closes the popup and closes the
 * scene's bottom loading dialog if it exists.
 */
package com.belrelix.welderen.hilt

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.lxj.xpopup.core.BasePopupView

class DisconnectOkListener(private val scene: MainScene): OnActionListener() {

    override fun onOk(v: BasePopupView) {
        BTDisconnectAction().post()
        v.dismiss()
        scene.bottomLoadDialog?.dismiss()
    }
}
