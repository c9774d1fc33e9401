/*
 * Contract exposing a toolbar view, an optional bottom navigation view and a navigation click
 * callback setter.
 */
package com.evtavo.baisc.base.core.toolbar

import android.view.View
import com.evtavo.toolbar.bar.ITitleBarResultCallBack

interface ToolbarAbstract {
    fun getNavBottomView(): View?
    fun getToolBar(): View
    fun setNavClickListener(listener: ITitleBarResultCallBack)
}
