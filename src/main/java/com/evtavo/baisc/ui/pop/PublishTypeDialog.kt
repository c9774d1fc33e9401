/*
 * Bottom sheet that offers three publish choices and passes the chosen one as an Int code to the
 * optional constructor callback. addInnerContent registers a view-fit callback on the sheet's
 * content view with the activity, onCreate wires up the three click targets, and onDestroy
 * unregisters that same callback.
 */
package com.evtavo.baisc.ui.pop

import android.content.Context
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class PublishTypeDialog(
    context: Context,
    private val type: ((Int) -> Unit)? = null
) :
    BottomPopupView(context) {
    /**
     * Kept so that onDestroy removes the exact instance registered in addInnerContent; it stays
     * null until then.
     */
    private var callback: ViewFitUtil.FitCallback? = null

    companion object {
        val PUBLISH_TYPE_POST = 1
        val PUBLISH_TYPE_ARTICLE = 2
        val PUBLISH_TYPE_DRAFT = 3
    }

    override fun addInnerContent() {
        super.addInnerContent()

        val view = bottomPopupContainer.getChildAt(0)
        // Only the second flag is set explicitly; the others keep their defaults
        callback = object : ViewFitUtil.FitCallback(view, fitBottom = false) {}
        ViewFitUtil.Helper.addCallback(activity, callback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_publish_type
    }

    override fun onCreate() {
        super.onCreate()
        // Each target passes its code (1, 2 or 3) before dismissing; with no callback, a click
        // only dismisses.
        findViewById<CardView>(R.id.cv_post).setOnClickListener {
            type?.invoke(PUBLISH_TYPE_POST)
            dismiss()
        }
        findViewById<CardView>(R.id.cv_article).setOnClickListener {
            type?.invoke(PUBLISH_TYPE_ARTICLE)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_draft).setOnClickListener {
            type?.invoke(PUBLISH_TYPE_DRAFT)
            dismiss()
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, callback)
    }

}
