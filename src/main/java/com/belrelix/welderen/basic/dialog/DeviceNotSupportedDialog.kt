/*
 * Shows a bottom popup saying the device is not supported, with a close icon and a buy button that
 * opens a web page. Its height is capped at 509 dp. The content view is registered with
 * ViewFitUtil when added and unregistered on destroy through the shared fitCallback field. A buy
 * tap posts a GoAnySceneEvent for X5WebScene whose bundle carries the page URL.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.belrelix.welderen.basic.event.GoAnySceneEvent
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.x5web.X5WebScene
import me.jessyan.autosize.utils.AutoSizeUtils

class DeviceNotSupportedDialog(context: Context) : BottomPopupView(context) {

    /**
     * 获取最大高度方法 - 限制PopupLayout最大高度
     *
     * @return 最大高度像素值
     */
    override fun getMaxHeight(): Int {
        // dp2px converts the cap into pixels for this display; at density 3, 509 dp becomes about
        // 1527 px.
        return AutoSizeUtils.dp2px(context, 509F)
    }

    /** 添加内容视图 - 注册视图适配回调 */
    override fun addInnerContent() {
        super.addInnerContent()
        fitCallback = object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0), fitBottom = false) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /** 获取实现布局ID - 返回设备不支持对话框布局 */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_notsupported
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(
            this.context,
            hostWindow
        )
        findViewById<View>(R.id.tv_buy).setOnClickListener {
            val paramMap = Bundle().apply {
                putString("web_title", "")
                putString("bundle_key_url", "https://static.vendor.example/dnd_app/disseminate")
            }
            // The navigation event is posted before dismiss, so the web scene is requested while
            // the popup closes.
            GoAnySceneEvent(clazz = X5WebScene::class.java, bundle = paramMap).post()
            dismiss()
        }
    }

    /** 销毁方法 - 清理回调引用 */
    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null
}
