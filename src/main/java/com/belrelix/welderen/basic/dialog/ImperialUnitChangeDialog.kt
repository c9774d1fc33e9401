/*
 * Shows a bottom popup that lists unit names vertically with a check box on each row, and returns
 * the chosen unit through the callback when the edit button is tapped. The dialog and its inner
 * UnitAdapter share selectUnit: binding reads it to set each check box, row taps write it, and the
 * edit button hands its current value to the callback. Close dismisses without calling back.
 */
package com.belrelix.welderen.basic.dialog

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

/**
 * 单位选择弹窗
 */
class ImperialUnitChangeDialog(
    context: Context,
    val data: List<String>,
    var selectUnit: String,
    val callback: ((unit: String) -> Unit)
) : BottomPopupView(context) {

    /** 获取实现布局ID - 返回选择项对话框布局 */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_imperial_unit_change
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        val llm = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.layoutManager = llm
        val adapter = UnitAdapter(R.layout.item_imperial_unit)
        recyclerView.adapter = adapter
        adapter.setData(data)
        BaseScene.setDefaultNavigatorBarColor(
            this.context,
            hostWindow
        )
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.edit).setOnClickListener {
            dismiss()
            // Dismiss comes before the callback; selectUnit holds the last row tapped, or the
            // starting value if no row was tapped.
            callback(selectUnit)
        }
    }

    /** 添加内容视图 - 注册视图适配回调 */
    override fun addInnerContent() {
        super.addInnerContent()
        fitCallback = object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0), fitBottom = false) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /** 销毁方法 - 清理回调引用 */
    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null

    inner class UnitAdapter(layoutResId: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

        /**
         * Holds the check box of the row currently shown as selected, so a new pick can uncheck it
         * without rebinding the list.
         */
        private var selectCheckBox: CheckBox? = null

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv, item)
            var checkBox: CheckBox? = null
            checkBox = holder.getView(R.id.cb)

            // Each bind sets the check state from selectUnit, so a reused holder never keeps a
            // stale check.
            if (item == selectUnit) {
                selectCheckBox = checkBox
                checkBox.isChecked = true
            } else {
                checkBox.isChecked = false
            }
            holder.itemView.setOnClickListener {
                select(item, checkBox)
            }
        }

        private fun select(item: String, cb: CheckBox) {
            // Tapping the already selected row does nothing. For example, with selectUnit "km",
            // tapping "mi" stores "mi", unchecks the km box and checks the mi box.
            if (item != selectUnit) {
                selectUnit = item
                selectCheckBox?.isChecked = false
                cb.isChecked = true
                selectCheckBox = cb
            }
        }
    }
}
