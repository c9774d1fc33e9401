/*
 * Turns one of three static BleSearchActivity handlers into a Kotlin Function1, selected by the
 * action code given at construction. Each branch calls its handler and then returns Unit, so the
 * function yields no useful value.
 */
package com.zenmeno.tpms.future.mvvm.ble_search;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BleSearchActivityFunction implements Function1 {
  public final int action;
  public final BleSearchActivity activity;

  @Override
  public final Object invoke(Object value) {
    // Action 0 casts the argument to BleDevice, 1 to Pair, and any other code to Boolean. A wrong
    // type fails with ClassCastException.
    switch (this.action) {
      case 0:
        BleSearchActivity.onDeviceChanged(this.activity, (BleDevice) value);
        return kotlin.Unit.INSTANCE;
      case 1:
        BleSearchActivity.onPairChanged(this.activity, (Pair) value);
        return kotlin.Unit.INSTANCE;
      default:
        BleSearchActivity.onBooleanChanged(this.activity, (Boolean) value);
        return kotlin.Unit.INSTANCE;
    }
  }

  public BleSearchActivityFunction(BleSearchActivity bleSearchActivity, int action) {
    this.action = action;
    this.activity = bleSearchActivity;
  }
}
