/*
 * Builds a title bar and an optional bottom bar through a fluent builder, and can place them
 * around an existing layout. The setters on ToolbarBuild only store values, so they must be called
 * before build(). build() sets the theme, creates the bars through BottomBarFunction and attaches
 * the click callback. When insertTo gave a container, it swaps that container's first child for a
 * RelativeLayout holding the child between the bars.
 */
package com.evtavo.toolbar

import android.content.Context
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack

object ThinkToolbar {
    fun withContext(context: Context): ToolbarBuild {
        return ToolbarBuild(context)
    }

    class ToolbarBuild(val context: Context) {
        private var mTheme = 0
        private  var contentView: FrameLayout ? = null
        private  var isShowBottomBar = true
        private  var isShowToolBar = true
        private var mTitleBarInterface : ITitleBarResultCallBack? = null
        /**
         * Assigned on each build() call, so calling build() twice creates fresh bars.
         */
        private lateinit var toolbar: ITitleBarInterface

        fun listener(listener : ITitleBarResultCallBack):ToolbarBuild{
            this.mTitleBarInterface = listener
            return this
        }

        fun setTheme(theme: Int): ToolbarBuild {
            this.mTheme = theme
            return this
        }

        fun isShowBottomBar(isShow:Boolean):ToolbarBuild{
            this.isShowBottomBar = isShow
            return this
        }

        fun isShowToolBar(isShow:Boolean):ToolbarBuild{
           this.isShowToolBar = isShow
            return this
        }


        fun insertTo(contentView:FrameLayout):ToolbarBuild{
            this.contentView = contentView
            return this
        }

        fun build(): ITitleBarInterface {
            // This changes the theme of the passed context itself, not only of the bars.
            context.setTheme(mTheme)

            this.toolbar = BottomBarFunction(context).setTheme(mTheme)
            mTitleBarInterface?.let { this.toolbar.setBarClickListener(it) }

            contentView?.let {layout ->
                val rootLayout = RelativeLayout(layout.context)
                // The container must have a child: on an empty one this is null and the id
                // assignment below throws. Any children after the first are removed and dropped.
                val childView = layout.getChildAt(0)
                layout.removeAllViews()

                // Fresh ids let the ABOVE and BELOW rules point at the bars; this replaces any id
                // the child already had.
                childView.id = ViewCompat.generateViewId()
                val toolBar = this.toolbar.getToolBar()
                toolBar?.id = ViewCompat.generateViewId()

                // Tapping the toolbar dismisses the soft keyboard
                toolBar?.setOnClickListener { KeyboardUtils.hideSoftInput(layout) }

                val bottomToolBar = this.toolbar.getBottomToolBar()
                bottomToolBar?.id = ViewCompat.generateViewId()

                // The content fills the space between the bars.
                val contentParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
                bottomToolBar?.let {
                    contentParams.addRule(RelativeLayout.ABOVE,it.id)
                }

                // getToolBar must return a view or this throws. The rule is added even when the
                // title bar is hidden.
                contentParams.addRule(RelativeLayout.BELOW, toolBar!!.id)

                // The bars take only their own height.
                val toolBarParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
                val bottomToolBarParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
                bottomToolBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                rootLayout.addView(childView,contentParams)
                // Hiding a bar only skips adding it; it is still created and reachable through the
                // returned interface.
                if (isShowToolBar){
                    rootLayout.addView(toolBar,toolBarParams)
                }
                bottomToolBar?.let {
                    if (isShowBottomBar){
                        rootLayout.addView(bottomToolBar,bottomToolBarParams)
                    }
                }
                // The container ends with the RelativeLayout as its only child.
                layout.addView(rootLayout)
            }

            // Returned whether or not a container was given.
            return this.toolbar
        }

    }
}
