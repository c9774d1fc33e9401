/*
 * Binding a chat message item runs validateHolder on the same handler and holder, and nothing
 * else.
 */
package chat.handler

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.adapter.ChatMessageAdapter

object MsgItemHelper {

    fun bindItem(handler: ChatMessageAdapter.MsgItemHandler, holder: BaseViewHolder) {
        validateHolder(handler, holder)
    }

    fun validateHolder(handler: ChatMessageAdapter.MsgItemHandler, holder: BaseViewHolder) {
    }

}
