/*
 * Holds serializable tag records. Every field has a default, so kotlinx.serialization can decode
 * input that omits any field, even `records`.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class DynamicTagListBean(
    val records: MutableList<Record> = arrayListOf()
) {
    @Serializable
    data class Record(
        val classifyName: String = "",
        val id: Int = 0,
        val type: Int = 10000,
        var isCheck:Boolean = false,
        var remark: String = "1"
    )
}
