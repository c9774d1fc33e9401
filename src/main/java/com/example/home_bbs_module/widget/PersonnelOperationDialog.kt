/*
 * Shows an attached menu that lists the given strings in a linear recycler with dividers and
 * reports which row was tapped. Each row shows its string with an icon picked by row position. A
 * tap on the text calls selectFunction with that position and then dismisses the popup.
 */
package com.example.home_bbs_module.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.AttachPopupView
import com.evtavo.tt.diagnosebases.R

@SuppressLint("ViewConstructor")
class PersonnelOperationDialog(context: Context, var data: List<String>, var selectFunction: (position: Int) -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return com.evtavo.home_bbs.R.layout.dialog_personnel_operation
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(com.evtavo.home_bbs.R.id.rv_operation).linear().divider {
            setDrawable(R.drawable.diag_divider_item)
        }.setup {
            addType<String>(com.evtavo.home_bbs.R.layout.dialog_popup_item_operation)
            onBind {
                val ivIcon = findView<ImageView>(com.evtavo.home_bbs.R.id.iv_icon)
                findView<TextView>(com.evtavo.home_bbs.R.id.tv_persionnel).text = getModel<String>()
                // Icons are tied to positions 0 to 2, so data must list its entries in that order;
                // rows past 2 get no icon set here.
                when (position) {
                    0 -> ivIcon.setImageResource(com.evtavo.baseres.R.drawable.icon_remove)
                    1 -> ivIcon.setImageResource(com.evtavo.baseres.R.drawable.icon_transfer)
                    2 -> ivIcon.setImageResource(com.evtavo.baseres.R.drawable.icon_block)
                }
            }
            onClick(com.evtavo.home_bbs.R.id.tv_persionnel) {
                // Runs before dismiss, so the handler is called while the popup is still open.
                selectFunction.invoke(position)
                dismiss()
            }
        }.models = data
    }
}
