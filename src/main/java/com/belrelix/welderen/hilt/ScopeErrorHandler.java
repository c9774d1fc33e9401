/*
 * Two-argument error callback for a network scope that casts its arguments to AndroidScope and
 * Throwable and passes both to a handler picked by kind.
 */
package com.belrelix.welderen.hilt;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ScopeErrorHandler implements Function2 {

  public final int kind;

  public ScopeErrorHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int currentKind = kind;
    AndroidScope scope = (AndroidScope) p1;
    Throwable error = (Throwable) p2;
    // Zero handles message count errors; every other kind handles user info load errors.
    if (currentKind != 0) {
      return TabCustomerScene.onUserInfoLoadError(scope, error);
    } else {
      return TabCustomerScene$getMessageCount$1.handleMessageCountError(scope, error);
    }
  }
}
