/*
 * Lists scanned BLE devices in a RecyclerView, with each row showing the device address and name
 * through the formatting strings search_format_mac and search_format_sn. Devices arrive one at a
 * time through addData, and clearAllData empties the list; either change refreshes the whole list.
 * A tap on a row hands that row's device to the listener set through setOnBleItemClickListener.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.evtavo.tt.baseres.R
import java.util.Locale

class BleSearchAdapter :
    RecyclerView.Adapter<BleSearchAdapter.BleSearchViewHolder>() {

    /**
     * Devices in order of arrival, with no duplicates; only addData and clearAllData change it.
     */
    private var dataList = mutableListOf<BleDevice>()
    /**
     * Starts as a no-op, so taps before a listener is set do nothing.
     */
    private var itemClickListener: (BleDevice) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: BleDevice?) {
        data ?: return
        // Duplicates are judged by BleDevice equality, so a device reported again by a later scan
        // result is ignored and causes no refresh.
        if (dataList.contains(data).not()) {
            dataList.add(data)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    fun setOnBleItemClickListener(listener: (BleDevice) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BleSearchViewHolder, position: Int) {
        // Locale.ENGLISH keeps the formatted text the same whatever the device locale is.
        holder.tvMacNo.text = String.format(
            Locale.ENGLISH,
            holder.itemView.context.getString(R.string.search_format_mac),
            dataList[position].bleAddress
        )
        holder.tvSerialNo.text = String.format(
            Locale.ENGLISH,
            holder.itemView.context.getString(R.string.search_format_sn),
            dataList[position].bleName
        )
        // The lambda reads itemClickListener when the tap happens, so a listener set after binding
        // still receives the tap.
        holder.itemView.setOnClickListener { itemClickListener(dataList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleSearchViewHolder {
        return BleSearchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.zenmeno.tpms.R.layout.item_ble_search, parent, false)
        )
    }

    class BleSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSerialNo: TextView = itemView.findViewById(com.zenmeno.tpms.R.id.tvSerialNo)
        val tvMacNo: TextView = itemView.findViewById(com.zenmeno.tpms.R.id.tvMacNo)
    }

}
