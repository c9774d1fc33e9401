/*
 * A custom view that draws a rounded outlined bar, an inner fill whose length follows progress
 * between min and max, an optional icon at the end of the fill, optional text inside the bar and
 * optional number labels under it. The constructor reads the XML attributes. onDraw calls
 * drawProgressbar, which returns the outline rectangle, and then places the labels along that
 * rectangle when the label count is positive. All drawing shares one Paint, and each helper saves
 * and restores the paint settings it changes. Only setProgress redraws the view; the other setters
 * take effect on the next draw.
 */
package com.evtavo.diagnosebase.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;

import com.evtavo.tt.diagnosebases.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.MiscHelpers;

public class ProgressbarGraduation extends View {
    private Context mContext = null;
    private float mProgressMax = 10;                    //进度条最大值
    private float mProgressMin = 0;                        //进度条最小值
    private float mProgress = 0;                        //进度条当前进度
    private int mColor = Color.argb(255,0xf6,0x8b,0x00);                            //进度条颜色
    private int mBacgroundColor = Color.TRANSPARENT;                    //进度条背景颜色
    private float mRadius = 0;                        //进度条圆角半径
    private int mLabelCount = 0;                        //进度条底Label数量
    private float mLabelTextSize = 11;                    //进度条底Label字体大小
    private int mLabelTextColor = Color.BLACK;            //进度条底Label字体颜色
    private Paint mPaint = null;                        //画笔
    private float mMargin = 2;                            //外边距(四周)
    private float mLabelTopSpacing = 2;                    //底部 Label 和 进度条顶部 的距离
    private NumberFormat mNumberFormat = null;            //格式化 进度条底Label 数字

    /**
     * When true, drawProgressbar writes text built from the truncated progress and "%" inside the
     * bar.
     */
    private boolean textIsDisplayable = false;
	/**
	 * Optional icon: when set, the bar is made narrower by the icon's width and the icon is drawn
	 * at the right end of the fill.
	 */
	private Bitmap bitmap;
    public ProgressbarGraduation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        /** 取得所有自訂屬性 */
        setAttributes(attrs);

