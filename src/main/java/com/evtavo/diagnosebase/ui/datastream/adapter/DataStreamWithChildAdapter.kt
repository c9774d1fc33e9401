/*
 * Binds a two-level expandable list of data-stream readings: parent rows show a group title, and
 * child rows show a title plus a value with its unit. Each bind is routed by view type to
 * renderParent or renderChild, and both translate titles through the fragment's translation map
 * and flag. Child rows also feed the standard-value helper and take their selected state from the
 * shared DataStreamIndex. They expose a click event through data binding that asks the fragment to
 * graph that single reading.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.BaseApplication
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment
import com.evtavo.diagnosebase.ui.datastream.utils.DataStreamIndex
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.extend.isNumber
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueChildBinding
import me.jessyan.autosize.utils.AutoSizeUtils

open class DataStreamWithChildAdapter(private val scene: DataStreamChildShowFragment, val standardValueHelper: StandardValueHelper) : BindingAdapter() {
    var selectMode = false
    var dataStreamIndex: DataStreamIndex? = null
    fun setSelect(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    init {
        expandAnimationEnabled = false
        // Models are handed to each layout's data variable, and the two addType calls map parent
        // and child models to the layout ids that onBind later compares against.
        modelId = BR.data
        addType<DataStreamWithChild?>(parentLayout)
        addType<DataStreamChild?>(childLayout)
        onBind {
            val type = itemViewType
            if (type == parentLayout) {
                renderParent(this)
            } else if (type == childLayout) {
                renderChild(this)
            }
        }
    }

    open val parentLayout: Int
        get() = R.layout.diag_item_data_stream_value_parent

    open val childLayout: Int
        get() = R.layout.diag_item_data_stream_value_child

    open fun renderParent(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<DataStreamWithChild>()
        val tvTitle: TextView = holder.findView<TextView>(R.id.title)
        tvTitle.setText(TranslateUtils.fixTranslateContent(scene.translateMap, data.dataStreamBean.title, scene.isTranslate))
        // Tapping a parent row toggles whether its children are shown in the list.
        holder.itemView.setOnClickListener { holder.expandOrCollapse() }
    }

    private fun showSingleGraph(data: DataStreamChild, position: Int) {
        val value: String? = data.dataStreamBean.value
        // Null or non-numeric values cannot be graphed, so the user gets a toast instead.
        if ((value ?: "").isNumber()) {
            val arrays = LinkedHashMap<Int, ArrayList<Int>>()
            val key = data.itemGroupPosition
            val list = ArrayList<Int>()
            list.add(data.position)
            // The map holds a single entry from group index to a one-element list of child index,
            // for example {2: [0]} for the first child of the third group.
            arrays.put(key, list)
            scene.showSingleGraph(arrays)
        } else {
            ToastUtils.showShort(BaseApplication.mContext.resources.getString(R.string.diag_value_is_not_a_number))
        }
    }

    @SuppressLint("SetTextI18n")
    open fun renderChild(holder: BindingAdapter.BindingViewHolder) {
        // The binding is created once per holder and cached on it, so recycled holders reuse it.
        var dataBindingItem = holder.viewBinding as DiagItemDataStreamValueChildBinding?
        if (dataBindingItem == null) {
            dataBindingItem = DiagItemDataStreamValueChildBinding.bind(holder.itemView)
            holder.viewBinding = dataBindingItem
        }

        val data = holder.getModel<DataStreamChild>()
        val parentPosition = holder.findParentPosition()
        val position = holder.modelPosition

        if (holder.modelPosition > 1) {
            val childIndex = holder.modelPosition - holder.findParentPosition() - 1
        }

        MLog.e("weq", "findParentPosition==" + holder.findParentPosition() + "-----modelPosition==" + holder.modelPosition)

        // Gives the child layout its click handler, tied to this holder and model.
        dataBindingItem.setVariable(BR.event, DataStreamWithChildAdapterEvent(holder, data))
        val tvTitle: TextView = holder.findView<TextView>(R.id.title)
        val tvValue: TextView = holder.findView<TextView>(R.id.tv_value)
        tvTitle.setText(TranslateUtils.fixTranslateContent(scene.translateMap, data.dataStreamBean.title, scene.isTranslate))
        // The as? cast yields null when the model at the parent position is not a
        // DataStreamWithChild, and the standard title then falls back to the child title alone.
        val parentData: DataStreamWithChild? = getModelOrNull<Any>(parentPosition) as? DataStreamWithChild
        // The standard value is looked up by the parent title followed by the child title
        val standardTitle: String = if (parentData != null)
            parentData.dataStreamBean.title + data.dataStreamBean.title
        else
            data.dataStreamBean.title
        standardValueHelper.set(standardTitle, data.dataStreamBean.value, data.dataStreamBean.unit)
        // The row is selected only when an index is present and reports this group and child as
        // selected.
        holder.itemView.setSelected(dataStreamIndex != null && dataStreamIndex!!.isSelectWhenNotExpand(data.itemGroupPosition, data.position))

        holder.context.getResources().getDimension(R.dimen.diag_data_stream_show_text_value)
        holder.context.getResources().getDimension(R.dimen.diag_data_stream_show_text_unit)

        // Spaces are removed before the check, so a value of only spaces counts as empty; for
        // example, value " 12.5 " with unit " V" renders "12.5" at 20sp followed by "V" at 12sp.
        if (data.dataStreamBean.value?.replace(" ", "")?.length?.let { it > 0 }==true) {
            SpanUtils.with(tvValue).append((data.dataStreamBean.value ?: "").replace(" ", ""))
                .setFontSize(AutoSizeUtils.sp2px(holder.itemView.getContext(), 20f))
                .also { spand -> if (data.dataStreamBean.unit?.replace(" ", "")?.isNotEmpty() == true)  spand.append((data.dataStreamBean.unit ?: "").replace(" ", ""))
            .setFontSize(AutoSizeUtils.sp2px(holder.itemView.getContext(), 12f)) }
            .create()
        }else{
            // The text is cleared explicitly because a recycled view may still show a previous
            // row's value.
            tvValue.setText("")
        }
    }

    /**
     * Exposed to the child layout as its event variable; showGraphClick forwards a tap to
     * showSingleGraph with this row's model.
     */
    inner class DataStreamWithChildAdapterEvent(val holder: BindingAdapter.BindingViewHolder, val data: DataStreamChild) {
        val showGraphClick: View.OnClickListener = View.OnClickListener {
            this@DataStreamWithChildAdapter.showSingleGraph(data, holder.modelPosition)
        }
    }
}
