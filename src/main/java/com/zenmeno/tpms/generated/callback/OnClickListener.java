/*
 * Forwards each click to the shared Listener along with the sourceId fixed at construction, so one
 * Listener can tell many views apart by id.
 */
package com.zenmeno.tpms.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
}
