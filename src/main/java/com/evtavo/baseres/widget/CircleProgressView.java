/*
 * Draws a progress indicator as nested hexagon outlines centered in the view, plus a
 * gradient-stroked hexagon path whose length follows a 0–100 progress value. onDraw computes
 * geometry once from the first drawn size, rebuilds the gradients for the current progress,
 * strokes three fixed hexagons and then the partial progress hexagon through paintRect, and calls
 * postInvalidate so drawing repeats every frame. setProgress sets the value directly.
 * setAnimeProgress instead starts a CircleThread that steps a value toward the target every 30 ms
 * and posts each step to circleHandler, which passes it to setProgress on the handler's looper
 * thread.
 */
package com.evtavo.baseres.widget;

import android.content.Context;
import android.content.res.TypedArray;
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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.tt.baseres.R;

import unnamed.MiscHelpers;

public class CircleProgressView extends View {
    private int backgroundArcColor;

    private int usedArcColor;
    private Paint backgroundArcPaint;
    private Paint usedArcPaint;
    private Paint percentValueTxtPaint;
    private Paint subTextPaint;
    private int centerX;
    private int centerY;


    private Paint insideArcPaint;
    private Paint outsideArcPaint;
    private Paint circlePaint;
    private Paint middlePaint;
    private Paint rectPaint;
    private Paint mBitPaint;

    /**
     * Base stroke width from the strokeWidth attribute; the dash width and several stroke widths
     * are a third, a quarter or a fifth of it.
     */
    private float backgroundArcStrokeWidth;

    private RectF oval;
    private float arcRadius;

    private float dashWidth;

    private RectF outsideArcOval;
    private float outsideArcRadius;
    private int outsideArcColor;
    private int insideArcColor;
    private RectF insideArcOval;
    /**
     * Rotation offsets changed by +0.3 and -0.3 degrees on every frame in onDraw and reset to 0
     * once they pass ±360.
     */
    private float outSideArcStartAngle;
    private float inSideArcStartAngle;

    private  Paint headerCirPaint;
    private  Paint endCirPaint;

    /**
     * Hexagon circumradii in pixels: middleLine (12dp) sizes both the progress hexagon and the
     * middle outline, while outLine and inLine are half a dp larger and smaller for the two
     * rectPaint2 outlines.
     */
    float middleLine;
    float outLine;
    float inLine;

    /**
     * Start and end colors of the progress gradient, also used for the start and end dots; field
     * initializers run after the View super constructor, so getContext() already returns the
     * passed context here.
     */
    private final int[] mMinColors = {
            getContext().getColor(R.color.color_progress_start),
            getContext().getColor(R.color.color_progress_end),
    };

    /**
     * Symmetric five-stop palette for the vertical linear gradient on middlePaint, paired one to
     * one with the entries of position.
     */
    private final int[] mMidColors = {
            getContext().getColor(R.color.color_progress_mid3),
            getContext().getColor(R.color.color_progress_mid2),
            getContext().getColor(R.color.color_progress_mid),
            getContext().getColor(R.color.color_progress_mid2),
            getContext().getColor(R.color.color_progress_mid3)
    };

    float[] position = {0, 0.25f, 0.5f, 0.75f, 1};

    /**
     * Reused every frame to rotate the sweep gradient; setRotate replaces the previous rotation
     * rather than adding to it.
     */
    Matrix matrix= new Matrix();


    /**
     * Progress on a 0–100 scale: 100 or more draws the closed hexagon, and each 16.6 units adds
     * one edge.
     */
    private float progress;

    private Paint rectPaint2;
    private Paint rectPaint3;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * Target of the running animation; volatile so the worker thread sees the value written by
     * setAnimeProgress.
     */
    private volatile float animeProgress=0f;

