/*
 * Stateless Runnable whose run makes a single static call, MainScene$handleIMLogin$1.logoutOnFail.
 */
package com.belrelix.welderen.hilt;

public final class IMLoginRunnable implements Runnable {

  @Override
  public final void run() {
    MainScene$handleIMLogin$1.logoutOnFail();
  }
}
