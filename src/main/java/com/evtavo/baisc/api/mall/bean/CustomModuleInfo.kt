package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

//自定义模块: a titled row of products
@Serializable
data class CustomModuleInfo(
    val data: ForYouInfo,
    val customName: String = "",
)
