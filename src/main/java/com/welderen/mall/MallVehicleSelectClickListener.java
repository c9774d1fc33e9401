/*
 * Routes a click on the vehicle selection screen to one of four static MallVehicleSelectScene
 * handlers. The type fixed at construction picks the handler, which receives the stored scene and
 * the clicked view.
 */
package com.welderen.mall;

import android.view.View;

public final class MallVehicleSelectClickListener implements View.OnClickListener {

    // Selects which scene handler the click is forwarded to
    public final int type;

    public final MallVehicleSelectScene scene;

    public MallVehicleSelectClickListener(MallVehicleSelectScene mallVehicleSelectScene, int type) {
        this.type = type;
        this.scene = mallVehicleSelectScene;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 pick the manufacturer, model and year handlers; any other value, such
        // as 3 or -1, falls to the confirm handler.
        switch (this.type) {
            case 0:
                MallVehicleSelectScene.onManufacturerClick(this.scene, view);
                return;
            case 1:
                MallVehicleSelectScene.onModelClick(this.scene, view);
                return;
            case 2:
                MallVehicleSelectScene.onYearClick(this.scene, view);
                return;
            default:
                MallVehicleSelectScene.onConfirmClick(this.scene, view);
                return;
        }
    }
}
