/*
 * Lists main-menu functions from UniversalSettingEntity, each shown as a name with an optional
 * icon. Each bind rebinds the item view through DataBindingUtil and loads the icon by its drawable
 * resource id. A tap passes the entity to the OnItemClick listener.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemMainFunctionBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity

class MainFunctionAdapter(
    private val context: Context,
    private val dataList: ArrayList<UniversalSettingEntity>
) :
    RecyclerView.Adapter<MainFunctionAdapter.ViewHolder>() {

    interface OnItemClick {
        fun onItemClicked(entity: UniversalSettingEntity)
    }

    var onItemClick: OnItemClick? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = DataBindingUtil.bind<ItemMainFunctionBinding>(holder.itemView)

        // The entity is read before the binding null check, so an out-of-range position fails even
        // when the binding is null.
        val entity = dataList[position]
        view?.apply {
            tv.text = entity.name

            // A pic of 0 means no icon. The drawable is cleared so a recycled row does not keep
            // the previous function's image.
            if (entity.pic != 0) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, entity.pic))
            } else {
                iv.setImageDrawable(null)
            }

            // The listener is replaced on every bind, and a tap does nothing while onItemClick is
            // null.
            root.setOnClickListener {
                onItemClick?.onItemClicked(entity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_function, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
