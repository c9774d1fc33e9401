/*
 * Adapts a Kotlin one-argument function to two handlers on ChooseVehicleSingleListActivity. The
 * type code fixed at construction picks the handler, and invoke returns whatever that handler
 * returns.
 */
package com.zenmeno.tpms.activity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ChooseVehicleSingleListCallback implements Function1 {
    public final int type;
    public final ChooseVehicleSingleListActivity activity;

    public ChooseVehicleSingleListCallback(ChooseVehicleSingleListActivity chooseVehicleSingleListActivity, int i) {
        this.type = i;
        this.activity = chooseVehicleSingleListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 expects an ArrayList and every other code a kotlin Pair; an argument of the other
        // type throws ClassCastException here, while null passes through the cast.
        switch (this.type) {
            case 0:
                return ChooseVehicleSingleListActivity.sortAndFilterVehicles(this.activity, (ArrayList) obj);
            default:
                return ChooseVehicleSingleListActivity.updateVehicleDataList(this.activity, (Pair) obj);
        }
    }
}
