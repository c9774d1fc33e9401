/*
 * Handles the scene's popup buttons: cancel starts diagnosis, and confirm dismisses the popup
 * before pushing the "m.ADD_VEHICLE" scene.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.lxj.xpopup.core.BasePopupView

class DiagModeInterceptorListener(private val scene: TabHomeScene) : OnActionListener() {

    override fun onCancel() {
        super.onCancel()
        scene.startDiag()

    }

    override fun onOk(v: BasePopupView) {
        v.dismiss()
        scene.pushScene("m.ADD_VEHICLE")
    }

}
