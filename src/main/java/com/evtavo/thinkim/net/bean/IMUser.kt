/*
 * Wraps a single numeric IM user id.
 */
package com.evtavo.thinkim.net.bean

data class IMUser(
    val user_id: Int
)
