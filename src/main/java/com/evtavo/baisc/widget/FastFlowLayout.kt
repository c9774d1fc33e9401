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
        a.recycle()
    }

    internal fun fill() {
        removeAllViews()
        val a = adapter ?: return
        for (i in 0 until a.getCount()) addView(a.createView(this, i))
    }

    private fun measureChildSize(child: View, widthSpec: Int, heightSpec: Int): FastFlowLayoutChildSize {
        val lp = child.layoutParams as MarginLayoutParams
        measureChildWithMargins(child, widthSpec, 0, heightSpec, 0)
        return FastFlowLayoutChildSize(
            child.measuredWidth + lp.leftMargin + lp.rightMargin,
            child.measuredHeight + lp.topMargin + lp.bottomMargin,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val size = measureChildSize(child, widthMeasureSpec, heightMeasureSpec)
            val needed = if (lineWidth == 0) size.width else lineWidth + childSpacing + size.width
            if (!unbounded && lineWidth > 0 && needed > maxWidth) {
                width = maxOf(width, lineWidth)
                height += lineHeight + rowSpacing
                lineWidth = size.width
                lineHeight = size.height
            } else {
                lineWidth = needed
                lineHeight = maxOf(lineHeight, size.height)
            }
        }
        width = maxOf(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        allViews.clear()
        lineViews.clear()
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (lineViews.isNotEmpty() && x + w > maxRight) {
                allViews.add(ArrayList(lineViews))
                lineViews.clear()
                x = paddingLeft
            }
            lineViews.add(child)
            x += w + childSpacing
        }
        if (lineViews.isNotEmpty()) allViews.add(ArrayList(lineViews))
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
            y += lineHeight + rowSpacing
        }
    }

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
