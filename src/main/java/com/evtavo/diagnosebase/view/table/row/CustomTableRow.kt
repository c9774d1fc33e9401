/*
 * Horizontal table row that lays out one child view per IColumnView, each sized by a weight from
 * initColumnWeight. initColumnWeight must run before initRow, which either refreshes the existing
 * children in place or rebuilds them. The isChoose flag drives isActivated, and onDraw uses it to
 * pick the selected or normal background from rowStyle.
 */
package com.evtavo.diagnosebase.view.table.row

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.evtavo.diagnosebase.view.table.column.IColumnView
import com.evtavo.diagnosebase.view.table.style.RowStyle

class CustomTableRow : LinearLayout {


    /**
     * Sum of the weights passed to initColumnWeight; for example, [1, 2, 1] gives 4.
     */
    var totalWeight = 0f
        private set
    private var columnWeightList: List<Float> = listOf()
    private var rowData: List<IColumnView> = listOf()
    /**
     * The initializer sets the backing field directly, so refreshStyle does not apply the default
     * style; only later assignments change the background and minimum height.
     */
    var rowStyle: RowStyle =
        RowStyle(context)
        set(value) {
            field = value
            refreshStyle()
        }

    /**
     * Observable selection flag that starts as false; the constructor's callback copies each
     * change into isActivated.
     */
    var isChoose = ObservableField(false)




    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        isChoose.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Comparing with true treats a null value as not selected.
                isActivated = isChoose.get()==true
            }
        })
    }

    /**
     * Width 0 with a weight makes LinearLayout split the row by weight: with weights 1 and 3 on a
     * 400px row, the columns get 100px and 300px. An index of -1 appends the child at the end.
     */
    private fun addColumnView(columnWeight: Float, textView: View, index: Int = -1) {
        val layoutParams = LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            columnWeight
        )

        // Overwrites any padding the column view set, using the row style on all four sides.
        textView.setPadding(
            rowStyle.paddingHorizontal,
            rowStyle.paddingVertical,
            rowStyle.paddingHorizontal,
            rowStyle.paddingVertical
        )
        addView(textView, index, layoutParams)
    }

    private fun refreshStyle() {
        setBackgroundResource(rowStyle.background)
        minimumHeight = rowStyle.mineHeight.toInt()
    }

    fun initColumnWeight(columnWeightList: List<Float>) {
        this.columnWeightList = columnWeightList

        totalWeight = columnWeightList.fold(0f) { acc: Float, elem: Float ->
            acc + elem
        }
    }

    /**
     * Every index in the list must have a weight in columnWeightList, or the lookup throws
     * IndexOutOfBoundsException.
     */
    fun initRow(list: List<IColumnView>) {
        rowData = list

        // When the child count is the same, each position is reused if the newly built view has
        // the same class as the existing child; otherwise only that child is replaced, at the same
        // index.
        if (childCount == rowData.size) {

            for (i in list.indices) {
                val columnView = rowData[i].getColumnView(this, columnWeightList[i])
                // On the reuse path the newly built view only serves this class check, and the
                // existing child is updated instead.
                if (columnView::class.java == this.getChildAt(i)::class.java) {
                    list[i].refreshColumnView(
                        this.getChildAt(i),
                        list[i],
                        this,
                        columnWeightList[i]
                    )
                } else {
                    this.removeViewAt(i)
                    addColumnView(columnWeightList[i], columnView, i)
                }
            }
        } else {
            // A different child count, including the first call, clears all children and adds one
            // per column in order.
            removeAllViews()
            for (i in list.indices) {
                addColumnView(columnWeightList[i], rowData[i].getColumnView(this, columnWeightList[i]))
            }
        }
    }

    //这里的onDraw是用来处理被选中的背景图的显示与否
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isActivated) {
            setBackgroundResource(rowStyle.selectedBackground)

        } else {
            setBackgroundResource(rowStyle.background)
        }
    }
}
