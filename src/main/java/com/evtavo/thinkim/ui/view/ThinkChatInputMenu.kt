/*
 * Builds the chat input area by inflating a layout with two frame containers, putting a primary
 * input menu in the upper one and swapping an emoji panel or an extension action panel into the
 * lower one. The primary menu reports user actions back through the listener methods here: toggle
 * clicks schedule the lower panel after a short delay, and voice or text switches hide it. Emoji
 * picks are routed back into the primary menu, while sends, press-to-speak touches and action
 * clicks go out to the ChatInputMenuListener. Both panels share the lower container, so showing
 * one replaces the other.
 */
package com.evtavo.thinkim.ui.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.interfaces.ChatInputMenuListener
import com.evtavo.thinkim.ui.interfaces.EmojiListener
import com.evtavo.thinkim.ui.interfaces.IChatEmojiconMenu
import com.evtavo.thinkim.ui.interfaces.IChatExtendMenu
import com.evtavo.thinkim.ui.interfaces.IChatInputMenu
import com.evtavo.thinkim.ui.interfaces.IChatPrimaryMenu
import com.evtavo.thinkim.ui.interfaces.ThinkChatExtendMenuItemClickListener
import com.evtavo.thinkim.ui.interfaces.ThinkChatPrimaryMenuListener

/**
 * 聊天输入 主菜单
 */
