/*
 * Adapts two DataStreamSelectFragment companion helpers to a one-argument Kotlin function for the
 * captured fragment. Id 0 handles search text and any other id binds an item view.
 */
package com.evtavo.diagnosebase.ui.datastream;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataStreamSelectFunction1 implements Function1 {
    public final int classId;
    public final DataStreamSelectFragment fragment;

    public DataStreamSelectFunction1(DataStreamSelectFragment dataStreamSelectFragment, int i) {
        this.classId = i;
        this.fragment = dataStreamSelectFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both helpers' results are discarded and Unit.INSTANCE is returned. A non-String argument
        // for id 0 throws ClassCastException, while null passes the cast.
        switch (this.classId) {
            case 0:
                DataStreamSelectFragment.Companion.onSearchInput(this.fragment, (String) obj);
                return Unit.INSTANCE;
            default:
                DataStreamSelectFragment.Companion.bindItemView(this.fragment, (BindingAdapter.BindingViewHolder) obj);
                return Unit.INSTANCE;
        }
    }
}
