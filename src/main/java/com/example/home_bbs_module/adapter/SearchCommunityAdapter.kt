/*
 * Binds community search results for a paged list; implementing LoadMoreModule turns on the
 * adapter library's load-more support, whose paging the caller drives.
 */
package com.example.home_bbs_module.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.home_bbs.R

class SearchCommunityAdapter : BaseQuickAdapter<SelectCommunityBean.Record, BaseViewHolder>(R.layout.item_search_community),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SelectCommunityBean.Record) {
        var ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        //加载头像
        Glide.with(holder.itemView.context).load(item.iconUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(ivIcon)

        // Reads as converted userTotal, a space, the members label, a middle dot padded by two
        // spaces on each side, converted newsTotal, a space, then the follower label; both counts
        // are widened to Double first.
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_introduce,item.brief)
            .setText(R.id.tv_member_num,NumberUtils.amountConversion(item.userTotal.toDouble())+" "+context.resources.getString(com.evtavo.baseres.R.string.members)+"  \u00b7  "+NumberUtils.amountConversion(item.newsTotal.toDouble())+" "+context.resources.getString(com.evtavo.baseres.R.string.follower))

    }
}
