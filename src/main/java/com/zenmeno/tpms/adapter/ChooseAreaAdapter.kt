/*
 * Shows a single-choice list of AreaChooseEntity rows, each with a name and a selection indicator.
 * Tapping an unselected row clears the selected flag on every entry of the list it was given,
 * marks the tapped entry, redraws all rows and then reports the choice to onItemClick. In dialog
 * mode each row also gets a rounded background picked by its position, and a divider on every row
 * except the last. The list is held by reference, so selection changes are written into the
 * caller's entities.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemAreaChooseBinding
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.evtavo.tt.baseres.R

class ChooseAreaAdapter(private val context: Context, private val dataList: ArrayList<AreaChooseEntity>, private val isDialog : Boolean) : RecyclerView.Adapter<ChooseAreaAdapter.ViewHolder>() {

    /**
     * Defaults to non-dialog mode, where rows keep their layout background and the divider is left
     * as inflated.
     */
    constructor(context: Context, dataList: ArrayList<AreaChooseEntity>): this(context, dataList, false)

    var onItemClick: OnItemClick? = null

    /**
     * Wraps a Kotlin lambda as an OnItemClick; the lambda's View argument is always null.
     */
    fun setOnItemClick(block: (AreaChooseEntity?, Int, View?) -> Unit) {
        onItemClick = object : OnItemClick {
            override fun onItemClicked(entity: AreaChooseEntity, position: Int) = block(entity, position, null)
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ItemAreaChooseBinding>(holder.itemView)
        binding?.let {
            val entity = dataList.get(position)
            binding.tvName.text = entity.name
            binding.iv.isSelected = entity.isSelected

            // A single row is both first and last and gets the "alone" background; with three
            // rows, position 0 is top, 1 is middle and 2 is bottom.
            val isFirst = position == 0
            val isLast = position == itemCount - 1

            if (isDialog) {
                if (isFirst && isLast) {
                    binding.viewLine.visibility = View.GONE
                    binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_unit_choose_item_alone)
                } else if (isFirst) {
                    binding.viewLine.visibility = View.VISIBLE
                    binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_unit_choose_item_top)
                } else if (isLast) {
                    binding.viewLine.visibility = View.GONE
                    binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_unit_choose_item_bottom)
                } else {
                    binding.viewLine.visibility = View.VISIBLE
                    binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_unit_choose_item_middle)
                }
            }

            // The listener captures this bind's entity and position, and is replaced when
            // notifyDataSetChanged rebinds the row.
            holder.itemView.setOnClickListener {
                // Tapping the row that is already selected does nothing and sends no callback.
                if (!entity.isSelected) {
                    for (item in dataList) {
                        item.isSelected = false
                    }
                    entity.isSelected = true
                    // A full refresh is used because the previously selected row may be anywhere
                    // in the list.
                    notifyDataSetChanged()
                    onItemClick?.onItemClicked(entity, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(com.zenmeno.tpms.R.layout.item_area_choose, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItemClicked(entity: AreaChooseEntity, position: Int)
    }
}
