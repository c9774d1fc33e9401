package com.evtavo.thinkim.ui.interfaces

/** The chat's input menu: the primary bar, the extend and emoji panels under it. */
interface IChatInputMenu {
    fun setCustomPrimaryMenu(customPrimaryMenu: IChatPrimaryMenu?)
    fun setCustomExtendMenu(customExtendMenu: IChatExtendMenu?)
    fun hideExtendContainer()
    fun showEmojiconMenu(show: Boolean)
    fun showExtendMenu(show: Boolean)
    fun hideSoftKeyboard()
    fun setChatInputMenuListener(listener: ChatInputMenuListener?)
    fun getPrimaryMenu(): IChatPrimaryMenu?
    fun getChatExtendMenu(): IChatExtendMenu?
    fun onBackPressed(): Boolean
}
