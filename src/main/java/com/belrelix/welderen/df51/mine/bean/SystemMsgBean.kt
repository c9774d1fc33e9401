/*
 * A serializable page of SystemNotificationRecord entries with current, pages, size and total
 * counters.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
data class SystemMsgBean(
    val current: Int,
    val pages: Int,
    val records: List<SystemNotificationRecord>,
    val size: Int,
    val total: Int
)
