/*
 * Creates a new adapter on every invoke call, picked by routeId: 0 yields a MakeAdapter and every
 * other value yields a VehicleAdapter.
 */
package com.belrelix.welderen.df51.home.scene.coverage;

import com.belrelix.welderen.df51.home.scene.coverage.coverage.MakeAdapter;

import kotlin.jvm.functions.Function0;

/*
 * Java 层无参 lambda 辅助类
 */
public final class DialogFactory implements Function0 {

    public final int routeId;

    public DialogFactory(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public Object invoke() {
        switch (routeId) {
            case 0:
                return new MakeAdapter();
            default:
                return new VehicleAdapter();
        }
    }
}
