/*
 * Shows a popup attached to an anchor view that lists the strings in data and highlights the one
 * equal to selectedUnit. onCreate sets up a vertical, divided RecyclerView through BRV's setup.
 * Each string is bound to the item's text view. A tap on an item passes that string to
 * selectFunction and then closes the popup.
 */
package com.evtavo.diagnosebase.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.AttachPopupView
import com.evtavo.tt.diagnosebases.R

@SuppressLint("ViewConstructor")
class TPMSUnitChangePop(
    context: Context,
    var selectedUnit: String,
    var data: List<String>,
    var selectFunction: (String) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.diag_popup_tpms_unit_change
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("Diagnose:TPMSUnitChangePop", "onCreate")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.linear().divider {
            setDrawable(R.drawable.diag_divider_item)
        }.setup {
            addType<String>(R.layout.diag_popup_item_tpms_unit_change)
            onBind {
                val unitTextView = findView<TextView>(R.id.unit)
                unitTextView.text = getModel<String>()
                // Selection is plain string equality, checked when each row binds, so every entry
                // equal to selectedUnit shows as selected.
                unitTextView.isSelected = getModel<String>() ==  selectedUnit
            }
            onClick(R.id.unit) {
                // The callback runs before dismiss, so the caller gets the choice while the popup
                // is still attached.
                selectFunction.invoke(getModel<String>())
                dismiss()
            }
        }.models = data
    }
}
