/*
 * Provides the previous-channel and next-channel click listeners for a DataStreamShowFragment. Id
 * 0 forwards the click to onPreChannelClick and any other id to onNextChannelClick, both through
 * the fragment's companion.
 */
package com.evtavo.diagnosebase.ui.datastream;

import android.view.View;

public final class DataStreamShowClickListener implements View.OnClickListener {
    public final int classId;
    public final DataStreamShowFragment fragment;

    public DataStreamShowClickListener(DataStreamShowFragment dataStreamShowFragment, int i) {
        this.classId = i;
        this.fragment = dataStreamShowFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 means previous, and 1 or any other value means next.
        switch (this.classId) {
            case 0:
                DataStreamShowFragment.Companion.onPreChannelClick(this.fragment, view);
                return;
            default:
                DataStreamShowFragment.Companion.onNextChannelClick(this.fragment, view);
                return;
        }
    }
}
