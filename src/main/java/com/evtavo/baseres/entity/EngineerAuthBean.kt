/*
 * Bundles engineer token fields with login credentials; every property has a default, so
 * construction needs no arguments.
 */
package com.evtavo.baseres.entity

/**
 * Only the user token, login identity, password, phone and verify type can be reassigned after
 * construction.
 */
data class EngineerAuthBean(
    val access_token: String = "",
    var user_access_token: String = "",
    val token_type: String = "",
    val type: Int = 0,
    val enginner_user_id: String = "",
    val enginner_user_name: String = "",
    val user_id: String = "",
    val refresh_ttl: String = "",
    var login_identity: Int = 0,
    var password: String = "",
    var phone: String = "",
    var verify_type: String = "password"// 验证方式,默认 password
)
