/*
 * Tree node holding a title, whose children are exactly the list passed in.
 */
package com.example.home_bbs_module.provider

import com.chad.library.adapter.base.entity.node.BaseNode

class CommentsRootNode(private val mChildNode: MutableList<BaseNode>?, val title: String) :
    BaseNode() {

    override val childNode: MutableList<BaseNode>?
        get() = mChildNode
}
