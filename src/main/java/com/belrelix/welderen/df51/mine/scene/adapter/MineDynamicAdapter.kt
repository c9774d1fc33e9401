/*
 * Binds each dynamic record to the item_mine_dynamic cell and sizes its picture. It reuses a
 * height cached on the item, or derives one from width and height values in the first content URL,
 * then stores it back on the item. A record with no content URLs is marked with createId -100 and
 * shown as the drafts panel. Every other record shows its title, author, like count and avatar.
 */
package com.belrelix.welderen.df51.mine.scene.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.MineDynamicListBean
import java.util.regex.Pattern

class MineDynamicAdapter(var type: Int) :
    BaseQuickAdapter<MineDynamicListBean.MineDynamicRecord, BaseViewHolder>(
        R.layout.item_mine_dynamic, null
    ) {

    /**
     * Returns the digits after the first "target=" in url as an Int, or 0 if there is no match.
     * For example, "a.jpg?width=300&height=600" with "width" gives 300. A digit run too large for
     * Int makes toInt throw NumberFormatException.
     */
    private fun extractValue(url: String, target: String): Int {
        val pattern = Pattern.compile("$target=(\\d+)")
        val matcher = pattern.matcher(url)
        return if (matcher.find()) {
            matcher.group(1)!!.toInt()
        } else 0
    }

    override fun convert(holder: BaseViewHolder, item: MineDynamicListBean.MineDynamicRecord) {
        val pic: ImageView = holder.getView(R.id.iv_pic)
        val like: ImageView = holder.getView(R.id.iv_like)
        val ll_like: LinearLayout = holder.getView(R.id.ll_like)
        // item.liked is passed as the drawable level, so the icon shows whichever state its
        // drawable maps to that level.
        like.setImageLevel(item.liked)
        val layoutParams: ViewGroup.LayoutParams = pic.layoutParams


        // A positive cached height skips URL parsing, so a rebind after scrolling keeps the same
        // cell size.
        if (item.imageHeight > 0) {
            layoutParams.height = item.imageHeight
        } else {
            if (item.contentUrls.isNotEmpty()) {
                val width = extractValue(item.contentUrls[0], "width")
                if (width > 0) {
                    val height = extractValue(item.contentUrls[0], "height")
                    // Scales to a 186dp-wide cell, using float division to avoid integer
                    // truncation. At density 3 with width 300 and height 600, this gives 558 / 300
                    // * 600 = 1116px, which is then clamped to 232dp = 696px.
                    var scaledHeight = ConvertUtils.dp2px(186f).toFloat() / width * height
                    if (scaledHeight < ConvertUtils.dp2px(140f)) {
                        scaledHeight = ConvertUtils.dp2px(140f).toFloat()
                        layoutParams.height = scaledHeight.toInt()
                    } else if (scaledHeight > ConvertUtils.dp2px(232f)) {
                        scaledHeight = ConvertUtils.dp2px(232f).toFloat()
                        layoutParams.height = scaledHeight.toInt()
                    } else {
                        layoutParams.height = scaledHeight.toInt()
                    }
                } else {
                    //链接中没有宽度：使用最小高度
                    layoutParams.height = ConvertUtils.dp2px(140f)
                }
            } else {
                // Changing the item itself means later binds, which take the cached-height branch,
                // still find -100 and keep showing the drafts panel.
                item.createId = -100
                layoutParams.height = ConvertUtils.dp2px(140f)
            }
            //存储图片高度
            item.imageHeight = layoutParams.height
        }
        // The params are assigned back so the view applies the new height.
        pic.layoutParams = layoutParams


        // Only fileType 1 loads the first URL into pic.
        if (item.fileType == 1)
            Glide.with(holder.itemView.context).load(item.contentUrls[0]).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).into(pic)

        // Both panels are set in each branch because holders are recycled and may carry the other
        // state.
        if (item.createId == -100) {
            //草稿箱
            holder.getView<LinearLayout>(R.id.ll_drafts).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.ll_dynamic_content).visibility = View.GONE
        } else {
            holder.getView<LinearLayout>(R.id.ll_drafts).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.ll_dynamic_content).visibility = View.VISIBLE
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_user_name, item.createName)
                .setText(R.id.tv_like_number1, item.likedCount.toString())
            if (!item.iconUrl.isNullOrEmpty()) {
                Glide.with(holder.itemView.context).load(item.iconUrl).into(
                    holder.getView<ImageView>(R.id.iv_user_icon)
                )
            } else {
                // Clearing cancels any pending Glide load left from a recycled row, so an old
                // avatar cannot arrive late, and then blanks the image.
                val icon = holder.getView<ImageView>(R.id.iv_user_icon)
                Glide.with(holder.itemView.context).clear(icon)
                icon.setImageDrawable(null)
            }
        }

    }
}
