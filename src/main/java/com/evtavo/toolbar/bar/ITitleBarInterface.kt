/*
 * Declares what a page toolbar implementation provides: binding its root view, setting title, path
 * and text, adding or removing buttons and views by position or tag, and switching visibility and
 * enablement. It also builds a bottom toolbar from a button string, and sends click and touch
 * results to the ITitleBarResultCallBack given to setBarClickListener or initBottomToolBar.
 */
package com.evtavo.toolbar.bar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

interface ITitleBarInterface {
    /**
     * 初始化页面的Toolbar
     * @param toolbarView Toolbar的根布局
     */
    fun bindToolBar(toolbarView: View)

    fun isNeedback(isNeed: Boolean)

    /**
     * 标题的根布局
     */
    fun getToolBar(): View?

    fun setPath(path: SpannableStringBuilder)

    /**
     * title可能是int也可能是String
     */
    fun setTitle(title: Any?)

    fun setText(oldString: Any?, newString: Any?)

    fun setTextByIndex(index: Int, newString: Any)

    /**
     * 添加靠左边距的按钮，可能是纯图片，纯字符串，可能是更复杂的组成结构
     * @param rightBtns
     */
    fun addLeftCloseBtn(rightBtns: Array<out CommonBtn>, view: View)


    /**
     * 添加一组有顺序的Btn
     * @param rightBtns
     */
    fun addRightBtns(vararg rightBtns: CommonBtn)

    /***
     * 新增一个封装的view
     */
    fun addToolbarView(position: ToolbarPosition,view: View)

    /**
     * Overload that takes an array and a target ViewGroup, unlike the vararg form above.
     */
    fun addRightBtns(rightBtns: Array<out CommonBtn>, view: ViewGroup)

    fun removeToolbarView(view: View)

    fun removeToolbarView(tag: String)

    fun removeToolbarRightAllView();

    fun getToolbarView(): ViewGroup?

    /**
     * 设置右边的某个btn是否显示
     */
    fun setRightVisible(btn: Int, isVisible: Boolean)

    /**
     * 设置右边的Icon都是否显示
     */
    fun setRightAllVisible(isVisible: Boolean)


    /**
     * Like setVisible, this picks a button by a title typed Any?, so the implementation decides
     * which key types it accepts.
     */
    fun setEnable(title: Any?, isEnable: Boolean)

    /**
     * 设置右边的view是否显示
     */
    fun setVisible(title: Any?, visible: Boolean)

    /**
     * 设置结果回调
     */
    fun setBarClickListener(listener: ITitleBarResultCallBack?)

    /**
     * 初始化底部toolbar的内容
     */
    fun initBottomToolBar(btns: String?,listener: ITitleBarResultCallBack?,isCreate :Boolean = true,vararg rightBtns: CommonBtn): View

    fun getBottomToolBar(): View?
    fun setBottomToolBarVisable(visible: Int)

    fun addBtn(btns: String?): View?

    fun refresh(title: String?): View?

    fun setCarInfo(carInfo: String)

    fun setBgColor(color: Int)
}
