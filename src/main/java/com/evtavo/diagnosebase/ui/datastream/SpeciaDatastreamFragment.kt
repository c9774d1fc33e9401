/*
 * Displays a special data-stream screen: the first group of values is drawn as a line chart and
 * the second group as a progress-bar readout, and both can be recorded. initData reads the lists,
 * axis limits and counts from the bundle, and fillDataValueRange builds a matching list of min/max
 * ranges and type codes for recording. refreshUi builds the chart views on its first call where
 * both lists have data. After that it calls refreshChartView, which adds a series through
 * addNewSeries and updates the readout, or erases the chart when the screen width or top-view
 * height has changed. Two stacked DataStreamGraphicalView instances share one series list, and a
 * recording in progress blocks back navigation until it stops.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.mycar.jni.RANGE_STRING
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.chart.DataStreamGraphicalView
import com.evtavo.diagnosebase.chart.SpecialDataStreamChart
import com.evtavo.diagnosebase.chart.model.XYSeries
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer
import com.evtavo.diagnosebase.ui.datastream.logic.DataStreamManager
import com.evtavo.diagnosebase.ui.datastream.logic.TcDataStreamManager
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.view.ProgressbarGraduation
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpeciaDataStreamBinding
import java.io.File
import java.text.NumberFormat
import java.util.Date
import kotlin.math.abs

/**
 * Scene that owns the chart views, the single addition row and the recording state; refreshUi
 * reads vb, so initView must have run before initData.
 */
class SpeciaDatastreamFragment : BaseScene() {
    private lateinit var vb: DiagFragmentSpeciaDataStreamBinding

    /**
     * Created once in initData and reused afterwards; onDestroyView dereferences it with !!, so it
     * must exist by then.
     */
    private var mDSManager: DataStreamManager? = null

    private lateinit var renderer: DataStreamSeriesRenderer

    /**
     * Single inflated row holding the title, value and progress-bar widgets for the second group;
     * it is created in initView.
     */
    private lateinit var additionItem: View

    /**
     * Holder for one second-group row's widgets; every field stays null until
     * refreshBottomViewProgressBar fills it.
     */
    data class AdditionView(
        var title: TextView? = null,
        var value: TextView? = null,
        var progressbar: ProgressbarGraduation? = null
    )

    private var title = ""
    private var limit = false // 是否开启极限测试
    /**
     * firstMin and firstMax set the chart's Y axis and become the min and max of every first-group
     * range.
     */
    private var firstMin = 0
    private var firstMax = 0
    /**
     * firstCount sets how many first-group ranges are produced and the Y label count; secondCount
     * sets how many AdditionView entries are built.
     */
    private var firstCount = 0
    private var secondCount = 0
    private var firstList: List<BasicDataStreamBean> = ArrayList()
    private var secondList: List<BasicDataStreamBean> = ArrayList()
    /**
     * Type codes that line up with mDataRanges: 1 for each first-group entry and 3 for each
     * second-group entry.
     */
    private var mDataStreamType: IntArray? = null
    /**
     * Min/max strings sent with each recorded sample: the first-group entries come first, then one
     * entry per second-group item.
     */
    private val mDataRanges = ArrayList<RANGE_STRING>()
    private var mAdditionItemViews: ArrayList<AdditionView> = ArrayList()

