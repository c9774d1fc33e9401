/*
 * Implements three unrelated listener interfaces on one object, each routing to scene handlers.
 * Text clicks and item clicks read the same branch but number it differently, and location success
 * ignores it. The stored scene is downcast to the concrete scene each handler expects, so an
 * instance matches the interface its branch was chosen for.
 */
package com.belrelix.welderen.df51.service.scene;

import android.location.Location;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrelix.welderen.basic.util.spannabletext.ITextListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class SceneCallbackDispatcher implements OnItemClickListener, ITextListener, OnSuccessListener {
    public final int branch;
    public final MvvmScene scene;

    public SceneCallbackDispatcher(MvvmScene mvvmScene, int i) {
        this.branch = i;
        this.scene = mvvmScene;
    }

    @Override // com.belrelix.welderen.basic.util.spannabletext.ITextListener
    public void onClickText(String str) {
        // Branches 2 and 3 have their own handlers, and 0, 1 and any other value reach the
        // VehicleInforScene handler.
        switch (this.branch) {
            case 2:
                MonitorTestSence.onEmptyFeedbackChoice((MonitorTestSence) this.scene, str);
                return;
            case 3:
                O2Sence.onMonitorTestChoice((O2Sence) this.scene, str);
                return;
            default:
                VehicleInforScene.onEmptyTipSelected((VehicleInforScene) this.scene, str);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Here 0 and 1 are named, while 2, 3 and any other value go to the TabServiceScene
        // handler.
        switch (this.branch) {
            case 0:
                CitySelectScene.onCityItemClick((CitySelectScene) this.scene, baseQuickAdapter, view, i);
                return;
            case 1:
                DtcLibScene.onVehicleItemClick((DtcLibScene) this.scene, baseQuickAdapter, view, i);
                return;
            default:
                TabServiceScene.onServiceItemClick((TabServiceScene) this.scene, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The result object is cast to Location, so this listener must be attached to a task that
        // yields a Location. The branch plays no part.
        OilPriceScene.onLocationResult((OilPriceScene) this.scene, (Location) obj);
    }
}
