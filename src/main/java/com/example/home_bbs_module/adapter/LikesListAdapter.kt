/*
 * Binds one like notification per row: a rounded post thumbnail, either one circular avatar or a
 * pair of avatars depending on how many the record lists, the liker's name, and a line joining an
 * optional points award with the formatted creation time.
 */
package com.example.home_bbs_module.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.LikesListBean
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R

class LikesListAdapter : BaseQuickAdapter<LikesListBean.Record, BaseViewHolder>(R.layout.item_likes_list) {

    override fun convert(holder: BaseViewHolder, item: LikesListBean.Record) {
        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val rlMultipleIcon = holder.getView<RelativeLayout>(R.id.rl_multiple_icon)
        val ivMultiple1 = holder.getView<ImageView>(R.id.iv_multiple1)
        val ivMultiple2 = holder.getView<ImageView>(R.id.iv_multiple2)

        ivPic.roundedCornersImage(holder.itemView.context, item.newsUrl)


        // With two or more avatars only the first two are drawn; the single icon goes INVISIBLE
        // rather than GONE, so it still holds its place in the layout while the pair is shown.
        if (item.avatars.size > 1) {
            ivIcon.visibility = View.INVISIBLE
            rlMultipleIcon.visibility = View.VISIBLE
            ivMultiple1.loadCircleImage(item.avatars[0])
            ivMultiple2.loadCircleImage(item.avatars[1])
        } else {
            ivIcon.visibility = View.VISIBLE
            rlMultipleIcon.visibility = View.GONE
            if (item.avatars.size>0){
                ivIcon.loadCircleImage(item.avatars[0])
            }else{
                ivIcon.loadCircleImage("")
            }
        }

        // With points 5 the points string receives "5", then three spaces and the formatted time
        // are appended; with points 0 or less the time is passed into a different string instead.
        var str = if (item.points>0){  holder.itemView.context.getString(com.evtavo.baseres.R.string.like_your_with_poins_post,item.points.toString())+
                "   "+
                TimeUtils.getTimeFormat(item.createTime)
        }else{
            holder.itemView.context.getString(com.evtavo.baseres.R.string.like_your_post,TimeUtils.getTimeFormat(item.createTime))
        }

        holder.setText(R.id.tv_name,item.userName).setText(R.id.tv_time,str)

    }
}
