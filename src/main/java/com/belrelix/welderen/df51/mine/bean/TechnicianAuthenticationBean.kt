package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

//技师认证结果
@Serializable
data class TechnicianAuthenticationBean(
    val createTime: Long=0,//创建时间
    val state: Int=0,
    val updateTime: Long=0,//更新时间
    val userId: Int=0,//用户id
)
