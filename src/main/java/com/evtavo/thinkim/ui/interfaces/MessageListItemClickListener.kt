/*
 * Callbacks that a message list invokes for taps and long presses on bubbles, avatars, bubble
 * images and the resend control.
 */
package com.evtavo.thinkim.ui.interfaces

import android.view.View
import android.widget.ImageView

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

interface MessageListItemClickListener {
  /**
   * 消息体内容(图片，文本等)被点击
   *
   * @return 是否被当前方法处理了
   */
  fun onBubbleClick(v: View?, message: ThinkRawMessage?): Boolean

  fun onUserAvatarClick(message: ThinkRawMessage?)
  /**
   * BaseChatViewHolder passes conversation.toName here.
   */
  fun onUserAvatarLongClick(conversationId: String?)
  fun onBubbleLongClick(v: View?, message: ThinkRawMessage?): Boolean
  fun onResendClick(message: ThinkRawMessage)

  /**
   * 消息体气泡中的图片被点击
   */
  fun onBubbleClickImage(image: ImageView,message: ThinkRawMessage?)
  /**
   * The empty default body means implementers need not override it.
   */
  @Deprecated("")
  fun onImageLoaded(position: Int) {
  }
}
