/*
 * Shows a bottom popup saying no device was detected, with a close icon and an add-now action that
 * passes control back to the caller through an optional callback. When the content is added, it
 * registers a ViewFitUtil callback for the popup container's first child with fitBottom off.
 * onDestroy removes that same instance, so the two calls share the fitCallback field.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class DeviceNotDetectedDialog(
    context: Context,
    private val callback: (() -> Unit)? = null
) : BottomPopupView(context) {

    /** 添加内容视图 - 注册视图适配回调 */
    override fun addInnerContent() {
        super.addInnerContent()
        fitCallback = object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0), fitBottom = false) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /** 获取实现布局ID - 返回设备未检测对话框布局 */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_notdetected
    }

    /** 创建方法 - 初始化对话框界面和事件监听 */
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.addItNow).setOnClickListener {
            // With no callback this tap does nothing, not even dismiss; otherwise the popup is
            // dismissed before the callback runs.
            callback?.apply {
                dismiss()
                this()
            }

        }

        BaseScene.setDefaultNavigatorBarColor(
            this.context,
            hostWindow
        )
    }

    /** 销毁方法 - 清理回调引用 */
    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null
}
