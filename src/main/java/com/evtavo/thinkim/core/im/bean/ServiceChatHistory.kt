/*
 * Holds one service chat record, with a dialog id and the sender's and receiver's ids, names and
 * avatar.
 */
package com.evtavo.thinkim.core.im.bean

data class ServiceChatHistory(

    val content: String,
    val dialog_id: Int,
    val from_avatar: String,
    val from_id: String,
    val from_name: String,
    val id: Int,
    val time_line: String,
    val to_id: String,
    val to_name: String
)
