// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by the registry:
// the tab strip view that holds a navigator and passes the pager's motion on to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike MagicIndicator, setNavigator calls no attach or detach hook on the old or the new
 * navigator, since this stub's IPagerNavigator declares none.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        if (mNavigator == navigator) return;
        removeAllViews();
        mNavigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) mNavigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) mNavigator.onPageScrollStateChanged(state);
    }
}
