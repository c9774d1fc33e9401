package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * 展示运势实体类
 */
@Serializable
data class ShowLuckBean(
    var times: String
)
