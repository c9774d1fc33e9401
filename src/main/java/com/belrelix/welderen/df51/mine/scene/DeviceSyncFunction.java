/*
 * Binds a DeviceListEntity to a function of one BodyRequest and returns the result. Both go to the
 * ChangePswScene helper when type is 0 and to the LoginScene helper for any other type.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;
import com.evtavo.baisc.db.entity.DeviceListEntity;

import kotlin.jvm.functions.Function1;

public final class DeviceSyncFunction implements Function1 {

  public final int type;
  public final DeviceListEntity entity;

  public DeviceSyncFunction(DeviceListEntity entity, int type) {
    this.type = type;
    this.entity = entity;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.type) {
      case 0:
        return ChangePswScene$getSyncDeviceList$1.invoke$lambda$0(this.entity, (BodyRequest) p1);
      default:
        return LoginScene$getSyncDeviceList$1.invoke$lambda$0(this.entity, (BodyRequest) p1);
    }
  }
}
