/*
 * Displays one data-stream item as a full-size live graph inside a container, with a draggable
 * upper and lower limit layer drawn over it. The constructor builds the renderer, the series, the
 * chart and its view, then stacks the reference-line gauge on top. updateData rebuilds the series
 * from the newest window of samples, plotting either text values through a Y label map or numeric
 * values. It then rescales the axes and reapplies the limit lines when the Y range moved. show
 * starts a 100 ms redraw loop and the chart timer; hide stops both and clears the series.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.evtavo.diagnosebase.chart.AbstractChart;
import com.evtavo.diagnosebase.chart.DataStreamChart;
import com.evtavo.diagnosebase.chart.DataStreamGraphicalView;
import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer;
import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout;
import com.evtavo.tt.diagnosebases.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own listener for touch gestures from the touch util, for clicks on the container and
 * for cursor drags on the reference lines.
 */
public class SingleLargeGraph implements DiagnoseGraphTouchUtil.OnDiagnoseGraphTouchUtilListener , View.OnClickListener , ReferenceLineLayer.OnLineLayerCursorChangeListener {
    /**
     * Index of the item shown; -1 until resetGraphStyle assigns one.
     */
    private int mPosition;
    private Context mcontext;
    private RelativeLayout mContainer;
    private DataStreamSeriesRenderer mRenderer;
    private XYSeries mDataset;
    private AbstractChart mChart;
    private DataStreamGraphicalView mGraphicalView;
    private OnSingleLargeGraphVisibleChangeListener mVisibleListener;
    /**
     * Sample count passed to updateData; the newest plotted point sits at X = mTimes - 1.
     */
    private long mTimes;
    private boolean fromOneGraph = false;
    private SlideGaugeLayout mRefLineGaugeLaout;
    private ReferenceLineLayer mRefLineLayer;
    private ChartWrapper mChartWrapper;
    /**
     * True once SetMaxMin has run and false again after resetGraphStyle; it blocks hiding on
     * click, turns on limit checking of new values and enables clamping between the two limit
     * lines.
     */
    private boolean bSetMaxMin = false;
    /**
     * Chart margins handed to the renderer in initRenderer; entries 1 and 3 also pad the gauge
     * layer horizontally so its lines align with the plot area.
     */
    private int[] mGraphMargin = {30,60,20,60};

    /**
     * Upper limit, stored after rounding through the reference layer's number format.
     */
    private double mMaxLineValue;
    private double mMinLineValue;

    private boolean haveStandValue;

    private boolean mIsTextDataStream;
    private MediaPlayer mmediaPlayer;

    private boolean bNeedCheck94TypeDataStream = true;

    public interface OnSingleLargeGraphVisibleChangeListener{
        public void onSingleLargeGraphVisibleChanged(boolean bVisible);
    }

    public void setHaveStandValue(boolean haveStandValue) {
        this.haveStandValue = haveStandValue;
    }

    /**
     * Line ids given to the reference layer and matched again in OnLineLayerCursorChanged.
     */
    private final int no_maxLine = 1;
    private final int no_minLine = 2;

    @SuppressLint("ResourceAsColor")
    public SingleLargeGraph(Context context  ,  RelativeLayout container){
        mPosition = -1;
        this.mcontext = context;
        mMaxLineValue = 0;
        mMinLineValue = 0;
        int version = Build.VERSION.SDK_INT;

        //平板一体机 系统版本(API)>=25时，滑块显示位置右移
        String mDevice = Build.MODEL;
        // The first margin is changed before initRenderer runs, so the renderer is set up with the
        // adjusted value.
        if(mDevice != null){
            if(mDevice.contains("TB-X704N")  &&  version >= 25 ){
                mGraphMargin[0] = 45;
            }

            if(mDevice.contains("X-431 PRO V4.0")  ||  mDevice.contains("X-431 PROSPLUS V4.0")){
                mGraphMargin[0] = 30;
            }

        }
        this.mContainer = container;

        // The renderer and series must exist before initRenderer and the chart are built;
        // initRenderer also reads resources through mcontext, which is already set above.
        mRenderer = new DataStreamSeriesRenderer();
        mDataset = new XYSeries("");
        initRenderer();
        this.mContainer.setOnClickListener(this);
        mChart 	= new DataStreamChart(mRenderer , mDataset);
        mGraphicalView = new DataStreamGraphicalView(context, mChart);
        mChartWrapper = new ChartWrapper(mGraphicalView, mRenderer);
        // One params object serves both children, so the gauge layer covers exactly the chart's
        // area below the title row.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.addRule(RelativeLayout.BELOW , R.id.ll_text_lis_title_layout);
        mContainer.addView( mGraphicalView , params2);


        mRefLineGaugeLaout = (SlideGaugeLayout) LayoutInflater.from(context).
                inflate(R.layout.diag_layout_reference_line, null);
        mRefLineGaugeLaout.setPadding(mGraphMargin[1],0,mGraphMargin[3],0);
        // Added after the chart view, so it is drawn above it and gets touches first.
        mContainer.addView(mRefLineGaugeLaout, params2);
        mRefLineGaugeLaout.setMeasureSubject(mChartWrapper);

        mRefLineLayer = new ReferenceLineLayer(mRefLineGaugeLaout, mcontext);
        mRefLineLayer.setOnLineLayerCursorChangeListener(this);
        // A single player is created here and restarted by every playSounds call.
        mmediaPlayer = MediaPlayer.create(mcontext, R.raw.waring);

    }