    /**
     * Most recently started animation worker, interrupted when a new animation begins.
     */
    private Thread animeThread;



    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes must be read before initVariable, which derives the dash and stroke widths
     * from backgroundArcStrokeWidth.
     */
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dashWidth= SystemUtil.dp2px(10f);
        outSideArcStartAngle = 0;
        inSideArcStartAngle = 0;
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SemicircleView, 0, 0);
        // getDimension's fallback of 12 is in pixels, not dp; the colors fall back to fixed ARGB
        // values.
        backgroundArcStrokeWidth = typedArray.getDimension(R.styleable.SemicircleView_strokeWidth, 12);
        backgroundArcColor = typedArray.getColor(R.styleable.SemicircleView_bgArcColor, 0xFF90A5B4);
        usedArcColor = typedArray.getColor(R.styleable.SemicircleView_usedArcColor, 0xFF01E98C);
        // Recycling hands the TypedArray back to the framework, so it must not be read after this.
        typedArray.recycle();
    }

    private void initVariable() {
        dashWidth = backgroundArcStrokeWidth / 3;

        outsideArcColor = 0xFFB1B9D1;
        insideArcColor = 0xFFB1B9D1;
        outsideArcPaint = new Paint();
        outsideArcPaint.setAntiAlias(true);
        outsideArcPaint.setColor(outsideArcColor);
        outsideArcPaint.setStyle(Paint.Style.STROKE);
        outsideArcPaint.setStrokeWidth(dashWidth);
        // Dash intervals in pixels, 4 drawn and 16 skipped; the inside ring uses a finer 3/9
        // pattern at half the width.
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

        usedArcPaint = new Paint();
        usedArcPaint.setAntiAlias(true);
        usedArcPaint.setDither(true);
        usedArcPaint.setStyle(Paint.Style.STROKE);
        usedArcPaint.setStrokeWidth(backgroundArcStrokeWidth / 3);
        usedArcPaint.setStrokeCap(Paint.Cap.ROUND);

        headerCirPaint = new Paint();
        headerCirPaint.setAntiAlias(true);
        // The start and end dot colors match the gradient's first and last colors.
        headerCirPaint.setColor(mMinColors[0]);

        endCirPaint=new Paint();
        endCirPaint.setAntiAlias(true);
        endCirPaint.setColor(mMinColors[1]);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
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
        circlePaint.setStrokeWidth(4f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);

        middlePaint = new Paint();
        middlePaint.setAntiAlias(true);
        middlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        middlePaint.setStrokeWidth(10f);

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);


        middleLine = SystemUtil.dp2px(12f);
        outLine = SystemUtil.dp2px(12.5f);
        inLine = SystemUtil.dp2px(11.5f);

    }


    /**
     * Bound to the looper of the thread that constructs the view, so steps sent from CircleThread
     * are applied there; only messages with what 1 are handled.
     */
    private final Handler circleHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Any sender using what 1 must put a Float in obj, or this cast throws.
                float progress = (float) msg.obj;
                setProgress(progress);
            }
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is computed on the first draw from the size at that time and then cached, so
        // later size changes are not picked up. Example: width 200 and stroke 12 give dashWidth 4,
        // outsideArcRadius 100 - 2 = 98 and arcRadius 98 - 4 - 6 = 88.
        if (outsideArcRadius == 0) {
            outsideArcRadius = getWidth() / 2f -dashWidth/2;
        }

        if (arcRadius == 0) {
            arcRadius = outsideArcRadius - dashWidth  - backgroundArcStrokeWidth / 2;
        }

        if (centerX == 0) {
            centerX = getWidth() / 2;
        }

        if (centerY == 0) {
            centerY = getHeight() / 2;
        }

        if (outsideArcOval == null) {
            outsideArcOval = new RectF(centerX - outsideArcRadius, centerY - outsideArcRadius, centerX + outsideArcRadius, centerY + outsideArcRadius);
        }

        if (insideArcOval == null) {
            float halfBackgroundArcStrokeWidth = backgroundArcStrokeWidth / 2;
            // Inset of the inner dashed oval from the arc: half the stroke plus two thirds and a
            // quarter of a dash width. With stroke 12 and dashWidth 4 that is 6 + 2.67 + 1 = 9.67
            // px.
            float distance=(dashWidth * 2) / 3+dashWidth/4;
            float offsets = halfBackgroundArcStrokeWidth + distance;
            insideArcOval = new RectF(centerX - arcRadius + offsets, centerY - arcRadius + offsets,
                    centerX + arcRadius - offsets, centerY + arcRadius - offsets);
        }

        if (oval == null) {
            oval = new RectF(centerX - arcRadius, centerY - arcRadius, centerX - arcRadius + arcRadius * 2, centerY - arcRadius + arcRadius * 2);
            // A SOLID blur keeps the stroke opaque and adds a soft halo, a third of the base
            // stroke width, outside it.
            BlurMaskFilter bFilter=new BlurMaskFilter(backgroundArcStrokeWidth/3, BlurMaskFilter.Blur.SOLID);
            usedArcPaint.setMaskFilter(bFilter);
        }

        // Wrapping keeps the angles bounded while the view redraws without pause.
        if (outSideArcStartAngle > 360) {
            outSideArcStartAngle = 0;
        }

        if (inSideArcStartAngle < -360) {
            inSideArcStartAngle = 0;
        }

        // The sweep gradient reaches its end color at progress/100 of a full turn; at 50 that is
        // half a turn from the start.
        float end=progress/100;
        Shader sweepGradient = new SweepGradient(centerX, centerY,mMinColors,new float[] { 0f, end});
        Shader linearGradient = new LinearGradient(centerX,centerY-middleLine, centerX,centerY+middleLine, mMidColors, position, Shader.TileMode.CLAMP);


        // SweepGradient starts at the positive x axis (3 o'clock). Rotating 90 degrees about the
        // center moves its start to the bottom, where the progress hexagon's first vertex sits,
        // and both run clockwise on screen.
        matrix.setRotate(90f, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        usedArcPaint.setShader(sweepGradient);
        rectPaint.setShader(sweepGradient);

        middlePaint.setShader(linearGradient);


        outSideArcStartAngle = outSideArcStartAngle + 0.3f;
        inSideArcStartAngle = inSideArcStartAngle - 0.3f;

         // The three fixed outlines are drawn before the progress path so that it paints over
         // them; the middle one uses rectPaint3 at the same radius as the progress path.
         paintOutRect(centerX, centerY,canvas,rectPaint2,outLine);
        paintOutRect(centerX, centerY,canvas,rectPaint3,middleLine);
        paintOutRect(centerX, centerY,canvas,rectPaint2,inLine);

        paintRect(centerX, centerY,canvas,rectPaint);

        // Requesting another frame at the end of every draw makes onDraw run again on the next
        // frame, so the view redraws continuously and the start angles keep advancing.
        postInvalidate();
    }

    //画出背景
    public void paintMiddle(float radius, Canvas canvas, Paint painet){
        // Strokes or fills, depending on the paint passed, a hexagon of the given circumradius
        // around the cached centerX and centerY, with the same vertex order as paintOutRect.
        Path path = new Path();
        int totalNum=6;
        double step=2*Math.PI/totalNum;
        path.moveTo((float) MiscHelpers.sinScaleOffset(0,radius,centerX),(float) (radius*Math.cos(0)+centerY));
        for(int i=1;i<totalNum;i++) {
            path.lineTo((float) (centerX- radius*Math.sin(step*i)), (float) (centerY+radius*Math.cos(step*i)));
        }
        path.close();
        canvas.drawPath(path, painet);


    }

    //画出背景
    public void paintOutRect(int rectX, int rectY,Canvas canvas, Paint painet, float radius){
        // Vertex i lies at 60·i degrees with x = cx - r·sin and y = cy + r·cos. The path therefore
        // runs bottom, lower-left, upper-left, top, upper-right, lower-right on screen, then
        // closes; the first vertex's y is cy + r and its x comes from MiscHelpers.sinScaleOffset.
        Path path = new Path();
        int totalNum=6;
        double step=2*Math.PI/totalNum;
        path.moveTo((float) MiscHelpers.sinScaleOffset(0,radius,rectX),(float) (radius*Math.cos(0)+rectY));
        for(int i=1;i<totalNum;i++) {
            path.lineTo((float) (rectX- radius*Math.sin(step*i)), (float) (rectY+radius*Math.cos(step*i)));
        }
        path.close();
        canvas.drawPath(path, painet);


    }


    /**
     * Draws the progress outline on the middleLine hexagon. Whole edges are added for each
     * completed 16.6 units, then a partial edge whose length is the remainder's share of the
     * radius, which in a regular hexagon equals the edge length. Dots mark the start vertex and
     * the current end point.
     */
    public void paintRect(int rectX, int rectY, Canvas canvas, Paint painet){
        Path path = new Path();
        int totalNum=6;
        double step=2*Math.PI/totalNum;
        float radius=middleLine;
        float x1=(float) MiscHelpers.sinScaleOffset(0,radius,rectX);
        float y1=(float) (radius*Math.cos(0)+rectY);
        path.moveTo(x1,y1);



        // The five vertices after the start vertex, in drawing order; index k holds vertex k+1.
        float[] pX5=new float[5];
        float[] pY5=new float[5];


        for(int i=1;i<totalNum;i++) {
            double corner_angle=step * i;
            pY5[i-1]=(float) (radius*Math.cos(corner_angle)+rectY);
            pX5[i-1]=(float) (rectX- radius*Math.sin(corner_angle));
        }




        // temp counts whole edges done, capped at 5, and switch_index counts the edges left.
        // Example: progress 40 gives 40/16.6 = 2.4, so temp is 2 and switch_index is 3: two full
        // edges, then 40 % 16.6 = 6.8, or about 0.41 of the third edge.
        int temp=Math.min((int)(progress/16.6f),5);
        int switch_index=5- temp;

        // end point of the progress stroke; the start point when the outline is full
        float pX=0f;
        float pY=0f;

        if (progress>=100){
            for(int i=1;i<totalNum;i++) {
                path.lineTo(pX5[i-1],pY5[i-1]);
            }
            path.close();
            pX=x1;
            pY=y1;
        }else{
            // Each case draws its full edges from the stored vertices, then steps from the last
            // reached vertex along the next edge. The angles 30, 90, …, 330 degrees, negated
            // through cos and sin, point from one vertex to the next.
            switch (switch_index) {
                case 5:
                    double corner_angle = Math.toRadians(30);
                    // Example: progress 8.3 moves half the radius from the bottom vertex toward
                    // the lower-left vertex, along (-0.866, -0.5).
                    pX=(float) (x1-Math.cos(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    pY=(float) (y1-Math.sin(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    path.lineTo(pX,pY);
                    break;
                case 4:
                    path.lineTo(pX5[0],pY5[0]);

                    corner_angle = Math.toRadians(90);
                    pX=(float) (pX5[0]-Math.cos(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    pY=(float) (pY5[0]-Math.sin(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    path.lineTo(pX,pY);
                    break;
                case 3:
                    path.lineTo(pX5[0],pY5[0]);
                    path.lineTo(pX5[1],pY5[1]);

                    corner_angle = Math.toRadians(150);
                    pX=(float) (pX5[1]-Math.cos(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    pY=(float) (pY5[1]-Math.sin(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    path.lineTo(pX,pY);
                    break;
                case 2:
                    path.lineTo(pX5[0],pY5[0]);
                    path.lineTo(pX5[1],pY5[1]);

                    path.lineTo(pX5[2],pY5[2]);
                    corner_angle = Math.toRadians(210);
                    pX=(float) (pX5[2]-Math.cos(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    pY=(float) (pY5[2]-Math.sin(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    path.lineTo(pX,pY);
                    break;
                case 1:

                    path.lineTo(pX5[0],pY5[0]);
                    path.lineTo(pX5[1],pY5[1]);

                    path.lineTo(pX5[2],pY5[2]);
                    path.lineTo(pX5[3],pY5[3]);

                    corner_angle = Math.toRadians(270);
                    pX=(float) (pX5[3]-Math.cos(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    pY=(float) (pY5[3]-Math.sin(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    path.lineTo(pX,pY);
                    break;
                case 0:

                    path.lineTo(pX5[0],pY5[0]);
                    path.lineTo(pX5[1],pY5[1]);

                    path.lineTo(pX5[2],pY5[2]);
                    path.lineTo(pX5[3],pY5[3]);

                    path.lineTo(pX5[4],pY5[4]);

                    corner_angle = Math.toRadians(330);
                    pX=(float) (pX5[4]-Math.cos(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    pY=(float) (pY5[4]-Math.sin(corner_angle)*(progress % 16.6f / 16.6f * radius));
                    path.lineTo(pX,pY);
                    break;
            }
        }


        canvas.drawPath(path,painet);
        // A white dot of radius 1.1 under a colored dot of radius 1 leaves a thin white ring
        // around each marker.
        canvas.drawCircle(x1, y1, 1.1f, circlePaint);
        canvas.drawCircle(x1, y1,  1, headerCirPaint);

        canvas.drawCircle(pX,pY,1.1f,circlePaint);
        canvas.drawCircle(pX,pY,1,endCirPaint);

    }


    /**
     * Restarts the animation toward the new target. The old worker is interrupted and its queued
     * steps removed, then a new worker counts up from 0.
     */
    public void setAnimeProgress(float progress) {
        if (animeThread != null) {
            animeThread.interrupt();
        }
        circleHandler.removeMessages(1);
        animeProgress=progress;
        animeThread = new Thread(new CircleThread());
        animeThread.start();
    }


    /**
     * Worker that raises p every 30 ms by an increment s that grows by one each tick, so p runs 1,
     * 3, 6, 10, … (n(n+1)/2) and each value is posted; then it posts the exact target and stops.
     * Example, target 50: after 45 the next tick posts 55, and the tick after that posts 50 and
     * ends.
     */
    public class CircleThread implements Runnable {
        int s=0;
        float p=0;
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(30);
                    s++;
                    Message message = new Message();
                    message.what = 1;
                    // A target of 0 or less goes straight to the final branch after the first
                    // sleep, so the target is posted once.
                    if (p<animeProgress){
                        p= p+s;
                        message.obj = p;
                        circleHandler.sendMessage(message);
                    }else{
                        p=animeProgress;
                        message.obj =p;
                        circleHandler.sendMessage(message);
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // sleep clears the interrupt flag when it throws; setting it again lets the
                    // loop condition end the thread.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * postInvalidate also works from non-UI threads; onDraw picks up the new value when it
     * rebuilds the gradient and the path.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * Stores the color and applies it to usedArcPaint, which initVariable creates during
     * construction.
     */
    public void setUsedArcColor(int usedArcColor) {
        this.usedArcColor = usedArcColor;

        if (usedArcPaint != null) {
            usedArcPaint.setColor(usedArcColor);
        }
    }


}
