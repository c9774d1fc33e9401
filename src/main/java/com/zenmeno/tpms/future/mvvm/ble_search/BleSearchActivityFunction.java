package com.zenmeno.tpms.future.mvvm.ble_search;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BleSearchActivityFunction implements Function1 {
  public final int action;
  public final BleSearchActivity activity;

  @Override
  public final Object invoke(Object obj) {
    // Action 0 expects a BleDevice, 1 a Pair, and any other value a Boolean. An object of another
    // type throws ClassCastException.
    switch (this.action) {
      case 0:
        return BleSearchActivity.onDeviceChanged(this.activity, (BleDevice) obj);
      case 1:
        return BleSearchActivity.onPairChanged(this.activity, (Pair) obj);
      default:
        return BleSearchActivity.onBooleanChanged(this.activity, (Boolean) obj);
    }
  }

  public BleSearchActivityFunction(BleSearchActivity bleSearchActivity, int i) {
    this.action = i;
    this.activity = bleSearchActivity;
  }
}
