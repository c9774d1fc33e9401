/*
 * Binds a follower row with a name, a stats line and a circular avatar, and hides the more button
 * when the list is not the user's own.
 */
package com.example.home_bbs_module.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.NewFollowersBean
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.home_bbs.R

class NewFollowersAdapter(private var isSelf:Boolean,private val callback:((followBean:NewFollowersBean.Record,position:Int,type:Int)->Unit)?=null) :
    BaseQuickAdapter<NewFollowersBean.Record, BaseViewHolder>(R.layout.item_new_followers) {

    override fun convert(holder: BaseViewHolder, item: NewFollowersBean.Record) {

        // isSelf is fixed at construction and nothing in this class changes it, so every row of
        // one adapter shares the same setting.
        if (!isSelf){
            holder.getView<ImageView>(R.id.iv_more).visibility=View.GONE
        }

        // The line reads as the members label, a space, the converted newsTotal, " | ", then the
        // follower label directly followed by the converted fansTotal with no space between them.
        holder.setText(R.id.tv_member_num,context.resources.getString(com.evtavo.baseres.R.string.members) +" "+ NumberUtils.amountConversion(item.newsTotal)+" | "+context.resources.getString(com.evtavo.baseres.R.string.follower)+ NumberUtils.amountConversion(item.fansTotal))
            .setText(R.id.tv_name,item.name)
        // A null or empty avatar skips the load and clears the image view.
        if (!item.avatar.isNullOrEmpty()){
            holder.getView<ImageView>(R.id.iv_icon).loadCircleImage(item.avatar)
        } else {
            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            // Clearing through Glide cancels any load still pending for this recycled view, so an
            // earlier row's avatar cannot arrive after the image is nulled.
            Glide.with(holder.itemView.context).clear(ivIcon)
            ivIcon.setImageDrawable(null)
        }
    }


}
