// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// a colour title that is also drawn smaller while its page is not selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(mMinScale);
        setScaleY(mMinScale);
    }
}
