/*
 * Shows a bottom popup from the dialog_bt_fix layout whose reconnect button dismisses it and then
 * runs callback, while the close icon only dismisses. Adding the content registers a FitCallback
 * with fitBottom = false for the container's first child through ViewFitUtil.Helper on the host
 * activity. onDestroy unregisters the same callback instance, which is why it is kept in a field.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class BTFixDialog(context: Context, private val callback: (() -> Unit)? = null) : BottomPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null


    override fun addInnerContent() {
        super.addInnerContent()
        val bg = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(bg, fitBottom = false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bt_fix
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.reconnect).setOnClickListener {
            // With a null callback the reconnect click is ignored and the popup remains shown.
            callback?.let {
                dismiss()
                it.invoke()
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

}
