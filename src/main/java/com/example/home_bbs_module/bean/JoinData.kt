/*
 * Serializable holder for one mutable Int position, dataPosition.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class JoinData(
    var dataPosition: Int,
)
