/*
 * Adapts one AdUserDialog to three listener interfaces, so a single object can be registered for
 * search text changes, load-more requests and list item clicks. Each callback passes its arguments
 * unchanged, with the stored dialog, to a static AdUserDialog method. The class keeps no other
 * state.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.home_bbs_module.utils.SearchEditText;

public final class AdUserDialogListener implements SearchEditText.OnTextChangedListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * This is set once in the constructor, and every callback forwards to this same instance.
     */
    public final AdUserDialog dialog;

    public AdUserDialogListener(AdUserDialog adUserDialog) {
        this.dialog = adUserDialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AdUserDialog.onItemClicked(this.dialog, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public void onLoadMore() {
        AdUserDialog.onLoadMoreRequested(this.dialog);
    }

    @Override // com.example.home_bbs_module.utils.SearchEditText.OnTextChangedListener
    public void onTextChanged(String str) {
        AdUserDialog.onSearchTextChanged(this.dialog, str);
    }
}
