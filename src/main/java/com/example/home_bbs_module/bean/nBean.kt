/*
 * Mutable serializable pair of a nullable str, which defaults to null, and a suc flag, which
 * defaults to true.
 */
package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

@Serializable
data class nBean(
    var str:String? = null,
    var suc:Boolean = true
)
