/*
 * Centered XPopup that shows a loading message and keeps its content fitted through a ViewFitUtil
 * callback while attached. The message is copied into the layout once, in onCreate, so it must be
 * set beforehand. Each dismissal is reported to the optional listener.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class LoadingPopup(context: Context) : CenterPopupView(context) {
    var messageTips: String = context.getString(R.string.baisc_loading_data_tips)
        set
    private var fitCallback: ViewFitUtil.FitCallback? = null

    var showClose = true

    var loadingListener: ((loadingPopup: LoadingPopup) -> Unit)? =
        null

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.layout_center_load_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // Read only here, so later changes to messageTips do not reach an already created view.
        findViewById<TextView>(com.evtavo.baisc.R.id.msg).text = messageTips

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Fires on every dismissal, after the base class has finished its own dismiss handling.
        loadingListener?.invoke(this)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The first child of the center container is the inflated loading layout.
        val viewInner = centerPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(viewInner) {
        }
        ViewFitUtil.Helper.addCallback(
            activity, fitCallback
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback that addInnerContent registered for this activity.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

}
