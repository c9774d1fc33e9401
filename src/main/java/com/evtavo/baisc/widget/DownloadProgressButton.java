package com.evtavo.baisc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A download button: its text says what a click does, and while a download runs (state 1) or is paused (state 2)
 * the part of it done so far is filled in behind the text. The object it stands for rides along with it.
 */
public class DownloadProgressButton extends AppCompatTextView {
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSE = 2;

    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState;
    private float mProgress;
    private Object mAssociatedObject;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /** Shows text followed by the progress in percent (0-100), and fills that part of the button. */
    public void setProgressText(String text, float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        setText(text + (int) mProgress + "%");
    }

    public void setProgressText(String text, int progress) {
        setProgressText(text, (float) progress);
    }

    /** Fills that part (0-100) of the button, leaving the text. */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public Object getAssociatedObject() {
        return mAssociatedObject;
    }

    public void setAssociatedObject(Object associatedObject) {
        mAssociatedObject = associatedObject;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mState == STATE_DOWNLOADING || mState == STATE_PAUSE) {
            int color = getCurrentTextColor();
            mProgressPaint.setColor(Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mProgressPaint);
        }
        super.onDraw(canvas);
    }
}
