package com.evtavo.thinkim.adapter.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.bean.FuncBean
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.FAIL
import com.evtavo.thinkim.core.im.chat.PROGRESS
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.core.im.chat.UNKNOWN
import com.evtavo.thinkim.core.im.utils.TimeUtils
import com.evtavo.thinkim.core.im.utils.ext.dateFormat
import com.evtavo.thinkim.ui.helper.emoji.GifEmoticonHelper
import com.evtavo.thinkim.utils.MessageCenterHelper

import java.util.Date
import java.util.TimeZone

/**
 * Binds FuncBean entries to item_func; fixed ids select special rows (service, message-center
 * categories).
 */
class FuncListAdapter:BaseQuickAdapter<FuncBean,BaseViewHolder>(R.layout.item_func) {
    private var itemClick: ((FuncBean,position:Int) -> Unit)? = null

    enum class FuncType {
        Normal, Official
    }
    /**
     * Fills the time, preview and unread badge from MessageCenterHelper by entry id. "222" is
     * likes, "333" comments and "444" system; "444" leaves the unread badge untouched.
     */
    private fun setBadge(holder: BaseViewHolder,item: FuncBean){
        when (item.id) {
            "111" -> {

                // Entry "111" never shows a time.
                holder.setGone(R.id.tv_time, true)

            }
            "222" -> {
                val time = MessageCenterHelper.getMessageTime(MessageCenterHelper.LIKE_MESSAGE);
                val title = MessageCenterHelper.getMessageTitle(MessageCenterHelper.LIKE_MESSAGE);
                // With a null or empty title the time is hidden and tv_message keeps whatever was
                // bound before.
                if (title?.isNotEmpty() == true) {
                    holder.getView<TextView>(R.id.tv_time)?.let {
                        // getTimestampString may return null; the raw millisecond value is then
                        // formatted with dateFormat instead.
                        it.text = TimeUtils.getTimestampString(context,Date().apply { setTime(time) }) ?: dateFormat.format(time)
                    }
                    holder.getView<TextView>(R.id.tv_message)?.let {
                        it.text = title
                    }
                    holder.setVisible(R.id.tv_time, true)
                } else {
                    holder.setGone(R.id.tv_time, true)
                }
                // Only visibility follows the count; the badge text is not set here.
                holder.getView<TextView>(R.id.tv_unread_msg_number)?.let {
                    val count = MessageCenterHelper.getCount(MessageCenterHelper.LIKE_MESSAGE);
                    it.visibility =
                        if (count != 0) View.VISIBLE else View.GONE
                }
            }
            "333" -> {
                val time = MessageCenterHelper.getMessageTime(MessageCenterHelper.COMMENT_MESSAGE);
                val title = MessageCenterHelper.getMessageTitle(MessageCenterHelper.COMMENT_MESSAGE);
                if (title?.isNotEmpty() == true) {
                    holder.getView<TextView>(R.id.tv_time)?.let {
                        it.text = TimeUtils.getTimestampString(context,Date().apply { setTime(time) }) ?: dateFormat.format(time)
                    }
                    holder.getView<TextView>(R.id.tv_message)?.let {
                        it.text = title
                    }
                    holder.setVisible(R.id.tv_time, true)
                } else {
                    holder.setGone(R.id.tv_time, true)
                }
                holder.getView<TextView>(R.id.tv_unread_msg_number)?.let {
                    val count = MessageCenterHelper.getCount(MessageCenterHelper.COMMENT_MESSAGE);
                    it.visibility =
                        if (count != 0) View.VISIBLE else View.GONE
                }

            }
            "444" -> {

                val time = MessageCenterHelper.getMessageTime(MessageCenterHelper.SYSTEM_MESSAGE);
                val title = MessageCenterHelper.getMessageTitle(MessageCenterHelper.SYSTEM_MESSAGE);
                if (title?.isNotEmpty() == true) {
                    holder.getView<TextView>(R.id.tv_time)?.let {
                        it.text = TimeUtils.getTimestampString(context, Date().apply { setTime(time) }) ?: dateFormat.format(time)
                    }
                    holder.getView<TextView>(R.id.tv_message)?.let {
                        it.text = title
                    }
                    holder.setVisible(R.id.tv_time, true)
                } else {
                    holder.setGone(R.id.tv_time, true)
                }
            }
        }
    }
    /**
     * Assumes the service conversation belongs to the last entry. On an empty list it[lastIndex]
     * is it[-1] and throws.
     */
    fun updateServiceMessage(conversation: ThinkConversation) {
        data?.let {
            it[it.lastIndex].conv = conversation
            // Redraws every row, not just the changed one.
            notifyDataSetChanged()
        }
    }



