// Stand-in for the support library class that the served SmartRefreshLayout kernel (io.github.scwang90 refresh-layout-kernel,
// a support-library build) names: the AndroidX class under the support name (the served support AARs clash with
// AndroidX resources in the aapt link).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
