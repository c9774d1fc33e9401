/*
 * Binds community records to item_community rows: icon, name, brief, member and post counts, a
 * join button and, in ranking mode, a position badge. The full convert also wires join and row
 * clicks to the one OnItemClickListener the host sets. The payload convert redraws only the join
 * button and count line when a "JOIN_PAYLOAD" notification arrives, leaving the rest of the row as
 * bound. isRanking should be set before rows are bound, since the badge is decided during binding.
 */
package com.example.home_bbs_module.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.Record
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.home_bbs.R

class CommunityAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_community) {

    /**
     * Off by default and read only in the full convert, so no badge styling happens until the host
     * calls isRanking(true).
     */
    private var isRanking: Boolean = false
    /**
     * Changing the flag does not redraw rows already on screen. They pick it up only when they are
     * bound again.
     */
    fun isRanking(isRanking: Boolean){
        this.isRanking = isRanking
    }

    /**
     * Callbacks get the position from getItemPosition(item), evaluated when the click happens
     * rather than when the row was bound.
     */
    interface OnItemClickListener{
        fun onItemClick(position: Int)
        /**
         * join is the record's join flag as read at click time, and id is the record's id.
         */
        fun onJoinClick(v: View?, join:Boolean, id:Int,position: Int)
    }

    /**
     * Null until set. Clicks before that are dropped by the safe calls.
     */
    private var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    /**
     * BaseQuickAdapter calls this overload only for a non-empty payload list and calls the
     * two-argument convert otherwise, so the emptiness check below is a guard.
     */
    override fun convert(helper: BaseViewHolder, item: Record, payloads: List<Any>) {
        if(!payloads.isNullOrEmpty()){
            val join = helper.getView<TextView>(R.id.tv_join)
            val newsTotal = helper.getView<TextView>(R.id.tv_news_total)
            payloads.forEach {
                // Only the exact string "JOIN_PAYLOAD" is acted on. Other payloads are ignored,
                // and repeated ones just redraw the same state.
                if (it == "JOIN_PAYLOAD"){
                    // A community created by the current user (stored user_id equals createId as
                    // text) always shows the joined style, whatever item.join says. The same
                    // three-way rule appears in the full convert, so both places must change
                    // together.
                    if (SPUtils.getInstance().getString("user_id") == item.createId.toString()) {
                        join.text = context.getString(com.evtavo.baseres.R.string.mine_joined)
                        join.setTextColor(Color.parseColor("#000000"))
                        join.background = context.getDrawable(R.drawable.shape_dynamic_is_follow)
                    }else{
                        if (item.join) {
                            join.text = context.getString(com.evtavo.baseres.R.string.mine_joined)
                            join.setTextColor(Color.parseColor("#000000"))
                            join.background = context.getDrawable(R.drawable.shape_dynamic_is_follow)
                        }else{
                            join.text = context.getString(com.evtavo.baseres.R.string.mine_join)
                            join.setTextColor(Color.parseColor("#000000"))
                            join.background = context.getDrawable(R.drawable.shape_dynamic_follow)
                        }
                    }
                    // The count line is rebuilt from userTotal and newsTotal, so whatever totals
                    // the caller stored in the item before notifying are shown.
                    val memberCount = NumberUtils.amountConversion(item.userTotal)
                    val members = context.resources.getString(com.evtavo.baseres.R.string.members)
                    val postCount = NumberUtils.amountConversion(item.newsTotal)
                    val posts = context.resources.getString(com.evtavo.baseres.R.string.posts)
                    newsTotal.text="$memberCount  $members  ·  $postCount  $posts"
                }
            }
        }
    }

