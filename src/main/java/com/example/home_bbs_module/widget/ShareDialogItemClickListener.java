/*
 * Routes list item clicks to one of two static ShareDialog handlers. The handler is chosen by the
 * integer fixed at construction, and the adapter, view and position are passed through unchanged.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ShareDialogItemClickListener implements OnItemClickListener {
    public final int switching_field;
    public final ShareDialog dialog;

    public ShareDialogItemClickListener(ShareDialog shareDialog, int i) {
        this.switching_field = i;
        this.dialog = shareDialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.switching_field) {
            case 0:
                ShareDialog.onFirstItemClick(this.dialog, baseQuickAdapter, view, i);
                return;
            // Any code other than 0, including negative values, runs the second handler.
            default:
                ShareDialog.onSecondItemClick(this.dialog, baseQuickAdapter, view, i);
                return;
        }
    }
}
