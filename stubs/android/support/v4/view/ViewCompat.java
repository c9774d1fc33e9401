// Stand-in for the support library class that the served SmartRefreshLayout kernel (io.github.scwang90 refresh-layout-kernel,
// a support-library build) names: the AndroidX class under the support name (the served support AARs clash with
// AndroidX resources in the aapt link).
package android.support.v4.view;

/** The static methods are androidx.core.view.ViewCompat's. */
@SuppressWarnings("deprecation")
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
