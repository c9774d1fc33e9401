/*
 * Lets one object serve TopicDialog as both a list item click listener and a search text listener.
 * Each callback forwards its arguments unchanged, with the stored dialog, to a static TopicDialog
 * method.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.home_bbs_module.utils.SearchEditText;

public final class TopicDialogListener implements SearchEditText.OnTextChangedListener, OnItemClickListener {
    /**
     * This is assigned once in the constructor and used by both callbacks.
     */
    public final TopicDialog dialog;

    public TopicDialogListener(TopicDialog topicDialog) {
        this.dialog = topicDialog;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TopicDialog.onItemClicked(this.dialog, baseQuickAdapter, view, i);
    }

    @Override // com.example.home_bbs_module.utils.SearchEditText.OnTextChangedListener
    public void onTextChanged(String str) {
        TopicDialog.onSearchTextChanged(this.dialog, str);
    }
}
