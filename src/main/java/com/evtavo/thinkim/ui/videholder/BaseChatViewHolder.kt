/*
 * Binds one chat message row for ChatMessageAdapter. The message, its conversation and the click
 * listener are fixed when the holder is constructed. convert looks up the row's views and routes
 * bubble, avatar and resend clicks to MessageListItemClickListener. It also loads the avatar with
 * Glide and registers the holder as the message's send callback. The ThinkCallBack methods re-read
 * the message status and toggle the progress and error views, so status changes after binding are
 * reflected in the row.
 */
package com.evtavo.thinkim.ui.videholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.ChatMessageAdapter
import com.evtavo.thinkim.core.im.chat.FAIL
import com.evtavo.thinkim.core.im.chat.MessageStatus
import com.evtavo.thinkim.core.im.chat.PROGRESS
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.listener.ThinkCallBack
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

@Deprecated(message = "do not use")
abstract class BaseChatViewHolder(
  private val item: ThinkRawMessage,
  private val conversation: ThinkConversation,
  private val listener: MessageListItemClickListener,
) : ChatMessageAdapter.MsgItemHandler,ThinkCallBack {
  /**
   * These lateinit views are set in convert, and reading them before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewTime: TextView
  lateinit var viewAvatar: ImageView
  /**
   * 气泡父结构
   */
  lateinit var bubbleLayout: ViewGroup
  /**
   * Nullable because a layout may lack these views; getViewOrNull then returns null and updateView
   * skips them.
   */
  var progressBar: ProgressBar? = null
  var ivError:ImageView? = null

  override fun convert(
    adapter: ChatMessageAdapter,
    holder: BaseViewHolder,
    data: List<ThinkRawMessage>,
    isSender: Boolean,
  ) {
    viewTime = holder.getView(R.id.timestamp)
    viewAvatar = holder.getView(R.id.iv_userhead)
    bubbleLayout = holder.getView(R.id.bubble)
    progressBar = holder.getViewOrNull(R.id.progress_bar)
    ivError = holder.getViewOrNull(R.id.iv_error)


    /** 设置点击或长按事件 */
    setClickListener()

    val pos = holder.layoutPosition

    // Sender rows show conversation.fromAvatar, other rows the conversation user's avatar, with a
    // gray placeholder while loading.
    Glide.with(holder.itemView.context).load(if (isSender) conversation.fromAvatar else
      conversation.conversationUser?.avatar)
      .apply(RequestOptions().placeholder(R.color.gray))
      .into(viewAvatar)

    /** 发送消息监听  */
    item.setSendCallBack(this)
    // Applies the current status at once, so the row is correct before any send callback arrives.
    updateView(item.messageStatus)
  }



  /**
   * 设置点击或长按事件
   */
  private fun setClickListener() {
    //气泡的点击事件
    bubbleLayout.setOnClickListener { v: View? ->
      listener.onBubbleClick(v, item)
    }
    //气泡的长按事件
    bubbleLayout.setOnLongClickListener { v: View? ->
      listener.onBubbleLongClick(v, item)
      // Returning false leaves the long click unconsumed, so Android may also fire the bubble
      // click when the finger lifts; the listener's Boolean is ignored.
      false
    }
    //item的头像点击事件
    viewAvatar.setOnClickListener { v: View? ->
      listener.onUserAvatarClick(item)
    }
    viewAvatar.setOnLongClickListener {
      listener.onUserAvatarLongClick(conversation.toName)
      false
    }
    //发送失败的重发按钮点击事件
    ivError?.setOnClickListener { v: View? ->
      listener?.onResendClick(item)
    }
  }



  /**
   * SUCCESS hides both views, PROGRESS shows only the spinner and FAIL shows only the error icon.
   * Any other status leaves both views as they were. INVISIBLE keeps their layout space.
   */
  private fun updateView(messageStatus: MessageStatus) {
    if (messageStatus == SUCCESS) {
      //发送成功
      progressBar?.visibility = View.INVISIBLE
      ivError?.visibility = View.INVISIBLE
    } else if (messageStatus == PROGRESS) {
      //发送中
      progressBar?.visibility = View.VISIBLE
      ivError?.visibility = View.INVISIBLE
    } else if (messageStatus == FAIL) {
      //发送失败
      progressBar?.visibility = View.INVISIBLE
      ivError?.visibility = View.VISIBLE
    }
  }

  /**
   * Each callback ignores its arguments and re-reads item.messageStatus, so the row shows the
   * status the message holds when the callback runs.
   */
  override fun onProgress() {
    // Logs at error level and includes the message content.
    XLog.e("onProgress " + item.content)
    updateView(item.messageStatus)
  }

  override fun onSuccess(logId: Long) {
    XLog.e("OnSuccess " + item.content)
    updateView(item.messageStatus)
  }

  override fun onFail() {
    XLog.e("onFail " + item.content)
    updateView(item.messageStatus)
  }
}
