/*
 * Binds a list of ConvertSoftBean entries to firmware rows through view binding. Each row shows
 * the name and version, a checkbox, a progress bar, and an icon that appears only when status is
 * 1.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmeno.tpms.databinding.ItemFirmwareBinding
import com.zenmeno.tpms.entity.ConvertSoftBean

class FirmwareAdapter(convertSoftBeans: List<ConvertSoftBean>) : BaseQuickAdapter<ConvertSoftBean, FirmwareAdapter.VH>(convertSoftBeans) {



    /**
     * A null item still binds the row: the texts become null, the box is unchecked, progress is 0
     * and the icon is hidden.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: ConvertSoftBean?) {
        holder.binding.tvName.text = item?.softName
        holder.binding.tvVersion.text = item?.versionNo
        holder.binding.cb.isChecked = item?.isCheck == true
        holder.binding.pb.progress = item?.progress ?: 0
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // status changes.
        val visibility = if (item?.status == 1) View.VISIBLE else View.INVISIBLE
        holder.binding.iv.visibility = visibility
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The default argument inflates the binding without attaching it, so RecyclerView can attach
     * the root view itself.
     */
    class VH(parent:ViewGroup,val binding: ItemFirmwareBinding = ItemFirmwareBinding.inflate(LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root)
}
