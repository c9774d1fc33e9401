/*
 * Renders a breadcrumb trail for the current vehicle choice from one stored entity. There is one
 * crumb per level from 0 up to level, plus a leading "all" crumb when the original level was
 * negative. OE entries give a manufacturer crumb, and menu entries give make, model with type, and
 * year with frequency. Every crumb but the last ends in ">", and tapping a crumb reports its
 * level, -1 for "all". update only stores state, so the caller must refresh the list afterwards.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemChooseVehicleGuideBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.tt.baseres.R

class ChooseVehicleGuideAdapter(private val context: Context) : RecyclerView.Adapter<ChooseVehicleGuideAdapter.ViewHolder>() {

    private val isZh = LanguageUtil.isCarAreaZh()

    var onItemClick: OnItemClick? = null

    private var showAll = false
    private var level = -1
    private var entity: TpmsOrOE? = null

    override fun getItemCount(): Int {
        // For example level 1 with showAll gives 3 crumbs ("all", make, model), and 2 without it;
        // level -1 without showAll gives none.
        return if (showAll) level + 2 else level + 1
    }

    fun update(entity: TpmsOrOE, level: Int, originalLevel: Int) {
        this.entity = entity
        this.level = level
        // The "all" crumb appears only when the trail started above the first level.
        showAll = originalLevel < 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Before the first update there is nothing to show.
        if (entity == null) {
            return
        }

        val binding = DataBindingUtil.bind<ItemChooseVehicleGuideBinding>(holder.itemView)
        binding?.let {
            // With showAll, position 0 maps to -1 (the "all" crumb) and every other crumb shifts
            // down by one.
            val guidePosition = if (showAll) position - 1 else position
            var displayName = ""

            // OE entries define only crumbs -1 and 0; any deeper position shows empty text, plus
            // ">" if it is not last.
            if (entity?.isOE == true) {
                entity?.oe?.let {
                    when (guidePosition) {
                        -1 -> {
                            displayName = context.getString(R.string.all_oe)
                        }
                        0 -> {
                            displayName = it.mfrsName
                        }
                    }
                }
            } else {
                entity?.tpmsMenuAll?.let {
                    when (guidePosition) {
                        -1 -> {
                            displayName = context.getString(R.string.all)
                        }
                        0 -> {
                            displayName = if (isZh) it.make_cn else it.make
                        }
                        1 -> {
                            displayName = if (isZh) it.model_cn else it.model
                            val type = it.type
                            // The type is appended only when present, for example "Model(Type)".
                            if (!type.isNullOrBlank()) {
                                displayName += "($type)"
                            }
                        }
                        2 -> {
                            // The frequency is always wrapped in parentheses here, even when
                            // empty.
                            displayName = "${it.year}(${it.frequency})"
                        }
                    }
                }
            }

            // Every crumb except the last one gets a ">" separator.
            if (position < itemCount - 1) {
                displayName = "$displayName>"
            }

            binding.tvName.text = displayName

            binding.root.setOnClickListener {
                // The level is reported rather than the adapter position, so the "all" crumb
                // reports -1.
                onItemClick?.onItemClicked(guidePosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(com.zenmeno.tpms.R.layout.item_choose_vehicle_guide, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItemClicked(level: Int)
    }
}
