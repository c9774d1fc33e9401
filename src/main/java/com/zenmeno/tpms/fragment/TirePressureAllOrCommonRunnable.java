/*
 * Wraps one of two static TirePressureAllOrCommonFragment callbacks as a Runnable, chosen by an
 * integer code fixed at construction, so either can be passed wherever a Runnable is expected.
 */
package com.zenmeno.tpms.fragment;

public final class TirePressureAllOrCommonRunnable implements Runnable {
  public final int action;
  public final TirePressureAllOrCommonFragment fragment;

  @Override
  public final void run() {
    // Code 0 runs the scroll-to-top-finished callback; every other code runs the
    // letter-hide-timeout callback.
    switch (this.action) {
      case 0:
        TirePressureAllOrCommonFragment.onScrollToTopFinished(this.fragment);
        return;
      default:
        TirePressureAllOrCommonFragment.onLetterHideTimeout(this.fragment);
        return;
    }
  }

  public TirePressureAllOrCommonRunnable(TirePressureAllOrCommonFragment tirePressureAllOrCommonFragment, int i) {
    this.action = i;
    this.fragment = tirePressureAllOrCommonFragment;
  }
}
