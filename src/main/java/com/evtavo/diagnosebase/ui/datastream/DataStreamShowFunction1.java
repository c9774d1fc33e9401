/*
 * Adapts three DataStreamShowFragment handlers to a one-argument Kotlin function, each called with
 * the captured fragment. Id 0 reports a new position, id 1 a refresh, and any other id a load-more
 * request from the PageRefreshLayout.
 */
package com.evtavo.diagnosebase.ui.datastream;

import com.drake.brv.PageRefreshLayout;

import kotlin.jvm.functions.Function1;

public final class DataStreamShowFunction1 implements Function1 {
    public final int classId;
    public final DataStreamShowFragment fragment;

    public DataStreamShowFunction1(DataStreamShowFragment dataStreamShowFragment, int i) {
        this.classId = i;
        this.fragment = dataStreamShowFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The Integer is unboxed before the call, so a null argument throws
                // NullPointerException rather than reaching onPositionChanged.
                return DataStreamShowFragment.onPositionChanged(this.fragment, ((Integer) obj).intValue());
            case 1:
                return DataStreamShowFragment.onRefresh(this.fragment, (PageRefreshLayout) obj);
            default:
                return DataStreamShowFragment.onLoadMore(this.fragment, (PageRefreshLayout) obj);
        }
    }
}
