/*
 * Contract for one table cell: build its view inside a CustomTableRow, or update an existing view
 * in place.
 */
package com.evtavo.diagnosebase.view.table.column

import android.view.View
import com.evtavo.diagnosebase.view.table.row.CustomTableRow

interface IColumnView {
    fun getColumnView(parent:CustomTableRow,columnWeight: Float): View
    fun refreshColumnView(oldView: View, newColumnView: IColumnView, parent: CustomTableRow, columnWeight: Float)
}
