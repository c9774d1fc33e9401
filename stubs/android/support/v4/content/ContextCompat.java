// Stand-in for the support library class that the served SmartRefreshLayout kernel (io.github.scwang90 refresh-layout-kernel,
// a support-library build) names: the AndroidX class under the support name (the served support AARs clash with
// AndroidX resources in the aapt link).
package android.support.v4.content;

/** The static methods are androidx.core.content.ContextCompat's. */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
