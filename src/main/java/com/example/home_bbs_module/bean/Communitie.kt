/*
 * Holds one community's summary values, encodable by kotlinx.serialization and by Java
 * serialization.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx decoding accepts input that leaves out any key.
 */
@Serializable
data class Communitie(
    val id: Int = 0,
    val name: String = "",
    val iconUrl: String = "",
    val newsTotal:Int = 0,
    val usersTotal:Int = 0,
    val join:Boolean = false,
    val userTotal:Int = 0,
    val newsFeedId:Long=0,
    /**
     *  创建者id
     */
    val createId:Long=0
): java.io.Serializable
