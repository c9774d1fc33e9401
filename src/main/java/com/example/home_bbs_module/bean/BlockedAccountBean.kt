/*
 * Serializable page of blocked-account records, with the page and count fields beside them.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class BlockedAccountBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
){
    @Serializable
    data class Record(
        val avatar: String,
        val id: Int,
        val name: String
    )
}
