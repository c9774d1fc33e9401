/*
 * Binds a click on a view to one Record of a CommunityAdapter. The adapter, record and type are
 * captured at construction, and on click the type picks the primary handler (0) or the secondary
 * one (any other value).
 */
package com.example.home_bbs_module.adapter;

import android.view.View;

import com.example.home_bbs_module.bean.Record;

public final class CommunityAdapterClickListener implements View.OnClickListener {
    public final Record record;
    public final CommunityAdapter adapter;
    public final int type;

    public CommunityAdapterClickListener(CommunityAdapter communityAdapter, Record record, int i) {
        this.type = i;
        this.adapter = communityAdapter;
        this.record = record;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Handlers always receive the record captured when this listener was built, whatever the
        // row later shows.
        int i = this.type;
        Record record = this.record;
        CommunityAdapter communityAdapter = this.adapter;
        switch (i) {
            case 0:
                CommunityAdapter.handlePrimaryRecordClick(communityAdapter, record, view);
                return;
            default:
                CommunityAdapter.handleSecondaryRecordClick(communityAdapter, record, view);
                return;
        }
    }
}
