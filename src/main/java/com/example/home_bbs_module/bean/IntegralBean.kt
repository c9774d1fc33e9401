/*
 * A kotlinx.serialization model of a paged list of point records; every field has a default, so
 * keys missing from the input decode to zero or empty.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * 积分
 */
@Serializable
data class IntegralBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<Record> = ArrayList(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * Each entry holds points as both an Int and a String; userType defaults to 1, unlike the
     * other numeric fields.
     */
    @Serializable
    data class Record(
        val id: Int = 0,
        val points: Int = 0,
        val strPoints: String = "",
        val userImg: String = "",
        val userName: String = "",
        val userType: Int = 1,
        val brandId: Int = 0
    )
}
