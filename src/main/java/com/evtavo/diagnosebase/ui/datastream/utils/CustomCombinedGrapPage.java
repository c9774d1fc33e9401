/*
 * Builds and feeds a live line chart for diagnostic data streams inside a caller-supplied
 * RelativeLayout. resetDataToShow picks one of two layouts. A stream count of 1 gets the single
 * view: one XYSeries drawn by a DataStreamChart, plus a reference-line overlay for draggable
 * max/min lines. Any other count gets the combined view: one series per stream in a
 * CombineDataStreamChart with a legend underneath. Callers then push sample histories through
 * updateDataStream, which routes to updateData for one stream or to per-series rebuilds for
 * several; each history is cut to the last X grid range of samples before the view repaints. show
 * starts a 100 ms invalidate loop and the chart timer, and hide stops the loop, clears the
 * combined series and resets the reference lines; an init method must run before any data is
 * pushed, because the renderers, series and views are only created there.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.evtavo.diagnosebase.chart.AbstractChart;
import com.evtavo.diagnosebase.chart.CombineDataStreamChart;
import com.evtavo.diagnosebase.chart.DataStreamChart;
import com.evtavo.diagnosebase.chart.DataStreamGraphicalView;
import com.evtavo.diagnosebase.chart.model.XYMultipleSeriesDataset;
import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer;
import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.LogUtil;
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion;
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView;
import com.evtavo.tt.diagnosebases.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the touch listener installed by SetAllowChangeXGrid, whose callbacks do nothing here,
 * and as the reference-line cursor listener, whose callback moves the stored max/min line values.
 */
public class CustomCombinedGrapPage implements  DiagnoseGraphTouchUtil.OnDiagnoseGraphTouchUtilListener, ReferenceLineLayer.OnLineLayerCursorChangeListener {

    private static final String TAG = "CustomCombinedGrapPage";
    private Context mContext;
    /**
     * Renderer of the combined multi-stream view; it is only assigned in initCombinedGraphView.
     */
    private XYMultipleSeriesRenderer mRenderer;
    /**
     * Pairs the single-mode view with its renderer; it is created only in the single and grid init
     * paths and passed to every reference-line call.
     */
    private ChartWrapper mChartWrapper;

    /**
     * Renderer of the single-stream view; getYAxisMin, getYAxisMax and updateData read it, so
     * those need a single or grid init first.
     */
    private DataStreamSeriesRenderer mDSRenderer;
    private AbstractChart mChart;
    private DataStreamGraphicalView mGraphicalView;

    /**
     * Zoom flag from the last resetDataToShow or initGridGraphView; onConfigurationChanged replays
     * it when rebuilding.
     */
    private boolean bIsAllowChangeXGrid;
    /**
     * Last flag passed to SetAllowChangeXGrid.
     */
    private boolean isAllowChangeXGrid = false;

    private XYMultipleSeriesDataset mDataSet;
    /**
     * X position of the newest sample from the last updateData; the visible window ends just
     * before it.
     */
    private long mTimes;

    private XYSeries mXYSeries;
    private Timer mTimer;
    /**
     * Cancelled in unload.
     */
    private TimerTask timerTask;
    private SlideGaugeLayout mRefLineGaugeLayout;
    private ReferenceLineLayer mRefLineLayer;
    private MediaPlayer mMediaPlayer;
    private RelativeLayout mContainer;
    /**
     * Set by SetMaxMin and cleared only by hide; while true, updateData checks the newest value
     * against the lines and re-places the lines whenever the Y axis rescales.
     */
    private boolean isSetMaxMin = false;
    /**
     * When true and no sample-range match applies, showTitle colours the value from the bean's
     * status.
     */
    private boolean haveStandValue = false;

    private boolean mIsRemoteUserFlag = false;

    private SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener mVisibleListener;

    /**
     * Selection list: null or empty means every sample is drawn; one entry picks which history
     * single mode draws; exactly mStreamCount entries map series i to dss index entry i.
     */
    private ArrayList<Integer> arrCurrChoiceSNFor94 = new ArrayList<Integer>();

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it affect
     * drawing.
     */
    public void setArrCurrChoiceSNFor94(ArrayList<Integer> arrCurrChoiceSNFor94) {
        this.arrCurrChoiceSNFor94 = arrCurrChoiceSNFor94;
    }

    public void setHaveStandValue(boolean haveStandValue) {
        this.haveStandValue = haveStandValue;
    }

    /**
     * Runs on the looper of the thread that constructs this object. Message 0 invalidates the view
     * and reposts itself 100 ms later, so once started it redraws about ten times a second until
     * hide removes all messages.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        /*
         * handleMessage() defines the operations to perform when
         * the Handler receives a new Message to process.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (mGraphicalView != null) {
                    mGraphicalView.invalidate();
                }
                mHandler.sendEmptyMessageDelayed(0, 100);
                return;
            }
            // Any other message code gets the default Handler handling.
            super.handleMessage(msg);
        }

    };

    private CustomLegendView legendView;

    /**
     * The container must hold a view with id fl_legendView; the legend calls in the update paths
     * use it without a null check.
     */
    public CustomCombinedGrapPage(Context context, RelativeLayout container,boolean isRemoteUserFlag) {
        mContext = context;
        // Field initializers run before this body, so the literal 30 in mGraphMargin is replaced
        // by 30 dp converted to pixels.
        mGraphMargin[0] = SizeUtils.dp2px(30);
        mContainer = container;
        this.mIsRemoteUserFlag = isRemoteUserFlag;
        fl_legendView = container.findViewById(R.id.fl_legendView);
        // decimalFormat is already built here because field initializers run before the
        // constructor body, even though it is declared further down.
        iniDecemalFormat();
    }

    /**
     * A US symbol set with '.' as separator and grouping off makes output the same on every
     * locale, e.g. 1234.5 formats as "1234.5" rather than "1.234,5".
     */
    private void iniDecemalFormat() {
        decimalFormat.setGroupingUsed(false);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
    }

    /**
     * Empties every series of the combined dataset and repaints, then cancels the timer task and
     * stops the chart's refresh timer. The single-mode series is not touched; updateData clears it
     * on its next call.
     */
    private synchronized void unload() {
        if (mDataSet != null) {
            for (int i = 0; i < mDataSet.getSeriesCount(); i++) {
                final XYSeries series = mDataSet.getSeriesAt(i);
                series.clear();
            }
        }
        if (mGraphicalView != null) {
            mGraphicalView.repaint();
        }
        if (null != timerTask) {
            timerTask.cancel();
        }
        if (mChart != null) {
            ((AbstractChart) mChart).stopRefreshTimer();
        }

    }

