package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * @property dataPosition 集合位置
 */
@Serializable
data class SecedeData(
    var dataPosition: Int
)
