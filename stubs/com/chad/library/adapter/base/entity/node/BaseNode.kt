// Stand-in for BRVAH 3.x (com.chad.library) BaseNode: a tree row; BaseNodeAdapter lists it followed by its children.
package com.chad.library.adapter.base.entity.node

abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}
