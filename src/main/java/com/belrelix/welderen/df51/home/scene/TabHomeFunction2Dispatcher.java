/*
 * Adapts four TabHomeScene callbacks to Kotlin's Function2, casting the two invoke arguments to
 * types set by the index. Three cases are error handlers for download jobs run in an AndroidScope,
 * and receive the scope and the failure. The fourth binds one row of a BindingAdapter list by
 * position. invoke returns the callee's result.
 */
package com.belrelix.welderen.df51.home.scene;

import com.drake.brv.BindingAdapter;
import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class TabHomeFunction2Dispatcher implements Function2 {
    // Selects which scene callback this function forwards to.
    public final int caseIndex;
    public final TabHomeScene scene;

    public TabHomeFunction2Dispatcher(TabHomeScene tabHomeScene, int i) {
        this.caseIndex = i;
        this.scene = tabHomeScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        TabHomeScene tabHomeScene = this.scene;
        // For 0 to 2 the arguments must be an AndroidScope and a Throwable; any other index
        // expects a view holder and an Integer.
        switch (caseIndex) {
            case 0: {
                AndroidScope androidScope = (AndroidScope) first;
                Throwable th = (Throwable) second;
                // Index 0 handles the option download error, 1 the license download error, and 2 a
                // further license error path; they share identical arguments.
                return TabHomeScene.onDownloadOptionError$lambda$26(tabHomeScene, androidScope, th);
            }
            case 1: {
                AndroidScope androidScope = (AndroidScope) first;
                Throwable th = (Throwable) second;
                return TabHomeScene.onDownloadLicenseError$lambda$28(tabHomeScene, androidScope, th);
            }
            case 2: {
                AndroidScope androidScope = (AndroidScope) first;
                Throwable th = (Throwable) second;
                return TabHomeScene.downloadLicenseError$lambda$30(tabHomeScene, androidScope, th);
            }
            default: {
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) first;
                // The Integer is unboxed to int, so a null second argument throws
                // NullPointerException here.
                int intValue = (Integer) second;
                return TabHomeScene.onBindPackageItem(tabHomeScene, bindingViewHolder, intValue);
            }
        }
    }
}
