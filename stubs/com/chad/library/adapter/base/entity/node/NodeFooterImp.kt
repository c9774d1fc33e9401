// Stand-in for BRVAH 3.x (com.chad.library) NodeFooterImp: a node whose footer row follows its children.
package com.chad.library.adapter.base.entity.node

interface NodeFooterImp {
    val footerNode: BaseNode?
}
