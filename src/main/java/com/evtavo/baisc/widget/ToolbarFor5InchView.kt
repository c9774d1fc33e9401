/*
 * Builds a fixed-width vertical toolbar in code: a title at the top, a body holding an optional
 * action button above a scrolling column of center buttons, and a back button pinned to the
 * bottom. Construction reads styled attributes for button background, text size, height and body
 * background first, because view building uses them. Center buttons are text, image or checkbox
 * views stacked in one LinearLayout. Text buttons are also indexed by their text in a map whose
 * stored ids equal child position plus one, and removals renumber both. Back, action and center
 * clicks go to the listeners set through the public setters.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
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
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.evtavo.baisc.base.core.toolbar.ToolbarAbstract
import com.evtavo.baisc.base.core.toolbar.ToolbarImageButton
import com.evtavo.baisc.utils.DisplayUtil
import com.evtavo.baseres.R
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.HashMap

/**
 * 自定义导航栏
 */
class ToolbarFor5InchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), ToolbarAbstract, View.OnClickListener {
    /**
     * 顶部标题栏TV
     */
    private lateinit var tvTopTitle: TextView

    /**
     * 返回按钮
     */
    private lateinit var ivBack: ImageView

    /**
     * 底部返回按钮布局
     */
    private lateinit var rlBack: RelativeLayout

    /**
     * 搜索或自定义按钮
     */
    private lateinit var ivAction: ImageView

    /**
     * 搜索按钮布局
     */
    private lateinit var rlAction: RelativeLayout

    /**
     * 中间主体布局
     */
    private lateinit var bodyView: LinearLayout

    /**
     * 根布局
     */
    private lateinit var rootView: RelativeLayout

    /**
     * 中间按钮布局
     */
    private lateinit var llCenterBtn: LinearLayout

    /**
     * 中间按钮的滚动容器
     */
    private lateinit var scrollView: NestedScrollView

    /**
     * 按钮背景样式
     */
    private var btnBg = 0

    /**
     * 按钮文字大小
     */
    private var btnTextSize = 0

    /**
     * 背景樣式
     */
    private var bodyBg = 0

    /**
     * 按鈕高度
     */
    private var btnHeight = 0

    /**
     * 中间回调
     */
    private var onCenterBtnClick: OnClickListener? = null

    /**
     * 返回回调
     */
    private var onBackBtnClick: OnClickListener? = null

    /**
     * 搜索的回调
     */
    private var onSearchBtnClick: OnClickListener? = null

    /**
     * strings资源ID的范围（最小值、最大值）
     */
    private var stringType: IntArray = intArrayOf()

    /**
     * Maps a text button's text to its id, which is its child position in llCenterBtn plus one; a
     * second button with the same text overwrites the earlier entry, so only the latest one can be
     * hidden or shown by text.
     */
    private val textBtnMap = HashMap<String, Int>()
    /**
     * Reads the four style values, falling back to the given defaults when the attribute, the
     * theme attribute and the default style all leave one unset; dimensions are read in pixels and
     * truncated to Int.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.ToolbarFor5InchView,
            R.attr.baseres_toolbar_5_ince_style,
            R.style.baseres_toolbar_5_ince_style
        )
        // A resource id, not a color; later checks treat 0 as "no background set" and substitute
        // the select drawable.
        btnBg = array.getResourceId(
            R.styleable.ToolbarFor5InchView_baseres_toolbar_btn_background,
            R.drawable.baseres_toolbar_bg_select_mucar
        )

        btnTextSize = array.getDimension(
            R.styleable.ToolbarFor5InchView_baseres_toolbar_btn_text_size,
            AutoSizeUtils.pt2px(context, 18.0f).toFloat()
        ).toInt()

        bodyBg = array.getResourceId(
            R.styleable.ToolbarFor5InchView_baseres_toolbar_body_background,
            R.drawable.baseres_toolbar_body_bg
        )

        btnHeight = array.getDimension(
            R.styleable.ToolbarFor5InchView_baseres_toolbar_btn_height,
            AutoSizeUtils.pt2px(context, 52.0f).toFloat()
        ).toInt()

        // The TypedArray must be recycled after the last read, so every value is copied into a
        // field before this call.
        array.recycle()
    }

    /**
     * Order matters: initView builds views that read btnBg, btnHeight and bodyBg, so initAttrs
     * must run first.
     */
    init {
        initAttrs(attrs)
        initView()
    }

