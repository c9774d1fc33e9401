package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * The bar of the engine's progress boxes (MessageBoxDialog, OnLineProgrammingDialog): a rounded bar
 * filled to the current percentage, with the progress text and percentage drawn over it. State 0
 * draws only the empty bar; any other state also draws the fill and the text.
 */
public class DownloadProgress extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float buttonRadius;
    private int state;
    private int progress;
    private String progressText = "";

    public DownloadProgress(Context context) {
        super(context);
        backPaint.setColor(Color.parseColor("#E5E5E5"));
        barPaint.setColor(Color.parseColor("#2F7BF6"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(14));
    }

    public void setButtonRadius(float radius) {
        buttonRadius = ConvertUtils.dp2px(radius);
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    /** The percentage, kept within 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressText(String text, int progress) {
        progressText = text == null ? "" : text;
        setProgress(progress);
    }

    /** The text drawn over the bar: the progress text followed by the percentage. */
    private String getShownText() {
        return progressText + progress + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + ConvertUtils.dp2px(36);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, buttonRadius, buttonRadius, backPaint);
        if (state == 0) {
            return;
        }
        float right = rect.left + rect.width() * progress / 100f;
        canvas.save();
        canvas.clipRect(rect.left, rect.top, right, rect.bottom);
        canvas.drawRoundRect(rect, buttonRadius, buttonRadius, barPaint);
        canvas.restore();
        float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getShownText(), rect.centerX(), y, textPaint);
    }
}
