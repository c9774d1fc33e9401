package com.evtavo.thinkim.ui.interfaces

import android.graphics.drawable.Drawable
import android.widget.EditText

import com.evtavo.thinkim.ui.ThinkInputMenuStyle

/**
 * Primary input bar; the show*Status methods switch between voice, text, emoji and extend-menu
 * modes, and editText lets callers reach the input directly.
 */
interface IChatPrimaryMenu {
  fun setMenuBackground(bg: Drawable?)
  fun setMenuShowType(style: ThinkInputMenuStyle?)
  fun setSendButtonBackground(bg: Drawable?)

  /**
   * 切换 录制音频 视图
   */
  fun showVoiceStatus()

  /**
   * 切换 文本输入 视图
   */
  fun showTextStatus()

  /**
   * 切换 表情视图
   */
  fun showEmojiconStatus()

  /**
   * 切换 扩展菜单 视图
   */
  fun showMoreStatus()

  /**
   * 隐藏扩展菜单
   */
  fun hideExtendStatus()

  /**
   * 显示正常输入状态，视图传 voice 与 message 按钮
   */
  fun showNormalStatus()

  /**
   * 隐藏软键盘
   */
  fun hideSoftKeyboard()

  /**
   * 监听主按钮 成员变量
   */
  fun setThinkChatPrimaryMenuListener(listener: ThinkChatPrimaryMenuListener?)

  /**
   * 暴露editText
   */
  fun getEditText(): EditText?

  /**
   * 表情 选定事件 接口
   */
  fun onEmojiconInputEvent(emojiContent: CharSequence?, position: Int)

  /**
   * 表情 删除事件 接口
   */
  fun onEmojiconDeleteEvent()

  /**
   * 文本输入
   */
  fun onTextInsert(text: CharSequence?)
}