    /**
     * 初始化View
     */
    private fun buildRootView() {
        // The container's width comes from a dimension resource, and its height fills this view.
        val tt = context.resources.getDimension(R.dimen.baseres_toolbar_width).toInt()
        val padding = AutoSizeUtils.pt2px(context, 25f)
        val paddingHorizontal = AutoSizeUtils.pt2px(context, 10f)

        rootView = RelativeLayout(context)
        // Adding rootView first gives it generated RelativeLayout.LayoutParams, which the cast
        // below relies on.
        addView(rootView)

        // The header must exist before the body, because the body's BELOW rule points at the
        // title's id.
        addHeaderView()
        addBodyView()
        addFooterView()

        val layoutParams = rootView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = tt
        layoutParams.height = LayoutParams.MATCH_PARENT
        // Left, top and bottom get 25pt of padding, while the right side gets only 10pt.
        rootView.setPadding(padding, padding, paddingHorizontal, padding)
    }

    private fun initView() {
        buildRootView()
        //设置背景
        rootView.setBackgroundResource(R.drawable.baseres_toolbar_bg)

        // This replaces the black background set in addBodyView; the body stays transparent until
        // a button method restores bodyBg.
        bodyView.setBackgroundResource(R.color.color_transparent)

        ivBack.setImageResource(R.drawable.baseres_toolbar_bg_back)

        // If the R string class or its field cannot be read, typeMinMax returns null and the !!
        // makes construction throw.
        stringType = typeMinMax(R_STRING_TYPE)!!
    }

    /**
     * Derives the id range of string resources from one string id. It reads the int value of the
     * second public static field of the named class, keeps the first four hex digits and pads them
     * with 0000 and ffff. Example: an id whose hex form is 7f0e0012 gives the prefix 7f0e and the
     * range 0x7f0e0000 to 0x7f0effff.
     */
    private fun typeMinMax(className: String?): IntArray? {
        if (className == null || className.isEmpty()) {
            return null
        }

        try {
            val clazz = Class.forName(className)
            // The get call below ignores its argument for a static field, so passing the Class
            // object works.
            val field = clazz.fields[1]

            val startPoint = Integer.toHexString(field.get(clazz) as Int)
            val start = startPoint.substring(0, 4)
            val end = start + "0000"
            val result = start + "ffff"

            return intArrayOf(end.toInt(16), result.toInt(16))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 添加头布局
     */
    private fun addHeaderView() {

        //顶部标题栏样式
        val headerTextSize = AutoSizeUtils.pt2px(context, 22f)

        tvTopTitle = TextView(context)
        // The body's BELOW rule resolves this id among rootView's children only, so the center
        // buttons' ids, which start at 1 inside llCenterBtn, do not clash with it.
        tvTopTitle.id = ID_TV_TOP_TITLE
        // Placeholder title that initCenterBtn or setTitle replaces.
        tvTopTitle.text = "Diagnose"
        tvTopTitle.setTextColor(Color.WHITE)
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize.toFloat())
        tvTopTitle.gravity = Gravity.LEFT

        //0添加
        rootView.addView(tvTopTitle)
        //1设置属性
        val params = tvTopTitle.layoutParams as RelativeLayout.LayoutParams
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.WRAP_CONTENT
    }

    /**
     * 添加身体布局
     */
    private fun addBodyView() {
        val margin = AutoSizeUtils.pt2px(context, 15f)

        val bottomMargin = AutoSizeUtils.pt2px(context, 75f)
        val iconSize = AutoSizeUtils.pt2px(context, 26f)
        val defaultTextPadding = AutoSizeUtils.pt2px(context, 2f)

        ivAction = ImageView(context)
        rlAction = RelativeLayout(context)
        //初始为搜索 隐藏
        rlAction.visibility = GONE
        rlAction.setBackgroundResource(btnBg)
        rlAction.addView(ivAction)

        llCenterBtn = LinearLayout(context)
        llCenterBtn.orientation = LinearLayout.VERTICAL
        llCenterBtn.setPadding(
            defaultTextPadding,
            defaultTextPadding,
            defaultTextPadding,
            defaultTextPadding
        )

        val nsv = NestedScrollView(context)
        // The scroll container starts INVISIBLE. addTextBtn, addImageBtn, addCheckboxBtn and
        // removeAllCenterBtn make it visible.
        nsv.visibility = View.INVISIBLE
        // Fill-viewport stretches llCenterBtn to at least the scroll view's height.
        nsv.isFillViewport = true
        //设置触底效果关闭
        nsv.overScrollMode = OVER_SCROLL_NEVER
        nsv.addView(llCenterBtn)
        scrollView = nsv

        bodyView = LinearLayout(context)
        bodyView.setBackgroundResource(bodyBg)
        // This color replaces the bodyBg background from the line above.
        bodyView.setBackgroundColor(Color.BLACK)
        bodyView.orientation = LinearLayout.VERTICAL
        bodyView.addView(rlAction)
        bodyView.addView(nsv)


        rootView.addView(bodyView)


        //设置属性
        (bodyView.layoutParams as RelativeLayout.LayoutParams).let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = LayoutParams.WRAP_CONTENT
            it.topMargin = margin
            // The 75pt bottom margin leaves room for the back button, which is pinned to the
            // bottom of rootView.
            it.bottomMargin = bottomMargin
            it.addRule(RelativeLayout.BELOW, ID_TV_TOP_TITLE)
        }

        (rlAction.layoutParams as LinearLayout.LayoutParams).let {
            it.height = btnHeight
            it.setMargins(
                defaultTextPadding,
                defaultTextPadding,
                defaultTextPadding,
                defaultTextPadding
            )
        }

        (ivAction.layoutParams as RelativeLayout.LayoutParams).let {
            it.width = iconSize
            it.height = iconSize
            it.addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        (nsv.layoutParams).let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = LayoutParams.WRAP_CONTENT
        }

        (llCenterBtn.layoutParams).let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = LayoutParams.MATCH_PARENT
        }

