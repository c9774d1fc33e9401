package com.evtavo.thinkim.ui.interfaces

import android.view.MotionEvent
import android.view.View

/**
 * Host callbacks for the chat input menu: sending, typing, emoji taps, press-to-speak touches and
 * extend-menu item clicks.
 */
interface ChatInputMenuListener {
  /**
   * 发送消息
   * @param content 用户输入的内容
   */
  fun onSendMessage(content: String?)

  fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int)

  /**
   * 表情被点击
   */
  fun onExpressionClicked(emojicon: Any?)

  /**
   * 按住说话事件
   */
  fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean

  /**
   * 自定义的扩展菜单栏点击事件
   * @param itemId 项的id
   * @param view 扩展菜单父结构
   */
  fun onChatExtendMenuItemClick(itemId: Int, view: View?)
}
