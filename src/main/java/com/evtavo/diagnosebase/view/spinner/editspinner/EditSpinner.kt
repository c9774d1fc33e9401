package com.evtavo.diagnosebase.view.spinner.editspinner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow

/**
 * An edit field with a history arrow: the arrow opens the adapter's entries under the field, a
 * picked entry fills the field, and an entry's delete mark reports its position.
 */
class EditSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editText: EditText = EditText(context, attrs).apply { id = NO_ID }
    private val arrow = ImageView(context).apply { setImageResource(android.R.drawable.arrow_down_float) }
    private val popup = ListPopupWindow(context)
    private var adapter: EditSpinnerAdapter? = null
    private var onDelete: ((position: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(arrow)
        popup.anchorView = this
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            adapter?.getItem(position)?.let {
                editText.setText(it)
                editText.setSelection(it.length)
            }
            popup.dismiss()
        }
        arrow.setOnClickListener {
            if ((adapter?.count ?: 0) > 0) popup.show()
        }
    }

    fun setAdapter(adapter: EditSpinnerAdapter) {
        this.adapter = adapter
        adapter.onDelete = { position ->
            popup.dismiss()
            onDelete?.invoke(position)
        }
        popup.setAdapter(adapter)
    }

    /** The entries changed (the adapter shows the same list): redraw them. */
    fun setItems(items: List<String>) {
        adapter?.notifyDataSetChanged()
    }

    fun setOnDeleteListener(listener: (position: Int) -> Unit) {
        onDelete = listener
    }

    fun setArrowGone() {
        arrow.visibility = GONE
    }
}
