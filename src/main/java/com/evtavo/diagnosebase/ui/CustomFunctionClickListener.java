package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class CustomFunctionClickListener implements View.OnClickListener {
    // Selects which adapter click handler this instance forwards to.
    public final int kind;
    public final CustomFunctionFragment.CustomFunctionAdapter adapter;
    public final int position;

    /**
     * Argument order is adapter, position, kind. Swapping the two ints still compiles but changes
     * both the row and the handler.
     */
    public CustomFunctionClickListener(CustomFunctionFragment.CustomFunctionAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Position is the value stored at construction and is not re-read on click. 0 is the
        // check box click; any other value is the row click. Both toggle the row's check.
        switch (this.kind) {
            case 0:
                this.adapter.setItemCheck(this.position);
                return;
            default:
                this.adapter.setItemCheck(this.position);
                return;
        }
    }
}
