/*
 * Shows a two-level comment tree of root comments, their replies and a footer node per root, each
 * drawn by its own node provider. The base node adapter asks getItemType for a number at each
 * position and uses the provider registered for that number.
 */
package com.example.home_bbs_module.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.provider.CommentsChildProvider
import com.example.home_bbs_module.provider.CommentsRootProvider
import com.example.home_bbs_module.provider.RootFooterNode
import com.example.home_bbs_module.provider.RootFooterNodeProvider

class CommentsAdapter : BaseNodeAdapter(), LoadMoreModule {
    /**
     * Providers are registered once at construction. A node is drawn by the provider whose item
     * type equals what getItemType returns: 1 for a root, 2 for a reply, 3 for a footer.
     */
    init {
        addNodeProvider(CommentsRootProvider())
        addNodeProvider(CommentsChildProvider())
        addNodeProvider(RootFooterNodeProvider())
    }


    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(baseQuickAdapter)

    }

    /**
     * position indexes the adapter's flattened node list, so expanded replies and footers appear
     * as entries of their own. Any node of another class yields -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        //自定义判断不同的的类型，具体规则需要自己去控制
        return when (val node = data[position]) {
            is DynamicDetailCommentBean.Record -> 1
            is DynamicDetailCommentBean.Record.Replay -> 2

            is RootFooterNode -> 3
            else -> -1
        }
    }

}
