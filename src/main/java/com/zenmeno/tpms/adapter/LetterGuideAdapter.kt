/*
 * Shows a list of letters from LetterGuideEntity through data binding. Each cell's selected state
 * mirrors the entity's isSelected flag. The adapter sets no click handling, so the caller must
 * change the flags and refresh the list to move the highlight.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemLetterGuideBinding
import com.zenmeno.tpms.entity.LetterGuideEntity

/**
 * @Des: 字母列表
 */
class LetterGuideAdapter(
    private val context: Context,
    private val dataList: ArrayList<LetterGuideEntity>
) :
    RecyclerView.Adapter<LetterGuideAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = DataBindingUtil.bind<ItemLetterGuideBinding>(holder.itemView)

        // When the view has no binding, bind returns null and the cell is left as it was.
        view?.apply {
            val entity = dataList[position]
            tvName.text = entity.letter
            // This is set on every bind so a recycled cell never keeps another letter's highlight.
            tvName.isSelected = entity.isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_letter_guide, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
