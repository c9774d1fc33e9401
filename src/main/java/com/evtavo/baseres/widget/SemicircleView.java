/*
 * Draws a hexagonal progress gauge: a gradient-filled hexagon, three outlined hexagons around it,
 * and a progress line traced clockwise around the middle hexagon from its bottom vertex, with a
 * centred percentage label and an optional image. Geometry is derived lazily on the first draw
 * from the view size and the stroke width, then kept in fields. onDraw rebuilds the gradients from
 * progress on every frame and ends by requesting another frame, so drawing runs continuously.
 * setAnimeProgress starts a worker thread whose ticks reach setProgress through a Handler, which
 * moves the value on the looper thread that built the view.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;

import java.util.Locale;

/**
 * @Title: SemicircleView
 * @Package com.evtavo.baseres.widget
 */
public class SemicircleView extends View {
    private int backgroundArcColor;
    private int usedArcColor;
    /**
     * Base width from which the dash, progress-line and outline stroke widths are all derived;
     * defaults to 12 px.
     */
    private float backgroundArcStrokeWidth;

    /**
     * Starting text sizes; calculatePercentTextSize shrinks from these on every draw until the
     * label fits.
     */
    private float usedPercentTextSize;
    private float subPercentTextSize;
    /**
     * Twice the distance from the vertical text centre to the baseline, so adding half of it to a
     * centre y gives a baseline that centres the glyphs.
     */
    private float mUsedPercentTxtHeight;
    /**
     * Percentage in the 0..100 range; it is divided by 100 for the gradient and shown with a %
     * sign.
     */
    private float progress;

    private float arcRadius;    // 内侧已使用的大圆弧半径
    private float outsideArcRadius;    // 外侧圆弧半径
    /**
     * Replaced in initVariable by a third of the stroke width, so the dp value set in the
     * constructor does not last.
     */
    private float dashWidth;
    /**
     * Widest label allowed; set once on the first draw from the inner arc radius.
     */
    private float percentTextMaxWidth;
    private Paint backgroundArcPaint;
    private Paint percentValueTxtPaint;
    private Paint subTextPaint;

    private Paint usedArcPaint;
    private Paint insideArcPaint;    // 内弧画笔
    private Paint outsideArcPaint;
    private Paint headerCirPaint;
    private Paint endCirPaint;
    private Paint mBitPaint;
    private Paint rectPaint;
    private Paint rectPaint2;
    private Paint rectPaint3;
    private Bitmap bitmap;
    private Paint middlePaint;
    private Paint circlePaint;

    private RectF oval;
    private RectF outsideArcOval;    // 外圆弧对应的外切矩形
    private RectF insideArcOval;

    private int centerY;
    private int centerX;

    private float outSideArcStartAngle; // 外圆弧的起始角度，为0度
    private float inSideArcStartAngle; // 内圆弧的起始角度，为0°

    private int outsideArcColor;
    private int insideArcColor;

    /**
     * Field initialisers run after the View super constructor, so getContext() is already usable
     * here; these are the sweep gradient's start and end colours and also fill the two end caps.
     */
    private final int[] mMinColors = new int[]{getContext().getColor(R.color.color_progress_start), getContext().getColor(R.color.color_progress_end)};
    /**
     * Symmetric colour list, so the hexagon fill is the same near the top and bottom edges and
     * peaks at the middle.
     */
    private final int[] mMidColors = new int[]{getContext().getColor(R.color.color_progress_mid3),
            getContext().getColor(R.color.color_progress_mid2), getContext().getColor(R.color.color_progress_mid), getContext().getColor(R.color.color_progress_mid2),
            getContext().getColor(R.color.color_progress_mid3)};

    /**
     * Stop positions for mMidColors, one per colour.
     */
    float[] position = new float[]{0f, 0.25f, 0.5f, 0.75f, 1.0f};
    /**
     * Reused on each draw to rotate the sweep gradient.
     */
    Matrix matrix = new Matrix();
    /**
     * Volatile because CircleThread reads this target on its own thread while setAnimeProgress
     * writes it.
     */
    private volatile float animeProgress = 0f;
    private Thread animeThread;
    /**
     * Holds a colour resource id, not a colour value; it is resolved through ContextCompat
     * wherever it is applied.
     */
    private int percentTextColor = R.color.color_progress_text;
    private boolean showImg;
    /**
     * Radii of the inner, middle and outer hexagons; middleLine also sets the filled hexagon and
     * the path the progress line follows.
     */
    float inLine, middleLine, outLine;

