/*
 * Serializable holder for a list of CommunalTaskListRecord entries under records.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class CommunalTaskListBean(
    val records: List<CommunalTaskListRecord>
)
