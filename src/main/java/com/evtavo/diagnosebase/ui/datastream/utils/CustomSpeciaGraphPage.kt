/*
 * Builds the chart renderer for a special data-stream graph and sets up a graduated progress bar
 * from a "min|max" text. buildRenderer uses the caller's Y bounds as given, places one text label
 * per bean along the X axis, and attaches a single blue series renderer. setProgressbarLabels
 * parses and checks the range and passes the bounds it accepts to the progress bar. It then asks
 * getProgressbarLabelCount how many labels to show. initBottomViewProgressBar must run before
 * additionItem is read, because that property is lateinit.
 */
package com.evtavo.diagnosebase.ui.datastream.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer
import com.evtavo.diagnosebase.view.ProgressbarGraduation
import com.evtavo.tt.diagnosebases.R
import java.text.NumberFormat
import kotlin.math.abs

class CustomSpeciaGraphPage(private val context: Context) {

    @SuppressLint("InflateParams")
    fun initBottomViewProgressBar(containerView: ViewGroup) {
        // The view is inflated with a null parent, so the root layout parameters from the XML are
        // not applied, and addView gives it the container's default layout parameters instead.
        additionItem =
            LayoutInflater.from(context!!).inflate(R.layout.diag_item_powerbalance_addition_datastream, null)
        containerView.addView(additionItem)
    }

    /**
     * Reading this before initBottomViewProgressBar has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var additionItem: View

    /**
     * 初始化图形的区域
     */
    fun buildRenderer(
        firstList: ArrayList<BasicDataStreamBean>,
        firstCount: Int,
        firstMin: Double,
        firstMax: Double
    ): DataStreamSeriesRenderer {
        val chartRenderer = DataStreamSeriesRenderer()
        // 设置为特殊图表
        chartRenderer.setIsSpecialDataStreamChart(true)

        chartRenderer.setInScroll(false)
        chartRenderer.setAntialiasing(true)
        chartRenderer.setApplyBackgroundColor(true)
        chartRenderer.setAxisTitleTextSize(12f)
        chartRenderer.setChartTitleTextSize(14f)
        chartRenderer.setLabelsTextSize(15f)

        chartRenderer.setMargins(intArrayOf(20, 40, 10, 20))

        chartRenderer.setLegendTextSize(10f)
        chartRenderer.setShowLegend(false)

        chartRenderer.setShowGridX(false)
        chartRenderer.setShowGridXBaseline(true)
        chartRenderer.setShowGridY(true)

        chartRenderer.setShowAxes(false)
        chartRenderer.setShowTickMarks(false)
        chartRenderer.setGridColor(-0x1000000)
        chartRenderer.setAxesColor(-0x1000000)
        chartRenderer.setLabelsColor(-0x1000000)
        chartRenderer.setXLabelsColor(-0x1000000)
        chartRenderer.setYLabelsColor(-0x1000000)

        chartRenderer.setYLabelsAlign(Paint.Align.RIGHT)
        chartRenderer.setYInnerLabels(5)
        chartRenderer.setYLabelsAngle(0f)
        val numberFormat = NumberFormat.getInstance()
        numberFormat.setGroupingUsed(false)
        chartRenderer.setYLabelFormat(numberFormat)
        // The Y range is taken unchanged from the caller; these locals are plain copies of
        // firstMin and firstMax.
        var progressMin = firstMin
        var progressMax = firstMax
        chartRenderer.setYLabels(firstCount)


        // 设置Y轴的范围
        chartRenderer.setYAxisMin(progressMin)
        chartRenderer.setYAxisMax(progressMax)

        chartRenderer.setXLabelsAngle(0f)
        // These defaults give one label at X = 0 and stay in effect only when the list is empty,
        // because a non-empty list replaces both the label count and the maximum below.
        chartRenderer.setXLabels(1)
        chartRenderer.setXAxisMin(0.0)
        chartRenderer.setXAxisMax(0.0)

        if (firstList.isNotEmpty()) {
            val count = firstList.size
            // 设置X轴标签的个数及最大值
            chartRenderer.setXLabels(count)
            // Positions run from 0 to count - 1, one per bean, so three beans give an X range of
            // 0..2 labelled with their titles.
            chartRenderer.setXAxisMax((count - 1).toDouble())
            // 预埋文字标签
            for (i in 0 until count) {
                chartRenderer.addXTextLabel(i.toDouble(), firstList[i].title)
            }
        }else{
            // With no beans, the chart still shows one placeholder label at X = 0.
            chartRenderer.addXTextLabel(0.0, "1")
        }

        chartRenderer.setPointSize(3f)
        chartRenderer.setShowLegend(false)

        val renderer = XYSeriesRenderer()

        renderer.setColor(Color.BLUE)
        val alpha = 96
        // The series' history color is a semi-transparent grey with alpha 96 of 255.
        val historyColor = Color.argb(alpha, 136, 136, 136)
        renderer.setHistoryColor(historyColor)

        renderer.setLineWidth(3f)
        renderer.setDisplayChartValues(false)
        renderer.setFillPoints(false)
        chartRenderer.addSeriesRenderer(renderer)
        return chartRenderer
    }

