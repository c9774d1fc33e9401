/*
 * Shows a file message by pulling its name, and optionally its size, out of the message text with
 * regular expressions. The first bracketed text becomes the name. When the text also has a
 * file(...) part, the size is taken from the local copy under ThinkIMConstants.FILE_PATH if that
 * copy exists, otherwise from a size(...) part, otherwise "unknown size".
 */
package com.evtavo.thinkim.ui.videholder

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.ChatMessageAdapter
import com.evtavo.thinkim.core.im.ThinkIMConstants
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener
import com.evtavo.thinkim.utils.IMFileUtils
import java.io.File

@Deprecated("do not use")
class ChatFileHolder(
    private val item: ThinkRawMessage,
    private val conversation: ThinkConversation,
    listener: MessageListItemClickListener
) : BaseChatViewHolder(item, conversation, listener) {

    override fun convert(
        adapter: ChatMessageAdapter,
        holder: BaseViewHolder,
        data: List<ThinkRawMessage>,
        isSender: Boolean
    ) {
        super.convert(adapter, holder, data, isSender)
        var name = ""
        // The lazy match stops at the first "]", so "[a.pdf]file(x)size(2MB)" gives name "a.pdf";
        // with no brackets the name stays empty and the name view is left as it was.
        Regex("\\[(.*?)]").find(item.content)?.run {
            name = groups[1]?.value ?: ""
            holder.setText(R.id.tv_file_name, name)
        }
        Regex("file\\((.*?)\\)").find(item.content)?.run {
            groups[1]?.value
            // The local path is built from the parsed name, so "a.pdf" maps to FILE_PATH/a.pdf; an
            // empty name points at the directory itself.
            val path = ThinkIMConstants.FILE_PATH + File.separator + name
            // 检测是否存在
            when {
                FileUtils.isFileExists(path) -> {
                    IMFileUtils.getSize(path).run {
                        holder.setText(R.id.tv_file_size, this)
                    }
                }
                else -> {
                    // Only used when no local copy exists; for the example above this shows "2MB"
                    // exactly as written in the message.
                    Regex("size\\((.*?)\\)").find(item.content)?.run {
                        holder.setText(R.id.tv_file_size, groups[1]?.value ?: "")
                    } ?: kotlin.run {
                        holder.setText(R.id.tv_file_size, "unknown size")
                    }
                }
            }
        }
    }


    override fun onViewRecycled(holder: BaseViewHolder) {

    }
}
