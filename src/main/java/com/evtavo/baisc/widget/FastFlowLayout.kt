/*
 * Wraps children into rows and can fold them to a row limit. fill rebuilds every child from the
 * adapter and adds the expand view last. onMeasure measures the visible children and splits them
 * into rows in allViews, trimming to the limit and putting the expand view at the end of the last
 * row. onLayout places only the views in allViews, so it relies on the measure pass before it.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.evtavo.baisc.R

/**
 * Lays its children out left to right, wrapping to a new row when one does not fit; the children
 * come from an [adapter] or from the layout file.
 */
class FastFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private var childSpacing = 0
    private var rowSpacing = 0
    /**
     * Rows left while folded; Int.MAX_VALUE means the rows never count as too many, so nothing
     * folds.
     */
    private var shrinkRows = Int.MAX_VALUE
    private var expandRows = Int.MAX_VALUE
    /**
     * When false, an expanded layout keeps every row and shows no expand view.
     */
    private var enableShrinkView = true
    /**
     * Kept across fill calls; fill reads it to pick the expand view's layout.
     */
    private var isExpand = false
    private var expandView: View? = null
    private val lineViews: MutableList<View> by lazy(::createLineViews)
    private val allViews: MutableList<MutableList<View>> by lazy(::createAllViews)

    var adapter: FastFlowAdapter<*>? = null
        @JvmName("bindAdapter") set(value) {
            field = value
            value?.layout = this
            fill()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FastFlowLayout)
        childSpacing = a.getDimensionPixelSize(R.styleable.FastFlowLayout_fastFlowLayout_childSpacing, 0)
        rowSpacing = a.getDimensionPixelSize(R.styleable.FastFlowLayout_fastFlowLayout_rowSpacing, 0)
        shrinkRows = a.getInt(R.styleable.FastFlowLayout_fastFlowLayout_shrinkRows, Int.MAX_VALUE)
        expandRows = a.getInt(R.styleable.FastFlowLayout_fastFlowLayout_expandRows, Int.MAX_VALUE)
        enableShrinkView = a.getBoolean(R.styleable.FastFlowLayout_fastFlowLayout_enableShrinkView, true)
        a.recycle()
    }

    /**
     * One view per item, then the adapter's expand view (if it has one): a tap on it switches between the first
     * shrinkRows rows and up to expandRows rows, unless the adapter's expand callback takes the tap.
     */
    internal fun fill() {
        // Every fill drops all children and inflates one view per item again.
        removeAllViews()
        expandView = null
        val a = adapter ?: return
        for (i in 0 until a.getCount()) addView(a.createView(this, i))
        expandView = a.createExpandView(this, isExpand)?.also { view ->
            addView(view)
            view.setOnClickListener {
                // The adapter callback gets the state about to show; true keeps isExpand and skips
                // the refill.
                if (!a.onExpand(view, !isExpand)) {
                    isExpand = !isExpand
                    fill()
                }
            }
        }
    }

    private fun measureChildSize(child: View, widthSpec: Int, heightSpec: Int): FastFlowLayoutChildSize {
        val lp = child.layoutParams as MarginLayoutParams
        // Sizes include margins so rows can be summed directly.
        measureChildWithMargins(child, widthSpec, 0, heightSpec, 0)
        return FastFlowLayoutChildSize(
            child.measuredWidth + lp.leftMargin + lp.rightMargin,
            child.measuredHeight + lp.topMargin + lp.bottomMargin,
        )
    }

    /**
     * Widths 40 and 60 with spacing 8 give 108; an empty row gives 0.
     */
    private fun rowWidth(row: List<View>, sizes: Map<View, FastFlowLayoutChildSize>): Int =
        row.sumOf { sizes.getValue(it).width } + childSpacing * (row.size - 1).coerceAtLeast(0)

    /** Splits the children into rows (kept in allViews for onLayout), cut to the rows the expand state allows. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an UNSPECIFIED width, every child goes into one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        val sizes = HashMap<View, FastFlowLayoutChildSize>()
        allViews.clear()
        lineViews.clear()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            sizes[child] = measureChildSize(child, widthMeasureSpec, heightMeasureSpec)
            // The expand view is measured but joins a row only in the folding step.
            if (child === expandView) continue
            // A child wider than maxWidth still takes a row of its own, because an empty row never
            // wraps.
            if (!unbounded && lineViews.isNotEmpty() && rowWidth(lineViews + child, sizes) > maxWidth) {
                allViews.add(ArrayList(lineViews))
                lineViews.clear()
            }
            lineViews.add(child)
        }
        if (lineViews.isNotEmpty()) allViews.add(ArrayList(lineViews))
        val expand = expandView
        // With shrinkRows 2 and four rows folded, rows 3 and 4 go. Then the last row loses
        // trailing children until the expand view fits beside them. With two rows or fewer, the
        // expand view stays out of allViews.
        if (expand != null && sizes.containsKey(expand) && allViews.size > shrinkRows && (!isExpand || enableShrinkView)) {
            val limit = if (isExpand) expandRows else shrinkRows
            while (allViews.size > limit) allViews.removeAt(allViews.size - 1)
            val last = allViews.last()
            while (last.isNotEmpty() && !unbounded && rowWidth(last + expand, sizes) > maxWidth) last.removeAt(last.size - 1)
            last.add(expand)
        }
        var width = 0
        var height = 0
        for (row in allViews) {
            width = maxOf(width, rowWidth(row, sizes))
            height += row.maxOf { sizes.getValue(it).height }
        }
        width += paddingLeft + paddingRight
        height += rowSpacing * (allViews.size - 1).coerceAtLeast(0) + paddingTop + paddingBottom
        // resolveSize keeps the result within an EXACTLY or AT_MOST parent size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Trimmed children and an unplaced expand view get a zero-sized frame, so they show
        // nothing.
        val placed = allViews.flatten().toSet()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in placed) child.layout(0, 0, 0, 0)
        }
        var y = paddingTop
        for (line in allViews) {
            var left = paddingLeft
            var lineHeight = 0
            for (child in line) {
                val lp = child.layoutParams as MarginLayoutParams
                val top = y + lp.topMargin
                child.layout(left + lp.leftMargin, top, left + lp.leftMargin + child.measuredWidth, top + child.measuredHeight)
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin + childSpacing
                lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            }
            // Children are top-aligned, and each row is as tall as its tallest child with margins.
            y += lineHeight + rowSpacing
        }
    }

    /**
     * measureChildSize and onLayout cast to MarginLayoutParams, so every child must carry them.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    fun setAdapter(adapter: FastFlowAdapter<*>?) {
        this.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun createAllViews(): MutableList<MutableList<View>> = ArrayList()

        @JvmStatic
        fun createLineViews(): MutableList<View> = ArrayList()

        @JvmStatic
        fun createLineHeights(): MutableList<Int> = ArrayList()

        @JvmStatic
        fun createLineWidths(): MutableList<Int> = ArrayList()

        @JvmStatic
        fun createLineSpacings(): MutableList<Float> = ArrayList()
    }
}