        mNumberFormat = NumberFormat.getInstance();
        // Grouping is turned off so a label such as 1000 is not split by the locale's thousands
        // separator.
        mNumberFormat.setGroupingUsed(false);
    }


    /***
     * 绘制进度条
     * */
    private RectF drawProgressbar(float width,float height,
                                  Canvas canvas,Paint paint){
        /***
         * 记录原本的画笔状态
         * */
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldStrokeWidth = paint.getStrokeWidth();

        // rectRight and rectBottom hold a width and a height, not edges: the outline spans
        // rectLeft..rectLeft+rectRight and rectTop..rectTop+rectBottom. Example: 150x45 with
        // margin 2, label size 11, spacing 2 and labels on gives a width of 146 and a height of
        // 45-4-11-2=28, so the outline is 2..148 by 2..30.
        float rectLeft = 0,rectTop = 0,rectRight,rectBottom;

        rectLeft += mMargin;
        rectTop += mMargin;
        if(null == bitmap){
        	rectRight = width - mMargin * 2;
            rectBottom = height - mMargin * 2 - getLabelTextSize() - mLabelTopSpacing;

        } else {
        	rectRight = width - mMargin * 2 - bitmap.getWidth();
            rectBottom = height - mMargin * 2 - getLabelTextSize() - mLabelTopSpacing;
        }
        // With no labels, no band is kept for them: a height of 45 gives a bar height of 41.
        if (getLabelCount() <= 0){
            rectBottom = height - mMargin * 2;
        }

        //先画一個空心圓角矩形
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        float strokeRight = rectLeft + rectRight;
        RectF rectFStroke = new RectF(rectLeft,rectTop,strokeRight,rectTop + rectBottom);
        canvas.drawRoundRect(rectFStroke, mRadius, mRadius, mPaint);

        //获得当前进度
        float progress = getProgress();

        /***
         * 根据当前进度画一个实心的长条圆角矩形
         * */
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // The fill is inset 2 px inside the outline stroke.
        float fillLeft = rectLeft + 2;
        float fillTop = rectTop + 2;
        // Min and max must differ, or the rate is not finite. Example: width 150, margin 2, no
        // icon gives rectRight 146 and strokeRight 148; progress 5 on 0..10 gives rate 0.5 and
        // fillRight 0.5 * (148 - 2 - 4) + 4 = 75.
        float rate = (float)(progress - getProgressMin())/((float)(getProgressMax() - getProgressMin()));
        float fillRight = rate * (strokeRight - 2 - fillLeft) + fillLeft;
        float fillBottom = fillTop + rectBottom - 4;
        // Clamps the fill. Progress -1 on 0..10 gives a rate of -0.1 and fillRight -10.2, which
        // becomes 4 (an empty fill). Progress 12 gives 174.4, which is above 148 and becomes 146,
        // the same edge reached at exactly max.
        if(fillRight < fillLeft){
            fillRight = fillLeft;
        }else if(fillRight > strokeRight){
            fillRight = strokeRight - 2;
        }
        RectF rectF = new RectF(fillLeft,fillTop ,fillRight,fillBottom);

        // The fill's horizontal corner radius is one less than the outline's.
        canvas.drawRoundRect(rectF, mRadius - 1, mRadius, paint);
        /**
         * 画图标
         */
        if(null != bitmap){
        	Rect src = new Rect(0 ,0 ,bitmap.getWidth() ,bitmap.getHeight());
        	// The icon's top is at 0 at its natural size, and its left edge follows fillRight,
        	// which is why its width is taken off the bar.
        	RectF iconRect = new RectF(fillRight ,0 ,fillRight + bitmap.getWidth(),bitmap.getHeight());
        	canvas.drawBitmap(bitmap, src, iconRect, paint);
        }

        /**
         * 在中间画字符
         */
        if (textIsDisplayable) {
			//绘制文字
			paint.setColor(mLabelTextColor);
			paint.setTextSize(mLabelTextSize);
			StringBuilder sb = new StringBuilder();
			String text = MiscHelpers.appendIntAndStringReversed(sb, "%", (int)progress);
			// x is the horizontal middle of the bar; where the text sits relative to it depends on
			// the paint's current alignment.
			canvas.drawText(text, rectLeft + rectRight / 2,
					rectBottom / 2 + mLabelTextSize / 2, paint);
		}

        /**
         * 画完后恢复原本画笔的状态
         * */
        paint.setColor(oldColor);
        // Color, style and stroke width are put back for the label drawing that follows.
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldStrokeWidth);

        return rectFStroke;
    }

    /***
     * 绘制进度条底部Label
     * */
    private void drawProgressbarLabels(RectF rf,Canvas canvas, Paint paint){

        // Holds labelCount + 1 values, one for each end and for every boundary between segments.
        List<String> labels = getProgressbarLabels();
        int labelsSize = labels.size();
        // Example: an outline 146 wide with 2 labels gives segment 73, so the ticks are at x 2, 75
        // and 148.
        float segment = rf.width()/((float)getLabelCount());
        for(int labelIndex = 0;labelIndex  < labelsSize;labelIndex++){
            String label = labels.get(labelIndex);
            float length = paint.measureText(label);
            float x = (float)labelIndex * segment + rf.left;
            // Because drawXLabelTextAlignCenter centres text at x + width/2, the first label ends
            // up left-aligned at the bar start, middle labels are centred on their tick, and the
            // last label is right-aligned to the bar end.
            if(labelIndex != 0){
                if(labels.size() - 1 == labelIndex){
                    x -= length;
                }else{
                    x -= length / 2;
                }
            }
            // y is the top of the label band, just below the outline.
            drawXLabelTextAlignCenter(label, getLabelTextSize(), getLabelTextColor(), false, x, rf.bottom + mLabelTopSpacing, canvas, paint);
        }
    }

    /***
     * 在一定的位置绘制Label
     * @param strText要绘制的文本
     * @param fontSize字体大小
     * @param fontColor字体颜色
     * @param isUnderline是否显示下划线
     * @param x在画布中的x坐标
     * @param y在画布中的y坐标
     * @param canvas画布
     * @param paint画笔
     * */
    private void drawXLabelTextAlignCenter(String strText,float fontSize,float fontColor, boolean isUnderline,
                                           float x, float y, Canvas canvas, Paint paint){
        /**
         * 首先记录画笔的样式
         * */
        Paint.Style oldStyle = paint.getStyle();
        // x and y are the top-left corner of a box as wide as the text and fontSize tall. The text
        // is drawn centred in that box using CENTER alignment.
        Paint.Align oldAlign = paint.getTextAlign();
        int oldFlags = paint.getFlags();
        int oldColor = paint.getColor();

        /**
         * 设置新的画笔样式
         * */
        paint.setTextAlign(Paint.Align.CENTER);
        if (isUnderline) {
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        paint.setColor((int) fontColor);
        paint.setTextSize(fontSize);

        float textWidth = paint.measureText(strText);

        RectF labelRectF = new RectF(x ,y ,x + textWidth,y + fontSize);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        canvas.drawText(strText, labelRectF.centerX(),
                labelRectF.top + (labelRectF.height() - fontMetricsInt.bottom + fontMetricsInt.top)/2 - fontMetricsInt.top, paint);

        /**
         * 绘制完后复原画笔状态
         * */
        paint.setStyle(oldStyle);
        paint.setTextAlign(oldAlign);
        // setFlags replaces every flag, including anti-aliasing, so the saved flags are restored
        // in full.
        paint.setFlags(oldFlags);
        paint.setColor(oldColor);
    }

    private String getLabel(NumberFormat format, float value) {
        // The constructor always sets a formatter, so format is the usual path: 5.0 prints as "5"
        // and 2.5 as "2.5". Without a formatter, whole values drop the ".0".
        return format != null ? format.format(value) : value == Math.round(value) ? "" + Math.round(value) : "" + value;
    }

    private List<String> getProgressbarLabels() {
        List<String> result = new ArrayList<String>();
        // Reached only when labelCount > 0 from onDraw. Example: 0..10 with 4 labels gives a
        // segment of 2.5 and the labels 0, 2.5, 5, 7.5 and 10.
        float segment = ((float)(getProgressMax() - getProgressMin()))/(float)getLabelCount();

        for (int i = 0; i < getLabelCount() + 1; i++) {
            result.add(getLabel(mNumberFormat, getProgressMin() + (float)i * segment));
        }
        return result;
    }

    /**
     * 取出設定參數
     */
    private void setAttributes(AttributeSet attrs)
    {
        // The defaults match the field initialisers except the radius, whose default here is 5.
        // The label size is read as a plain float with no unit conversion. The array is recycled
        // after reading.
        final TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ProgressbarGraduationAttributes);
        mProgressMax = typedArray.getFloat(R.styleable.ProgressbarGraduationAttributes_graduation_max, 10);
        mProgressMin = typedArray.getFloat(R.styleable.ProgressbarGraduationAttributes_graduation_min, 0);
        mProgress = typedArray.getFloat(R.styleable.ProgressbarGraduationAttributes_graduation_progress, 0);
        mColor = typedArray.getColor(R.styleable.ProgressbarGraduationAttributes_graduation_color, Color.argb(255, 0xf6, 0x8b, 0x00));
        mRadius = typedArray.getDimension(R.styleable.ProgressbarGraduationAttributes_graduation_radius, 5);
        mLabelCount = typedArray.getInt(R.styleable.ProgressbarGraduationAttributes_graduation_label_count, 0);
        mLabelTextSize = typedArray.getFloat(R.styleable.ProgressbarGraduationAttributes_graduation_label_textSize, 11);
        mLabelTextColor = typedArray.getInt(R.styleable.ProgressbarGraduationAttributes_graduation_label_textColor, Color.BLACK);
        typedArray.recycle();
    }

    public int getColor() {
        return mColor;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public float getLabelTextColor() {
        return mLabelTextColor;
    }

    public float getLabelTextSize() {
        return mLabelTextSize;
    }

    @Override
    @ViewDebug.ExportedProperty(deepExport = true, prefix = "layout_")
    public ViewGroup.LayoutParams getLayoutParams() {
        // Turns WRAP_CONTENT into fixed values of 45 px high and 150 px wide. It changes the
        // view's own LayoutParams object, so the change stays after this call.
        ViewGroup.LayoutParams lp =  super.getLayoutParams();
        if(lp.height == lp.WRAP_CONTENT)
            lp.height = 45;
        if(lp.width == lp.WRAP_CONTENT)
            lp.width = 150;
        return lp;
    }

    public float getProgress() {
        return mProgress;
    }

    public float getProgressMax() {
        return mProgressMax;
    }

    public float getProgressMin() {
        return mProgressMin;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the size from layout, so everything scales with the view's bounds.
        float width = this.getWidth();
        float height = this.getHeight();

        RectF progressbarRectF = drawProgressbar(width, height, canvas, mPaint);

        /**
         * 若有底Label则绘制
         * */
        if(getLabelCount() > 0){
            drawProgressbarLabels(progressbarRectF, canvas, mPaint);
        }
    }
	public void setBitmap(Bitmap bitmap) {
		// Does not redraw; the icon appears on the next draw.
		this.bitmap = bitmap;
	}
    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public void setLabelCount(int mLabelCount) {
        this.mLabelCount = mLabelCount;
    }

    public void setLabelTextColor(int mLabelTextColor) {
        this.mLabelTextColor = mLabelTextColor;
    }

    public void setLabelTextSize(float mLabelTextSize) {
        this.mLabelTextSize = mLabelTextSize;
    }

    public void setProgress(float mProgress) {
        // The only setter that calls invalidate, so changes to colour, range or labels show up
        // once progress is set again.
        this.mProgress = mProgress;
        //绘制进度条后要刷新界面
        invalidate();
    }

    public void setProgressMax(float mProgressMax) {
        // No redraw; the new range applies on the next draw.
        this.mProgressMax = mProgressMax;
    }

    public void setProgressMin(float mProgressMin) {
        this.mProgressMin = mProgressMin;
    }
    public void setTextIsDisplayable(boolean bool){
    	textIsDisplayable = bool;
    }
    public void setmRadius(float mRadius){
    	// Sets the outline's corner radius; the fill uses one less horizontally.
    	this.mRadius = mRadius;
    }
}
