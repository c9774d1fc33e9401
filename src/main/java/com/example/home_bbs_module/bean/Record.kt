/*
 * Holds one record's display text, image URLs and counts, with every field defaulted so absent
 * values become empty strings, zero or false.
 */
package com.example.home_bbs_module.bean

/**
 * Supports both kotlinx and Java serialization; the var fields let counts, join state and createId
 * change after creation.
 */
@kotlinx.serialization.Serializable
data class Record(
    val bgUrl: String="",
    val brief: String="",
    val iconUrl: String = "",
    val id: Int = 0,
    val name: String = "",
    var newsTotal:Int=0,
    var userTotal:Int=0,
    var join:Boolean=false,
    var createId:Int=0

):java.io.Serializable
