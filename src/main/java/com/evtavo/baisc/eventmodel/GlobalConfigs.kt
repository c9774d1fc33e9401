/*
 * Shows a modal prompt built from the token_fail string, offering cancel or login. showLogin hops
 * to the UI thread and delegates to showLoginPopup, which builds the dialog on the current top
 * activity. Choosing login posts a TokenEvent on the default EventBus for any subscriber, then
 * dismisses the dialog.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baseres.R
import org.greenrobot.eventbus.EventBus

object GlobalConfigs {

    private fun showLoginPopup() {
        val topActivity = ActivityUtils.getTopActivity()
        // Drag, back press and outside touch are all disabled, so only the dialog's own actions
        // can close it.
        XPopup.Builder(topActivity)
            .enableDrag(false)//禁用上下拖动
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false)//对于只使用一次的弹窗对象，推荐设置为true
            .asCustom(
                CenterCustomDialog(ActivityUtils.getTopActivity())
                    .setMsg(ActivityUtils.getTopActivity().getString(R.string.token_fail))
                    .setCancel(R.string.baisc_cancel)
                    .setOk(R.string.login)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onCancel() {
                            super.onCancel()
                        }

                        override fun onOk(v: BasePopupView) {
                            // The event is posted before dismissing and carries no data;
                            // subscribers decide what login means.
                            EventBus.getDefault().post(TokenEvent())
                            v.dismiss()
                        }
                    })
            ).show()
    }

    /**
     * 显示登陆提示弹窗
     */
    fun showLogin() {

        // Popup construction touches views, so it runs on the main thread and callers may call
        // showLogin from any thread.
        ThreadUtils.runOnUiThread {
            showLoginPopup()
        }
    }

}
