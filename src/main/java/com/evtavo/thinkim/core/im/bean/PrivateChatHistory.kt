/*
 * Holds one private chat record: the sender, receiver, content, id and timestamp text.
 */
package com.evtavo.thinkim.core.im.bean

data class PrivateChatHistory(
    val content: String,
    val from_id:String,
    val id: Int,
    val time_line: String,
    val to_id: String
)
