package com.evtavo.thinkim.core.im.bean

/**
 * The body of a noReadFriendList frame: one entry per peer with unread private messages.
 */
data class UnreadConversation(val list: List<Item>?) {
    data class Item(
        val from_id: String?,
        val nick_name: String?,
        val avarar: String?,
        val time_line: Long,
        val content: String?,
        val count: Int
    )
}
