/*
 * Wraps a BaseActivity as a one-argument function that forwards its argument to a static callback
 * chosen by kind.
 */
package com.evtavo.baseres.base.mvvm;

import kotlin.jvm.functions.Function1;

// Synthetic class
public final class BaseActivityFunction1 implements Function1 {
    // Selects which callback this instance forwards to
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityFunction1(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The argument is cast without a check. A non-Boolean here, or a non-String in the
                // other cases, throws ClassCastException; null passes through.
                return BaseActivity.networkStateCallback(this.activity, (Boolean) obj);
            }
            case 1: {
                return BaseActivity.showLoadingWithMsgCallback(this.activity, (String) obj);
            }
            default: {
                return BaseFragment.showLoadingWithMessage(this.activity, (String) obj);
            }
        }
    }
}
