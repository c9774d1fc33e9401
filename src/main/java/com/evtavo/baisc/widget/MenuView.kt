/*
 * A dropdown selector: a bordered bar shows the current choice in a text view beside a down-arrow
 * icon, and a tap opens a popup attached below it that lists the menu strings. setMenuItem shows
 * the first entry and hands the same list to the nested MenuPopup, which rebuilds its rows. Each
 * tap pushes the bar's width and list into the popup again. Picking a row writes its text into the
 * bar, calls the change listener and dismisses the popup.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.baseres.R
import me.jessyan.autosize.utils.AutoSizeUtils

class MenuView: LinearLayout {
    private val menuPopup: MenuPopup
    private val bodyView = LinearLayout(context)
    private val activeView: TextView
    private val imageView: ImageView
    private var menuList: MutableList<String> = mutableListOf()
    private var itemHeight = 0
    private var menuChangeListener: ((String) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.menuPopup = MenuPopup(context)
        bodyView.orientation = HORIZONTAL
        bodyView.gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.baseres_menu_bg)
        activeView = TextView(context)
        activeView.gravity = Gravity.CENTER
        imageView = ImageView(context)
        imageView.setImageResource(R.drawable.baseres_ic_menu_down)
        bodyView.addView(activeView)
        bodyView.addView(imageView)
        // addView without params gave the text view LinearLayout's default params, so the cast
        // holds. Weight 1 lets the text take all the width the arrow leaves.
        var tvParams = activeView.layoutParams as LayoutParams
        tvParams.weight = 1f
        tvParams.height = LayoutParams.WRAP_CONTENT
        tvParams.marginStart = AutoSizeUtils.pt2px(context, 5f)
        // The arrow is a fixed 20pt square with 5pt gaps on both sides, and AutoSizeUtils converts
        // these sizes to pixels.
        var imgParams = imageView.layoutParams as LayoutParams
        imgParams.width = AutoSizeUtils.pt2px(context, 20f)
        imgParams.height = AutoSizeUtils.pt2px(context, 20f)
        imgParams.marginEnd = AutoSizeUtils.pt2px(context, 5f)
        imgParams.marginStart = AutoSizeUtils.pt2px(context, 5f)
        addView(bodyView)
        var bodyParams = bodyView.layoutParams as LayoutParams
        bodyParams.width = LayoutParams.MATCH_PARENT
        bodyParams.height = LayoutParams.MATCH_PARENT

        // The view has no parent yet, so rootView resolves to this MenuView and the listener is
        // set on it, while the popup anchors on bodyView.
        rootView.setOnClickListener {
            showPopupOnClick(context, this@MenuView, bodyView)
        }
    }

    /**
     * Changes only the text view's height, in pixels, and the arrow keeps its 20pt size.
     */
    fun setItemHeight(height: Int) {
        itemHeight = height
        activeView.layoutParams.height = itemHeight
        activeView.requestLayout()
    }

    fun setMenuChangeListener(body: (String) -> Unit) {
        menuChangeListener = body
    }

    /**
     * Keeps the caller's list by reference and shares it with the popup, so later edits to it
     * appear on the next tap's rebuild. An empty list leaves the shown text unchanged.
     */
    fun setMenuItem(menuItemList: MutableList<String>) {
        LogUtils.e(TAG, "setMenuItem: $menuItemList" )
        menuList = menuItemList
        if (menuList.isNotEmpty()) {
            activeView.text = menuList[0]
        }
        menuPopup.setMenuItem(menuList)
    }

    companion object {
        private const val TAG = "MenuView"

        private fun showPopupOnClick(context: Context, menuView: MenuView, bodyView: LinearLayout) {
            try {
                // A shadow color is set, but hasShadowBg(false) turns the dimmed background off.
                XPopup.Builder(context)
                    .shadowBgColor(context.resources.getColor(R.color.color_66000000))
                    .atView(bodyView)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(menuView.menuPopup)
                    .show()
                // Uses the declared layout width, not the measured one. A width of 240px gives a
                // 240px popup, while match_parent passes -1 and makes the popup match its own
                // parent.
                menuView.menuPopup.setMenuItemWidth(menuView.layoutParams.width)
                menuView.menuPopup.setMenuItem(menuView.menuList)
                // Replaces the click handler on every tap. The bar text is updated before the
                // listener is told.
                menuView.menuPopup.setMenuItemClick {
                    menuView.activeView.text = it
                    menuView.menuChangeListener?.invoke(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An attached popup whose content view, when it is a LinearLayout, is rebuilt as one 100pt by
     * 28pt row per string. Its width is 100pt until setMenuItemWidth changes it.
     */
    class MenuPopup : AttachPopupView {

        private var menuWidth: Int
        private var menuList: MutableList<String> = mutableListOf()
        private var menuItemClickListener: ((String) -> Unit)? = null

        constructor(context: Context) : super(context) {
            menuWidth = AutoSizeUtils.pt2px(context, 100f)
        }

        /**
         * Does nothing until the content view exists, which is why onCreate calls it again. Each
         * call removes all rows and re-adds them, so duplicate strings give duplicate rows and an
         * empty list leaves an empty box.
         */
        private fun refreshView() {
            if (popupImplView == null || popupImplView !is LinearLayout) return
            with(popupImplView as LinearLayout) {
                setBackgroundResource(R.drawable.baseres_menu_bg)
                layoutParams.width = menuWidth
                removeAllViews()
                for (menuItemText in menuList) {
                    TextView(this.context).apply {
                        gravity = Gravity.CENTER
                        text = menuItemText
                        setTextColor(Color.BLACK)
                        setOnClickListener {
                            onItemClick(this@MenuPopup, this@apply, it)
                        }
                    }.also {
                        addView(it)
                        it.layoutParams.width = AutoSizeUtils.pt2px(context, 100f)
                        it.layoutParams.height = AutoSizeUtils.pt2px(context, 28f)
                    }
                }
            }
        }

        public override fun getImplLayoutId(): Int {
            return com.evtavo.baisc.R.layout.base_menu_layout
        }

        public override fun onCreate() {
            super.onCreate()
            refreshView()
        }

        fun setMenuItem(menuList: MutableList<String>) {
            this.menuList = menuList
            refreshView()
        }

        fun setMenuItemClick(body: (String) -> Unit) {
            this.menuItemClickListener = body
        }

        fun setMenuItemWidth(width: Int) {
            menuWidth = width
            refreshView()
        }

        companion object {
            private const val TAG = "MenuPopup"

            /**
             * Reports the row's text, not its position, so equal strings can't be told apart. The
             * popup is dismissed after the listener returns.
             */
            private fun onItemClick(menuPopup: MenuPopup, textView: TextView, view: View) {
                menuPopup.menuItemClickListener?.invoke(textView.text.toString())
                menuPopup.dismiss()
            }
        }
    }
}
