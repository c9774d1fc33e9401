/*
 * Draws one horizontal line across the view and moves it from top to bottom with a repeating
 * ValueAnimator. onSizeChanged records the width and sets the animator's range to the view height.
 * On each frame the animator stores the new y and asks for a redraw, and onDraw paints the line at
 * that y. stop drops the animator so the next start builds a new one.
 */
package com.evtavo.vinscanner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 扫描线View
 */
public class ScannerView extends View {

    private final Paint mPaint;

    private int width;

    private ValueAnimator mValueAnimator;

    private float mCurrentY = 0f;
    
    private boolean mCanScan = false;

    public ScannerView(@NonNull Context context) {
        this(context, null);
    }

    public ScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Anti-aliased 3-pixel stroke in half-transparent white.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0x80ffffff);
        mPaint.setStrokeWidth(3f);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The animated value runs from 0 to h, so the reset only catches values past h. postInvalidate
     * lets the redraw be requested from any thread.
     */
    private void applyAnimationUpdate(int h, ValueAnimator animation) {
        mCurrentY = (float)animation.getAnimatedValue();
        if (mCurrentY > h) {
            mCurrentY = 0;
        }
        postInvalidate();
    }

    public boolean isCanScan() {
        return mCanScan;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, mCurrentY, width, mCurrentY, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(0f, h);
            mValueAnimator.setDuration(5000L);
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        } else {
            mValueAnimator.setFloatValues(0f, h);
        }
        // Clearing first leaves a single listener whose h matches the new range; otherwise
        // listeners holding older heights would keep firing.
        mValueAnimator.removeAllUpdateListeners();
        mValueAnimator.addUpdateListener(animation -> applyAnimationUpdate(h, animation));
    }

    /**暂停绘制*/
    public void pause() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.pause();
        }
    }

    /**继续绘制*/
    public void resume() {
        if (mValueAnimator != null && mValueAnimator.isPaused()) {
            mValueAnimator.resume();
        }
    }

    public void setCanScan(boolean canScan) {
        mCanScan = canScan;
        if (mCanScan) {
            if (!mValueAnimator.isRunning()) {
                mValueAnimator.start();
            }
        } else {
            mValueAnimator.cancel();
            // Cancelling keeps the animator, unlike stop, so a later true restarts it.
            mCurrentY = 0;
        }
    }

    /**(重新)开始绘制*/
    public void start() {
        if (mValueAnimator == null) {
            // Created with an update listener for the current height; onSizeChanged replaces it
            // on later resizes.
            int h = getHeight();
            // Before the first layout getHeight() returns 0, so the range stays 0 to 0 until
            // onSizeChanged sets the real height.
            mValueAnimator = ValueAnimator.ofFloat(0f, h);
            mValueAnimator.setDuration(5000L);
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
            mValueAnimator.addUpdateListener(animation -> applyAnimationUpdate(h, animation));
            mValueAnimator.start();
        } else {
            if (!mValueAnimator.isRunning()) {
                mValueAnimator.start();
            }
        }
    }

    /**停止并释放绘制*/
    public void stop() {
        // An animator that was never started is kept rather than released.
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }
}
