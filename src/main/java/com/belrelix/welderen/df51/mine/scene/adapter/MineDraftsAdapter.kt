/*
 * Binds saved draft posts into the dynamic-item layout, with the avatar and like count hidden and
 * the like icon replaced by a delete icon. When a draft has media, its first file sets the picture
 * height by scaling that file's aspect ratio to a 186dp width, clamped between 140dp and 232dp,
 * and Glide loads its path. The user-name text view shows the draft's formatted time instead of a
 * name.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.SaveCreateDynamicBean
import com.evtavo.baisc.utils.TimeUtils

/**
 * 草稿箱
 */
class MineDraftsAdapter :
    BaseQuickAdapter<SaveCreateDynamicBean, BaseViewHolder>(R.layout.item_mine_dynamic) {

    public override fun convert(holder: BaseViewHolder, item: SaveCreateDynamicBean) {
        val userName = holder.getView<TextView>(R.id.tv_user_name)
        val iv_pic = holder.getView<ImageView>(R.id.iv_pic)
        val iv_like = holder.getView<ImageView>(R.id.iv_like)
        holder.setText(R.id.tv_title, item.strTitle)
        holder.getView<ImageView>(R.id.iv_user_icon).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_like_number1).visibility = View.GONE
        holder.setImageResource(R.id.iv_like, R.drawable.icon_delete_drafts)
        // With no media the picture keeps the height and image it already had, from the layout or
        // an earlier binding.
        if (item.mediaFile.isNotEmpty()) {
            //计算图片的宽度
            val imageWidth = ConvertUtils.dp2px(186f)

            val layoutParams = iv_pic.layoutParams
            val minHeight = ConvertUtils.dp2px(140f)

            val maxHeight = ConvertUtils.dp2px(232f)
            // A zero or negative width leaves the aspect ratio undefined, so that media falls back
            // to the minimum height.
            if (item.mediaFile[0].width > 0) {
                // Height is multiplied before dividing to keep precision. For example, at a
                // density of 3, 186dp is 558px, and a 1080x1920 file gives 1920*558/1080 = 992px,
                // which is above the 696px that 232dp gives, so the height becomes 696px.
                val imageHeight = item.mediaFile[0].height * imageWidth
                val dpPicHeight = (imageHeight.toFloat() / item.mediaFile[0].width.toFloat()).toInt()
                if (dpPicHeight < minHeight) {
                    layoutParams.height = minHeight
                } else if (dpPicHeight > maxHeight) {
                    layoutParams.height = maxHeight
                } else {
                    layoutParams.height = dpPicHeight
                }
            } else {
                layoutParams.height = minHeight
            }
            iv_pic.layoutParams = layoutParams
            Glide.with(holder.itemView.context)
                .load(item.mediaFile[0].path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getView<ImageView>(R.id.iv_pic))
        }
        // A draft without a time gets the current time, and it is written back into the item so
        // later binds show the same value.
        if (item.currentTime==0L){
            item.currentTime=System.currentTimeMillis()
        }
        holder.setText(R.id.tv_user_name, TimeUtils.getTimeFormat(item.currentTime))
    }
}
