/*
 * One-argument callback holding an untyped target whose type depends on kind: a MainScene for
 * kinds 0 and 1, an IMUserEvent for every other kind.
 */
package com.belrelix.welderen.hilt;

import com.belrelix.welderen.basic.util.InfoGlobalUtil;
import com.drake.net.request.UrlRequest;
import com.evtavo.thinkim.bean.IMUserEvent;

import kotlin.jvm.functions.Function1;

public final class SceneFunction implements Function1 {

  public final int kind;

  public final Object target;

  public SceneFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0:
        return MainScene.setupCommunicationFailureDialog((MainScene) target, (InfoGlobalUtil) p1);
      case 1:
        return MainScene.onPublishTypeSelected((MainScene) target, (Integer) p1);
      default:
        // Here the stored target is the IMUserEvent and the argument is the UrlRequest to
        // configure; a target of another type throws ClassCastException.
        return TabCustomerScene$initEvent$2$1.configureUserInfoRequest((IMUserEvent) target, (UrlRequest) p1);
    }
  }
}
