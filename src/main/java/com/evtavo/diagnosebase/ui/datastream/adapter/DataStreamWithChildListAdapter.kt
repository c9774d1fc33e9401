/*
 * Binds one child row of an expandable data-stream list: it shows the translated title, the
 * current value with its unit, the stored min/max readings and a standard range. It also colours
 * the value against that range. Readings are kept in the shared StandardValueHelper under the
 * enclosing group's title joined to the child's title, so each bind first stores the value and
 * then reads back the entry for the same key. Tapping the value opens a unit picker when the bean
 * allows unit changes, and the chosen index goes into the static map on BasicDataStreamBean.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.getApplicationMeasuresion
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueChild1Binding

/**
 * Only child rows are rendered here; group handling and the selection index come from
 * DataStreamWithChildAdapter.
 */
class DataStreamWithChildListAdapter(
    private val scene: DataStreamChildShowFragment,
    standardValueHelper: StandardValueHelper
) : DataStreamWithChildAdapter(scene, standardValueHelper) {
    companion object {
        /**
         * Does nothing unless the bean reports a changeable unit, so tapping a value with a fixed
         * unit is silently ignored.
         */
        private fun showUnitPicker(
            child: DataStreamChild,
            holder: BindingAdapter.BindingViewHolder,
            view: TextView,
        ) {
            if (child.dataStreamBean.isCanChangeUnit()) {
                // The popup is anchored under the tapped value view, is 200dp wide, lists the
                // bean's unitList and passes no icons.
                XPopup.Builder(holder.context).atView(view)
                    .popupWidth(ConvertUtils.dp2px(200f)).hasShadowBg(false)
                    .asAttachList(
                        child.dataStreamBean.unitList.toTypedArray<String>(),
                        intArrayOf()
                    ) { index, unit ->
                        saveUnitChoice(child, index, unit)
                    }
                    .show()
            }
        }

        // 保存用户选择的单位
        private fun saveUnitChoice(child: DataStreamChild, index: Int, unit: String?) {
            // The key is a fresh one-entry map pairing the stream id with
            // getApplicationMeasuresion(), so a choice is found again only by an equal id and
            // measurement pair. The stored value is the picked index.
            BasicDataStreamBean.mapDataStreamID2ChoiceUnit[hashMapOf<Any, Any>(
                child.dataStreamBean.id to getApplicationMeasuresion()
            )] = index
        }

    }

    override val childLayout: Int get() = R.layout.diag_item_data_stream_value_child1

    @SuppressLint("SetTextI18n")
    override fun renderChild(holder: BindingAdapter.BindingViewHolder) {
        // The generated binding's static bind(View) is called by reflection only on the first bind
        // of a holder. The result is cached in holder.viewBinding, so recycled holders reuse it.
        val binding: DiagItemDataStreamValueChild1Binding = if (holder.viewBinding == null) {
            val inflateTo =
                DiagItemDataStreamValueChild1Binding::class.java.getMethod(
                    "bind",
                    View::class.java
                )
            val invoke = inflateTo.invoke(null, holder.itemView) as DiagItemDataStreamValueChild1Binding
            holder.viewBinding = invoke
            invoke
        } else {
            holder.viewBinding as DiagItemDataStreamValueChild1Binding
        }

        val child = holder.getModel<DataStreamChild>()
        binding.setVariable(
            BR.event,
            DataStreamWithChildAdapterEvent(holder, child)
        )


        //可在此方法的holder参数中获取子布局对应的View
        val title = holder.findView<TextView>(R.id.title)
        val tvValue = holder.findView<TextView>(R.id.tv_value)

        //给子item的子布局赋值
        title.text = TranslateUtils.fixTranslateContent(
            scene.translateMap,
            child.dataStreamBean.title,
            scene.isTranslate
        )
        // The nearest group model at or above this child is used. If none is found the title then
        // falls back to the child's own title.
        var currentGroup = models?.let { list ->
            (holder.modelPosition downTo 0).asSequence()
                .mapNotNull { list.getOrNull(it) as? DataStreamWithChild }.firstOrNull()
        }

        // Group and child titles are joined with no separator. For example, "Sensor" plus
        // "Voltage" gives the key "SensorVoltage", which keeps same-named children of different
        // groups apart in the helper.
        var childTitle = if (currentGroup != null) {
            currentGroup.dataStreamBean.title + child.dataStreamBean.title
        } else {
            child.dataStreamBean.title
        }

        // The value is stored before it is read back below, so the min/max shown already include
        // this bind's value.
        standardValueHelper[childTitle, child.dataStreamBean.value] =
            child.dataStreamBean.unit
        val itemView = holder.itemView
        // The row is highlighted only when the selection index marks this group/child pair;
        // without an index it is unselected.
        itemView.isSelected =
            dataStreamIndex?.isSelectWhenNotExpand(
                child.itemGroupPosition,
                child.position
            ) ?: false

        val maxAndMin = standardValueHelper[childTitle]
        if (maxAndMin != null) {
            // A missing bound is shown as "/", and the min text carries the " - " separator so the
            // two labels read as a range.
            binding.tvMax.text = if (maxAndMin.max == null) "/" else "${maxAndMin.max}"
            binding.tvMin.text = if (maxAndMin.min == null) "/ - " else "${maxAndMin.min} - "
        } else {
            holder.findView<TextView>(R.id.tv_max).text = ""
            holder.findView<TextView>(R.id.tv_min).text = ""
        }
        binding.tvMin.setTextColor(Color.parseColor("#FF333333"))
        binding.tvMax.setTextColor(Color.parseColor("#FF333333"))
        var chooseMin = 0.0
        var chooseMax = 0.0
        // 标准值
        val standardValue = holder.findView<TextView>(R.id.standard_value)
        // The standard-value column appears only when the scene shows value status or the user has
        // picked custom standard values.
        if (!scene.haveValueStatus && !standardValueHelper.isChooseStandardValue) {
            holder.findView<TextView>(R.id.standard_value).visibility = View.GONE
        } else {
            holder.findView<TextView>(R.id.standard_value).visibility = View.VISIBLE
            standardValue.text = child.dataStreamBean.standardvalue
            if (child.dataStreamBean.standardvalue != null) {
                val replace = child.dataStreamBean.standardvalue.replace(" ", "")
                // Spaces are removed and the text is split on "-", so a leading minus produces an
                // empty first part. For example, "10-20" gives 10..20, "-5-20" splits into three
                // parts and gives -5..20, and "-5--2" splits into four parts and gives -5..-2.
                val split = replace.split("-")
                try {
                    when (split.size) {
                        2 -> {
                            chooseMin = split[0].toDouble()
                            chooseMax = split[1].toDouble()
                        }
                        3 -> {
                            chooseMin = -split[1].toDouble()
                            chooseMax = split[2].toDouble()
                        }
                        4 -> {
                            chooseMin = -split[1].toDouble()
                            chooseMax = -split[3].toDouble()
                        }
                        else -> {
                            chooseMin = 0.0
                            chooseMax = 0.0
                        }
                    }
                } catch (e: Exception) {
                    chooseMin = 0.0
                    chooseMax = 0.0
                    e.printStackTrace()
                }
            }
            standardValue.setTextColor(Color.parseColor("#FF333333"))
            // The user's custom range, looked up by the child's own title rather than the combined
            // key, replaces the parsed range. It is shown in a distinct colour.
            if (standardValueHelper.isChooseStandardValue) {
                val minAndMax =
                    standardValueHelper.standardValueMap[child.dataStreamBean.title]
                if (minAndMax?.min != null && minAndMax?.max != null) {
                    chooseMin = minAndMax.min ?: 0.0
                    chooseMax = minAndMax.max ?: 0.0
                    standardValue.text = "${minAndMax.min}-${minAndMax.max}"
                    standardValue.setTextColor(Color.parseColor("#FF273D8E"))
                    if (maxAndMin != null) {
                        // The min label turns red when the custom min is above the stored min, and
                        // the max label when the custom max is below the stored max. A null on
                        // either side counts as 0.0.
                        if (minAndMax.min ?: 0.0 > maxAndMin.min ?: 0.0) {
                            binding.tvMin.setTextColor(Color.parseColor("#FFB50009"))
                        } else {
                            binding.tvMin.setTextColor(Color.parseColor("#FF333333"))
                        }
                    } else {
                        binding.tvMin.setTextColor(Color.parseColor("#FF333333"))
                    }
                    if (maxAndMin != null) {
                        if (minAndMax.max ?: 0.0 < maxAndMin.max ?: 0.0) {
                            binding.tvMax.setTextColor(Color.parseColor("#FFB50009"))
                        } else {
                            binding.tvMax.setTextColor(Color.parseColor("#FF333333"))
                        }
                    } else {
                        binding.tvMax.setTextColor(Color.parseColor("#FF333333"))
                    }
                }
            }
        }
        val spValue: Float =
            holder.context.resources.getDimension(R.dimen.diag_data_stream_show_text_value)
        val spUnit: Float =
            holder.context.resources.getDimension(R.dimen.diag_data_stream_show_text_unit)
        // A blank or null value clears the text. Otherwise the value, with spaces removed, is
        // coloured by getNowValueColor using chooseMin/chooseMax, which are 0..0 when no range was
        // found.
        if (child.dataStreamBean.value != null && child.dataStreamBean.value.replace(" ","").isNotEmpty()) {
            SpanUtils.with(tvValue)
                .append(child.dataStreamBean.value?.replace(" ", "") ?: "")
                .setFontSize(ConvertUtils.sp2px(spValue))
                .setForegroundColor(
                    child.dataStreamBean.getNowValueColor(
                        holder.context,
                        chooseMin,
                        chooseMax
                    )
                )
                .apply {
                    // The unit is appended in the smaller unit size only when it is non-blank
                    // after removing spaces.
                    if (!child.dataStreamBean.unit.isNullOrEmpty() && child.dataStreamBean.unit?.replace(" ", "")?.isNotEmpty()==true) {
                        append(child.dataStreamBean.unit?.replace(" ", "") ?: "").setFontSize(
                            ConvertUtils.sp2px(spUnit)
                        )
                    }
                }
                .create()
        }else{
            tvValue.text = ""
        }

        // 点击数值时若单位可切换则弹出单位选择
        tvValue.setOnClickListener {
            showUnitPicker(child, holder, tvValue)
        }
    }
}
