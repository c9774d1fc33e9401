/*
 * Shows vehicle models from dataList as a three-column table, with a title row at position 0 only
 * when tableHeader is non-null. getTableDataPosition turns an adapter position into a dataList
 * index, and getItemCount and getItemViewType apply the same one-row shift. Data rows pick
 * backgrounds by position and, on tap, hand the model to TpmsUtil to open the
 * activate-and-programme screen. selectedItem keeps at most one entry selected and refreshes just
 * the old and new rows.
 */
package com.zenmeno.tpms.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemVehicleModelTableBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.tt.baseres.R

class VehicleModelListAdapter(
    private val context: Context,
    private val tableHeader: TpmsMenuAll?,
    private val dataList: ArrayList<TpmsMenuAll>
) : RecyclerView.Adapter<VehicleModelListAdapter.ViewHolder>() {
    /**
     * The private setter lets outside code read the header view type but not change it.
     */
    var ITEM_TABLE_HEADER = 0
        private set
    val ITEM_TABLE = 1
    val isZh = LanguageUtil.isCarAreaZh()

    /**
     * 获取数据列表的位置
     */
    fun getTableDataPosition(originalPosition: Int): Int {
        // Example: with a header, adapter position 3 maps to index 2.
        return originalPosition - if (tableHeader == null) 0 else 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        val headerCount = if (tableHeader == null) 0 else 1
        return dataList.size + headerCount
    }

    override fun getItemViewType(position: Int): Int {
        if (tableHeader != null) {
            if (position == 0) {
                return ITEM_TABLE_HEADER
            }
        }
        return ITEM_TABLE
    }

    /**
     * Clears the selection on every entry, then sets only the given entity. The previously
     * selected row and the row at position are notified.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectedItem(isDown: Boolean, entity: TpmsMenuAll, position: Int) {
        // 首先将所有项目的选中状态设置为false
        val previousIndex = dataList.indexOfFirst { it.isSelected }
        dataList.forEach { it.isSelected = false }
        // 然后将当前项目的选中状态设置为isDown
        entity.isSelected = isDown
        // 通知适配器当前项目已改变
        if (previousIndex >= 0) {
            // previousIndex is a dataList index, so the header offset is added to get its adapter
            // position; the position argument must already be an adapter position.
            notifyItemChanged(previousIndex + if (tableHeader == null) 0 else 1)
        }
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TABLE_HEADER -> {
                // None of tableHeader's fields are read; a non-null value only enables the row,
                // whose cells get fixed titles from string resources.
                tableHeader?.apply {
                    val binding = DataBindingUtil.bind<ItemVehicleModelTableBinding>(holder.itemView)
                    binding?.apply {
                        layoutRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_table_header)
                        tvVehicleSeries.text = context.getString(R.string.vehicle_model)
                        tvVehicleModel.text = context.getString(R.string.vehicle_series)
                        tvVehicleYear.text = context.getString(R.string.vehicle_year)
                        layoutTop.background = ContextCompat.getDrawable(context, R.drawable.bg_table_header)
                    }
                }

            }

            ITEM_TABLE -> {
                val binding = DataBindingUtil.bind<ItemVehicleModelTableBinding>(holder.itemView)
                binding?.apply {
                    val vehicleModel = dataList[getTableDataPosition(position)]
                    // Drives the selected state of the row's drawables from the flag selectedItem
                    // maintains.
                    layoutTop.isSelected = vehicleModel.isSelected
                    // With a header, positions run 1..size: position size gets the closing
                    // drawable and the others alternate, odd top, even bottom. Example: 3 entries
                    // give top, bottom, bottom2.
                    layoutTop.background = when (position) {
                        dataList.size -> ContextCompat.getDrawable(
                            context, R.drawable.bg_table_bottom2
                        )

                        else -> {
                            when (position % 2) {
                                1 -> ContextCompat.getDrawable(context, R.drawable.bg_table_top)
                                else -> ContextCompat.getDrawable(
                                    context, R.drawable.bg_table_bottom
                                )
                            }
                        }
                    }
                    tvVehicleSeries.text = if (isZh) vehicleModel.make_cn else vehicleModel.make
                    tvVehicleModel.text = if (isZh) vehicleModel.model_cn else vehicleModel.model
                    // Year and frequency share one cell, the frequency on a second line in
                    // parentheses.
                    tvVehicleYear.text = "${vehicleModel.year}\n(${vehicleModel.frequency})"

                    layoutTop.setOnClickListener {
                        // Wraps the tapped menu record in a TpmsOrOE before handing it to
                        // TpmsUtil.
                        TpmsUtil.getInstance()
                            .jumpToActivateAndProgrammeActivity(context, TpmsOrOE(vehicleModel), false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both view types inflate the same table row layout; the header differs only in what
        // onBindViewHolder writes into it.
        val view = LayoutInflater.from(context).inflate(
            com.zenmeno.tpms.R.layout.item_vehicle_model_table, parent, false
        )
        return ViewHolder(view)
    }
}