    /**
     * Needs a single or grid init first, since mRefLineLayer is only built there. The lines are
     * reset, both values stored and moved, then handed to the layer, and finally the redraw loop
     * is started.
     */
    public void SetMaxMin(double dMax, double dMin) {
        mRefLineLayer.resetReferenceLine(true);
        // Passing false skips the crossover clamp, so a new pair replaces an old one freely;
        // otherwise an old min of 50 would lift a new max of 40 up to 50.
        setMaxLineValue(dMax, true, false);
        setMinLineValue(dMin, true, false);
        mRefLineLayer.SetMaxMin(mChartWrapper, dMax, dMin);
        isSetMaxMin = true;
        mHandler.sendEmptyMessage(0);
    }

    public boolean IsSettingMaxMin() {
        return isSetMaxMin;
    }

    /**
     * 初始化统计视图信息
     */
    private void initCombinedGraphView(boolean isAllowChangeXGrid) {
        // 实例化XYMultipleSeriesRenderer，画图表
        mRenderer = new XYMultipleSeriesRenderer(mStreamCount);
        // 隐藏图例
        mRenderer.setShowLegend(false);
        // The chart binds the renderer and this dataset by reference, so series added later by
        // initSeries are drawn without rebinding.
        mDataSet = new XYMultipleSeriesDataset();
        mChart = new CombineDataStreamChart(mRenderer, mDataSet);
        // The legend frame is made visible for the combined layout.
        fl_legendView.setVisibility(View.VISIBLE);
        // The view must exist before initSeries, because that method's repaint thread reads
        // mGraphicalView.
        mGraphicalView = new DataStreamGraphicalView(mContext, mChart);
        // A timer from an earlier combined init is cancelled before it is replaced.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                mGraphicalView.repaint();
            }
        };
        initRenderer(mRenderer);
        initSeries();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The legend is sized by stream count and docked to the bottom; it must be added before
        // the graph, whose layout rule refers to its id.
        legendView = new CustomLegendView(mContext, mStreamCount);
        mContainer.addView(legendView, params);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps the plot area above the legend instead of behind it.
        params1.addRule(RelativeLayout.ABOVE, legendView.getId());
        params1.setMarginStart(ConvertUtils.dp2px(5));
        params1.setMarginEnd(ConvertUtils.dp2px(5));
        mContainer.addView(mGraphicalView, params1);
        // Zoom touch handling is attached to the container, not the graph view.
        SetAllowChangeXGrid(isAllowChangeXGrid, mRenderer);

    }

    /**
     * 初始化图形渲染
     */
    private void initDataStreamSeriesRenderer(int xLabelsAngle) {
        // Styles the single-stream renderer. The caller passes 0 for the plain single view and 30
        // for the grid view as the X label angle. The X axis and grid range both span
        // GraphConfiguration.getMaxGraphFPSNum() samples, so that count is the visible window. Y
        // starts at 0..1500 until resetAxis rescales it from data.
        mDSRenderer.setBackgroundColor(Color.WHITE);
        mDSRenderer.setApplyBackgroundColor(true);
        float textSize = 16;
        mDSRenderer.setAxisTitleTextSize(textSize);
        mDSRenderer.setChartTitleTextSize(textSize);
        mDSRenderer.setLabelsTextSize(textSize);
        mDSRenderer.setLegendTextSize(textSize - 1);
        mDSRenderer.setLegendValueTextSize(textSize + 4);

        mDSRenderer.setPointSize(5f); // 点的大小
        // Top is the dp-converted value set in the constructor; left, bottom and right are the raw
        // literals 60, 20 and 60.
        mDSRenderer.setMargins(mGraphMargin);  //Margins: top, left, bottom, right
        mDSRenderer.setShowLabels(true);
        mDSRenderer.setDynamicShowOverrideText(true);

        int graph_axes_alpha = mContext.getResources().getInteger(R.integer.graph_axes_alpha);
        int graph_axes_red = mContext.getResources().getInteger(R.integer.graph_axes_red);
        int graph_axes_green = mContext.getResources().getInteger(R.integer.graph_axes_green);
        int graph_axes_blue = mContext.getResources().getInteger(R.integer.graph_axes_blue);


        // Axis, grid and label colours are each assembled from four integer resources (alpha, red,
        // green, blue).
        int color = Color.argb(graph_axes_alpha, graph_axes_red, graph_axes_green, graph_axes_blue);
        mDSRenderer.setAxesColor(color);

        int graph_grid_alpha = mContext.getResources().getInteger(R.integer.graph_grid_alpha);
        int graph_grid_red = mContext.getResources().getInteger(R.integer.graph_grid_red);
        int graph_grid_green = mContext.getResources().getInteger(R.integer.graph_grid_green);
        int graph_grid_blue = mContext.getResources().getInteger(R.integer.graph_grid_blue);

        color = Color.argb(graph_grid_alpha, graph_grid_red, graph_grid_green, graph_grid_blue);
        mDSRenderer.setGridColor(color);
        mDSRenderer.setLabelsColor(Color.BLACK);
        mDSRenderer.setTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mDSRenderer.setXLabelsColor(Color.argb(mContext.getResources().getInteger(R.integer.graph_XLables_alpha),
                mContext.getResources().getInteger(R.integer.graph_XLables_red),
                mContext.getResources().getInteger(R.integer.graph_XLables_green),
                mContext.getResources().getInteger(R.integer.graph_XLables_blue)));
        mDSRenderer.setYLabelsColor(Color.argb(mContext.getResources().getInteger(R.integer.graph_YLables_alpha),
                mContext.getResources().getInteger(R.integer.graph_YLables_red),
                mContext.getResources().getInteger(R.integer.graph_YLables_green),
                mContext.getResources().getInteger(R.integer.graph_YLables_blue)));
        mDSRenderer.setShowGrid(true);
        mDSRenderer.setYLabelsAlign(Align.RIGHT);
        mDSRenderer.setYLabels(6);
        mDSRenderer.setYInnerLabels(5);

        mDSRenderer.setYLabelsAngle(0);
        // Y labels use the default locale without grouping, so 1500 reads "1500" rather than
        // "1,500".
        NumberFormat numberFormat= NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        mDSRenderer.setYLabelFormat(numberFormat);
        mDSRenderer.setShowTickMarks(false);
        /* x轴显示格式化 */
        NumberFormat numberFormat1= NumberFormat.getInstance();
        // X labels show whole numbers only.
        numberFormat1.setMaximumFractionDigits(0);
        mDSRenderer.setXLabelFormat(numberFormat1);
        // Under this flag the X axis gets 12 labels with seconds shown; otherwise 9 plain labels.
        if (GraphConfiguration.isDataStreamFor94) {
            mDSRenderer.setXLabels(12);
            mDSRenderer.setXLabelsShowSec(true);
        } else {
            mDSRenderer.setXLabels(9);
        }

        mDSRenderer.setYLabelsPadding(2f); // y 轴和文字间隔
        mDSRenderer.setXLabelsAngle(xLabelsAngle); // 设置angle
        mDSRenderer.setXAxisMin(0);
        mDSRenderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
        mDSRenderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());
        mDSRenderer.setYAxisMin(0);
        mDSRenderer.setYAxisMax(1500);
        mDSRenderer.setShowLegend(false);

        // This single series renderer draws the one series with a 4-pixel line and no legend
        // entry.
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setShowLegendItem(false);
        r.setLineWidth(4f);
        mDSRenderer.addSeriesRenderer(r);

        // Baseline Y range that updateData compares against after each rescale, to decide whether
        // the reference lines need re-placing.
        mLatestRendererYMin = mDSRenderer.getYAxisMin();
        mLatestRendererYMax = mDSRenderer.getYAxisMax();
    }

    private void SetAllowChangeXGrid(boolean isAllowChangeXGrid, DefaultRenderer renderer) {
        this.isAllowChangeXGrid = isAllowChangeXGrid;
        // A touch listener is only installed when true. When false, an earlier one is removed.
        if (isAllowChangeXGrid) {
            // Each call builds a new touch helper bound to the given renderer, with 10 as its
            // least move distance, and reports back to this object.
            DiagnoseGraphTouchUtil graphTouch = new DiagnoseGraphTouchUtil();
            graphTouch.setDefaultRenderer(renderer);
            graphTouch.setLestMoveDis(10);
            graphTouch.setOnDiagnoseGraphTouchUtilListener(this);
            mContainer.setOnTouchListener(graphTouch);
        } else {
            mContainer.setOnTouchListener(null);
        }

    }


    /**
     * Margins in top, left, bottom, right order; the constructor replaces the top entry.
     */
    private int[] mGraphMargin = new int[]{30/*top*/, 60, 20, 60};
    private TextView tv_zoom_x_in;
    private TextView tv_zoom_x_out;
    private TextView tv_zoom_y_in;
    private TextView tv_zoom_y_out;
    private RelativeLayout mZoomXrl;
    private RelativeLayout mZoomYrl;
    /**
     * Ids of the two reference lines; they are passed to mRefLineLayer and matched again in
     * OnLineLayerCursorChanged.
     */
    private final int mNoMaxLine = 1;
    private final int mNoMinLine = 2;
    /**
     * Y range at the time the reference lines were last placed.
     */
    private double mLatestRendererYMin;
    private double mLatestRendererYMax;

    /**
     * Y axis side per series index when there are fewer than five streams; only the first four
     * entries are reached then.
     */
    private static Align[] yAxisAlignTable = new Align[]{
            Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT,
            Align.LEFT, Align.LEFT, Align.RIGHT, Align.RIGHT};
    /**
     * Used for five or more streams: the first four axes sit left and the rest right. Every table
     * holds eight entries, so initRenderer cannot index a ninth stream.
     */
    private static Align[] yAxisAlignTable8 = new Align[]{
            Align.LEFT, Align.LEFT, Align.LEFT, Align.LEFT,
            Align.RIGHT, Align.RIGHT, Align.RIGHT, Align.RIGHT};
    /**
     * Label alignment alternates by series index, starting with right for index 0.
     */
    private static Align[] yLabelsAlignTable =
            new Align[]{Align.RIGHT, Align.LEFT,
                    Align.RIGHT, Align.LEFT,
                    Align.RIGHT, Align.LEFT,
                    Align.RIGHT, Align.LEFT};

    /**
     * 当前系统绘制的数据流中含有多少个数据流内容
     */
    private int mStreamCount;
    /**
     * Legend frame taken from the container in the constructor and toggled between VISIBLE and
     * GONE.
     */
    private FrameLayout fl_legendView;

    private void refreshStandValueTitle(boolean misHaveAafeValue) {
    }

    /**
     * 重置曲线数据，只保留当前网格范围内的数值
     *
     * @param series        当前视图信息
     * @param currentTime   当前时间信息
     * @param dataStreams   数据流信息
     */
    private void resetData(XYSeries series, double currentTime, List<BasicDataStreamBean> dataStreams) {
        // Rebuilds the series from the last nGridRange samples so the newest sample lands just
        // before currentTime. With a range of 100, currentTime 250 and 300 samples: add is 150,
        // start is 200, and x runs from 150 to 249. With currentTime 60 and 60 samples, x runs
        // from 0 to 59.
        series.clear();
        int nGridRange = (int) mRenderer.getXGridRange();
        int add = currentTime > nGridRange ? (int) (currentTime - nGridRange) : 0;
        int len = dataStreams.size();
        int start = len > nGridRange ? len - nGridRange : 0;
        for (int i = start; i < len; i++) {
            if (arrCurrChoiceSNFor94 != null && arrCurrChoiceSNFor94.size() != 0) {
            }
            // NaN values are plotted at 0, so the line has no gap.
            if (dataStreams.get(i).getDbValue().isNaN()) {
                series.add(add + i - start, 0);
            } else {
                series.add(add + i - start, dataStreams.get(i).getDbValue());
            }
        }
    }

    /**
     * Single-mode update. It needs mXYSeries from a single or grid init, since it locks on it. The
     * history is cut to the grid window, and the last sample decides the unit path, the range
     * alarm and the colouring.
     */
    public void updateData(List<BasicDataStreamBean> listDataStream, long currentTime, SerializableMap mapDsDateFormat) {
        // Locking on the series keeps the clear-and-refill apart from other code holding the same
        // lock while it reads the points.
        synchronized (mXYSeries) {
            try {
                mTimes = currentTime;
                int nGridRange = mDSRenderer.getXGridRange();
                long add = mTimes > nGridRange ? mTimes - nGridRange : 0;
                // The series is cleared before the empty check, so a null or empty list blanks the
                // chart.
                this.mXYSeries.clear();
                if (listDataStream == null || listDataStream.isEmpty()) {
                    return;
                }
                // Sub-item beans are flattened to the one sub-item whose index is the first entry
                // stored for the first bean's sn. If the map has no entry for that sn, the
                // exception lands in the catch below and the series stays empty.
                if (listDataStream.get(0) instanceof BasicDataStreamWithSubItemBean){
                    List<BasicDataStreamBean> listDataStreamSingleSN=new ArrayList<BasicDataStreamBean>();
                    int nTemp = mapChoiceDSsn2SubItem.get(listDataStream.get(0).getSn()).get(0);
                    for (BasicDataStreamBean bean : listDataStream) {
                        BasicDataStreamBean bean1 = ((BasicDataStreamWithSubItemBean) bean)
                                .getArrSubItemDataStream().get(nTemp);
                        listDataStreamSingleSN.add(bean1);
                    }
                    listDataStream = listDataStreamSingleSN;
                }
                // The unit comes from the newest sample. A unit of exactly three spaces is kept as
                // it is, so it takes the numeric path; any other blank unit becomes "" and takes
                // the text path.
                String unit = listDataStream.get(listDataStream.size() - 1).getUnit();
                if (!unit.equals("   ")) {
                    if (TextUtils.isEmpty(unit)) {
                        unit = "";
                    } else {
                        unit = unit.trim();
                    }
                }
                String title = "";
                if(mapDsDateFormat!=null){
                    if(mapDsDateFormat.getMap()!=null){
                        String mappedTitle = mapDsDateFormat.getMap().get(listDataStream.get(0).getTitle());
                        title = (mappedTitle != null ? mappedTitle : listDataStream.get(0).getTitle()).replace("\n", " ");
                    }else {
                        title = listDataStream.get(0).getTitle().replace("\n", " ");
                    }
                }else {
                    if (!TextUtils.isEmpty(listDataStream.get(0).getTitle())) {
                        title = listDataStream.get(0).getTitle().replace("\n", " ");
                    }
                }

                // If sample checking is on and the newest sample's id matches a sample bean, that
                // bean's max/min drive the reference lines and colour; otherwise the status-based
                // colouring runs when haveStandValue is set.
                if (needCheckSampleDS && !TextUtils.isEmpty(listDataStream.get(listDataStream.size() - 1).getId()) && getSampleDSByID(listDataStream.get(listDataStream.size() - 1).getId()) != null) {
                    showTitleHasMatchSampleDS(listDataStream.get(listDataStream.size() - 1), getSampleDSByID(listDataStream.get(listDataStream.size() - 1).getId()).getDbMaximalValue(), getSampleDSByID(listDataStream.get(listDataStream.size() - 1).getId()).getDbLeastValue());
                }else {
                    if (haveStandValue) {
                        showTitle(listDataStream.get(listDataStream.size() - 1));
                    }
                }

                // Text labels are collected fresh on every update, so the label map only reflects
                // the current window.
                if (mDSRenderer.getYLabelMap().size() != 0) {
                    mDSRenderer.getYLabelMap().clear();
                }
                Map<String, Integer> mapYLabel = mDSRenderer.getYLabelMap();
                int start = 0;
                int len = listDataStream.size();
                start = len > nGridRange ? len - nGridRange : 0;
                // Samples without a unit go to DataStreamUpdatingUtils.addTextDataItem along with
                // the renderer's Y label map. With a selection list set, only samples flagged by
                // isbGrapValidDataFor94Type are kept, so skipped x positions stay empty.
                if (unit.isEmpty()) {
                    // 没有单位时按文字数值绘制
                    for (int i = start; i < len; i++) {
                        if (arrCurrChoiceSNFor94 == null || arrCurrChoiceSNFor94.size() == 0
                                || listDataStream.get(i).isbGrapValidDataFor94Type()) {
                            DataStreamUpdatingUtils.addTextDataItem(mXYSeries, mapYLabel, i + add - start,
                                    listDataStream.get(i).getValue());
                        }
                    }
                    DataStreamUpdatingUtils.resetTextDataStreamAxis(mDSRenderer, mXYSeries, mTimes);
                } else {
                    // The numeric path uses the same windowing as resetData: x runs from add to
                    // add + len - start - 1, and NaN is drawn as 0.
                    for (int i = start; i < len; i++) {
                        if (listDataStream.get(i).getDbValue().isNaN()) {
                            mXYSeries.add(add + i - start, 0);
                        } else {
                              mXYSeries.add(add + i - start, listDataStream.get(i).getDbValue());
                        }
                    }
                    // The range alarm only runs after max/min lines exist; it parses the newest
                    // sample's text value.
                    if(listDataStream.size()!=0&&isSetMaxMin){
                        checkNumber(listDataStream.get(listDataStream.size()-1).getValue());
                    }
                    DataStreamUpdatingUtils.resetAxis(mDSRenderer, mXYSeries, mTimes);
                    // After resetAxis a new Y scale would leave the lines at stale pixel
                    // positions. SetMaxMin re-places them at the same values, and the baseline is
                    // then updated so this happens once per rescale.
                    if (isSetMaxMin && (mLatestRendererYMax!=getYAxisMax()||mLatestRendererYMin!=getYAxisMin())) {
                        SetMaxMin(mMaxLineValue, mMinLineValue);
                        mLatestRendererYMax = getYAxisMax();
                        mLatestRendererYMin = getYAxisMin();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The repaint happens outside the series lock.
        mGraphicalView.repaint();
    }

    /**
     * Calls with fewer histories than streams are ignored. One stream goes through updateData.
     * Several plain streams are rebuilt series by series here, and sub-item streams go to
     * setDataForSubItemDS.
     */
    public synchronized void updateDataStream(List<ArrayList<BasicDataStreamBean>> dss, long xtime, SerializableMap sn2fmts, boolean isSubItemDS) {
        if (dss == null || dss.size() < mStreamCount) {
            return;
        }
        MeasureConversion.convertMeasure(0, null);
        if (mStreamCount == 1) {
            fl_legendView.setVisibility(View.GONE);
            // A single selected entry picks the history. In sub-item mode it is matched against
            // the sn of each history's first bean; otherwise it is used directly as an index into
            // dss.
            if (arrCurrChoiceSNFor94 != null && arrCurrChoiceSNFor94.size() == 1) {
                if (isSubItemDS) {
                    // 按序号查找选中的数据流
                    for (ArrayList<BasicDataStreamBean> listDataStream : dss) {
                        if (listDataStream.size() != 0 && listDataStream.get(0).getSn() == arrCurrChoiceSNFor94.get(0)) {
                            updateData(listDataStream, xtime, sn2fmts);
                            break;
                        }
                    }
                } else {
                    updateData(dss.get(arrCurrChoiceSNFor94.get(0)), xtime, sn2fmts);
                }
            } else {
                updateData(dss.get(0), xtime, sn2fmts);
            }
        } else if (!isSubItemDS) {
            // Collects the histories actually drawn, in series order, for the legend.
            ArrayList dssTmp = new ArrayList<>();
            for (int i = 0; i < mStreamCount; i++) {
                XYSeries series = mDataSet.getSeriesAt(i);
                // When the selection list has one entry per stream, series i draws dss at that
                // entry; otherwise it draws dss at i.
                ArrayList<BasicDataStreamBean> listDataStream = arrCurrChoiceSNFor94 != null
                        && arrCurrChoiceSNFor94.size() == mStreamCount
                        ? dss.get(arrCurrChoiceSNFor94.get(i)) : dss.get(i);
                if (listDataStream == null || listDataStream.isEmpty()) {
                    // The loop stops at the first empty history, so later series keep their
                    // previous points and the legend gets only the histories before it.
                    break;
                }
                dssTmp.add(listDataStream);
                BasicDataStreamBean bean = listDataStream.get(listDataStream.size() - 1);
                // Title, current value and axis title come from the newest bean of the history.
                resetTitleAndUnit(mRenderer, series, i, bean, sn2fmts);
                if (mRenderer.getYLabelMap(i).size() != 0) {
                    mRenderer.getYLabelMap(i).clear();
                }
                // An empty unit selects the text path with its own label map per axis; a non-empty
                // unit selects numeric points and numeric axis scaling.
                if (bean.getUnit().isEmpty()) {
                    resetTextData(mRenderer.getYLabelMap(i), series, xtime, listDataStream);
                    DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer, series, xtime, i);
                } else {
                    resetData(series, xtime, listDataStream);
                    DataStreamUpdatingUtils.resetAxis(mRenderer, series, xtime, i);
                }
            }
            if (legendView != null) {
                legendView.setData(xtime, dssTmp);
            }
        } else {
            setDataForSubItemDS(dss, xtime, sn2fmts);
        }
        if (mGraphicalView != null) {
            mGraphicalView.repaint();
        }
    }


    /**
     * Series are filled in the map's iteration order, and HashMap does not keep insertion order.
     * For each selected sn, every history whose first bean has that sn gets one series per listed
     * sub-item index. The total number of sub-items must not exceed the series count, or
     * getSeriesAt runs past the dataset.
     */
    private void setDataForSubItemDS(List<ArrayList<BasicDataStreamBean>> dss, long xtime,SerializableMap sn2fmts) {
        int n4Series = 0;
        ArrayList dssTmp = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<Integer>> entity : mapChoiceDSsn2SubItem.entrySet()) {
            for (ArrayList<BasicDataStreamBean> listDataStream : dss) {
                boolean isSuccess = listDataStream.size() != 0 && listDataStream.get(0).getSn() == (entity.getKey());
                // Histories for other serial numbers are skipped; non-empty ones are logged with
                // both values.
                if (!isSuccess) {
                    if (listDataStream.size() != 0) {
                        LogUtil.d("Forgone","isSuccess="+(listDataStream.get(0).getSn() != entity.getKey())+"sn:"+listDataStream.get(0).getSn()+"-key:"+entity.getKey());
                    }
                    continue;
                }
                for (int nSubItem : entity.getValue()) {
                    XYSeries series = mDataSet.getSeriesAt(n4Series);
                    ArrayList<BasicDataStreamBean> listDataStream4Draw = new ArrayList<>();
                    // Sub-item beans are flattened to the chosen sub-item; plain beans are drawn
                    // as they are, so every listed index repeats the same history.
                    if(listDataStream.get(0) instanceof BasicDataStreamWithSubItemBean){
                        for (BasicDataStreamBean bean : listDataStream){
                            BasicDataStreamBean bean1 = ((BasicDataStreamWithSubItemBean)
                                    bean)
                                    .getArrSubItemDataStream().get(nSubItem);
                            listDataStream4Draw.add(bean1);
                        }
                    }else {
                        listDataStream4Draw = listDataStream;
                    }
                    dssTmp.add(listDataStream4Draw);
                    BasicDataStreamBean bean= listDataStream4Draw.get(listDataStream4Draw.size() - 1);
                    resetTitleAndUnit(mRenderer, series, n4Series, bean, sn2fmts);
                    if (mRenderer.getYLabelMap(n4Series).size() != 0) {
                        mRenderer.getYLabelMap(n4Series).clear();
                    }
                    if (bean.getUnit().isEmpty()) {
                        resetTextData(mRenderer.getYLabelMap(n4Series), series, xtime, listDataStream4Draw);
                        DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer, series, xtime, n4Series);
                    } else {
                        resetData(series, xtime, listDataStream4Draw);
                        DataStreamUpdatingUtils.resetAxis(mRenderer, series, xtime, n4Series);
                    }
                    // The series index advances across all entries, so series keep the order in
                    // which sub-items were visited.
                    n4Series++;
                }
            }

        }
        // Needs the combined layout, where legendView is created.
        legendView.setData(xtime, dssTmp);
    }

    /**
     * 重置标题和单位信息
     *
     * @param renderer
     * @param series
     * @param i
     * @param ds
     */
    private void resetTitleAndUnit(XYMultipleSeriesRenderer renderer, XYSeries series, int i, BasicDataStreamBean ds, SerializableMap sn2fmts) {
        // The title is replaced by the sn2fmts mapping when that mapping is non-empty. The series
        // title gets a trailing space. The current value reads value plus "(unit)" when the unit
        // is not blank: title "Speed", value "820", unit "rpm" gives "Speed " and "820(rpm)". The
        // unit also becomes axis i's Y title.
        String dataTitle = ds.getTitle();
        if (sn2fmts != null && sn2fmts.getMap() != null) {
            if (!TextUtils.isEmpty(sn2fmts.getMap().get(ds.getTitle()))) {
                dataTitle = sn2fmts.getMap().get(ds.getTitle());
            }
        }
        String value = ds.getValue();
        String unit = ds.getUnit();
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        StringBuilder name = new StringBuilder();
        if (TextUtils.isEmpty(dataTitle)) {
            dataTitle = "";
        }
        name.append(dataTitle.trim().replace("\n", " ")).append(" ");
        if (mStreamCount == 1) {
            // With one stream, the same sample-range or status colouring used by updateData runs
            // here.
            if (needCheckSampleDS && !TextUtils.isEmpty(ds.getId()) && getSampleDSByID(ds.getId()) != null) {
                showTitleHasMatchSampleDS(ds, getSampleDSByID(ds.getId()).getDbMaximalValue(), getSampleDSByID(ds.getId()).getDbLeastValue());
            }else {
                if (haveStandValue) {
                    showTitle(ds);
                }
            }
            if (fl_legendView.getVisibility() == View.VISIBLE) {
                fl_legendView.setVisibility(View.GONE);
            }
        }
        fl_legendView.setVisibility(View.VISIBLE);
        series.setTitle(name.toString());
        name.delete(0, name.length());
        value = value.replace("\n", " ");
        name.append(value);
        if (!TextUtils.isEmpty(unit.trim())) {
            name.append("(").append(unit).append(")");
        }
        series.setCurrentValue(name.toString());
        renderer.setYTitle(unit, i);
    }

    private void setAllTVFontColor(int textColor, int valueColor, int textName, boolean needResetTickTextColor) {
    }

    /**
     * 文字化数值更新数据
     *
     * @param mDiscreteValues
     * @param series
     * @param add
     * @param dataStreams
     */
    private void resetTextData(Map<String, Integer> mDiscreteValues, XYSeries series, double add, List<BasicDataStreamBean> dataStreams) {
        // Same windowing as resetData, with add as the current time. With a range of 100, add 130
        // and 150 samples: add2 is 30, start is 50, and x runs from 30 to 129. With a selection
        // list set, unflagged samples are skipped.
        int nGridRange = (int) mRenderer.getXGridRange();
        series.clear();
        boolean isForwardValue = false;
        if (add > nGridRange) {
            isForwardValue = true;
        }
        int len = dataStreams.size();
        int add2 = isForwardValue ? (int) (add - nGridRange) : 0;
        int start = len > nGridRange ? len - nGridRange : 0;
        for (int i = start; i < len; i++) {
            if (arrCurrChoiceSNFor94 != null && arrCurrChoiceSNFor94.size() != 0) {
                if (dataStreams.get(i).isbGrapValidDataFor94Type()) {
                    DataStreamUpdatingUtils.addTextDataItem(series, mDiscreteValues, i + add2 - start,
                            dataStreams.get(i).getValue());
                }
            } else {
                DataStreamUpdatingUtils.addTextDataItem(series, mDiscreteValues, i + add2 - start, dataStreams.get(i).getValue());
            }

        }
    }

    /**
     * Styles the combined renderer. The legend name size is 14 sp in pixels, and values are drawn
     * 15 pixels larger. Margins depend on stream count: up to 4 streams use 70 on each side; 5 or
     * 6 widen the left to 210, where the first four axes stack; 7 or more widen both sides to 210.
     */
    private void initRenderer(XYMultipleSeriesRenderer renderer) {
        renderer.setAntialiasing(true);
        //渲染背景是透明色
        renderer.setBackgroundColor(Color.TRANSPARENT);
        renderer.setApplyBackgroundColor(true);
        float textSize = 14;

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, mContext.getResources().getDisplayMetrics());

        renderer.setLegendTextSize(textSize);//曲线名字字体大小
        renderer.setLegendValueTextSize(textSize + 15); //曲线参数数值字体大小
        renderer.setAxisTitleTextSize(16);//xy坐标轴标题字体的大小
        renderer.setChartTitleTextSize(16);

        renderer.setLabelsTextSize(16);// 数字的大小

        //Margins: top, left, bottom, right
        int left=70;
        int right=70;
        if(mStreamCount>4)
        {
              left=210;
            if(mStreamCount>6)
            {
              right=210;
            }
            else
            {
                right=70;
            }
        }
        renderer.setMargins(new int[]{20, left, 5, right});
        renderer.setmLegendMarginTop(20);
        renderer.setDynamicShowOverrideText(true);

        renderer.setXAxisColor(Color.argb(mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_alpha),
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_red),
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_green),
                mContext.getResources().getInteger(R.integer.combined_graph_Xaxes_blue)));

        renderer.setAxesColor(Color.BLACK);
        renderer.setYAxisColor(Color.BLACK);

        renderer.setLabelsColor(Color.BLACK);
        renderer.setXLabelsColor(Color.argb(mContext.getResources().getInteger(R.integer.combined_graph_XLables_alpha),
                mContext.getResources().getInteger(R.integer.combined_graph_XLables_red),
                mContext.getResources().getInteger(R.integer.combined_graph_XLables_green),
                mContext.getResources().getInteger(R.integer.combined_graph_XLables_blue)));

        renderer.setGridColor(Color.argb(mContext.getResources().getInteger(R.integer.combined_graph_grid_alpha),
                mContext.getResources().getInteger(R.integer.combined_graph_grid_red),
                mContext.getResources().getInteger(R.integer.combined_graph_grid_green),
                mContext.getResources().getInteger(R.integer.combined_graph_grid_blue)));
        if (GraphConfiguration.isDataStreamFor94) {
            // mRenderer is the same object passed in from initCombinedGraphView, so this matches
            // setting it on the parameter.
            mRenderer.setXLabelsShowSec(true);
            renderer.setXLabels(12);
        } else {
            renderer.setXLabels(18);
        }
        renderer.setYLabels(6);
        renderer.setYInnerLabels(5);
        renderer.setYLabelsPadding(2f);
        renderer.setXLabelsAngle(30);
        renderer.setShowTickMarks(false);
        renderer.setShowGrid(true);
        renderer.setYAxisMin(0);
        // Y starts at 0..6 until DataStreamUpdatingUtils rescales each axis from data.
        renderer.setYAxisMax(6);
        renderer.setXAxisMin(0);
        renderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
        renderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());
        NumberFormat numberFormat= NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        NumberFormat numberFormat1= NumberFormat.getInstance();
        numberFormat1.setMaximumFractionDigits(0);
        renderer.setXLabelFormat(numberFormat1);
        renderer.setShowUnit(false);
        // Each stream gets a line colour from GraphConfiguration.getPaintColor, its Y labels drawn
        // in that same colour, and its own axis side and label alignment from the tables.
        for (int i = 0; i < mStreamCount; i++) {
            int color = GraphConfiguration.getPaintColor(i);
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(color);
            r.setLineWidth(4f);
            renderer.setYLabelFormat(numberFormat, i);
            renderer.setYLabelsColor(i, color);
            if (mStreamCount < 5) {
                renderer.setYAxisAlign(yAxisAlignTable[i], i);
            } else {
                renderer.setYAxisAlign(yAxisAlignTable8[i], i);
            }
            renderer.setYLabelsAlign(yLabelsAlignTable[i], i);
            renderer.addSeriesRenderer(r);
        }

    }

    /**
     * One empty series per stream is created, with title and value split for the legend. A
     * background thread then waits 100 ms and repaints once, after the view has been added to the
     * container.
     */
    private void initSeries() {

        for (int i = 0; i < mStreamCount; i++) {
            XYSeries series = new XYSeries("");
            series.setComBineSplitTitleValue(true);
            mDataSet.addSeries(series);
        }
        new Thread() {

            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mGraphicalView.repaint();
            }

        }.start();
    }

    private double mMaxLineValue = 0;
    private double mMinLineValue = 0;
    private boolean needCheckSampleDS = false;

    private ArrayList<BasicSampleDataStreamBean> dataSampleStreamList = null;

    /**
     * Values inside the closed range from min to max return silently. A value above max, below
     * min, or not parseable as a double plays the alarm. With lines at 10 and 90: 95 sounds, 90
     * does not, and "--" sounds.
     */
    private void checkNumber(String mCheckData) {
        try {
            double dCheckValue = Double.parseDouble(mCheckData);
            if (!((dCheckValue > mMaxLineValue) || (dCheckValue < mMinLineValue))) {
                return;
            }
        } catch (NumberFormatException e) {
            playSounds(5);
            return;
        }
        playSounds(5);
    }


    /**
     * Linear search returning the first bean whose id equals the given one; null when the list is
     * missing, empty, or has no match.
     */
    private BasicSampleDataStreamBean getSampleDSByID(String id) {
        if (dataSampleStreamList == null || dataSampleStreamList.size() == 0) {
            return null;
        }
        for (int i = 0; i < dataSampleStreamList.size(); i++) {
            if (dataSampleStreamList.get(i).getId().equals(id)) {
                return dataSampleStreamList.get(i);
            }
        }
        return null;
    }

    private double stringToDouble(NumberFormat format, String value) {
        NumberFormat numberFormat = format == null ? NumberFormat.getInstance(Locale.getDefault()) : format;
        try {
            return numberFormat.parse(value).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    private boolean bSHowMsg = false;

    /**
     * The sound id is not used; the one player created in initGridGraphView is started, and
     * nothing plays if that path never ran.
     */
    public void playSounds(int soundID) {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * At most two decimals and no trailing zeros: 3.14159 gives "3.14" and 2.0 gives "2".
     */
    private  DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * A status of "1", compared ignoring case, selects the red value colour; any other status or
     * null selects the resource colour.
     */
    private void showTitle(BasicDataStreamBean streamBean) {
        int normalColor = Color.rgb(49, 49, 49);
        if (streamBean.getValuestatus() != null && streamBean.getValuestatus().compareToIgnoreCase("1") == 0) {
            setAllTVFontColor(normalColor, Color.rgb(231, 57, 56), normalColor, false);
        } else {
            setAllTVFontColor(normalColor, mContext.getResources().getColor(R.color.datastream_show_value), normalColor, false);
        }
    }

    /**
     * The first match sets the reference lines from the sample's range. The check is strict, so a
     * value equal to max or min counts as in range and keeps the normal colour.
     */
    private void showTitleHasMatchSampleDS(BasicDataStreamBean streamBean, double maxvalue, double minvalue) {
        if (!isSetMaxMin) {
            SetMaxMin(maxvalue, minvalue);
        }
        double dCheckValue = streamBean.getDbValue();
        boolean isOutOfRange = (maxvalue < dCheckValue) || (minvalue > dCheckValue);

        setColor:{
            int normalColor = Color.rgb(49, 49, 49);
            if (isOutOfRange) {
                setAllTVFontColor(normalColor, Color.rgb(231, 57, 56), normalColor, false);
                break setColor;
            }
            setAllTVFontColor(normalColor, mContext.getResources().getColor(R.color.datastream_show_value), normalColor, false);
        }
    }

    private void setMaxLineValue(double dMaxLine, boolean bMove, boolean bIsMin2Max) {

        // The value is rounded through the layer's formatter, so the stored number matches what
        // the line shows.
        dMaxLine = Double.parseDouble(mRefLineLayer.mDF.format(dMaxLine));
        // While dragging (bIsMin2Max true), the max is held at or above the min: with min 20, a
        // drag to 15 stores 20.
        if (isSetMaxMin && bIsMin2Max) {
            if (!(dMaxLine > mMinLineValue))
                dMaxLine = mMinLineValue;
        }

        mMaxLineValue = dMaxLine;
        // bMove also repositions the line on the overlay, after checking through the layer whether
        // the value can be shown at the current scale.
        if (bMove) {
            mRefLineLayer.checkValueCanShow(mChartWrapper, mNoMaxLine, mMaxLineValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper, mMaxLineValue, mNoMaxLine, true);
        }
    }

    public double getMaxLineValue() {
        return mMaxLineValue;
    }

    public double getMinLineValue() {
        return mMinLineValue;
    }

    public double getYAxisMin() {
        return mDSRenderer.getYAxisMin();
    }

    public double getYAxisMax() {
        return mDSRenderer.getYAxisMax();
    }


    private void setMinLineValue(double dMinLine, boolean bMove, boolean bIsMax2Min) {
        // Mirror of setMaxLineValue: with max 80, dragging min to 85 stores 80.
        dMinLine = Double.parseDouble(mRefLineLayer.mDF.format(dMinLine));
        if (isSetMaxMin && bIsMax2Min) {
            if (!(dMinLine < mMaxLineValue))
                dMinLine = mMaxLineValue;
        }
        mMinLineValue = dMinLine;
        if (bMove) {
            mRefLineLayer.checkValueCanShow(mChartWrapper, mNoMinLine, mMinLineValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper, mMinLineValue, mNoMinLine, true);
        }
    }

    /**
     * 展示轨迹图的图表
     * @param useZoomPagination 使用轨迹缩放
     */
    public void initSingleGraphView(boolean useZoomPagination){
        // Does not clear the container itself; resetDataToShow removes the old views before
        // calling it. The graph and the reference-line overlay share the same layout params, so
        // the overlay covers the plot.
        mDSRenderer = new DataStreamSeriesRenderer();
        mXYSeries = new XYSeries("");
        timerTask = new TimerTask() {
            public void run() {
                mGraphicalView.repaint();
            }
        };

        initDataStreamSeriesRenderer(0);
        mChart = new DataStreamChart(mDSRenderer, mXYSeries);
        mGraphicalView = new DataStreamGraphicalView(mContext, mChart);
        mChartWrapper = new ChartWrapper(mGraphicalView, mDSRenderer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        mContainer.addView(mGraphicalView, params);

        mRefLineGaugeLayout = (SlideGaugeLayout) LayoutInflater.from(mContext).inflate(R.layout.diag_layout_reference_line, null);
        // Left and right padding equal the graph margins, so the line gauge spans the same width
        // as the plot area.
        mRefLineGaugeLayout.setPadding(mGraphMargin[1], 0, mGraphMargin[3], 0);
        mContainer.addView(mRefLineGaugeLayout, params);
        // The gauge and the reference-line layer measure through the same wrapper as the chart.
        mRefLineGaugeLayout.setMeasureSubject(mChartWrapper);
        // 基准线布局
        mRefLineLayer = new ReferenceLineLayer(mRefLineGaugeLayout, mContext);
        mRefLineLayer.resetReferenceLine(false);
        mRefLineLayer.setOnLineLayerCursorChangeListener(this);
        SetAllowChangeXGrid(useZoomPagination, mDSRenderer);
    }

    /**
     * 展示类似表格展示的网格信息
     * @param useZoomPagination  使用网格缩放
     */
    public void initGridGraphView(boolean useZoomPagination){
        // Unlike initSingleGraphView, this clears the container itself and forces one stream. It
        // tilts the X labels by 30 and is the only path that creates the alarm player.
        mContainer.removeAllViews();
        // 网格展示
        bIsAllowChangeXGrid = useZoomPagination;
        mStreamCount = 1;

        mDSRenderer = new DataStreamSeriesRenderer();
        mXYSeries = new XYSeries("");
        timerTask = new TimerTask() {
            public void run() {
                mGraphicalView.repaint();
            }
        };
        initDataStreamSeriesRenderer(30);
        mChart = new DataStreamChart(mDSRenderer, mXYSeries);
        mGraphicalView = new DataStreamGraphicalView(mContext, mChart);
        mChartWrapper = new ChartWrapper(mGraphicalView, mDSRenderer);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_text_lis_title_layout);
        mContainer.addView(mGraphicalView, params);
        mRefLineGaugeLayout = (SlideGaugeLayout) LayoutInflater.from(mContext).inflate(R.layout.diag_layout_reference_line, null);
        mRefLineGaugeLayout.setPadding(mGraphMargin[1], 0, mGraphMargin[3], 0);
        mContainer.addView(mRefLineGaugeLayout, params);
        mRefLineGaugeLayout.setMeasureSubject(mChartWrapper);
        // 基准线布局
        mRefLineLayer = new ReferenceLineLayer(mRefLineGaugeLayout, mContext);
        mRefLineLayer.resetReferenceLine(false);
        mRefLineLayer.setOnLineLayerCursorChangeListener(this);
        // An earlier player is released before the new one is created, so repeated grid inits keep
        // only one.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = MediaPlayer.create(mContext, R.raw.waring);
        SetAllowChangeXGrid(useZoomPagination, mDSRenderer);
    }

    public DataStreamGraphicalView getGraphView() {
        return mGraphicalView;
    }

    /**
     * Makes the container visible and starts the redraw loop and chart timer.
     */
    public void show() {
        mContainer.setVisibility(View.VISIBLE);
        refreshChart();
    }

    public boolean isShowing() {
        return (mContainer.getVisibility() == View.VISIBLE);
    }

    /**
     * Clears the shared update and colour state, stops the redraw loop, empties the combined
     * series and resets the lines. The alarm stays off until SetMaxMin runs again.
     */
    public void hide() {
        DataStreamUpdatingUtils.resetUtilsValue();
        GraphConfiguration.clearmapColor2CustomCombined();
        mHandler.removeCallbacksAndMessages(null);
        unload();
        if(mRefLineLayer!=null){
            mRefLineLayer.resetReferenceLine(false);
        }
        isSetMaxMin=false;
    }

    /**
     * Needs mChart from one of the init paths.
     */
    public void refreshChart() {
        mHandler.sendEmptyMessage(0);
        ((AbstractChart) mChart).startTimer();
    }

    /**
     * Stores the caller's map; updateData and setDataForSubItemDS read it on every update.
     */
    public void setChoiceDSsn2SubItemForType94Sub(HashMap<Integer, ArrayList<Integer>> mapChoiceDSsn2SubItem) {
        this.mapChoiceDSsn2SubItem = mapChoiceDSsn2SubItem;
    }

    private HashMap<Integer, ArrayList<Integer>> mapChoiceDSsn2SubItem = new HashMap<>();

    /**
     * A count of 0 is treated as 1. Any rebuild drops all previous views, so new series start
     * empty until the next update.
     */
    public void resetDataToShow(int mStreamCount, boolean bIsAllowChangeXGrid) {
        // 每次对数据进行重置时，统一执行清理工作
        mContainer.removeAllViews();
        this.bIsAllowChangeXGrid = bIsAllowChangeXGrid;
        if (mStreamCount == 0) {
            this.mStreamCount = 1;
        } else {
            this.mStreamCount = mStreamCount;
        }

        if (this.mStreamCount == 1) {
            initSingleGraphView(bIsAllowChangeXGrid);
        } else {
            LogUtil.e("Forgone:mRefLineLayer is null?"+(mRefLineLayer == null));
            initCombinedGraphView(bIsAllowChangeXGrid);
        }
    }

    public void setOnGraphVisibleChangedListener(SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener listener) {
        mVisibleListener = listener;
    }
    /**
     * Dragging a line clamps it against the other one; see setMaxLineValue and setMinLineValue.
     */
    @Override
    public void OnLineLayerCursorChanged(int nSN, double dValue) {
        if (nSN == mNoMaxLine) {
            setMaxLineValue(dValue, true, true);
        } else if (nSN == mNoMinLine) {
            setMinLineValue(dValue, true, true);
        }
    }

    @Override
    public void OnSingleClickListener(View clickView) {
    }
    @Override
    public void onACTION_DOWNListener(View v, boolean nClickType) {

    }

    public void setShowMsg(boolean bShow) {
        bSHowMsg = bShow;

    }
    private void showMsgForZooom() {
        if (!bSHowMsg)
            ToastUtils.showShort(R.string.diag_tv_datastream_support_zoom);
        bSHowMsg = true;
    }

    /**
     * The list is searched by getSampleDSByID on every update while needCheckSampleDS is true.
     */
    public void setSampleMakeAndData(boolean needCheckSampleDS, ArrayList<BasicSampleDataStreamBean> dataSampleStreamList) {
        this.needCheckSampleDS = needCheckSampleDS;
        refreshStandValueTitle(needCheckSampleDS);
        this.dataSampleStreamList = dataSampleStreamList;
    }
    /**
     * Rebuilds the views with the same stream count and zoom flag; data must be pushed again to
     * fill the new, empty series.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        resetDataToShow(mStreamCount, bIsAllowChangeXGrid);
    }

}
