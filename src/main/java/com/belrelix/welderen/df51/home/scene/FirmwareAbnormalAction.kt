/*
 * On OK, pushes the "d.fix" scene onto the home tab scene, then dismisses the popup.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.basic.dialog.OnActionListener
import com.lxj.xpopup.core.BasePopupView

class FirmwareAbnormalAction(private val scene: TabHomeScene) : OnActionListener() {
    override fun onOk(v: BasePopupView) {
        scene.pushScene("d.fix")
        v.dismiss()
    }
}
