package com.evtavo.diagnosebase.view.spinner.editspinner

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils

/**
 * The rows of an [EditSpinner]'s history: the text and a delete mark. It shows the caller's list
 * itself, so changes to that list appear after notifyDataSetChanged.
 */
class EditSpinnerAdapter(private val items: List<String>) : BaseAdapter() {

    internal var onDelete: ((position: Int) -> Unit)? = null

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView as? LinearLayout ?: LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val pad = ConvertUtils.dp2px(10f)
            setPadding(pad, pad, pad, pad)
            addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) })
        }
        (row.getChildAt(0) as TextView).text = items[position]
        row.getChildAt(1).setOnClickListener { onDelete?.invoke(position) }
        return row
    }
}
