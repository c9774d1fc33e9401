/*
 * Zero-argument factory returning a DAO chosen by kind: kinds 0 to 3 fetch the user info, think
 * report, device list and user vehicle DAOs from MainScene, and any other value a user info DAO
 * from TabCustomerScene.
 */
package com.belrelix.welderen.hilt;

import kotlin.jvm.functions.Function0;

public final class ZeroArgFunction implements Function0 {

  public final int kind;

  public ZeroArgFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return MainScene.obtainUserInfoDao();
      case 1:
        return MainScene.obtainThinkReportDao();
      case 2:
        return MainScene.obtainDeviceListDao();
      case 3:
        return MainScene.obtainUserVehicleDao();
      default:
        return TabCustomerScene.createUserInfoDao();
    }
  }
}
