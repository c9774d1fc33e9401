/*
 * Shows the same scanned-device rows as BleSearchAdapter, but on BaseQuickAdapter, which holds the
 * item list and passes each item to onBindViewHolder. Rows use view binding for item_ble_search,
 * and removeAllData removes the items through the base class's range removal.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmeno.tpms.databinding.ItemBleSearchBinding
import com.evtavo.tt.baseres.R
import java.util.Locale

class BleSearchAdapterNew: BaseQuickAdapter<BleDevice, BleSearchAdapterNew.VH>() {

    /**
     * The binding defaults to a fresh inflation into parent without attaching, so
     * onCreateViewHolder only needs to pass the parent.
     */
    class VH(parent: ViewGroup,
             val binding: ItemBleSearchBinding = ItemBleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    fun removeAllData() {
        /**
         * An empty list returns early, so no range removal is requested.
         */
        if (itemCount == 0) return
        removeAtRange(0..itemCount)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: BleDevice?
    ) {
        val binding = holder.binding
        // The item may be null, and then a null address or name goes to the format string as it
        // is.
        binding.tvMacNo.text = String.format(
            Locale.ENGLISH,
            context.getString(R.string.search_format_mac),
            item?.bleAddress
        )
        binding.tvSerialNo.text = String.format(
            Locale.ENGLISH,
            context.getString(R.string.search_format_sn),
            item?.bleName
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

}