class ThinkChatInputMenu @JvmOverloads constructor(context:Context, attrs: AttributeSet?=null, defstyleAttr:Int = 0):
    LinearLayout(context, attrs, defstyleAttr),IChatInputMenu,
    ThinkChatPrimaryMenuListener,
    ThinkChatExtendMenuItemClickListener, EmojiListener{
    /**
     * Receives sends, press-to-speak touches and action clicks; while it is null these events are
     * dropped and onPressToSpeakBtnTouch returns false.
     */
    private var menuListener: ChatInputMenuListener? = null
     private var primaryMenu:IChatPrimaryMenu? = null
    private  var primaryMenuContainer:FrameLayout? = null
    /**
     * Shared by the emoji and extension panels, and hidden by the keyboard, back press and hide
     * calls.
     */
    private  var extendMenuContainer:FrameLayout? = null
    private var extendMenu:IChatExtendMenu? = null
    private var emojiconMenu:IChatEmojiconMenu? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_message_input_layout,this)
    }

    /**
     * The containers are looked up only here, so every later !! on them relies on this having run
     * before any menu call.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        primaryMenuContainer=findViewById(R.id.primary_menu_container)
        extendMenuContainer=findViewById(R.id.extend_menu_container)
        init()
    }

    private fun init(){
        //显示 默认输入菜单
        showPrimaryMenu()
        //扩展菜单
        if(extendMenu==null){
            extendMenu=ThinkChatExtendMenu(context)
            (extendMenu as ThinkChatExtendMenu).init()
        }
        if(emojiconMenu==null){
            emojiconMenu = ThinkChatEmojiMenu(context)
        }
        // The cast requires the context to be an Activity. Whenever the keyboard opens (height is
        // nonzero), the lower panel is hidden so it does not stack under the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(
            context as Activity,KeyboardUtils.OnSoftInputChangedListener { height ->
                if (height != 0) {
                    //显示键盘，则隐藏扩展内容
                    extendMenuContainer!!.visibility = View.GONE
                }
            }
        )
    }
    //显示扩展 emoji内容
    private fun showEmojiconMenu(){
        //显示动作 中内容
        if(emojiconMenu==null){
            emojiconMenu = ThinkChatEmojiMenu(context)
        }
        // A View panel is added directly after the container is cleared. A Fragment panel instead
        // replaces the container contents through the activity's fragment manager, which happens
        // only when the context is an AppCompatActivity. commitAllowingStateLoss lets the commit
        // go through even after the activity state has been saved.
        if(emojiconMenu is View) {
            extendMenuContainer!!.visibility = View.VISIBLE
            //移除内容
            extendMenuContainer!!.removeAllViews()
            extendMenuContainer!!.addView((emojiconMenu as View),)
            emojiconMenu!!.setEmojiListener(this)
        }
        if(emojiconMenu is Fragment && context is AppCompatActivity){
            extendMenuContainer!!.visibility = View.VISIBLE
            val fragmentManager=(context as AppCompatActivity).supportFragmentManager
            val fragmentTransaction=fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.extend_menu_container,(emojiconMenu as Fragment)).commitAllowingStateLoss()
            //emoji内容的响应事件
            emojiconMenu!!.setEmojiListener(this)
        }
    }

    //显示 扩展动作
    private fun  showExtendMenu(){
        //显示动作 中内容
        if(extendMenu==null){
            extendMenu=ThinkChatExtendMenu(context)
            (extendMenu as ThinkChatExtendMenu).init()
        }
        // Follows the same View-or-Fragment handling as the emoji panel, but registers this class
        // as the action click listener.
        if(extendMenu is View) {
            extendMenuContainer!!.visibility = View.VISIBLE
            //移除内容
            extendMenuContainer!!.removeAllViews()
            extendMenuContainer!!.addView((extendMenu as View))
            extendMenu?.setThinkChatExtendMenuItemClickListener(this)
        }
        if(extendMenu is Fragment && context is AppCompatActivity){
            extendMenuContainer!!.visibility = View.VISIBLE
            val fragmentManager=(context as AppCompatActivity).supportFragmentManager
            val fragmentTransaction=fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.extend_menu_container,(extendMenu as Fragment)).commitAllowingStateLoss()
            //动作的响应事件
            extendMenu?.setThinkChatExtendMenuItemClickListener(this)
        }
    }

    //显示默认输入菜单
    private fun showPrimaryMenu(){
        if(primaryMenu==null){
            //默认菜单/样式
            primaryMenu=ThinkChatPrimaryMenu(context)
        }
        // The primary menu is registered as the listener in both branches, so its button events
        // arrive at the callbacks below.
        if(primaryMenu is View){
            primaryMenuContainer!!.removeAllViews()
            primaryMenuContainer!!.addView(primaryMenu as View,)
            primaryMenu?.setThinkChatPrimaryMenuListener(this)
        }
        if (primaryMenu is Fragment && context is AppCompatActivity){
            val fragmentManager=(context as AppCompatActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction
                .replace(R.id.primary_menu_container, (primaryMenu as Fragment))
                .commitAllowingStateLoss()
            primaryMenu?.setThinkChatPrimaryMenuListener(this)
        }
    }


    override fun getPrimaryMenu(): IChatPrimaryMenu? {
        return null
    }

    override fun getChatExtendMenu(): IChatExtendMenu? {
        return extendMenu
    }

    override fun setChatInputMenuListener(listener: ChatInputMenuListener?) {
        menuListener=listener;

    }

    override fun setCustomExtendMenu(customExtendMenu: IChatExtendMenu?) {
        extendMenu=customExtendMenu;
    }

    override fun setCustomPrimaryMenu(customPrimaryMenu: IChatPrimaryMenu?) {
    }

    /**
     * Relies on showPrimaryMenu having created primaryMenu during setup. It returns the primary
     * menu's buttons to their normal state and then hides the lower panel.
     */
    override fun hideExtendContainer() {
        //恢复输入菜单初始化 状态
        primaryMenu!!.showNormalStatus()
        extendMenuContainer!!.visibility= View.GONE
    }

    override fun showExtendMenu(show: Boolean) {
        if(show){
            // Showing is delayed by 100 ms on the calling thread's looper, so the call must come
            // from a thread that has a looper, such as the main thread. Hiding happens at once and
            // also resets the primary menu's extension state.
            Handler(Looper.myLooper()!!).postDelayed({ showExtendMenu() }, 100L)
        }else{
            extendMenuContainer!!.visibility= View.GONE
            //主菜单内 的状态恢复为 初始状态 Normal
            primaryMenu?.hideExtendStatus()
        }
    }

    override fun showEmojiconMenu(show: Boolean) {
        if(show){
            // Uses the same 100 ms delay as the extension panel. Hiding only collapses the
            // container and leaves the primary menu's state as it is.
            Handler(Looper.myLooper()!!).postDelayed({ showEmojiconMenu() }, 100L)
        }else{
            extendMenuContainer!!.visibility= View.GONE
        }
    }

    override fun hideSoftKeyboard() {
        if (primaryMenu != null) {
            primaryMenu!!.hideSoftKeyboard()
        }
    }

    /**
     * Returns false when the press was used to close an open lower panel, and true when nothing
     * was open, so the caller can go on with its default back handling.
     */
    override fun onBackPressed(): Boolean {
        //如果扩展菜单显示做些处理
        if (extendMenuContainer!!.visibility == View.VISIBLE) {
            extendMenuContainer!!.visibility = View.GONE
            return false
        }
        return true
    }

    /**
     * 发送文本消息
     */
    override fun onSendBtnClicked(content: String?) {
        if(menuListener!=null)
        menuListener!!.onSendMessage(content)
    }

    /**
     * 显示或隐藏 扩展菜单
     */
    override fun onToggleExtendClicked(isExtendShow: Boolean) {
            showExtendMenu(isExtendShow)
    }

    /**
     * 显示或隐藏 小表情
     */
    override fun onToggleEmojiconClicked(isEmojiconShow: Boolean) {
            showEmojiconMenu(isEmojiconShow)
    }

    /**
     * 点击了语音/键盘 切换按钮
     */
    override fun onToggleVoiceBtnClicked() {
            //隐藏扩展菜单
            showExtendMenu(false)
    }

    /**
     * Switching back to text input collapses the panel, in the same way as the voice toggle.
     */
    override fun onToggleTextBtnClicked() {
        showExtendMenu(false)
    }

    /**
     * 触摸说话
     */
    override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
        if(menuListener!=null)
            return menuListener!!.onPressToSpeakBtnTouch(v,event)
        return false;
    }

    override fun onEditTextHasFocus(isFocus: Boolean) {
    }

    override fun onEditTextClicked() {
    }

    override fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Sends the chosen emoji and its position to the primary menu, which handles putting it into
     * the input.
     */
    override fun emojiClick(emoji: String, position: Int) {
        primaryMenu!!.onEmojiconInputEvent(emoji, position)
    }
    //动作点击
    override fun onChatExtendMenuItemClick(id: Int, view: View?) {
        // Passes the action's id and view straight to the outer listener, and drops the click when
        // no listener is set.
        if(menuListener!=null)
            menuListener!!.onChatExtendMenuItemClick(id,view)
    }

}
