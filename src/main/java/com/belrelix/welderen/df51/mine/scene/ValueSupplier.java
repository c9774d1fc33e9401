package com.belrelix.welderen.df51.mine.scene;

import com.belrelix.welderen.basic.event.VinscanEvent;
import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding;
import com.evtavo.baisc.db.entity.DeviceListEntity;

import kotlin.jvm.functions.Function0;

/**
 * Wraps five unrelated deferred actions as no-argument Kotlin functions, keeping two untyped
 * values whose types and order depend on the kind code and casting them only when invoked.
 */
public final class ValueSupplier implements Function0 {
    public final int kind;

    /**
     * Its type depends on kind: a binding for kinds 0 and 2, MyDeviceScene for kind 1,
     * AddVehicleScene for kind 3, and the spinner popup window for any other value.
     */
    public final Object first;

    /**
     * Its type depends on kind: the matching scene for kinds 0 and 2, a DeviceListEntity for kind
     * 1, a VinscanEvent for kind 3, and MyDeviceScene otherwise.
     */
    public final Object second;

    /**
     * Arguments are stored without checks, so swapping first and second or choosing the wrong kind
     * fails only at invoke with a ClassCastException.
     */
    public ValueSupplier(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object result;
        // For example, a supplier built as (binding, scene, 0) calls the forgot-password countdown
        // finish, while (scene, entity, 1) deletes that device.
        switch (this.kind) {
            case 0:
                result = ForgetPswScene$getCode$1.onFinish((SceneForgetPswBinding) this.first, (ForgetPswScene) this.second);
                break;
            case 1:
                result = MyDeviceScene$deleteLocal$1.deleteDevice((MyDeviceScene) this.first, (DeviceListEntity) this.second);
                break;
            case 2:
                result = RegistScene$getCode$2.onFinish((SceneRegisterBinding) this.first, (RegistScene) this.second);
                break;
            case 3:
                result = AddVehicleScene.onVinscanResult((AddVehicleScene) this.first, (VinscanEvent) this.second);
                break;
            default:
                result = MyDeviceScene.MySpinnerPopWindow.onPopupDismiss((MyDeviceScene.MySpinnerPopWindow) this.first, (MyDeviceScene) this.second);
        }
        return result;
    }
}
