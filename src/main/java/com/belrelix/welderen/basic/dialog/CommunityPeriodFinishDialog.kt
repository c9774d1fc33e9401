/*
 * Shows a centered notice with a single ok button that only closes it. The view binding is made
 * from the popup's inflated content in onCreate, so vb can be used only after that.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.databinding.DialogPeriodFinishPopupBinding

class CommunityPeriodFinishDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb:DialogPeriodFinishPopupBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_period_finish_popup
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogPeriodFinishPopupBinding.bind(popupImplView)
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
         vb.tvOk.setOnClickListener {
             dismiss()
        }
    }
}
