/*
 * Forwards a string chosen in the vehicle selector to MallVehicleSelectScene: kind 0 treats it as
 * the model, any other kind treats it as the year, and the handler's result is returned.
 */
package com.welderen.mall;

import kotlin.jvm.functions.Function1;

public final class MallVehicleSelectCallback implements Function1 {
    public final int kind;

    public final MallVehicleSelectScene scene;

    public MallVehicleSelectCallback(MallVehicleSelectScene mallVehicleSelectScene, int i) {
        this.kind = i;
        this.scene = mallVehicleSelectScene;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MallVehicleSelectScene.onModelSelected(scene, (String) obj);
            default:
                return MallVehicleSelectScene.onYearSelected(scene, (String) obj);
        }
    }
}
