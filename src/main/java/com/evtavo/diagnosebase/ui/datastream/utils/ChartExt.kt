/*
 * Extension functions that put chart series, renderers and datasets into a fixed starting setup
 * for data-stream graphs. The single-stream renderer gets one line renderer, fixed text sizes,
 * colors read from integer resources and an x range of GraphConfiguration.getMaxGraphFPSNum(). The
 * multi-stream renderer and dataset are both sized by a stream count and should get the same
 * count, so each series has a line renderer at the same index. The three alignment tables are
 * indexed by series index in the multi-stream setup. Each function returns its receiver so calls
 * can be chained.
 */
package com.evtavo.diagnosebase.ui.datastream.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint.Align
import android.util.TypedValue
import com.evtavo.diagnosebase.chart.model.XYMultipleSeriesDataset
import com.evtavo.diagnosebase.chart.model.XYSeries
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer
import com.evtavo.tt.diagnosebases.R
import java.text.NumberFormat

/**
 * Margin values passed to setMargins by the single-stream renderer setup.
 */
val graphMargin = intArrayOf(30, 60, 20, 60)

/**
 * Y-axis side per series index when there are fewer than five streams, so only the first four
 * entries are read: two axes on the left, then two on the right.
 */
var yAxisAlignTable = arrayOf(
        Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT,
        Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT
)

/**
 * Y-axis side per series index for five or more streams: indices 0 to 3 on the left, 4 to 7 on the
 * right; with eight entries, a count above eight would index past the end.
 */
var yAxisAlignTable8 = arrayOf(
        Align.LEFT, Align.LEFT, Align.LEFT, Align.LEFT,
        Align.RIGHT, Align.RIGHT, Align.RIGHT, Align.RIGHT
)

/**
 * Label alignment per series index for every stream count, alternating so even indices align right
 * and odd indices align left.
 */
var yLabelsAlignTable = arrayOf(
        Align.RIGHT, Align.LEFT, Align.RIGHT, Align.LEFT,
        Align.RIGHT, Align.LEFT, Align.RIGHT, Align.LEFT
)

/**
 * Makes no changes and returns the series as it is, so it can sit in a construction chain.
 */
fun XYSeries.defaultInit(): XYSeries {
    return this
}


/**
 * Adds exactly one line renderer, at index 0, which CustomGridGraphManager later reads as
 * seriesRenderers[0]; calling this twice on one renderer adds a second one.
 */
