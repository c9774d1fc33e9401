// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// a drawn text title in its text colour, in its clip colour while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Measures its text plus padding and draws it centred, in one colour chosen by selection alone,
 * unlike the library, which clips the clip colour over the text as the scroll moves between pages.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private String mText;
    private int mTextColor;
    private int mClipColor;
    private boolean mSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        requestLayout();
    }

    public float getTextSize() {
        return mPaint.getTextSize();
    }

    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) mPaint.measureText(mText == null ? "" : mText) + getPaddingLeft() + getPaddingRight();
        int h = (int) (mPaint.descent() - mPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) return;
        mPaint.setColor(mSelected ? mClipColor : mTextColor);
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        float y = (getHeight() - mPaint.descent() - mPaint.ascent()) / 2;
        canvas.drawText(mText, x, y, mPaint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        invalidate();
    }
}
