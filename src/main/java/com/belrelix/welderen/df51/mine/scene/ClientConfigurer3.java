/*
 * Forwards its single argument to one of fourteen static helpers chosen by kind and returns that
 * helper's result. The argument is cast to OkHttpClient.Builder for most kinds, to BodyRequest for
 * kind 4 and to Long for kind 12 and above.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ClientConfigurer3 implements Function1 {

  public final int kind;

  public ClientConfigurer3(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.kind) {
      case 0:
        return LoginScene$initData$1$3$1.invoke$lambda$1((OkHttpClient.Builder) p1);
      case 1:
        return LoginScene$loginReq$1.invoke$lambda$0((OkHttpClient.Builder) p1);
      case 2:
        return LoginScene$loginReqForThird$1.invoke$lambda$0((OkHttpClient.Builder) p1);
      case 3:
        return MyDeviceScene$getDeviceList$1.invoke$lambda$0((OkHttpClient.Builder) p1);
      case 4:
        return MyDeviceScene$getDeviceList$1.invoke$lambda$1((BodyRequest) p1);
      case 5:
        return MyDeviceScene$renameDevice$1.invoke$lambda$0((OkHttpClient.Builder) p1);
      case 6:
        return RegistScene$checkCodeReq$1.invoke$lambda$1((OkHttpClient.Builder) p1);
      case 7:
        return RegistScene$getAgreement$1.invoke$lambda$1((OkHttpClient.Builder) p1);
      case 8:
        return RegistScene$getCode$2.invoke$lambda$1((OkHttpClient.Builder) p1);
      case 9:
        return RegistScene$getCode$2.invoke$lambda$2((OkHttpClient.Builder) p1);
      case 10:
        return RegistScene$onClick$2$1.invoke$lambda$2((OkHttpClient.Builder) p1);
      case 11:
        return AccountSettingsScene.subForeverRefresh$lambda$15((OkHttpClient.Builder) p1);
      case 12:
        return MedalsScene.showShareDialog$lambda$2((Long) p1);
      // Kind 13 and every value outside 0 to 12 land on TabMineScene.onResume$lambda$2 with a
      // Long.
      default:
        return TabMineScene.onResume$lambda$2((Long) p1);
    }
  }
}
