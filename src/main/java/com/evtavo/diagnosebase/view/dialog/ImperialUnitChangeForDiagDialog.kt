/*
 * Bottom popup that lists unit strings, one row each with a label and a check box, and keeps a
 * single row checked by tracking selectUnit, the checked box and position. Tapping a row moves the
 * check mark and records that row's position, and the edit button closes the popup and passes that
 * position to callback. addInnerContent registers a ViewFitUtil callback on the activity, and
 * onDestroy removes the same instance.
 */
package com.evtavo.diagnosebase.view.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class ImperialUnitChangeForDiagDialog(context: Context, val data: List<String>,
                                      var selectUnit: String,
                                      val callback: (Int) -> Unit) : BottomPopupView(context) {

    /**
     * Created in addInnerContent and removed in onDestroy, so both calls refer to the same object.
     */
    private var fitCallback: ViewFitUtil.FitCallback?=null
    /**
     * Starts at the row matching selectUnit (or 0 if none matches) and follows row taps.
     */
    var position = data.indexOfFirst { it.equals(selectUnit, ignoreCase = true) }.coerceAtLeast(0)
    override fun addInnerContent() {
        super.addInnerContent()
        val contentView = bottomPopupContainer.getChildAt(0)
        // Wraps the popup's first content child with fitBottom = false, and the empty object body
        // keeps the base FitCallback behaviour.
        fitCallback = object : ViewFitUtil.FitCallback(contentView,
                fitBottom = false) {
            }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_imperial_unit_change
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        val adapter = UnitAdapter(R.layout.item_imperial_unit)
        rv.adapter = adapter
        adapter.setData(data)
        BaseScene.setDefaultNavigatorBarColor(context,hostWindow)
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
        // Edit dismisses and then reports position, while close only dismisses and never calls
        // callback.
        findViewById<View>(R.id.edit).setOnClickListener {
            dismiss()
            callback(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }


    inner class UnitAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        /**
         * The box now shown as checked, replaced on each tap so that only one row appears checked.
         */
        private var selectCheckBox: CheckBox?=null
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv,item)
            val cb = holder.getView<CheckBox>(R.id.cb)
            // A row is checked when bound if its text matches selectUnit without regard to case.
            if (item.equals(selectUnit,ignoreCase = true)){
                selectCheckBox = cb
                selectCheckBox?.isChecked = true
            }
            holder.itemView.setOnClickListener {
                // Tapping the row that is already selected leaves the boxes as they are, but
                // position is updated in either case. Example: data ["km", "mi"] with selectUnit
                // "km"; tapping "mi" unchecks the km box, checks the mi box and sets position to
                // 1.
                if (item != selectUnit){
                    selectUnit = item
                    selectCheckBox?.isChecked = false
                    selectCheckBox = cb
                    selectCheckBox?.isChecked = true
                }
                this@ImperialUnitChangeForDiagDialog.position = holder.position
            }
        }

    }
}
