/*
 * Keeps a group of horizontal scroll views aligned: when this view scrolls, it calls scrollTo with
 * the same offsets on every view in its peer set.
 */
package com.belrelix.welderen.specialfunction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.HashSet;
import java.util.Set;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    private Set<CustomHorizontalScrollView> mSyncScrollViewList = new HashSet<>();

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload of ViewGroup.addView that registers a scroll peer and adds no child view.
     */
    public void addView(CustomHorizontalScrollView customHorizontalScrollView) {
        mSyncScrollViewList.add(customHorizontalScrollView);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        for (CustomHorizontalScrollView otherCustom : mSyncScrollViewList) {
            // A peer already at this offset sees no change, so its onScrollChanged does not fire
            // again and the mirroring stops.
            otherCustom.scrollTo(l, t);
        }
    }

    public void setViewList(Set<CustomHorizontalScrollView> viewList) {
        mSyncScrollViewList = viewList;
    }

}
