/*
 * Renders hot-topic search records as numbered rows. The number is the 1-based adapter position,
 * the title is topicName, and the count line is userRefCount followed by the views label. The
 * first three positions get their own badge background and text colour, and every later position
 * shares a fourth style.
 */
package com.example.home_bbs_module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.home_bbs.R

class HotTopicsAdapter : BaseQuickAdapter<SearchTopicBean.Record, BaseViewHolder>(R.layout.item_hot_topics) {
    override fun convert(holder: BaseViewHolder, item: SearchTopicBean.Record) {
        holder.setText(R.id.tv_no, (holder.position + 1).toString())
            .setText(R.id.tv_title, item.topicName)
            .setText(
                R.id.tv_like_number,
                NumberUtils.amountConversion(item.userRefCount) + " " + context.resources.getString(com.evtavo.baseres.R.string.views)
            )
        // Each branch sets both the background and the colour of tv_no, so a recycled row never
        // keeps a top-three style; position 0 is the row showing "1".
        when (holder.position) {
            0 -> {
                holder.setBackgroundResource(R.id.tv_no, R.drawable.bg_hot_topics1)
                holder.setTextColorRes(R.id.tv_no, com.evtavo.baisc.R.color.white)
            }

            1 -> {
                holder.setBackgroundResource(R.id.tv_no, R.drawable.bg_hot_topics2)
                holder.setTextColorRes(R.id.tv_no, com.evtavo.baseres.R.color.text_color_664414)
            }

            2 -> {
                holder.setBackgroundResource(R.id.tv_no, R.drawable.bg_hot_topics3)
                holder.setTextColorRes(R.id.tv_no, com.evtavo.baseres.R.color.text_color_663D29)
            }

            else -> {
                holder.setBackgroundResource(R.id.tv_no, R.drawable.bg_hot_topics4)
                holder.setTextColorRes(R.id.tv_no, com.evtavo.baseres.R.color.text_color_2E2E33)
            }
        }
    }
}
