package com.evtavo.thinkim.ui.interfaces

import android.view.View

/**
 * itemId is the id given when the item was registered in IChatExtendMenu.
 */
interface ThinkChatExtendMenuItemClickListener {
  /**
   * 扩展按钮的监听
   * @param itemId 项的id
   * @param view 当前扩展菜单父结构
   */
  fun onChatExtendMenuItemClick(itemId: Int, view: View?)
}