    /**
     * Full bind for a new or recycled row. It sets the join state, icon, texts and fresh listeners
     * that capture this item, so a recycled row never reports an earlier record.
     */
    override fun convert(holder: BaseViewHolder, item: Record) {
        val icon: ImageView = holder.getView(R.id.iv_icon)
        val name: TextView = holder.getView(R.id.tv_name)
        val brief: TextView = holder.getView(R.id.tv_brief)
        val rankingTag: TextView = holder.getView(R.id.tv_tag)
        val newsTotal = holder.getView<TextView>(R.id.tv_news_total)
        val join = holder.getView<TextView>(R.id.tv_join)

        val community = holder.getView<RelativeLayout>(R.id.item_community)

        // The owner check runs first, so an owner's row never shows the join style even when
        // item.join is false.
        if (SPUtils.getInstance().getString("user_id") == item.createId.toString()) {
            join.text = context.getString(com.evtavo.baseres.R.string.mine_joined)
            join.setTextColor(Color.parseColor("#000000"))
            join.background = context.getDrawable(R.drawable.shape_dynamic_is_follow)
        }else{
            if (item.join) {
                join.text = context.getString(com.evtavo.baseres.R.string.mine_joined)
                join.setTextColor(Color.parseColor("#000000"))
                join.background = context.getDrawable(R.drawable.shape_dynamic_is_follow)
            }else{
                join.text = context.getString(com.evtavo.baseres.R.string.mine_join)
                join.setTextColor(Color.parseColor("#000000"))
                join.background = context.getDrawable(R.drawable.shape_dynamic_follow)
            }
        }

        //使用Glide加载圆形头像
        Glide.with(holder.itemView.context)
            .load(item.iconUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop())) // 转换为圆形
            .into(icon)

        name.text = item.name
        brief.text = item.brief
        // Both totals go through NumberUtils.amountConversion, and the line reads: members count
        // and label, a middle dot, then posts count and label.
        val memberCount = NumberUtils.amountConversion(item.userTotal)
        val members = context.resources.getString(com.evtavo.baseres.R.string.members)
        val postCount = NumberUtils.amountConversion(item.newsTotal)
        val posts = context.resources.getString(com.evtavo.baseres.R.string.posts)
        newsTotal.text = "$memberCount $members  ·  $postCount  $posts"


        // The listener reads item.join when clicked, so the flag sent is the item's current value
        // even if it changed after binding.
        join.setOnClickListener { view->
            mItemClickListener?.onJoinClick(view,item.join,item.id,getItemPosition(item))
        }

        community.setOnClickListener {
            mItemClickListener?.onItemClick(getItemPosition(item))
        }

        // Only the true case is handled. With false, the tag's visibility is not touched here and
        // stays at whatever the layout or an earlier bind set.
        if (isRanking){
            rankingTag.visibility = View.VISIBLE
            // Rank is the holder position plus one. Position 0 shows 1 on ic_rankings1, positions
            // 1 and 2 show 2 and 3 on ic_rankings2 and ic_rankings3 with text_color_664414, and
            // position 3 onward uses ic_rankings4, so position 9 shows 10. The number is fixed at
            // bind time, so rows must be rebound to renumber after moves.
            when(holder.position + 1){
                1 ->{
                    rankingTag.setBackgroundResource(R.drawable.ic_rankings1)
                    rankingTag.setTextColor(holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_fffefc))
                    rankingTag.text = (holder.position + 1).toString()
                }
                2 ->{
                    rankingTag.setBackgroundResource(R.drawable.ic_rankings2)
                    rankingTag.setTextColor(holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_664414))
                    rankingTag.text = (holder.position + 1).toString()
                }
                3 ->{
                    rankingTag.setBackgroundResource(R.drawable.ic_rankings3)
                    rankingTag.setTextColor(holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_664414))
                    rankingTag.text = (holder.position + 1).toString()
                }
                else -> {
                    rankingTag.setBackgroundResource(R.drawable.ic_rankings4)
                    rankingTag.setTextColor(holder.itemView.context.resources.getColor(com.evtavo.baseres.R.color.text_color_fffefc))
                    rankingTag.text = (holder.position + 1).toString()
                }
            }

        }

    }
}
