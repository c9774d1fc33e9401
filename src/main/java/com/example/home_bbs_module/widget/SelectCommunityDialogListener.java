/*
 * Lets one object serve SelectCommunityDialog as both its load-more and item click listener. Each
 * call goes to a static SelectCommunityDialog method together with the stored dialog.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SelectCommunityDialogListener implements OnLoadMoreListener, OnItemClickListener {
    /**
     * This is assigned once in the constructor and shared by both callbacks.
     */
    public final SelectCommunityDialog dialog;

    public SelectCommunityDialogListener(SelectCommunityDialog selectCommunityDialog) {
        this.dialog = selectCommunityDialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public void onLoadMore() {
        SelectCommunityDialog.onLoadMoreRequested(this.dialog);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectCommunityDialog.onItemClicked(this.dialog, baseQuickAdapter, view, i);
    }
}
