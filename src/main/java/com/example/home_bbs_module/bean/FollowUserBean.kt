/*
 * Holds one serializable page of users: paging counters plus a mutable list of records, with every
 * field defaulted so that missing keys decode to zero, empty or false.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class FollowUserBean(
    val current:Int = 0,
    val pages:Int = 0,
    val records:MutableList<Record> = ArrayList(),
    val size:Int = 0,
    val total:Int = 0
) {
    /**
     * isFollow, userType and brandId are vars, so a record can be updated in place, and userType
     * defaults to 1 rather than 0.
     */
    @Serializable
    data class Record(
        val avatar:String = "",
        val fansTotal:Int = 0,
        val id:Int = 0,
        val name:String = "",
        val newsTotal:Int = 0,
        var isFollow:Boolean = false ,//是否关注
        var userType:Int = 1,
        var brandId:Int = 0,
    ){}
}
