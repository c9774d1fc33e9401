/*
 * Text cell that builds an AppCompatTextView styled from the parent row's RowStyle. It can also
 * restyle an existing view and give it another TextColumnView's text, which lets CustomTableRow
 * reuse child views instead of replacing them.
 */
package com.evtavo.diagnosebase.view.table.column

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evtavo.diagnosebase.view.table.row.CustomTableRow

class TextColumnView(private val text: String
) : IColumnView{
    private var textColumnView: AppCompatTextView? = null

    override fun getColumnView(parent: CustomTableRow,columnWeight:Float): View {
        val textView = AppCompatTextView(parent.context)
        // The text size is set in raw pixels (COMPLEX_UNIT_PX), so rowStyle.textSize is read as
        // pixels, not sp.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (parent.rowStyle.textSize.toFloat())
        )
        textView.setTextColor(Color.BLACK)
        textView.text = text
        textView.gravity = Gravity.CENTER_VERTICAL
        // Only the horizontal padding comes from the style here, and top and bottom keep the
        // view's defaults; CustomTableRow.addColumnView overwrites all four sides when it adds the
        // view.
        textView.setPadding(
            parent.rowStyle.paddingHorizontal,
            textView.paddingTop,
            parent.rowStyle.paddingHorizontal,
            textView.paddingBottom
        )
        textColumnView = textView
        return textView
    }

    /**
     * Both casts throw ClassCastException unless oldView is an AppCompatTextView and newColumnView
     * is a TextColumnView; CustomTableRow only calls this after the view classes match.
     */
    override fun refreshColumnView(oldView: View, newColumnView: IColumnView, parent: CustomTableRow, columnWeight: Float) {
        (oldView as AppCompatTextView).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            parent.rowStyle.textSize.toFloat()
        )
        oldView.setTextColor(Color.BLACK)
        oldView.text = (newColumnView as TextColumnView).text
        oldView.gravity = Gravity.CENTER_VERTICAL
        // Top and bottom padding are kept from oldView, so the vertical padding set when the row
        // first added the view survives a refresh.
        oldView.setPadding(
            parent.rowStyle.paddingHorizontal,
            oldView.paddingTop,
            parent.rowStyle.paddingHorizontal,
            oldView.paddingBottom
        )
    }


}
