/*
 * Kotlin one-argument function object that routes to one of five static TpmsFunctionFragment
 * lambdas chosen by selector, passing the stored fragment and the argument cast to the type that
 * lambda takes.
 */
package com.evtavo.diagnosebase.ui.tpms;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class TpmsFragmentFunction1 implements Function1 {
    public final int selector;
    public final TpmsFunctionFragment fragment;

    public TpmsFragmentFunction1(TpmsFunctionFragment tpmsFunctionFragment, int i) {
        this.selector = i;
        this.fragment = tpmsFunctionFragment;
    }

    @Override
    public final Object invoke(Object p) {
        // 0 expects a view holder, and 1 to 3 a string; any other selector, negative ones
        // included, falls to setupDataLambda8.
        switch (this.selector) {
            case 0:
                return TpmsFunctionFragment.initViewLambda(this.fragment, (BindingAdapter.BindingViewHolder) p);
            case 1:
                return TpmsFunctionFragment.setupDataLambda12(this.fragment, (String) p);
            case 2:
                return TpmsFunctionFragment.setupDataLambda10(this.fragment, (String) p);
            case 3:
                return TpmsFunctionFragment.setupDataLambda11(this.fragment, (String) p);
            default:
                return TpmsFunctionFragment.setupDataLambda8(this.fragment, (String) p);
        }
    }
}
