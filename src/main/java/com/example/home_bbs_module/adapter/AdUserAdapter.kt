/*
 * Binds search-result user records to item_user rows, showing each user's name and a circular
 * avatar. Implementing LoadMoreModule lets the quick-adapter library attach paging support to this
 * list.
 */
package com.example.home_bbs_module.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home_bbs_module.bean.SearchUserBean
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.home_bbs.R

class AdUserAdapter : BaseQuickAdapter<SearchUserBean.Record,BaseViewHolder>(R.layout.item_user) ,
        LoadMoreModule {
    /**
     * Delegates to the default implementation, so load-more behaves exactly as the base library
     * provides.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(baseQuickAdapter)
    }

    /**
     * Runs for every row bound or rebound. Both the name and the avatar are set each time, so a
     * recycled row does not keep the previous user's data.
     */
    override fun convert(helper: BaseViewHolder, item: SearchUserBean.Record) {
        helper.setText(R.id.tv_user_name, item.name)
        helper.getView<ImageView>(R.id.iv_user_icon).loadCircleImage(item.avatar)
    }
}
