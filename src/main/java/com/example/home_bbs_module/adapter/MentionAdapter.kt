/*
 * Binds rows that are either a mention of the user or a comment on the user's post, chosen by the
 * record's mention flag. convert sets the shared parts first (avatar, post thumbnail, name, time
 * line), then the mention branch returns early, and the comment branch decides whether the comment
 * text and its picture are shown. Tapping a comment picture passes its URL to previewImg, which
 * opens the picture selector's full-screen preview.
 */
package com.example.home_bbs_module.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.MentionBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R

class MentionAdapter : BaseQuickAdapter<MentionBean.Record, BaseViewHolder>(R.layout.item_mention) {


    /**
     * 预览图片
     */
    private fun previewImg( iv: ImageView,localMedia: LocalMedia) {
        // Opens a one-item preview list at index 0, with images loaded through the Glide engine;
        // the listener ignores delete events and returns false from its long-press hooks.
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

                fun onLongPressDownload(media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(0, false,  arrayListOf(localMedia))
    }



    override fun convert(holder: BaseViewHolder, item: MentionBean.Record) {
        val ivCommentPic = holder.getView<ImageView>(R.id.iv_comment_pic)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        holder.getView<ImageView>(R.id.iv_icon).loadCircleImage(item.avatar)
        holder.getView<ImageView>(R.id.iv_pic).roundedCornersImage(holder.itemView.context,item.newsUrl)

        // The time line uses the comment wording only when mention is 0; any other value gets the
        // mention wording, while the branch below treats only 1 as a mention.
        var str = if (item.mention == 0){
            holder.itemView.context.getString(com.evtavo.baseres.R.string.comment_you,TimeUtils.getTimeFormat(item.createTime))
        }else{
            holder.itemView.context.getString(com.evtavo.baseres.R.string.mention_you,TimeUtils.getTimeFormat(item.createTime))
        }
        holder.setText(R.id.tv_name,item.userName)
            .setText(R.id.tv_time,str)

        // A mention shows the post text from content, never a comment picture, and hides the text
        // for fileType 3; returning here keeps the comment logic below from overriding these
        // settings.
        if (item.mention == 1){
            holder.setText(R.id.tv_content,item.content)
            ivCommentPic.visibility=View.GONE

            if (item.fileType==3){
                tvContent.visibility=View.GONE
            }else{
                tvContent.visibility=View.VISIBLE
            }
            return
        }

        holder.setText(R.id.tv_content,item.commentContent)


        if (item.commentUrl.isNotEmpty()){
            // This reads back the text just set from commentContent, so that setText must stay
            // before the check; empty comment text hides the view even when fileType is not 3.
            if (tvContent.text.isNotEmpty()){
                if (item.fileType==3){
                    tvContent.visibility=View.GONE
                }else{
                    tvContent.visibility=View.VISIBLE
                }
            }else{
                tvContent.visibility=View.GONE
            }

            ivCommentPic.visibility=View.VISIBLE
            ivCommentPic.roundedCornersImage(context,item.commentUrl)

            // The listener is replaced on every bind, so a recycled view previews the current
            // row's commentUrl rather than an earlier row's.
            ivCommentPic.setOnClickListener {
                var localMedia = LocalMedia.generateHttpAsLocalMedia(item.commentUrl)

                previewImg( ivCommentPic,localMedia!!)
            }
        }else{
            if (item.fileType==3){
                tvContent.visibility=View.GONE
            }else{
                tvContent.visibility=View.VISIBLE
            }
            ivCommentPic.visibility=View.GONE
        }
    }
}