    override fun convert(holder: BaseViewHolder, item: FuncBean) {
        if (getItemPosition(item) != 0) {
            val linearLayout = holder.getView<LinearLayout>(R.id.ll_main_content)
            val layoutParams = linearLayout.getLayoutParams() as RecyclerView.LayoutParams
            linearLayout.setLayoutParams(layoutParams)
        }
        // The "10086" entry ignores its own icon and title and uses the fixed service avatar and
        // ThinkOptions name.
        if (item.id == "10086"){
            Glide.with(context)
                .load(R.mipmap.ic_home_custmer)
                .placeholder(R.mipmap.pic_default_secret)
                .into(holder.getView<ImageView>(R.id.avatar))
            holder.setText(R.id.tv_name, ThinkOptions.StringConfig.serviceName)
        }else{
            // With iconRes 0 neither avatar nor name is set, so the view keeps what it showed
            // before.
            if (item.iconRes != 0){
                Glide.with(context)
                    .load(item.iconRes)
                    .placeholder(R.mipmap.pic_default_secret)
                    .into(holder.getView<ImageView>(R.id.avatar))
                holder.setText(R.id.tv_name, item.title)
            }
        }
        holder.setText(R.id.tv_message, item.content)
        // tv_state is only ever made visible here, never hidden.
        if (item.type == FuncType.Official) {
            holder.setVisible(R.id.tv_state, true)
        }
        // A bound conversation overrides the static content set above with its last message, time,
        // unread count and send state.
        item.conv?.let { conv ->
            holder.setVisible(R.id.tv_time, true)
            holder.setText(R.id.tv_message, conv.lastMessage)
            // Any parse or format failure is swallowed and tv_time keeps its previous text; an
            // empty lastTime gives a blank time.
            try {
                holder.setText(R.id.tv_time, conv.lastTime?.let { lastTime ->
                    if (lastTime.isEmpty()) "" else TimeUtils.getTimestampString(AppHelper.instance, dateFormat.apply {
                        timeZone = TimeZone.getDefault()
                    }.parse(lastTime)) ?: dateFormat.format(lastTime)
                })
            } catch (e: Exception) {
            }
            val unread = conv.unreadCount
            // Hidden for zero or negative counts; otherwise the raw number is shown.
            holder.setVisible(R.id.tv_unread_msg_number, unread > 0)
            holder.setText(R.id.tv_unread_msg_number, unread.toString())
            // Animated emoticons started here are stopped in onViewRecycled.
            GifEmoticonHelper.getInstance().playGifEmoticon(holder.getView(R.id.tv_message))
            val status = conv.lastStatus
            // A status matching none of these leaves iv_msg_state as it was.
            when {
                status == SUCCESS.value -> {
                    holder.setGone(R.id.iv_msg_state, true)
                }
                status == FAIL.value -> {
                    holder.setImageResource(R.id.iv_msg_state, R.drawable.im_msg_state_fail_resend)
                    holder.setVisible(R.id.iv_msg_state, true)
                }
                status == PROGRESS.value -> {
                    holder.setImageResource(R.id.iv_msg_state, R.mipmap.ic_turn_right)
                    holder.setVisible(R.id.iv_msg_state, true)
                }
                status == UNKNOWN.value -> {
                    holder.setGone(R.id.iv_msg_state, true)
                }
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getViewOrNull<TextView>(R.id.tv_message)?.let {
            // Stops animation for views leaving the screen so they do not keep playing off-list.
            GifEmoticonHelper.getInstance().stopGifEmoticon(it)
        }
    }
}
