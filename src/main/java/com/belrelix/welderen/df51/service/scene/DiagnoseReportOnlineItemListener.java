/*
 * Bridges click and long-click events from a list adapter to static handlers on
 * DiagnoseReportOnlineScene, passing along the scene it was built with plus the adapter, view and
 * position.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class DiagnoseReportOnlineItemListener implements OnItemClickListener, OnItemLongClickListener {
    /**
     * Fixed at construction, so one instance can be registered for both event types of the same
     * list.
     */
    public final DiagnoseReportOnlineScene scene;

    public DiagnoseReportOnlineItemListener(DiagnoseReportOnlineScene diagnoseReportOnlineScene) {
        this.scene = diagnoseReportOnlineScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DiagnoseReportOnlineScene.onReportClick(this.scene, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Whatever the scene returns decides whether the long press counts as handled.
        return DiagnoseReportOnlineScene.onReportLongClick(this.scene, baseQuickAdapter, view, i);
    }
}
