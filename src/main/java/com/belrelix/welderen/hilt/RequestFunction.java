/*
 * One-argument callback whose kind picks the work done on the argument. Kinds 0 to 4 configure
 * TabCustomerScene paging, OkHttp clients and the message count request, 5 saves a Firebase id,
 * and any other value posts a Bluetooth reconnect.
 */
package com.belrelix.welderen.hilt;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class RequestFunction implements Function1 {

  public final int kind;

  public RequestFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1) {
    // Each branch casts the argument to its own expected type, so callers must pair kind with a
    // matching argument or get a ClassCastException.
    switch (kind) {
      case 0:
        return TabCustomerScene$getMessageContent$1.configurePaging((BodyRequest) p1);
      case 1:
        return TabCustomerScene$getMessageContent$1.configureClient((OkHttpClient.Builder) p1);
      case 2:
        return TabCustomerScene$getMessageCount$1$1.configureHttpClient((OkHttpClient.Builder) p1);
      case 3:
        return TabCustomerScene$getMessageCount$1$1.configureMessageCountRequest((UrlRequest) p1);
      case 4:
        return TabCustomerScene$initEvent$2$1.configureHttpClient((OkHttpClient.Builder) p1);
      case 5:
        return MainActivity.saveFirebaseId((String) p1);
      default:
        return MainScene.postBluetoothReconnect((Boolean) p1);
    }
  }
}
