/*
 * Binds a click on a view to one IntegralBean.Record of an IntegralScene. The record and type are
 * captured when the listener is created, for example once per list row. On click, the type chooses
 * among three static handlers, and each receives the scene, that record and the view.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.example.home_bbs_module.bean.IntegralBean;

public final class IntegralClickListener implements View.OnClickListener {
    public final IntegralBean.Record record;
    public final IntegralScene scene;
    public final int type;

    public IntegralClickListener(IntegralScene integralScene, IntegralBean.Record record, int i) {
        this.type = i;
        this.scene = integralScene;
        this.record = record;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                IntegralScene.handlePrimaryRecordClick(this.scene, this.record, view);
                return;
            case 1:
                IntegralScene.handleSecondaryRecordClick(this.scene, this.record, view);
                return;
            default:
                // Every type from 2 upward reaches the tertiary handler.
                IntegralScene.handleTertiaryRecordClick(this.scene, this.record, view);
                return;
        }
    }
}
