/*
 * A list type holding MineItemBeanItem entries. Each override only delegates to ArrayList, and
 * lookups match entries by the data-class equality of iconID and name.
 */
package com.belrelix.welderen.df51.mine.scene.bean

class MineItemBean : ArrayList<MineItemBeanItem>(){
    override fun contains(element: MineItemBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MineItemBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MineItemBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): MineItemBeanItem {
        return super.removeAt(index)
    }

}
