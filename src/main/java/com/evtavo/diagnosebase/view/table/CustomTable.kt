/*
 * Builds a vertical table from an optional title bar and a RecyclerView body whose adapter a
 * subclass supplies. The constructor runs in a set order: it reads styled attributes into
 * tableStyle, attaches listeners to the two observable flags, then builds the child views. Later
 * changes to the flags rebuild the children: the title bar is added at index 0 or removed, and the
 * body is wrapped in or taken out of a bottom-aligned RelativeLayout. Changes to titles, weights,
 * selection and translation are passed on through the title bar or adapter notifications.
 */
package com.evtavo.diagnosebase.view.table

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.evtavo.diagnosebase.view.table.row.CustomTableTitle
import com.evtavo.diagnosebase.view.table.style.TableStyle
import com.evtavo.tt.diagnosebases.R

/**
 * 可定制的表格构造工具
 */
abstract class CustomTable : LinearLayout {

    /**** External exposure ********************************     */
    open var isShowTitle: ObservableField<Boolean> = ObservableField(true)          // 是否显示标题栏
    open var isLoadDataFromBottom: ObservableField<Boolean> = ObservableField(false)    // 是否动态从底部加载数据

    /**
     * The first access happens while the body is built inside the constructor, so buildAdapter
     * runs during construction.
     */
    val adapter: BindingAdapter by lazy { buildAdapter() }                          // 对应的Adapter
    var trRenderIntercept: ((BindingAdapter.BindingViewHolder) -> Unit)? = null     // 行渲染内容标题截获器
    var isTranslate: Boolean = false                                                // 是否出现了翻译
    /**
     * Kept so that a title bar created later by the isShowTitle listener can be filled with the
     * most recent titles.
     */
    private var titleList: List<String> = mutableListOf()                           // 当前的标题列表(单标题)
    @set:SuppressLint("NotifyDataSetChanged")
    var columnWeightList: List<Float> = mutableListOf()                             // 当前的标题列权重(单标题)
        set(value) {
            // Only a list that differs by content is applied. The title bar then gets the new
            // weights and every row is rebound.
            if (field != value) {
                field = value
                customTableTitle?.initColumnWeight(value)
                adapter.notifyDataSetChanged()
            }
        }                                         // 当前的标题列权重(单标题)
    /**
     * The initializer runs before the constructor body, so initAttrs can override these defaults
     * with styled values.
     */
    var tableStyle: TableStyle = TableStyle(context)                                // 表格样式
    var translateMap: Map<String, String> = hashMapOf()                             // 对应的翻译列表
    var selectPosition: Int = -1                                                    // 当前选中项
        set(value) {
            // Only the old and new rows are rebound; for example, moving from 2 to 5 refreshes
            // rows 2 and 5.
            if (field != value) {
                val oldPosition = field
                field = value
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(value)
            }
        }
    /**********                                              ***************/

    private var customTableTitle: CustomTableTitle? = null                          // 对应标题栏实例
    /**
     * Assigned in buildViewByConfig; the bottom-loading listener moves this same instance between
     * parents.
     */
    private lateinit var tableBody: RecyclerView                                    // 对应内容Body实例

