package com.evtavo.baisc.ui.wheel

/** Told while a [LoopView] is dragged and when it settles on an item. */
interface OnItemScrollListener {
    fun onItemScrolling(loopView: LoopView?, currentPassItem: Int, scrollState: Int, totalScrollY: Int)

    fun onItemScrollStateChanged(
        loopView: LoopView?,
        currentPassItem: Int,
        oldScrollState: Int,
        scrollState: Int,
        totalScrollY: Int
    )
}
