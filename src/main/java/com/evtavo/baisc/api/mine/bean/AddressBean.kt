/*
 * Holds one address record, usable by both kotlinx.serialization and Java serialization.
 */
package com.evtavo.baisc.api.mine.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys.
 */
@Serializable
data class AddressBean(
    val city: String = "",
    val client_type: Int = 0,
    val first_name: String = "",
    val id: Int = 0,
    val is_default: Int = 0,
    val phone_number: String = "",
    val street_address: String = "",
    val street_address_add: String = "",
    val user_id: Int = 0
) : java.io.Serializable