    /**
     * Build TableAdapter
     */
    abstract fun buildAdapter(): BindingAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // initAttrs must come before buildViewByConfig so the title bar gets the styled
        // titleStyle. The listeners fire only on later value changes, not for the initial values.
        initAttrs(attrs)
        bindConfigChangeListener()
        buildViewByConfig()
    }

    /**
     * 绑定各个特征的改变监听器
     */
    private fun bindConfigChangeListener() {
        isShowTitle.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Showing the bar creates it at index 0 and replays the stored weights and titles.
                // Hiding it removes the bar and clears the reference, so the next show builds a
                // new one.
                if (isShowTitle.get() == true) {
                    if (customTableTitle == null) {
                        customTableTitle = CustomTableTitle(context)
                        addView(customTableTitle, 0)
                        customTableTitle?.titleStyle = tableStyle.titleStyle
                        customTableTitle?.initColumnWeight(columnWeightList)
                        if (titleList.isNotEmpty()) {
                            // A single empty title hides the bar, the same rule setTitleList uses.
                            // An empty list leaves the bar with no content.
                            if (titleList.size == 1 && titleList[0] == "") customTableTitle?.visibility = GONE
                            else customTableTitle?.initColumnContent(titleList)
                        }
                    }
                } else {
                    if (customTableTitle != null) {
                        removeView(customTableTitle)
                        customTableTitle = null
                    }
                }
            }
        })

        isLoadDataFromBottom.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The body sits at index 1 while a title bar occupies index 0, otherwise at index
                // 0.
                val tableBodyIndex = if (isShowTitle.get() == true) 1 else 0
                if (isLoadDataFromBottom.get() == true) {
                    // The body is already wrapped, so there is nothing to do.
                    if (getChildAt(tableBodyIndex) is RelativeLayout) return
                    // The body must leave this layout before it joins the wrapper, because a view
                    // can have only one parent.
                    removeViewAt(tableBodyIndex)
                    val rl = RelativeLayout(context)
                    rl.addView(tableBody)
                    (tableBody.layoutParams as RelativeLayout.LayoutParams).apply {
                        width = LayoutParams.MATCH_PARENT
                        height = LayoutParams.WRAP_CONTENT
                        // The cast holds because adding the body to the RelativeLayout gave it
                        // RelativeLayout params. Aligning it to the parent bottom keeps short
                        // content at the bottom.
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    // A height of 0 with weight 1 makes the wrapper fill the height left below the
                    // title bar.
                    addView(rl, tableBodyIndex, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F))
                } else {
                    // This reverses the wrapping only when a wrapper exists: the body leaves the
                    // wrapper, the wrapper is dropped, and the body returns to the same slot.
                    if (getChildAt(tableBodyIndex) is RelativeLayout) {
                        (getChildAt(tableBodyIndex) as RelativeLayout).removeView(tableBody)
                        removeViewAt(tableBodyIndex)
                        // It is added without params, so LinearLayout's vertical defaults of full
                        // width and wrap-content height apply, as in the initial build.
                        addView(tableBody, tableBodyIndex)
                    }
                }
            }
        })
    }

    /**
     * 根据特征信息创建定制化的View
     */
    private fun buildViewByConfig() {
        orientation = VERTICAL
        // 是否显示标题栏
        if (isShowTitle.get() == true) {
            // As the first child added, the title bar takes index 0, which the body index
            // calculation in the listener relies on.
            customTableTitle = CustomTableTitle(context)
            addView(customTableTitle)
            customTableTitle?.titleStyle = tableStyle.titleStyle
            // Layout params exist only after addView has generated them, which is why this step
            // follows the add.
            customTableTitle?.layoutParams?.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
        }
        // 初始化Body
        tableBody = RecyclerView(context).linear().divider(R.drawable.diag_divider_table)
        // The bottom padding is 8dp converted to pixels for the current screen density.
        tableBody.setPadding(0, 0, 0, ConvertUtils.dp2px(8F))
        // Reading the adapter here triggers its lazy creation through buildAdapter.
        tableBody.adapter = adapter
        // 是否进行底部加载数据
        if (isLoadDataFromBottom.get() == true) {
            val rl = RelativeLayout(context)
            rl.addView(tableBody)
            (tableBody.layoutParams as RelativeLayout.LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            addView(rl)
            (rl.layoutParams as LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = 0
                weight = 1F
            }
        } else {
            addView(tableBody)
            (tableBody.layoutParams as LayoutParams).apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * 初始化整个Table对象属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        setBackgroundResource(R.drawable.diag_bg_table)
        // Values are taken from the XML attributes, then the theme's CustomTable attribute, then
        // the TableStyle style. Each read falls back to the current tableStyle value when nothing
        // sets it.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTable, R.attr.CustomTable, R.style.TableStyle)
        // 标题栏的属性
        tableStyle.titleStyle.apply {
            background = typeArray.getResourceId(R.styleable.CustomTable_title_background, tableStyle.titleStyle.background)
            textColor = typeArray.getColor(R.styleable.CustomTable_title_text_color, tableStyle.titleStyle.textColor)
            // Text sizes are rounded to whole pixels, whereas the getDimension reads below
            // truncate, so 1.7px becomes 1.
            textSize = typeArray.getDimensionPixelSize(R.styleable.CustomTable_title_text_size, tableStyle.titleStyle.textSize)
            dividerColor = typeArray.getColor(R.styleable.CustomTable_title_divider_color, tableStyle.titleStyle.dividerColor)
            dividerSize = typeArray.getDimension(R.styleable.CustomTable_title_divider_size, tableStyle.titleStyle.dividerSize.toFloat()).toInt()
            paddingHorizontal = typeArray.getDimension(R.styleable.CustomTable_title_padding_horizontal, tableStyle.titleStyle.paddingHorizontal.toFloat()).toInt()
            paddingVertical = typeArray.getDimension(R.styleable.CustomTable_title_padding_vertical, tableStyle.titleStyle.paddingVertical.toFloat()).toInt()
        }
        // 数据栏的属性
        tableStyle.rowStyle.apply {
            background = typeArray.getResourceId(R.styleable.CustomTable_row_background, tableStyle.rowStyle.background)
            selectedBackground = typeArray.getResourceId(R.styleable.CustomTable_row_selected_background, tableStyle.rowStyle.selectedBackground)
            textColor = typeArray.getColor(R.styleable.CustomTable_row_text_color, tableStyle.rowStyle.textColor)
            textSize = typeArray.getDimensionPixelSize(R.styleable.CustomTable_row_text_size, tableStyle.rowStyle.textSize)
            dividerColor = typeArray.getColor(R.styleable.CustomTable_row_divider_color, tableStyle.rowStyle.dividerColor)
            dividerSize = typeArray.getDimension(R.styleable.CustomTable_row_divider_size, tableStyle.rowStyle.dividerSize.toFloat()).toInt()
            paddingHorizontal = typeArray.getDimension(R.styleable.CustomTable_row_padding_horizontal, tableStyle.rowStyle.paddingHorizontal.toFloat()).toInt()
            paddingVertical = typeArray.getDimension(R.styleable.CustomTable_row_padding_vertical, tableStyle.rowStyle.paddingVertical.toFloat()).toInt()
        }
        // The TypedArray must not be read after it is recycled, so every read comes first.
        typeArray.recycle()
    }

    /**
     * 当外部更改表格标题时触发此方法
     */
    open fun setTitleList(titleList: List<String>, columnWeightList: List<Float>? = null) {
        // Weights go through the setter first, so the title bar and rows relayout before the
        // content changes. A null argument keeps the current weights.
        columnWeightList?.let { this.columnWeightList = columnWeightList }
        this.titleList = titleList
        // An empty list or a single empty string hides the bar, and any other list shows it.
        // Without a title bar, the titles are only stored for a later show.
        if (titleList.isEmpty() || (titleList.size == 1 && titleList[0] == "")) {
            customTableTitle?.visibility = GONE
        } else {
            customTableTitle?.visibility = VISIBLE
            customTableTitle?.initColumnContent(titleList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun translate(map: Map<String, String>, isTranslate: Boolean) {
        translateMap = map
        this.isTranslate = isTranslate
        // Only the redraw is posted to the main thread; the map and flag are assigned on the
        // calling thread.
        ThreadUtils.runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }


    companion object {

        private const val TAG = "CustomTable"
    }

}
