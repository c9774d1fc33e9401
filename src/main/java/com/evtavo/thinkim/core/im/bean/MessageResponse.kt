/*
 * Holds a message type, an optional key-value payload, and a numeric key.
 */
package com.evtavo.thinkim.core.im.bean

data class MessageResponse(
    val message_type: String,
    val data: HashMap<String, Any>?,
    val key: Long
)
