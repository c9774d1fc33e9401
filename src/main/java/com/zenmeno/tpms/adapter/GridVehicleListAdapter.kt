/*
 * Shows a grid of vehicle entries with an optional clickable header cell at position 0. When
 * showHeader is set, getItemCount adds one slot and onBindViewHolder shifts data positions back by
 * one. Both cell kinds use the grid_item_vehicle layout and rebind it through DataBindingUtil on
 * every bind. Header and entry taps go to the single onItemClick listener.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.GridItemVehicleBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil

/**
 * @Des: 网格布局的车型列表item
 */
class GridVehicleListAdapter(
    private val context: Context,
    private val dataList: ArrayList<TpmsOrOE>
) : RecyclerView.Adapter<GridVehicleListAdapter.ViewHolder>() {
    /**
     * View-type ids: the header is 0 and data cells are 1.
     */
    var ITEM_HEADER = 0
        private set
    val ITEM = 1
    /**
     * The language check runs once when the adapter is built, so later language changes do not
     * affect labels already decided by it.
     */
    private val isZh = LanguageUtil.isCarAreaZh()

    interface OnItemClick {
        fun onItemClicked(entity: TpmsOrOE)
        fun onHeaderClicked()
    }

    var onItemClick: OnItemClick? = null
    /**
     * Changing showHeader changes the count and all data positions, so the list must be notified
     * afterwards.
     */
    var showHeader = false
    var headerName = ""
    var isCommon = false


    override fun getItemCount(): Int {
        // For example, 3 entries with the header shown gives 4 cells.
        return dataList.size + if (showHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (showHeader && position == 0) {
            return ITEM_HEADER
        }

        return ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bind step takes its branch from the same position rule as getItemViewType.
        val itemViewType = getItemViewType(position)

        if (itemViewType == ITEM_HEADER) {
            val view = DataBindingUtil.bind<GridItemVehicleBinding>(holder.itemView)
            // If the item view has no data-binding layout, the cell is left unbound.
            if (view == null) return
            view.tvName.text = headerName
            view.root.setOnClickListener {
                onItemClick?.onHeaderClicked()
            }

        } else if (itemViewType == ITEM) {
            // With the header shown, position 2 maps to dataList[1].
            val i = if (showHeader) position - 1 else position
            val entity: TpmsOrOE = dataList[i]

            val view = DataBindingUtil.bind<GridItemVehicleBinding>(holder.itemView)
            if (view == null) return

            // Non-OE entries show make_cn for a Chinese car area, otherwise make, and empty text
            // if tpmsMenuAll is null; OE entries show empty text.
            if (!entity.isOE) {
                view.tvName.text = entity.tpmsMenuAll?.let {
                    if (isZh) it.make_cn
                    else it.make
                } ?: ""
            } else {
                view.tvName.text = ""
            }

            // The lambda captures this bind's entity, so a recycled view always reports the entry
            // it currently shows.
            holder.itemView.setOnClickListener {
                onItemClick?.onItemClicked(entity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM_HEADER) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.grid_item_vehicle, parent, false)
            ViewHolder(view)
        } else ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.grid_item_vehicle, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
