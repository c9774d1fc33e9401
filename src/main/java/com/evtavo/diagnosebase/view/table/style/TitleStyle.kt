/*
 * Header defaults in pixels: text sized like rows, a 1dp divider, and 16dp by 2dp padding.
 */
package com.evtavo.diagnosebase.view.table.style

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.evtavo.tt.diagnosebases.R

//标题默认样式
class TitleStyle(context: Context) {
    /**
     * Unlike RowStyle, this holds a colour resource id rather than a drawable id, so callers must
     * resolve it as a colour.
     */
    var background=R.color.color_bg_table_title
    var textColor:Int=Color.parseColor("#000000")
    var textSize:Int=context.resources.getDimensionPixelSize(R.dimen.diag_table_row_text_size)
    var dividerColor:Int=Color.parseColor("#666666")
    var dividerSize:Int=ConvertUtils.dp2px(1f)
    var paddingHorizontal:Int=ConvertUtils.dp2px(16f)
    var paddingVertical:Int=ConvertUtils.dp2px(2f)
}
