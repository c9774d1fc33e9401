/*
 * Base scene that watches Bluetooth connection events. When the state turns to fail or none while
 * the scene is visible, it shows a bottom dialog that offers to connect now or to explain how. It
 * also owns one reusable centred loading dialog, driven by showCenterLoadDialog and
 * hideCenterLoadingDialog. Events arrive only because isNeedEventBus returns true, and the handler
 * runs on the main thread. Both dialogs live in fields, so repeated calls reuse or replace one
 * instance rather than stacking new ones.
 */
package com.belrelix.welderen.specialfunction.scene

import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.belrelix.welderen.basic.dialog.CenterLoadDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.lxj.xpopup.XPopup
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.DataBindingScene
import com.evtavo.baisc.extensions.preparePermissions
import com.evtavo.baseres.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseMonitorBtStatusScene<VB : ViewDataBinding> : DataBindingScene<VB>() {

    /**
     * Kept so that a second failure event does not open another copy while this dialog is showing.
     */
    private var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null
    private var centerLoadDialog: CenterLoadDialog? = null

    override fun isNeedEventBus(): Boolean {
        return true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // The connecting and connected states are ignored on purpose. Only fail or none, with the
        // scene visible, leads to the dialog.
        if (event.isStateConnecting()) {

        } else if (event.isStateConnected()) {

        } else if (event.isStateFail() || event.isStateNone()) {
            if (isVisible()) {
                pushDevicesFoundScene()
            }
        }
    }

    private fun pushDevicesFoundScene() {
        // A new dialog is built only when none exists or the last one is not showing. A dialog
        // that is already visible is left as it is.
        if (deviceNotDetectedDlg == null || deviceNotDetectedDlg?.isShow == false) {
            deviceNotDetectedDlg = InfoGlobalUtil.Builder.buildBottomDialog(
                requireSceneContext()
            ) { infoGlobalUtil ->
                infoGlobalUtil.setText(
                    InfoGlobalUtil.Ids.tv2Id,
                    R.string.device_not_detected
                ).setText(InfoGlobalUtil.Ids.tv3Id, R.string.add_device_warmmsg)
                    .setTextGravity(InfoGlobalUtil.Ids.tv3Id, Gravity.CENTER)
                    .setText(InfoGlobalUtil.Ids.actionId, R.string.connect_now_ext)
                    .setSpannableText(
                        InfoGlobalUtil.Ids.tv5Id, { },
                        R.string.how_to_connect, R.string.how_to_connect
                    )
                    .setIconImageRes(R.drawable.mine_device_dnd)
                    .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                        deviceNotDetectedDlg?.dismiss()
                    }
                    .setOnClickListener(InfoGlobalUtil.Ids.actionId) {
                        deviceNotDetectedDlg?.dismiss()
                        // The device scene is pushed from the preparePermissions callback, not
                        // directly. The dialog is already dismissed by this point.
                        preparePermissions {
                            pushScene("device_found_scene")
                        }
                    }
                    .setOnClickListener(InfoGlobalUtil.Ids.tv5Id) {
                        // Here the scene is pushed before the dialog is dismissed, the reverse of
                        // the order used by the action button.
                        pushScene("h.HOW_TO_CONNECT")
                        deviceNotDetectedDlg?.dismiss()
                    }
            }
            deviceNotDetectedDlg?.let { dialog ->
                showXpopup(dialog)
            }
        }
    }

    // 方法，显示加载对话框
    fun showCenterLoadDialog(message:String){
        // The dialog is created on first use and then reused. Later calls only update its message.
        if (centerLoadDialog == null) {
            centerLoadDialog = CenterLoadDialog(requireActivity())
        }
        val loadingView = centerLoadDialog!!
        loadingView.updateMsg(message)
        // The popup is shown only when the dialog is not already showing, so a new message updates
        // the open dialog in place. A back press closes it, but a tap outside does not.
        if (loadingView.isShow == false) {
            XPopup.Builder(requireActivity()).enableDrag(false)
                .dismissOnBackPressed(true).dismissOnTouchOutside(false)
                .asCustom(centerLoadDialog)
                .show()
        }
    }

    // 方法，隐藏加载对话框
    fun hideCenterLoadingDialog() {
        // Does nothing if the loading dialog was never created.
        centerLoadDialog?.dismiss()
    }

    override fun isNeedListenSystemKeyBack(): Boolean {
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(-1)
    }

    override fun initViewModel() {
    }

    override fun getSceneClassName(): String {
        return "BaseMonitorBtStatusScene"
    }

    override fun isShowBottomBar(): Boolean {
        return false
    }
}
