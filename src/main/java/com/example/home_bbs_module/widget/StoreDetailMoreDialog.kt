/*
 * Bottom sheet that renders a caller-supplied HTML string in a WebView, with a close icon that
 * dismisses it. As in the other popups, a fit callback is registered on the container's first
 * child when content is added and removed again in onDestroy through the stored reference.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.webkit.WebView
import android.widget.ImageView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

class StoreDetailMoreDialog(
    context:Context,
    var content: String,
    var callback: ((Long) -> Unit)? = null
) : BottomPopupView(context) {
    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        val view = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_store_detail_more
    }

    override fun onCreate() {
        super.onCreate()
        val wb = findViewById<WebView>(R.id.wb)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            dismiss()
        }
        // Content is loaded as inline HTML with an empty base URL and UTF-8 encoding, so relative
        // links or resources in content have no base to resolve against.
        wb.loadDataWithBaseURL("", content, "text/html", "UTF-8", null)
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun onDismiss() {
        super.onDismiss()
    }

}
