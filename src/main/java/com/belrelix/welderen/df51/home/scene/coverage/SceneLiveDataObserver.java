/*
 * Routes each LiveData value to a static handler picked by routeId, passing target cast to that
 * handler's class along with the value. The routeId given at construction must match the target's
 * class, because each case casts target and a mismatch throws ClassCastException when the first
 * value arrives. Any routeId other than 0 to 12 falls to the default branch, which treats target
 * as a ClassificationSoftwareScene.
 */
package com.belrelix.welderen.df51.home.scene.coverage;

import androidx.lifecycle.Observer;

import com.belrelix.welderen.specialfunction.scene.BaseSpecialFunctionScene;
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene;
import com.belrelix.welderen.specialfunction.scene.SFFunctionSelectScene;
import com.welderen.mall.MallExploreScene;
import com.welderen.mall.MallSoftScene;
import com.welderen.mall.MallVehicleSelectScene;
import com.welderen.mall.ProductListScene;
import com.welderen.mall.ReplacementPartsScene;
import com.welderen.mall.TabMallHomeScene;
import com.welderen.mall.messenger.ClassificationSoftwareScene;
import com.google.zxing.Result;
import com.king.zxing.DefaultCameraScan;
import com.evtavo.thinkim.MainActivity;
import com.evtavo.thinkim.ui.fragment.ChatFragment;

/*
 * Java 层 lambda 对应的实现类
 */
public final class SceneLiveDataObserver implements Observer {

    public final int routeId;
    public final Object target;

    /**
     * Takes target first and routeId second, the reverse of the field order.
     */
    public SceneLiveDataObserver(Object target, int routeId) {
        this.routeId = routeId;
        this.target = target;
    }

    @Override
    public void onChanged(Object result) {
        // Cases 0 to 9 and the default pass the value on as a plain Object, leaving its type to
        // the handler.
        switch (routeId) {
            case 0:
                VehicleCoverageScene.onMaintenanceLoaded((VehicleCoverageScene) target, result);
                break;
            case 1:
                BaseSpecialFunctionScene.handleOutputMessage((BaseSpecialFunctionScene) target, result);
                break;
            case 2:
                SFBrandSelectScene.handleOutputMessage((SFBrandSelectScene) target, result);
                break;
            case 3:
                SFFunctionSelectScene.handleMenuResult((SFFunctionSelectScene) target, result);
                break;
            case 4:
                MallExploreScene.handleInitData((MallExploreScene) target, result);
                break;
            case 5:
                MallSoftScene.onDataReceived((MallSoftScene) target, result);
                break;
            case 6:
                MallVehicleSelectScene.onMessage((MallVehicleSelectScene) target, result);
                break;
            case 7:
                ProductListScene.onMallMessage((ProductListScene) target, result);
                break;
            case 8:
                ReplacementPartsScene.onDataLoaded((ReplacementPartsScene) target, result);
                break;
            case 9:
                TabMallHomeScene.onClassifyDataReceived((TabMallHomeScene) target, result);
                break;
            // Cases 10 to 12 also cast the value: 10 to a zxing Result, and 11 and 12 to String,
            // so a value of another type throws here, while null passes the cast.
            case 10:
                DefaultCameraScan.d((DefaultCameraScan) target, (Result) result);
                break;
            case 11:
                MainActivity.onMessageReceived((MainActivity) target, (String) result);
                break;
            case 12:
                ChatFragment.onUserInfoUpdated((ChatFragment) target, (String) result);
                break;
            default:
                ClassificationSoftwareScene.handleHotGoods((ClassificationSoftwareScene) target, result);
                break;
        }
    }
}
