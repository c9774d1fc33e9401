/*
 * Handles view clicks that need both a scene and a second object. It forwards them to a DTC
 * library retype handler, an oil price vehicle handler or a speed clock report detail opener.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

import com.belrelix.welderen.df51.service.databinding.LayoutDtcLibBinding;
import com.belrelix.welderen.df51.service.databinding.SceneOilPriceBinding;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;
import com.evtavo.baisc.db.entity.SpeedClockEntity;

public final class ViewClickDispatcherWithBinding implements View.OnClickListener {
    /**
     * For the default branch this holds a SpeedClockEntity, not a layout binding.
     */
    public final Object binding;
    public final int branch;
    public final MvvmScene scene;

    /**
     * Arguments come in the order scene, extra object, branch, and the extra object's type must
     * match the cast its branch applies.
     */
    public ViewClickDispatcherWithBinding(MvvmScene mvvmScene, Object obj, int i) {
        this.branch = i;
        this.scene = mvvmScene;
        this.binding = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The scene is downcast to the concrete scene of the branch, so branch 0 needs a
        // DtcLibScene, 1 an OilPriceScene and any other value a SpeedClockReportListScene.
        switch (this.branch) {
            case 0:
                DtcLibScene.onRetypeClick((DtcLibScene) this.scene, (LayoutDtcLibBinding) this.binding, view);
                return;
            case 1:
                OilPriceScene.onVehicleClick((OilPriceScene) this.scene, (SceneOilPriceBinding) this.binding, view);
                return;
            default:
                SpeedClockReportListScene.SpeedSonListAdapter.openReportDetail((SpeedClockReportListScene) this.scene, (SpeedClockEntity) this.binding, view);
                return;
        }
    }
}
