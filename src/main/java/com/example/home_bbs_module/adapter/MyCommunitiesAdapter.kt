/*
 * Binds a community row, a circular icon and the name, into a layout supplied by the caller, which
 * must contain iv_icon, iv_icon_bg, tv_mine_tag and tv_name; the creator id is turned into a
 * string before it is compared with the stored value.
 */
package com.example.home_bbs_module.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.home_bbs.R

class MyCommunitiesAdapter(layoutResId: Int) :
    BaseQuickAdapter<SelectCommunityBean.Record, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SelectCommunityBean.Record) {
        var ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        var ivIconBg = holder.getView<ImageView>(R.id.iv_icon_bg)
        var tvMineTag = holder.getView<TextView>(R.id.tv_mine_tag)

        ivIcon.loadCircleImage(item.iconUrl)
        holder.setText(R.id.tv_name,item.name)

        // the mine tag is shown for communities created by the stored user
        if (NetRequestHelper.matchesStoredValue("user_id",item.createId.toString())) {
            // Both branches set both views, because a recycled row may still show the tag from a
            // previous item.
            ivIconBg.visibility = View.VISIBLE
            tvMineTag.visibility=View.VISIBLE
        }else{
            ivIconBg.visibility = View.GONE
            tvMineTag.visibility=View.GONE
        }
    }
}
