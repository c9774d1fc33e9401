/*
 * Binds a click on a view to one DynamicListBean.Record of a CommunityDynamicAdapter. Unlike the
 * other listeners, the type is not passed in but follows from the constructor used. The order
 * (adapter, record) sets 0 for the primary handler, and (record, adapter) sets 1 for the secondary
 * one.
 */
package com.example.home_bbs_module.adapter;

import android.view.View;

import com.example.home_bbs_module.bean.DynamicListBean;

public final class CommunityDynamicClickListener implements View.OnClickListener {
    public final int type;
    public final CommunityDynamicAdapter adapter;
    public final DynamicListBean.Record record;

    /**
     * Adapter-then-record order selects type 0, the primary handler.
     */
    public CommunityDynamicClickListener(CommunityDynamicAdapter communityDynamicAdapter, DynamicListBean.Record record) {
        this.type = 0;
        this.adapter = communityDynamicAdapter;
        this.record = record;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = view;
        int i = this.type;
        DynamicListBean.Record record = this.record;
        CommunityDynamicAdapter communityDynamicAdapter = this.adapter;
        switch (i) {
            case 0:
                CommunityDynamicAdapter.handlePrimaryRecordClick(communityDynamicAdapter, record, view2);
                return;
            default:
                CommunityDynamicAdapter.handleSecondaryRecordClick(communityDynamicAdapter, record, view2);
                return;
        }
    }

    /**
     * Record-then-adapter order selects type 1, so swapping the arguments at a call site quietly
     * changes which handler runs.
     */
    public CommunityDynamicClickListener(DynamicListBean.Record record, CommunityDynamicAdapter communityDynamicAdapter) {
        this.type = 1;
        this.record = record;
        this.adapter = communityDynamicAdapter;
    }
}
