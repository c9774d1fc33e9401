/*
 * Routes a click to one of five handlers spread over several scenes, passing the stored target and
 * the clicked view. The target is cast to a type that depends on the index, so the index and the
 * target must be chosen together.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundExistBinding;

public final class MultiSceneClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to; it also fixes the target's type.
    public final int caseIndex;
    /**
     * Must match the index: DataStreamCfgScene for 0, DataStreamScene for 1,
     * LayoutDevicesFoundExistBinding for 2, OBDCombineSelectScene for 3 and
     * TabHomeScene$interceptorCallback$1 otherwise; any other pairing throws ClassCastException on
     * click.
     */
    public final Object target;

    public MultiSceneClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                DataStreamCfgScene.onSaveClick((DataStreamCfgScene) target, view);
                return;
            case 1:
                DataStreamScene.onGenerateReportClick((DataStreamScene) target, view);
                return;
            case 2:
                // This case receives a view binding rather than a scene.
                DevicesFoundSence.onCheckAgainClick((LayoutDevicesFoundExistBinding) target, view);
                return;
            case 3:
                OBDCombineSelectScene.onConfirmClick((OBDCombineSelectScene) target, view);
                return;
            default:
                TabHomeScene$interceptorCallback$1.initInterceptor$lambda$1$lambda$0((TabHomeScene$interceptorCallback$1) target, view);
                return;
        }
    }
}
