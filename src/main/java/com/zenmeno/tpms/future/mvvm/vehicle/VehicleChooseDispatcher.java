/*
 * Wraps one of two VehicleChooseActivity static callbacks as a Kotlin Function1, so a single class
 * can serve as either lambda.
 */
package com.zenmeno.tpms.future.mvvm.vehicle;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class VehicleChooseDispatcher implements Function1 {
    // Selects which activity callback this function forwards to
    public final int which;
    public final VehicleChooseActivity activity;

    public VehicleChooseDispatcher(VehicleChooseActivity receiver, int i) {
        this.which = i;
        this.activity = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // With 0, a Pair argument goes to filterCarList; any other value sends an ArrayList
        // argument to addHistoryList.
        switch (which) {
            case 0:
                return VehicleChooseActivity.filterCarList(activity, (Pair) obj);
            default:
                return VehicleChooseActivity.addHistoryList(activity, (ArrayList) obj);
        }
    }
}
