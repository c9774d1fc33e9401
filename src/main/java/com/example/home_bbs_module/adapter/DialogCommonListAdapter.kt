/*
 * Binds plain strings into dialog list rows. The localized "unpin" entry is highlighted in a
 * separate color, and the top divider is hidden only on the first row when no title is set.
 */
package com.example.home_bbs_module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.home_bbs.R

class DialogCommonListAdapter(layoutResId: Int, var title: String = "") :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
        // Matching is done on the display text, so only an item equal to the localized unpin
        // string is tinted.
        if (item == holder.itemView.resources.getString(com.evtavo.baseres.R.string.unpin)) {
            holder.setTextColor(
                R.id.tv,
                holder.itemView.resources.getColor(com.evtavo.baseres.R.color.text_color_F6AB00)
            )
        } else {
            holder.setTextColor(
                R.id.tv,
                holder.itemView.resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33)
            )
        }
        // The divider shows on every row except position 0 of an untitled list.
        if (title.isNotEmpty() || holder.position != 0) {
            holder.setGone(R.id.v_line, false)
        } else {
            holder.setGone(R.id.v_line, true)
        }
    }


}
