/*
 * Centered popup with a close icon and an action button. Closing dismisses silently, while the
 * button first runs the optional callback and then dismisses. A fit callback is attached to the
 * container's first child when content is added, and onDestroy removes it through the stored
 * field.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

class TabBbsHomeLuckDrawDialog(
    context:Context,
    private val callback: (() -> Unit)? = null
) : CenterPopupView(context) {


    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        val view = centerPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bbs_home_luck
    }

    override fun onCreate() {
        super.onCreate()

        // The close icon dismisses without calling callback, so callers only hear about the button
        // tap.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_btn).setOnClickListener {
            // Runs before dismiss, so the callback sees the popup still showing; a null callback
            // just dismisses.
            callback?.invoke()
            dismiss()
        }
        
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    override fun onShow() {
        super.onShow()


    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)

    }

    override fun onDismiss() {
        super.onDismiss()

    }


}
