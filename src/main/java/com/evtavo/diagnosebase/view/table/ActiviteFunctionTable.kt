package com.evtavo.diagnosebase.view.table

import android.content.Context
import android.util.AttributeSet
import com.drake.brv.BindingAdapter
import com.evtavo.diagnosebase.view.table.column.TextColumnView
import com.evtavo.diagnosebase.view.table.row.CustomTableRow
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean

/**
 * The active-test table: one row per item the engine sends, with its name, value and unit under the
 * name/value/unit titles. The row at selectPosition is shown as selected.
 */
class ActiviteFunctionTable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CustomTable(context, attrs, defStyle) {

    override fun buildAdapter(): BindingAdapter = BindingAdapter().apply {
        addType<BasicDataStreamBean>(R.layout.diag_item_table_row)
        onBind { bindItem(this@ActiviteFunctionTable, this) }
    }

    /** The titles, translated while a translation is shown. */
    fun setTitle() {
        setTitleList(
            listOf(R.string.diag_tv_datastream_title, R.string.diag_tv_datastream_value, R.string.diag_tv_datastream_unit)
                .map { translated(context.getString(it)) },
            listOf(1f, 1f, 1f)
        )
    }

    fun setData(list: List<BasicDataStreamBean>) {
        adapter.models = list
    }

    private fun translated(text: String) = if (isTranslate) translateMap[text] ?: text else text

    companion object {
        fun bindItem(table: ActiviteFunctionTable, holder: BindingAdapter.BindingViewHolder) {
            val bean = holder.getModel<BasicDataStreamBean>()
            val row = holder.itemView as CustomTableRow
            row.rowStyle = table.tableStyle.rowStyle
            row.initColumnWeight(table.columnWeightList)
            row.initRow(
                listOf(
                    TextColumnView(table.translated(bean.title ?: "")),
                    TextColumnView(bean.value ?: ""),
                    TextColumnView(bean.unit ?: "")
                )
            )
            row.isActivated = holder.modelPosition == table.selectPosition
            table.trRenderIntercept?.invoke(holder)
        }
    }
}
