// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// a row of title views from the adapter with the adapter's indicator drawn over it; the selected page's title is
// marked selected, the others deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MagicIndicator's CommonNavigator, title views get only onSelected and onDeselected, never
 * the onEnter and onLeave fractions while the pager scrolls. The strip also never scrolls itself
 * to keep the selected title in view. Scroll offsets reach only the indicator, and scroll state
 * changes reach nothing.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mReselectWhenLayout = true;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * MagicIndicator's CommonNavigator builds its views when it is attached to the indicator. This
     * stub builds them here, so setAdjustMode takes effect only if it is called before setAdapter.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        init();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isReselectWhenLayout() {
        return mReselectWhenLayout;
    }

    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        mReselectWhenLayout = reselectWhenLayout;
    }

    private void init() {
        removeAllViews();
        mIndicator = null;
        if (mAdapter == null) return;
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        FrameLayout content = new FrameLayout(getContext());
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.START));
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) mCurrentIndex = 0;
        select(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) return;
        List<int[]> positions = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            int w = v.getMeasuredWidth();
            int cw = v instanceof android.widget.TextView
                    ? (int) ((android.widget.TextView) v).getPaint().measureText(String.valueOf(((android.widget.TextView) v).getText()))
                    : w;
            int cl = v.getLeft() + Math.max(0, (w - cw) / 2);
            positions.add(new int[]{v.getLeft(), v.getRight(), cl, cl + Math.min(cw, w)});
        }
        if (mIndicator != null) mIndicator.onPositionDataProvide(positions);
        if (mReselectWhenLayout) select(mCurrentIndex);
    }

    private void select(int index) {
        if (mTitleContainer == null) return;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == index) ((IPagerTitleView) v).onSelected(i, count);
                else ((IPagerTitleView) v).onDeselected(i, count);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
