/*
 * Describes one function-message entry: its type, title, editable content, icon resource and time,
 * optionally tied to a conversation.
 */
package com.evtavo.thinkim.bean

import com.evtavo.thinkim.adapter.chat.FuncListAdapter
import com.evtavo.thinkim.core.im.chat.ThinkConversation

/**
 * Description:功能消息类型
 */
class FuncBean(
    val id: String,
    val type: FuncListAdapter.FuncType,
    val title: String,
    var content: String,
    val iconRes: Int,
    val times:Long,
    var conv: ThinkConversation? = null
) {
    /**
     * Fixed values for the id field.
     */
    companion object{
        const val ID_HELP = "111"
        const val ID_FOLLOW = "222"
        const val ID_COMMENT = "333"
        const val ID_NOTIFICATION = "444"
    }
}