    /**
     * Prepares the view for another item: recolors series 0, clears the text Y labels (a text
     * stream fills them again), resets the reference lines and leaves limit mode.
     */
    public void resetGraphStyle(int position , int mColor ,  boolean bTextDataStream){
        this.mPosition = position;
        this.mRenderer.getSeriesRendererAt(0).setColor(mColor);

        //set the Y Lables
        mRenderer.getYLabelMap().clear();

        mRenderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());

        mIsTextDataStream = bTextDataStream;
        mRefLineLayer.resetReferenceLine(false);
        bSetMaxMin = false;
    }

    /**
     * Passing false switches to 9 X labels without seconds, the same as the non-94 branch of
     * initRenderer; passing true changes no labels.
     */
    public void  setbNeedCheck94TypeDataStream(boolean needCheck94TypeDataStream){
        bNeedCheck94TypeDataStream = needCheck94TypeDataStream;
        if (!bNeedCheck94TypeDataStream) {
            mRenderer.setXLabelsShowSec(false);
            mRenderer.setXLabels(9);
        }
    }

    /**
     * Runs once from the constructor and sets every renderer default, adding exactly one series
     * renderer (index 0), which resetGraphStyle later recolors.
     */
    private void initRenderer(){
        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.TRANSPARENT);
        mRenderer.setAxisTitleTextSize(16f);
        mRenderer.setChartTitleTextSize(16f);
        mRenderer.setLabelsTextSize(16f);
        mRenderer.setLegendTextSize(15f);
        mRenderer.setPointSize(5f);
        mRenderer.setMargins(mGraphMargin);
        mRenderer.setShowLabels(true);
        //添加动态显示文字
        mRenderer.setDynamicShowOverrideText(true);

        mRenderer.setAxesColor(Color.argb(mcontext.getResources().getInteger(R.integer.graph_axes_alpha) ,
                mcontext.getResources().getInteger(R.integer.graph_axes_red) ,
                mcontext.getResources().getInteger(R.integer.graph_axes_green) ,
                mcontext.getResources().getInteger(R.integer.graph_axes_blue)));

        mRenderer.setGridColor(Color.argb(mcontext.getResources().getInteger(R.integer.graph_grid_alpha) ,
                mcontext.getResources().getInteger(R.integer.graph_grid_red) ,
                mcontext.getResources().getInteger(R.integer.graph_grid_green) ,
                mcontext.getResources().getInteger(R.integer.graph_grid_blue)));

        mRenderer.setLabelsColor(Color.BLACK);
        mRenderer.setXLabelsColor( Color.argb(mcontext.getResources().getInteger(R.integer.graph_XLables_alpha) ,
                mcontext.getResources().getInteger(R.integer.graph_XLables_red) ,
                mcontext.getResources().getInteger(R.integer.graph_XLables_green) ,
                mcontext.getResources().getInteger(R.integer.graph_XLables_blue)));

        mRenderer.setYLabelsColor( Color.argb(mcontext.getResources().getInteger(R.integer.graph_YLables_alpha) ,
                mcontext.getResources().getInteger(R.integer.graph_YLables_red) ,
                mcontext.getResources().getInteger(R.integer.graph_YLables_green) ,
                mcontext.getResources().getInteger(R.integer.graph_YLables_blue)));

        mRenderer.setShowGrid(true);

        mRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        mRenderer.setYLabels(6);
        mRenderer.setYInnerLabels(5);
        mRenderer.setYLabelsAngle(0f);
        //format Y label for the output
        NumberFormat fmt4 = NumberFormat.getInstance();
        fmt4.setGroupingUsed(false);
        mRenderer.setYLabelFormat(fmt4);

        //X label tick marks will not be shown
        mRenderer.setShowTickMarks(false);

        //format X label for the output
        NumberFormat fmt3 = NumberFormat.getInstance();
        // No fraction digits, so X labels print as whole sample indexes.
        fmt3.setMaximumFractionDigits(0);
        mRenderer.setXLabelFormat(fmt3);

        if (GraphConfiguration.isDataStreamFor94) {
            mRenderer.setXLabels(12);//设置数据流X轴坐标间隔为12格
            mRenderer.setXLabelsShowSec(true);
        }else{
            mRenderer.setXLabels(9);
        }

        mRenderer.setXLabelsAngle(0f);

        // Start-up window: X from 0 to the maximum frame count and Y from 0 to 1500, until the
        // first update rescales them.
        mRenderer.setXAxisMin(0);
        mRenderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
        mRenderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());

        mRenderer.setYAxisMin(0);
        mRenderer.setYAxisMax(1500.0);

        mRenderer.setShowLegend(false);
        //series renderer
        XYSeriesRenderer firstRenderer = new XYSeriesRenderer();
        firstRenderer.setShowLegendItem(false);
        //设置曲线粗细
        firstRenderer.setLineWidth(4.0f);

        mRenderer.addSeriesRenderer(firstRenderer);

        // Baseline that updateData compares with to notice a Y rescale.
        this.mLastestRendererYMin = mRenderer.getYAxisMin();
        this.mLastestRendererYMax = mRenderer.getYAxisMax();
    }



    /**
     * Order matters: make visible, notify the listener, start the self-reposting redraw message,
     * then start the chart's timer.
     */
    public void show(){
        mContainer.setVisibility(View.VISIBLE);

        if( mVisibleListener != null ){
            mVisibleListener.onSingleLargeGraphVisibleChanged(true);
        }

        mHandler.sendEmptyMessage(0);
        mChart.startTimer();
    }

    public boolean isShowing(){
        return mContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * The reverse of show: hide, empty the series, drop pending redraw messages so the loop ends,
     * stop the chart timer, then notify.
     */
    public void hide(){
        mContainer.setVisibility(View.GONE);
        clear();
        mHandler.removeMessages(0);
        mChart.stopRefreshTimer();

        if( mVisibleListener != null ){
            mVisibleListener.onSingleLargeGraphVisibleChanged(false);
        }
    }

    private void refreshText(){

    }

    public double getYAxisMax(){
        return this.mRenderer.getYAxisMax();
    }

    public double getYAxisMin(){
        return this.mRenderer.getYAxisMin();
    }

    public int getPositon(){
        return this.mPosition;
    }

    public void setOnGraphVisibleChangedListener(OnSingleLargeGraphVisibleChangeListener listener){
        this.mVisibleListener = listener;
    }

    /**
     * Container clicks hide the graph only when it did not come from one-graph mode and no limits
     * are being set.
     */
    @Override
    public void onClick(View v) {
        if( !fromOneGraph  && !bSetMaxMin ){
            hide();
        }
    }

    // 每 100ms 重绘一次曲线
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch( msg.what ){
                case 0:
                    if(mGraphicalView != null){
                        mGraphicalView.invalidate();
                    }
                    // Reposting itself keeps the redraw going every 100 ms until hide removes
                    // message 0.
                    mHandler.sendEmptyMessageDelayed(0, 100);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        };
    };

    /**
     * Keeps at most range samples. Example: range 100, 250 samples, times 1000 gives start_point
     * 900 and index 150, so samples 150 to 249 are plotted at X 900 to 999.
     */
    public void updateData(List<BasicDataStreamBean> b  , long times , SerializableMap mMap){
        // Same lock as clear, so a hide cannot empty the series halfway through a rebuild.
        synchronized (mDataset){
            mTimes = times;

            int range = this.mRenderer.getXGridRange();

            long start_point = mTimes>range?(mTimes-range):0;

            mDataset.clear();

            // Returns while still holding the lock, so the repaint below is skipped; the series
            // stays empty until the next redraw tick.
            if(b == null || b.isEmpty()) {
                return;
            }
            // The unit comes from the newest sample. A unit of exactly three spaces stays
            // untrimmed and so counts as numeric; any other blank unit trims to empty and is
            // plotted as text.
            String unit = b.get(b.size()-1).getUnit();
            if(!unit.equals("   ")){
                unit = unit.trim();
            }
            if(mMap != null){
                if(mMap.getMap() != null){
                    mMap.getMap().get(b.get(0).getTitle());
                }
                else{
                    b.get(0).getTitle();
                }
            } else {
                b.get(0).getTitle();
            }

            // An empty unit means text values: each value is mapped to a Y position through the
            // renderer's label map.
            if(unit.isEmpty()){
                Map<String , Integer> lables = mRenderer.getYLabelMap();

                int length = b.size();
                int index = length>range?(length-range):0;

                for(int i = index ;i<length;i++){
                    DataStreamUpdatingUtils.addTextDataItem(mDataset , lables , i+start_point-index ,  b.get(i).getValue());
                }
                DataStreamUpdatingUtils.resetTextDataStreamAxis( mRenderer , mDataset , mTimes);
            }else{
                int length = b.size();
                int index = length>range?(length-range):0;
                for(int i = index ;i<length;i++){
                    // NaN samples are plotted at 0 so the line stays unbroken.
                    if (b.get(i).getDbValue().isNaN()) {
                        mDataset.add(i + start_point - index, 0);
                    }else{
                        mDataset.add(i + start_point - index, b.get(i).getDbValue());
                    }
                }

                // 正常模式下只计算依次引发可疑点
                if (b.size() != 0 && bSetMaxMin) {
                    checkNumber(b.get(b.size() - 1).getValue());
                }

                // May change the Y bounds, which is why they are compared with the stored ones
                // below.
                DataStreamUpdatingUtils.resetAxis( mRenderer , mDataset , mTimes);


                //每次更新Y轴信息后，都要重新设置一遍Max值和Min值，信息才不会因为Y轴的更新而丢失
                if(bSetMaxMin  &&   ( (this.mLastestRendererYMax != getYAxisMax()) || (this.mLastestRendererYMin != getYAxisMin())) ){
                    SetMaxMin(mMaxLineValue , mMinLineValue);
                    this.mLastestRendererYMax = getYAxisMax();
                    this.mLastestRendererYMin = getYAxisMin();
                }

            }

            showTitle(b);
        }
        // Repaints outside the lock.
        mGraphicalView.repaint();
    }

    /**
     * Chooses red for the value text when the newest sample's status equals "1" (ignoring case),
     * and the resource color otherwise.
     */
    private void showTitle(List<BasicDataStreamBean> b){
        //默认的字体颜色为深灰色
        int defaultTextColor = Color.rgb(0x31, 0x31, 0x31);
        int textColor = defaultTextColor;

        if( b.get(b.size()-1).getValuestatus()!= null && b.get(b.size()-1).getValuestatus().compareToIgnoreCase("1") == 0 ){
            textColor = Color.rgb(0xE7, 0x39, 0x38);
            setAllTVFontColor( defaultTextColor , textColor , defaultTextColor , false);
        }
        else{
            setAllTVFontColor( defaultTextColor ,  mcontext.getResources().getColor(R.color.datastream_show_value) , defaultTextColor , false);
        }
    }

    private void setAllTVFontColor(int scaletvColor , int valueColor , int title ,  boolean bScaletvColorFroCenterValueStadValue) {
    }

    public boolean IsSettingMaxMin(){
        return bSetMaxMin;
    }

    /**
     * Both values are set without clamping against each other, because limit mode is switched on
     * only after they are stored; for text streams the reference line is reset into text mode
     * first.
     */
    public void SetMaxMin(double fMax , double fMin){
        if ( mIsTextDataStream ) {
            mRefLineLayer.resetReferenceLine( true );
        }
        setMaxLineValue( fMax , true , false);
        setMinLineValue( fMin , true , false);
        mRefLineLayer.SetMaxMin(mChartWrapper , fMax , fMin);
        bSetMaxMin = true;

        refreshText();
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Does nothing when unchanged. Enabling puts a touch util on the container that ignores moves
     * shorter than 10; disabling removes it and sets the click listener again.
     */
    public void SetAllowChangeXGrid(boolean bAllow){
        if( bAllow == bAllowChangeXGrid ){
            return;
        }
        if( bAllow ){
            DiagnoseGraphTouchUtil touchUtil = new  DiagnoseGraphTouchUtil();
            touchUtil.setLestMoveDis(10);
            touchUtil.setDefaultRenderer(mRenderer);
            touchUtil.setOnDiagnoseGraphTouchUtilListener(this);
            this.mContainer.setOnTouchListener(touchUtil);
        }else{
            this.mContainer.setOnTouchListener(null);
            this.mContainer.setOnClickListener(this);
        }
        bAllowChangeXGrid = bAllow;
    }

    @Override
    public void onACTION_DOWNListener(View view , boolean bInside){

    }

    @Override
    public void OnSingleClickListener(View view){
        onSignClick();
    }

    /**
     * A single tap reported by the touch util hides the graph unless limits are set; unlike
     * onClick it ignores fromOneGraph.
     */
    public void onSignClick(){
        if( !bSetMaxMin ){
            hide();
        }
    }

    private boolean bAllowChangeXGrid = false;



    /**
     * Drags go through with clamping on, so in limit mode a line cannot pass the other: with min
     * at 20, dragging max to 15 stores 20.
     */
    @Override
    public void OnLineLayerCursorChanged(int lineId, double value) {
        if( lineId == no_maxLine ){
            setMaxLineValue(value,  true, true);
        }else if(lineId == no_minLine){
            setMinLineValue(value ,  true , true);
        }
        refreshText();
    }

    public double getMaxLineValue(){
        return this.mMaxLineValue;
    }

    public double getMinLineValue() {
        return mMinLineValue;
    }

    /**
     * The key argument is not read; each call starts the warning sound.
     */
    public void playSounds(int key){
        mmediaPlayer.start();

    }

    /**
     * Parses as float and sounds when the value is above the upper or below the lower limit, e.g.
     * "120" with limits 0 to 100; a value that cannot be parsed sounds as well.
     */
    private void checkNumber( String str){
        double fValue = 0.0;
        try {
            fValue = Float.parseFloat(str);
            if( fValue >  this.mMaxLineValue   ||     fValue  <  mMinLineValue ){
                playSounds(5);
            }
        }catch (NumberFormatException e){
            fValue = 0.0;
            playSounds(5);
        }
    }
    //数据流动态绘图大于或小于上下限规则
    public void setMaxLineValue(double value , boolean bResetLableBackground,  boolean bLimiLrestrict) {
        double temp_value = this.stringToDouble( null ,  mRefLineLayer.mDF.format(value));

        if( bSetMaxMin  &&  bLimiLrestrict ){
            temp_value = temp_value>mMinLineValue?temp_value:mMinLineValue  ;
        }
        this.mMaxLineValue = temp_value;
        if( bResetLableBackground ){
            mRefLineLayer.checkValueCanShow(mChartWrapper, no_maxLine, mMaxLineValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper ,  mMaxLineValue , no_maxLine ,  true);
        }
    }

    /**
     * A null format means the default locale, so the text must use that locale's separators; a
     * parse failure returns 0.
     */
    public double stringToDouble(NumberFormat numberFormat ,   String value) {
        if(numberFormat == null) {
            numberFormat = NumberFormat.getInstance(Locale.getDefault());
        }
        try {
            Number number = numberFormat.parse(value);
            return number.doubleValue();
        }catch(ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //数据流动态绘图大于或小于上下限规则
    public void setMinLineValue(double value , boolean bResetLableBackground ,  boolean bLimiLrestrict) {
        double temp_value = this.stringToDouble(null ,  mRefLineLayer.mDF.format( value));
        if( bSetMaxMin  && bLimiLrestrict ){
            temp_value = temp_value<this.mMaxLineValue?temp_value:this.mMaxLineValue ;
        }
        this.mMinLineValue = temp_value;
        if( bResetLableBackground ){
            mRefLineLayer.checkValueCanShow(mChartWrapper, no_minLine, mMinLineValue);
            mRefLineLayer.setReferenceLineValue(mChartWrapper ,  mMinLineValue , no_minLine ,  true);
        }
    }

    /**
     * Y bounds at the last time the limits were reapplied; set first in initRenderer.
     */
    private double mLastestRendererYMin;
    private double mLastestRendererYMax;

    private void clear(){
        synchronized (mDataset) {
            mDataset.clear();
        }

        mGraphicalView.repaint();
    }


    /**
     * When true, clicks on the container no longer hide the graph.
     */
    public void setFromOneGraph(boolean bfrom){
        fromOneGraph = bfrom;
    }
}
