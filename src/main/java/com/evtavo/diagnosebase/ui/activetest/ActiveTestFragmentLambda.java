/*
 * Adapts two static ActiveTestFragment handlers to a one-argument Kotlin function. The classId
 * fixed at construction picks the handler, and the captured fragment is passed in first.
 */
package com.evtavo.diagnosebase.ui.activetest;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class ActiveTestFragmentLambda implements Function1 {
    public final int classId;
    public final ActiveTestFragment fragment;

    public ActiveTestFragmentLambda(ActiveTestFragment activeTestFragment, int i) {
        this.classId = i;
        this.fragment = activeTestFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 passes the value to onValueReceived unchanged. Every other id takes the default
        // branch, which casts the argument to a BindingViewHolder and throws ClassCastException if
        // it is anything else.
        switch (this.classId) {
            case 0:
                return ActiveTestFragment.onValueReceived(this.fragment, obj);
            default:
                return ActiveTestFragment.onBindItem(this.fragment, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
