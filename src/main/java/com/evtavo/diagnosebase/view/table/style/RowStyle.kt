/*
 * Default row look for the table: normal and selected background drawables, text, divider, padding
 * in pixels and a minimum height from resources.
 */
package com.evtavo.diagnosebase.view.table.style

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.evtavo.tt.diagnosebases.R

class RowStyle(context: Context) {
    var background=R.drawable.diag_bg_table_row
    var selectedBackground=R.drawable.diag_bg_table_row_selected
    val mineHeight:Float
    var textColor:Int=Color.parseColor("#000000")
    /**
     * toInt truncates the dimension, e.g. 13.5px becomes 13, unlike TitleStyle's
     * getDimensionPixelSize, which rounds it to 14.
     */
    var textSize:Int=context.resources.getDimension(R.dimen.diag_table_row_text_size).toInt()
    var dividerColor:Int=Color.parseColor("#666666")
    var dividerSize:Int=ConvertUtils.dp2px(1f)
    var paddingHorizontal:Int=ConvertUtils.dp2px(16f)
    var paddingVertical:Int=ConvertUtils.dp2px(6f)
    init {
        mineHeight = context.resources.getDimension(R.dimen.diag_item_mini_height)
    }
}
