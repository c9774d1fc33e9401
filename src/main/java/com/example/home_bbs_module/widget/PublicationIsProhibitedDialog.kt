/*
 * Shows a bottom popup built from the publication-prohibited layout, whose close icon and cancel
 * button both dismiss it. `addInnerContent` registers a fit callback for the content view and
 * `onDestroy` removes it, and `onCreate` sets the default navigation bar colour.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

 class PublicationIsProhibitedDialog(context: Context) : BottomPopupView(context) {
    private var fitCallback: ViewFitUtil.FitCallback? = null

    /**
     * 为弹窗内容 View 注册 ViewFitUtil 适配回调
     */
    override fun addInnerContent() {
        super.addInnerContent()
        // The first child of the popup container, possibly null, is the view the fit callback
        // works on.
        val container: View? = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(container, fitBottom = false) {}

        // Tied to the host activity. It is removed with the same reference in `onDestroy`.
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_publication_is_prohibited
    }

    override fun onCreate() {
        super.onCreate()
        // The close icon and the cancel button below both just dismiss the popup.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
