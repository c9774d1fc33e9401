/*
 * Carries a single user id as an immutable value.
 */
package com.evtavo.thinkim.core.im.bean

data class RegisterBean(
    val userId: String
)
