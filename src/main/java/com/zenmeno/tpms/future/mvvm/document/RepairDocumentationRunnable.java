/*
 * Runs one of two static RepairDocumentationFragment actions as a Runnable, chosen by the code
 * fixed at construction.
 */
package com.zenmeno.tpms.future.mvvm.document;

public final class RepairDocumentationRunnable implements Runnable {
  public final int action;
  public final RepairDocumentationFragment fragment;

  @Override
  public final void run() {
    // Code 0 re-adds the scroll listener; any other code hides the letter hint.
    switch (this.action) {
      case 0:
        RepairDocumentationFragment.reAddScrollListener(this.fragment);
        return;
      default:
        RepairDocumentationFragment.hideLetterHint(this.fragment);
        return;
    }
  }

  public RepairDocumentationRunnable(RepairDocumentationFragment repairDocumentationFragment, int i) {
    this.action = i;
    this.fragment = repairDocumentationFragment;
  }
}
