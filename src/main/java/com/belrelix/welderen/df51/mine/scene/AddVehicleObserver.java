package com.belrelix.welderen.df51.mine.scene;

import androidx.lifecycle.Observer;

/**
 * Receives LiveData changes and passes the raw value, uncast, to one of two scene handlers chosen
 * by kind.
 */
public final class AddVehicleObserver implements Observer {
    public final int kind;

    public final AddVehicleScene scene;

    public AddVehicleObserver(AddVehicleScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 goes to onVinResult; every other kind goes to onVinDecoded, so the handler must
        // check the value's type itself.
        switch (this.kind) {
            case 0:
                AddVehicleScene.onVinResult(this.scene, value);
                break;
            default:
                AddVehicleScene.onVinDecoded(this.scene, value);
        }
    }
}