    /**
     * 获取进度条标签的个数
     */
    fun getProgressbarLabelCount(
        minValue: Float,
        maxValue: Float
    ): Int {
        // The first of 3 or 4 that divides the span exactly is chosen, with 5 as the fallback: a
        // span of 30 gives 3, 40 gives 4, 12 gives 3 because 3 is tested first, and 25 gives 5.
        // The float remainder must be exactly zero, so a span of 7.5 falls through to 5.
        val offset = maxValue - minValue

        if (0f == offset % 3) {
            return 3
        }
        if (0f == offset % 4) {
            return 4
        }
        return 5
    }


    /**
     * 根据节点命令 设置 进度条 ProgressbarGraduation
     */
    fun setProgressbarLabels(
        text: String,
        progressbar: ProgressbarGraduation?
    ) {
        // Float.MIN_VALUE and Float.MAX_VALUE serve as "not set" markers, and a bound that still
        // holds its marker is never passed to the progress bar.
        var progressMin = Float.MIN_VALUE
        var progressMax = Float.MAX_VALUE
        var exception: java.lang.Exception? = null
        try {
            val values = text.split("|").toTypedArray()
            // Any text that does not split into exactly two parts on '|', such as "50" or "1|2|3",
            // falls back to the range -100..100.
            if (2 != values.size) {
                progressMin = -100f
                progressMax = 100f
            } else {
                // An empty side keeps its marker, so "|80" sets only the maximum, and the label
                // count is then skipped.
                progressMin = if (values[0].isNotEmpty()) {
                    values[0].toFloat()
                } else {
                    Float.MIN_VALUE
                }
                progressMax = if (values[1].isNotEmpty()) {
                    values[1].toFloat()
                } else {
                    Float.MAX_VALUE
                }
                // 校验数据的有效性，progressMax 必须大于0，数据无效时使用默认范围
                if (progressMax == progressMin || progressMax <= 0f
                    || progressMax - abs(progressMin) < 10f
                ) {
                    progressMin = -100f
                    progressMax = 100f
                }
            }
        } catch (ex: java.lang.Exception) {
            // A part that fails to parse ends the try block and leaves the bounds as they were at
            // that point: a bad first part keeps both markers, while a bad second part keeps the
            // parsed minimum and the maximum marker. No default range is applied in either case.
            exception = ex
        }
        exception?.printStackTrace()
        if (Float.MIN_VALUE != progressMin && null != progressbar) {
            progressbar.setProgressMin(progressMin)
        }
        // 校验数据的有效性
        if (progressMin == progressMax) {
            return
        }
        if (Float.MAX_VALUE != progressMax && null != progressbar) {
            progressbar.setProgressMax(progressMax)
        }
        // 标签的个数
        if (Float.MIN_VALUE == progressMin || Float.MAX_VALUE == progressMax) {
            return
        }
        val progressbarLabelCount = getProgressbarLabelCount(progressMin, progressMax)
        progressbar?.setLabelCount(progressbarLabelCount)
    }
}
