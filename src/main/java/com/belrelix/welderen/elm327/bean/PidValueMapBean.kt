/*
 * Holds a nullable title and a list of PIDV entries, which defaults to a new empty mutable list.
 */
package com.belrelix.welderen.elm327.bean

/**
 * 保存一个PidValue组合体
 */
class PidValueMapBean(
    mTitle: String?,
    mDataList: MutableList<PIDV> = mutableListOf(),
) {
    var mTitle: String?
    val mDataList: MutableList<PIDV>

    init {
        this.mTitle = mTitle
        this.mDataList = mDataList
    }
}
