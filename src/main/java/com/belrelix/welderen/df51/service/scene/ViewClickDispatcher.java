/*
 * Forwards a view click to one of ten static handlers across several scenes, passing the stored
 * target and the clicked view. The target type follows the branch: most branches expect a scene, 1
 * expects the DTC library layout binding and 4 a FullModeBean. A mismatch fails with
 * ClassCastException when the click arrives.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

import com.belrelix.welderen.df51.service.databinding.LayoutDtcLibBinding;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int branch;
    /**
     * Kept as Object because the branches need different types.
     */
    public final Object target;

    public ViewClickDispatcher(Object obj, int i) {
        this.branch = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CitySelectScene.onBackClick((CitySelectScene) this.target, view);
                return;
            case 1:
                DtcLibScene.onDeleteClick((LayoutDtcLibBinding) this.target, view);
                return;
            case 2:
                EVAPTestScene.onStartTestClick((EVAPTestScene) this.target, view);
                return;
            case 3:
                FreezeFrameScene.onReportButtonClick((FreezeFrameScene) this.target, view);
                return;
            case 4:
                // This branch passes a bean rather than a scene, to a handler on the adapter
                // class.
                FullModeScene.FullModeAdapter.invokeCallback((FullModeBean) this.target, view);
                return;
            case 5:
                IMScene.onReportClick((IMScene) this.target, view);
                return;
            case 6:
                MonitorTestSence.onReportClick((MonitorTestSence) this.target, view);
                return;
            case 7:
                O2Sence.onReportClick((O2Sence) this.target, view);
                return;
            case 8:
                OfflineReportScene.onShareClick((OfflineReportScene) this.target, view);
                return;
            // Any value outside 0 to 8 reaches the vehicle info report handler.
            default:
                VehicleInforScene.reportClick((VehicleInforScene) this.target, view);
                return;
        }
    }
}
