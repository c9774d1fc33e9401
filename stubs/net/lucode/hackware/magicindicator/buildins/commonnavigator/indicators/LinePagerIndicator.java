// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// a (rounded) line under the selected title, as wide as the title (MODE_MATCH_EDGE) or as its text
// (MODE_WRAP_CONTENT), sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * On each scroll, sets the line rectangle by linear interpolation between the current and next
 * title's edges, then redraws.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    private float mYOffset;
    private List<Integer> mColors;
    private List<int[]> mPositions;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<int[]> dataList) {
        mPositions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty() || position < 0) return;
        int[] cur = mPositions.get(Math.min(position, mPositions.size() - 1));
        int[] next = mPositions.get(Math.min(position + 1, mPositions.size() - 1));
        int k = mMode == MODE_WRAP_CONTENT ? 2 : 0;
        float left = cur[k] + (next[k] - cur[k]) * positionOffset;
        float right = cur[k + 1] + (next[k + 1] - cur[k + 1]) * positionOffset;
        mLineRect.set(left, getHeight() - mLineHeight - mYOffset, right, getHeight() - mYOffset);
        // The colour jumps to the entry at position, cycling through the list, unlike the library,
        // which blends the current and next colours by positionOffset.
        if (mColors != null && !mColors.isEmpty()) mPaint.setColor(mColors.get(position % mColors.size()));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
