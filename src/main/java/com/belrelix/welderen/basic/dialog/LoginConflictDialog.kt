/*
 * Centered popup on the expired-user layout whose ok button closes the popup and then runs the
 * caller's callback, with dismiss called before the callback is invoked.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class LoginConflictDialog(context: Context, val callback:() -> Unit ) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_uer_expired
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.ok).setOnClickListener {
            dismiss()
            callback.invoke()
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }
}
