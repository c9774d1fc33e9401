/*
 * Shows a page of data-stream items on one combined chart, inside a padded RelativeLayout with a
 * title strip at the top and a 140dp legend area pinned to the bottom. The constructor adds both
 * child layouts before handing this layout to CustomCombinedGrapPage, turns off the standard line
 * and shows the chart sized for pageSize series. refreshData then picks one page of items out of
 * the sample rows, regroups them per item and pushes them to the same chart.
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

class GraphCombinedView : RelativeLayout {
    /**
     * Series count given to the chart before the first refreshData; later calls use the real page
     * length instead.
     */
    private val pageSize = 4
    private val combinationChart: CustomCombinedGrapPage

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        id = R.id.rl_customCombine
        setBackgroundResource(R.drawable.diag_bottom_title_bg)
        // -1 is MATCH_PARENT on both axes, so the view fills a FrameLayout parent.
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        setPadding(
            XPopupUtils.dp2px(context, 12f),
            XPopupUtils.dp2px(context, 12f),
            XPopupUtils.dp2px(context, 12f), XPopupUtils.dp2px(context, 12f)
        )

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
        val legendLayoutParams = LayoutParams(-1, XPopupUtils.dp2px(context, 140f))
        legendLayoutParams.addRule(ALIGN_PARENT_BOTTOM)
        legendLayout.layoutParams = legendLayoutParams
        addView(legendLayout)

        // Built only after the title and legend layouts have been added, with this layout passed
        // in as its host.
        combinationChart = CustomCombinedGrapPage(context, this, false)
        /**
         * 关闭标准线绘制
         */
        combinationChart.setHaveStandValue(false)
        combinationChart.resetDataToShow(pageSize, true)
        combinationChart.show()
    }

    fun refreshData(
        page: Int,
        size: Int,
        data: ArrayList<ArrayList<BasicDataStreamBean>>,
        times: Long
    ) {
        if (data.isEmpty()) return
        val dataCopy = arrayListOf<ArrayList<BasicDataStreamBean>>()
        // data is indexed [sample][item], and every row must hold at least data[0].size items or
        // data[cls][i] throws; the loop turns it into one list per item, e.g. page 1 and size 4
        // keep items 4 to 7.
        for (i in 0 until data[0].size) {
            if (i >= page * size && i < (page + 1) * size) {
                val data_sortObj = arrayListOf<BasicDataStreamBean>()
                for (cls in 0 until data.size) {
                    // Inclusive bound: times 2 keeps samples 0, 1 and 2.
                    if (cls <= times) { //过滤掉无效数据点
                        data_sortObj.add(data[cls][i])
                    }
                }
                dataCopy.add(data_sortObj)
            }
        }

        // Resized to dataCopy.size, which is below size on a last partial page and zero when page
        // is past the end.
        combinationChart.resetDataToShow(dataCopy.size, true)
        combinationChart
            .updateDataStream(dataCopy, times, null, false)
    }
}
