/*
 * Lists vehicle entries, each either an OE record or a TPMS menu record, with a clickable header
 * row at position 0 while showHeader is true. onBindViewHolder sends position 0 to bindHeader and
 * the rest to bindItem, which shifts the position back by one when the header is present. bindItem
 * picks the common-tab or non-common-tab handler, which fills the texts through bindOeData or
 * bindTpmsData, then sets the right icon and initial-letter visibility from isOeQuery. Row taps
 * and header taps both go to onItemClick.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemVehicle111Binding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.tt.baseres.R

/**
 * 车型列表适配器
 */

class VehicleListAdapter(
    private val context: Context, private val dataList: ArrayList<TpmsOrOE>
) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {

    /**
     * 此列表是否为常用列表标签页
     */
    var isCommon = false

    /**
     * 是否为OE查询
     */
    var isOeQuery = false

    /**
     * Read once when the adapter is created; it chooses the Chinese or default make and model
     * fields in bindTpmsData.
     */
    private val isZh = LanguageUtil.isCarAreaZh()

    /**
     * 是否显示头部项
     */
    var showHeader = false

    /**
     * 头部项名称
     */
    var headerName = ""

    inner class ViewHolder(val binding: ItemVehicle111Binding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ITEM_HEADER = 0
        private const val ITEM = 1
    }

    /**
     * The header reuses the item layout: the name view shows headerName, the guide and initial
     * letter are hidden and the right icon is always shown.
     */
    private fun bindHeader(binding: ItemVehicle111Binding) {
        binding.tvName.text = headerName
        binding.tvGuide.visibility = View.GONE
        binding.ivBgRight.visibility = View.VISIBLE
        binding.tvHeader.visibility = View.GONE

        binding.root.setOnClickListener {
            onItemClick?.onHeaderClicked()
        }
    }

    private fun bindItem(binding: ItemVehicle111Binding, position: Int) {
        // Example: with showHeader true, position 1 reads dataList[0].
        val index = if (showHeader) position - 1 else position
        val oe = dataList[index]

        if (isCommon) {
            handleCommonTab(binding, oe)
        } else {
            handleNonCommonTab(binding, oe)
        }
        // 如果是OE查询,显示最右边的图标,并且首字母隐藏
        binding.ivBgRight.visibility = if (isOeQuery) View.VISIBLE else View.INVISIBLE
        binding.tvHeader.visibility = if (isOeQuery) View.GONE else View.VISIBLE

        // 点击事件
        binding.root.setOnClickListener {
            onItemClick?.onItemClicked(oe)
        }
    }

    private fun handleCommonTab(binding: ItemVehicle111Binding, entity: TpmsOrOE) {
        binding.tvGuide.visibility = View.VISIBLE
        binding.layoutRoot.background = ContextCompat.getDrawable(context, R.drawable.common_item_bg)
        // In the common tab both kinds of entry show the guide line and the shared item
        // background.
        if (entity.isOE) {
            bindOeData(binding, entity)
        } else {
            bindTpmsData(binding, entity)
        }
    }

    private fun handleNonCommonTab(binding: ItemVehicle111Binding, entity: TpmsOrOE) {

        if (entity.isOE) {
            bindOeData(binding, entity)
            binding.tvGuide.visibility = View.VISIBLE
        } else {
            bindTpmsData(binding, entity)
            binding.tvGuide.visibility = View.GONE
            // 设置首字母
            val name = TpmsUtil.getInstance().getPinyinWithTpmsOrOE(entity)
            // Expects a non-empty name, since substring(0, 1) throws on an empty string.
            val headerLetter = name.substring(0, 1)
            binding.tvHeader.text = headerLetter
            binding.tvHeader.background = ContextCompat.getDrawable(context, R.drawable.ic_tpms_vehicle)
        }
    }

    private fun bindOeData(binding: ItemVehicle111Binding, entity: TpmsOrOE) {
        entity.oe?.apply {
            binding.tvName.text = mfrsName
            // Guide text takes the form mfrsName>code; a null oe clears both texts so a recycled
            // row shows nothing stale.
            binding.tvGuide.text = mfrsName + ">" + code
        } ?: run {
            binding.tvName.text = ""
            binding.tvGuide.text = ""
        }
    }

    private fun bindTpmsData(binding: ItemVehicle111Binding, entity: TpmsOrOE) {
        entity.tpmsMenuAll?.apply {
            binding.tvName.text = if (isZh) make_cn else make
            val modelText = if (isZh) model_cn else model
            // type is dropped when blank but frequency only when empty, so a whitespace-only
            // frequency still gets parentheses.
            val typeText = if (type.isBlank()) "" else "(" + this.type + ")"
            val frequencyText =
                if (frequency.isEmpty()) "" else "(" + this.frequency + ")"
            // Example: make X, model Y, type T, year N and an empty frequency give X>Y(T)>N; the
            // make is read back from tvName, so it follows the same language choice.
            binding.tvGuide.text = binding.tvName.text.toString() + ">" + modelText + typeText + ">" + year + frequencyText
        } ?: run {
            binding.tvName.text = ""
            binding.tvGuide.text = ""
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + if (showHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (showHeader) {
            if (position == 0) {
                return ITEM_HEADER
            }
        }

        return ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_HEADER -> {
                bindHeader(holder.binding)
            }

            ITEM -> {
                bindItem(holder.binding, position)
            }
        }
        // Applies the pending binding updates now instead of on the next frame, so the row is laid
        // out with its new content.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVehicle111Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    var onItemClick: OnItemClick? = null

    interface OnItemClick {
        fun onItemClicked(entity: TpmsOrOE)
        fun onHeaderClicked()
    }
}
