/*
 * Shows one data stream as a single-line chart inside a RelativeLayout and redraws it from a
 * sliding window of values. The constructor removes the layout's existing child views, configures
 * a renderer through defaultInit with smaller text, narrower side margins and the given line
 * color, then adds a chart view that fills the layout. updateDataStream keeps only the newest
 * xGridRange values, places them on x positions that end just before the given time, lets
 * DataStreamUpdatingUtils.resetAxis adjust the axes, and invalidates the view.
 */
package com.evtavo.diagnosebase.ui.datastream.utils

import android.widget.RelativeLayout
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.chart.DataStreamChart
import com.evtavo.diagnosebase.chart.DataStreamGraphicalView
import com.evtavo.diagnosebase.chart.model.XYSeries
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer

class CustomGridGraphManager(graphLayout: RelativeLayout, lineColor: Int) {
    private var singleRenderer: DataStreamSeriesRenderer
    private var singleSeries: XYSeries
    private var singleGraphView: DataStreamGraphicalView

    init {
        graphLayout.removeAllViews()
        singleRenderer = DataStreamSeriesRenderer().defaultInit(graphLayout.context).apply {
            setAxisTitleTextSize(12.0f);
            setChartTitleTextSize(12.0f);
            setLabelsTextSize(12.0f);
            setLegendTextSize(12.0f);
            setLegendValueTextSize(12.0f);
            setXLabelsAngle(30f);
            // Narrows the second and fourth margin entries to 40.
            margins[1] = 40
            margins[3] = 40
            // Index 0 is the line renderer added by defaultInit; the type check skips the color
            // and width change if that entry is not an XYSeriesRenderer.
            seriesRenderers[0].let {
                if (it is XYSeriesRenderer){
                    it.color = lineColor
                    it.lineWidth = 3.toFloat()
                }
            }
        }
        singleSeries = XYSeries("").defaultInit()
        val dataStreamChart = DataStreamChart(singleRenderer, singleSeries)
        singleGraphView = DataStreamGraphicalView(graphLayout.context, dataStreamChart)
        graphLayout.addView(singleGraphView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * Returns where the visible window starts, floored at 0: with a grid range of 100, a time of
     * 250 gives 150 and a time of 80 gives 0.
     */
    private fun getSingleStartTime(nowTimes:Long): Long {
        val times = singleGraphView.chart.renderer.xGridRange
        return if (nowTimes > times) {
            nowTimes - times
        } else 0
    }

    /**
     * 更新曲线图
     *
     *
     * @param dataStreamList
     */
    fun updateDataStream(dataStreamList: List<BasicDataStreamBean>,times:Long) {
        // Clearing, refilling and axis reset happen under the series lock, so other code that
        // locks the same series never sees it half filled; the redraw request is made after the
        // lock is released.
        synchronized(singleSeries) {
            val startTime = getSingleStartTime(times)
            singleSeries.clear()
            var start = 0
            val fpsNum = singleGraphView.chart.renderer.xGridRange
            // Only the newest fpsNum values are kept: 130 values with a range of 100 gives start =
            // 30, so indices 30 to 129 are plotted.
            if (dataStreamList.size > fpsNum) {
                start = dataStreamList.size - fpsNum
            }
            for (i in start until dataStreamList.size) {
                val dataStream = dataStreamList[i]
                if (dataStream.dbValue != null && !dataStream.dbValue.toDouble().isNaN()) {
                    // The x value is i - start + startTime; with the example above and a time of
                    // 250, x runs from 150 to 249. Null or NaN values are plotted as 0.0, so the x
                    // positions stay contiguous.
                    singleSeries.add(i + startTime - start.toDouble(), dataStream.dbValue.toDouble())
                } else {
                    singleSeries.add(i + startTime - start.toDouble(), 0.0)
                }
            }
            DataStreamUpdatingUtils.resetAxis(singleRenderer, singleSeries,times)
        }
        singleGraphView.invalidate()
    }

}
