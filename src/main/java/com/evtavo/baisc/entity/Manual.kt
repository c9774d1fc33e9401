/*
 * Serializable record in which only id lacks a default, so decoded input must supply it.
 */
package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

@Serializable
data class Manual(
    val id: Int,
    val product_name: String = "",
    val img: String = "",
    val h5_url: String = ""
)
