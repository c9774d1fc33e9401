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
    public CustomFunctionClickListener(CustomFunctionFragment.CustomFunctionAdapter customFunctionAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = customFunctionAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Position is the value stored at construction and is not re-read on click. 0 is item
        // click; any other value is edit.
        switch (this.kind) {
            case 0:
                CustomFunctionFragment.CustomFunctionAdapter.onItemClick(this.adapter, this.position, v);
                return;
            default:
                CustomFunctionFragment.CustomFunctionAdapter.onItemEditClick(this.adapter, this.position, v);
                return;
        }
    }
}
