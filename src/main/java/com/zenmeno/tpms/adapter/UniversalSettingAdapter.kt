/*
 * Feeds a RecyclerView with setting rows from dataList, optionally preceded by one header row
 * whose layout and binding code the caller supplies through setHeader. getItemCount,
 * getItemViewType and onBindViewHolder all shift by one while headerLayoutId is set, so adapter
 * position p maps to dataList[p - 1], and without a header to dataList[p]. onCreateViewHolder
 * inflates either the caller's header layout or the shared row layout, which onBindViewHolder then
 * fills through data binding. Taps read onItemClick when they happen, so the listener may be
 * assigned after rows are bound.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemUniversalSettingBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.tt.baseres.R

class UniversalSettingAdapter(
    private val context: Context,
    private val dataList: ArrayList<UniversalSettingEntity>
) : RecyclerView.Adapter<UniversalSettingAdapter.ViewHolder>() {
    /**
     * View type of the header row, returned only for position 0 while headerLayoutId is non-null.
     */
    private var ITEM_HEADER = 0
    private val ITEM = 1
    /**
     * Null means no header row; setHeader stores it together with loadUi, which onBindViewHolder
     * runs on the header's root view.
     */
    private var headerLayoutId: Int? = null
    private var loadUi: ((view: View) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        if (headerLayoutId != null) {
            if (position == 0) {
                return ITEM_HEADER
            }
        }
        return ITEM
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        val headerCount = if (headerLayoutId == null) 0 else 1
        return dataList.size + headerCount
    }

    /**
     * Passing null as layoutId removes the header; notifyDataSetChanged is needed because the item
     * count and the meaning of every position change at once.
     */
    fun setHeader(layoutId: Int?, loadUi: (view: View) -> Unit) {
        this.headerLayoutId = layoutId
        this.loadUi = loadUi
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ITEM_HEADER) {
            loadUi?.invoke(holder.itemView)
        } else if (viewType == ITEM) {
            val binding = DataBindingUtil.bind<ItemUniversalSettingBinding>(holder.itemView)
            if (binding != null) {
                // Example: with a header and 3 entries, positions 1..3 map to indices 0..2.
                val count = if (headerLayoutId != null) position - 1 else position
                val universalSettingEntity = dataList[count]

                // A pic of 0 means no icon; the tint helper runs after the drawable is set.
                if (universalSettingEntity.pic != 0) {
                    binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, universalSettingEntity.pic))
                    binding.ivIcon.visibility = View.VISIBLE
                    binding.ivIcon.setCommonIconColor()
                } else {
                    binding.ivIcon.visibility = View.GONE
                }

                // A background of 0 falls back to the shared item background, so a recycled row
                // never keeps the previous entry's drawable.
                if (universalSettingEntity.background != 0) {
                    binding.cl.background = ContextCompat.getDrawable(context, universalSettingEntity.background)
                } else {
                    binding.cl.background = ContextCompat.getDrawable(context, R.drawable.common_item_bg)
                }

                // A non-empty subName takes precedence: it hides the icon shown above and the
                // arrow, showing subName as text instead.
                if (universalSettingEntity.subName.isNotEmpty()) {
                    binding.ivIcon.visibility = View.GONE
                    binding.ivArrow.visibility = View.GONE
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvContent.text = universalSettingEntity.subName
                } else {
                    binding.tvContent.visibility = View.GONE
                }

                binding.tvName.text = universalSettingEntity.name
                binding.tvInfo.text = universalSettingEntity.info
                binding.tvNew.visibility = if (universalSettingEntity.showNew) View.VISIBLE else View.GONE
                // Repeats the subName check, so the arrow appears only when showArrowRight is true
                // and no subName is shown.
                binding.ivArrow.visibility =
                    if (universalSettingEntity.showArrowRight && universalSettingEntity.subName.isEmpty()) View.VISIBLE else View.GONE

                binding.root.setOnClickListener { view ->
                    SystemUtil.preventMultipleClick(view)
                    onItemClick?.onItemClicked(universalSettingEntity)
                }

                // 间距值被读取但目前未使用
                if (position != 0) {
                    universalSettingEntity.gapTop
                }
                if (position != itemCount - 1) {
                    universalSettingEntity.gapBottom
                }
                val nextIndex = count + 1
                if (nextIndex < dataList.size) {
                    dataList[nextIndex].gapTop
                }
            }
        }
    }

    var onItemClick: OnItemClick? = null

    interface OnItemClick {
        fun onItemClicked(entity: UniversalSettingEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (viewType == ITEM_HEADER) {
            // Reached only for ITEM_HEADER, which getItemViewType returns only while
            // headerLayoutId is non-null.
            val view = LayoutInflater.from(context).inflate(headerLayoutId!!, parent, false)
            return ViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(com.zenmeno.tpms.R.layout.item_universal_setting, parent, false)
            return ViewHolder(view)
        }
    }
}
