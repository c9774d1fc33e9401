/*
 * Binds followed-user records into item_follow_user rows, and LoadMoreModule lets the list page in
 * more rows. convert fills the counts line and the name, then loads a circle-cropped avatar or
 * clears the icon. It then sets up the follow button. The button is hidden when
 * NetRequestHelper.matchesStoredValue matches the record's id against the stored user_id, and its
 * background, text colour and label all follow isFollow.
 */
package com.example.home_bbs_module.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.bean.FollowUserBean
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.home_bbs.R

/**
 * 类描述：关注用户
 */
class FollowAdapter : BaseQuickAdapter<FollowUserBean.Record, BaseViewHolder>(R.layout.item_follow_user),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FollowUserBean.Record) {
        // The counts line reads "<posts label> <count> | <follower label> <count>", with each
        // count passed through NumberUtils.amountConversion.
        holder.setText(
            R.id.tv_member_num, context.resources.getString(com.evtavo.baseres.R.string.posts) + " " +
                    NumberUtils.amountConversion(item.newsTotal) +
                    " | " +
                    context.resources.getString(com.evtavo.baseres.R.string.follower) + " " +
                    NumberUtils.amountConversion(item.fansTotal)
        ).setText(
            R.id.tv_name, item.name
        )
        // With a null or empty avatar nothing is loaded, so iv_icon is cleared.
        if (!item.avatar.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(item.avatar).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.getView<ImageView>(R.id.iv_icon))
        } else {
            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            // Clearing cancels any Glide request still pending on this recycled view, so an avatar
            // from its previous row cannot arrive later.
            Glide.with(holder.itemView.context).clear(ivIcon)
            ivIcon.setImageDrawable(null)
        }
        // This local shadows the adapter's context with the row view's context.
        val context = holder.itemView.context
        val tvFollow = holder.getView<TextView>(R.id.tv_follow)
        // Hide the follow button on the current user's own entry
        if (NetRequestHelper.matchesStoredValue("user_id", item.id.toString())) {
            tvFollow.visibility = View.GONE
        } else {
            tvFollow.visibility = View.VISIBLE
        }
        item.isFollow
        // Background, text colour and label are all chosen from isFollow, so the three always
        // agree.
        tvFollow.background = if (item.isFollow) {
            context.getDrawable(R.drawable.shape_dynamic_is_follow)
        } else {
            context.getDrawable(R.drawable.shape_dynamic_follow)
        }
        tvFollow.setTextColor(
            context.getColor(
                if (item.isFollow) com.evtavo.baseres.R.color.color_FF000000 else com.evtavo.baseres.R.color.text_color_2E2E33
            )
        )
        tvFollow.text =
            context.getString(if (item.isFollow) com.evtavo.baseres.R.string.following else com.evtavo.baseres.R.string.follow)
    }
}
