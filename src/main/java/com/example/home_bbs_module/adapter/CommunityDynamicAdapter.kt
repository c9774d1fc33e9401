/*
 * Binds community post records into list rows: author avatar and name, title, rich-text content,
 * share, comment and like counts, a horizontal strip of up to three image thumbnails, and pin and
 * owner-only controls when type is 2. Clicks on the avatar, thumbnails and like icon go to an
 * optional OnInnerItemClickListener, which gets the post's position in the adapter. After the host
 * handles a like, it calls setLikeState. That updates the record and sends the "COMMUNITY_LIKE"
 * payload, so the payload overload of convert redraws only the like icon and count.
 */
package com.example.home_bbs_module.adapter

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.utils.NumberUtils
import com.luck.picture.lib.utils.DensityUtil
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.home_bbs.R

/**
 * type selects the layout mode (2 enables the pin and more button). createUserId is compared both
 * with the stored "user_id" value and with each record's createId.
 */
class CommunityDynamicAdapter(
    var type: Int = 1,
    var createUserId: String,
) : BaseQuickAdapter<DynamicListBean.Record, BaseViewHolder>(R.layout.item_community_dynamic) {

    /**
     * Optional receiver of inner clicks; while it is null, every click in a row is ignored.
     */
    private var mItemInnerClickListener: OnInnerItemClickListener? = null
    private val list :ArrayList<ImageData> = ArrayList()



    //限制显示的最大数量
    private fun <T> limitData(data: List<T>, maxCount: Int): List<T> {
        // Keeps only the first maxCount items, so five image URLs with maxCount 3 yield the first
        // three. The shorter result is a subList view backed by the input list.
        return if (data.size > maxCount) {
            data.subList(0, maxCount)
        } else {
            data
        }
    }

    /**
     * Turns post HTML into display text. Each img tag becomes the bracketed localized "image" word
     * and each video element becomes the bracketed "video" word before the legacy HTML parse. The
     * API N requirement comes from the flag-taking fromHtml overload.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun String.replaceMediaTags(): Spanned {
        // 替换 <img> 标签为“图片”
        val replacedImg = this.replace(Regex("<img[^>]*?>", RegexOption.IGNORE_CASE), "[${context.resources.getString(com.evtavo.baseres.R.string.image)}]")
        // 替换 <video> 标签为“视频”
        val replacedVideo = replacedImg.replace(Regex("<video.*?</video>", RegexOption.IGNORE_CASE), "[${context.resources.getString(com.evtavo.baseres.R.string.video)}]")
        return Html.fromHtml(replacedVideo, Html.FROM_HTML_MODE_LEGACY)
    }
    //点赞状态回显
    fun setLikeState(position: Int, status: Boolean,thumbType:Int = 0,likeCount:Int = 0) {
        if (status) {
            // Liking adds the caller-supplied likeCount, which defaults to 0, and stores thumbType
            // in points. Unliking always subtracts exactly 1.
            data[position].likedCount = data[position].likedCount + likeCount
            // liked uses 1 for liked and 2 for not liked. The same value is used as the like
            // icon's drawable level.
            data[position].liked = 1
            data[position].points = thumbType
            notifyItemChanged(position, "COMMUNITY_LIKE")
        } else {
            data[position].likedCount = data[position].likedCount - 1
            data[position].liked = 2
            notifyItemChanged(position, "COMMUNITY_LIKE")
        }
    }
    interface OnInnerItemClickListener{
        //点击头像
        fun onUserIconClick(position: Int)
        //点击图片
        fun onInnerItemClick(position: Int,type:Int)
        //点赞
        fun onLikeItemClick(position: Int)
        //取消点赞
        fun onCancelLikeItemClick(position: Int)
    }
    fun setOnInnerItemClickListener(
        mItemInnerClickListener: OnInnerItemClickListener?
    ) {
        this.mItemInnerClickListener = mItemInnerClickListener
    }

    override fun convert(holder: BaseViewHolder, item: DynamicListBean.Record, payloads: List<Any>) {
        // A non-empty payload list means a partial refresh: only the like icon and count are
        // redrawn, and the rest of the row keeps its earlier binding.
        if (payloads.isNotEmpty()) {
            val iconLike = holder.getView<ImageView>(R.id.iv_icon_like)
            val tvLike = holder.getView<TextView>(R.id.tv_like)
            payloads.forEach { payload ->
                if (payload is String) {
                    when (payload) {
                        "COMMUNITY_LIKE" -> {
                            iconLike.setImageLevel(item.liked)
                            tvLike.text = NumberUtils.amountConversion(item.likedCount)
                        }
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: DynamicListBean.Record) {
        val rvIconList = holder.getView<RecyclerView>(R.id.rv_icon_list)
        val ivIconLike = holder.getView<ImageView>(R.id.iv_icon_like)
        val ivPin = holder.getView<TextView>(R.id.tv_pin)
        val rlRoot = holder.getView<RelativeLayout>(R.id.rl_root)
        val moreBtn = holder.getView<ImageView>(R.id.iv_more)
        holder.setText(R.id.tv_dynamic_name, item.createName)
        holder.setText(R.id.tv_dynamic_title, item.title)
        holder.setText(R.id.tv_share_count, NumberUtils.amountConversion(item.shareCount))
        // The more button depends on the adapter-wide createUserId matching the stored user id,
        // not on the record, so it shows on all rows or on none.
        if (type==2 && NetRequestHelper.matchesStoredValue("user_id",createUserId)){
            moreBtn.visibility = View.VISIBLE
        }else{
            moreBtn.visibility = View.GONE
        }
        // Pinned posts are shown only in type 2. They get the pin label and a grey row background,
        // and every other row is reset to white because the row views are recycled.
        if (type==2&& item.top){
            ivPin.visibility = View.VISIBLE
            rlRoot.setBackgroundResource(com.evtavo.baisc.R.color.color_f5f5f5)
        }else{
            ivPin.visibility = View.GONE
            rlRoot.setBackgroundResource(com.evtavo.baisc.R.color.white)
        }
        if (!TextUtils.isEmpty(item.content)) {
            holder.setVisible(R.id.tv_dynamic_infomation, true)
            // Below API N the single-argument fromHtml is used, so media tags are not replaced
            // with the placeholder words there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.setText(R.id.tv_dynamic_infomation, item.content.replaceMediaTags())
            }else{
                holder.setText(R.id.tv_dynamic_infomation, Html.fromHtml(item.content))
            }
        } else {
            holder.setVisible(R.id.tv_dynamic_infomation, false)
        }
        holder.setText(R.id.tv_like, NumberUtils.amountConversion(item.likedCount))
        holder.getView<ImageView>(R.id.iv_dynamic_icon).setOnClickListener {
            mItemInnerClickListener?.onUserIconClick(getItemPosition(item))
        }

        holder.setText(R.id.tv_comment, NumberUtils.amountConversion(item.commentTotal))
        Glide.with(context).load(item.iconUrl)
            .error(context.getDrawable(com.evtavo.baseres.R.drawable.icon_def_user))
            .into(holder.getView<ImageView>(R.id.iv_dynamic_icon))
        // The creator label marks records whose createId, as a string, equals createUserId.
        if (item.createId.toString() == createUserId) {
            holder.getView<TextView>(R.id.tv_creator).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tv_creator).visibility = View.GONE
        }
        val iconListLayoutManager = LinearLayoutManager(context)
        iconListLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvIconList.layoutManager = iconListLayoutManager
        // A new inner adapter and layout manager are built on each full bind, so the thumbnail
        // strip always reflects the current record.
        val imageAdapter = BindingAdapter()
        imageAdapter.addType<ImageData>(R.layout.item_community_dynamic_image)
        imageAdapter.onBind {
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            val countTxt = findView<TextView>(R.id.tv_count)
            //图片展示方式
            when(item.contentUrls.size){
                // Thumbnail size depends on how many URLs the post has, counting mp4 entries too.
                // One URL gives 170x170 dp, two give 170x200 dp, three or more give 125x150 dp,
                // and zero gives 0x0.
                0->{
                    params.width = DensityUtil.dip2px(context, 0f)
                    params.height = DensityUtil.dip2px(context, 0f)
                }
                1->{
                    params.width = DensityUtil.dip2px(context, 170f)
                    params.height = DensityUtil.dip2px(context, 170f)
                }
                2->{
                    params.width = DensityUtil.dip2px(context, 170f)
                    params.height = DensityUtil.dip2px(context, 200f)
                }
                else->{
                    params.width = DensityUtil.dip2px(context, 125f)
                    params.height = DensityUtil.dip2px(context, 150f)
                }
            }
            params.setMarginEnd(DensityUtil.dip2px(context, 5f))
            // On the third thumbnail, which is the last one kept, the count view shows "+"
            // followed by the total URL count. For example, six URLs show "+6".
            if (position==2){
                countTxt.text = "+" + item.contentUrls.size
                countTxt.visibility = View.VISIBLE
            }
            findView<ImageView>(R.id.iv_dinamic_image).layoutParams = params
            findView<ImageView>(R.id.iv_dinamic_image).roundedCornersImage(getModel<ImageData>().url)
            itemView.setOnClickListener {
                // The click reports the post's position stored in ImageData, not the thumbnail
                // index, together with the record's fileType.
                mItemInnerClickListener?.onInnerItemClick(getModel<ImageData>().position,item.fileType)
            }
            if (item.fileType == 2){
                findView<ImageView>(R.id.iv_is_video).visibility = View.VISIBLE
            }

        }
        imageAdapter.models = item.contentUrls.run {
            val list = ArrayList<ImageData>()
            forEach {
                // URLs ending in "mp4" are left out of the strip, and each kept URL is paired with
                // this post's adapter position.
                if (!it.endsWith("mp4")){
                    list.add(ImageData(it,getItemPosition(item)))
                }
            }
            // At most three thumbnails are bound, even when the post has more images.
            return@run limitData(list,3)
        }
        rvIconList.adapter = imageAdapter

        ivIconLike.setImageLevel(item.liked)
        ivIconLike.setOnClickListener {
            // The like icon's click depends on the current state: liked (1) asks the listener to
            // cancel the like, and any other value asks it to like.
            if (item.liked==1){
                mItemInnerClickListener?.onCancelLikeItemClick(getItemPosition(item))
            }else{
                mItemInnerClickListener?.onLikeItemClick(getItemPosition(item))
            }
        }
    }
}
