// Stand-in for the support library class that the served SmartRefreshLayout kernel (io.github.scwang90 refresh-layout-kernel,
// a support-library build) names: the Material AppBarLayout under the support name (the served support AARs clash with
// AndroidX resources in the aapt link), with the support form of its offset listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        addOnOffsetChangedListener(new com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(com.google.android.material.appbar.AppBarLayout appBarLayout, int verticalOffset) {
                listener.onOffsetChanged(AppBarLayout.this, verticalOffset);
            }
        });
    }
}
