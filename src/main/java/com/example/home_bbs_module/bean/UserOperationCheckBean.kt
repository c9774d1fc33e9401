/*
 * Serializable wrapper for a list of string records, which is empty when the input omits it.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class UserOperationCheckBean(
    val records:List<String> = emptyList()
)
