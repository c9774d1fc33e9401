// Stand-in for the support library class that the served SmartRefreshLayout kernel (io.github.scwang90 refresh-layout-kernel,
// a support-library build) names: the AndroidX class under the support name (the served support AARs clash with
// AndroidX resources in the aapt link).
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
