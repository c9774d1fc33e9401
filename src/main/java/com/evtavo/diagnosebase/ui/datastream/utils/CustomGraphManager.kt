/*
 * Drives a live data-stream chart inside a RelativeLayout, either as a combined multi-series chart
 * with a legend or as a single series overlaid with min/max reference lines. Callers assign
 * selectMap, which maps a stream index to the sub-item indices to plot, an empty list meaning the
 * whole stream. That assignment recomputes selectCount, whose setter rebuilds the combined chart.
 * Each updateDataStream call copies the newest window of values into the current chart's series,
 * while a Handler loop repaints the active view every 100 ms as long as the layout is attached.
 * The chart views are lateinit, so show or a selectMap assignment has to build one before updates
 * can render.
 */
package com.evtavo.diagnosebase.ui.datastream.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.evtavo.diagnosebase.chart.CombineDataStreamChart
import com.evtavo.diagnosebase.chart.DataStreamChart
import com.evtavo.diagnosebase.chart.DataStreamGraphicalView
import com.evtavo.diagnosebase.chart.model.XYMultipleSeriesDataset
import com.evtavo.diagnosebase.chart.model.XYSeries
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer
import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView
import com.evtavo.tt.diagnosebases.R

class CustomGraphManager(private var graphLayout: RelativeLayout) :
    ReferenceLineLayer.OnLineLayerCursorChangeListener {
    /**
     * Read when a chart is built to decide whether a touch listener bound to that chart's renderer
     * is installed on graphLayout; show sets it before building.
     */
    private var isAllowChangeGrid = false
    var uiType = "800"
    /**
     * Number of plotted series: one per whole stream plus one per selected sub-item. Any
     * assignment stops the repaint loop, discards every child view, builds a fresh combined chart
     * sized to the count and restarts the loop. An exception while building is only printed, and
     * the loop still restarts.
     */
    private var selectCount = 0
        set(value) {
            field = value
            mHandler.removeCallbacksAndMessages(null)
            try {
                graphLayout.removeAllViews()
                initCombinedChart(value)
                currentChartType = ChartType.COMBINED
            } catch (e: Exception) {
                e.printStackTrace()
            }
            refreshChart()
        }
    /**
     * Assigning a new map always triggers a rebuild through selectCount, even when the count is
     * unchanged.
     */
    var selectMap = LinkedHashMap<Int, ArrayList<Int>>()
        set(value) {
            field = value
            selectCount = getSelectCount()
        }
    var standardValueHelper = StandardValueHelper()
        set(value) {
            field = value
            // Reference lines are switched on only when exactly one series is plotted and a
            // standard value has been chosen.
            if (selectCount == 1 && value.isChooseStandardValue) {
                isShowMinAndMax = true
                refreshChart()
            }
        }

    //每个单独修改最大最小值的值
    var singleMin = 0.0
        /**
         * Written by the standard-value parsing, by initMinAndMax and by the line setters;
         * readable from outside.
         */
        private set
    var singleMax = 0.0
        private set

    //点击点时的单独修改
    private var isShowMinAndMax = false
    /**
     * Set by initMinAndMax so that renderSingleChart draws the caller's limits instead of looking
     * them up.
     */
    private var isInitSingleMinAndMax = false
    var currentChartType: ChartType = ChartType.UN_DEFAULT
        private set
    private lateinit var singleSeries: XYSeries
    private lateinit var singleRenderer: DataStreamSeriesRenderer
    private lateinit var singleGraphView: DataStreamGraphicalView
    private lateinit var singleChartWrap: ChartWrapper

    private lateinit var singleMinAndMaxView: SlideGaugeLayout

    private lateinit var combinedSeries: XYMultipleSeriesDataset
    private lateinit var combinedRenderer: XYMultipleSeriesRenderer
    private lateinit var combinedGraphView: DataStreamGraphicalView
    private lateinit var combinedLegendView: CustomLegendView

    private lateinit var singleReferenceLineLayer: ReferenceLineLayer

    /**
     * Looper.myLooper()!! throws if the manager is created on a thread without a Looper. Message 1
     * invalidates whichever chart is current and re-posts itself after 100 ms, forming the repaint
     * loop.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                when (currentChartType) {
                    ChartType.SINGLE -> singleGraphView.postInvalidate()
                    ChartType.COMBINED -> combinedGraphView.postInvalidate()
                    else -> {
                    }
                }
                sendEmptyMessageDelayed(1, 100L)
            } else {
                super.handleMessage(msg)
            }
        }
    }

    init {
        // The repaint loop runs only while the chart layout is attached to a window.
        graphLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (currentChartType != ChartType.UN_DEFAULT) refreshChart()
            }

            override fun onViewDetachedFromWindow(v: View) {
                mHandler.removeCallbacksAndMessages(null)
            }
        })
    }

    /**
     * Left edge of the visible x window: with a grid range of 100 and times 250 it returns 150,
     * and with times 60 it returns 0.
     */
    private fun getCombinedStartTime(nowTimes: Long): Long {
        val chartXRanger = combinedGraphView.chart.renderer.xGridRange
            .toLong()
        return if (nowTimes > chartXRanger) {
            nowTimes - chartXRanger
        } else 0
    }

    private fun getSingleStartTime(nowTimes: Long): Long {
        val chartXRanger = singleGraphView.chart.renderer.xGridRange
            .toLong()
        return if (nowTimes > chartXRanger) {
            nowTimes - chartXRanger
        } else 0
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCombinedChart(dataStreamCount: Int) {
        // Renderer, dataset and legend are all sized to dataStreamCount, which lets
        // renderCombinedCharts check the dataset's series count against selectCount.
        combinedRenderer =
            XYMultipleSeriesRenderer(dataStreamCount).defaultInit(graphLayout.context, dataStreamCount)
        combinedSeries = XYMultipleSeriesDataset().defaultInit(dataStreamCount)
        val chart = CombineDataStreamChart(combinedRenderer, combinedSeries)
        combinedGraphView = DataStreamGraphicalView(graphLayout.context, chart)

        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The legend sits at the bottom and the chart fills the space above it, positioned by the
        // legend's id.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        combinedLegendView = CustomLegendView(graphLayout.context, dataStreamCount)
        graphLayout.addView(combinedLegendView, lp)

        val combineLp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        combineLp.addRule(RelativeLayout.ABOVE, combinedLegendView.id)
        graphLayout.addView(combinedGraphView, combineLp)
        if (isAllowChangeGrid) {
            val mTouchUtil = DiagnoseGraphTouchUtil()
            // The touch handler ignores moves shorter than 10 and works on this chart's renderer,
            // replacing any earlier listener on graphLayout.
            mTouchUtil.setLestMoveDis(10f)
            mTouchUtil.setDefaultRenderer(combinedRenderer)
            graphLayout.setOnTouchListener(mTouchUtil)
        }
    }

    private fun initMinAndMaxByStandardValue(standardValue: String) {
        // Spaces are removed and the text is split on "-": "10 - 20" gives min 10.0 and max 20.0.
        // A missing or non-numeric part becomes 0.0.
        val split = standardValue.replace(" ", "").split("-")
        singleMin = try {
            split[0].toDouble()
        } catch (e: Exception) {
            0.0
        }
        singleMax = try {
            split[1].toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    private fun initSingleChart() {
        // 图形浮层布局
        singleRenderer = DataStreamSeriesRenderer().defaultInit(graphLayout.context)
        singleSeries = XYSeries("").defaultInit()
        singleGraphView =
            DataStreamGraphicalView(graphLayout.context, DataStreamChart(singleRenderer, singleSeries))
        singleChartWrap = ChartWrapper(singleGraphView, singleRenderer)
        // The inflated layout is the gauge layer for the reference lines, padded horizontally by
        // graphMargin[1] and graphMargin[3] and added first. The graph view is added last, so it
        // is drawn above the gauge.
        LayoutInflater.from(graphLayout.context).inflate(
            R.layout.diag_layer_reference_line, null
        ).also { singleMinAndMaxView = it as SlideGaugeLayout }.also {
            (it as SlideGaugeLayout).setPadding(
                graphMargin[1], 0, graphMargin[3],
                0
            )
        }.also { graphLayout.addView(it, -1, -1) }.run {
            // The gauge measures against the chart wrapper, and the ReferenceLineLayer built on it
            // reports cursor changes back to this manager.
            singleMinAndMaxView.setMeasureSubject(singleChartWrap)
            singleReferenceLineLayer = ReferenceLineLayer(singleMinAndMaxView, graphLayout.context)
        }.run {
            singleReferenceLineLayer.setOnLineLayerCursorChangeListener(this@CustomGraphManager)
            singleReferenceLineLayer.resetReferenceLine(false)
        }.run { graphLayout.addView(singleGraphView, -1, -1) }
        if (isAllowChangeGrid) {
            val mTouchUtil = DiagnoseGraphTouchUtil()
            mTouchUtil.setLestMoveDis(10f)
            mTouchUtil.setDefaultRenderer(singleRenderer)
            graphLayout.setOnTouchListener(mTouchUtil)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun refreshChart() {
        // Removing pending messages first keeps only one repaint loop running, however often this
        // is called.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessage(1)
    }

    /**
     * 绘制曲线图
     */
    private fun renderCombinedCharts(
        data: MutableList<ArrayList<BasicDataStreamBean>>, times: Long
    ) {
        // Keys are "i" for a whole stream and "i|j" for sub-item j of stream i. Each sub-item key
        // gathers that sub-item from every bean of the stream, in order. Beans without sub-items
        // are skipped for sub-item keys.
        val renderData = HashMap<String, ArrayList<BasicDataStreamBean>>()
        selectMap.forEach { (i, values) ->
            val items = data[i]
            if (values.isEmpty()) {
                renderData[i.toString()] = items
                return@forEach
            }
            for (bean in items) {
                if (bean !is BasicDataStreamWithSubItemBean) continue
                bean.arrSubItemDataStream.also { ite ->
                    values.forEach { value ->
                        val beans = renderData["$i|$value"] ?: ArrayList<BasicDataStreamBean>()
                        beans.add(ite[value])
                        renderData["$i|$value"] = beans
                    }
                }
            }
        }
        // Skips rendering when the dataset was built for a different number of series than is
        // currently selected.
        if (combinedSeries.seriesCount == selectCount) {
            synchronized(combinedSeries) {
                val legendData = ArrayList<ArrayList<BasicDataStreamBean>>()
                var start = 0
                val nowTimes: Long = getCombinedStartTime(times)
                // Series are filled by the position of each entry in renderData's iteration order,
                // and each entry's bean list also goes to the legend in that order.
                renderData.entries.forEachIndexed { index, entry ->
                    combinedSeries.getSeriesAt(index).let {
                        it.clear()
                        val beans = entry.value
                        // Only the newest xGridRange points are plotted. With a range of 100, 180
                        // beans and times 250, start is 80 and x runs from 150 to 249, ending at
                        // the current time.
                        start = if (beans.size > combinedGraphView.chart.renderer.xGridRange) {
                            beans.size - combinedGraphView.chart.renderer.xGridRange
                        } else {
                            0
                        }
                        legendData.add(beans)
                        for (i in start until beans.size) {
                            val temp = beans[i].dbValue
                            // NaN values are drawn as 0.0 so that the series has no gaps.
                            if (java.lang.Double.isNaN(temp)) {
                                it.add((nowTimes + i - start).toDouble(), 0.0)
                            } else {
                                it.add((nowTimes + i - start).toDouble(), temp)
                            }
                        }
                        DataStreamUpdatingUtils.resetAxis(combinedRenderer, it, times.toDouble(), index)
                    }
                }
                combinedLegendView.setData(times, legendData)
            }

        }
    }

    /**
     * 绘制曲线图
     */
    private fun renderSingleChart(
        data: MutableList<ArrayList<BasicDataStreamBean>>, times: Long
    ) {
        // firstNotNullOf stops after the first map entry, because the lambda's value is Unit and
        // never null. Only the first selected stream is drawn, and an empty selectMap makes it
        // throw NoSuchElementException.
        synchronized(singleSeries) {
            var start = 0
            val nowTimes = getSingleStartTime(times)
            selectMap.firstNotNullOf { me ->
                singleSeries.clear()
                val ll: MutableList<BasicDataStreamBean> = ArrayList()
                val le = if (me.value.isEmpty()) {
                    data[me.key]
                } else {
                    // With sub-items selected, only the first sub-index is plotted.
                    data[me.key].filterIsInstance<BasicDataStreamWithSubItemBean>().map {
                        it.arrSubItemDataStream[me.value.first()]
                    }
                }
                ll.addAll(le)
                start = if (ll.size > singleGraphView.chart.renderer.xGridRange) {
                    ll.size - singleGraphView.chart.renderer.xGridRange
                } else {
                    0
                }
                for (i in start until ll.size) {
                    val bean = ll[i]
                    val temp = bean.dbValue
                    if (temp == null || temp.isNaN()) {
                        singleSeries.add((nowTimes + i - start).toDouble(), 0.0)
                    } else {
                        singleSeries.add((nowTimes + i - start).toDouble(), temp)
                    }
                }
                DataStreamUpdatingUtils.resetAxis(singleRenderer, singleSeries, times)
                // Limits come from initMinAndMax when that was called. Otherwise they come from
                // the standard-value table keyed by the newest bean's title, or else from parsing
                // that bean's standardvalue text. ll.last() needs at least one bean.
                if (isShowMinAndMax) {
                    if (isInitSingleMinAndMax) {
                        singleReferenceLineLayer.resetReferenceLine(true)
                        // Both checks are off, so the given values replace singleMax and singleMin
                        // as they are.
                        setMaxLineValue(singleMax, bNeedSetLine = true, bNeedCheck = false)
                        setMinLineValue(singleMin, bNeedSetLine = true, bNeedCheck = false)
                        singleReferenceLineLayer.SetMaxMin(singleChartWrap, singleMax, singleMin)
                    } else {
                        if (standardValueHelper.isChooseStandardValue) {
                            standardValueHelper.standardValueMap[ll.last().title]?.let {
                                if (it.min != null && it.max != null) {
                                    singleReferenceLineLayer.resetReferenceLine(true)
                                    setMaxLineValue(
                                        it.max!!, bNeedSetLine = true, bNeedCheck = false
                                    )
                                    setMinLineValue(
                                        it.min!!, bNeedSetLine = true, bNeedCheck = false
                                    )
                                    singleReferenceLineLayer.SetMaxMin(
                                        singleChartWrap, it.max!!, it.min!!
                                    )
                                    singleMin = it.min!!
                                    singleMax = it.max!!
                                }
                            }
                        } else {
                            initMinAndMaxByStandardValue(ll.last().standardvalue ?: "")
                        }
                    }
                } else {
                    initMinAndMaxByStandardValue(ll.last().standardvalue ?: "")
                }

            }
        }

    }

    /**
     * An empty sub-item list counts as one series and a non-empty one counts as its size: {0: [],
     * 3: [1, 2]} gives 3.
     */
    fun getSelectCount(): Int {
        var dataCount = 0
        selectMap.forEach {
            if (it.value.isEmpty()) dataCount++
            else dataCount += it.value.size
        }
        return dataCount
    }


    override fun OnLineLayerCursorChanged(type: Int, value: Double) {
    }

    private fun setMaxLineValue(
        maxValue: Double, bNeedSetLine: Boolean, bNeedCheck: Boolean
    ) {
        // Rounding goes through the layer's formatter, so the stored maximum has that format's
        // precision.
        val dDataMax = singleReferenceLineLayer.mDF.format(maxValue).toDouble()

        // With the check on and the lines shown, the maximum only moves upward: a value not above
        // the current singleMax is ignored.
        val realData = if (isShowMinAndMax && bNeedCheck && !(dDataMax > singleMax)) {
            singleMax
        } else {
            dDataMax
        }
        singleMax = realData
        if (bNeedSetLine) {
            // Type 1 addresses the maximum line here; setMinLineValue uses 2 for the minimum line.
            singleReferenceLineLayer.checkValueCanShow(
                singleChartWrap,
                1,
                realData
            )
            singleReferenceLineLayer.setReferenceLineValue(
                singleChartWrap, realData, 1, true
            )
        }
    }

    private fun setMinLineValue(
        minValue: Double, bNeedSetLine: Boolean, bNeedCheck: Boolean
    ) {
        val dDataMin = singleReferenceLineLayer.mDF.format(minValue).toDouble()

        // Mirror of the maximum check: with the check on, the minimum only moves downward.
        val realData = if (isShowMinAndMax && bNeedCheck && !(dDataMin < singleMin)) {
            singleMin
        } else {
            dDataMin
        }
        singleMin = realData
        if (bNeedSetLine) {
            singleReferenceLineLayer.checkValueCanShow(
                singleChartWrap,
                2,
                realData
            )
            singleReferenceLineLayer.setReferenceLineValue(
                singleChartWrap, realData, 2, true
            )

        }
    }

    /**
     * Returns null unless exactly one stream key is selected. For that key it returns the first
     * sub-item index if any are listed, otherwise the stream index itself.
     */
    fun getDataIndexWhenSelectOne(): Int? {
        //只有单独一个数据流时，返回该数据流下标
        selectMap.keys.also {
            if (it.size != 1) return null
        }.first().let { key ->
            if (selectMap[key]!!.size != 0) return selectMap[key]!!.get(0)
            return key
        }
    }

    /**
     * The flag is stored before the chart is built because initCombinedChart reads it when
     * deciding whether to install the touch listener.
     */
    fun show(isAllowChangeGrid: Boolean = true) {
        this.isAllowChangeGrid = isAllowChangeGrid
        graphLayout.removeAllViews()
        initCombinedChart(selectCount)
        currentChartType = ChartType.COMBINED
        refreshChart()
    }

    /**
     * The limits take effect on the next renderSingleChart call, which redraws both reference
     * lines from them.
     */
    fun initMinAndMax(min: Double, max: Double) {
        isShowMinAndMax = true
        isInitSingleMinAndMax = true
        singleMin = min
        singleMax = max
        refreshChart()
    }

    fun hideMinAndMax() {
        isShowMinAndMax = false
        refreshChart()
    }

    fun updateDataStream(
        data: MutableList<ArrayList<BasicDataStreamBean>>, times: Long
    ) {
        // The value is compared first because assigning selectCount rebuilds the whole chart;
        // doing that on every update would discard the series.
        val selectCount = getSelectCount()
        if (this.selectCount != selectCount) {
            this.selectCount = selectCount
        }
        // Every state other than COMBINED, including UN_DEFAULT, renders through the single chart,
        // whose views must already be built.
        if (currentChartType == ChartType.COMBINED) {
            renderCombinedCharts(data, times)
        } else {
            renderSingleChart(data, times)
        }
    }

    enum class ChartType {
        UN_DEFAULT,
        SINGLE,
        COMBINED
    }

    companion object {
        private const val NO_MAX_LINE = 1
        private const val NO_MIN_LINE = 2
        /**
         * Has the same value as the literal message code 1 used by mHandler and refreshChart.
         */
        private const val REFRESH_CHART = 1
    }
}
