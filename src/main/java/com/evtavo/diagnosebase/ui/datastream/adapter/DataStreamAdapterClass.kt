package com.evtavo.diagnosebase.ui.datastream.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.ui.datastream.DataStreamShowFragment
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R

/**
 * The data-stream rows of DataStreamShowFragment: title and value (coloured against the standard range). A click on
 * a row opens its graph, or in select mode ticks it into selectPositionList (the rows the graph scene shows).
 */
open class DataStreamAdapter(private val scene: DataStreamShowFragment, val standardValueHelper: StandardValueHelper) : BindingAdapter() {
    var selectMode = false
    var selectPositionList = arrayListOf<Int>()

    init {
        modelId = BR.data
        // Read while the superclass is constructed: overrides must return a constant.
        addType<BasicDataStreamBean>(getLayoutId())
        onBind { renderItem(this) }
    }

    open fun getLayoutId(): Int = R.layout.diag_item_datastrem_value

    open fun renderItem(holder: BindingViewHolder) {
        val data = holder.getModel<BasicDataStreamBean>()
        holder.getBindingOrNull<ViewDataBinding>()?.setVariable(BR.event, DataStreamAdapterEvent(holder, data))
        holder.findView<TextView>(R.id.title).text =
            TranslateUtils.fixTranslateContent(scene.translateMap, data.title, scene.isTranslate)
        val tvValue = holder.findView<TextView>(R.id.tv_value)
        tvValue.text = (data.value ?: "").trim() + (data.unit ?: "").trim()
        tvValue.setTextColor(data.getNowValueColor(holder.context,
            data.min.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY, data.max.toDoubleOrNull() ?: Double.POSITIVE_INFINITY))
        val cb = holder.findView<CheckBox>(R.id.cb)
        cb.visibility = if (selectMode) View.VISIBLE else View.GONE
        cb.isChecked = selectPositionList.contains(holder.modelPosition)
    }

    /** The row's event variable: its click opens the row's graph or, in select mode, ticks the row. */
    inner class DataStreamAdapterEvent(val holder: BindingViewHolder, val data: BasicDataStreamBean) {
        val showGraphOrSelectClick = View.OnClickListener {
            val position = holder.modelPosition
            if (position < 0) return@OnClickListener // the old view of a row a new sample replaces (fading out): no row
            if (selectMode) {
                if (!selectPositionList.remove(position)) selectPositionList.add(position)
                notifyItemChanged(position)
            } else if ((data.value ?: "").isNumber()) {
                scene.showSingleGraph(position)
            } else {
                ToastUtils.showShort(R.string.diag_value_is_not_a_number)
            }
        }
    }
}
