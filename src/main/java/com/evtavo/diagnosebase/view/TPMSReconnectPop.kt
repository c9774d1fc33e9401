/*
 * Shows a centered popup that lets the user cancel or retry a TPMS reconnect. showReconnect builds
 * the popup with the two callbacks and shows it through XPopup. onCreate wires the cancel and
 * confirm buttons so that each one runs its callback and then dismisses the popup.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.tt.diagnosebases.R

/**
 * TPMS重连弹窗
 * @param context 上下文
 * @param cancelFunction 取消操作回调方法
 * @param reconnectFunction 重连操作回调方法
 */
@SuppressLint("ViewConstructor")
class TPMSReconnectPop(
    context: Context,
    var cancelFunction: () -> Unit,
    var reconnectFunction: () -> Unit
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.diag_popup_tpms_reconnect
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("Diagnose:TPMSReconnectPop", "onCreate")
        // The callback runs before dismiss, so it executes while the popup is still on screen.
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            cancelFunction.invoke()
            dismiss()
        }
        findViewById<View>(R.id.btn_sure).setOnClickListener {
            reconnectFunction.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * 显示重连弹窗
         * @param context 上下文
         * @param cancelFunction 取消操作回调方法
         * @param reconnectFunction 重连操作回调方法
         */
        fun showReconnect(
            context: Context,
            cancelFunction: () -> Unit,
            reconnectFunction: () -> Unit
        ) {
            val tpmsReconnectPop = TPMSReconnectPop(
                context,
                cancelFunction,
                reconnectFunction
            )
            // Touches outside the popup do not close it, so the decision is left to the buttons.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(tpmsReconnectPop)
                .show()
        }
    }

    /**
     * 获取弹窗宽度
     */
    override fun getPopupWidth(): Int {
        // The width is the dialog_width_scale value times the screen width, truncated by toInt.
        // For example, 0.8 on a screen 1000 pixels wide gives 800.
        val pW =
            ResourcesCompat.getFloat(context.resources, R.dimen.dialog_width_scale) * ScreenUtils.getScreenWidth()
        return pW.toInt()
    }
}
