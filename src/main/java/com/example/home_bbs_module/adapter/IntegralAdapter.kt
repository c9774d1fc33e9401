package com.example.home_bbs_module.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.bean.IntegralBean
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.home_bbs.R

/**
 * 类描述：积分
 */
class IntegralAdapter : BaseQuickAdapter<IntegralBean.Record, BaseViewHolder>(R.layout.item_integral) {
    /** The place of the list's first row: 4 under the podium, 1 when the ranking is too short for one. */
    var firstPlace = 4

    override fun convert(holder: BaseViewHolder, item: IntegralBean.Record) {
        // Numbering starts at firstPlace, so under the podium the first row of this list shows "4".
        holder.setText(R.id.tv_ranking, (holder.position + firstPlace).toString())
            ?.setText(R.id.tv_user_name, item.userName)
            ?.setText(R.id.tv_integral, item.strPoints)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        ivIcon.loadCircleImage(item.userImg)
        // Highlight the current user's own entry
        if (NetRequestHelper.matchesStoredValue("user_id", item.id.toString())) {
            ivIcon.setBackgroundResource(R.drawable.shape_user_icon_bg_yellow)
            holder.getView<TextView>(R.id.tv_mine_tag).visibility = View.VISIBLE
        } else {
            // Resource 0 removes the highlight background, so a recycled row never keeps the
            // yellow ring.
            ivIcon.setBackgroundResource(0)
            holder.getView<TextView>(R.id.tv_mine_tag).visibility = View.GONE
        }
    }
}
