/*
 * Header row of TextViews, one per weight. initColumnWeight rebuilds the header by clearing the
 * children and contentViewList, then adding a weighted TextView for each weight. initColumnContent
 * then writes texts into those views by index, and setTitleStyle replays both calls with the
 * stored weights and texts. While the header is GONE, each of these calls does nothing.
 */
package com.evtavo.diagnosebase.view.table.row

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evtavo.diagnosebase.view.table.style.TitleStyle

class CustomTableTitle : LinearLayout {

    private var totalWeight = 0f
    /**
     * TextViews in column order, kept in step with the children that addColumnView adds so
     * initColumnContent can look them up by index.
     */
    private val contentViewList: MutableList<TextView> = mutableListOf()
    private var contentWeightList: List<Float> = listOf()
    /**
     * The last texts passed while the header was visible; setTitleStyle replays them.
     */
    private var contentList: List<String> = listOf()

    /**
     * Assigning this field directly changes no views; setTitleStyle also rebuilds the header.
     */
    internal var titleStyle: TitleStyle =
        TitleStyle(context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Weights are reapplied before texts because initColumnContent only fills views that
     * initColumnWeight has already created.
     */
    fun setTitleStyle(titleStyle: TitleStyle) {
        this.titleStyle = titleStyle
        initColumnWeight(contentWeightList)
        initColumnContent(contentList)
    }


    private fun addColumnView(columnWeight: Float) {
        if (visibility != GONE) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER_VERTICAL

            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                titleStyle.textSize.toFloat()
            )
            textView.setTextColor(titleStyle.textColor)
            textView.setPadding(
                titleStyle.paddingHorizontal,
                titleStyle.paddingVertical,
                titleStyle.paddingHorizontal,
                titleStyle.paddingVertical
            )
            addView(textView)
            contentViewList.add(textView)
            (textView.layoutParams as LayoutParams).apply {
                weight = columnWeight
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Adds a divider view tagged "HorizontalLine", titleStyle.dividerSize wide, in the divider
     * color.
     */
    private fun addHorizontalLine() {
        val horiLine = View(context).apply {
            setBackgroundColor(titleStyle.dividerColor)
            tag = "HorizontalLine"
        }
        addView(horiLine)
        (horiLine.layoutParams as LayoutParams).apply {
            width = titleStyle.dividerSize
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Returns null instead of throwing for a position with no view, so initColumnContent skips
     * texts beyond the column count: three texts over two columns set only the first two.
     */
    private fun getColumnView(columnPosition: Int): TextView? {
        return try {
            contentViewList[columnPosition]
        } catch (e: Exception) {
            null
        }

    }

    fun initColumnContent(contentList: List<String>) {
        if (visibility != GONE) {
            // The texts are stored only while the header is visible, so texts passed while it is
            // GONE are not replayed by setTitleStyle.
            this.contentList = contentList

            contentList.forEachIndexed { index, text ->
                getColumnView(index)?.text = text
            }
        }
    }

    fun initColumnWeight(columnWeightList: List<Float>) {
        if (visibility != GONE) {
            setBackgroundResource(titleStyle.background)

            // Removes every child, including any divider views, before re-adding one TextView per
            // weight; earlier texts are lost until initColumnContent runs again.
            removeAllViews()

            contentWeightList = columnWeightList
            contentViewList.clear()

            // Sum of the weights; for example, [2, 3] gives 5.
            totalWeight = columnWeightList.fold(0f) { acc: Float, elem: Float ->
                acc + elem
            }

            columnWeightList.indices.forEach {
                addColumnView(columnWeightList[it])
            }
        }
    }
}
