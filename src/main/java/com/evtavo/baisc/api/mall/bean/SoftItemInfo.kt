package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

// 保存服务器返回的每个软件信息
// soft_package_id	软件包id
// end_time	到期时间，为-1的时候为永久有效
// plus_end_time	永久联网过期时间戳，-1：永久联网，0：不是永久联网, 其他:表达到期时间
// is_select	是否已选择计入总效期（0：否，1：是）
// type	时间类型（1；个人封装软件，2；购买软件）
@Serializable
data class SoftItemInfo(
        val soft_package_id: String = "",
        val end_time :Long  = 0,
        val plus_end_time :Long  =0,
        val is_select : Int  =0,
        val type :Int =0,
        val is_perpetual: Int = 0 //是否为永久授权
)
