/*
 * Holds a few counts plus a longest-validity value decoded with kotlinx.serialization; any missing
 * field falls back to its default.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
data class SoftTimeInfo(
    //拥有软件的最大效期
    val most_soft_time : Long = -1,
    val soft_count : Int = 0,
    //可重置软件的个数
    val reset_count : Int = 0,

    //年款车型个数
    val model_count : Int = 0
)
