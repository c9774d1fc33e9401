/*
 * Binds message search results, each showing the sender's name, the message text with the search
 * term highlighted, a formatted time and an avatar. The sender is the current IM user for sent
 * messages and the toId user otherwise. The term is set through setSearchText() and is read at
 * bind time, so it must be set before the list is refreshed.
 */
package com.evtavo.thinkim.adapter.chat

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.utils.TimeUtils
import com.evtavo.thinkim.core.im.utils.ext.dateFormat
import com.evtavo.thinkim.utils.ResUtils

import java.util.TimeZone

class SearchMessageAdapter(val toId: String) : BaseQuickAdapter<ThinkRawMessage, BaseViewHolder>(
    R.layout.item_search_message_layout) {
    private var searchText: String = ""
    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    override fun convert(holder: BaseViewHolder, item: ThinkRawMessage) {
        // Both branches can yield null; the name then falls back to toId and the avatar to the
        // placeholder.
        val user = if (item.isSender) {
            (ThinkClient.getInstance().currentIMUser)?.let {
                it
            }
        } else {
            ThinkUserManager.getUser(toId)?.let {
                it
            }
        }
        if(user != null) {
            holder.setText(R.id.tv_name, user.name.toString())
        } else {
            holder.setText(R.id.tv_name, toId)
        }

        try {
            // Only the first match is coloured. If the term is missing, indexOf returns -1,
            // setSpan throws, and the catch shows plain text.
            val spannableContent = SpannableString(item.content)
            val colorSpan = ForegroundColorSpan(ResUtils.getColor(R.color.main_color))
            spannableContent.setSpan(colorSpan, item.content.indexOf(searchText), (item.content.indexOf(searchText) + searchText.length), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_content, spannableContent)
        } catch(ignore: Exception) {
            holder.setText(R.id.tv_content, item.content)
        }
        // timeLine is parsed with the shared dateFormat in the device's time zone, and an empty
        // timeLine shows a blank time.
        holder.setText(R.id.tv_time, if (item.timeLine.isEmpty()) "" else TimeUtils.getTimestampString(AppHelper.instance, dateFormat.apply {
            timeZone = TimeZone.getDefault()
        }.parse(item.timeLine)) ?: dateFormat.format(item.timeLine))
        val url = user?.avatar ?: ""
        Glide.with(context).load(url).placeholder(R.drawable.pic_default_secret).into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