fun DataStreamSeriesRenderer.defaultInit(context: Context): DataStreamSeriesRenderer {
    setAntialiasing(true);
    setBackgroundColor(Color.TRANSPARENT);
    isApplyBackgroundColor = true;

    setAxisTitleTextSize(16.0f);
    setChartTitleTextSize(16.0f);
    setLabelsTextSize(16.0f);
    setLegendTextSize(15.0f);
    setLegendValueTextSize(20.0f);
    setPointSize(5.0f);

    setMargins(graphMargin);
    setShowLabels(true);
    setDynamicShowOverrideText(true);
    // Each color is built from four integer resources, read in alpha, red, green, blue order.
    setAxesColor(Color.argb(
            context.resources.getInteger(R.integer.graph_axes_alpha),
            context.resources.getInteger(R.integer.graph_axes_red),
            context.resources.getInteger(R.integer.graph_axes_green),
            context.resources.getInteger(R.integer.graph_axes_blue)));
    setGridColor(Color.argb(
            context.resources.getInteger(R.integer.graph_grid_alpha),
            context.resources.getInteger(R.integer.graph_grid_red),
            context.resources.getInteger(R.integer.graph_grid_green),
            context.resources.getInteger(R.integer.graph_grid_blue)));
    setLabelsColor(Color.BLACK);
    setXLabelsColor(Color.argb(
            context.resources.getInteger(R.integer.graph_XLables_alpha),
            context.resources.getInteger(R.integer.graph_XLables_red),
            context.resources.getInteger(R.integer.graph_XLables_green),
            context.resources.getInteger(R.integer.graph_XLables_blue)));
    setYLabelsColor(Color.argb(
            context.resources.getInteger(R.integer.graph_YLables_alpha),
            context.resources.getInteger(R.integer.graph_YLables_red),
            context.resources.getInteger(R.integer.graph_YLables_green),
            context.resources.getInteger(R.integer.graph_YLables_blue)));
    setShowGrid(true);
    setYLabelsAlign(Align.RIGHT);
    setYLabels(6);
    setYInnerLabels(5);
    setYLabelsAngle(0.0f);

    // Grouping is turned off so a value such as 1500 is not shown with a thousands separator.
    val y = NumberFormat.getInstance();
    y.isGroupingUsed = false;
    setYLabelFormat(y);
    setShowTickMarks(false);
    // X labels are rounded to whole numbers.
    val f = NumberFormat.getInstance();
    f.maximumFractionDigits = 0;
    setXLabelFormat(f);
    // The 94 mode shows 12 x labels with seconds; otherwise 9 labels are shown.
    if (GraphConfiguration.isDataStreamFor94) {
        setXLabels(12);
        setXLabelsShowSec(true);
    } else {
        setXLabels(9);
    }

    setYLabelsPadding(2.0f);
    setXLabelsAngle(0.0f);
    setXAxisMin(0.0);
    // The x range and grid range both equal the max FPS number; updateDataStream uses the grid
    // range as the width of its sliding window.
    setXAxisMax(GraphConfiguration.getMaxGraphFPSNum().toDouble());
    setXGridRange(GraphConfiguration.getMaxGraphFPSNum());
    setYAxisMin(0.0);
    setYAxisMax(1500.0);
    isShowLegend = false

    // The single line renderer, 4 px wide and hidden from the legend.
    val r = XYSeriesRenderer();
    r.isShowLegendItem = false;
    r.lineWidth = 4.0f;
    addSeriesRenderer(r);

    return this
}

/**
 * Builds one line renderer per stream, each with its own y scale, color and alignment;
 * initAxesRange is called with the same count before any per-scale setting is made.
 */
