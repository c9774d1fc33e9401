/*
 * Turns each interceptor outcome into UI on the home scene. Check mode shows the center loading
 * dialog. Every other outcome except auto-search first dismisses that dialog, then shows a dialog
 * or pushes a scene. The onDpnUnknown and onFirmwareAbnormal dialogs are kept in fields, so a
 * repeat callback while one is showing returns early instead of stacking a duplicate.
 */
package com.belrelix.welderen.df51.home.scene

import android.view.Gravity
import android.view.View
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.DeviceNotSupportedDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalCenterDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.interceptor.InterceptorCallback
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baseres.R

class TabHomeInterceptorCallback(
    private val scene: TabHomeScene,
) : InterceptorCallback() {

    /**
     * Reassigned on each showing and never cleared on dismiss, so the isShow check, not a null
     * check, guards reuse.
     */
    var centerCustomDialog: CenterCustomDialog? = null
    private var dpnUnknownDlg: InfoGlobalCenterDialog? = null

    override fun onEnterCheckMode() {
        scene.showCenterLoadDialog()
    }

    override fun onDpnUnknown(v: View?) {
        scene.dismissCenterLoadDialog()
        if (dpnUnknownDlg?.isShow == true) return
        dpnUnknownDlg =
            InfoGlobalUtil.Builder.buildCenterDialog(scene.requireActivity()) {
                with(InfoGlobalUtil.Ids) {
                    // The third text is the warning string, a space and the quoted
                    // enhanced-diagnostics label, aligned left.
                    it.reset()
                        .setText(tv2Id, R.string.fail_to_connect_obd)
                        .setText(
                            tv3Id,
                            scene.getString(R.string.obd_fail_warmmsg) + " \"${
                                scene.getString(
                                    R.string.string_enhanced_diagnostics
                                )
                            }\""
                        )
                        .setTextGravity(tv3Id, Gravity.LEFT)
                        .setText(actionId, R.string.ok)
                        .setPaddingBottom(root, R.dimen.dp_20)
                        .setOnClickListener(actionId) {
                            dpnUnknownDlg?.dismiss()
                        }
                }
            }.also { it?.let { dialog -> scene.showXpopup(dialog) } }
    }

    override fun onDeviceNotDetected(v: View?) {
        scene.dismissCenterLoadDialog()
        scene.preparePermissions {
            scene.pushDevicesFoundSence()
        }
    }

    override fun onDeviceNotSupported(v: View?) {
        scene.dismissCenterLoadDialog()
        // A new dialog is shown on every call, with no guard against duplicates.
        scene.showXpopup(DeviceNotSupportedDialog(scene.requireActivity()))
    }

    override fun onFirmwareAbnormal(v: View?) {
        scene.dismissCenterLoadDialog()
        if (centerCustomDialog?.isShow == true) return
        // This dialog is shown with false as the second showXpopup argument, unlike the
        // onDpnUnknown dialog.
        centerCustomDialog = CenterCustomDialog(scene.requireActivity())
            .setTitle(R.string.notes)
            .setMsg(R.string.firmware_warmmsg)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    v.dismiss()
                }
            })
            .also { it?.let { dialog -> scene.showXpopup(dialog, false) } }
    }

    override fun onDiagAutoSearch() {
        scene.goDiagAutoSearch()
    }
}
