/*
 * Builds a horizontal strip of equal-width tabs and keeps exactly one tab highlighted. The tabs
 * can be text, an icon, an icon with text, or text with a hidden count badge, and their styling
 * comes from XML attributes read at construction. Each add method styles the new tab as selected
 * only if it is the first child, makes a click run selectTab and then the caller's callback, and
 * passes the tab to addTabView for sizing. selectTab(View) walks the children, restyles every tab
 * and reports the matched index to one listener. bindViewPager uses that listener and a page
 * listener to tie tabs and pages together both ways.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.util.XPopupUtils
import com.evtavo.diagnosebase.utils.extend.dp2px
import com.evtavo.tt.diagnosebases.R

/**
 * 横向的 tab 组件
 *
 * 每个 tab 占用相同的空间
 * 第一个 tab 默认为选中状态
 * 之后点击某个 tab 时，选中该 tab
 *
 */
class HorizontalTabGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The only tab-change callback. selectTab(View) calls it with the index of the matched child
     * after restyling, and setTabSelectChangeListener replaces it.
     */
    private var pageChangeListener: ((Int) -> Unit)? = null

    /**
     * tab 组合的整体高度
     */
    private var tabGroupHeight = 0

    /**
     * tab 组合的背景
     */
    private var tabGroupBg = 0

    /**
     * 每个 tab 的高度
     */
    private var tabHeight = 0

    /**
     * 每个 tab 的正常状态的背景
     */
    private var tabNormalBg = 0

    /**
     * 每个 tab 的选中状态的背景
     */
    private var tabSelectedBg = 0

    /**
     * tab 文字大小
     */
    private var tabTextSize = 0

    /**
     * tab 文字的字体颜色
     */
    private var tabTextColor = 0



    /**
     * addView must come first: it gives the view this LinearLayout's LayoutParams, which the cast
     * below depends on. Weight 1 gives each tab an equal share.
     */
    private fun addTabView(view: View): View {
        addView(view)

        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.weight = 1f
        layoutParams.height = tabHeight

        // Runs after every add, so the explicit widths are recomputed for the new child count.
        // childCount is at least 1 here, so the division in refreshView never divides by zero.
        refreshView()

        return view
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // Values set in XML override those from the theme's default style attribute, which in turn
        // override the fallback style resource.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.HorizontalTabGroup,
            R.attr.baseres_horizontal_tab_group_style, R.style.baseres_horizontal_tab_group_style
        )

        // getDimension returns pixels, and the fallback 60f is also raw pixels. toInt truncates,
        // so 60.7 px becomes 60.
        tabGroupHeight = typedArray.getDimension(
            R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_height
            , 60f
        ).toInt()
        tabGroupBg = typedArray.getResourceId(
            R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_background
            , R.drawable.horizontal_tab_group_bg
        )

        // Becomes the pixel height set on each tab by addTabView. The fallback is 50 raw pixels.
        tabHeight = typedArray.getDimension(
            R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_tab_height,
            50f
        ).toInt()

        // 0 means no resource. setBackgroundResource(0) then removes the background instead of
        // failing.
        tabNormalBg =
            typedArray.getResourceId(
                R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_normal_background,
                0
            )
        tabSelectedBg =
            typedArray.getResourceId(
                R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_selected_background,
                0
            )

        tabTextSize = typedArray.getDimension(
            R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_size,
            20f
        ).toInt()
        // The fallback -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        tabTextColor = typedArray.getColor(
            R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_color,
            -1
        )

        // The TypedArray must not be read after it is recycled, so this stays after the last read.
        typedArray.recycle()
    }

    /**
     * Splits this group's layoutParams width evenly across the children. For example, a width of
     * 1000 with 3 tabs gives 333.33, which is stored as 333. When the group has no layoutParams
     * yet, nothing changes and only the weights apply.
     */
    private fun refreshView() {
        if (layoutParams != null) {
            val width: Float = layoutParams.width.toFloat() / childCount
            for (view in children) {
                view.layoutParams.width = width.toInt()
            }
        }
    }

    /**
     * Restyles every child. The child equal to tabView gets the selected background and white
     * foreground. Every other child loses its background and isSelected state and turns black. The
     * listener fires only for the matched child, so a view that is not a child fires nothing and
     * leaves no tab highlighted.
     */
    private fun selectTab(tabView: View) {
        children.forEachIndexed { index, childView ->
            if (childView == tabView) {
                // 修改背景，选中或不选中，都有不同的背景
                childView.setBackgroundResource(tabSelectedBg)
                // 修改字体颜色
                if (childView is TextView) {
                    childView.setTextColor(Color.WHITE)
                } else if (childView is RelativeLayout) {
                    //图标Tab
                    val viewGroup = childView
                    // This is the icon-tab layout from addImageTabView. SRC_ATOP keeps the icon's
                    // shape and alpha but paints it in the tint color.
                    if (viewGroup.getChildAt(0) is ImageView) {
                        val iv = viewGroup.getChildAt(0) as ImageView
                        iv.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    } else if (viewGroup.getChildAt(0) is TextView) {
                        val iv = viewGroup.getChildAt(0) as TextView
                        iv.setTextColor(Color.WHITE)
                    }
                } else if (childView is LinearLayout) {
                    //文字加图标Tab
                    childView.isSelected = true
                    // LinearLayout tabs come from addImageTextTabView (icon, then text) and
                    // addMessageDotTabView (text, then badge). Only the message tab has a TextView
                    // first, so this branch colors its label and leaves the badge untouched.
                    if (childView.getChildAt(0) is TextView) {
                        val iv = childView.getChildAt(0) as TextView
                        iv.setTextColor(Color.WHITE)
                    }
                    // The message tab also has two children, but its first one is a TextView, so
                    // only the icon-plus-text tab passes this test.
                    if (childView.childCount == 2 && childView.getChildAt(0) is AppCompatImageView && childView.getChildAt(
                            1
                        ) is TextView
                    ) {
                        val iv = childView.getChildAt(1) as TextView
                        iv.setTextColor(Color.WHITE)
                    }
                }
                //最后回调
                pageChangeListener?.invoke(index)
            } else {
                // 修改背景，选中或不选中，都有不同的背景
                childView.setBackground(null)
                childView.isSelected = false
                // 修改字体颜色
                if (childView is TextView) {
                    childView.setTextColor(Color.BLACK)
                } else if (childView is RelativeLayout) {
                    //图标Tab
                    val viewGroup = childView
                    if (viewGroup.getChildAt(0) is ImageView) {
                        val iv = viewGroup.getChildAt(0) as ImageView
                        iv.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                    } else if (viewGroup.getChildAt(0) is TextView) {
                        val iv = viewGroup.getChildAt(0) as TextView
                        iv.setTextColor(Color.BLACK)
                    }
                } else if (childView is LinearLayout) {
                    //图标文字Tab
                    if (childView.getChildAt(0) is TextView) {
                        val iv = childView.getChildAt(0) as TextView
                        iv.setTextColor(Color.BLACK)
                    }
                    if (childView.childCount == 2 && childView.getChildAt(0) is AppCompatImageView && childView.getChildAt(
                            1
                        ) is TextView
                    ) {
                        val iv = childView.getChildAt(1) as TextView
                        // An unselected icon-plus-text tab's text is set to a fixed ARGB color
                        // parsed from the hex string, not to black.
                        iv.setTextColor(Color.parseColor("#FF30537B"))
                    }
                }
            }
        }
    }

    /**
     * Builds a RelativeLayout holding a 32dp icon centered in it. childCount is read before the
     * tab is added, so 0 means this tab will be the first and starts selected with a white tint.
     */
    fun addImageTabView(@DrawableRes drawableId: Int, click: ((View) -> Unit)? = null): View {
        // 标签控件
        val tv = RelativeLayout(context)
        // 第一个标签默认为选中状态
        if (childCount == 0) {
            tv.setBackgroundResource(tabSelectedBg)
        }

        // 选中或不选中，都有不同的图标颜色
        val childIv = ImageView(tv.context)
        if (childCount == 0) {
            childIv.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        } else {
            childIv.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        }

        childIv.setImageResource(drawableId)
        tv.addView(childIv)

        // Adding to a RelativeLayout gives the icon RelativeLayout.LayoutParams, so the cast
        // holds. The size and centering rule take effect at the next layout.
        val iconLayoutParams = childIv.layoutParams as RelativeLayout.LayoutParams
        iconLayoutParams.width = XPopupUtils.dp2px(tv.context, 32f)
        iconLayoutParams.height = XPopupUtils.dp2px(tv.context, 32f)
        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)//图标居中
        // The tab is restyled before the caller's callback runs, so the callback sees the updated
        // selection.
        tv.setOnClickListener {
            selectTab(it)
            click?.invoke(it)
        }

        return addTabView(tv)
    }

    /**
     * Builds a centered row with a 30dp icon and a 5dp end margin, followed by the label text.
     * Only a first tab gets the selected background, with its text in tabTextColor.
     */
    fun addImageTextTabView(@DrawableRes drawableId: Int, string: String, click: ((View) -> Unit)? = null): View {
        // 标签控件
        val tv = LinearLayout(context)
        tv.gravity = Gravity.CENTER
        tv.orientation = LinearLayout.HORIZONTAL

        val childIv = AppCompatImageView(tv.context)
        childIv.setImageResource(drawableId)
        tv.addView(childIv)

        // tv is a LinearLayout, so the icon receives LinearLayout.LayoutParams and the cast holds.
        val layoutParams = childIv.layoutParams as LayoutParams
        layoutParams.width = tv.dp2px(30f)
        layoutParams.height = tv.dp2px(30f)
        layoutParams.marginEnd = tv.dp2px(5f)


        // 设置标签文字
        val childTv = TextView(tv.context)
        // 第一个标签默认为选中状态
        if (childCount == 0) {
            tv.setBackgroundResource(tabSelectedBg)
            // 选中或不选中，都有不同的字体颜色
            childTv.setTextColor(tabTextColor)
        } else {
            childTv.setTextColor(Color.BLACK)
        }
        childTv.text = string
        // 字体大小
        childTv.textSize = tabTextSize.toFloat()
        // 字体居中显示
        childTv.gravity = Gravity.CENTER
        tv.addView(childTv)

        tv.setOnClickListener {
            selectTab(it)
            click?.invoke(it)
        }

        return addTabView(tv)

    }

    /**
     * Builds a label, up to two lines and 260 px wide, followed by a count badge that starts
     * hidden. The fixed ids let the label and badge be found later with findViewById on the
     * returned tab.
     */
    fun addMessageDotTabView(
        content: String,
        messageNum: Int,
        @DrawableRes messageBackgroundRes: Int,
        click: ((View) -> Unit)? = null
    ): View {
        // 标签控件
        val tv = LinearLayout(context)
        tv.orientation = LinearLayout.HORIZONTAL
        tv.gravity = Gravity.CENTER
        // 设置标签文字
        val childTv = TextView(tv.context)
        childTv.maxWidth = 260
        // 第一个标签默认为选中状态
        if (childCount == 0) {
            tv.setBackgroundResource(tabSelectedBg)
            // 选中或不选中，都有不同的字体颜色
            childTv.setTextColor(tabTextColor)
        } else {
            childTv.setTextColor(Color.BLACK)
        }
        // 字体大小
        childTv.textSize = tabTextSize.toFloat()
        childTv.text = content
        // 字体居中显示
        childTv.gravity = Gravity.CENTER
        childTv.maxLines = 2
        val txtParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        childTv.id = R.id.base_message_text
        tv.addView(childTv, txtParams)

        val dotTv = TextView(tv.context)
        dotTv.id = R.id.base_message_num_text
        dotTv.textSize = tabTextSize.toFloat()

        // The count is shown as plain decimal text with no cap, so 120 shows as "120".
        dotTv.text = messageNum.toString()

        dotTv.setTextColor(tv.context.resources.getColor(R.color.white))
        dotTv.isSingleLine = true
        val dotTvLp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dotTvLp.setMargins(
            XPopupUtils.dp2px(tv.context, 5f),
            0,
            0,
            0
        )
        dotTv.setPadding(
            XPopupUtils.dp2px(tv.context, 3f), 0, XPopupUtils.dp2px(
                tv.context,
                3f
            ), 0
        )
        dotTv.gravity = Gravity.CENTER
        // GONE means the badge takes no space in the row until it is made visible.
        dotTv.visibility = View.GONE
        dotTv.setBackgroundResource(messageBackgroundRes)
        tv.addView(dotTv, dotTvLp)
        tv.gravity = Gravity.CENTER
        tv.setOnClickListener {
            selectTab(it)
            click?.invoke(it)
        }
        return addTabView(tv)
    }

    /**
     * Resolves the string resource with the current context, then builds the tab the same way as
     * the String overload.
     */
    fun addTextTabView(@StringRes stringId: Int, click: ((View) -> Unit)? = null): View {
        val text = context.getString(stringId)
        return addTextTabView(text, click)
    }

    override fun isInEditMode(): Boolean {
        return super.isInEditMode()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The fields above are
     * set to 0 first, and initAttrs then overwrites them. Moving this block above those fields
     * would reset the attribute values to 0.
     */
    init {
        initAttrs(attrs)
        setBackgroundResource(tabGroupBg)

        if (!isInEditMode) {
            // 在编辑器中，不设置padding
            val p = XPopupUtils.dp2px(context, 3f)
            setPadding(p, p, p, p)
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Replaces any earlier listener. Calling this after bindViewPager therefore removes the
     * tab-to-page link.
     */
    fun setTabSelectChangeListener(body: (position: Int) -> Unit) {
        this.pageChangeListener = body
    }

    /**
     * Builds a plain centered text tab. A first tab starts selected with tabTextColor, and later
     * tabs start with black text.
     */
    fun addTextTabView(content: String, click: ((View) -> Unit)? = null): View {
        // 标签控件
        val tv = TextView(context)
        // 第一个标签默认为选中状态
        if (childCount == 0) {
            tv.setBackgroundResource(tabSelectedBg)
            // 选中或不选中，都有不同的字体颜色
            tv.setTextColor(tabTextColor)
        } else {
            tv.setTextColor(Color.BLACK)
        }
        // 设置标签的文字
        tv.text = content
        // 字体大小
        tv.textSize = tabTextSize.toFloat()
        tv.gravity = Gravity.CENTER

        tv.setOnClickListener {
            selectTab(it)
            click?.invoke(it)
        }

        return addTabView(tv)
    }

    /**
     * position is a child index in the order tabs were added. With bindViewPager it matches the
     * page index only if tabs were added in page order.
     */
    fun selectTab(position: Int) {
        val childAt = getChildAt(position)

        selectTab(childAt)

    }

}


/**
 * Links both directions. A tab selection moves the pager to that index, and a selected page
 * highlights the tab at the same index.
 */
fun HorizontalTabGroup.bindViewPager(viewPager: ViewPager) {
    setTabSelectChangeListener { viewPager.setCurrentItem(it) }

    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        // Fires for both swipes and setCurrentItem. selectTab then invokes the tab listener, which
        // calls setCurrentItem with the same index.
        override fun onPageSelected(position: Int) {
            selectTab(position)
        }

    })


}
