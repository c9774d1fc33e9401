/*
 * Lists TpmsOrOE entries, each an OE part or a vehicle menu row, for the drill-down depth held in
 * level. OE entries show their code at a 16sp size and display the right-side background. Menu
 * entries show the make at level -1, the model at level 0, and the year with an optional frequency
 * at level 1, plus an OE part-number line. Taps either ask the listener for the next level through
 * onItemClicked or end the choice through onJump. Chinese or default names are chosen once, when
 * the adapter is built.
 */
package com.zenmeno.tpms.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemChooseVehicleBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.tt.baseres.R

class ChooseVehicleAdapter(private val context: Context, private val dataList: ArrayList<TpmsOrOE>) : RecyclerView.Adapter<ChooseVehicleAdapter.ViewHolder>() {

    /**
     * Read once at construction; a later area or language change does not affect this adapter.
     */
    private val isZh = LanguageUtil.isCarAreaZh()

    var onItemClick: OnItemClick? = null

    /**
     * Set by the caller before binding; for menu entries, values other than -1, 0 and 1 leave the
     * name empty.
     */
    var level = 0

    override fun getItemCount() = dataList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val oe = dataList[position]
        val binding = DataBindingUtil.bind<ItemChooseVehicleBinding>(holder.itemView)
        binding?.let {
            var displayName = ""
            // The layout's text size is captured on a holder's first bind, before any OE row
            // overrides it, so a recycled holder can restore it for menu rows.
            if (holder.defaultTextSize == 0f) holder.defaultTextSize = binding.tvName.textSize

            if (oe.isOE) {
                // OE codes use the sp_16 dimension value from CommonUtils, applied in sp units.
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.getXmlDef(context, R.dimen.sp_16).toFloat())
                displayName = oe.oe?.code ?: ""
            } else {
                // Restores the captured size, which is in pixels, hence COMPLEX_UNIT_PX.
                binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
                val tpms = oe.tpmsMenuAll
                tpms?.let {
                    binding.tvOe.text = "${context.getString(R.string.OE)}: ${tpms.oe_part_number}"
                    when (level) {
                        0 -> {
                            binding.tvOe.visibility = View.GONE
                            displayName = if (isZh) tpms.model_cn else tpms.model

                            val type = tpms.type
                            if (type.isNotBlank()) {
                            }
                        }
                        1 -> {
                            binding.tvOe.visibility = View.VISIBLE
                            // For example year "2018" with frequency "315" gives "2018(315)", and
                            // an empty frequency gives just "2018".
                            displayName = if (tpms.frequency.isEmpty()) {
                                tpms.year
                            } else {
                                "${tpms.year}(${tpms.frequency})"
                            }
                        }
                        -1 -> {
                            binding.tvOe.visibility = View.GONE
                            displayName = if (isZh) tpms.make_cn else tpms.make
                        }
                    }
                }
            }

            binding.ivBgRight.visibility = if (oe.isOE) View.VISIBLE else View.INVISIBLE

            binding.tvName.text = displayName
            // The final rule for the part-number line: hidden for OE entries and at level 0, shown
            // otherwise, whatever the branches above set.
            binding.tvOe.visibility = if (oe.isOE || level == 0) View.GONE else View.VISIBLE

            binding.root.setOnClickListener {
                // Menu rows at level -1 or 0 go one level deeper through onItemClicked; menu rows
                // at level 1 and all OE rows go to onJump.
                if (level < 1 && !oe.isOE) {
                    onItemClick?.onItemClicked(oe, position)
                } else {
                    onItemClick?.onJump(oe)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(com.zenmeno.tpms.R.layout.item_choose_vehicle, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 0f means no size has been captured yet for this holder.
         */
        var defaultTextSize = 0f
    }

    interface OnItemClick {
        fun onItemClicked(entity: TpmsOrOE, position: Int)
        fun onJump(entity: TpmsOrOE)
    }
}
