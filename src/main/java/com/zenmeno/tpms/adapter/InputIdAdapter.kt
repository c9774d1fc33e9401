/*
 * Drives an ID-entry keypad in which each list string is a key and the key at position 5 is a
 * delete key. That key uses its own layout and shows no text. In decimal mode (isDec), keys whose
 * whole text is one letter A–F are disabled. Taps go to an OnItemClick, which setOnItemClick can
 * build from a single lambda.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.evtavo.baseres.log.LogUtils

class InputIdAdapter(
    private val context: Context,
    private val dataList: ArrayList<String>
) :
    RecyclerView.Adapter<InputIdAdapter.ViewHolder>() {

    private var ITEM = 0

    private val ITEM_X = 1

    /**
     * matches() must cover the whole string, so with isDec true "B" is disabled, while "9" and
     * "AB" stay enabled.
     */
    val regex = Regex("[A-F]")

    /**
     * Set this before binding, or rebind after changing it, because enabled states are set only in
     * onBindViewHolder.
     */
    var isDec = false

    interface OnItemClick {
        fun onItemClicked(entity: String, position: Int)

        fun onDeleteClicked()
    }

    var onItemClick: OnItemClick? = null

    /** One listener for every key: the key's text, "×" for the delete key. */
    fun setOnItemClick(listener: (String) -> Unit) {
        onItemClick = object : OnItemClick {
            override fun onItemClicked(entity: String, position: Int) = listener(entity)
            override fun onDeleteClicked() = listener("×")
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Position 5 is fixed as the delete key, whatever string dataList holds there.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 5) {
            return ITEM_X
        }

        return ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // dataList must still contain an element at position 5, even though that key's text is
        // never shown.
        val entity = dataList[position]
        val isShowX = getItemViewType(position) == ITEM_X

        holder.itemView.findViewById<TextView>(R.id.tv_name).apply {
            text = if (isShowX) "" else entity
            isEnabled = !(isDec && entity.matches(regex))

            setOnClickListener {
                if (isShowX) {
                    onItemClick?.onDeleteClicked()
                } else {
                    onItemClick?.onItemClicked(entity, position)
                }
            }

            // Runs after layout so the logged height is the measured one.
            post {
                this.apply {
                    LogUtils.e("agnb", "height ${this.height}")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(if (viewType == ITEM_X) R.layout.item_input_id_x else R.layout.item_input_id, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
