/*
 * Binds top-level comment rows, view type 1, in the same node adapter that uses
 * CommentsChildProvider for replies. convert casts the node to a Record and fills the name,
 * content, formatted date and converted like count. It shows the author tag when the commenter's
 * id matches the one saved under "CUR_DYNAMIC_CREATE_ID". It then loads the avatar and an optional
 * rounded image and sets the four badges with the same rules as reply rows. previewImg opens a
 * full-screen PictureSelector preview of a single media item using a Glide image engine.
 */
package com.example.home_bbs_module.provider

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.utils.NumberUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class CommentsRootProvider : BaseNodeProvider() {


    /**
     * Must differ from the reply provider's type 2 so the adapter routes each node to the right
     * layout.
     */
    override val itemViewType: Int get() = 0x00000001

    override val layoutId: Int get() = R.layout.item_comments_root


    /**
     * Wraps media in a one-element list and opens the preview at index 0. Only media is used, not
     * the ImageView.
     */
    private fun previewImg(iv:ImageView,media: LocalMedia){
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Deleting from the preview has no effect here.
                override fun onPreviewDelete(position: Int) {
                }

                // Returns false and takes no action when an item is long-pressed in the preview.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

                fun onLongPressDownload(media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(0, false, arrayListOf(media))
    }

    /**
     * Returns the number after "target=" in url, or 0. For example, "a?w=640" with target "w"
     * gives 640. Digits beyond the Int range make toInt throw.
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

    /**
     * Unlike reply rows, the content is set directly, with no "Reply" prefix or coloring.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        //根视图层数据
        val entity = item as DynamicDetailCommentBean.Record
        // The author tag is only shown when the commenter created the post
        val isVisibility = SPUtils.getInstance().getInt("CUR_DYNAMIC_CREATE_ID", 0) == entity.userId
        // The tag is hidden unless the saved id equals entity.userId. A missing key is read as 0.
        helper.setGone(R.id.tv_author, isVisibility != true)


        helper.setText(R.id.tv_user_name, entity.userName)
            .setText(R.id.tv_content, entity.commentContent)
            .setText(R.id.tv_date, TimeUtils.getTimeFormat(entity.createTime))
            .setText(R.id.tv_like_count, NumberUtils.amountConversion(entity.likedCount))

        val tvContent = helper.getView<TextView>(R.id.tv_content)
        val mIvImg = helper.getView<ImageView>(R.id.iv_icon)
        val ivLike = helper.getView<ImageView>(R.id.iv_like)
        val mIvCommentImg = helper.getView<ImageView>(R.id.iv_comment_img)


        // The liked value becomes the drawable level and picks the icon state on iv_like.
        ivLike.setImageLevel(entity.liked)
        mIvImg.loadCircleImage(entity.avatar)
        // An attached image hides the text only when the content is empty. Without an image, the
        // text shows and the image view is hidden.
        if (!entity.commentUrl.isNullOrEmpty()) {
            if (!entity.commentContent.isNullOrEmpty()) {
                tvContent.visibility = View.VISIBLE
            } else {
                tvContent.visibility = View.GONE
            }
            mIvCommentImg.visibility = View.VISIBLE
            // Loaded with a corner radius of 8.
            mIvCommentImg.roundedCornersImage(context, entity.commentUrl, 8)
        } else {
            tvContent.visibility = View.VISIBLE
            mIvCommentImg.visibility = View.GONE
        }


        val ivBadge1 = helper.getView<ImageView>(R.id.iv_badge1)
        val ivBadge2 = helper.getView<ImageView>(R.id.iv_badge2)
        val ivBadge3 = helper.getView<ImageView>(R.id.iv_badge3)
        val ivBadge4 = helper.getView<ImageView>(R.id.iv_badge4)
        val badge = entity.badge
        // A case-insensitive "Creator" selects the creator drawable, and any other non-empty
        // reputation selects the luminary drawable.
        if (!badge.reputation.isNullOrEmpty()) {
            val imageResource = if (badge.reputation.uppercase(Locale.ROOT) == "Creator".uppercase(Locale.ROOT))  com.evtavo.baseres.R.drawable.ic_display_creator else  com.evtavo.baseres.R.drawable.ic_luminary
            ivBadge1.setImageResource(imageResource)
            ivBadge1.visibility = View.VISIBLE
        } else {
            ivBadge1.visibility = View.GONE
        }
        // A badge is shown when its "show" flag is "0"
        if (entity.badge.carOwner?.show != null) {
            if(entity.badge.carOwner?.show=="0"){
                ivBadge2.visibility = View.VISIBLE
            }else{
                ivBadge2.visibility = View.GONE
            }
        } else {
            ivBadge2.visibility = View.GONE
        }


        if (entity.badge.social?.show != null) {
            if(entity.badge.social?.show=="0"){
                ivBadge3.visibility = View.VISIBLE
            }else{
                ivBadge3.visibility = View.GONE
            }
        } else {
            ivBadge3.visibility = View.GONE
        }

        if (entity.badge.technician?.show != null) {
            if(entity.badge.technician?.show=="0"){
                ivBadge4.visibility = View.VISIBLE
            }else{
                ivBadge4.visibility = View.GONE
            }
        } else {
            ivBadge4.visibility = View.GONE
        }


    }


}
