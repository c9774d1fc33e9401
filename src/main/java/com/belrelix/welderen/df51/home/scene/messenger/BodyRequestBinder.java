/*
 * Implements Kotlin's Function1 by capturing a target object and a selector when constructed. When
 * invoked with a BodyRequest, it passes the target and that request to one of five static request
 * builders. Selector 0 builds the auto-config post, 1 the user task request, 2 a vehicle add and 3
 * a vehicle delete. Any other value builds a vehicle update. The builder's return value is passed
 * straight back.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint;
import com.drake.net.request.BodyRequest;
import com.evtavo.baisc.entity.AutomaticConfigBean;
import com.evtavo.diagnosebase.messenger.AddVehicle;
import com.evtavo.diagnosebase.messenger.DeleteVehicle;
import com.evtavo.diagnosebase.messenger.UpdateVehicle;

import kotlin.jvm.functions.Function1;

// Fills a body request from the captured target, by selector.
public final class BodyRequestBinder implements Function1 {
    public final int selector;
    public final Object target;

    public BodyRequestBinder(Object object, int n) {
        this.selector = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        // The target is cast to the type that the chosen builder expects. A target of the wrong
        // type for its selector throws a ClassCastException only when invoke runs, not at
        // construction.
        switch (this.selector) {
            case 0:
                return AutoDiagnoseMessenger$postAutoConfig$1.configureRequest((AutomaticConfigBean) this.target, (BodyRequest) object);
            case 1:
                return CarInfoMessenger$getExecuteUserTask$1.configureRequest((DiagnosePoint) this.target, (BodyRequest) object);
            case 2:
                return VehicleChangeMessenger$vehicleAdd$1.buildAddRequest((AddVehicle) this.target, (BodyRequest) object);
            case 3:
                return VehicleChangeMessenger$vehicleDelete$1.buildDeleteRequest((DeleteVehicle) this.target, (BodyRequest) object);
        }
        // Used for every selector outside 0 to 3, for example 4 or -1, so the target must then be
        // an UpdateVehicle.
        return VehicleChangeMessenger$vehicleUpDate$1.buildUpdateRequest((UpdateVehicle) this.target, (BodyRequest) object);
    }
}
