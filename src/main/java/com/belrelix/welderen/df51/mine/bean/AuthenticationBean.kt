/*
 * Holds one authentication record as a serializable data class; missing fields decode to their
 * defaults.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * state alone is var, so it can change after decoding; it defaults to -1, not 0.
 */
@Serializable
data class AuthenticationBean(
    val createTime:Long=0,
    val make:String="",
    val model:String="",
    var state: Int=-1,
    val updateTime:Long=0,
    val userId: Int=0,
    val vin:String="",
    val year:String=""
)
