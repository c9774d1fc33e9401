/*
 * Serves as both the tap listener and the long-press listener for a report list, forwarding each
 * event with its adapter, view and position to static handlers on the DiagnoseReportScene it
 * holds.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class DiagnoseReportItemListener implements OnItemClickListener, OnItemLongClickListener {
    public final DiagnoseReportScene scene;

    public DiagnoseReportItemListener(DiagnoseReportScene diagnoseReportScene) {
        this.scene = diagnoseReportScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DiagnoseReportScene.onReportItemClick(this.scene, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        return DiagnoseReportScene.onReportItemLongClick(this.scene, baseQuickAdapter, view, i);
    }
}
