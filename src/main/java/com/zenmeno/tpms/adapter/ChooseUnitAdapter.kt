/*
 * Shows a flat list that mixes group header rows and selectable unit rows, told apart by isGroup.
 * Selection is single within each group: tapping an unselected unit clears the flag only on
 * entries sharing its groupName, marks the tapped one, refreshes the list and notifies
 * onItemClick. isDialog chooses the unit row layout when views are inflated, so it has to be set
 * before the adapter creates any rows.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemUnitChooseGroupBinding
import com.zenmeno.tpms.entity.UnitChooseEntity

class ChooseUnitAdapter(private val context: Context, private val dataList: ArrayList<UnitChooseEntity>) : RecyclerView.Adapter<ChooseUnitAdapter.ViewHolder>() {

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private val ITEM_GROUP = 0
    private val ITEM = 1

    /**
     * Existing holders keep the layout they were inflated with if this changes later; it also
     * skips the neighbour check during binding.
     */
    var isDialog = false
    var onItemClick: OnItemClick? = null

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        return if(dataList.get(position).isGroup) ITEM_GROUP else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = dataList.get(position)
        // Binding picks its path from the same type function used at creation, so each holder's
        // layout matches the branch taken.
        val itemType = getItemViewType(position)
        if (itemType == ITEM_GROUP) {
            val binding = DataBindingUtil.bind<ItemUnitChooseGroupBinding>(holder.itemView)
            binding?.let {
                binding.tvName.text = entity.groupName
            }
        } else if (itemType == ITEM) {
            // Unit rows are read by view id, so both unit layouts need tv_name and iv; a view
            // missing from the layout is skipped by the null checks.
            val binding = holder.itemView.findViewById<TextView>(R.id.tv_name)
            binding?.let {
                binding.text = entity.name
            }

            val iv = holder.itemView.findViewById<ImageView>(R.id.iv)
            iv?.let {
                it.isSelected = entity.isSelected
            }

            if (!isDialog) {
                var hasLine = false
                // The row after is checked last, so when both neighbours are headers its result
                // replaces the one from the row before.
                if (position - 1 >= 0) {
                    val topEntity = dataList.get(position - 1)
                    if (topEntity.isGroup) {
                        hasLine = !topEntity.groupName.equals(entity.groupName)
                    }
                }
                if (position + 1 < itemCount) {
                    val bottomEntity = dataList.get(position + 1)
                    if (bottomEntity.isGroup) {
                        hasLine = !bottomEntity.groupName.equals(entity.groupName)
                    }
                }

                holder.itemView.findViewById<View>(R.id.view_line)
            }

            holder.itemView.setOnClickListener {
                // Tapping an already selected unit sends no callback.
                if (!entity.isSelected) {
                    val groupName = entity.groupName
                    for (item in dataList) {
                        // Only entries of the tapped unit's group are cleared, so units selected
                        // in other groups stay selected.
                        if (groupName.equals(item.groupName)) {
                            item.isSelected = false
                        }
                    }
                    entity.isSelected = true
                    // The whole list is redrawn because the cleared row of this group can be
                    // anywhere.
                    notifyDataSetChanged()
                    onItemClick?.onItemClicked(entity, position)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        if (viewType == ITEM_GROUP) {
            view = LayoutInflater.from(context).inflate(R.layout.item_unit_choose_group, parent, false)
        } else {
            // Unit rows use the dialog layout only if isDialog is already true when the holder is
            // created.
            view = LayoutInflater.from(context).inflate(if (isDialog) R.layout.item_unit_choose_dialog else R.layout.item_unit_choose, parent, false)
        }
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItemClicked(entity: UnitChooseEntity, position: Int)
    }
}
