/*
 * Builds and drives two bars behind ITitleBarInterface: a top title bar with a back button, a
 * title and right-side buttons, and a bottom bar whose buttons are BottomBtn models in a
 * RecyclerView. The top bar comes from getToolBar or bindToolBar; right-side buttons are created
 * from CommonBtn values into rightLayout and stored in commonBtnMap by tag, so setRightVisible can
 * find them later. The bottom bar is inflated hidden by getBottomToolBar and then filled by
 * initBottomToolBar from a JSON list, which installs a six-span grid and the adapter. After that,
 * setEnable, setText, setVisible, setTextByIndex and refresh change the models in place and
 * rebind, and clicks go to the callback listeners. The two popup classes show the same kind of
 * models in a wrapping or vertical list, close themselves, and then report the click.
 */
package com.evtavo.toolbar.bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.evtavo.toolbar.R

import kotlin.math.roundToInt

/**
 * One instance keeps references to one top bar and one bottom bar. Inflating again or binding
 * another view replaces those references; it does not update the views already handed out.
 */
@SuppressLint("InflateParams")
class BottomBarFunction(var context: Context, val toolbarType: Int = 0) :
    ITitleBarInterface {
    companion object {
        private const val BLACK = 0x64
        /**
         * Debounce window in milliseconds, shared by every click handler registered through
         * ClickUtils.applySingleDebouncing.
         */
        private const val TIME = 500L
        /**
         * Lives in the companion object, so it is shared by all instances: the latest setTitle on
         * any instance wins. Only setTitle writes it.
         */
        var mainTitle = ""
            private set

        /**
         * Compares the total content extent with the view's own size on each axis. The comparison
         * is strict, so content that exactly fits reports false.
         */
        fun isRecyclerScrollable(recyclerView: RecyclerView): Boolean {
            return recyclerView.computeHorizontalScrollRange() > recyclerView.width
                    || recyclerView.computeVerticalScrollRange() > recyclerView.height
        }
    }

    /**
     * Rewritten by the span lookup on every span query and read by onBind. It is true when any
     * model is not visible, and it then removes the end margin of every item.
     */
    var hasGone = false
    /**
     * Assigned only in getBottomToolBar; stays null until that has run.
     */
    var mBottomBarRecycleView: RecyclerView? = null
        private set
    /**
     * Captured in initBottomToolBar and ANDed into both differ checks. When the parsed list's size
     * differed from the previous models, every item compares as changed. refresh does not update
     * it.
     */
    private var isBtnSizeTheSame = false
    private var mBottomBar: View? = null
    /**
     * Called after every setTitle, even when the title type was not handled.
     */
    private var mTitleChangeListener: ((String) -> Unit)? = null
    /**
     * Read at click time by the back button and the right-side buttons, so replacing it affects
     * them at once. Bottom-bar items use the listener captured by initBottomToolBar instead.
     */
    private var mToolbarListener: ITitleBarResultCallBack? = null
    private var mTopToolbarBar: View? = null
    private var llBg: LinearLayout? = null
    private var rlBg: RelativeLayout? = null
    /**
     * Set by getToolBar or by the array overload of addRightBtns. While it is null, the vararg
     * overload and the view builders add nothing.
     */
    private var rightLayout: LinearLayout? = null
    var ivBack: ImageView? = null
    /**
     * -1 means keep the context's theme. Any other value is applied to the context itself before
     * the bottom bar or a popup layout is inflated.
     */
    var theme: Int = -1
    /**
     * Keyed by the tag's string form. setRightVisible looks up Int.toString(), so a button is
     * found only when its tag prints as that number. A second button with the same tag overwrites
     * the first.
     */
    private var commonBtnMap = mutableMapOf<String, CommonBtn>()

    /**
     * Returns null while no top bar exists. The cast throws if a view that is not a ViewGroup was
     * bound.
     */
    override fun getToolbarView(): ViewGroup? {
        return mTopToolbarBar as ViewGroup?
    }

    /**
     * 底部数据添加
     */
    override fun addBtn(btns: String?): View {
        // A null argument throws here. The string is wrapped in a BottomBtn of type 2, which the
        // click handler set up in initBottomToolBar routes to onItemClick.
        val btn = BottomBtn(btns!!, type = 2)
        // A bar from getBottomToolBar alone has no adapter yet: it is set up empty, as
        // initBottomToolBar does, before its models are read.
        if (mBottomBarRecycleView != null && mBottomBarRecycleView!!.adapter == null) {
            initBottomToolBar(null, mToolbarListener, false)
        }
        // A model that is already equal to the new one is not added twice; the list is returned
        // unchanged.
        if (mBottomBarRecycleView?.models?.contains(btn) == true) {
            return mBottomBarRecycleView!!
        }
        val list = ArrayList<Any>()
        list.add(btn)
        // The bar starts GONE, so it is made visible here; otherwise a first appended button would
        // never appear.
        mBottomBar?.visibility = View.VISIBLE
        mBottomBarRecycleView?.addModels(list, false)
        // Throws if getBottomToolBar has never run.
        return mBottomBarRecycleView!!
    }

    /**
     * 返回按钮添加
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun addLeftCloseBtn(leftCloseBtn: Array<out CommonBtn>, view: View) {
        // Only the first element is used; the others are ignored.
        if (leftCloseBtn.isEmpty()) {
            return
        }
        view.visibility = View.VISIBLE
        ClickUtils.applySingleDebouncing(view, TIME) {
            mToolbarListener?.onCommonClick(leftCloseBtn[0].imageRes, leftCloseBtn[0])
        }
    }

    /**
     * 右侧按钮添加
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun addRightBtns(rightBtns: Array<out CommonBtn>, view: ViewGroup) {
        // Replaces any rightLayout captured by getToolBar; the cast requires a LinearLayout.
        rightLayout = view as LinearLayout
        if (rightBtns.isNotEmpty()) {
            rightLayout?.visibility = View.VISIBLE
            for (btns in rightBtns) {
                // Only image-only buttons (imageRes > 0, textRes < 0) get a view here; the
                // text-only and image-plus-text cases are just logged. A resource equal to 0
                // matches no branch.
                if (btns.imageRes > 0 && btns.textRes < 0) {
                    addRightBarTextView(btns)
                } else if (btns.imageRes < 0 && btns.textRes > 0) {
                    LogUtils.d("文字按钮")
                } else if (btns.imageRes > 0 && btns.textRes > 0) {
                    LogUtils.d("图文按钮")
                }
            }
        }
        // Hides the layout again when none of its children ended up VISIBLE.
        toolBarVisible()
    }

    /**
     * 清空后重新添加右侧按钮
     */
    override fun addRightBtns(vararg rightBtns: CommonBtn) {
        // Clears the old children first, so each call replaces the whole right side rather than
        // appending to it.
        rightLayout?.removeAllViews()
        if (rightBtns.isNotEmpty()) {
            for (btns in rightBtns) {
                rightLayout?.visibility = View.VISIBLE
                // Unlike the array overload, this overload also creates views for text-only
                // buttons.
                if (btns.imageRes > 0 && btns.textRes < 0) {
                    addRightBarTextView(btns)
                } else if (btns.imageRes < 0 && btns.textRes > 0) {
                    addRightBarTextView(btns)
                    LogUtils.d("文字按钮")
                } else if (btns.imageRes > 0 && btns.textRes > 0) {
                    LogUtils.d("图文按钮")
                }
            }
            // Runs only for a non-empty call. With no arguments the layout is emptied, but its
            // visibility is left as it was.
            toolBarVisible()
        }
    }

    /**
     * 添加toolbar控件
     * @param position LEFT/CENTER/RIGHT
     * @param view View  添加的视图
     */
    override fun addToolbarView(position: ToolbarPosition, view: View) {
        // Does nothing when no top bar exists or the bar has no rl_empty container.
        val toolBarView = mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_empty) ?: return
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // LEFT and RIGHT centre the view vertically against the start or end edge; CENTER centres
        // it on both axes. Any other value adds no rule, so the view sits at the container's top
        // start corner.
        when(position) {
            ToolbarPosition.LEFT -> {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            ToolbarPosition.CENTER -> {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            ToolbarPosition.RIGHT -> {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            else -> {
            }
        }
        toolBarView.addView(view, layoutParams)
    }

    /**
     * 绑定 TitleBar 外部界面
     */
    override fun bindToolBar(toolbarView: View) {
        // Only stores the view. rightLayout, ivBack and llBg are not looked up and no back click
        // is attached, so those keep whatever getToolBar last set, or stay null.
        mTopToolbarBar = toolbarView
    }

    /**
     * 初始化配置底部
     */
    override fun getBottomToolBar(): View? {
        // setTheme is applied to the shared context, so the theme also stays in effect for later
        // inflations from that context.
        if (theme != -1) {
            context.setTheme(theme)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.base_bottom_title_layout_for_tool_pro, null)
        // The root must be a ConstraintLayout. initBottomToolBar later casts the RecyclerView's
        // layout params to ConstraintLayout.LayoutParams, which needs the RecyclerView to be its
        // direct child.
        mBottomBar = view as ConstraintLayout
        mBottomBar?.setBackgroundColor(Color.parseColor("#ffffff"))
        val ivLeft = view.findViewById<ImageView>(R.id.left)
        mBottomBarRecycleView = view.findViewById<RecyclerView>(R.id.recycle)
        view.findViewById<LinearLayout>(R.id.ll_diag_info).visibility = View.GONE
        // Starts hidden. initBottomToolBar, addBtn, refresh or setBottomToolBarVisable make it
        // visible.
        mBottomBar?.visibility = View.GONE
        return mBottomBar
    }

    /**
     * 初始化底部按钮栏
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initBottomToolBar(
        btns: String?,
        listener: ITitleBarResultCallBack?,
        isReCreate: Boolean,
        vararg rightBtns: CommonBtn
    ): View {
        // Inflates only when no bar exists yet or a re-create is requested. A re-created bar is a
        // new view that the caller must attach from the returned value.
        if (mBottomBar == null || isReCreate) {
            getBottomToolBar()
        }
        mBottomBar?.visibility = View.VISIBLE
        mToolbarListener = listener

        //去掉图标打开闪烁
        mBottomBarRecycleView?.itemAnimator = null

        // Six spans divide evenly by one, two and three buttons, giving span sizes of 6, 3 and 2.
        val gridLayoutManager = GridLayoutManager(context, 6)

        gridLayoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            private var count = 0
            // Ignores position and recounts every model on each call. If any model is hidden,
            // every item takes all 6 spans, so there is one per row and hidden rows collapse in
            // onBind. Otherwise the visible count picks the span: 1→6, 2→3, 3→2, and 4 or more→3,
            // i.e. two per row. For example, 5 visible buttons give rows of 2, 2 and 1. count is
            // reset on every return path, so each call starts from zero.
            override fun getSpanSize(position: Int): Int {
                hasGone = false
                mBottomBarRecycleView?.models?.forEach {
                    // Every model must be a BottomBtn; any other type throws ClassCastException
                    // here.
                    if ((it as BottomBtn).visible) {
                        count++
                    } else {
                        hasGone = true
                    }
                }
                if (hasGone) {
                    count = 0
                    return 6
                } else {
                    when (count) {
                        1 -> {
                            count = 0
                            return 6
                        }
                        2 -> {
                            count = 0
                            return 3
                        }
                        3 -> {
                            count = 0
                            return 2
                        }
                        else -> {
                            count = 0
                            return 3
                        }
                    }
                }

            }
        }

        mBottomBarRecycleView?.layoutManager = gridLayoutManager

        var list = ArrayList<BottomBtn>()
        // A null or empty string gives an empty bar; otherwise the string is parsed by Gson as a
        // JSON array of BottomBtn.
        list = if (TextUtils.isEmpty(btns)) {
            ArrayList<BottomBtn>()
        } else {
            GsonUtils.fromJson(
                btns,
                GsonUtils.getListType(BottomBtn::class.java)
            )
        }
        var isSizeSame = false
        // If reading the current models throws NullPointerException, isSizeSame stays false and
        // every item will compare as changed.
        try {
            isSizeSame = list.size == mBottomBarRecycleView?.models?.size
        } catch (e: NullPointerException) {

        }
        isBtnSizeTheSame = isSizeSame
        // setup installs a fresh adapter on each call, and its models are replaced by the parsed
        // list. The differ callback registered here is the one refresh's setDifferModels uses
        // later.
        mBottomBarRecycleView!!.setup {
            setItemDifferCallback(object : ItemDifferCallback {
                // Items match only when title, visible, enable, click and cmd are all equal and
                // the last initBottomToolBar kept the same size. Example: 3 buttons replaced by 3
                // identical ones compare as the same, while 3 replaced by 4 make every pair
                // differ.
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    if (oldItem is BottomBtn && newItem is BottomBtn) {
                        return oldItem.title == newItem.title
                                && oldItem.visible == newItem.visible
                                && oldItem.enable == newItem.enable
                                && oldItem.click == newItem.click
                                && oldItem.cmd == newItem.cmd
                                && isBtnSizeTheSame
                    }
                    return false
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    if (oldItem is BottomBtn && newItem is BottomBtn) {
                        return oldItem.title == newItem.title
                                && oldItem.visible == newItem.visible
                                && oldItem.enable == newItem.enable
                                && oldItem.click == newItem.click
                                && oldItem.cmd == newItem.cmd
                                && isBtnSizeTheSame
                    }

                    return false
                }

                // Returns a non-null payload for every change, so changed items are delivered as
                // partial updates carrying that payload.
                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    return true
                }
            })
            addType<BottomBtn>(R.layout.base_bottom_bar_item)
            onBind {
                val tvTitle = findView<TextView>(R.id.title)
                val model = getModel<BottomBtn>()
                tvTitle.text = model.title
                tvTitle.isEnabled = model.enable

                // Hidden items stay in the adapter, collapsed to height 0 and width 1. Adapter
                // positions therefore keep matching model indices, which setTextByIndex and
                // onItemClick rely on.
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                if (model.visible) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // When any item is hidden, every item fills its own row and gets no end gap;
                    // otherwise an 8dp gap separates neighbours.
                    if (hasGone) {
                        params.marginEnd = 0
                    } else {
                        params.marginEnd = SizeUtils.dp2px(8F)
                    }
                    itemView.visibility = View.VISIBLE
                } else {
                    itemView.visibility = View.GONE
                    params.height = 0
                    params.width = 1
                }
                itemView.layoutParams = params
            }
            // Type 1 reports onDiagItemClick with the model's cmd; every other type reports
            // onItemClick with the model position. It uses the listener passed to this call, so
            // setBarClickListener does not change it until the next init.
            onClick(R.id.title) {
                val model = getModel<BottomBtn>()

                when (model.type) {
                    2 -> {
                        listener?.onItemClick(model.title, modelPosition)
                    }
                    1 -> {
                        listener?.onDiagItemClick(model.title, model.cmd)
                    }
                    else -> {
                        listener?.onItemClick(model.title, modelPosition)
                    }
                }
            }
        }.models = list

        // Replaces the right-side buttons. This needs rightLayout, so getToolBar or the array
        // overload must have run first.
        if (rightBtns.isNotEmpty()) {
            addRightBtns(*rightBtns)
        }

        // Gives the RecyclerView 10dp margins on both sides and full width; the cast requires a
        // ConstraintLayout parent.
        val tvTitle = mBottomBarRecycleView?.layoutParams as ConstraintLayout.LayoutParams

        tvTitle.marginStart = SizeUtils.dp2px(10F)
        tvTitle.marginEnd = SizeUtils.dp2px(10F)
        tvTitle.width = ViewGroup.LayoutParams.MATCH_PARENT

        mBottomBarRecycleView?.layoutParams = tvTitle

        // Safe to unwrap here because getBottomToolBar has run in this call or an earlier one.
        return mBottomBar!!
    }

    /**
     * A String is returned as is and an Int is read as a string resource through the application
     * context. Anything else, including other number types, becomes an empty string, which then
     * matches only buttons with an empty title.
     */
    fun getString(string: Any): String {
        return if (string is String) {
            string
        } else if (string is Int) {
            Utils.getApp().getString(string)
        } else ""
    }

    /**
     * 初始化顶部标题栏
     */
    @SuppressLint("SetTextI18n")
    override fun getToolBar(): View? {
        // Inflates a new bar on each call and replaces the references to the previous one,
        // including rightLayout, ivBack and llBg.
        mTopToolbarBar = LayoutInflater.from(context).inflate(R.layout.toolbar_title_top_for_tool_pro, null)
        rightLayout = mTopToolbarBar?.findViewById<LinearLayout>(R.id.ll_right_option)
        ivBack = mTopToolbarBar?.findViewById<AppCompatImageView>(R.id.title_bar_back)
        val tvTitle = mTopToolbarBar?.findViewById<TextView>(R.id.tv_title)
        llBg = mTopToolbarBar?.findViewById<LinearLayout>(R.id.ll_bg)
        rlBg = mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_bg)
        ivBack?.let { doBackClick(it) }
        return mTopToolbarBar
    }

    /**
     * 主title 修改
     */
    override fun setTitle(title: Any?) {
        // Any other type, including null, leaves mainTitle unchanged, but the listener below still
        // fires with the previous title. Resource ids are resolved through this instance's
        // context.
        when (title) {
            is String -> {
                mainTitle = title
                mTopToolbarBar?.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = mainTitle
                }
            }
            is Int -> {
                mainTitle = context.resources.getString(title)
                mTopToolbarBar?.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = mainTitle
                }
            }
        }
        mTitleChangeListener?.invoke(mainTitle)
    }

    fun setTitleChangeListener(listener: (text: String) -> Unit) {
        mTitleChangeListener = listener
    }

    /**
     * 隐藏回退标识
     */
    override fun isNeedback(isNeed: Boolean) {
        // Can only hide the back button; passing true does not show it again.
        if (!isNeed) ivBack?.isVisible = false
    }

    /**
     * 设置toolbar背景色
     */
    override fun setBgColor(color: Int) {
        // Expects a colour value, not a resource id. Only llBg is painted, so nothing changes
        // before getToolBar.
        setBarColor(color)
    }

    /**
     * 按钮效果处理
     */
    override fun setEnable(title: Any?, isEnable: Boolean) {
        // Finds the first model whose title matches case-insensitively, edits that model in place
        // and rebinds only that row. A null title throws when models exist.
        if (mBottomBarRecycleView?.models.isNullOrEmpty()) {
            return
        }
        if (mBottomBarRecycleView?.models != null) {
            val size = mBottomBarRecycleView?.models!!.size
            for (i in 0 until size) {
                val data = (mBottomBarRecycleView?.models!!)[i] as BottomBtn
                if (getString(title!!).equals(data.title, true)) {
                    data.enable = isEnable
                    mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Both arguments may be a String or a string resource id; for example, setText(resId, "Done")
     * resolves resId to its text before matching. A null newString leaves the model unchanged and
     * returns.
     */
    override fun setText(oldString: Any?, newString: Any?) {
        if (mBottomBarRecycleView?.models.isNullOrEmpty()) {
            return
        }
        if (mBottomBarRecycleView?.models != null) {
            val size = mBottomBarRecycleView?.models!!.size
            for (i in 0 until size) {
                val data = (mBottomBarRecycleView?.models!!)[i] as BottomBtn
                if (getString(oldString!!).equals(data.title, true)) {
                    if (newString != null) {
                        data.title = getString(newString)
                    } else {
                        return
                    }
                    mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * The index counts hidden items too, since they stay in the models. An index out of range, or
     * a bar with no models, throws.
     */
    override fun setTextByIndex(index: Int, newString: Any) {
        val data = (mBottomBarRecycleView?.models)?.get(index) as BottomBtn
        data.title = getString(newString)
        mBottomBarRecycleView!!.bindingAdapter.notifyItemChanged(index)
    }

    /**
     * Changing a model's visibility also changes hasGone on the next span pass, which switches the
     * grid between full-width rows and the count-based layout.
     */
    override fun setVisible(title: Any?, visible: Boolean) {
        if (mBottomBarRecycleView?.models.isNullOrEmpty()) {
            return
        }
        if (mBottomBarRecycleView?.models != null) {
            val size = mBottomBarRecycleView?.models!!.size
            for (i in 0 until size) {
                val data = (mBottomBarRecycleView?.models!!)[i] as BottomBtn
                if (getString(title!!).equals(data.title, true)) {
                    data.visible = visible
                    mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    override fun setBottomToolBarVisable(visible: Int) {
        mBottomBar?.visibility = visible
    }

    /**
     * Returns this so calls can be chained. It takes effect only for inflations that happen after
     * it.
     */
    fun setTheme(theme: Int): ITitleBarInterface {
        this.theme = theme
        return this
    }

    /**
     * The argument is the JSON button list, parsed as in initBottomToolBar. Both branches show the
     * bar, and the new list is diffed against the current models with the differ callback.
     * isBtnSizeTheSame is not recomputed here.
     */
    override fun refresh(title: String?): View? {
        if (title.isNullOrEmpty()) {
            mBottomBar?.visibility = View.VISIBLE
        } else {
            mBottomBar?.visibility = View.VISIBLE
        }

        var list = ArrayList<BottomBtn>()
        list = if (TextUtils.isEmpty(title)) {
            ArrayList<BottomBtn>()
        } else {
            GsonUtils.fromJson(
                title,
                GsonUtils.getListType(BottomBtn::class.java)
            )
        }

        mBottomBarRecycleView?.setDifferModels(list)
        return mBottomBarRecycleView
    }

    /**
     * Only logs the value; no view changes.
     */
    override fun setCarInfo(carInfo: String) {
        LogUtils.e("weq", "carInfo---$carInfo")
    }

    override fun setPath(path: SpannableStringBuilder) {
        LogUtils.e("weq", "path---$path")
    }

    /**
     * Bottom sheet popup that lists BottomBtn models in a wrapping flexbox layout. Being an inner
     * class, it reads the outer theme.
     */
    inner class BottomAdapter(
        context: Context,
        data: ArrayList<Any>?,
        listener: ITitleBarResultCallBack?
    ) :
        BottomPopupView(context) {

        var data: ArrayList<Any>? = data
        private var bottomBar: ITitleBarResultCallBack? = listener

        /**
         * Applies the theme to the popup's context when the layout id is requested, before the
         * layout is inflated.
         */
        override fun getImplLayoutId(): Int {
            if (theme != -1) {
                context.setTheme(theme)
            }
            return R.layout.base_popup_bottom_bar
        }

        override fun onCreate() {
            super.onCreate()
            val rv = findViewById<RecyclerView>(R.id.recycler_view)
            rv.layoutManager = FlexboxLayoutManager(rv?.getContext())
            rv.setup {
                addType<BottomBtn>(R.layout.base_popup_bottom_bar_item)
                onBind {
                    val view = findView<TextView>(R.id.title)
                    view.text = getModel<BottomBtn>().title
                    view.isEnabled = getModel<BottomBtn>().enable
                    val params = itemView.layoutParams as RecyclerView.LayoutParams
                    if (getModel<BottomBtn>().visible) {
                        itemView.visibility = View.VISIBLE
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        // Hidden items are sized 0 by 0 rather than removed, so positions stay
                        // equal to model indices.
                        params.width = 0
                        params.height = 0
                    }
                    itemView.layoutParams = params
                }
                onClick(R.id.title) {
                    // Closes the popup before reporting the click. Type 1 goes to onDiagItemClick
                    // with cmd; other types go to onItemClick with the position.
                    dismiss()
                    if (getModel<BottomBtn>().type == 1) {
                        bottomBar?.onDiagItemClick(getModel<BottomBtn>().title, getModel<BottomBtn>().cmd)
                    } else {
                        bottomBar?.onItemClick(getModel<BottomBtn>().title, modelPosition)
                    }
                }
            }.models = data
        }
    }

    /**
     * Checks the scroll state on every draw pass and toggles the arrow view. The arrow is shown
     * once content lies to the left. At the left edge it is hidden only when nothing lies to the
     * right either; otherwise it keeps its current state. The flag skips repeated show calls.
     */
    class ItemDecoration(private val leftMoreArrowView: ImageView) : RecyclerView.ItemDecoration() {
        private var isLeftMoreShown = false
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.canScrollHorizontally(-1)) {
                // 左侧有内容
                if (!isLeftMoreShown) {
                    isLeftMoreShown = true
                    leftMoreArrowView.visibility = View.VISIBLE
                }
            } else {
                if (parent.canScrollHorizontally(1)) {
                    // 右侧还有内容
                } else {
                    // 左侧无内容
                    leftMoreArrowView.visibility = View.GONE
                    isLeftMoreShown = false
                }
            }
        }
    }

    /**
     * 展示弹窗数据
     */
    inner class RightAdapter(
        context: Context,
        data: ArrayList<Any>?,
        listener: ITitleBarResultCallBack?
    ) :
        DrawerPopupView(context) {

        var data: ArrayList<Any>? = data
        private var bottomBar: ITitleBarResultCallBack? = listener

        override fun getImplLayoutId(): Int {
            if (theme != -1) {
                context.setTheme(theme)
            }
            return R.layout.base_popup_bottom_bar
        }

        override fun onCreate() {
            super.onCreate()
            val rv = findViewById<RecyclerView>(R.id.recycler_view)
            // The list gets a top margin equal to statusBarHeight, and the divider adds 5dp
            // between rows.
            rv.layoutManager = LinearLayoutManager(rv!!.context, RecyclerView.VERTICAL, false)
            (rv.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            rv.divider {
                setDivider(ConvertUtils.dp2px(5F))
            }.setup {
                addType<BottomBtn>(R.layout.base_popup_bottom_bar_item)
                onBind {
                    val view = findView<TextView>(R.id.title)
                    view.text = getModel<BottomBtn>().title
                    view.isEnabled = getModel<BottomBtn>().enable
                    val params = itemView.layoutParams as RecyclerView.LayoutParams
                    if (getModel<BottomBtn>().visible) {
                        itemView.visibility = View.VISIBLE
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        params.width = 0
                        params.height = 0
                    }
                    itemView.layoutParams = params
                }
                onClick(R.id.title) {
                    dismiss()
                    if (getModel<BottomBtn>().type == 1) {
                        bottomBar?.onDiagItemClick(getModel<BottomBtn>().title, getModel<BottomBtn>().cmd)
                    } else {
                        bottomBar?.onItemClick(getModel<BottomBtn>().title, modelPosition)
                    }
                }
            }.models = data
        }
    }

    /**
     * 设置标题栏背景色
     */
    private fun setBarColor(color: Int) {
        // Does nothing until getToolBar has found llBg.
        llBg?.setBackgroundColor(color)
    }

    /**
     * 按钮关闭跳转
     */
    private fun doBackClick(v: View) {
        // Debounced. Each click stores a CommonBtn(100) under key "100", then reports
        // onCommonClick with -1 and a new CommonBtn that carries the back view.
        ClickUtils.applySingleDebouncing(v, TIME) {
            commonBtnMap["100"] = (CommonBtn(100))
            mToolbarListener?.onCommonClick(
                -1,
                CommonBtn(100, view = v, btnWidth = 1000)
            )
        }
    }

    /**
     * 创建 toolbarBar 按钮图标
     */
    private fun addRightBarTextView(commonBtn: CommonBtn) {
        // An image button is sized by the width and height dimens. A text button wraps its
        // content, gets a 15dp right margin, and takes its text colour from textColorRes or black.
        // Text is set only when textRes > 0.
        val resources = context.resources
        val params: LinearLayout.LayoutParams
        val view: View
        val width = resources.getDimensionPixelSize(R.dimen.toolbar_right_btn_height)
        var rightMargin = 0
        if (commonBtn.imageRes > 0) {
            //图标按钮
            view = ImageButton(context)
            view.background = null
            rightMargin = 0
            view.setImageResource(commonBtn.imageRes)
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            params = LinearLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.toolbar_right_btn_width), width)
        } else {
            //文字按钮
            view = TextView(context)
            rightMargin = 15
            if (commonBtn.textRes > 0) {
                view.text = view.resources.getString(commonBtn.textRes)
                view.gravity = Gravity.CENTER
                if (commonBtn.textColorRes > 0) {
                    view.setTextColor(view.context.resources.getColor(commonBtn.textColorRes))
                } else {
                    view.setTextColor(Color.BLACK)
                }
            }
            if (commonBtn.backgroundRes > 0) {
                view.setBackgroundResource(commonBtn.backgroundRes)
            }
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width)
        }
        view.isFocusable = true
        // Storing the created view on the CommonBtn is what lets setRightVisible toggle it later
        // through commonBtnMap.
        commonBtn.view = view
        // The CommonBtn's visible field is applied directly as a View visibility constant.
        view.visibility = commonBtn.visible
        params.rightMargin = SizeUtils.dp2px(rightMargin.toFloat())
        commonBtnMap[commonBtn.tag.toString()] = commonBtn
        rightLayout?.addView(view, params)
        ClickUtils.applyPressedViewAlpha(view)
        ClickUtils.applySingleDebouncing(view, TIME) {
            mToolbarListener?.onCommonClick(
                commonBtn.imageRes,
                commonBtn
            )
        }
    }

    /**
     * Builds a TextView whose background is the imageRes drawable, sized from dimens rounded to
     * whole pixels. It is registered and wired for clicks the same way as addRightBarTextView.
     */
    private fun addTopBarTextView(commonBtn: CommonBtn) {
        val view = TextView(context)
        view.background = ContextCompat.getDrawable(context, commonBtn.imageRes)
        commonBtn.view = view
        view.visibility = commonBtn.visible


        val params: ViewGroup.LayoutParams
        val width = context.resources.getDimension(R.dimen.toolbar_right_btn_width)
        val height = context.resources.getDimension(R.dimen.toolbar_right_btn_height)
        params = LinearLayout.LayoutParams(width.roundToInt(), height.roundToInt())

        commonBtnMap[commonBtn.tag.toString()] = commonBtn
        rightLayout?.addView(view, params)
        ClickUtils.applyPressedViewAlpha(view)
        ClickUtils.applySingleDebouncing(view, TIME) {
            mToolbarListener?.onCommonClick(
                commonBtn.imageRes,
                commonBtn
            )
        }
    }

    /**
     * 对齐布局展示 隐藏处理
     */
    @SuppressLint("SuspiciousIndentation")
    private fun toolBarVisible() {
        // Shows the layout if any child is VISIBLE; otherwise it becomes GONE, including when it
        // has no children. INVISIBLE children count as hidden. Nothing happens while rightLayout
        // is null.
        var hasVisiable = false;
        rightLayout?.let {
            for (i in 0 until rightLayout!!.childCount) {
                if (rightLayout?.get(i)?.visibility == View.VISIBLE) {
                    hasVisiable = true
                    break
                }
            }
            rightLayout?.visibility =
                if (hasVisiable) View.VISIBLE else View.GONE

            return
        }
    }

    override fun setRightAllVisible(isVisible: Boolean) {
        // Uses INVISIBLE, so the hidden layout keeps its space; toolBarVisible uses GONE.
        rightLayout?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * An id that is not in commonBtnMap, or an entry without a view, changes nothing, but the
     * layout's visibility is still re-evaluated.
     */
    override fun setRightVisible(btn: Int, isVisible: Boolean) {
        val view = commonBtnMap[btn.toString()]?.view
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
        toolBarVisible()
    }

    /**
     * 移除 View
     */
    override fun removeToolbarView(view: View) {
        // Only views inside rl_empty are affected; nothing happens without a top bar.
        val toolBarView = mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_empty) ?: return
        toolBarView.removeView(view)
    }

    /**
     * 移除所有View
     */
    override fun removeToolbarRightAllView() {
        // commonBtnMap keeps its entries, so setRightVisible can still reach the removed views.
        rightLayout?.removeAllViews()
    }

    /**
     * 按 tag 移除 View
     */
    override fun removeToolbarView(tag: String) {
        val toolBarView = mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_empty) ?: return
        // Removes the first view in rl_empty whose tag equals the string.
        toolBarView.removeView(toolBarView.findViewWithTag<View>(tag))
    }

    /**
     * 添加模块Item点击
     */
    override fun setBarClickListener(listener: ITitleBarResultCallBack?) {
        // Affects the back button and the right-side buttons. Bottom-bar items keep the listener
        // captured by initBottomToolBar.
        mToolbarListener = listener
    }

}