fun XYMultipleSeriesRenderer.defaultInit(context: Context, dataStreamCount: Int): XYMultipleSeriesRenderer {
    initAxesRange(dataStreamCount);

    setAntialiasing(true);
    setBackgroundColor(Color.TRANSPARENT);
    isApplyBackgroundColor = true;
    // 14 sp is converted to pixels for the current display, and legend values are drawn 15 px
    // larger than that.
    val legendTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    setLegendTextSize(legendTextSize);
    setLegendValueTextSize(legendTextSize + 15);

    setAxisTitleTextSize(16.0f);
    setChartTitleTextSize(16.0f);
    setLabelsTextSize(16.0f);

    setShowLabels(true);

    // Side margins grow with the stream count: up to 4 streams gives 70 on both sides, 5 or 6
    // gives [20, 210, 5, 70], and 7 or more gives 210 on both sides, leaving room for the extra y
    // axes.
    var mMagin = intArrayOf(20, 70, 5, 70)
    if (dataStreamCount > 4) {
        if (dataStreamCount > 6)
            mMagin = intArrayOf(20, 210, 5, 210)
        else
            mMagin = intArrayOf(20, 210, 5, 70)
    }

    setMargins(mMagin);
    setmLegendMarginTop(20f);
    setDynamicShowOverrideText(true);
    setXAxisColor(Color.argb(
            context.resources.getInteger(R.integer.combined_graph_Xaxes_alpha),
            context.resources.getInteger(R.integer.combined_graph_Xaxes_red),
            context.resources.getInteger(R.integer.combined_graph_Xaxes_green),
            context.resources.getInteger(R.integer.combined_graph_Xaxes_blue)));
    // The axes, the y axis and the labels all use the same XLables color resources.
    setAxesColor(Color.argb(
            context.resources.getInteger(R.integer.combined_graph_XLables_alpha),
            context.resources.getInteger(R.integer.combined_graph_XLables_red),
            context.resources.getInteger(R.integer.combined_graph_XLables_green),
            context.resources.getInteger(R.integer.combined_graph_XLables_blue)));//坐标轴颜色
    setYAxisColor(Color.argb(
            context.resources.getInteger(R.integer.combined_graph_XLables_alpha),
            context.resources.getInteger(R.integer.combined_graph_XLables_red),
            context.resources.getInteger(R.integer.combined_graph_XLables_green),
            context.resources.getInteger(R.integer.combined_graph_XLables_blue)));
    setLabelsColor(Color.argb(
            context.resources.getInteger(R.integer.combined_graph_XLables_alpha),
            context.resources.getInteger(R.integer.combined_graph_XLables_red),
            context.resources.getInteger(R.integer.combined_graph_XLables_green),
            context.resources.getInteger(R.integer.combined_graph_XLables_blue)));//坐标轴标签颜色
    setXLabelsColor(Color.BLACK);
    setGridColor(Color.argb(
            context.resources.getInteger(R.integer.combined_graph_grid_alpha),
            context.resources.getInteger(R.integer.combined_graph_grid_red),
            context.resources.getInteger(R.integer.combined_graph_grid_green),
            context.resources.getInteger(R.integer.combined_graph_grid_blue)));

    // In 94 mode only 6 x labels are shown, with seconds; otherwise 9.
    if (GraphConfiguration.isDataStreamFor94) {
        setXLabelsShowSec(true);
        setXLabels(6);//用于显示X轴文字坐标数量
    } else {
        setXLabels(9);
    }
    setYLabels(6);
    setYInnerLabels(5);
    setYLabelsPadding(2.0f);
    setXLabelsAngle(30f);
    setShowTickMarks(false);
    isShowGrid = true;
    setYAxisMin(0.0);
    setYAxisMax(6.0);
    setXAxisMin(0.0);
    setXAxisMax(GraphConfiguration.getMaxGraphFPSNum().toDouble());
    setXGridRange(GraphConfiguration.getMaxGraphFPSNum());

    // This y format is built here but applied per scale inside the loop below.
    val y = NumberFormat.getInstance();
    y.isGroupingUsed = false;
    val f = NumberFormat.getInstance();
    f.maximumFractionDigits = 0;
    setXLabelFormat(f);

    setShowUnit(false);
    isShowLegend = false;

    // The index `it` selects the color, the y scale and the table entries; for example, a count of
    // 3 gives axis sides LEFT, LEFT, RIGHT and label alignments RIGHT, LEFT, RIGHT, while a count
    // of 6 switches to yAxisAlignTable8 and gives LEFT four times, then RIGHT twice.
    repeat(dataStreamCount) {
        val color = GraphConfiguration.getPaintColor(it);
        val r = XYSeriesRenderer();
        r.color = color;
        r.lineWidth = 4.0f;
        setYLabelFormat(y, it);
        setYLabelsColor(it, Color.BLACK);
        if (dataStreamCount < 5) {
            setYAxisAlign(yAxisAlignTable[it], it);
        } else {
            setYAxisAlign(yAxisAlignTable8[it], it);
        }
        setYLabelsAlign(yLabelsAlignTable[it], it);

        addSeriesRenderer(r);
    }

    return this
}

/**
 * Clears any existing series, then adds one untitled series per stream, so series indices line up
 * with the renderer indices set up by the multi-stream setup.
 */
fun XYMultipleSeriesDataset.defaultInit(dataStreamCount: Int): XYMultipleSeriesDataset{
    clear()

    repeat(dataStreamCount) {
        val series = XYSeries("");
        series.isComBineSplitTitleValue = true;
        addSeries(series);
    }

    return this;
}