        //设置监听
        rlAction.setOnClickListener {
            // The listener is read at click time, so setOnSearchBtnClick can be called before or
            // after the views are built.
            onSearchBtnClick?.onClick(it)
        }
    }

    /**
     * 添加尾布局
     */
    private fun addFooterView() {
        val iconSize = AutoSizeUtils.pt2px(context, 35f)

        ivBack = ImageView(context)
        ivBack.setImageResource(R.drawable.baseres_toolbar_bg_back)
        rlBack = RelativeLayout(context)
        rlBack.setBackgroundResource(btnBg)
        rlBack.addView(ivBack)
        rootView.addView(rlBack)

        (rlBack.layoutParams as RelativeLayout.LayoutParams).let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = btnHeight
            // Pinned to the bottom edge of rootView's padded area, with the same height as the
            // center buttons.
            it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        (ivBack.layoutParams as RelativeLayout.LayoutParams).let {
            it.width = iconSize
            it.height = iconSize
            it.addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        //设置监听
        rlBack.setOnClickListener {
            onBackBtnClick?.onClick(it)
        }
    }

    //    ------------------------------公共方法---------------------------------
    fun setTitle(content: String) {
        tvTopTitle.text = content
    }

    fun setTitle(@StringRes stringId: Int) {
        tvTopTitle.text = context.getString(stringId)
    }

    fun setTitle(spannable: Spannable) {
        tvTopTitle.text = spannable
    }

    /**
     * 动态的修改按钮文字
     */
    fun updateTextBtn(position: Int, text: String) {
        ((llCenterBtn.getChildAt(position) as TextView))?.text = text
    }

    /**
     * The cast throws ClassCastException if the child at that position is not a CheckboxButton.
     */
    fun updateSelectState(position: Int, isCheck: Boolean) {
        (llCenterBtn.getChildAt(position) as CheckboxButton)?.setCheck(isCheck)
    }

    fun setBackClickListener(listener: OnClickListener) {
        this.onBackBtnClick = listener
    }


    /**
     * 传入中间按钮的resId即可，string资源添加为文字按钮，其他添加为图片按钮
     */
    fun initCenterBtn(titleContent: String, vararg content: Int) {
        //1删除所有
        removeAllCenterBtn()
        //2-1.更新标题
        tvTopTitle.text = titleContent
        //2-2.动态添加中间按钮
        content.forEach {
            if (it == R.drawable.baseres_toolbar_search) {//存在默认的搜索 不隐藏回显隐藏的搜索
                rlAction.visibility = VISIBLE
                ivAction.setImageResource(it)
                // Falls back to the select drawable when no button background was resolved.
                rlAction.setBackgroundResource(if (btnBg == 0) R.drawable.baseres_toolbar_bg_select_mucar else btnBg)
            } else {//如果value在min~max之间则为 文字
                // Ids inside the string range are added as text buttons. Every other id is treated
                // as a drawable. Image buttons added here forward clicks to onCenterBtnClick.
                if (it >= stringType[0] && it <= stringType[1]) {
                    val temp1 = context.getString(it)
                    addCenterTvBtn(temp1)
                } else {
                    addCenterImgBtn(it)
                }
            }
        }

        // 显示和隐藏使背景框显示或隐藏操作：没有按钮且搜索按钮不显示时去掉背景
        if (content.isEmpty() && rlAction.visibility != VISIBLE) {
            bodyView.background = null
            return
        }
        bodyView.setBackgroundResource(bodyBg)

        // Only center buttons are counted, so passing just the search id takes the first branch.
        if (llCenterBtn.childCount == 0) {
            llCenterBtn.visibility = GONE
            (rlAction.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                AutoSizeUtils.pt2px(context, 1f)
        } else {
            llCenterBtn.visibility = VISIBLE
            (rlAction.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                AutoSizeUtils.pt2px(context, 0f)
        }

    }

    fun setOnSearchBtnClick(listener: OnClickListener) {
        onSearchBtnClick = listener
    }

    /**
     * 设置搜索按钮可点击
     */
    fun setSearchAble(enable: Boolean) {
        rlAction.isEnabled = enable
    }

    fun setOnCenterBtnClick(listener: OnClickListener) {
        this.onCenterBtnClick = listener
    }

    /**
     * 添加图片按钮
     * @param drawableId 图片资源id
     * @param listener 点击事件
     */
    fun addImageBtn(
        @DrawableRes drawableId: Int,
        listener: ((ToolbarImageButton) -> Unit)? = null
    ): ToolbarImageButton {
        val imageButton = ToolbarImageButton(context).apply {
            setImageResource(drawableId)
        }
        llCenterBtn.addView(imageButton)
        scrollView.visibility = VISIBLE
        // Must run after addView, since the params exist only once the button has a parent.
        imageButton.layoutParams.run {
            width = LayoutParams.MATCH_PARENT
            height = btnHeight
        }

        //显示和隐藏使背景框显示或隐藏操作
        if (llCenterBtn.childCount > 0 || rlAction.visibility == VISIBLE) {
            bodyView.setBackgroundResource(bodyBg)
            if (llCenterBtn.childCount == 0) {
                llCenterBtn.visibility = GONE
            } else {
                llCenterBtn.visibility = VISIBLE
            }
        } else {
            bodyView.background = null
        }

        imageButton.setOnClickListener {
            listener?.invoke(imageButton)
        }
        return imageButton
    }

    /**
     *多选按钮的添加
     */
    fun addCheckboxBtn(listener: ((CheckboxButton) -> Unit)? = null): CheckboxButton {
        val checkboxButton = CheckboxButton(context)
        //中心文字按钮
        checkboxButton.id = llCenterBtn.childCount + 1
        checkboxButton.tag = BtnType.CheckBoxView
        checkboxButton.setBackgroundResource(if (btnBg == 0) R.drawable.baseres_toolbar_bg_select_mucar else btnBg)
        checkboxButton.setCheck(false)
        llCenterBtn.addView(checkboxButton)
        scrollView.visibility = VISIBLE
        (checkboxButton.layoutParams).let {
            it.width = LayoutParams.MATCH_PARENT
            it.height = btnHeight
        }
        // This registers the listener on checkboxButton.
        checkboxButton.setOnClickListener {
            listener?.invoke(checkboxButton)
        }
        return checkboxButton
    }


    fun addTextBtn(@StringRes stringId: Int, listener: ((TextView) -> Unit)? = null): TextView {
        val temp1 = context.getString(stringId)
        return addTextBtn(temp1, listener)
    }

    /**
     * Takes a Spannable and returns this without adding anything.
     */
    private fun addTextBtn(content: Spannable): ToolbarFor5InchView = this

    /**
     * 添加文字按钮
     * @param content 文字内容
     * @param listener 点击事件
     */
    fun addTextBtn(content: String, listener: ((TextView) -> Unit)? = null): TextView {
        //显示出中间的按钮
        if (llCenterBtn.visibility == GONE) {
            llCenterBtn.visibility = VISIBLE
        }
        val textView = TextView(context)
        textView.text = content
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize.toFloat())
        textView.setBackgroundResource(if (btnBg == 0) R.drawable.baseres_toolbar_bg_select_mucar else btnBg)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            btnHeight
        )
        // Read before addView, so the id equals the new child's index plus one.
        textView.id = llCenterBtn.childCount + 1
        textView.tag = BtnType.TextView
        textBtnMap[content] = textView.id
        textView.setOnClickListener {
            listener?.invoke(textView)
        }
        llCenterBtn.addView(textView)
        scrollView.visibility = VISIBLE

        //显示和隐藏使背景框显示或隐藏操作
        if (llCenterBtn.childCount > 0 || rlAction.visibility == VISIBLE) {
            bodyView.setBackgroundResource(bodyBg)
            if (llCenterBtn.childCount == 0) {
                llCenterBtn.visibility = GONE
                (rlAction.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                    AutoSizeUtils.pt2px(context, 1f)
            } else {
                llCenterBtn.visibility = VISIBLE
                (rlAction.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                    AutoSizeUtils.pt2px(context, 0f)
            }
        } else {
            bodyView.background = null
        }
        return textView
    }


    private fun addCenterTvBtn(content: String): TextView {
        return createTextView(content, -1, -1)
    }

    /**
     * A colorRes of -1 selects the default black color; any other value is used directly as a
     * color int, not as a resource id. The bgRes argument is not read.
     */
    private fun createTextView(content: String, colorRes: Int, bgRes: Int): TextView {
        //显示出中间的按钮
        if (llCenterBtn.visibility == GONE) {
            llCenterBtn.visibility = VISIBLE
        }
        val textView = TextView(context)
        textView.text = content
        textView.setTextColor(
            if (colorRes == -1)
                ContextCompat.getColor(context, com.evtavo.baisc.R.color.black)
            else
                colorRes
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize.toFloat())
        textView.setBackgroundResource(if (btnBg == 0) R.drawable.baseres_toolbar_bg_select_mucar else btnBg)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, btnHeight)
        textView.id = llCenterBtn.childCount + 1
        textView.tag = BtnType.TextView
        textBtnMap[content] = textView.id
        // Routes the click through onClick and on to onCenterBtnClick.
        textView.setOnClickListener(this)
        llCenterBtn.addView(textView)
        // Makes the toolbar view itself visible, not llCenterBtn.
        visibility = VISIBLE
        return textView
    }

    /**
     * Adds a 50dp-high image row with a 4dp bottom margin. With no lambda, the click goes through
     * onClick to onCenterBtnClick. The params are RelativeLayout params, which LinearLayout
     * converts when the view is added, keeping the margins.
     */
    private fun addCenterImgBtn(contentId: Int, listener: ((View) -> Unit)? = null) {
        val iv = ImageView(context)
        iv.setBackgroundResource(btnBg)
        iv.setImageResource(contentId)
        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
        iv.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DisplayUtil.dp2px(context, 50)
        ).apply {
            this.setMargins(0, 0, 0, DisplayUtil.dp2px(context, 4))
        }
        // Takes an id like the text buttons, so positions stay in step, but the image is not
        // entered in textBtnMap.
        iv.id = llCenterBtn.childCount + 1
        /**
         * 给这个控件设置上一个标记
         */
        iv.tag = BtnType.ImageView
        // 点击事件
        iv.setOnClickListener(
            listener?.let { callback ->
                View.OnClickListener { callback(it) }
            } ?: this
        )
        llCenterBtn.addView(iv)
    }

    /**
     * Shared handler for center views registered with this. A view tagged as a checkbox is toggled
     * before the center listener runs, so that listener sees the new state.
     */
    override fun onClick(view: View) {
        if (view.tag == BtnType.CheckBoxView) {
            (view as CheckboxButton).setCheck(!view.isCheck())
        }
        onCenterBtnClick?.onClick(view)
    }

    override fun setNavClickListener(listener: ITitleBarResultCallBack) {
    }

    /**
     * The toolbar is its own root view.
     */
    override fun getToolBar(): View {
        return this
    }

    override fun getNavBottomView(): View? {
        return null
    }

    /**
     * Adds a checkbox that routes clicks through onClick, so each tap flips its state and then
     * reaches onCenterBtnClick.
     */
    private fun addCenterChekView(): CheckboxButton {
        val checkboxButton = CheckboxButton(context)
        //中心文字按钮
        checkboxButton.id = llCenterBtn.childCount + 1
        checkboxButton.tag = BtnType.CheckBoxView
        checkboxButton.setBackgroundResource(if (btnBg == 0) R.drawable.baseres_toolbar_bg_select_mucar else btnBg)
        checkboxButton.setOnClickListener(this)
        checkboxButton.setCheck(false)
        llCenterBtn.addView(checkboxButton)

        checkboxButton.layoutParams.width = LayoutParams.MATCH_PARENT
        checkboxButton.layoutParams.height = btnHeight

        return checkboxButton
    }

    /**
     * 设置显示搜索按钮
     * 隐藏搜索按钮
     */
    fun setSearchBtnGone(isGone: Int) {
        rlAction.visibility = isGone
        if (llCenterBtn.childCount <= 0 && rlAction.visibility != VISIBLE) {
            bodyView.background = null
        } else {
            bodyView.setBackgroundResource(bodyBg)
        }
    }

    //删掉所有中间按钮
    fun removeAllCenterBtn() {
        llCenterBtn.removeAllViews()
        llCenterBtn.visibility = GONE
        scrollView.visibility = VISIBLE
        textBtnMap.clear()
    }

    //移除中间按钮
    fun removeCenterBtnAt(index: Int) {
        // An index past the last child removes no view, and the map entries are left unchanged
        // except one whose id equals index + 1.
        val removed = index < llCenterBtn.childCount
        if (removed) {
            llCenterBtn.removeViewAt(index)
            // Renumbers the children after the gap so each id stays position plus one. Example:
            // with A, B, C at ids 1, 2, 3, removing index 1 drops B and C becomes 2.
            for (i in index until llCenterBtn.childCount) {
                llCenterBtn.getChildAt(i).id = i + 1
            }
        }
        val iterator = textBtnMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Drops the entry of the removed button and shifts later entries down by one, so the
            // map keeps matching the new ids; in the example, C's entry goes from 3 to 2.
            if (entry.value == index + 1) {
                iterator.remove()
            } else if (removed && entry.value > index + 1) {
                entry.setValue(entry.value - 1)
            }
        }
    }

    /**
     *设置按钮隐藏
     *
     * {@see android.view.View#VISIBLE}
     * {@see android.view.View#INVISIBLE}
     * {@see android.view.View#GONE}
     */
    fun setGoneForText(contentText: String) {
        for (entry in textBtnMap.entries) {
            if (entry.key == contentText) {
                // The get operator throws IndexOutOfBoundsException when no child exists at that
                // index. The lookup relies on each stored id matching its child's position plus
                // one.
                llCenterBtn[entry.value - 1].visibility = View.GONE
            }
        }
    }

    /**
     * 设置按钮显示
     *
     *{@see android.view.View#VISIBLE}
     * {@see android.view.View#INVISIBLE}
     * {@see android.view.View#GONE}
     */
    fun setVisibleForText(contentText: String) {
        for (entry in textBtnMap.entries) {
            if (entry.key == contentText) {
                llCenterBtn[entry.value - 1].visibility = View.VISIBLE
            }
        }
    }


    /**
     * 切换到搜索
     */
    fun showSearchButton() {
        rlAction.visibility = VISIBLE
        ivAction.setImageResource(R.drawable.baseres_toolbar_search)

        if (llCenterBtn.childCount <= 0 && rlAction.visibility != VISIBLE) {
            bodyView.background = null
            return
        } else {
            bodyView.setBackgroundResource(bodyBg)
        }

        if (llCenterBtn.childCount == 0) {
            llCenterBtn.visibility = GONE
            (rlAction.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                AutoSizeUtils.pt2px(context, 1f)
        } else {
            llCenterBtn.visibility = VISIBLE
            (rlAction.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                AutoSizeUtils.pt2px(context, 0f)
        }
    }

    companion object {
        private const val ID_TV_TOP_TITLE = 1
        /**
         * Binary name of the nested R string class; typeMinMax loads it by reflection to find the
         * string id range.
         */
        private const val R_STRING_TYPE = "com.evtavo.baseres.R\$string"
    }

}
