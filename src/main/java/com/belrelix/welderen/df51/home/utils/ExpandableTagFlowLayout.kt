/*
 * Shows a tag list either in full or cut down to at most maxLine rows, ending with an expand
 * entry. setTags stores the tags, resets the state and shows all of them at once. The first
 * bounds-changing layout while collapsed then measures each tag against the inner width and
 * refills displayTags with the shorter list. calculateAndUpdateDisplayTags rebuilds the adapter
 * after a 100 ms delay, so the new list only appears once that coroutine reaches the main thread.
 */
package com.belrelix.welderen.df51.home.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.welderen.df51.home.R
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.delay

/**
 * 可展开的标签流式布局
 *
 */
class ExpandableTagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TagFlowLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the full list from setTags; displayTags is what the adapter shows and is refilled in
     * place rather than replaced.
     */
    private val originalTags = ArrayList<String>()
    val displayTags: MutableList<String> = ArrayList()
    var isExpanded = false
    /**
     * Only the first bounds-changing layout after setTags may collapse the list, so later resizes
     * keep the current list.
     */
    private var isFirst = true
    private val expandText = "展开"
    private val tagSpacing = 8 // 标签间距，单位dp
    private var maxLine = 2 // 最大行数

    /**
     * 计算在不展开状态下应该显示的标签
     */
    private fun calculateVisibleTags(): List<String> {
        if (originalTags.isEmpty()) {
            return emptyList()
        }

        // Before the view has a width this is zero or less, and every tag is returned with no
        // expand entry.
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) {
            return originalTags
        }

        // 创建用于测量单个标签宽度的临时View
        val tempTV = TextView(context).apply {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams = params
            textSize = 14f
            setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
        }

        tempTV.text = expandText
        // 计算"展开"文字的宽度（包括边距）
        tempTV.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Every measured width adds tagSpacing dp on each side, e.g. 16 dp, which is 32 px at
        // density 2.
        val expandTextWidth = tempTV.measuredWidth + dpToPx(tagSpacing * 2)

        var currentRowWidth = 0
        var lineCount = 1  // 从第一行开始计算
        var visibleCount = 0  // 可见标签数量

        // 遍历所有标签，计算能显示的数量
        for (tag in originalTags) {
            tempTV.text = tag
            tempTV.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val tagWidth = tempTV.measuredWidth + dpToPx(tagSpacing * 2)

            // Greedy row packing, e.g. with 300 px available, tags 120, 120 and 120 give a first
            // row of 240, and the third tag starts row two.
            if (currentRowWidth + tagWidth > availableWidth) {
                // 当前行放不下这个标签，换行
                lineCount++
                if (lineCount > maxLine) {  // 已经到达最大行数
                    // Breaking here leaves visibleCount counting only the tags on the first
                    // maxLine rows. The last of those rows' width stays in currentRowWidth for the
                    // expand check below.
                    break
                }
                currentRowWidth = tagWidth
            } else {
                currentRowWidth += tagWidth
            }
            visibleCount++
        }

        // 如果所有标签都能显示，直接返回全部标签
        if (visibleCount >= originalTags.size) {
            // The whole list fits, so the original list is returned and no expand entry is added.
            return originalTags
        }

        // 检查当前行是否还能放下"展开"标签
        if (availableWidth - currentRowWidth < expandTextWidth) {
            // 如果当前行放不下"展开"标签，则减少一个可见标签
            visibleCount--
        }

        // 如果可见数量为0（第一个标签就超出了可用宽度），只返回展开按钮
        if (visibleCount <= 0) {
            return listOf(expandText)
        }

        // 返回可见的标签列表，并添加"展开"标签
        return originalTags.subList(0, visibleCount).toMutableList().apply {
            // The expand entry is the plain expandText string, which the adapter picks out by text
            // equality.
            add(expandText)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives 7.5 + 0.5, which is 8.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 设置适配器
     */
    internal fun setupAdapter() {
        // Each call builds a new adapter over the shared displayTags list, so the children are
        // recreated from its current contents.
        adapter = object : TagAdapter<String>(displayTags) {
            override fun getView(parent: FlowLayout?, position: Int, tag: String): View {
                if (parent == null) {
                    return View(context)
                }
                val inflater = LayoutInflater.from(context)
                val tv = inflater.inflate(R.layout.tag_item, parent, false) as TextView
                // Entries are matched by text, so any entry equal to expandText is drawn with the
                // icon and without text.
                if (tag == expandText) {
                    // 如果是展开按钮，添加展开图标
                    val drawable = context.resources.getDrawable(R.drawable.ic_search_open)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    tv.setCompoundDrawables(drawable, null, null, null)
                } else {
                    tv.text = tag
                }
                return tv
            }
        }
    }

    /**
     * 更新显示的标签
     */
    fun calculateAndUpdateDisplayTags() {
        // Expanded mode shows every stored tag with no expand entry.
        if (isExpanded) {
            displayTags.clear()
            displayTags.addAll(originalTags)
        } else {
            displayTags.clear()
            // 计算初始可见的标签
            displayTags.addAll(calculateVisibleTags())
        }
        // The adapter swap waits about 100 ms in a network scope and then runs on the main thread,
        // so displayTags changes before the views do.
        scopeNet {
            withIO {
                //更新视图
                delay(100)
                withMain {
                    setupAdapter()
                }
            }
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Collapsing runs only when the bounds changed and the list isn't expanded.
        if (changed && !isExpanded) {
            if (!isFirst) {
                return
            }
            isFirst = false
            calculateAndUpdateDisplayTags()
        }
    }

    fun setTags(tags: List<String>) {
        originalTags.clear()
        originalTags.addAll(tags)
        // Re-arming isFirst lets the next bounds-changing layout collapse the new list, which is
        // shown uncut until then.
        isFirst = true
        isExpanded = false
        displayTags.clear()
        displayTags.addAll(originalTags)
        setupAdapter()
    }
}