    public SemicircleView(Context context) {
        this(context, null);
    }

    public SemicircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dashWidth = SystemUtil.dp2px(10);
        outSideArcStartAngle = 0;
        inSideArcStartAngle = 0;
        initAttrs(context, attrs);
        initVariable();
    }

    /**
     * Restarts from the full sizes on each call and lowers both paints by 1 per pass until the
     * measured label is no wider than percentTextMaxWidth. For example, sizes 52/24 with a 300 px
     * label and a 280 px limit are retried at 51/23, then 50/22, and so on. The label is measured
     * with subTextPaint when the image is shown and with percentValueTxtPaint otherwise; the
     * returned width is used to centre the text.
     */
    private float calculatePercentTextSize(String usedPercentText) {
        float subTextWidth = Float.MAX_VALUE;
        float offsetTextSize = 0;
        while (percentTextMaxWidth < subTextWidth) {
            percentValueTxtPaint.setTextSize(usedPercentTextSize - offsetTextSize);
            subTextPaint.setTextSize(subPercentTextSize - offsetTextSize);
            offsetTextSize++;
            Paint.FontMetrics fontMetrics = showImg ? subTextPaint.getFontMetrics() : percentValueTxtPaint.getFontMetrics();
            // ascent is negative, so this equals (-ascent - descent) / 2, the offset that places
            // the midpoint of the glyph box on the centre line.
            float baseline = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
            mUsedPercentTxtHeight = baseline * 2;
            subTextWidth = showImg ? subTextPaint.measureText(usedPercentText, 0, usedPercentText.length())
                    : percentValueTxtPaint.measureText(usedPercentText, 0, usedPercentText.length());
        }
        return subTextWidth;
    }

    /**
     * 初始化属性
     *
     * @param context 上下文
     * @param attrs   自定义控件中所需的属性值
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads from the theme with no default style, so any attribute left out of the layout
        // falls back to the literals below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SemicircleView, 0, 0);
        // getDimension treats these fallbacks as raw pixels, not dp.
        backgroundArcStrokeWidth = typedArray.getDimension(R.styleable.SemicircleView_strokeWidth, 12);
        backgroundArcColor = typedArray.getColor(R.styleable.SemicircleView_bgArcColor, 0xFF90A5B4);
        usedArcColor = typedArray.getColor(R.styleable.SemicircleView_usedArcColor, 0xFF01E98C);

        usedPercentTextSize = typedArray.getDimension(R.styleable.SemicircleView_usedPercentTextSize,52);
        subPercentTextSize = typedArray.getDimension(R.styleable.SemicircleView_subPercentTextSize,24);
        showImg = typedArray.getBoolean(R.styleable.SemicircleView_showImg, false);

        // Values were copied into fields above, so the TypedArray can be released.
        typedArray.recycle();
    }

    /**
     * 初始化所需的变量，画笔、定位、圆弧半径
     */
    private void initVariable() {
        // The dash strokes are a third of the background stroke width; the inner dashes are half
        // of that again.
        dashWidth = backgroundArcStrokeWidth / 3;
        outsideArcColor = 0xffb1b9d1;
        insideArcColor = 0xffb1b9d1;

        // 初始化画笔
        outsideArcPaint = new Paint();
        outsideArcPaint.setAntiAlias(true);
        outsideArcPaint.setColor(outsideArcColor);
        outsideArcPaint.setStyle(Paint.Style.STROKE);
        outsideArcPaint.setStrokeWidth(dashWidth);
        // 4 px dashes followed by 16 px gaps.
        outsideArcPaint.setPathEffect(new DashPathEffect(new float[]{4, 16}, 0));

        insideArcPaint = new Paint();
        insideArcPaint.setAntiAlias(true);
        insideArcPaint.setColor(insideArcColor);
        insideArcPaint.setStyle(Paint.Style.STROKE);
        insideArcPaint.setStrokeWidth(dashWidth / 2);
        insideArcPaint.setPathEffect(new DashPathEffect(new float[]{3, 9}, 0));

        backgroundArcPaint = new Paint();
        backgroundArcPaint.setAntiAlias(true);
        backgroundArcPaint.setColor(backgroundArcColor);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(backgroundArcStrokeWidth);
        backgroundArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // 渐变oval
        usedArcPaint = new Paint();
        usedArcPaint.setAntiAlias(true);
        usedArcPaint.setDither(true);
        usedArcPaint.setStyle(Paint.Style.STROKE);
        // The progress line, caps and outlines use fractions of the same base width, so the gauge
        // keeps its proportions when strokeWidth changes.
        usedArcPaint.setStrokeWidth(backgroundArcStrokeWidth / 3);
        usedArcPaint.setStrokeCap(Paint.Cap.ROUND);

        headerCirPaint = new Paint();
        headerCirPaint.setAntiAlias(true);
        // The start cap takes the gradient's first colour and the end cap its last, so the caps
        // match the line's ends.
        headerCirPaint.setColor(mMinColors[0]);
        endCirPaint = new Paint();
        endCirPaint.setAntiAlias(true);
        endCirPaint.setColor(mMinColors[1]);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        // This paint strokes the progress line; its shader is replaced with the sweep gradient in
        // every onDraw.
        rectPaint.setStrokeWidth(backgroundArcStrokeWidth / 4);
        rectPaint.setStyle(Paint.Style.STROKE);

        rectPaint2 = new Paint();
        rectPaint2.setAntiAlias(true);
        rectPaint2.setStrokeWidth(backgroundArcStrokeWidth / 5);
        rectPaint2.setStyle(Paint.Style.STROKE);
        rectPaint2.setColor(Color.parseColor("#d9dfe8"));

        rectPaint3 = new Paint();
        rectPaint3.setAntiAlias(true);
        rectPaint3.setStrokeWidth(backgroundArcStrokeWidth / 4);
        rectPaint3.setStyle(Paint.Style.STROKE);
        rectPaint3.setColor(Color.parseColor("#8b9cb3"));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(4);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);

        middlePaint = new Paint();
        middlePaint.setAntiAlias(true);
        middlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        middlePaint.setStrokeWidth(10);

        percentValueTxtPaint = new Paint();
        percentValueTxtPaint.setAntiAlias(true);
        percentValueTxtPaint.setStyle(Paint.Style.FILL);
        percentValueTxtPaint.setColor(ContextCompat.getColor(getContext(), percentTextColor));
        percentValueTxtPaint.setTextSize(usedPercentTextSize);
        percentValueTxtPaint.setFakeBoldText(true);

        subTextPaint = new Paint();
        subTextPaint.setAntiAlias(true);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setColor(ContextCompat.getColor(getContext(), percentTextColor));
        subTextPaint.setTextSize(subPercentTextSize);
        subTextPaint.setFakeBoldText(true);

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
        Resources res = getResources();
        // The cast needs the resource to resolve to a BitmapDrawable; the bitmap is drawn when
        // showImg is true.
        BitmapDrawable bd = (BitmapDrawable) ResourcesCompat.getDrawable(res, R.drawable.img_update, null);
        bitmap = bd.getBitmap();

        // Fixed dp radii, independent of the view's measured size.
        middleLine = SystemUtil.dp2px(120);
        outLine = SystemUtil.dp2px(125);
        inLine = SystemUtil.dp2px(115);
    }

    /**
     * Has no redraw call of its own; the change appears on the next frame, which onDraw has
     * already requested.
     */
    public void isShowImg(boolean isShowImg)
    {
        showImg = isShowImg;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each value is computed only while its field is still 0 or null, so it is set on the
        // first draw with a real size and is not recomputed if the view is later resized.
        if (outsideArcRadius == 0) {
            // 初始化各个半径的值,外侧圆弧半径 = 自身宽度的一半 - 半个虚线宽度
            outsideArcRadius = getWidth() / 2.0f - dashWidth / 2.0f;
        }

        if (arcRadius == 0) {
            arcRadius = outsideArcRadius - dashWidth - backgroundArcStrokeWidth / 2;
        }

        if (centerX == 0) {
            this.centerX = getWidth() / 2;
        }
        if (centerY == 0) {
            centerY = getHeight() / 2;
        }

        if (null == outsideArcOval) {
            outsideArcOval = new RectF();
            outsideArcOval.left = centerX - outsideArcRadius;
            outsideArcOval.top = centerY - outsideArcRadius;
            outsideArcOval.right = centerX + outsideArcRadius;
            outsideArcOval.bottom = centerY + outsideArcRadius;
        }

        if (null == insideArcOval) {
            insideArcOval = new RectF();
            // Pulls the inner rectangle in from the arc radius by half the stroke plus fractions
            // of the dash width.
            float offset = backgroundArcStrokeWidth / 2 + 2 * dashWidth / 3 + dashWidth / 4;
            insideArcOval.left = centerX - arcRadius + offset;
            insideArcOval.top = centerY - arcRadius + offset;
            insideArcOval.right = centerX + arcRadius - offset;
            insideArcOval.bottom = centerY + arcRadius - offset;
            // Width of the inner circle left after the same kind of inset, doubled from radius to
            // diameter.
            percentTextMaxWidth = (arcRadius - backgroundArcStrokeWidth / 2 - 2 * dashWidth / 3 - 3 * dashWidth / 4) * 2;
        }

        if (null == oval) {
            oval = new RectF();
            oval.left = centerX - arcRadius;
            oval.top = centerY - arcRadius;
            oval.right = centerX - arcRadius + arcRadius * 2;
            oval.bottom = centerY - arcRadius + arcRadius * 2;

            // A SOLID blur keeps the stroke opaque and adds a soft glow outside it, sized to the
            // stroke width.
            usedArcPaint.setMaskFilter(new BlurMaskFilter(backgroundArcStrokeWidth / 3, BlurMaskFilter.Blur.SOLID));
        }

        // Both angles change by 0.3 each frame and wrap to 0 after one full turn in either
        // direction.
        if (outSideArcStartAngle > 360) {
            outSideArcStartAngle = 0;
        }
        if (inSideArcStartAngle < -360) {
            inSideArcStartAngle = 0;
        }

        // For example, progress 40 gives 0.4, the point at which the sweep reaches the end colour;
        // beyond it the end colour continues.
        float process = progress / 100f;
        // Progress 0 gives stops {0, 0}, which is still non-decreasing as SweepGradient requires.
        SweepGradient sweepGra = new SweepGradient(centerX, centerY, mMinColors, new float[]{0, process});
        // Runs from the top vertex to the bottom vertex of the middle hexagon, so the mirrored
        // colour list fades symmetrically from its centre.
        LinearGradient linearGradient = new LinearGradient(centerX, centerY - middleLine, centerX, centerY + middleLine, mMidColors, position, Shader.TileMode.CLAMP);

        // A sweep gradient begins on the +x axis; rotating it 90° about the centre moves that
        // start to straight down, where the progress path begins, and it then runs clockwise on
        // screen like the path.
        matrix.setRotate(90, centerX, centerY);
        sweepGra.setLocalMatrix(matrix);
        usedArcPaint.setShader(sweepGra);
        rectPaint.setShader(sweepGra);
        middlePaint.setShader(linearGradient);


        // ENGLISH locale keeps '.' as the decimal mark; 45.5 shows as "45.50%".
        String usedPercentText = String.format(Locale.ENGLISH, "%.2f", progress) + "%";
        float subTextWidth = calculatePercentTextSize(usedPercentText);
        // Centres the label horizontally using the width measured at its shrunken size.
        float textLeftX = centerX - subTextWidth / 2;
        outSideArcStartAngle += 0.3f;
        inSideArcStartAngle -= 0.3f;

        // Order sets the layering: filled hexagon first, then image and text over it, then the
        // outlines and the progress line on top.
        paintMiddle(middleLine, canvas, middlePaint);
        if (showImg)
        {
            int centerImageX = bitmap.getWidth() / 2;
            int centerImageY = bitmap.getHeight() / 2;
            Matrix matrix = new Matrix();
            matrix.postScale(0.8f, 0.8f);
            // After scaling to 0.8 the image is 0.8w wide, and w / 2.5 = 0.4w is half of that, so
            // this offset centres it; a 100 px image lands at centerX - 40 and spans 80 px.
            matrix.postTranslate(centerX - bitmap.getWidth() / 2.5f, (centerY - bitmap.getHeight() / 2.5f));
            canvas.drawBitmap(bitmap, matrix, mBitPaint);

            // The label moves down by half the middle radius so it sits below the centred image.
            canvas.drawText(usedPercentText, textLeftX, (centerY + mUsedPercentTxtHeight / 2 + middleLine / 2), subTextPaint);
        }
        else
        {
            // Adding half of mUsedPercentTxtHeight to centerY puts the midpoint between ascent and
            // descent on the centre line.
            canvas.drawText(usedPercentText, textLeftX, centerY + mUsedPercentTxtHeight / 2, percentValueTxtPaint);
        }

        // The outer and inner outlines share the lighter paint; the middle one uses the darker
        // paint.
        paintOutRect(centerX, centerY, canvas, rectPaint2, outLine);
        paintOutRect(centerX, centerY, canvas, rectPaint3, middleLine);
        paintOutRect(centerX, centerY, canvas, rectPaint2, inLine);
        paintRect(centerX, centerY, canvas, rectPaint);
        // Requesting a redraw from inside onDraw keeps frames coming without any other trigger.
        postInvalidate();
    }

    /**
     * Uses the view's centre fields, unlike paintOutRect, which takes the centre as arguments.
     */
    public void paintMiddle(float r, Canvas canvas, Paint paint) {
        // 先创建一个路径，再取得加上他的边所在点的坐标，循环形成一个多边形
        Path path = new Path();
        // path的起始位置，是中心点下边正六边形的顶点
        path.moveTo((float) (centerX - r * Math.sin(0)), (float) (centerY +
                r * Math.cos(0)));
        // 然后是额外的5个顶点坐标，使用多边形角度算法，取得每个顶点坐标，注意 方位角正方向是相反的，
        // 其次由于是y轴方向是竖直向下，同时是顺时针
        for (int i = 1; i < 6; i++) {
            double angle = i * (2 * Math.PI / 6);
            // Vertex i lies at angle i·60° from straight down. i = 1 gives (cx − 0.866r, cy +
            // 0.5r), the lower-left vertex, so the points run bottom, lower-left, upper-left, top,
            // upper-right, lower-right: clockwise on screen.
            path.lineTo((float) (centerX - r * Math.sin(angle)), (float) (centerY + r * Math.cos(angle)));
        }
        path.close();// 当绘制完第六条边后，会形成封闭的多边形
        canvas.drawPath(path, paint);
    }

    /**
     * Same hexagon as paintMiddle, but the centre and radius come from the arguments, so one
     * method draws all three outlines.
     */
    public void paintOutRect(int centerX, int centerY, Canvas canvas, Paint paint, float radius) {
        // 先创建一个路径，再取得加上他的边所在点的坐标，循环形成一个多边形
        Path path = new Path();
        // path的起始位置，是中心点下边正六边形的顶点
        path.moveTo((float) (centerX - radius * Math.sin(0)), (float) (centerY +
                radius * Math.cos(0)));
        // 然后是额外的5个顶点坐标，使用多边形角度算法，取得每个顶点坐标，注意 方位角正方向是相反的，
        // 其次由于是y轴方向是竖直向下，同时是顺时针
        for (int i = 1; i < 6; i++) {
            double angle = i * (2 * Math.PI / 6);
            path.lineTo((float) (centerX - radius * Math.sin(angle)), (float) (centerY + radius * Math.cos(angle)));
        }
        path.close();// 当绘制完第六条边后，会形成封闭的多边形
        canvas.drawPath(path, paint);
    }

    /**
     * Traces the middle hexagon from the bottom vertex: every edge fully covered by progress, then
     * a partial segment along the current edge. Each edge stands for about 16.6%, and because a
     * regular hexagon's side equals its radius, fraction × middleLine moves exactly one side.
     * White-ringed caps mark the two ends.
     */
    public void paintRect(int centerX, int centerY, Canvas canvas, Paint paint) {
        // 先创建一个路径，再取得加上他的边所在点的坐标，循环形成一个多边形
        Path path = new Path();
        // path的起始位置，是中心点下边正六边形的顶点
        float startX = (float) (centerX - middleLine * Math.sin(0));
        float startY = (float) (centerY + middleLine * Math.cos(0));
        path.moveTo(startX, startY);

        // 然后是额外的5个顶点坐标，使用多边形角度算法，取得每个顶点坐标，注意 方位角正方向是相反的，
        // 其次由于是y轴方向是竖直向下，同时是顺时针
        float[] x = new float[6];
        float[] y = new float[6];
        // x[0..4] hold vertices 1 to 5; index 5 is never written, and the path returns to the
        // start by close().
        double angle = (2 * Math.PI / 6);

        for (int i = 1; i < 6; i++) {
            double appAngle = i * angle;
            x[i - 1] = (float) (centerX - middleLine * Math.sin(appAngle));
            y[i - 1] = (float) (centerY + middleLine * Math.cos(appAngle));
        }
        float endX = 0f, endY = 0f;

        // 每条边对应约16.6%的进度
        int p = Math.max(0, 5 - (int) (progress / 16.6F));
        // Only exactly 100 closes the full outline; the end cap then sits on the start cap.
        if (progress == 100) {
            for (int i = 1; i < 6; i++) {
                path.lineTo(x[i - 1], y[i - 1]);
            }
            path.close();
            endX = startX;
            endY = startY;
        } else if (p == 5) {
            // The first edge goes up-left at 30° above horizontal, so the step is (−cos30·d,
            // −sin30·d) from the bottom vertex.
            double dis3 = (progress % 16.6F / 16.6F * middleLine);
            double startAngle = Math.toRadians(30);
            double dis4 = Math.sin(startAngle) * dis3;
            double dis5 = Math.cos(startAngle) * dis3;
            endX = (float) (startX - dis5);
            endY = (float) (startY - dis4);
            path.lineTo(endX, endY);
        } else if (p == 4) {
            path.lineTo(x[0], y[0]);
            // Each branch steps by (−cos θ·d, −sin θ·d), with θ = 30° + 60° for each finished
            // edge. Here θ = 90° gives (0, −d), straight up the left side.
            double dis = Math.toRadians(90);
            double dis1 = (progress % 16.6F / 16.6F * middleLine) * Math.sin(dis);
            double dis2 = (progress % 16.6F / 16.6F * middleLine) * Math.cos(dis);
            endX = (float) (x[0] - dis2);
            endY = (float) (y[0] - dis1);
            path.lineTo(endX, endY);
        } else if (p == 3) {
            path.lineTo(x[0], y[0]);
            path.lineTo(x[1], y[1]);
            double dis = Math.toRadians(150);
            double dis1 = (progress % 16.6F / 16.6F * middleLine) * Math.sin(dis);
            double dis2 = (progress % 16.6F / 16.6F * middleLine) * Math.cos(dis);
            endX = (float) (x[1] - dis2);
            endY = (float) (y[1] - dis1);
            path.lineTo(endX, endY);
        } else if (p == 2) {
            path.lineTo(x[0], y[0]);
            path.lineTo(x[1], y[1]);
            path.lineTo(x[2], y[2]);
            double dis = Math.toRadians(210);
            double dis1 = (progress % 16.6F / 16.6F * middleLine) * Math.sin(dis);
            double dis2 = (progress % 16.6F / 16.6F * middleLine) * Math.cos(dis);
            endX = (float) (x[2] - dis2);
            endY = (float) (y[2] - dis1);
            path.lineTo(endX, endY);
        } else if (p == 1) {
            path.lineTo(x[0], y[0]);
            path.lineTo(x[1], y[1]);
            path.lineTo(x[2], y[2]);
            path.lineTo(x[3], y[3]);
            double dis = Math.toRadians(270);
            double dis1 = (progress % 16.6F / 16.6F * middleLine) * Math.sin(dis);
            double dis2 = (progress % 16.6F / 16.6F * middleLine) * Math.cos(dis);
            endX = (float) (x[3] - dis2);
            endY = (float) (y[3] - dis1);
            path.lineTo(endX, endY);
        } else if (p == 0) {
            path.lineTo(x[0], y[0]);
            path.lineTo(x[1], y[1]);
            path.lineTo(x[2], y[2]);
            path.lineTo(x[3], y[3]);
            path.lineTo(x[4], y[4]);
            double dis = Math.toRadians(330);
            double dis1 = (progress % 16.6F / 16.6F * middleLine) * Math.sin(dis);
            double dis2 = (progress % 16.6F / 16.6F * middleLine) * Math.cos(dis);
            endX = (float) (x[4] - dis2);
            endY = (float) (y[4] - dis1);
            path.lineTo(endX, endY);
        }
        canvas.drawPath(path, paint);
        // Each cap is a 10 px filled dot inside an 11 px white ring.
        canvas.drawCircle(startX, startY, 11, circlePaint);
        canvas.drawCircle(startX, startY, 10, headerCirPaint);
        canvas.drawCircle(endX, endY, 11, circlePaint);
        canvas.drawCircle(endX, endY, 10, endCirPaint);
    }

    /**
     * Interrupting the earlier thread stops its loop, so only the newest animation keeps sending
     * updates; the new thread counts up from 0 again.
     */
    public void setAnimeProgress(float animeProgress) {
        this.animeProgress = animeProgress;
        if (animeThread != null) {
            animeThread.interrupt();
        }
        animeThread = new Thread(new CircleThread());
        animeThread.start();
    }

    /**
     * Takes a colour resource id. The paints always exist after construction, so the new colour
     * applies at once and a redraw is requested.
     */
    public void setPercentTextColor(int percentTextColor) {
        this.percentTextColor = percentTextColor;
        if (percentValueTxtPaint != null) {
            percentValueTxtPaint.setColor(ContextCompat.getColor(getContext(), this.percentTextColor));
            if (subTextPaint != null) {
                subTextPaint.setColor(ContextCompat.getColor(getContext(), this.percentTextColor));
            }
            postInvalidate();
        }
    }

    /**
     * Every 30 ms the step grows by one and is added to the value, so it speeds up: 1, 3, 6, 10,
     * 15, … For a target of 20, tick 6 gives 21, capped to 20; tick 7 sends 20 again and stops,
     * about 210 ms in all.
     */
    public class CircleThread implements Runnable {
        int step = 0;
        /**
         * Each thread starts at 0, so every call to setAnimeProgress animates up from zero.
         */
        float currentProgress = 0;

        private CircleThread() {
        }

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    //每30毫秒更新下进度
                    Thread.sleep(30);
                    step++;
                    Message msg = new Message();
                    msg.what = 1;
                    if (currentProgress < animeProgress) {
                        currentProgress = Math.min(currentProgress + step, animeProgress);
                        msg.obj = currentProgress;
                    } else {
                        // A target of 0 or below is reached on the first tick, sent once, and the
                        // loop ends.
                        currentProgress = animeProgress;
                        msg.obj = currentProgress;
                        circleHandler.sendMessage(msg);
                        break;
                    }
                    circleHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Catching the InterruptedException from sleep clears the interrupt flag;
                    // setting it again lets the while test see it and end the loop.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds the view, so setProgress runs there and not on
     * the animation thread; msg.obj holds a boxed Float.
     */
    private final Handler circleHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                float m = (float) msg.obj;
                setProgress(m);
            }
        }
    };

    public float getProgress() {
        return progress;
    }

    /**
     * Also used by the handler on each tick; postInvalidate can be called from any thread.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Stores the colour and applies it to usedArcPaint, which always exists once the constructor
     * has run.
     */
    public void setUsedArcColor(int usedArcColor) {
        this.usedArcColor = usedArcColor;
        if (usedArcPaint != null) {
            usedArcPaint.setColor(usedArcColor);
        }
    }
}
