/*
 * Wraps a BaseActivity as a no-argument function. invoke forwards to one of four static callbacks,
 * chosen by kind, and returns that callback's result.
 */
package com.evtavo.baseres.base.mvvm;

import kotlin.jvm.functions.Function0;

// Synthetic class
public final class BaseActivityFunction0 implements Function0 {
    // Selects which callback this instance forwards to
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityFunction0(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return BaseActivity.leftClickCallback(this.activity);
            }
            case 1: {
                return BaseActivity.rightClickCallback(this.activity);
            }
            case 2: {
                return BaseActivity.dismissLoadingCallback(this.activity);
            }
            // Any kind other than 0, 1 or 2 lands here, so out-of-range values still call
            // BaseFragment.dismissActivityLoading instead of failing.
            default: {
                return BaseFragment.dismissActivityLoading(this.activity);
            }
        }
    }
}
