/*
 * Shows a bottom sheet about a permission request: the close icon only dismisses it, while the
 * open button dismisses it and then runs the constructor callback. Optional permission text can be
 * set through setPermissions before or after creation. A fit callback is registered in
 * addInnerContent and removed again in onDestroy.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.home.R
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene

class PermissionDialog(context: Context, private val callback: () -> Unit) :
    BottomPopupView(context) {
    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * Kept so that onCreate can apply text supplied before the views exist.
     */
    private var permissions: String? = null


    override fun addInnerContent() {
        super.addInnerContent()
        val childAt = bottomPopupContainer.getChildAt(0)
        fitCallback = object :
            ViewFitUtil.FitCallback(childAt, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.openPermissions).setOnClickListener {
            // The sheet is dismissed before the callback runs.
            dismiss()
            callback.invoke()
        }
        val permissions = this.permissions
        if (permissions != null) {
            findViewById<TextView>(R.id.permissions)?.text = permissions
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    /**
     * Stores the text and, if the view is already inflated, updates it at once; returns this so
     * calls can be chained.
     */
    fun setPermissions(permissions: String?): PermissionDialog {
        this.permissions = permissions
        findViewById<TextView>(R.id.permissions)?.text = this.permissions
        return this
    }
}
