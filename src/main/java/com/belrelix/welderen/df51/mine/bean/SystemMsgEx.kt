/*
 * Same paged shape as SystemMsgBean, but records holds MsgRecord entries.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class SystemMsgEx(
    val current: Int,
    val pages: Int,
    val records: List<MsgRecord>,
    val size: Int,
    val total: Int
)
