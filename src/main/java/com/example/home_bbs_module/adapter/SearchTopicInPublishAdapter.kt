/*
 * Binds topic search results on the publish screen, with load-more support; a record flagged
 * needCreateTopic swaps the popularity count for a create-new-topic prompt.
 */
package com.example.home_bbs_module.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.SearchTopicBean
import com.evtavo.home_bbs.R

class SearchTopicInPublishAdapter :
    BaseQuickAdapter<SearchTopicBean.Record, BaseViewHolder>(R.layout.item_search_topic_in_publish),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchTopicBean.Record) {

        var tvPopularity = holder.getView<TextView>(R.id.tv_popularity)
        var tvCreateANewTopic = holder.getView<TextView>(R.id.tv_create_a_new_topic)

        // Each branch sets both views, so a recycled row never keeps the other state's visibility.
        if (item.needCreateTopic){
            tvPopularity.visibility=View.GONE
            tvCreateANewTopic.visibility=View.VISIBLE
        }else{
            tvPopularity.visibility=View.VISIBLE
            tvCreateANewTopic.visibility=View.GONE
        }

        // Popularity text is set even when its view is hidden; for userRefCount 12 it reads "12",
        // a space, then the popularity label.
        holder.setText(R.id.tv_topic_title, item.topicName)
        .setText(R.id.tv_popularity, item.userRefCount.toString()+ " " +holder.itemView.context.resources.getString(com.evtavo.baseres.R.string.popularity))

    }

}
