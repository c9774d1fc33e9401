/*
 * Bottom sheet offering two choices, each of which opens a SelectWeekOrMoonDataDialog in mode 1
 * (tv_week) or mode 2 (tv_moon) and then closes itself. The tags list is forwarded only when state
 * equals the chosen mode; otherwise the new dialog gets an empty list. The callback is never
 * invoked here but passed through to the dialog that opens. A fit callback is registered in
 * addInnerContent and removed in onDestroy.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class SelectDataDialog(context: Context,val  tags: List<String>,val state: Int,val callback: (String, Int) -> Unit) : BottomPopupView(context) {
    private  var fitCallback: ViewFitUtil.FitCallback? = null
    override fun addInnerContent() {
        super.addInnerContent()
        fitCallback = object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0),false,false,false,false){

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_data
    }

    override fun onCreate() {
        super.onCreate()
        val tv_week=findViewById<TextView>(R.id.tv_week)
        val tv_moon=findViewById<TextView>(R.id.tv_moon)
        tv_week.setOnClickListener {
            var selectDialog: SelectWeekOrMoonDataDialog
            // Example: with state 2 and tags [a, b], a tap on tv_week opens mode 1 with an empty
            // list because state does not match 1.
            if (state == 1) {
                selectDialog = SelectWeekOrMoonDataDialog(1,context, tags,callback)
            } else {
                selectDialog = SelectWeekOrMoonDataDialog(1,context, ArrayList(),callback)
            }
            // The next popup is shown before this sheet is dismissed.
            showXpopup(selectDialog)
            dismiss()
        }
        tv_moon.setOnClickListener {
            var selectDialog: SelectWeekOrMoonDataDialog
            if (state == 2) {
                selectDialog = SelectWeekOrMoonDataDialog(2,context, tags,callback)
            } else {
                selectDialog = SelectWeekOrMoonDataDialog(2,context, ArrayList(),callback)
            }
            showXpopup(selectDialog)
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    /**
     * Shows the given popup through a new XPopup builder with dragging disabled and a white
     * navigation bar.
     */
    fun showXpopup(wheelDialog: BasePopupView) {
        XPopup.Builder(context)
            .enableDrag(false)
            .navigationBarColor(resources.getColor(R.color.white))
            .asCustom(wheelDialog)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

}
