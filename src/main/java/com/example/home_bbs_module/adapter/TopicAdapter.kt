/*
 * Renders a ranked topic list from item_topic in which the rank shown is the row's adapter
 * position plus one, and the first three rows get their own text colour and background drawable.
 */
package com.example.home_bbs_module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.SearchTopicBean
import com.evtavo.home_bbs.R

class TopicAdapter : BaseQuickAdapter<SearchTopicBean.Record, BaseViewHolder>(R.layout.item_topic) {

    override fun convert(holder: BaseViewHolder, item: SearchTopicBean.Record) {
        holder.setText(R.id.tv_title,item.topicName)
        // The rank comes from holder.position, so it reflects where the row sits in the adapter
        // rather than any field of the record; position 0 shows "1" in the first colour with
        // bg_topic_ranking_1.
        when(holder.position){
            0->{
                holder.setTextColorRes(R.id.tv_ranking, com.evtavo.baseres.R.color.text_color_d10d0d)
                    .setText(R.id.tv_ranking,"1")
                    .setBackgroundResource(R.id.ll_item,R.drawable.bg_topic_ranking_1)
            }
            1->{
                holder.setTextColorRes(R.id.tv_ranking, com.evtavo.baseres.R.color.text_color_f0a31f)
                    .setText(R.id.tv_ranking,"2")
                    .setBackgroundResource(R.id.ll_item,R.drawable.bg_topic_ranking_2)
            }
            2->{
                holder.setTextColorRes(R.id.tv_ranking, com.evtavo.baseres.R.color.text_color_0D4ED1)
                    .setText(R.id.tv_ranking,"3")
                    .setBackgroundResource(R.id.ll_item,R.drawable.bg_topic_ranking_3)
            }
            else->{
                // Rows past the top three reset colour and background to plain values, because a
                // recycled holder may still carry a top-three style; position 4 shows "5" on
                // white.
                holder.setTextColorRes(R.id.tv_ranking, com.evtavo.baseres.R.color.text_color_ff7e868c)
                holder.setText(R.id.tv_ranking,(holder.position+1).toString())
                holder.setBackgroundResource(R.id.ll_item, com.evtavo.baisc.R.color.white)
            }
        }
    }
}
