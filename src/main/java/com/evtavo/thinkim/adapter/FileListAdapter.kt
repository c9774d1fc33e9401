/*
 * Lists the file messages of a single conversation using two row kinds: title rows that show a
 * prepared time string, and content rows that show the sender's name, avatar, timestamp, file name
 * and size. toId is the other party's id. It is used to look up the sender of received messages
 * and is shown as the name when no user is found. A content row whose message is missing or is not
 * a FILE message is left without new data.
 */
package com.evtavo.thinkim.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.utils.TimeUtils
import com.evtavo.thinkim.core.im.utils.ext.dateFormat
import com.evtavo.thinkim.utils.IMFileUtils

import java.util.Date
import java.util.TimeZone

class FileListAdapter(val toId: String) :
    BaseDelegateMultiAdapter<MediaAdapter.Media, BaseViewHolder>(ArrayList()) {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MediaAdapter.Media>() {
            override fun getItemType(data: List<MediaAdapter.Media>, position: Int): Int {
                // Media.type picks either the MEDIA_CONTENT or the MEDIA_TITLE layout.
                return data[position].type
            }
        })
        multiTypeDelegate!!
            .addItemType(MediaAdapter.MEDIA_CONTENT, R.layout.item_file_search_list)
            .addItemType(MediaAdapter.MEDIA_TITLE, R.layout.item_media_title_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MediaAdapter.Media) {
        when (holder.itemViewType) {
            MediaAdapter.MEDIA_TITLE -> {
                holder.setText(R.id.tv_time, item.time)
            }
            MediaAdapter.MEDIA_CONTENT -> {
                val message = item.message
                if (message?.messageType == FILE) {
                    // Sent messages show the current IM user, and received ones show the user
                    // looked up by toId.
                    val user =
                        if (message.isSender) ThinkClient.getInstance().currentIMUser else ThinkUserManager.getUser(
                            toId
                        )
                    // If no user is found, the raw toId is shown as the name.
                    if (user != null)
                        holder.setText(R.id.tv_name, user.name.toString())
                    else holder.setText(R.id.tv_name, toId)
                    val timeLine = message.timeLine
                    // Empty time line shows nothing; otherwise parse it in the local time zone
                    val timeText = if (timeLine.isEmpty()) {
                        ""
                    } else {
                        // The time zone is set on the imported dateFormat before parsing, so
                        // timeLine is read as local time; the change stays on that object for its
                        // other users.
                        dateFormat.timeZone = TimeZone.getDefault()
                        val date: Date = dateFormat.parse(timeLine)
                        // Prefers the string from TimeUtils and formats the parsed date with
                        // dateFormat only when that call returns null.
                        TimeUtils.getTimestampString(AppHelper.instance, date)
                            ?: dateFormat.format(date)
                    }
                    holder.setText(R.id.tv_time, timeText)
                    // Glide loads the user's avatar, or an empty string when there is no user, and
                    // shows the default placeholder drawable until an image arrives.
                    Glide.with(context)
                        .load(user?.avatar ?: "")
                        .placeholder(R.drawable.pic_default_secret)
                        .into(holder.getView<ImageView>(R.id.iv_avatar))
                    // When fileBody is null, the title and size views keep whatever text the
                    // reused row already had.
                    message.fileBody?.let {
                        holder.setText(R.id.tv_file_title, it.fileName)
                        holder.setText(
                            R.id.tv_file_size,
                            IMFileUtils.getSizeStr(it.fileSize)
                        )
                    }

                }
            }
        }
    }
}
