/*
 * Builds a horizontal strip of tabs in code: plain text tabs, centred icon tabs, and text tabs
 * with a hidden count badge. Each add method gives its tab the selected look only when the group
 * is still empty. It then attaches a click handler, plus a focus handler for the text kinds when
 * the project config asks for it, and hands the view to addTabView for weight, height and width.
 * Selection by click, focus or index goes through the private selectTab. That method restyles
 * every child in one pass and reports the matched child's index to the single stored listener.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.blankj.utilcode.util.ConvertUtils
import com.loper7.date_time_picker.number_picker.SystemHelpers
import com.evtavo.baisc.utils.MainProjectConfigProperties
import com.evtavo.baseres.R
import me.jessyan.autosize.utils.AutoSizeUtils.pt2px

class HorizontalTabGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Drawable resource ids, where 0 means none, so the default tabSelectedBg of 0 leaves the
     * selected tab without a background.
     */
    private var tabGroupBg: Int = 0
    private var tabNormalBg :Int =0
    private var tabSelectedBg :Int =0
    /**
     * Pixel sizes read from dimension attributes: tabHeight sets each tab's height in addTabView,
     * and tabTextSize sets the size of the text tabs.
     */
    private var tabTextSize :Int =0
    private var tabTextColor :Int =Color.WHITE
    private var tabTextUnselectColor: Int = Color.BLACK
    private var tabGroupHeight :Int =0
    private var tabHeight :Int =0
    /**
     * Only one listener is kept, and it receives the index of the child that selectTab matched.
     */
    private var pageChangeListener:((Int)->Unit)?=null

    /**
     * initAttrs must run first because the background set next comes from tabGroupBg, which stays
     * 0 until the attributes are read.
     */
    init {
        initAttrs(attrs)
        setBackgroundResource(tabGroupBg)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Values come from the XML attributes, then the theme's baseres_horizontal_tab_group_style
        // attribute, then the baseres style. The defaults in code apply only when none of these
        // sets a value, e.g. 50pt for tab height and 15pt for text size.
        context.obtainStyledAttributes(
            attrs, R.styleable.HorizontalTabGroup, R.attr.baseres_horizontal_tab_group_style,
            R.style.baseres_horizontal_tab_group_style
        )
            .apply {
                tabGroupHeight =
                    getDimension(
                        R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_height,
                        pt2px(context, 60.0f).toFloat()
                    ).toInt()
                tabGroupBg = getResourceId(
                    R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_background,
                    R.drawable.horizontal_tab_group_bg
                )
                tabSelectedBg = getResourceId(
                    R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_selected_background,
                    0
                )
                tabHeight =
                    getDimension(
                        R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_tab_height,
                        pt2px(context, 50.0f).toFloat()
                    ).toInt()
                tabTextSize =
                    getDimension(
                        R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_size,
                        pt2px(context, 15.0f).toFloat()
                    ).toInt()
                tabTextColor = getColor(
                    R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_color,
                    Color.WHITE
                )
                tabTextUnselectColor =
                    getColor(R.styleable.HorizontalTabGroup_baseres_horizontal_tab_group_btn_text_unselect_color, Color.BLACK)

                // Returns the TypedArray to the system pool, so no attribute can be read after
                // this.
                recycle()
            }
    }

    // Splits the group's width evenly between all tabs
    private fun refreshView() {
        layoutParams?.apply {
            // Uses the group's layout width as given, e.g. 600 px across 3 tabs gives 200.0,
            // stored as 200 after toInt. Nothing happens while the group has no layout params.
            var width = this.width / (childCount.toFloat())
            for (tabView in children) {
                tabView.layoutParams.width = width.toInt()
            }
        }
    }

    private fun addTabView(tabView: View): View {
        // addView gives a child without params default LinearLayout params, which is what makes
        // the cast below hold for the views built in this class.
        addView(tabView)
        val tabLayoutParams = tabView.layoutParams as LayoutParams
        // Weight 1 lets all tabs share the group's leftover width equally.
        tabLayoutParams.weight = 1.0f
        // Height is 5 px less than the configured tab height, e.g. 100 px gives 95.
        tabLayoutParams.height = tabHeight - 5
        refreshView()
        return tabView
    }

    /**
     * Walks every child once. The child identical to tabView gets the selected background and
     * colours, and every other child loses its background and gets the unselected colours. Icon
     * tabs are tinted white or black instead of using the configured text colours. In container
     * tabs only the first child is restyled, so a message tab's badge keeps its own colour.
     */
    private fun selectTab(tabView: View) {
        children.forEachIndexed { index, view ->
            tabView.apply {
                if (view == this) {
                    view?.setBackgroundResource(tabSelectedBg)
                    if (view is TextView) {
                        view.setTextColor(tabTextColor)
                    } else if (view is RelativeLayout) {
                        if ((view as ViewGroup).getChildAt(0) is ImageView) {
                            ((view as ViewGroup).getChildAt(0) as ImageView)
                                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                        } else if ((view as ViewGroup).getChildAt(0) is TextView) {
                            ((view as ViewGroup).getChildAt(0) as TextView).setTextColor(
                                tabTextColor
                            )
                        }
                    } else if (view is LinearLayout) {
                        var group = (view as ViewGroup).getChildAt(0)
                        if (group is TextView) {
                            (group as TextView).setTextColor(
                                tabTextColor
                            )
                        }
                    }
                    // Fires on every match, including when the tab was already selected, so the
                    // listener can be called repeatedly with the same index.
                    pageChangeListener?.invoke(index)
                } else {
                    // Clears the background rather than applying tabNormalBg, so the group
                    // background shows through unselected tabs.
                    view?.background=null
                    if (view is TextView) {
                        view.setTextColor(tabTextUnselectColor)
                    } else if (view is RelativeLayout) {
                        if ((view as ViewGroup).getChildAt(0) is ImageView) {
                            ((view as ViewGroup).getChildAt(0) as ImageView)
                                .setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                        } else if ((view as ViewGroup).getChildAt(0) is TextView) {
                            ((view as ViewGroup).getChildAt(0) as TextView).setTextColor(
                                tabTextUnselectColor
                            )
                        }
                    } else if (view is LinearLayout) {
                        var group = (view as ViewGroup).getChildAt(0)
                        if (group is TextView) {
                            (group as TextView).setTextColor(tabTextUnselectColor)
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds an icon tab as a RelativeLayout holding a 32pt square ImageView centred in it.
     * childCount is checked before the tab is added, so only the first tab starts with the
     * selected look. Unlike the text tabs, it gets no focus handler.
     */
    fun addImageTabView( @DrawableRes drawableId: Int,click: ((View) -> Unit)? = null): View{
        val relativeLayout = RelativeLayout(context)
        if (childCount==0){
            relativeLayout.setBackgroundResource(tabSelectedBg)
        }
        val gallery = ImageView(relativeLayout.context)
        if (childCount==0){
            gallery.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }else{
            gallery.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
        }
        gallery.setImageResource(drawableId)
        relativeLayout.addView(gallery)
        val lp = gallery.layoutParams as RelativeLayout.LayoutParams
        lp.width = pt2px(relativeLayout.context, 32.0f)
        lp.height = pt2px(relativeLayout.context, 32.0f)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        // selectTab runs before the caller's click callback, so the tabs are already restyled and
        // the listener has already fired when the callback runs.
        relativeLayout.setOnClickListener {
          selectTab(it)
            click?.invoke(it)
        }
        return addTabView(relativeLayout)
    }

    /**
     * Builds a text tab with a count badge beside it. The badge shows messageNum but starts GONE,
     * so it stays hidden until made visible, for example after finding it by the id
     * base_message_num_text.
     */
    fun addMessageDotTabView(
        content: String, messageNum: Int, @DrawableRes messageBackgroundRes: Int,click: ((View) -> Unit)? = null
    ): View {
        val mainLayout = LinearLayout(context)
        mainLayout.orientation = LinearLayout.HORIZONTAL
        mainLayout.gravity = Gravity.CENTER
        val tvtitle = TextView(mainLayout.context)
        // Caps the title at 260 raw pixels and two lines, and its weight of 1 lets it take the
        // space the badge leaves.
        tvtitle.maxWidth = 260
        if (childCount==0){
            mainLayout.setBackgroundResource(tabSelectedBg)
            tvtitle.setTextColor(tabTextColor)
        }else{
            tvtitle.setTextColor(tabTextUnselectColor)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SystemHelpers.setAutoSizeDefault(tvtitle)
            // Passes tabTextSize converted from px to dp, e.g. 45 px at density 3.0 gives 15.
            SystemHelpers.setAutoSizeUniform(tvtitle, (tabTextSize / tvtitle.resources.displayMetrics.density).toInt())
        }
        tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
        tvtitle.text = content
        tvtitle.gravity = Gravity.CENTER
        tvtitle.maxLines = 2
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvtitle.id = com.evtavo.baisc.R.id.base_message_text
        params.weight = 1.0f
        mainLayout.addView(tvtitle, params)
        val tvMessageNum = TextView(mainLayout.context)
        tvMessageNum.id = com.evtavo.baisc.R.id.base_message_num_text
        tvMessageNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        tvMessageNum.paint.isFakeBoldText =true
        tvMessageNum.text = messageNum.toString()
        tvMessageNum.setTextColor(ContextCompat.getColor(mainLayout.context, com.evtavo.baisc.R.color.white))
        tvMessageNum.isSingleLine = true
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pt2px(mainLayout.context,30.0f))
        // Badge margins are 5 dp before it and 20 dp after it, and its height is fixed at 30pt
        // while its width wraps the number.
        lp.setMargins(ConvertUtils.dp2px(5.0f), 0, ConvertUtils.dp2px(20.0f), 0)
        tvMessageNum.setPadding(pt2px(mainLayout.context,10.0f), 0, pt2px(mainLayout.context,10.0f), 0)
        tvMessageNum.gravity = Gravity.CENTER
        tvMessageNum.visibility = View.GONE
        tvMessageNum.setBackgroundResource(messageBackgroundRes)
        mainLayout.addView(tvMessageNum, lp)
        mainLayout.gravity = Gravity.CENTER
        mainLayout.setOnClickListener {
            this.selectTab(it)
            click?.invoke(it)
        }
        // When the config flag is set, gaining focus acts like a click: it selects the tab and
        // calls the callback, while losing focus does nothing.
        if (MainProjectConfigProperties.getInstance().isNeedFocus){
            mainLayout.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    this.selectTab(view)
                    click?.invoke(view)
                }
            }
        }

        return addTabView(mainLayout)
    }

    fun addTextTabView(@StringRes stringId: Int,click: ((View) -> Unit)? = null): View{
        val title=context.getString(stringId)
        return addTextTabView(title,click)
    }

    /**
     * Adds one text tab per string id in array order. onTabChange receives the clicked view and
     * the string resource id, not the tab index.
     */
    fun addTextTabViewList(@StringRes stringIdList: IntArray, onTabChange:((View,Int)->Unit)?=null){
        stringIdList.forEach {
            val title=context.getString(it)
            addTextTabView(title){ view ->
                onTabChange?.invoke(view,it)
            }
        }
    }

    /**
     * Replaces any earlier listener, including one set by bindViewPager.
     */
    fun setTabSelectChangeListener(body: (Int)->Unit){
        this.pageChangeListener =body
    }

    fun addTextTabView(content: String,click:((View)->Unit)?=null):View{
        val tv =  TextView(context)
        // Padding is 10 raw pixels on each side, not pt or dp.
        tv.setPadding(10,0,10,0)
        if (childCount==0){
            tv.setBackgroundResource(tabSelectedBg)
            tv.setTextColor(tabTextColor)
        }else{
            tv.setTextColor(tabTextUnselectColor)
        }
        tv.text = content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SystemHelpers.setAutoSizeDefault(tv)
            SystemHelpers.setAutoSizeUniform(tv, (tabTextSize / tv.resources.displayMetrics.density).toInt())
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
        tv.gravity = Gravity.CENTER
        tv.setOnClickListener {
            selectTab(it)
            click?.invoke(it)
        }
        if (MainProjectConfigProperties.getInstance().isNeedFocus){
            tv.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    this.selectTab(view)
                    click?.invoke(view)
                }
            }
        }
        return addTabView(tv)
    }

    /**
     * Selects by child index, which should lie in 0 until childCount. Unlike a click, this calls
     * only the listener, not the tab's click callback.
     */
    fun selectTab(position: Int) {
        val child = getChildAt(position)
        selectTab(child)
    }
}
