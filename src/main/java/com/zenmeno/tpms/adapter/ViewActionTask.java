/*
 * Runnable that, when run, applies one action to its TextView: action 0 calls
 * InputIdAdapter.logViewHeight, and any other value calls restoreClickable.
 */
package com.zenmeno.tpms.adapter;

import android.widget.TextView;

public final class ViewActionTask implements Runnable {
    public final int action;
    public final TextView view;

    public ViewActionTask(TextView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                InputIdAdapter.logViewHeight(this.view);
                return;
            default:
                com.evtavo.baseres.expand.TextView.restoreClickable(this.view);
                return;
        }
    }
}
