/*
 * Holds one record's details for kotlinx.serialization. Every property has a default, so JSON with
 * missing keys still decodes. It also implements java.io.Serializable for Java object
 * serialization.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * The var properties, such as join and the totals, can be changed in place after decoding.
 * userType defaults to 1, and the rest default to zero, false or empty.
 */
@Serializable
data class RecordDetail(
    val bgUrl: String = "",
    val brief: String = "",
    val createId: Int = 0,
    val createName: String = "",
    val iconUrl: String = "",
    val id: Int = 0,
    var join: Boolean = false,
    val name: String = "",
    val newsFeedId: Long = 0,
    var newsTotal: Int = 0,
    var userTotal: Int = 0,
    var state: Int = 0,
    var createTime: Long = 0,
    var position: Int = 0,
    var points: Int = 0,
    var joinState: Int = 0,
    var avatar: String = "",
    var tip: String = "",
    val userType: Int = 1,
    val brandId: Int = 0, //品牌ID
): java.io.Serializable
