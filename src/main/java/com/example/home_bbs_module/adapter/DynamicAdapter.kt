/*
 * Binds each DynamicListBean.Record to an item_dynamic card through BaseQuickAdapter's convert
 * callback. convert first sizes the cover image, using a height cached on the record or the width
 * and height query values in the first content url. It then loads the cover and switches the card
 * between the draft look (createId -100) and the normal post look. Last it sets the avatar, the
 * video marker and, when the constructor's type is the rankings scene, a rank badge. The computed
 * height is written back into the record, so later binds of the same record skip the calculation.
 */
package com.example.home_bbs_module.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.DynamicScene
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.loadImageHadCache
import com.evtavo.home_bbs.R

import java.util.regex.Pattern

import unnamed.ColorMaskTransformation

/**
 * type only matters when it equals DynamicScene.TYPE_DYNAMIC_RANKINGS; any other value leaves
 * tv_tag as the layout defines it.
 */
class DynamicAdapter(var type: Int) :
    BaseQuickAdapter<DynamicListBean.Record, BaseViewHolder>(R.layout.item_dynamic) {
    // Reads the numeric value of "target=<digits>" from the url, 0 if absent
    private fun extractValue(url: String, target: String): Int {
        val pattern = Pattern.compile("$target=(\\d+)")
        val matcher = pattern.matcher(url)
        // Only the first match counts; for "a.jpg?width=1080&height=1920" the calls return 1080
        // for width and 1920 for height.
        if (matcher.find()) {
            return matcher.group(1)!!.toInt()
        }
        return 0
    }
    override fun convert(holder: BaseViewHolder, item: DynamicListBean.Record) {
        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        val ivLike = holder.getView<ImageView>(R.id.iv_like)
        val llLike = holder.getView<LinearLayout>(R.id.ll_like)
        val ivLock = holder.getView<ImageView>(R.id.iv_lock)
        val ivIsVideo = holder.getView<ImageView>(R.id.iv_is_video)
        val tvDraftCount = holder.getView<TextView>(R.id.tv_draft_count)

        // Each visibility toggle in convert sets both states, so a recycled holder never keeps the
        // lock icon of the record it showed before.
        if (item.visibleRange == 2) {
            ivLock.visibility = View.VISIBLE
        } else {
            ivLock.visibility = View.GONE
        }

        // liked is passed as the drawable level, so the icon's drawable chooses its look from that
        // number.
        ivLike.setImageLevel(item.liked)

        val ivPicParams = ivPic.layoutParams
        if (item.contentUrls.isNotEmpty()) {
            // A positive imageHeight was stored by an earlier bind of this record, so it is reused
            // and the url is not parsed again.
            if (item.imageHeight > 0) {
                ivPicParams.height = item.imageHeight
            } else {
                if (item.contentUrls.isNotEmpty()) {
                    val width = extractValue(item.contentUrls[0], "width")
                    if (width > 0) {
                        val height = extractValue(item.contentUrls[0], "height")
                        // Scales the image to a 186dp column width. At a density of 3, a 1080x1920
                        // image gives 558/1080*1920 ≈ 992px, above 248dp (744px), so the height is
                        // clamped to 744px. A 1080x300 image gives 155px, below 144dp (432px), so
                        // it becomes 432px.
                        val dp364 = ConvertUtils.dp2px(186f)
                        val itemWidth = dp364.toFloat()
                        val itemImgoidWidth = itemWidth / width.toFloat()
                        val itemIMG = height * itemImgoidWidth
                        val dp288 = ConvertUtils.dp2px(144f)
                        if (itemIMG < dp288) {
                            ivPicParams.height = ConvertUtils.dp2px(144f)
                        } else {
                            val dp488 = ConvertUtils.dp2px(248f)
                            if (itemIMG > dp488) {
                                ivPicParams.height = ConvertUtils.dp2px(248f)
                            } else {
                                ivPicParams.height = itemIMG.toInt()
                            }
                        }
                    } else {
                        // With no width value in the url the cover gets a fixed 140dp height.
                        ivPicParams.height = ConvertUtils.dp2px(140f)
                    }
                    // Caching the height on the record makes the next bind take the cached-height
                    // branch.
                    item.imageHeight = ivPicParams.height
                }
            }
            // Reassigning the params makes the view request a new layout with the changed height.
            ivPic.layoutParams = ivPicParams
        }
        // fileType 1 shows the first url, or the default picture when there are none; other types
        // prefer a url containing "jpg".
        if (item.fileType == 1) {
            if (item.contentUrls.size > 0) {
                ivPic.loadImageHadCache(item.contentUrls.get(0))
            } else {
                val drawable: Drawable =
                    context.resources.getDrawable(com.evtavo.baseres.R.drawable.ic_def_pic)
                ivPic.loadImageHadCache(drawable)
            }
        } else {
            if (item.contentUrls.size > 0) {
                var str = ""
                for (url in item.contentUrls) {
                    // The loop does not stop at a match, so the last matching url wins: for
                    // [a.mp4, b.jpg, c.jpg] it picks c.jpg.
                    if (url.contains("jpg")) str = url
                }
                ivPic.loadImageHadCache(if (str.isEmpty()) item.contentUrls[0] else str)
            }
        }

        // createId -100 marks a draft card: its height is fixed at 160dp, overriding the size set
        // above, and the cover is reloaded with a colour mask.
        if (item.createId == -100) {
            ivPicParams.height = ConvertUtils.dp2px(160f)
            ivPic.layoutParams = ivPicParams
            if (item.draftMediaPath != "") {
                // This Glide request into ivPic replaces the earlier cover load made for the same
                // view.
                Glide.with(holder.itemView.context)
                    .load(item.draftMediaPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions.bitmapTransform(
                            ColorMaskTransformation(
                                Color.parseColor(
                                    "#80000000"
                                )
                            )
                        )
                    )
                    .into(ivPic)
            } else {
                Glide.with(holder.itemView.context)
                    .load(context.resources.getDrawable(com.evtavo.baseres.R.drawable.ic_def_pic))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions.bitmapTransform(
                            ColorMaskTransformation(
                                Color.parseColor(
                                    "#80000000"
                                )
                            )
                        )
                    )
                    .into(ivPic)
            }
            // The draft and normal branches flip the same four views in opposite directions,
            // keeping recycled rows consistent.
            holder.getView<RelativeLayout>(R.id.ll_dynamic_content).visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_draft_icon).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_draft).visibility = View.VISIBLE
            tvDraftCount.visibility = View.VISIBLE
            // drafts is inserted as text into the mine_draft_count format string.
            val snDraftCount =
                String.format(context.getString(com.evtavo.baseres.R.string.mine_draft_count), item.drafts.toString())
            tvDraftCount.text = snDraftCount
        } else {
            // Title, author name and like count are set only for non-draft cards.
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_user_name, item.createName)
                .setText(R.id.tv_like_number1, com.example.home_bbs_module.utils.NumberUtils.amountConversion(item.likedCount))
            holder.getView<RelativeLayout>(R.id.ll_dynamic_content).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.iv_draft_icon).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_draft).visibility = View.GONE
            tvDraftCount.visibility = View.GONE
        }
        holder.getView<ImageView>(R.id.iv_user_icon).loadCircleImage(item.iconUrl)
        if (item.fileType == 2) {
            ivIsVideo.visibility = View.VISIBLE
        } else {
            ivIsVideo.visibility = View.GONE
        }
        // holder.position is the adapter position, so the badge text is 1-based. Position 0 shows
        // "1" with ic_rankings1, positions 1 and 2 get their own backgrounds, and from position 3
        // on all share ic_rankings4.
        if (type == DynamicScene.TYPE_DYNAMIC_RANKINGS) {
            holder.setGone(R.id.tv_tag, false)
            val textView = holder.getView<TextView>(R.id.tv_tag)
            textView.text = (holder.position + 1).toString()
            when (holder.position + 1) {
                1 -> {
                    textView.setBackgroundResource(R.drawable.ic_rankings1)
                    textView.setTextColor(
                        holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_fffefc)
                    )
                }

                2 -> {
                    textView.setBackgroundResource(R.drawable.ic_rankings2)
                    textView.setTextColor(
                        holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_664414)
                    )
                }

                3 -> {
                    textView.setBackgroundResource(R.drawable.ic_rankings3)
                    textView.setTextColor(
                        holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_664414)
                    )
                }

                else -> {
                    textView.setBackgroundResource(R.drawable.ic_rankings4)
                    textView.setTextColor(
                        holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_fffefc)
                    )
                }
            }
        }
    }
}
