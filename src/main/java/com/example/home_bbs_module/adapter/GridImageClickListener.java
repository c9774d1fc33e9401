package com.example.home_bbs_module.adapter;

import android.view.View;

/**
* Click listener for grid item view as a lambda replacement.
*/
public final class GridImageClickListener implements View.OnClickListener {
    public final GridImageAdapter adapter;
    public final GridImageAdapter.ViewHolder holder;
    public final int type;

    public GridImageClickListener(GridImageAdapter adapter,
                                  GridImageAdapter.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 is the delete icon; every other value, negatives included, falls through to
        // the item click.
        switch (type) {
            case 0:
                // The holder forwarded is the one captured at construction, not one looked up from
                // the clicked view.
                GridImageAdapter.performDelete(adapter, holder, view);
                break;
            default:
                GridImageAdapter.performItemClick(adapter, holder, view);
                break;
        }
    }
}
