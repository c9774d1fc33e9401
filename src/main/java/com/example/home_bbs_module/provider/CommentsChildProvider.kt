/*
 * Binds one reply row, shown under a top-level comment, in a node-based RecyclerView adapter. The
 * adapter calls convert with a Replay node and the row's view holder. convert builds the content
 * text, tinting the replied-to name through setColorForText, and shows the author tag when the
 * commenter's id equals the one saved under "CUR_DYNAMIC_CREATE_ID" in SPUtils. It then loads the
 * avatar and an optional attached image and picks the four badge icons. Each view's visibility is
 * set on every branch, so a recycled row never keeps a state left by an earlier item.
 */
package com.example.home_bbs_module.provider

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class CommentsChildProvider : BaseNodeProvider() {

    /**
     * View type 2 must stay different from CommentsRootProvider's 1, or the adapter cannot tell
     * reply nodes from root nodes.
     */
    override val itemViewType: Int get() = 0x00000002

    override val layoutId: Int get() = R.layout.item_comments_child

    /**
     * Tints only the first occurrence of targetText and assigns the text only when it is found.
     * For example, fullText "Reply Ann hi" with target "Ann" colors indices 6 to 9.
     */
    fun setColorForText(textView: TextView, fullText: String, targetText: String, color: Int) {
        val startIndex = fullText.indexOf(targetText)
        if (startIndex == -1) {
            // Target text not found, no coloring needed
            return
        }
        // The end index is exclusive, as the span API expects, so the colored range is exactly
        // targetText.length characters long.
        val endIndex = startIndex + targetText.length

        val spannableText = SpannableString(fullText)
        spannableText.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableText
    }

    /**
     * Returns the digits that follow "target=" anywhere in url. For example, url "x?w=640&h=480"
     * with target "h" gives 480, and 0 when there is no match. target is placed into the regex as
     * written, and toInt throws for digit runs beyond the Int range.
     */
    fun extractValue(url: String?, target: String): Int {
        val pattern: Pattern = Pattern.compile("$target=(\\d+)")
        val matcher: Matcher = pattern.matcher(url)
        return if (matcher.find()) {
            matcher.group(1).toInt()
        } else {
            0
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if a node of another type is routed to this view
        // type.
        val entity = item as DynamicDetailCommentBean.Record.Replay
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        // Without a replied-to user the content is shown as is, with no prefix or coloring.
        if (entity.replyUserName.isNullOrEmpty()) {
            tvContent.text = entity.commentContent
        } else {
            // For example, replyUserName "Ann" and content "hi" give "Reply Ann hi", and only
            // "Ann" is tinted grey.
            val text = "Reply " + entity.replyUserName + " " + entity.commentContent
            // Apply color to the specific part of the text
            setColorForText(tvContent, text, entity.replyUserName, helper.itemView.resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c))
        }
        // The author tag is only shown when the commenter created the post
        val isVisibility = SPUtils.getInstance().getInt("CUR_DYNAMIC_CREATE_ID", 0) == entity.userId
        // setGone(true) hides the tag. If no id was ever saved, the default 0 is compared with
        // entity.userId.
        helper.setGone(R.id.tv_author, isVisibility != true)

        helper.setText(R.id.tv_user_name, entity.userName)
            .setText(R.id.tv_date, TimeUtils.getTimeFormat(entity.createTime))
            .setText(R.id.tv_like_count, NumberUtils.amountConversion(entity.likedCount))

        val mIvImg = helper.getView<ImageView>(R.id.iv_child_icon)
        val ivLike = helper.getView<ImageView>(R.id.iv_like)
        val mIvCommentImg = helper.getView<ImageView>(R.id.iv_child_comment_img)


        // The liked value is used as the drawable level, so a level-list drawable on iv_like
        // decides which icon state appears.
        ivLike.setImageLevel(entity.liked)
        mIvImg.loadCircleImage(entity!!.avatar)
        // With an image present, the text is hidden only when the content is empty. Without an
        // image, the text is always shown and the image view is hidden.
        if (!entity.commentUrl.isNullOrEmpty()) {
            if (!entity.commentContent.isNullOrEmpty()) {
                tvContent.visibility = View.VISIBLE
            } else {
                tvContent.visibility = View.GONE
            }
            mIvCommentImg.visibility = View.VISIBLE
            // The image is drawn with a corner radius of 8.
            mIvCommentImg.roundedCornersImage(context, entity!!.commentUrl, 8)
        } else {
            tvContent.visibility = View.VISIBLE
            mIvCommentImg.visibility = View.GONE
        }

        val ivBadge1 = helper.getView<ImageView>(R.id.iv_badge1)
        val ivBadge2 = helper.getView<ImageView>(R.id.iv_badge2)
        val ivBadge3 = helper.getView<ImageView>(R.id.iv_badge3)
        val ivBadge4 = helper.getView<ImageView>(R.id.iv_badge4)
        val badge = entity.badge
        // Reputation is compared with "Creator" regardless of case. A match shows the creator
        // drawable, and any other non-empty value shows the luminary drawable.
        if (!badge.reputation.isNullOrEmpty()) {
            val imageResource = if (badge.reputation.uppercase(Locale.ROOT) == "Creator".uppercase(Locale.ROOT))  com.evtavo.baseres.R.drawable.ic_display_creator else  com.evtavo.baseres.R.drawable.ic_luminary
            ivBadge1.setImageResource(imageResource)
            ivBadge1.visibility = View.VISIBLE
        } else {
            ivBadge1.visibility = View.GONE
        }
        // A badge is shown when its "show" flag is "0"
        if (badge.carOwner?.show != null) {
            if(badge.carOwner?.show=="0"){
                ivBadge2.visibility = View.VISIBLE
            }else{
                ivBadge2.visibility = View.GONE
            }
        } else {
            ivBadge2.visibility = View.GONE
        }


        if (badge.social?.show != null) {
            if(badge.social?.show=="0"){
                ivBadge3.visibility = View.VISIBLE
            }else{
                ivBadge3.visibility = View.GONE
            }
        } else {
            ivBadge3.visibility = View.GONE
        }

        if (badge.technician?.show != null) {
            if(badge.technician?.show=="0"){
                ivBadge4.visibility = View.VISIBLE
            }else{
                ivBadge4.visibility = View.GONE
            }
        } else {
            ivBadge4.visibility = View.GONE
        }



    }
}
