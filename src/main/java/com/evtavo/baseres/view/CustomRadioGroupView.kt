/*
 * Builds a horizontal row of single-choice options from a list of titles, each inflated from one
 * item layout holding an icon and a label. setOptions rebuilds the row and optionViews together,
 * so list positions match option indices. A tap stores the new selectedIndex, redraws every icon
 * through updateSelection, then reports the index and title to the listener. getSelectedLabel
 * reads the label back from the view at selectedIndex.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evtavo.tt.baseres.R

class CustomRadioGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * -1 means nothing is selected; setOptions may also store an index outside the list, and then
     * no icon shows as checked and getSelectedLabel returns null.
     */
    var selectedIndex = -1
        private set

    private val optionViews = mutableListOf<View>()
    private var onOptionSelected: ((Int, String) -> Unit)? = null
    fun setOnOptionSelectedListener(listener: (Int, String) -> Unit) {
        onOptionSelected = listener
    }

    init {
        orientation = HORIZONTAL
    }
    // 设置选项列表
    fun setOptions(options: List<String>, defaultSelectedIndex: Int = 0) {
        removeAllViews()
        optionViews.clear()
        // The default index is stored before the loop so each item can draw its initial icon
        // directly, without a later updateSelection pass.
        selectedIndex = defaultSelectedIndex

        options.forEachIndexed { index, title ->
            val view = LayoutInflater.from(context).inflate(R.layout.custom_radio_item, this, false)
            val icon = view.findViewById<ImageView>(R.id.itemIcon)
            val text = view.findViewById<TextView>(R.id.itemTitle)
            text.text = title
            
            // 设置初始状态
            icon.setImageResource(
                if (index == selectedIndex) R.drawable.selector_checkbox_checked
                else R.drawable.selector_checkbox
            )
            
            // 设置点击事件
            view.setOnClickListener {
                // Tapping the option that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (selectedIndex != index) {
                    selectedIndex = index
                    updateSelection()
                    onOptionSelected?.invoke(index, title)
                }
            }
            
            optionViews.add(view)
            addView(view)
        }
    }

    // 获取当前选中的文本
    fun getSelectedLabel(): String? {
        // getOrNull turns -1 or any out-of-range index into null instead of throwing.
        return optionViews.getOrNull(selectedIndex)?.let {
            it.findViewById<TextView>(R.id.itemTitle)?.text?.toString()
        }
    }

    private  fun updateSelection() {
        optionViews.forEachIndexed { index, view ->
            val icon = view.findViewById<ImageView>(R.id.itemIcon)
            icon.setImageResource(
                if (index == selectedIndex) {
                    R.drawable.selector_checkbox_checked
                } else {
                    R.drawable.selector_checkbox
                }
            )
        }
    }
}
