/*
 * Draws one chart cell for GraphGridView: a full-size RelativeLayout with a wrap-content title
 * strip on top and a 140dp legend area at the bottom, both added before CustomCombinedGrapPage is
 * given this layout. The chart is set up in grid mode without the standard line, and refreshData
 * forwards each list of series and the sample count to it unchanged.
 */
package com.evtavo.diagnosebase.view.graph

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.lxj.xpopup.util.XPopupUtils
import com.evtavo.diagnosebase.ui.datastream.utils.CustomCombinedGrapPage
import com.evtavo.tt.diagnosebases.R

class GraphView : RelativeLayout {
    private val combinationChart: CustomCombinedGrapPage // 折线图绘制视图

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        //标题栏
        val titleLayout = LinearLayout(context)
        titleLayout.id = R.id.ll_text_lis_title_layout
        val textLayoutParams = LayoutParams(-1, -2)
        titleLayout.layoutParams = textLayoutParams
        titleLayout.orientation = LinearLayout.VERTICAL
        addView(titleLayout)
        //图例布局
        val legendLayout = FrameLayout(context)
        legendLayout.id = R.id.fl_legendView
        // Legend area is a fixed 140dp, pinned to the bottom edge by ALIGN_PARENT_BOTTOM.
        val legendLayoutParams = LayoutParams(-1, XPopupUtils.dp2px(context, 140f))
        legendLayoutParams.addRule(ALIGN_PARENT_BOTTOM)
        legendLayout.layoutParams = legendLayoutParams
        addView(legendLayout)
        //折线图
        combinationChart = CustomCombinedGrapPage(context, this, false)

        /**
         * 关闭标准线绘制
         */
        combinationChart.setHaveStandValue(false)
        combinationChart.initGridGraphView(true)
        combinationChart.show()
    }

    fun refreshData(
        times: Long,
        data: ArrayList<ArrayList<BasicDataStreamBean>>,
    ) {
        // 数据为空
        if (data.isEmpty()) return
        // Empty input has already returned, leaving the chart not updated; otherwise the data goes
        // through as given, with null and false as the last two arguments.
        combinationChart.updateDataStream(data, times, null, false)
    }
}
