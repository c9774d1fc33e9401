/*
 * Holds one fault code's comment details, with up and down counts, and can be serialized by both
 * kotlinx.serialization and Java serialization.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, only up_sum and down_sum may be missing, since they default to zero; any other
 * missing field fails decoding.
 */
@Serializable
data class FaultCodeCommentDetailBean(
    var fault_code: String,
    var soft_package_id: String,
    var email : String,
    var up_sum: Int = 0,
    var down_sum : Int =  0,
    var is_up : Int ,
    var up_id : String,
    var is_down : Int,
    var down_id : String,
    var down_comment_type : String,
    var down_comment : String
): java.io.Serializable
