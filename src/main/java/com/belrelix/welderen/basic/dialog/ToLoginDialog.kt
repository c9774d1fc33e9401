/*
 * Shows a bottom popup that either closes or runs the caller's callback. It registers a
 * ViewFitUtil fit callback while its content is attached.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

open class ToLoginDialog constructor(
    context: Context,
    val callback: () -> Unit
) :
    BottomPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_to_login_dialog
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so it executes while the popup is still showing.
        findViewById<TextView>(R.id.ok).setOnClickListener {
            callback.invoke()
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // Must follow super.addInnerContent so the container's first child exists, and the stored
        // instance is what onDestroy removes.
        fitCallback = ToLoginDialogFitCallback(bottomPopupContainer.getChildAt(0))
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

}
