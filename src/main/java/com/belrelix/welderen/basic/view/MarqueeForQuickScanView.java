/*
 * Shows a block of wrapped text that scrolls upward on a transparent surface placed above the
 * window, drawn by a background thread. surfaceCreated starts a thread whose run loop calls draw
 * until surfaceDestroyed clears mIsDrawing and joins it. Each draw clears the canvas, wraps the
 * text to the view width, shifts it up by x, posts the frame, sleeps, then moves x on by 15
 * pixels. stopDrawing and startDrawing toggle mIsWaiting, which makes draw return without touching
 * the canvas, so the last posted frame stays on screen.
 */
package com.belrelix.welderen.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class MarqueeForQuickScanView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private Thread thread;//用于绘制的线程
    /**
     * While true, draw returns at once and the thread keeps looping without drawing.
     */
    private boolean mIsWaiting = false;
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//初始化画笔工具
    private SurfaceHolder mHolder;
    private Canvas mCanvas;
    /**
     * Volatile because the UI thread writes it and the drawing thread reads it on every loop.
     */
    private volatile boolean mIsDrawing;
    private Context context;
    private int textSize = 16;
    protected String text;
    private int sleepTime = 1;
    /**
     * Upward scroll offset in pixels; it grows by 15 each frame and goes back to 0 once the text
     * has scrolled far enough.
     */
    private int x = 0;
    /**
     * Set to one third of the view height after the first wrap; it is only the top of the bounds
     * rectangle and does not change the width used to wrap the text.
     */
    private int top = 0;

    public MarqueeForQuickScanView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MarqueeForQuickScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MarqueeForQuickScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Putting the surface on top with a transparent format lets the cleared pixels show the
        // content behind the view.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The flag is set before the thread starts so that the run loop does not exit on its first
        // check.
        mIsDrawing = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        synchronized (mHolder) {
            mIsDrawing = false;
        }
        try {
            // Blocks the UI thread until the current frame ends, so no canvas is locked after the
            // surface is gone.
            thread.join();
            thread = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void startDrawing() {
        // Restarting also sets the per-frame sleep back to 1 ms.
        sleepTime = 1;
        mIsWaiting = false;
    }

    public void stopDrawing() {
        mIsWaiting = true;
    }

    public void stop() {
    }


    @Override
    public void run() {
        while (mIsDrawing) {
            draw();
        }
    }

    /**
     * 绘制
     */
    private void draw() {
        if (mIsWaiting) {
            return;
        }
        try {
            mCanvas = mHolder.lockCanvas();//获取画布对象，开始对画布画画
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清除上一帧内容，否则每次都会在上次的基础上绘制
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(40);
            Log.e("weq", "x---" + x);
            // Text given to setText is used when non-null; otherwise a built-in multi-line default
            // is drawn.
            String data = text != null ? text : "PCM（Powertrain Control module）\n" +
                    "\n" +
                    "ABS(Antil-lovk Braking System)\n" +
                    "\n" +
                    "LDWS（Lane Departure Wanrning System) Camera Alignment\n" +
                    "\n" +
                    "ABS(Antil-lovk Braking System)\n" +
                    "\n" +
                    "SCCM(SteeringColumn Control Module\n" +
                    "\n" +
                    "TRM （Trailer Module)\n" +
                    "\n" +
                    "360 Camera Calibration\n" +
                    "\n" +
                    "CCM#1（Cruise Conteol Module）Calibration\n" +
                    "\n" +
                    "PCM（Powertrain Control module）\n" +
                    "\n" +
                    "ABS(Antil-lovk Braking System)\n" +
                    "\n" +
                    "LDWS（Lane Departure Wanrning System) Camera Alignment";
            Rect mTextBound = new Rect(0, top, this.getWidth(), this.getHeight());
            // 控件宽度，文字的宽度范围
            int mTextWidth = mTextBound.width();
            // Wraps the text to the full view width with normal alignment, a line spacing
            // multiplier of 1 and padding included.
            StaticLayout staticLayout = new StaticLayout(data, textPaint, mTextWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            mCanvas.save();
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Shifting the canvas up by x moves the text up; with x = 300 the first line is drawn
            // 300 px above the top edge.
            mCanvas.translate(0, 0 - x);
            staticLayout.draw(mCanvas);
            mCanvas.translate(0, x);
            // With a layout height of 3000 and a view height of 900, the limit is 3000 - 300 =
            // 2700, so the frame at x = 2715 is drawn and then x resets; the increment below makes
            // the next frame start at 15.
            if (x > staticLayout.getHeight() - this.getHeight() / 3) {
                x = 0;
                top = this.getHeight() / 3;
            }
            Thread.sleep(sleepTime);//睡眠时间为1毫秒
            x = x + 15;//移动步因为15个像素
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // mCanvas is null when lockCanvas gave no canvas, and then there is nothing to
                // post.
                if (mCanvas != null && mHolder != null)
                    mHolder.unlockCanvasAndPost(mCanvas);//解锁画布，提交画好的图像
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The new text is picked up by the drawing thread on its next frame.
     */
    public void setText(String text) {
        this.text = text;
    }
}
