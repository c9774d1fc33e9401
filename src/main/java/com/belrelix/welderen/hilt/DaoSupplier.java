/*
 * Supplies a deferred result from a stored DeviceListDao by passing it to one of two MainScene
 * static calls.
 */
package com.belrelix.welderen.hilt;

import com.evtavo.baisc.db.roomdao.DeviceListDao;

import kotlin.jvm.functions.Function0;

public final class DaoSupplier implements Function0 {

  public final int kind;

  public final DeviceListDao dao;

  public DaoSupplier(DeviceListDao dao, int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke() {
    // Zero selects connectLastDevice; every other value, negatives included, selects
    // connectDefaultDevice.
    if (kind != 0) {
      return MainScene.connectDefaultDevice(dao);
    } else {
      return MainScene.connectLastDevice(dao);
    }
  }
}
