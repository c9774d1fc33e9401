/*
 * Adapts two DataStreamChildShowFragment callbacks to a two-argument Kotlin function. Id 0 reports
 * a finished recording with its record type and file, and any other id binds a list item at a
 * position.
 */
package com.evtavo.diagnosebase.ui.datastream;

import com.drake.brv.BindingAdapter;
import com.evtavo.diagnosebase.bean.RecordType;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class DataStreamChildShowFunction2 implements Function2 {
    public final int classId;
    public final DataStreamChildShowFragment fragment;

    public DataStreamChildShowFunction2(DataStreamChildShowFragment dataStreamChildShowFragment, int i) {
        this.classId = i;
        this.fragment = dataStreamChildShowFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return DataStreamChildShowFragment.onRecordFinished(this.fragment, (RecordType) obj, (File) obj2);
            default:
                // The second argument is unboxed from Integer, so a null throws
                // NullPointerException and a non-Integer throws ClassCastException before
                // onBindItem runs.
                return DataStreamChildShowFragment.onBindItem(this.fragment, (BindingAdapter.BindingViewHolder) obj, ((Integer) obj2).intValue());
        }
    }
}
