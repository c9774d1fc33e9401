package com.evtavo.thinkim.ui.interfaces

interface IChatExtendMenu {
  /**
   * Overloads without order leave placement to the implementation; setMenuOrder later reorders an
   * item by its itemId.
   */
  fun registerMenuItem(name: String?, drawableRes: Int, itemId: Int, order: Int)
  /**
   * 注册命名菜单项
   *
   * @param name         名称
   * @param drawableRes  图片id
   * @param itemId itemId
   */
  fun registerMenuItem(name: String?, drawableRes: Int, itemId: Int)

  /**
   * 注册菜单项
   *
   * @param nameRes 名称id
   * @param drawableRes 图片id
   */
  fun registerMenuItem(nameRes: Int, drawableRes: Int, itemId: Int)

  fun registerMenuItem(nameRes: Int, drawableRes: Int, itemId: Int, order: Int)

  fun setMenuOrder(itemId: Int, order: Int)

  /**
   * 扩展按钮点击的回调接口
   */
  fun setThinkChatExtendMenuItemClickListener(listener: ThinkChatExtendMenuItemClickListener?)

  /**
   * 清空扩展菜单项
   */
  fun clear()
}