    // 隐藏属性
    private var useTopView = true
    /**
     * Time in ms of the last toast asking the user to stop recording; it limits the toast to once
     * per 2000 ms.
     */
    private var endTimeShowToast = 0L
    /**
     * Screen width and top-view height at the last check; 0 means nothing has been recorded yet.
     */
    private var oldWidth = 0
    private var oldHeight = 0
    /**
     * Series list shared by both chart objects; addNewSeries trims it to the two most recent
     * series.
     */
    private var mXYSeriesList: MutableList<XYSeries> = ArrayList()
    private var topChart: SpecialDataStreamChart? = null
    private var dataStreamGraphicalView: DataStreamGraphicalView? = null
    private var dataStreamGraphicalViewTop: DataStreamGraphicalView? = null

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_specia_data_stream
    }

    override fun initView() {
        // Binds to the already inflated root, so requireView() must be non-null here.
        vb = DiagFragmentSpeciaDataStreamBinding.bind(requireView())
        initBottomBar()?.apply {
            refresh(
                getCustomBottomBtn(
                    getString(R.string.diag_btn_record), getString(R.string.diag_btn_clear)
                )
            )
        }
        // The record view's own stop callback only stops that view.
        vb.dataStreamRecordView.setRecordStopListener { vb.dataStreamRecordView.stopRecord() }
        // Inflates the addition row once; refreshBottomViewProgressBar later looks up its widgets.
        initBottomViewProgressBar()
    }

    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        // Matches on the button label, so it compares against the same string resources that
        // initView passed to the bottom bar.
        title.let {
            when (it) {
                getString(R.string.diag_btn_record) -> {
                    DiagnoseCreate.apply {
                        // Recording starts only when it is not already running, free external
                        // space in GiB is above the fixed threshold, and the temp directory exists
                        // or can be created; if any check fails, the tap does nothing.
                        if (getDiagnoseRunningInfo()?.isDatastreamRecord == false) {
                            if (SDCardUtils.getExternalAvailableSize() / 1024f / 1024f / 1024f > 2.861023E-5f) {
                                if (FileUtils.createOrExistsDir(File(getTempPath()))) {
                                    getDiagnoseRunningInfo()?.isDatastreamRecord = true
                                    setDatastreamRecordFlag(true, 13)
                                    // The recorder gets the combined first-then-second list, so
                                    // its columns follow the same order as mDataRanges and
                                    // mDataStreamType.
                                    val dataArr =
                                        assembleCombinationDataForRecord(firstList, secondList)
                                    vb.dataStreamRecordView.setData(dataArr, dataArr.size)
                                    vb.dataStreamRecordView.startRecord()
                                }
                            }
                        }
                    }
                }
                getString(R.string.diag_btn_clear) -> {
                    // Clear only erases the plotted series; the lists, ranges and progress readout
                    // stay as they are.
                    callBackOnSetMaxMinClick()
                }
            }
        }
    }

    /**
     * 擦除图表
     */
    private fun callBackOnSetMaxMinClick() {
        eraseChart()
    }

    override fun onDestroyView() {
        // Stops an active recording and resets the shared isDatastreamRecord flag.
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord == true) {
            vb.dataStreamRecordView.stopRecord()
            DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = false
        }
        // Drops the snapshot bitmap and the view reference, so eraseChart does nothing after this
        // point.
        dataStreamGraphicalView?.bitmap = null
        dataStreamGraphicalView = null
        super.onDestroyView()
        // Non-null assertion: this throws if initData never created the manager.
        mDSManager!!.clear()
    }

    override fun initData(bundle: Bundle?) {
        // When no bundle is passed, the fields keep their defaults and fillDataValueRange is
        // skipped.
        bundle?.apply {
            title = getString("Title", "")
            limit = getBoolean("Limit", false)
            firstMin = getInt("FirstMin", 0)
            firstMax = getInt("FirstMax", 0)
            firstCount = getInt("FirstCount", 0)
            secondCount = getInt("SecondCount", 0)
            firstList = getSerializable("FirstList").caseArray<BasicDataStreamBean>()
            secondList = getSerializable("SecondList").caseArray<BasicDataStreamBean>()

            // Must run after the lists and counts are read, because it sizes and fills the ranges
            // from them.
            fillDataValueRange()
        }

        // The special item is added only when the manager is first created, and only if firstList
        // has entries.
        if (mDSManager == null) {
            val data = ArrayList<ArrayList<BasicDataStreamBean>>()
            mDSManager = TcDataStreamManager(data, 0)
            mDSManager!!.setIsSpeciaDataStream(true)

            //add item
            if (firstList.isNotEmpty()) mDSManager!!.addSpecialDataStreamItem(
                firstList, secondList
            )
        }
        //显示标题
        val title: String = getString(R.string.diag_fragment_title_powerbalance)
        // The subtitle uses the power-balance string resource, not the Title argument stored in
        // the field of the same name.
        DiagnoseCreate.getDiagnoseRunningInfo()?.subTitle = title


        refreshUi()
    }

    /**
     * 刷新UI
     */
    private fun refreshUi() {
        if (null != mDSManager) {

            // Nothing is drawn or recorded until both groups have data.
            if (firstList.isNotEmpty() && secondList.isNotEmpty()) {
                // An empty container means the chart views do not exist yet, so the first call
                // only builds them and adds no series.
                if (vb.viewChartContainer.childCount == 0) {
                    initChartView()
                } else {
                    refreshChartView()
                }
                // While recording, every refresh appends one sample of the combined values with
                // the ranges and type codes; a null type array is sent as an empty one.
                if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord == true) {
                    vb.dataStreamRecordView.recordSpeciaData(
                        assembleCombinationDataForRecord(firstList, secondList),
                        mDataRanges,
                        mDataStreamType ?: intArrayOf()
                    )
                }


            }
        }
    }

    /**
     * 组装正常数据流和极限测试的数据流为一个数据数组，给数据流记录使用
     * @param mainDataList
     * @param additionDataList
     * @return
     */
    private fun assembleCombinationDataForRecord(
        mainDataList: List<BasicDataStreamBean>,
        additionDataList: List<BasicDataStreamBean>
    ): ArrayList<BasicDataStreamBean> {
        // The result is mainDataList followed by additionDataList, each in its own order: 3 first
        // items and 2 second items give 5 entries, with the second-group items at indices 3 and 4.
        val result = ArrayList<BasicDataStreamBean>()

        var i = 0
        val count = mainDataList.size
        while (i < count) {
            result.add(mainDataList[i])
            i++
        }

        i = 0
        while (i < additionDataList.size) {
            result.add(additionDataList[i])
            i++
        }
        return result
    }


    private fun fillDataValueRange() {
        mDataRanges.clear()
        // Allocated only on the first call, sized firstCount plus the second list's length, with
        // one code for each range added below.
        if (null == mDataStreamType) {
            mDataStreamType = IntArray(firstCount + secondList.size)
        }

        var dataIndex = 0
        var i = 0
        // Every first-group range is the same: firstMin 0 and firstMax 100 give min "0" and max
        // "100", repeated firstCount times.
        while (i < firstCount) {
            val string_range = RANGE_STRING()
            string_range.max = firstMax.toString()
            string_range.min = firstMin.toString()
            // 当前值类型
            mDataStreamType!![dataIndex] = 1
            mDataRanges.add(string_range)
            i++
            dataIndex++
        }

        i = 0

        // An exception ends the loop, so later second-group items get no range or type and
        // mDataRanges ends up shorter.
        try {
            while (i < secondList.size) {
                val srcUnit = secondList[i].srcUnit
                // srcUnit is read as "min|max": "-20|80" gives min "-20" and max "80". An empty
                // side leaves that bound as RANGE_STRING was constructed, and any other number of
                // parts leaves both bounds that way.
                val srcUnitArr = srcUnit.split("|").toTypedArray()

                val string_range = RANGE_STRING()
                if (2 == srcUnitArr.size) {
                    if (srcUnitArr[0].isNotEmpty()) {
                        string_range.min = srcUnitArr[0]
                    }
                    if (srcUnitArr[1].isNotEmpty()) {
                        string_range.max = srcUnitArr[1]
                    }
                }
                // 百分比类型
                mDataStreamType!![dataIndex] = 3
                mDataRanges.add(string_range)
                i++
                dataIndex++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 设置进度条参数
     * @param range
     * @param progressbar
     */
    private fun setProgressbarLabels(range: String, progressbar: ProgressbarGraduation?) {
        // Float.MIN_VALUE (the smallest positive float) and Float.MAX_VALUE mark a bound as not
        // set for the checks below.
        var min = Float.MIN_VALUE
        var max = Float.MAX_VALUE
        try {
            val resArr = range.split("|").toTypedArray()
            // Only a two-part "min|max" string is used as given. "0|100" keeps 0..100, while
            // "50|50", "-20|0" (max ≤ 0), "-50|30" (30 − 50 < 10) and any string without exactly
            // one '|' fall back to -100..100.
            if (2 == resArr.size) {
                min = if (resArr[0].isNotEmpty()) resArr[0].toFloat() else Float.MIN_VALUE
                max = if (resArr[1].isNotEmpty()) resArr[1].toFloat() else Float.MAX_VALUE
                if (min == max || max <= 0) {
                    min = -100f
                    max = 100f
                } else if ((max - abs(min)) < 10) {
                    min = -100f
                    max = 100f
                }
            } else {
                min = -100f
                max = 100f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //set min
        if (Float.MIN_VALUE != min && progressbar != null) {
            progressbar.progressMin = min
        }

        //set max
        if (min != max) {
            //set max
            if (Float.MAX_VALUE != max && progressbar != null) {
                progressbar.progressMax = max
            }

            //set labels
            if (Float.MIN_VALUE != min && Float.MAX_VALUE != max) {
                val labelCount = getProgressbarLabelCount(min, max)
                progressbar?.setLabelCount(labelCount)
            }
        }
    }

    private fun getProgressbarLabelCount(min: Float, max: Float): Int {
        // Uses 3 if the span divides by 3, otherwise 4 if it divides by 4, otherwise 5: span 90
        // gives 3, 100 gives 4, 200 (the -100..100 fallback) gives 4, and 50 gives 5.
        val num = max - min
        return if (0f == num % 3) {
            3
        } else if (0f == num % 4) {
            4
        } else {
            5
        }
    }

    /**
     * 初始化配置
     */
    private fun initChartView() {
        // Rebuilds from scratch: clears the container and starts a new series list that both
        // charts share.
        vb.viewChartContainer.removeAllViews()
        mXYSeriesList = ArrayList()
        // The renderer field feeds the top chart and is also the lock used for series updates;
        // rendererA, with white labels, feeds the bottom chart.
        renderer = buildRenderer()
        val rendererA = buildRenderer()
        rendererA.setLabelsColor(Color.WHITE)
        rendererA.xLabelsColor = Color.WHITE
        rendererA.setYLabelsColor(Color.WHITE)
        val chart =
            SpecialDataStreamChart(rendererA, mXYSeriesList)
        // With useTopView true, the first chart is marked as using a top chart but not being one,
        // and a second chart marked as the top chart is built below.
        chart.setIsUseTopChart(useTopView)
        chart.setIsTopChart(!useTopView)
        // Both views fill the container, and the one added later is drawn on top of the first.
        dataStreamGraphicalView = DataStreamGraphicalView(requireActivity(), chart)
        dataStreamGraphicalView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            vb.viewChartContainer.addView(dataStreamGraphicalView, layoutParams)
        }
        if (chart.getIsUseTopChart()) {
            topChart = SpecialDataStreamChart(renderer, mXYSeriesList)
            topChart?.setIsTopChart(useTopView)
            dataStreamGraphicalViewTop =
                DataStreamGraphicalView(activity, topChart)
            dataStreamGraphicalViewTop?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                vb.viewChartContainer.addView(dataStreamGraphicalViewTop, layoutParams)
            }
        }
    }

    // region 公用方法


    /**
     * 初始化配置
     */
    @SuppressLint("InflateParams")
    private fun initBottomViewProgressBar() {
        // Inflated without a parent and then added with no params, so addView supplies default
        // layout params.
        additionItem = LayoutInflater.from(requireActivity())
            .inflate(R.layout.diag_item_powerbalance_addition_datastream, null)

        vb.PowerBalanceAdditionContainer.addView(additionItem)
    }

    /**
     * 刷新进度条
     */
    @SuppressLint("InflateParams")
    private fun refreshBottomViewProgressBar() {
        // Needs second-group data and a positive secondCount; the AdditionView list is rebuilt on
        // every call.
        if (secondList.isNotEmpty() && secondCount > 0) {
            mAdditionItemViews = ArrayList()
            var i = 0
            while (i < secondCount) {
                mAdditionItemViews.add(AdditionView())
                i++
            }
            i = 0
            // Every entry looks up its widgets in the same additionItem, so all entries point to
            // the same three widgets and the last filled entry's values are what stay on screen.
            while (i < secondCount) {
                mAdditionItemViews[i].title =
                    additionItem.findViewById(R.id.tv_additionDataTitle)
                mAdditionItemViews[i].value =
                    additionItem.findViewById(R.id.tv_additionDataValue)
                mAdditionItemViews[i].progressbar =
                    additionItem.findViewById(R.id.pb_additionDataProgressbar)
                // Entries past secondList's length get widgets but no values; each item's srcValue
                // is passed both as the displayed text and as the progress value.
                if (i < secondList.size) {

                    val srcUnit = secondList[i].srcUnit
                    setProgressbarLabels(srcUnit, mAdditionItemViews[i].progressbar)
                    setAdditionDataStreamView(
                        i, secondList[i].title, secondList[i].srcValue, secondList[i].srcValue
                    )
                }
                i++
            }
        }
    }


    /**
     * 刷新图表视图
     */
    private fun refreshChartView() {
        // The top view's height is compared together with the screen width. A change in either
        // one, including the first call after both stored values were 0, erases the chart instead
        // of adding data on that call.
        val curWidth = ScreenUtils.getScreenWidth()
        val curHeight = getViewHeight()
        if (oldWidth != curWidth || curHeight != oldHeight) {//横屏，竖屏切换时
            eraseChart()
            oldWidth = curWidth
            oldHeight = curHeight
        } else {//无切换时
            // Normal path: plots the first group as a new series and updates the second-group
            // readout.
            addNewSeries(firstList)
            refreshBottomViewProgressBar()
        }
    }


    /**
     * 擦除图像
     */
    private fun eraseChart() {
        // Returns before initChartView has run and after onDestroyView, so renderer is always
        // initialized when the lock is taken.
        if (null == dataStreamGraphicalView) {
            return
        }
        // Holding the renderer lock keeps addNewSeries from appending while the list is being
        // cleared.
        synchronized(renderer) {
            mXYSeriesList.clear()
            dataStreamGraphicalView?.bitmap = null
            dataStreamGraphicalView?.repaint()
            dataStreamGraphicalViewTop?.repaint()
            if (null != topChart) {
                topChart?.startTimer()
            }
        }
    }

    /**
     * 构建基础图像
     * @return
     */
    private fun buildRenderer(): DataStreamSeriesRenderer {
        // The Y axis spans firstMin..firstMax with firstCount labels and no grouping separators; X
        // positions 0..n-1 carry the first-group titles as text labels.
        val renderer = DataStreamSeriesRenderer()
        renderer.setIsSpecialDataStreamChart(true)
        renderer.isInScroll = false
        renderer.setAntialiasing(true)
        renderer.setApplyBackgroundColor(true)
        renderer.axisTitleTextSize = 12f
        renderer.chartTitleTextSize = 14f
        renderer.labelsTextSize = 15f
        val margins = intArrayOf(20, 40, 10, 20)
        renderer.margins = margins
        renderer.legendTextSize = 10f
        renderer.isShowLegend = false
        renderer.isShowGridX = false
        renderer.isShowGridXBaseline = true
        renderer.isShowGridY = true
        renderer.isShowAxes = false
        renderer.setShowTickMarks(false)
        renderer.gridColor = Color.BLACK
        renderer.axesColor = Color.BLACK
        renderer.labelsColor = Color.BLACK
        renderer.xLabelsColor = Color.BLACK
        renderer.setYLabelsColor(Color.BLACK)
        renderer.setYLabelsAlign(Paint.Align.RIGHT)
        renderer.yInnerLabels = 5
        renderer.yLabelsAngle = 0f
        val nf = NumberFormat.getInstance()
        nf.isGroupingUsed = false
        renderer.yLabelFormat = nf
        renderer.setYLabels(firstCount)
        renderer.yAxisMin = firstMin.toDouble()
        renderer.yAxisMax = firstMax.toDouble()
        renderer.xLabelsAngle = 0f
        renderer.setXLabels(1)
        renderer.xAxisMin = 0.0
        renderer.xAxisMax = 0.0
        // Three items titled A, B, C put labels at 0, 1 and 2 with an X range of 0..2; with no
        // items, a single label "1" sits at 0 and the range is 0..0.
        if (firstList.isNotEmpty()) {
            val len = firstList.size
            renderer.setXLabels(len)
            renderer.xAxisMax = (len - 1).toDouble()
            var i = 0
            while (i < len) {
                val `val` = firstList[i].title
                renderer.addXTextLabel(i.toDouble(), `val`)
                i++
            }
        } else {
            renderer.addXTextLabel(0.0, "1")
        }
        renderer.pointSize = 3f
        renderer.isShowLegend = false
        // One series renderer: a 3 px blue line with no filled points or value text, plus a
        // translucent grey history colour.
        val range = XYSeriesRenderer()
        range.color = Color.BLUE
        range.setHistoryColor(Color.argb(96, 136, 136, 136))
        range.lineWidth = 3f
        range.isDisplayChartValues = false
        range.isFillPoints = false
        renderer.addSeriesRenderer(range)
        return renderer
    }

    /**
     * 动态添数据
     * @param dsItems
     */
    private fun addNewSeries(dsItems: List<BasicDataStreamBean>) {
        // An empty list plots nothing and triggers no repaint.
        if (dsItems.isEmpty()) {
            return
        }
        synchronized(renderer) {
            val series = XYSeries("AChart Test")
            // Only a list as long as firstList is plotted; any other length skips both the series
            // and the repaint.
            if (firstList.size == dsItems.size) {
                try {
                    val srcValueFirst = dsItems[0].srcValue
                    val valueFirst = srcValueFirst.trim { it <= ' ' }

                    val srcValueLast = dsItems[dsItems.size - 1].srcValue
                    val valueLast = srcValueLast.trim { it <= ' ' }

                    // Point 0 is the mean of the first and last values, then item k goes at x = k
                    // + 1: values 10, 20, 30 give (0, 20), (1, 10), (2, 20), (3, 30).
                    series.add(0.0, (valueFirst.toDouble() + valueLast.toDouble()) / 2)
                    var i = 0
                    for (item in dsItems) {
                        val `val` = item.srcValue.trim { it <= ' ' }
                        series.add((i++ + 1).toDouble(), `val`.toDouble())
                    }
                    mXYSeriesList.add(series)
                    // Keeps the two newest series by dropping the oldest ones first.
                    while (mXYSeriesList.size > 2) {
                        mXYSeriesList.removeAt(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                repaintChartView()
            }
        }
    }

    private fun getViewHeight(): Int {
        // Returns 0 when there is no top view or it has not been laid out yet.
        return if (null != dataStreamGraphicalViewTop) dataStreamGraphicalViewTop!!.height else 0
    }

    /**
     * 重画
     */
    private fun repaintChartView() {
        // Does nothing before the bottom view exists.
        if (null != dataStreamGraphicalView) {
            val curWidth = ScreenUtils.getScreenWidth()
            val curHeight = getViewHeight()
            // The first repaint stores the current sizes, so it does not count as a size change.
            if (0 == oldWidth) {
                oldWidth = curWidth
            }
            if (0 == oldHeight) {
                oldHeight = curHeight
            }
            // A size change throws away the snapshot and all series and stores the new sizes.
            if (oldWidth != curWidth || curHeight != oldHeight) {//横屏，竖屏切换时
                dataStreamGraphicalView?.bitmap = null
                mXYSeriesList.clear()
                oldWidth = curWidth
                oldHeight = curHeight
            } else {
                // With two series present, the bottom view is drawn into a bitmap before the
                // repaint and handed back to it; with one or none, its bitmap is cleared.
                if (mXYSeriesList.size > 1) {
                    dataStreamGraphicalView?.bitmap = view2Bitmap(dataStreamGraphicalView)
                } else {
                    dataStreamGraphicalView?.bitmap = null
                }
            }
            dataStreamGraphicalView?.repaint()
            dataStreamGraphicalViewTop?.repaint()
            if (null != topChart) {
                topChart?.startTimer()
            }
        }
    }

    /**
     * @param view
     * @return
     */
    private fun view2Bitmap(view: DataStreamGraphicalView?): Bitmap? {
        // Returns null when the view is null or not yet laid out (zero width or height).
        var bitmap: Bitmap? = null
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        if (width > 0 && height > 0) {
            bitmap =
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )!!
            val canvas = Canvas(bitmap)
            // The canvas is filled white first, so transparent parts of the view come out white in
            // the snapshot.
            canvas.drawColor(Color.WHITE)
            if (view != null) {
                view.draw(canvas)
            }
        }
        return bitmap
    }

    /**
     * 设置进度条参数
     * @param position
     * @param title
     * @param data
     * @param range
     */
    private fun setAdditionDataStreamView(
        position: Int, title: String?, data: String?, range: String?
    ) {
        // position must be below the list size; with an empty list the call does nothing.
        if (mAdditionItemViews.isNotEmpty()) {
            // A null or empty title, data or range leaves the current text or progress unchanged.
            if (title != null && title.isNotEmpty() && "" != title) title?.let {
                mAdditionItemViews[position].title?.text =
                    it
            }
            if (data != null && data.isNotEmpty()) {
                mAdditionItemViews[position].value?.text = data
            }
            if (range!=null && range.isNotEmpty()) {
                var f = 0f
                try {
                    // A non-numeric range sets the progress to 0.
                    f = range.toFloat()
                } catch (e: java.lang.Exception) {
                }
                mAdditionItemViews[position].progressbar?.progress = f
            }
        }
    }


    // endregion

    override fun getSceneClassName(): String {
        return "SpeciaDatastreamFragment"
    }


    override fun onKeyBack(): Boolean {
        // While recording, back is always consumed; the toast shows at most once per 2000 ms, so a
        // second press within that time is ignored silently.
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord == true) {
            if (Date().time - endTimeShowToast < 2000) {
                return true
            }
            ToastUtils.showShort(R.string.diag_toast_mustbe_stop_record)
            endTimeShowToast = Date().time
            return true
        }
        return super.onKeyBack()
    }
}
